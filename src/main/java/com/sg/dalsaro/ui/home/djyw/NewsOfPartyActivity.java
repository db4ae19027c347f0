/*
 * Routed activity that hosts six news fragments in a ViewPager, with a sliding tab strip above it.
 * onCreate sets the layout and binds the views, and initUI then builds the pager, pairing each
 * fragment with the label at the same index in mTitles. The back icon finishes the activity.
 */
package com.sg.dalsaro.ui.home.djyw;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroro.BaseActivity;
import com.velroro.ui.BaseFragStatePagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.sg.dalsaro.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * @Description : 首页的 党建要闻activity
 *     中央
 *     贵州省
 *     黔东南州
 */


@Route(path = "/home/djyw/newsofparty")
public class NewsOfPartyActivity extends BaseActivity {
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.stl)
  SlidingTabLayout stl;
  @BindView(R.id.vp_content)
  ViewPager vpContent;
  private ArrayList<Fragment> fragmentList = null;

  /**
   * Tab labels. Their order must match the fragments added in initUI position by position; both
   * have six entries.
   */
  private String[] mTitles = {"中央", "贵州省", "黔东南州", "人民日报", "贵州日报", "黔东南日报"};


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_party_news);

    // Binds the annotated views. initUI reads tvTitle, vpContent and stl, so it needs this binding
    // done first.
    ButterKnife.bind(this);
  }

  @Override
  protected void initUI() {
    tvTitle.setText("党建要闻");

    fragmentList = new ArrayList<>();
    fragmentList.add(new NewsOfPartyCentreFragment());
    fragmentList.add(new NewsOfPartyShengWeiFragment());
    fragmentList.add(new NewsOfPartyZhouWeiFragment());

    //人民日报
    fragmentList.add(new NewsOfRmrbFragment());
    //贵州日报
    fragmentList.add(new NewsOfGyrbFragment());
    //黔东南日报
    fragmentList.add(new NewsOfQdnrbFragment());
    // Pairs fragmentList with mTitles by index, so each page gets the title in the same slot.
    BaseFragStatePagerAdapter adapter =
        new BaseFragStatePagerAdapter(getSupportFragmentManager(), fragmentList,
            Arrays.asList(mTitles));

    vpContent.setAdapter(adapter);
    // Called after setAdapter so the tab strip is attached to a pager that already has its six
    // pages.
    stl.setViewPager(vpContent);
  }

  @OnClick({ R.id.iv_back})
  public void onClick() {
    finish();
  }

  @Override
  protected void initData() {

  }
}
