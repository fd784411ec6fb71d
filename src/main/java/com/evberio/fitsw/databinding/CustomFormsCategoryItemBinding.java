/*
 * Declares the view fields and bindable category and model for a category list item, which has a
 * delete button and a name label. Static helpers inflate the custom_forms_category_item layout or
 * bind an existing view of it. setCategory and setModel are abstract and must be implemented by a
 * subclass. The getters return whatever was last stored, which may be null.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.custom_forms.QuestionOptionsCategory;
import com.evberio.fitsw.viewmodel.app.CustomFormsViewModel;

public abstract class CustomFormsCategoryItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnDelete;
    @NonNull
    public final TextView tvCategoryName;
    /**
     * Read back by getCategory and assigned by the subclass's setCategory.
     */
    @Bindable
    protected QuestionOptionsCategory mCategory;
    @Bindable
    protected CustomFormsViewModel mModel;

    /**
     * btnDelete and tvCategoryName are stored as given; _localFieldCount is passed straight to the
     * base binding.
     */
    protected CustomFormsCategoryItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageButton btnDelete, TextView tvCategoryName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.tvCategoryName = tvCategoryName;
    }

    public abstract void setCategory(@Nullable QuestionOptionsCategory Category);

    @Nullable
    public QuestionOptionsCategory getCategory() {
        return mCategory;
    }

    public abstract void setModel(@Nullable CustomFormsViewModel Model);

    @Nullable
    public CustomFormsViewModel getModel() {
        return mModel;
    }

    /**
     * Uses the default component; with attachToRoot true, the inflated item is added to root.
     */
    @NonNull
    public static CustomFormsCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomFormsCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CustomFormsCategoryItemBinding>inflateInternal(inflater, R.layout.custom_forms_category_item, root, attachToRoot, component);
    }

    @NonNull
    public static CustomFormsCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomFormsCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<CustomFormsCategoryItemBinding>inflateInternal(inflater, R.layout.custom_forms_category_item, null, false, component);
    }

    /**
     * Wraps a view already inflated from custom_forms_category_item instead of inflating a new
     * one.
     */
    public static CustomFormsCategoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomFormsCategoryItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (CustomFormsCategoryItemBinding)bind(component, view, R.layout.custom_forms_category_item);
    }
}
