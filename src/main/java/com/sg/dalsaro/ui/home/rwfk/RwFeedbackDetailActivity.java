/*
 * Shows one task feedback read-only. initUI reads a TTaskFeedBackInfo parcelable from the intent
 * extra tTaskFeedBackInfo and copies its text fields into the views. It turns the photo and file
 * ids into URLs with RwLeaderDetailActivity.urls and feeds them to a three-column image grid and a
 * vertical attachment list. initData loads nothing, since all content arrives with the intent.
 */
package com.sg.dalsaro.ui.home.rwfk;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroro.BaseActivity;
import com.sg.dalsaro.R;
import com.sg.dalsaro.adapter.TaskAttachAdapter;
import com.sg.dalsaro.adapter.TaskFeedBackImagsAdapter;
import com.sg.dalsaro.data.info.task.TTaskFeedBackInfo;

/**
 * 反馈详情：任务，和单位的反馈内容、完成时间、图片和附件
 */
@Route(path = "/ui/home/rwfk/rwfeedbackdetail")
public class RwFeedbackDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.tv_task_content)
    TextView tvTaskContent;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_finish_content)
    TextView tvFinishContent;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.rv_imgs)
    RecyclerView rvImgs;
    @BindView(R.id.rv_attach)
    RecyclerView rvAttach;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound fields are looked up in this layout, so it has to be set before they are used.
        setContentView(R.layout.activity_rw_feedback_detail);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("反馈详情");
        TTaskFeedBackInfo info = getIntent().getParcelableExtra("tTaskFeedBackInfo");
        tvTaskName.setText(info.taskName);
        tvTaskContent.setText(info.taskContent);
        tvUnit.setText(info.requestUnitName);
        tvFinishContent.setText(info.finishContent);
        tvFinishTime.setText(info.finishTime);
        TaskFeedBackImagsAdapter imagsAdapter = new TaskFeedBackImagsAdapter(this);
        // Photos are laid out three per row.
        rvImgs.setLayoutManager(new GridLayoutManager(this, 3));
        rvImgs.setAdapter(imagsAdapter);
        // photoId may hold several comma-separated ids, and urls gives one URL per id; a null or
        // empty id gives an empty list.
        imagsAdapter.loadData(RwLeaderDetailActivity.urls(info.photoId));
        TaskAttachAdapter attachAdapter = new TaskAttachAdapter(this);
        rvAttach.setLayoutManager(new LinearLayoutManager(this));
        rvAttach.setAdapter(attachAdapter);
        attachAdapter.loadData(RwLeaderDetailActivity.urls(info.fileId));
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
