/*
 * Shows a title bar, a tab strip and a pager whose list fragments share one float button.
 * super.onCreate runs first, and then onCreate looks up the pager and float button views by id, so
 * those fields are null during anything super.onCreate does. initViews inflates the tabs into the
 * bound container, sets the title from the intent and starts the SnapUpNewPresenterImpl, which
 * reaches the pager and tabs through the SnapUpNewView getters. Because initViews uses the bound
 * fields and the presenter, binding and initPresenter must come before it.
 */
package com.galvator.shoppingguide.page.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.page.rank.presenter.SnapUpNewPresenter;
import com.galvator.shoppingguide.page.rank.presenter.SnapUpNewPresenterImpl;
import com.galvator.shoppingguide.ui.activity.base.BaseActivity;
import com.galvator.shoppingguide.ui.widget.HackyViewPager;
import com.galvator.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.galvator.shoppingguide.util.PageStatUtil;

/**
 * Hosts the tab layout and pager. It publishes the float button through its getters so list
 * fragments can reach it.
 */
public class SnapUpNewActivity extends BaseActivity implements SnapUpNewView {
    /**
     * Views of this instance, set by onCreate; its list fragments reach them through their host.
     */
    public HackyViewPager viewPager;
    /**
     * Null until onCreate looks them up. The list fragments read them through the public getters.
     */
    private TextView tvFloatBtnNumCurrent;
    private TextView tvFloatBtnNumTotal;
    private LinearLayout linearFloatBtnNum;
    private LinearLayout linearFloatBtnToTop;
    private RelativeLayout relativeFloatBtn;
    private CustomTabLayout tabLayout;
    private SnapUpNewPresenter presenter;

    @Bind(R.id.vf)
    FrameLayout tab;
    @Bind(R.id.pz)
    LinearLayout linear_snap_up_back;
    @Bind(R.id.g6)
    ImageView img_snap_up_new_title;
    @Bind(R.id.a1o)
    TextView tv_snap_up_new_title;
    public RelativeLayout getRelativeFloatBtn(){ return relativeFloatBtn;}

    public LinearLayout getLinearFloatBtnNum() { return linearFloatBtnNum;
    }

    public TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Inflating against tab gives the new view layout params from the FrameLayout, and passing
        // false stops inflate from attaching it, so addView adds it exactly once.
        tab.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.go, tab, false));
        // The search runs inside the view just added, and the cast fails if that id is not a
        // CustomTabLayout.
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.bt);
        tabLayout.setTabPadding(15.0F, 15.0F);
        // Replaces the "Title" default and shows it in the title bar. The value is null if the intent has no such extra.
        title = intent.getStringExtra("intent_title");
        // setText with null shows empty text.
        tv_snap_up_new_title.setText(title);
        // Runs after tabLayout is assigned, so getTabLayout is not null if start uses it.
        presenter.start();
        // The activity itself is the listener, and onClick handles the back id.
        linear_snap_up_back.setOnClickListener(this);
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }


    public void closeActivity() {
        finish();
    }




    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Only the back view is handled; clicks from any other id fall through and do nothing.
            case R.id.pz:
                closeActivity();
                break;
        }
    }

    /**
     * Replaced in initViews by the intent extra.
     */
    private String title = "Title";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewPager = (HackyViewPager) findViewById(R.id.a3u);
        tvFloatBtnNumCurrent = (TextView) findViewById(R.id.xg);
        tvFloatBtnNumTotal = (TextView) findViewById(R.id.xh);
        linearFloatBtnNum = (LinearLayout) findViewById(R.id.m2);
        linearFloatBtnToTop = (LinearLayout) findViewById(R.id.m3);
        relativeFloatBtn = (RelativeLayout) findViewById(R.id.sz);
        }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records the page on every resume, not only the first.
        PageStatUtil.recordPage(getApplicationContext(),"榜单");

    }

    @Override
    public int getLayoutId() {
        return R.layout.at;
    }

    @Override
    public void initPresenter() {
      presenter = new SnapUpNewPresenterImpl(this);

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {

    }
}
