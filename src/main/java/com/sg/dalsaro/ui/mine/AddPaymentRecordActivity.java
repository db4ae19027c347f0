/*
 * Lets the user submit a party-dues payment record made of a month, a required remark and up to
 * three photos, then closes on success. Photos are picked or previewed in other activities, and
 * their results replace mList, which feeds the three-column grid. On submit, month and remark go
 * into the shared maps, and the request is sent at once if there are no photos. Otherwise the
 * photos take a fixed chain: compress, then showCompressorImages uploads them, then showImageInfos
 * joins the returned keys into "imgUrl" and sends the request. showPartyDuesResult handles the
 * server reply.
 */
package com.sg.dalsaro.ui.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velroro.BaseActivity;
import com.velroro.image.Compressor;
import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.ui.widget.PickerViewDialog;
import com.velroro.utils.DateUtil;
import com.velroro.utils.JumpUtil;
import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.bigkoo.pickerview.TimePickerView;
import com.bradazo.PhotoPickerActivity;
import com.bradazo.PhotoPreviewActivity;
import com.bradazo.SelectModel;
import com.bradazo.intent.PhotoPickerIntent;
import com.sg.dalsaro.R;
import com.sg.dalsaro.contract.FilesOperationContract;
import com.sg.dalsaro.contract.ImageCompressContract;
import com.sg.dalsaro.contract.PartyPaymentContract;
import com.sg.dalsaro.data.CommonApi;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.MineApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.info.CanPayInfo;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.PayRecordInfo;
import com.sg.dalsaro.data.info.ResponseInfo;
import com.sg.dalsaro.presenter.FilesOperationPresenter;
import com.sg.dalsaro.presenter.ImageCompressPresenter;
import com.sg.dalsaro.presenter.PartyPaymentPresenter;
import com.sg.dalsaro.ui.common.ImageGrideAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 介绍:党费缴纳记录
 */

