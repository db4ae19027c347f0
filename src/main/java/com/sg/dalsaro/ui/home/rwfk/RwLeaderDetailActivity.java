/*
 * Drives a task detail screen through three presenters. initData loads the task by its intent id,
 * and showTaskDetail fills the views and this unit's feedback attachments. Button clicks send
 * receive, lower or re-lower requests through the operations presenter. Each success callback goes
 * through operated, which shows a toast, posts a TaskEvent and reloads the detail. Feedback takes
 * two steps: the picked file is copied to the cache dir and uploaded, and only the upload
 * callback, using pickedName and pickedPicture, sends the feedback request.
 */
package com.sg.dalsaro.ui.home.rwfk;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroro.BaseActivity;
import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.utils.DateUtil;
import com.velroro.utils.Toasts;
import com.sg.dalsaro.R;
import com.sg.dalsaro.adapter.TaskAttachAdapter;
import com.sg.dalsaro.adapter.TaskUnitAdapter;
import com.sg.dalsaro.contract.task.DetailTaskContract;
import com.sg.dalsaro.contract.task.TaskOpesContract;
import com.sg.dalsaro.contract.task.UploadTaskFileContract;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.TaskApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.config.HostConfig;
import com.sg.dalsaro.data.cache.TaskUnitCache;
import com.sg.dalsaro.data.entity.TaskUnitEntity;
import com.sg.dalsaro.data.evenbus.TaskEvent;
import com.sg.dalsaro.data.info.DateInfo;
import com.sg.dalsaro.data.info.task.TAttachInfo;
import com.sg.dalsaro.data.info.task.TResponseInfo;
import com.sg.dalsaro.data.info.task.TTaskDetailInfo;
import com.sg.dalsaro.presenter.task.DetailTaskPresenter;
import com.sg.dalsaro.presenter.task.TaskOpesPresenter;
import com.sg.dalsaro.presenter.task.UploadTaskFilePresenter;
import com.sg.dalsaro.utils.DateChooseUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 任务详情：任务的名称、内容、紧急程度、起止时间、创建单位和附件；接收，下发到选中的单位层级
 * （填任务计划和结束时间，已下发的重新下发），反馈（填反馈内容，选一个图片或文件先上传）
 */
