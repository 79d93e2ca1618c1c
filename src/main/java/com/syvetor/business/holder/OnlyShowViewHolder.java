/*
 * Holder with no binding logic. Its factory gives it an empty FrameLayout, so a row can be shown
 * without inflating a layout.
 */
package com.syvetor.business.holder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class OnlyShowViewHolder extends RecyclerView.ViewHolder {

    public OnlyShowViewHolder(View itemView) {
        super(itemView);
    }

    public static OnlyShowViewHolder newOnlyShowViewHolder(Context context) {
        return new OnlyShowViewHolder(new FrameLayout(context));
    }

}
