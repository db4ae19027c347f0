/*
 * Shows a fixed share page titled from its layout, loads no data, and closes when the back icon is
 * tapped.
 */
package com.sg.dalsaro.ui.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sg.dalsaro.R;
import com.velroro.BaseActivity;

/**
 * 分享：本应用的下载二维码
 */
@Route(path = "/ui/shareqrcode")
public class ShareQrCodeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_qrcode);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("分享");
    }

    /**
     * There is nothing to load, because the page's content comes entirely from the layout.
     */
    @Override
    protected void initData() {
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
