/*
 * Maps the app's three binding layouts to their generated binding classes. getDataBinder first
 * turns a layout resource id into a small local index through INTERNAL_LAYOUT_ID_LOOKUP, then
 * checks the root view's tag against that layout's expected tag before building the binding.
 * getLayoutId does the reverse, from tag to resource id, and convertBrIdToString gives the name of
 * a binding variable id.
 */
package com.selretra.erp.deendayalian;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selretra.erp.deendayalian.databinding.ActivityRouteMapBinding;
import com.selretra.erp.deendayalian.databinding.UploadedHwListRowBindingImpl;
import com.selretra.erp.deendayalian.databinding.UploadedHwListRowForParentBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.HashMap;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 means
   * the layout is not one of these three.
   */
  private static final int LAYOUT_ACTIVITYROUTEMAP = 1;

  private static final int LAYOUT_UPLOADEDHWLISTROW = 2;

  private static final int LAYOUT_UPLOADEDHWLISTROWFORPARENT = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selretra.erp.deendayalian.R.layout.activity_route_map, LAYOUT_ACTIVITYROUTEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selretra.erp.deendayalian.R.layout.uploaded_hw_list_row, LAYOUT_UPLOADEDHWLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selretra.erp.deendayalian.R.layout.uploaded_hw_list_row_for_parent, LAYOUT_UPLOADEDHWLISTROWFORPARENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table gives 0 here, and the method then falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The layout id has already matched at this point, so a view without a tag is treated as an
      // error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYROUTEMAP: {
          // Only this exact tag is accepted. Any other tag throws, and the message quotes the tag
          // that was found.
          if ("layout/activity_route_map_0".equals(tag)) {
            return new ActivityRouteMapBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_route_map is invalid. Received: " + tag);
        }
        case  LAYOUT_UPLOADEDHWLISTROW: {
          if ("layout/uploaded_hw_list_row_0".equals(tag)) {
            return new UploadedHwListRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uploaded_hw_list_row is invalid. Received: " + tag);
        }
        case  LAYOUT_UPLOADEDHWLISTROWFORPARENT: {
          if ("layout/uploaded_hw_list_row_for_parent_0".equals(tag)) {
            return new UploadedHwListRowForParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uploaded_hw_list_row_for_parent is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This is the multi-root form; a null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout whose first view has a tag still ends at null.
      // A missing tag still throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/uploaded_hw_list_row_0" returns R.layout.uploaded_hw_list_row, and any
    // string not in the table returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is in the table, and it maps to "_all"; SparseArray.get returns null for every
    // other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * As nested classes, these tables are filled only when their sKeys field is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_route_map_0", com.selretra.erp.deendayalian.R.layout.activity_route_map);
      sKeys.put("layout/uploaded_hw_list_row_0", com.selretra.erp.deendayalian.R.layout.uploaded_hw_list_row);
      sKeys.put("layout/uploaded_hw_list_row_for_parent_0", com.selretra.erp.deendayalian.R.layout.uploaded_hw_list_row_for_parent);
    }
  }
}
