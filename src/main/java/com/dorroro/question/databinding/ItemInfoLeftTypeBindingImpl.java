/*
 * Keeps a row's text view in step with an InfoLeftData. setModule and the isSelect listener set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes those bits under the lock;
 * it reapplies the style on any bit but rewrites the text only for 0x2 or 0x4. The constructor
 * passes the RelativeLayout root up as categoryTypeRela and invalidates, so the first pass writes
 * both style and text.
 */
package com.dorroro.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorroro.question.BR;
import com.dorroro.question.bingding.BindingAdpUtils;
import com.dorroro.question.data.InfoLeftData;

/**
 * Shows module.title in the row's text, bold while module.isSelect is set. The observable is
 * registered as local field 0, so a change to it schedules a rebind.
 */
public class ItemInfoLeftTypeBindingImpl extends ItemInfoLeftTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * 0x1: module.isSelect, 0x2: module, 0x4: everything (invalidateAll).
     */
    private long mDirtyFlags = -1L;

    public ItemInfoLeftTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the text tagged binding_1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemInfoLeftTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields: only module.isSelect, at index 0.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            );
        // mapBindings found these views by their binding tags, and the tags are cleared once the
        // fields hold the views.
        this.categoryTypeRela.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x4 alone passes both masks in executeBindings, since
                // 0x4 & 0x7 and 0x4 & 0x6 are nonzero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false, so the caller knows the variable is not on this layout; a value
        // of another type fails the cast.
        if (BR.module == variableId) {
            setModule((InfoLeftData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModule(@Nullable InfoLeftData Module) {
        // Stored before the flag is set, so the pass that sees 0x2 also reads the new module.
        this.mModule = Module;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.module);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModuleIsSelect((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModuleIsSelect(ObservableBoolean ModuleIsSelect, int fieldId) {
        // Only a whole-object change marks 0x1; other field ids return false and schedule nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving mid-pass sets a fresh
            // bit for its own pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InfoLeftData module = mModule;
        ObservableBoolean moduleIsSelect = null;
        boolean moduleIsSelectGet = false;
        java.lang.String moduleText = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (module != null) {
                    moduleIsSelect = module.isSelect();
                }
                // Runs on every pass so the listener follows the current module's isSelect; null
                // unhooks any earlier observable.
                updateRegistration(0, moduleIsSelect);
                if (moduleIsSelect != null) {
                    moduleIsSelectGet = moduleIsSelect.get();
                }
            // A lone isSelect change gives 0x1 & 0x6 = 0, so the title is not reread and the text
            // stays as it was.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (module != null) {
                        moduleText = module.getTitle();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdpUtils.dataTextStyle(this.mboundView1, moduleIsSelectGet ? "bold" : "normal");
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, moduleText);
        }
    }
}
