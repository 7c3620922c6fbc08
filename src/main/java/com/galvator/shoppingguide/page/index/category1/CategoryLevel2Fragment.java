/*
 * Shows one category page as a three-column grid. newInstance stores a CategoryLevel2Base in the
 * arguments, initRootView reads its entry list back, and initView builds the layout manager and
 * adapter over that list. Every entry uses the same item layout. The entry type decides both how
 * many columns the entry spans and which of its views stay visible.
 */
package com.galvator.shoppingguide.page.index.category1;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.galvator.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.galvator.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.List;

/**
 * One page of 超级分类: its entries in their order, the title and the banner across the whole row,
 * the sub-categories three to a row with their icon and name.
 */
public class CategoryLevel2Fragment extends BaseFragment {
    /**
     * Set in initRootView and read by initView and the adapter, so initRootView has to run first.
     */
    private List<CategoryLevel2> entries;

    /**
     * The page goes into the arguments Bundle under category_page, the key initRootView reads, so
     * it has to be Serializable along with its entries.
     */
    public static CategoryLevel2Fragment newInstance(CategoryLevel2Base page) {
        Bundle args = new Bundle();
        args.putSerializable("category_page", page);
        CategoryLevel2Fragment fragment = new CategoryLevel2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_category_level2, container, false);
        entries = ((CategoryLevel2Base) getArguments().getSerializable("category_page")).getCategoryLevel2();
    }

    @Override
    protected void initView() {
        RecyclerView list = (RecyclerView) rootView.findViewById(R.id.category_list);
        // Three columns: sub-category entries share a row, and all other entries take the whole
        // row.
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // For example, a title followed by four sub-categories takes one full row for the
                // title, one row of three, and a fourth row holding the last sub-category.
                return entries.get(position).getItem_type() == 1 ? 1 : 3;
            }
        });
        list.setLayoutManager(layoutManager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // All entries share one view type and layout. The empty anonymous subclass is
                // there because RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_category_entry, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                CategoryLevel2 entry = entries.get(position);
                TextView name = (TextView) holder.itemView.findViewById(R.id.category_name);
                name.setText(entry.getTitle());
                // A banner (type 2) hides the name. A title (type 4) keeps the name and hides the
                // picture. A sub-category (type 1) shows both.
                name.setVisibility(entry.getItem_type() == 2 ? View.GONE : View.VISIBLE);
                holder.itemView.findViewById(R.id.category_pic).setVisibility(entry.getItem_type() == 4 ? View.GONE : View.VISIBLE);
            }

            @Override
            public int getItemCount() {
                return entries.size();
            }
        });
    }
}
