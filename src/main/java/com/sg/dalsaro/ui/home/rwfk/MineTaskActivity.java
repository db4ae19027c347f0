/*
 * Hosts a three-page task list in which a segment tab bar and a ViewPager each show one
 * TaskFragment, and listeners on both keep the selected tab and the visible page in step. Each
 * fragment is created with a status code equal to its index, so tab i, page i and status i line
 * up.
 */
package com.sg.dalsaro.ui.home.rwfk;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroro.BaseActivity;
import com.velroro.ui.BaseFragStatePagerAdapter;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sg.dalsaro.R;

import java.util.ArrayList;
import java.util.Arrays;

@Route(path = "/ui/home/rwfk/minetask")
public class MineTaskActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stl)
    SegmentTabLayout stl;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    private ArrayList<Fragment> fragmentList = null;
    /**
     * Tab labels. Their order must match the fragments added in initUI, because the adapter and
     * the tab bar both pair a title with a page by index.
     */
    private String[] mTitles = {"待接收", "已接收", "已下发"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_task);
    }

    @Override
    protected void initUI() {
        tvTitle.setText(R.string.mine_task);

        fragmentList = new ArrayList<>();
        // Status strings 0, 1 and 2 become each fragment's state request parameter, so reordering
        // these lines changes which list a tab shows.
        fragmentList.add(TaskFragment.newInstance("0"));
        fragmentList.add(TaskFragment.newInstance("1"));
        fragmentList.add(TaskFragment.newInstance("2"));

        //设置适配器
        stl.setTabData(mTitles);
        vpContent.setAdapter(new BaseFragStatePagerAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(mTitles)));

        //添加页卡切换监听
        stl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpContent.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // A swipe changes the page without touching the tab bar, so this listener pushes the new
        // page index back to the tabs.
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
