package com.selretra.erp.deendayalian.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selretra.erp.deendayalian.R;

/**
 * Binding of the header layout where a data binding layout includes it (as data binding generates
 * it): the back image, the title and the menu image.
 */
public class HeaderBinding extends ViewDataBinding {

    public final TextView headerText;
    public final ImageView imgHome;
    public final ImageView imgMenu;

    public HeaderBinding(DataBindingComponent bindingComponent, View root) {
        // The header has no observable fields, so 0 is passed and the binding never rebinds
        // anything.
        super(bindingComponent, root, 0);
        headerText = root.findViewById(R.id.header_text);
        imgHome = root.findViewById(R.id.img_home);
        imgMenu = root.findViewById(R.id.img_menu);
        // Tags the header's root view so the binding can be looked up from that view. The header's
        // views are read by id, so they must exist in every layout that includes it.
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