@Route(path = "/ui/home/rwfk/rwleaderdetail")
public class RwLeaderDetailActivity extends BaseActivity implements DetailTaskContract.View,
        TaskOpesContract.View, UploadTaskFileContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rw_name)
    TextView tvRwName;
    @BindView(R.id.tv_rw_content)
    TextView tvRwContent;
    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;
    @BindView(R.id.tv_task_date)
    TextView tvTaskDate;
    @BindView(R.id.tv_jjcd)
    TextView tvJjcd;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_stop_time)
    TextView tvStopTime;
    @BindView(R.id.tv_create_dw)
    TextView tvCreateDw;
    @BindView(R.id.tv_rw_fj)
    TextView tvRwFj;
    @BindView(R.id.tv_rw_jh)
    EditText tvRwJh;
    @BindView(R.id.tv_rw_js)
    TextView tvRwJs;
    @BindView(R.id.tv_rw_xf)
    TextView tvRwXf;
    @BindView(R.id.tv_rw_fk)
    TextView tvRwFk;
    @BindView(R.id.rl_unit)
    RecyclerView recyclerView;
    @BindView(R.id.tv_jssj)
    TextView tvJssj;
    @BindView(R.id.tv_download)
    TextView tvDowload;
    @BindView(R.id.ll_task_file)
    LinearLayout llTaskFile;

    /**
     * Task id from the intent extra id; every request built by idParams carries it.
     */
    private String id;
    /**
     * Latest loaded detail; it stays null until the first showTaskDetail and is checked before
     * choosing between lower and re-lower.
     */
    private TTaskDetailInfo detail;
    private DetailTaskPresenter detailTaskPresenter;
    private TaskOpesPresenter taskOpesPresenter;
    private UploadTaskFilePresenter uploadTaskFilePresenter;
    private TaskUnitAdapter unitAdapter;
    private TaskAttachAdapter attachAdapter;
    // 选中文件的名称，以及它是否图片：上传后反馈时用
    private String pickedName;
    /**
     * Both values are written in onActivityResult before the upload starts and are read when the
     * upload result arrives in showQWAttachInfos.
     */
    private boolean pickedPicture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rw_leader_detail);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("任务详情");
        id = getIntent().getStringExtra("id");
        // The unit cache is initialised before its entities are handed to the adapter below.
        TaskUnitCache.initTaskUnit();
        unitAdapter = new TaskUnitAdapter(this);
        // Units show two per row; tapping one flips its isCheck flag, and the lower action later
        // sends every checked unit.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(unitAdapter);
        unitAdapter.loadData(TaskUnitCache.getTaskUnitEntities());
        unitAdapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                TaskUnitEntity unit = unitAdapter.getItem(position);
                unit.isCheck = !unit.isCheck;
                // Only the tapped item is redrawn after its flag flips.
                unitAdapter.notifyItemChanged(position);
            }

            @Override
            public void onViewLongClick(View view, int position) {

            }
        });
        // rv_attach has no bound field, so it is looked up directly; it shows this unit's own
        // feedback attachments.
        RecyclerView rvAttach = findViewById(R.id.rv_attach);
        rvAttach.setLayoutManager(new LinearLayoutManager(this));
        attachAdapter = new TaskAttachAdapter(this);
        rvAttach.setAdapter(attachAdapter);
    }

    @Override
    protected void initData() {
        // Each presenter is registered with addRxPresenter and gets its own TaskApi instance from
        // ApiFactory.
        addRxPresenter(detailTaskPresenter = new DetailTaskPresenter(this, ApiFactory.createApi(TaskApi.class)));
        addRxPresenter(taskOpesPresenter = new TaskOpesPresenter(this, ApiFactory.createApi(TaskApi.class)));
        addRxPresenter(uploadTaskFilePresenter = new UploadTaskFilePresenter(this, ApiFactory.createApi(TaskApi.class)));
        // The detail request fires only after all three presenters exist, because its result and
        // the later clicks use them.
        detailTaskPresenter.detailTask(ApiFactory.addTaskProtocolParams(idParams()));
    }

    private HashMap<String, Object> idParams() {
        // A fresh map on each call, so extra keys added for one request never carry over into
        // another.
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("id", id);
        return maps;
    }

    /**
     * 任务系统的文件编号（可用逗号分隔多个）对应的访问地址
     */
    static List<String> urls(String... fileIds) {
        // Null and empty arguments are skipped. Each comma-separated id becomes the resource host
        // plus FILE_KEY plus the id. For example, "a,b" and null give two URLs, one ending in a
        // and one in b.
        List<String> urls = new ArrayList<>();
        for (String ids : fileIds) {
            if (ids != null && !ids.isEmpty()) {
                for (String fileId : ids.split(",")) {
                    urls.add(HostConfig.getResource() + Constant.FILE_KEY + fileId);
                }
            }
        }
        return urls;
    }

    private static String date(DateInfo date) {
        // A missing date shows as empty text instead of being formatted.
        return date == null ? "" : DateUtil.LongToDate(date.time);
    }

    @Override
    public void showTaskDetail(TTaskDetailInfo info) {
        // Stored for the lower or re-lower choice and for the download URL.
        detail = info;
        TTaskDetailInfo.TaskIdBean task = info.taskId;
        tvTaskTitle.setText(task.taskName);
        tvTaskDate.setText(date(task.createdDate));
        tvRwName.setText(info.requestUnitName);
        tvRwContent.setText(task.taskContent);
        tvJjcd.setText(task.taskUrgency);
        tvStartTime.setText(date(task.taskStartTime));
        tvStopTime.setText(date(task.taskOverTime));
        tvCreateDw.setText(task.createdUnitName);
        // The task file row shows only when the task has a non-empty file URL.
        llTaskFile.setVisibility(task.taskFileUrl == null || task.taskFileUrl.isEmpty() ? View.GONE : View.VISIBLE);
        tvRwFj.setText(task.taskFileName);
        // The receive button shows only when isOperate is exactly "1"; null or any other value
        // hides it.
        tvRwJs.setVisibility("1".equals(info.isOperate) ? View.VISIBLE : View.GONE);
        // 本单位反馈的图片和文件
        attachAdapter.loadData(urls(info.photoid, info.fileId));
    }

    @OnClick({R.id.tv_rw_js, R.id.tv_rw_xf, R.id.tv_rw_fk, R.id.tv_jssj, R.id.tv_download, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_rw_js:
                // Receiving needs only the task id.
                taskOpesPresenter.receiveTask(ApiFactory.addTaskProtocolParams(idParams()));
                break;
            case R.id.tv_rw_xf:
                // Joins the names of checked units with commas and no leading comma. Checking A
                // and C out of A, B, C gives "A,C"; checking none gives an empty string.
                StringBuilder units = new StringBuilder();
                for (TaskUnitEntity unit : unitAdapter.getData()) {
                    if (unit.isCheck) {
                        units.append(units.length() == 0 ? "" : ",").append(unit.name);
                    }
                }
                HashMap<String, Object> maps = idParams();
                maps.put("requestUnits", units.toString());
                // The plan text is trimmed; the end time is sent exactly as shown in tvJssj, which
                // the date picker fills.
                maps.put("taskPlan", tvRwJh.getText().toString().trim());
                maps.put("taskOverTime", tvJssj.getText().toString());
                // 已有下层子级的任务重新下发
                if (detail != null && detail.hasChild) {
                    taskOpesPresenter.reLowerTask(ApiFactory.addTaskProtocolParams(maps));
                } else {
                    // Also taken when the detail has not loaded yet, since a null detail counts as
                    // having no children.
                    taskOpesPresenter.lowerTask(ApiFactory.addTaskProtocolParams(maps));
                }
                break;
            case R.id.tv_rw_fk:
                // Any MIME type may be picked; the result comes back in onActivityResult under
                // SELECT_IMAGE.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, Constant.IMAGE_REQUEST_CODE.SELECT_IMAGE);
                break;
            case R.id.tv_jssj:
                // The chosen date is written into tvJssj, which the lower action reads.
                DateChooseUtils.chooseDate(this, tvJssj);
                break;
            case R.id.tv_download:
                // Opens the task file URL in whichever app handles a view intent for it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(detail.taskId.taskFileUrl)));
                break;
        }
    }

    /**
     * 选中的图片或文件先复制到缓存目录，再上传
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled picks and results without a URI.
        if (requestCode != Constant.IMAGE_REQUEST_CODE.SELECT_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // The last path segment serves as the cache file name and later as the reported photo or
        // file name.
        pickedName = uri.getLastPathSegment();
        String type = URLConnection.guessContentTypeFromName(pickedName);
        // The name's extension decides between photoId and fileId. "x.jpg" guesses image/jpeg and
        // counts as a picture; an unknown extension gives null and counts as a file.
        pickedPicture = type != null && type.startsWith("image/");
        File file = new File(getCacheDir(), pickedName);
        // Try-with-resources closes both streams even when the copy fails.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read reports no more bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // Any failure to open or copy reports an error and skips the upload.
            showError("文件读取失败");
            return;
        }
        // The upload result arrives in showQWAttachInfos, which sends the feedback.
        uploadTaskFilePresenter.uploadFile(file.getPath(), new HashMap<>());
    }

    @Override
    public void showQWAttachInfos(TAttachInfo attachInfo) {
        HashMap<String, Object> maps = idParams();
        // The feedback content comes from the same plan text box used when lowering the task.
        maps.put("finishContent", tvRwJh.getText().toString().trim());
        // Picture uploads are reported as photoId and photoName, anything else as fileId and
        // fileName.
        maps.put(pickedPicture ? "photoId" : "fileId", attachInfo.fileId);
        maps.put(pickedPicture ? "photoName" : "fileName", pickedName);
        taskOpesPresenter.feedbackTask(ApiFactory.addTaskProtocolParams(maps));
    }

    private void operated(String result) {
        // Shared success path: show the message, post a TaskEvent for subscribers, then reload
        // this detail so the buttons and attachments match the new state.
        Toasts.showShort(this, result);
        EventBus.getDefault().post(new TaskEvent());
        detailTaskPresenter.detailTask(ApiFactory.addTaskProtocolParams(idParams()));
    }

    @Override
    public void showReceiveTaskResult(TResponseInfo responseInfo) {
        operated("任务已接收");
    }

    @Override
    public void showLowerTaskResult(TResponseInfo responseInfo) {
        operated("任务已下发");
    }

    @Override
    public void showReLowerTaskResult(TResponseInfo responseInfo) {
        operated("任务已重新下发");
    }

    @Override
    public void showFeedBackTaskResult(TResponseInfo responseInfo) {
        operated("任务已反馈");
    }
}
