/*
 * Holds an inflated footer row binding as a BaseViewHolder. Its bind ignores the position, so the
 * row shows only what its layout draws.
 */
package com.evberio.fitsw.adapter.viewholder;

import com.evberio.fitsw.databinding.ViewholderAddEditFooterBinding;

public class AddEditFooterViewHolder extends BaseViewHolder {
    public ViewholderAddEditFooterBinding binding;

    public AddEditFooterViewHolder(ViewholderAddEditFooterBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(int position) {

    }
}
