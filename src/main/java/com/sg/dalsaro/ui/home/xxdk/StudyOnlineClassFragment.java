/*
 * Shows the online-course categories in a two-column grid built from the static list in
 * StudyOnlineResourceCache, with no network request. Tapping a cell opens the type list route with
 * that cell's type as an int extra. The adapter is created in initUI and filled in initData, so
 * initUI must run first.
 */
package com.sg.dalsaro.ui.home.xxdk;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroro.BaseFragment;
import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.ui.widget.DividerGridItemDecoration;
import com.velroro.utils.ResourceUtils;
import com.sg.dalsaro.R;
import com.sg.dalsaro.adapter.StudyOnlineResourceAdapter;
import com.sg.dalsaro.data.cache.StudyOnlineResourceCache;

/**
 * 网络课程
 * 分类列表页面
 */
public class StudyOnlineClassFragment extends BaseFragment {
  public static String TAG = StudyOnlineClassFragment.class.getName();

  @BindView(R.id.rlv_data) RecyclerView rlvData;

  StudyOnlineResourceAdapter adapter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_online_class_list, container, false);
    return view;
  }

  @Override protected void initUI() {
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
    rlvData.setLayoutManager(gridLayoutManager);

    adapter = new StudyOnlineResourceAdapter(getActivity());
    rlvData.setAdapter(adapter);
    rlvData.addItemDecoration(new DividerGridItemDecoration(getActivity(),
        ResourceUtils.getDrawable(getActivity(), R.drawable.divider_grid_grey_dp20)));
  }

  @Override protected void initData() {

    adapter.loadData(StudyOnlineResourceCache.studyOnlineResourceEntityList);
    // The listener is attached after the data is loaded; it reads the item at the tapped position
    // when the tap happens, so it sees the adapter's contents at that moment.
    adapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
      @Override public void onViewClick(View view, int position) {

        // Only the category type is passed; the target screen receives nothing else from here.
        ARouter.getInstance().build("/ui/home/xxdk/StudyTypeListActivity")
            .withInt("type",adapter.getItem(position).type)
            .navigation();
      }

      @Override public void onViewLongClick(View view, int position) {

      }
    });
  }
}
