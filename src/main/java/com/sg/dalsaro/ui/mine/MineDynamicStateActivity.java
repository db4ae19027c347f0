/*
 * Shows the dynamic management tabs, with the SegmentTabLayout and ViewPager kept in step by one
 * listener on each side. Users of userType 1 get only the review tab, and everyone else gets their
 * own posts followed by review. mTitles and fragmentList must stay the same length and order,
 * since the tab bar and the pager adapter are both built from them.
 */
package com.sg.dalsaro.ui.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velroro.BaseActivity;
import com.velroro.ui.BaseFragStatePagerAdapter;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sg.dalsaro.R;
import com.sg.dalsaro.data.cache.LoginInfoCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MineDynamicStateActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stl)
    SegmentTabLayout stl;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    private ArrayList<Fragment> fragmentList = null;

    /**
     * Default titles, always replaced in initUI to match the fragments built there.
     */
    private List<String> mTitles = Arrays.asList("我的动态", "审核动态");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_management);
        ButterKnife.bind(this);


    }

    @Override
    protected void initUI() {
        tvTitle.setText("动态管理");


        fragmentList = new ArrayList<>();


        // userType 1 gets a single review tab; any other value gets two tabs.
        if (LoginInfoCache.get().userType == 1) {
            mTitles = Arrays.asList("审核动态");
            fragmentList.add(new DynamicCheckFragment());

        } else {

            mTitles = Arrays.asList("我的动态", "审核动态");

            fragmentList.add(new MineDynamicFragment());
            fragmentList.add(new DynamicCheckFragment());
        }

        String[] strs = new String[mTitles.size()];
        // setTabData takes an array, so the list is copied into one of the same size.
        stl.setTabData(mTitles.toArray(strs));

        vpContent.setAdapter(new BaseFragStatePagerAdapter(getSupportFragmentManager(), fragmentList, mTitles));

        // A tab tap moves the pager, and the page listener below moves the tab when the user
        // swipes.
        stl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpContent.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                stl.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        vpContent.setCurrentItem(0);

    }


    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
