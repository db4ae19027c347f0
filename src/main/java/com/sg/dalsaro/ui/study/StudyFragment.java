/*
 * Study home tab: builds three child fragments for courses, exams and policies and shows them in a
 * ViewPager under a segmented tab bar with matching titles. Two listeners keep the bar and the
 * pager in step: picking a tab moves the pager, and swiping the pager selects the matching tab.
 */
package com.sg.dalsaro.ui.study;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velroro.BaseFragment;
import com.velroro.ui.BaseFragStatePagerAdapter;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sg.dalsaro.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 学习首页
 */
public class StudyFragment extends BaseFragment {

    public static String TAG = StudyFragment.class.getName();


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.stl)
    SegmentTabLayout stl;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    /**
     * Filled in the same order as mTitles, because the tab bar and the pager adapter both match
     * pages to titles by position: 0 courses, 1 exams, 2 policies.
     */
    private ArrayList<Fragment> fragmentList = null;
    private String[] mTitles = {"在线课程", "在线考试", "有关政策"};


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_study, container, false);
        return view;
    }

    @Override
    protected void initUI() {
        tvTitle.setText("学  习");
        ivBack.setVisibility(View.GONE);

        fragmentList = new ArrayList<>();

        fragmentList.add(new StudyClassFragment());
        fragmentList.add(new StudyExamFragment());
        fragmentList.add(new StudyPolicyFragment());

        stl.setTabData(mTitles);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        vpContent.setAdapter(new BaseFragStatePagerAdapter(getChildFragmentManager(), fragmentList, Arrays.asList(mTitles)));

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
        // With three pages, a limit of 3 keeps every page alive off screen, so switching tabs does
        // not rebuild a list and repeat its first load.
        vpContent.setOffscreenPageLimit(3);
    }

    @Override
    protected void initData() {

    }


}
