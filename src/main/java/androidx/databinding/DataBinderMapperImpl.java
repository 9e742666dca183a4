/*
 * Adds the app package's generated layout-to-binding mapper to data binding's merged lookup.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.selretra.erp.deendayalian.DataBinderMapperImpl());
  }
}
