/*
 * Screen of four entries, each opening a fixed web page in the app's "/ui/webview" route with its
 * own title; it loads no data, so initUI and initData are empty.
 */
package com.sg.dalsaro.ui.home.dydt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroro.BaseFragment;
import com.sg.dalsaro.R;

/**
 * 组工动态
 */
public class GroupWorkerFragment extends BaseFragment {
    public static String TAG = GroupWorkerFragment.class.getName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dydt_qdnzg, container, false);
        return view;
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_gbgz, R.id.tv_rcgz, R.id.tv_other,R.id.tv_jcdj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_gbgz:
                // Each case passes the page address as "url" and the header text as "title"; no
                // other extras go to the route.
                ARouter.getInstance().build("/ui/webview").withString("url","http://news-portal.example/mobile/index/lists/catid/52.html"  ).withString("title", "干部工作").navigation();
                break;
            case R.id.tv_rcgz:
                ARouter.getInstance().build("/ui/webview").withString("url","http://news-portal.example/mobile/index/lists/catid/67.html"  ).withString("title", "人才工作").navigation();
                break;
            case R.id.tv_jcdj:
                ARouter.getInstance().build("/ui/webview").withString("url","http://news-portal.example/mobile/index/lists/catid/31.html"  ).withString("title", "基层党建").navigation();
                break;
            case R.id.tv_other:
                // Unlike the other three entries, which open category list pages, this one opens
                // the portal's mobile home page.
                ARouter.getInstance().build("/ui/webview").withString("url","http://news-portal.example/index.php?m=mobile").withString("title", "门户网站").navigation();
                break;
        }
    }
}