@Route(path = "/mine/addpaymentrecord")
public class AddPaymentRecordActivity extends BaseActivity implements FilesOperationContract.View, ImageCompressContract.View, PartyPaymentContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_title)
    TextView etTitle;
    @BindView(R.id.rv_imags)
    RecyclerView rvImags;
    @BindView(R.id.et_remark)
    EditText etRemark;

    /**
     * Upload keys from the most recent image upload, kept only to be joined into "imgUrl".
     */
    List<String> keys;
    /**
     * Local paths of the selected images, in grid order; it is passed to the picker and preview,
     * compressed on submit, and replaced wholesale by their results.
     */
    private ArrayList<String> mList = new ArrayList<>();
    FilesOperationPresenter filesOperationPresenter;
    ImageCompressPresenter imageCompressPresenter;
    ImageGrideAdapter imageGrideAdapter;
    PartyPaymentPresenter partyPaymentPresenter;

    /**
     * Request parameters built up across the submit chain ("month", "remark", and "imgUrl" when
     * images were uploaded); the same map is reused for every submit attempt.
     */
    private Map<String, Object> maps = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_payment_record);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("党费缴纳");

        // Three columns with a maximum of three images means the grid fits on a single row.
        rvImags.setLayoutManager(new GridLayoutManager(this, 3));
        rvImags.setAdapter(imageGrideAdapter = new ImageGrideAdapter(this));
        imageGrideAdapter.setMax(3);
        imageGrideAdapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                // When fewer than three images are chosen, the adapter shows an extra add tile as
                // its last item; tapping it asks for permission and opens the picker instead of
                // previewing.
                if (position == imageGrideAdapter.getItemCount() - 1 && imageGrideAdapter.canAddImg) {
                    requestPermission();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putStringArrayList(PhotoPreviewActivity.EXTRA_PHOTOS, mList);
                bundle.putInt(PhotoPreviewActivity.EXTRA_CURRENT_ITEM, position);
                // Request code 99 is matched in onActivityResult to take back the list as the
                // preview left it.
                JumpUtil.startForResult(AddPaymentRecordActivity.this, PhotoPreviewActivity.class, 99, bundle);
            }

            @Override
            public void onViewLongClick(View view, int position) {

            }
        });
        // The delete callback drops the path from mList and reloads the grid, so the add tile can
        // come back.
        imageGrideAdapter.setDelListener(position -> {
            mList.remove(position);
            imageGrideAdapter.loadData(mList);
        });
    }

    @Override
    protected void initData() {
        addRxPresenter(filesOperationPresenter = new FilesOperationPresenter(this, ApiFactory.createApi(CommonApi.class)));
        addRxPresenter(imageCompressPresenter = new ImageCompressPresenter(this, new Compressor(this)));
        addRxPresenter(partyPaymentPresenter = new PartyPaymentPresenter(this, ApiFactory.createApi(MineApi.class)));

        // The month defaults to the current month as "yyyy-MM" and is sent as "month" unless the
        // user picks another.
        etTitle.setText(DateUtil.dateToStr("yyyy-MM", new Date()));
    }

    @OnClick({R.id.iv_back, R.id.et_title, R.id.ll_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_submit:
                String remark = etRemark.getText().toString().trim();
                // The remark is required; a blank or whitespace-only entry stops the submit before
                // anything is sent.
                if (TextUtils.isEmpty(remark)) {
                    showError("请输入缴费信息");
                    return;
                }
                maps.put("month", etTitle.getText().toString().trim());
                // Putting both keys on each attempt means a retry overwrites the earlier values in
                // the reused map.
                maps.put("remark", etRemark.getText().toString().trim());
                // Without images the record is submitted at once; with images they are compressed
                // and uploaded first, and showImageInfos submits it with their keys in "imgUrl".
                if (mList.isEmpty()) {
                    partyPaymentPresenter.addPartyDues(ApiFactory.addProtocolParams(maps));
                } else {
                    imageCompressPresenter.compressorImages(mList);
                }
                break;
            case R.id.et_title:
                //缴费月份
                PickerViewDialog.pickTimeOfTMDate(this, Calendar.getInstance(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // A true result from compareDate against now rejects the pick with an
                        // error and keeps the month already shown.
                        if (DateUtil.compareDate(date, new Date())) {
                            showError("月份不能晚于当前时间");
                            return;
                        }
                        String mDate = DateUtil.LongToYMDate(date.getTime());
                        // The label text is what gets read back into "month" on submit.
                        etTitle.setText(mDate);
                    }
                }, R.color.theme_red_color, R.color.theme_grey_color, R.color.theme_black_color);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or preview leaves mList and the grid as they were.
        if (resultCode == RESULT_OK) {
            // SELECT_IMAGE is the photo picker, which returns the full selection, seeded with
            // mList. 99 is the preview, which returns the list after any removals. Both replace
            // mList.
            if (requestCode == Constant.IMAGE_REQUEST_CODE.SELECT_IMAGE) {
                mList = data
                        .getStringArrayListExtra(PhotoPickerActivity.EXTRA_RESULT);
                imageGrideAdapter.loadData(mList);
            } else if (requestCode == 99) {
                mList = data
                        .getStringArrayListExtra(PhotoPreviewActivity.EXTRA_RESULT);
                imageGrideAdapter.loadData(mList);
            }
        }
    }

    @Override
    public void showImageInfos(List<String> data) {
        // Ends the upload progress shown in showCompressorImages before the record request goes
        // out.
        hideProgress();
        keys = data;
        // When the upload returns null keys, "imgUrl" is not touched and the record is still
        // submitted.
        if (keys != null) {
            StringBuilder sb = new StringBuilder();
            for (String key : keys) {
                sb.append(key + ",");
            }
            // Removes the trailing comma: keys ["a", "b"] build "a,b," and become "a,b"; an empty
            // key list leaves "" as "imgUrl".
            if (!sb.toString().isEmpty()) {
                sb = new StringBuilder(sb.substring(0, sb.length() - 1));
            }
            maps.put("imgUrl", sb.toString());
        }
        partyPaymentPresenter.addPartyDues(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void showCompressorImages(List<String> compressorPaths) {
        // Compression has finished at this point, and the progress stays visible until
        // showImageInfos receives the upload keys.
        showProgress("图片上传中");
        filesOperationPresenter.uploadFiles(compressorPaths);
    }


    private void requestPermission() {
        // The picker opens only after the permission in Constant.Permission.CAMERA_PERMISSION is
        // granted; a denial shows an error and nothing else happens.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, Constant.Permission.CAMERA_PERMISSION, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                PhotoPickerIntent intent = new PhotoPickerIntent(AddPaymentRecordActivity.this);
                intent.setSelectModel(SelectModel.MULTI);
                // The cap of three matches the grid's setMax(3), so the picker cannot return more
                // than the grid can show.
                intent.setMaxTotal(3);
                // Seeding the picker with the current selection lets its result replace mList
                // without losing earlier picks.
                intent.setSelectedPaths(mList);
                intent.setShowCarema(true);
                startActivityForResult(intent, Constant.IMAGE_REQUEST_CODE.SELECT_IMAGE);
            }

            @Override
            public void onDenied(String permission) {
                showError("请开启图片浏览权限");
            }
        });
    }

    /**
     * Required by PartyPaymentContract.View; this screen only submits, so list, check and audit
     * results are ignored.
     */
    @Override
    public void showPartyDues(PageInfo<PayRecordInfo> data) {

    }

    @Override
    public void showPartyDuesResult(ResponseInfo data) {
        // Response code "00004" does not finish the screen; it opens a dialog asking the user to
        // complete their personal position details first, with the form left intact.
        if (TextUtils.equals(data.code, "00004")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setIcon(R.mipmap.ic_launcher)
                    .setTitle("温馨提示")
                    .setMessage("上传缴费记录需要您先完善个人职务信息！")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ARouter.getInstance()
                                    .build("/mine/personinfo/")
                                    .navigation(AddPaymentRecordActivity.this, 144);
                            dialogInterface.dismiss();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            // On success the activity reports RESULT_OK to its caller and closes; on any other
            // reply the server message is shown and the form stays open for a retry.
            if (data.isSuccess()) {
                showError("上传成功");
                setResult(RESULT_OK);
                finish();
            } else {
                showError(data.msg);
            }
        }
    }

    /**
     * Unused PartyPaymentContract.View callback.
     */
    @Override
    public void showcheckPartyDuesResult(CanPayInfo data) {

    }

    /**
     * Unused PartyPaymentContract.View callback.
     */
    @Override
    public void showAuditPartyDuesResult(ResponseInfo data) {

    }
}
