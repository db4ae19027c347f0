/*
 * Builds the messages screen from a segmented tab bar over a ViewPager, with one page per message
 * kind. Which pages appear depends on cached user data: only system messages when
 * OrgUserInfoCache's tasked is 0, otherwise only task messages for userType 1, otherwise both. Tab
 * taps and page swipes are linked both ways so the bar and the pager stay on the same index.
 */
package com.sg.dalsaro.ui.message;

import android.graphics.Color;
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
import com.jaeger.library.StatusBarUtil;
import com.sg.dalsaro.R;
import com.sg.dalsaro.data.cache.LoginInfoCache;
import com.sg.dalsaro.data.cache.OrgUserInfoCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MessageFragment extends BaseFragment {

    public static String TAG = MessageFragment.class.getName();

    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.stl)
    SegmentTabLayout stl;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private ArrayList<Fragment> fragmentList = null;

    /**
     * The default two titles, task then system, are kept only when both pages are shown; the other
     * branches replace it with a one-title list so the titles always match fragmentList in count
     * and order.
     */
    private List<String> mTitles = Arrays.asList("任务消息","系统消息");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume rather than once at creation, so the status bar gets this colour
        // again each time the fragment comes back into view.
        StatusBarUtil.setColor(getActivity(), Color.parseColor("#DC5639"),  0);
    }
    @Override
    protected void initUI() {
        tvTitle.setText("消  息");
        ivBack.setVisibility(View.GONE);
        fragmentList = new ArrayList<>();
        // tasked 0 wins over userType: such a user sees only system messages whatever userType is;
        // for example tasked 1 with userType 2 gets both pages, task first.
        if(OrgUserInfoCache.get().tasked==0){
            fragmentList.add(new SystemMessageFragment());
            mTitles = Arrays.asList("系统消息");
        }else{
            if(LoginInfoCache.get().userType==1){
                fragmentList.add(new TaskMessageFragment());
                mTitles = Arrays.asList("任务消息");
            }else {
                fragmentList.add(new TaskMessageFragment());
                fragmentList.add(new SystemMessageFragment());
            }
        }

        // The array is sized to the title count, so toArray fills it in place and the tab bar gets
        // exactly one tab per page.
        String[] strs=new String[mTitles.size()];
        stl.setTabData(mTitles.toArray(strs));

        // The child fragment manager is used because the pages are nested inside this fragment;
        // the adapter gets the same page list and titles that built the tabs.
        vpContent.setAdapter(new BaseFragStatePagerAdapter(getChildFragmentManager(), fragmentList, mTitles));
        stl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab moves the pager to the same index.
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
                // Swiping the pager highlights the matching tab, so the bar follows swipes as well
                // as taps.
                stl.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens on the first page, which is task messages whenever task messages are shown at all.
        vpContent.setCurrentItem(0);

    }

    @Override
    protected void initData() {

    }

}
