/*
 * Holds direct references to the route map screen's views, found once in the constructor, so
 * callers reach the back and center buttons and the included toolbar's views without further
 * lookups; every binding hook does nothing because there is nothing to bind.
 */
package com.selretra.erp.deendayalian.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selretra.erp.deendayalian.R;

/**
 * Binding of activity_route_map (as data binding generates it): the toolbar included from header,
 * and the two floating buttons. The layout has no variables.
 */
public class ActivityRouteMapBinding extends ViewDataBinding {

    public final FloatingActionButton fbBack;
    public final FloatingActionButton fbCenter;
    public final HeaderBinding mapToolbar;

    public ActivityRouteMapBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        fbBack = root.findViewById(R.id.fb_back);
        fbCenter = root.findViewById(R.id.fb_center);
        // The included header root gets its own HeaderBinding, so the toolbar's title and images
        // are reached through mapToolbar.
        mapToolbar = new HeaderBinding(bindingComponent, root.findViewById(R.id.map_toolbar));
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
