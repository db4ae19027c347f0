/*
 * Home screen fragment that shows a banner of slide images, a marquee of recent news titles, a
 * five-item news list and a grid of shortcut tiles. initData builds three presenters and fires
 * three independent requests. Their results come back through the contract callbacks, which fill
 * the banner, the list adapter and the marquee. onResume asks for the news list again each time
 * the screen returns, and onStart and onStop start and stop banner autoplay and marquee flipping.
 * The task tile is shown only when the cached org user info has a nonzero tasked flag.
 */
package com.sg.dalsaro.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroro.BaseFragment;
import com.jaeger.library.StatusBarUtil;
import com.sg.dalsaro.R;
import com.sg.dalsaro.adapter.ZxywAdapter;
import com.sg.dalsaro.contract.PartyNewsFindLastListContract;
import com.sg.dalsaro.contract.PartyNewsFindListContract;
import com.sg.dalsaro.contract.SlideImagesListContract;
import com.sg.dalsaro.data.CommonApi;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.cache.OrgUserInfoCache;
import com.sg.dalsaro.data.config.HostConfig;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.PartyNewsInfo;
import com.sg.dalsaro.data.info.SlideImages;
import com.sg.dalsaro.data.info.SlideImagesInfo;
import com.sg.dalsaro.presenter.PartyNewsFindLastListPresenter;
import com.sg.dalsaro.presenter.PartyNewsFindListPresenter;
import com.sg.dalsaro.presenter.SlideImagesListPresenter;
import com.sg.dalsaro.ui.home.wdjf.IntegralManagementActivity;
import com.sg.dalsaro.ui.home.xxdk.StudyPartyClassActivity;
import com.sg.dalsaro.utils.GlideImageLoader;
import com.sg.dalsaro.utils.URLDetailUtils;
import com.sg.dalsaro.widget.DalsaRoListView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description :首页
 */
