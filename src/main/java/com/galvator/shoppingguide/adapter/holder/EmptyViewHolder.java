/*
 * A minimal RecyclerView holder that declares one annotated RelativeLayout field. Its protected
 * constructor limits creation to this package and subclasses.
 */
package com.galvator.shoppingguide.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.dataoke.shoppingguide.app501499.R;

public class EmptyViewHolder extends RecyclerView.ViewHolder
{
    @Bind(R.id.sy)
    RelativeLayout relative_empty_base;

    protected EmptyViewHolder(View itemView)
    {
        super(itemView);
    }
}
