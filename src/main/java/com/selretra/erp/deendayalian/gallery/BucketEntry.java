/*
 * Holds one media bucket as an id, a display name that is never null, and a file path. Equality
 * and hashing use only the id, so list lookups treat rows from the same bucket as one entry.
 */
package com.selretra.erp.deendayalian.gallery;

public class BucketEntry {
	  public int bucketId;
      public String bucketName;
      public String bucketUrl=null;

      public BucketEntry(int bucketId, String name, String url) {
          this.bucketId = bucketId;
          bucketName = ensureNotNull(name);
          bucketUrl = url;
      }

      @Override
      public int hashCode() {
          return bucketId;
      }

      @Override
      public boolean equals(Object object) {
          if (!(object instanceof BucketEntry)) return false;
          BucketEntry bucket = (BucketEntry) object;
          return bucketId == bucket.bucketId;
      }

      
      public static String ensureNotNull(String value) {
          return value == null ? "" : value;
      }
}
