package com.galvator.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.adapter.GoodsListAdapter;
import com.galvator.shoppingguide.model.NormGoodsBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The favourites: the goods list with a check box on each goods in manage mode (expired goods
 * dimmed). The selection is kept by goods id, so a reload keeps it for the goods still listed.
 * onChange runs whenever the goods or the selection change.
 */
public class CollectGoodsAdapter extends GoodsListAdapter {
    private final Set<Integer> selectedIds = new HashSet<>();
    private final Runnable onChange;
    private boolean manage;

    public CollectGoodsAdapter(Activity activity, String emptyTip, Runnable onChange) {
        super(activity, emptyTip);
        this.onChange = onChange;
    }

    @Override
    public void setGoods(List<NormGoodsBean> list, boolean append) {
        super.setGoods(list, append);
        onChange.run();
    }

    public void setManage(boolean manage) {
        this.manage = manage;
        notifyDataSetChanged();
    }

    public List<NormGoodsBean> getSelected() {
        List<NormGoodsBean> selected = new ArrayList<>();
        for (NormGoodsBean bean : getGoods()) {
            if (selectedIds.contains(bean.getId())) {
                selected.add(bean);
            }
        }
        return selected;
    }

    /**
     * Selects (or clears) the goods given, such as all of them or the expired ones.
     */
    public void select(List<NormGoodsBean> goods, boolean checked) {
        for (NormGoodsBean bean : goods) {
            if (checked) {
                selectedIds.add(bean.getId());
            } else {
                selectedIds.remove(bean.getId());
            }
        }
        notifyDataSetChanged();
        onChange.run();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof GoodsViewHolder) {
            final NormGoodsBean bean = getGoods().get(position);
            final CheckBox box = (CheckBox) holder.itemView.findViewById(R.id.goods_check);
            box.setVisibility(manage ? View.VISIBLE : View.GONE);
            box.setChecked(selectedIds.contains(bean.getId()));
            box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(Collections.singletonList(bean), box.isChecked());
                }
            });
            holder.itemView.setAlpha(bean.isExpired() ? 0.5f : 1f);
        }
    }
}