public class HomeFragment extends BaseFragment implements PartyNewsFindListContract.View,
    PartyNewsFindLastListContract.View,
    SlideImagesListContract.View {

  public static String TAG = HomeFragment.class.getName();
  @BindView(R.id.ll_task_manage)
  LinearLayout llTaskManager;
  @BindView(R.id.banner)
  Banner banner;
  @BindView(R.id.lv_zxyw)
  DalsaRoListView lvZxyw;
  private ZxywAdapter mZxywAdapter;
  @BindView(R.id.marqueeView)
  MarqueeView marqueeView;

  PartyNewsFindListPresenter partyNewsFindListPresenter;
  PartyNewsFindLastListPresenter partyNewsFindLastListPresenter;
  SlideImagesListPresenter slideImagesListPresenter;
  //  轮播图片地址集合
  List<String> slidImage = null;

  /**
   * Entries behind the marquee titles, kept in the same order. The marquee click handler indexes
   * into this list by position. It stays null until the first last-news result arrives.
   */
  ArrayList<PartyNewsInfo> marqueeList = null;
  /**
   * Query for the home news list. initData fills it with an empty keyword and pageSize 5, and
   * onResume sends it again unchanged.
   */
  HashMap<String, Object> maps = new HashMap<>();
  /**
   * No entries are put into this map or mapsImage in this class, so those requests carry only what
   * addProtocolParams adds.
   */
  HashMap<String, Object> lastFindMap = new HashMap<>();
  HashMap<String, Object> mapsImage = new HashMap<>();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_home, container, false);
    return view;
  }


  @Override
  protected void initUI() {
    // Fresh list for the banner addresses; showSlideImagesListResult appends to it.
    slidImage = new ArrayList<>();

    banner.setImageLoader(new GlideImageLoader());
    banner.setBannerAnimation(Transformer.Default);
    banner.isAutoPlay(true);
    // Three seconds (3000 ms) between slides.
    banner.setDelayTime(3000);
    banner.setIndicatorGravity(6);

    mZxywAdapter = new ZxywAdapter(getActivity());
    lvZxyw.setAdapter(mZxywAdapter);
    // Opens the detail page for the row at the tapped position, by its id and title.
    lvZxyw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        URLDetailUtils.detailUrl(mZxywAdapter.getItem(position).id,mZxywAdapter.getItem(position).title);
      }
    });

    marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
      @Override
      public void onItemClick(int position, TextView textView) {
        // Taps that arrive before the last-news result has come in do nothing.
        if (marqueeList != null)
          URLDetailUtils.detailUrl(marqueeList.get(position).id, marqueeList.get(position).title);
      }
    });
    // A tasked value of 0 hides the task-feedback tile; any other value shows it.
    if (OrgUserInfoCache.get().tasked == 0) {
      llTaskManager.setVisibility(View.GONE);
    } else {
      llTaskManager.setVisibility(View.VISIBLE);
    }

  }

  @Override
  protected void initData() {
    // The presenters are created here. onResume calls partyNewsFindListPresenter, so initData has
    // to run before it.
    addRxPresenter(partyNewsFindListPresenter = new PartyNewsFindListPresenter(this,
        ApiFactory.createApi(HomeApi.class)));

    addRxPresenter(partyNewsFindLastListPresenter = new PartyNewsFindLastListPresenter(this,
        ApiFactory.createApi(HomeApi.class)));

    addRxPresenter(slideImagesListPresenter = new SlideImagesListPresenter(this,
            ApiFactory.createApi(CommonApi.class)));
    maps.put("keyword", "");
    // Asks for 5 items, which is all the home list shows.
    maps.put("pageSize", 5);

    // Each of these three requests reports back through its own show...Result callback below.
    partyNewsFindListPresenter.partyNewsFindList(ApiFactory.addProtocolParams(maps));
    slideImagesListPresenter.slideImagesList(ApiFactory.addProtocolParams(mapsImage));

    partyNewsFindLastListPresenter
        .partyNewsFindLastList(ApiFactory.addProtocolParams(lastFindMap));

  }


  /**
   * Starts the given activity class with no extras.
   */
  private void jump(Class cls) {
    Intent intent = new Intent(getContext(), cls);
    startActivity(intent);
  }


  @Override
  public void onStart() {
    // Autoplay restarts every time the fragment starts and is stopped again in onStop.
    super.onStart();
    //开始轮播
    banner.startAutoPlay();
  }

  @Override
  public void onResume() {
    super.onResume();
    StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0, null);
    // Guarded because the marquee view may not be bound yet.
    if (marqueeView != null)
      marqueeView.startFlipping();
    // Requests the news list again on every resume with the same query. The result replaces the
    // rows rather than appending them.
    partyNewsFindListPresenter.partyNewsFindList(ApiFactory.addProtocolParams(maps));
  }

  @Override
  public void onStop() {
    super.onStop();
    banner.stopAutoPlay();
    marqueeView.stopFlipping();
  }

  @OnClick({R.id.ll_score_manage, R.id.ll_study_manage, R.id.ll_task_manage,
      R.id.ll_party_dynamic, R.id.ll_my_branch,R.id.ll_me_party_manage,
      R.id.ll_big_data,R.id.ll_news,R.id.tv_more,R.id.ll_theme_edu
  })
  public void onViewClicked(View view) {
    // Each tile does one of three things: it starts an activity by class, opens an ARouter path,
    // or opens the data page through URLDetailUtils.
    switch (view.getId()) {
      //      积分管理
      case R.id.ll_score_manage:
            jump(IntegralManagementActivity.class);
        break;
      //    学习园地
      case R.id.ll_study_manage:
        jump(StudyPartyClassActivity.class);
        break;

      // 任务反馈
      case R.id.ll_task_manage:
        ARouter.getInstance().build("/ui/home/rwfk/minetask").navigation();

        break;
      //    党建动态
      case R.id.ll_party_dynamic:
        ARouter.getInstance().build("/ui/home/dydt/partydynamic").navigation();
        break;
      //    我的支部
      case R.id.ll_my_branch:
        ARouter.getInstance().build("/home/wdzb/minebranch").navigation();
        break;
//      我的档案
      case R.id.ll_me_party_manage:  //跳转党员档案
        ARouter.getInstance().build("/home/dyda/partyarchives").navigation();
        break;
//        大数据
      case R.id.ll_big_data:
        // Opens a web detail page titled with the given text instead of a routed screen.
        URLDetailUtils.detailDJDataUrl("党建大数据");
        break;
//        要闻
      case R.id.ll_news:  //党建要闻
        ARouter.getInstance().build("/home/djyw/newsofparty").navigation();
        break;
      case R.id.tv_more:
        ARouter.getInstance().build("/ui/home/djyw/NewsOfPartyMoreActivity").navigation();
        break;
//        专题教育
      case R.id.ll_theme_edu:
          ARouter.getInstance().build("/ui/home/ztjy/themeducation").navigation();
        break;
    }
  }

  @Override
  public void showPartyNewsFindListResult(PageInfo<PartyNewsInfo> data) {

    // setData clears the adapter before adding, so repeated requests from onResume do not
    // duplicate rows.
    mZxywAdapter.setData(data.list);
  }

  @Override
  public void showSlideImagesListResult(SlideImagesInfo data) {
    // Each image address is the resource host, then Constant.FILE_KEY, then the image's own path,
    // joined in that order.
    for (SlideImages imgeUrl :data.list){
      slidImage.add(HostConfig.getResource()+Constant.FILE_KEY+imgeUrl.imgUrl);
    }

    if (slidImage != null) {
      // Hands the collected addresses to the banner and starts it.
      banner.setImages(slidImage);
      banner.start();
    }
  }

  @Override
  public void showPartyNewsFindLastListResult(PageInfo<PartyNewsInfo> data) {
    // If the page or its list is missing, the marquee keeps whatever it showed before.
    if (data==null||data.list==null)return;
    // Stored so that a marquee tap at position n opens entry n.
    marqueeList = (ArrayList<PartyNewsInfo>) data.list;
      // Titles are collected in list order, so marquee positions line up with marqueeList.
      List<String> info=new ArrayList<>();
      for (PartyNewsInfo entity:marqueeList){
          info.add(entity.title);
      }
      marqueeView.startWithList(info);
      // Starts the marquee with the same titles again, this time using bottom-in and top-out
      // animations.
      marqueeView.startWithList(info, R.anim.anim_bottom_in,R.anim.anim_top_out);
  }


}
