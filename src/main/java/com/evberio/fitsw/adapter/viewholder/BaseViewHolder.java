/*
 * Gives view holders a shared bind(position) call, so an adapter can fill any subclass the same
 * way, by position alone.
 */
package com.evberio.fitsw.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

abstract public class BaseViewHolder extends RecyclerView.ViewHolder {


    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(int position);
}
