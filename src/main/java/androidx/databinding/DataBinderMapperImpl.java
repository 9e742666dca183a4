package androidx.databinding;

import android.view.View;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.databinding.ActivityRouteMapBinding;

/**
 * What the data binding compiler would generate for the app: the binding class of each data
 * binding layout, by layout id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.activity_route_map) return new ActivityRouteMapBinding(bindingComponent, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/activity_route_map_0".equals(tag)) return R.layout.activity_route_map;
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
