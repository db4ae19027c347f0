/*
 * Hosts two pages, a party-dynamics list and a group-work list, in a ViewPager under a segment tab
 * bar. Two listeners mirror each other, one moving the pager when a tab is tapped and one moving
 * the tab when the page is swiped, so the bar and pager stay in step.
 */
package com.sg.dalsaro.ui.home.dydt;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroro.BaseActivity;
import com.velroro.ui.BaseFragStatePagerAdapter;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sg.dalsaro.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 党员动态
 */
@Route(path = "/ui/home/dydt/partydynamic")
public class PartyDynamicActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stl)
    SegmentTabLayout stl;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    private ArrayList<Fragment> fragmentList = null;

    /**
     * Indexed in the same order as fragmentList; used both as tab labels and as pager titles, so
     * index 0 names the first fragment and index 1 the second.
     */
    private String[] mTitles = {
            "党员动态", "黔东南组工"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_dynamic);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initUI() {

        tvTitle.setText("党员动态");
        fragmentList = new ArrayList<>();
        fragmentList.add(new PartyDynamicFragment());
        fragmentList.add(new GroupWorkerFragment());

        stl.setTabData(mTitles);
        vpContent.setAdapter(new BaseFragStatePagerAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(mTitles)));
        // Tab tap to page switch.
        stl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpContent.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Page swipe to tab highlight; the counterpart of the tab listener above.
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
        // Opens on the first page, the party-dynamics list.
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
