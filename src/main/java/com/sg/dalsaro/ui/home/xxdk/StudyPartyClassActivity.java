/*
 * Shows three fragments in a ViewPager under a SegmentTabLayout and keeps the two in step both
 * ways. Tapping a tab moves the pager to that index, and swiping the pager marks the matching tab
 * as current. The tab titles and the fragment list are matched purely by index.
 */
package com.sg.dalsaro.ui.home.xxdk;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.velroro.BaseActivity;
import com.velroro.ui.BaseFragStatePagerAdapter;
import com.sg.dalsaro.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 学习园地：网络课程、在线考试、政策三个标签页
 */
public class StudyPartyClassActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stl)
    SegmentTabLayout stl;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    /**
     * The order must match the order in which fragments are added in initUI, since the same index
     * selects both the tab and the page.
     */
    private String[] mTitles = {"网络课程", "在线考试", "政策"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_party_class);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("学习园地");
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new StudyOnlineClassFragment());
        fragmentList.add(new StudyOnlineExamFragment());
        fragmentList.add(new StudyPartyPolicyFragment());
        stl.setTabData(mTitles);
        // The titles are also handed to the adapter as page titles, in the same order as the
        // fragments.
        vpContent.setAdapter(new BaseFragStatePagerAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(mTitles)));
        // A limit of 3 with three pages keeps every fragment alive, so switching tabs does not
        // recreate a page.
        vpContent.setOffscreenPageLimit(3);
        // Tab taps move the pager; the page listener below does the reverse for swipes.
        stl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpContent.setCurrentItem(position);
            }

            // Tapping the already selected tab does nothing.
            @Override
            public void onTabReselect(int position) {

            }
        });
        vpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                stl.setCurrentTab(position);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
