/*
 * Hosts the points screen: a search box, a rules link, and tabs holding the personal and branch
 * rankings, or only the branch ranking when the cached login has userType 1. The title list sets
 * the tab count and decides which fragment each position gets. onClick reads the same list
 * together with the current tab to pick the event type that carries the search keyword, so only
 * the matching fragment refreshes.
 */
package com.sg.dalsaro.ui.home.wdjf;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroro.BaseActivity;
import com.sg.dalsaro.R;
import com.sg.dalsaro.data.cache.LoginInfoCache;
import com.sg.dalsaro.data.config.HostConfig;
import com.sg.dalsaro.data.evenbus.OrgIntegralEvent;
import com.sg.dalsaro.data.evenbus.PersonIntegralEvent;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的积分
 */
public class IntegralManagementActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    private TabLayoutPagerAdapter tpAdapter;
    /**
     * Tab titles. initUI may replace this list, and it must do so before the adapter is built,
     * since getCount and getPageTitle read it.
     */
    private List<String> title = Arrays.asList("个人排行榜", "支部排行榜");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_management);
        ButterKnife.bind(this);
    }

    @Override
    protected void initUI() {

        tvTitle.setText("我的积分");
        // userType 1 gets the single branch tab, which then sits at position 0.
        if(LoginInfoCache.get().userType==1){
            title = Arrays.asList("支部排行榜");
        }
        //设置TableLayout的模式
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        //给ViewPager设置适配器
        tpAdapter = new TabLayoutPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(tpAdapter);
        //将TabLayout和ViewPager关联起来
        tabLayout.setupWithViewPager(vp);
        tvSetting.setVisibility(View.VISIBLE);
        tvSetting.setText("积分规则 ");

    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.iv_back, R.id.iv_search, R.id.tv_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                // The trimmed text is posted even when it is empty, which sets an empty keyword in
                // the receiving fragment.
                String  keyWord=edSearch.getText().toString().trim();
                // Tab 0 is the branch list when only one title exists and the personal list
                // otherwise; tab 1 is always the branch list.
                if(vp.getCurrentItem()==0){
                if(title.size()==1){
                    EventBus.getDefault().post(new OrgIntegralEvent(keyWord));
                }else{
                    EventBus.getDefault().post(new PersonIntegralEvent(keyWord));
                }
                }else if(vp.getCurrentItem()==1){
                    EventBus.getDefault().post(new OrgIntegralEvent(keyWord));
                }
                break;
            case R.id.tv_setting:
              // Opens the rules page through the router path, passing a URL built from the
              // configured host and a page title.
              ARouter.getInstance().build("/ui/webview")
                .withString("url", HostConfig.getHost() + "wealth/view.do")
                .withString("title", "积分规则")
                .navigation();
                break;
        }
    }

    /**
     * Pager adapter whose page count and titles follow the title list.
     */
    class TabLayoutPagerAdapter extends FragmentPagerAdapter {

        public TabLayoutPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Uses the same mapping as the search dispatch: with one title, position 0 is
            // BranchListFragment; with two, position 0 is PersonalListFragment and position 1 is
            // BranchListFragment.
            Fragment f=null;
            if (position == 0){
                if(title.size()==1){
                    f = new BranchListFragment();
                }else{
                    f = new PersonalListFragment();
                }
            }else{
                    f = new BranchListFragment();
             }
                return f;
        }

        @Override
        public int getCount() {
            return title.size();
        }
    }



}
