/*
 * Shows a web page whose url and title come from Intent extras, with JavaScript enabled and links
 * kept inside the WebView. If the url is a party news view page, its id query parameter becomes
 * articleId. initData then asks CollectPresenter for the collect status, and the reply reveals
 * tv_setting as a collect toggle. A tap sends the opposite status. On success, a CollectEvent is
 * posted and the status is fetched again to refresh the label.
 */
package com.sg.dalsaro.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroro.BaseActivity;
import com.sg.dalsaro.R;
import com.sg.dalsaro.contract.CollectContract;
import com.sg.dalsaro.data.MineApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.evenbus.CollectEvent;
import com.sg.dalsaro.data.info.CollectInfo;
import com.sg.dalsaro.data.info.CollectStatusInfo;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.presenter.CollectPresenter;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 网页详情：标题栏加WebView；打开的是文章时，可在标题栏收藏或取消收藏
 */
@Route(path = "/ui/webview")
public class WebViewActivity extends BaseActivity implements CollectContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.web_view)
    WebView webView;

    private CollectPresenter collectPresenter;
    /**
     * The article id named by the url, or null for other pages.
     */
    private String articleId;
    /**
     * The last status the server reported, where 1 means collected. It is 0 until the first reply.
     */
    private int collectStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
    }

    @Override
    protected void initUI() {
        // Surrounding spaces are trimmed before the url is loaded and before it is checked for an
        // article.
        String url = getIntent().getStringExtra("url").trim();
        tvTitle.setText(getIntent().getStringExtra("title"));
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes links load in this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        // Only urls containing partyNews/view.do count as articles. For example, a url ending in
        // view.do?id=42 gives articleId "42". For any other url, articleId stays null and no
        // status request is made.
        if (url.contains("partyNews/view.do")) {
            articleId = Uri.parse(url).getQueryParameter("id");
        }
    }

    @Override
    protected void initData() {
        addRxPresenter(collectPresenter = new CollectPresenter(this, ApiFactory.createApi(MineApi.class)));
        if (articleId != null) {
            collectPresenter.getCollectStatus(ApiFactory.addProtocolParams(collectMap()));
        }
    }

    /**
     * Builds the request body for this article: bizId is articleId and bizType is fixed at 1. A
     * new map is built on each call, so the toggle can add status without affecting the status
     * query.
     */
    private HashMap<String, Object> collectMap() {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("bizId", articleId);
        maps.put("bizType", 1);
        return maps;
    }

    @OnClick({R.id.iv_back, R.id.tv_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_setting:
                HashMap<String, Object> maps = collectMap();
                // Requests the opposite of the known status. 1 becomes 0, and any other value,
                // including the 0 held before a reply, becomes 1.
                maps.put("status", collectStatus == 1 ? 0 : 1);
                collectPresenter.updateCollectStatus(ApiFactory.addProtocolParams(maps));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's own history first and closes the screen only when no
        // page is left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showCollectStatus(CollectStatusInfo collectStatusInfo) {
        collectStatus = collectStatusInfo.status;
        tvSetting.setVisibility(View.VISIBLE);
        // The first reply also makes the toggle visible. The label reads 已收藏 when the status is 1,
        // otherwise 收藏.
        tvSetting.setText(collectStatus == 1 ? "已收藏" : "收藏");
    }

    @Override
    public void showUpdateResult() {
        // After a successful change, the event is broadcast on the default EventBus, and the
        // status is requested again so the label follows the server's value.
        EventBus.getDefault().post(new CollectEvent());
        collectPresenter.getCollectStatus(ApiFactory.addProtocolParams(collectMap()));
    }

    @Override
    public void showCollectList(PageInfo<CollectInfo> listResponseInfo) {

    }
}
