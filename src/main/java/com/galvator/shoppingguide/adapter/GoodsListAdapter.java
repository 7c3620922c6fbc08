/*
 * Shows a goods list in a RecyclerView. Every item but the last is a goods bound by
 * GoodsViewHolder. The last item is the footer, whose load state comes from setFooterState, or the
 * empty tip when the list holds no goods. Callers fill it through setGoods, either replacing the
 * goods or appending a page, and each change redraws the whole list. fullRowFooter lets a grid
 * give that last item a full row.
 */
package com.galvator.shoppingguide.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.adapter.holder.EmptyNormalVH;
import com.galvator.shoppingguide.adapter.holder.FooterViewHolder;
import com.galvator.shoppingguide.model.NormGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of a list, one item each (picture, title, price, coupon, sold count), then the footer
 * with its load state; with no goods the last item is the empty tip instead.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_GOODS = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_EMPTY = 2;

    private final Activity activity;
    private final String emptyTip;
    /**
     * The goods shown; getGoods hands out this same list, so callers see every later change to it.
     */
    private final List<NormGoodsBean> goods = new ArrayList<>();
    /**
     * Starts at 0, so a footer bound before any setFooterState call shows its loading state.
     */
    private int footerState = 0;

    public GoodsListAdapter(Activity activity, String emptyTip) {
        this.activity = activity;
        this.emptyTip = emptyTip;
    }

    /**
     * With append false the old goods are dropped first, so a first page or a refresh replaces the
     * list; with append true a further page goes after them.
     */
    public void setGoods(List<NormGoodsBean> list, boolean append) {
        if (!append) {
            goods.clear();
        }
        goods.addAll(list);
        notifyDataSetChanged();
    }

    public List<NormGoodsBean> getGoods() {
        return goods;
    }

    /**
     * A FooterViewHolder state, such as 0 loading, 1 more to load, 2 all loaded, 4 error.
     */
    public void setFooterState(int state) {
        footerState = state;
        notifyDataSetChanged();
    }

    /**
     * In a grid, the footer and the empty tip take the whole row.
     */
    public GridLayoutManager.SpanSizeLookup fullRowFooter(final int spanCount) {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With spanCount 2, a goods takes one of the two columns, while the footer or the
                // empty tip fills both.
                return getItemViewType(position) == TYPE_GOODS ? 1 : spanCount;
            }
        };
    }

    @Override
    public int getItemCount() {
        // One extra item for the footer or the empty tip: 3 goods give 4 items, and no goods give
        // 1.
        return goods.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < goods.size()) {
            return TYPE_GOODS;
        }
        // Only the last position gets here, and it is the empty tip only when there are no goods
        // at all.
        return goods.isEmpty() ? TYPE_EMPTY : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false), activity);
        } else if (viewType == TYPE_EMPTY) {
            return new EmptyNormalVH(inflater.inflate(R.layout.item_empty, parent, false), activity);
        }
        return new GoodsViewHolder(inflater.inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, as onCreateViewHolder chose it from the view type, decides how it is
        // bound; goods positions index straight into goods.
        if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setState(footerState, "");
        } else if (holder instanceof EmptyNormalVH) {
            ((EmptyNormalVH) holder).showEmpty(goods, emptyTip);
        } else {
            ((GoodsViewHolder) holder).bind(goods.get(position));
        }
    }

    public static class GoodsViewHolder extends RecyclerView.ViewHolder {
        final TextView title, price, coupon, sold;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.goods_title);
            price = (TextView) itemView.findViewById(R.id.goods_price);
            coupon = (TextView) itemView.findViewById(R.id.goods_coupon);
            sold = (TextView) itemView.findViewById(R.id.goods_sold);
        }

        public void bind(NormGoodsBean bean) {
            title.setText(bean.getTitle());
            // A price text such as 19.90 shows as ¥19.90, and a coupon value 5 shows as 券5元.
            price.setText("¥" + bean.getPrice());
            coupon.setText("券" + bean.getCoupon_value() + "元");
            sold.setText("已售" + bean.getSell_num());
        }
    }
}
