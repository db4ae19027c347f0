/*
 * Edits an existing dynamic post passed in through the "entity" extra: the screen is filled with
 * its title, content, images and visible range, the user changes them, and the post is sent again.
 * On submit, images already on the server (full URLs built from the resource host plus
 * Constant.FILE_KEY) are cut back to their keys in sb, and local paths go to uploadList. New
 * images then pass through the compress presenter, showCompressorImages, the upload presenter and
 * showImageInfos, which adds the returned keys to sb and submits. maps gathers the request
 * parameters across submitData and these callbacks. showSubmitDynamicResult posts a refresh event
 * and closes the screen.
 */
package com.sg.dalsaro.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroro.BaseActivity;
import com.velroro.image.Compressor;
import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.ui.widget.ItemsSelectDialog;
import com.velroro.ui.widget.ItemsSelectListener;
import com.velroro.utils.JumpUtil;
import com.velroro.utils.Toasts;
import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.bradazo.PhotoPickerActivity;
import com.bradazo.PhotoPreviewActivity;
import com.bradazo.SelectModel;
import com.bradazo.intent.PhotoPickerIntent;
import com.sg.dalsaro.R;
import com.sg.dalsaro.contract.FilesOperationContract;
import com.sg.dalsaro.contract.ImageCompressContract;
import com.sg.dalsaro.contract.SubmitDynamicContract;
import com.sg.dalsaro.data.CommonApi;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.cache.LoginInfoCache;
import com.sg.dalsaro.data.config.HostConfig;
import com.sg.dalsaro.data.evenbus.DynamicRefreshEvent;
import com.sg.dalsaro.data.info.PartyDynamicInfo;
import com.sg.dalsaro.data.info.ResponseInfo;
import com.sg.dalsaro.presenter.FilesOperationPresenter;
import com.sg.dalsaro.presenter.ImageCompressPresenter;
import com.sg.dalsaro.presenter.SubmitDynamicPresenter;
import com.sg.dalsaro.ui.common.ImageEditAdapter;
import com.sg.dalsaro.utils.StrIsEmtyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DynamicModifyActivity extends BaseActivity implements SubmitDynamicContract.View, FilesOperationContract.View, ImageCompressContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.et_title)
    EditText etTitle;

    @BindView(R.id.tv_title_count)
    TextView tvTitleCount;

    @BindView(R.id.et_content)
    EditText etContent;

    @BindView(R.id.tv_content_count)
    TextView tvContentCount;

    @BindView(R.id.rv_imags)
    RecyclerView rvImags;

    @BindView(R.id.ll_sc_pic)
    LinearLayout llScPic;

    @BindView(R.id.tv_choose)
    TextView tvChoose;
    /**
     * Grid of images; when canAddImg is set, its last cell acts as the add button rather than an
     * image.
     */
    ImageEditAdapter editAdapter;

    FilesOperationPresenter filesOperationPresenter;
    SubmitDynamicPresenter submitDynamicPresenter;
    ImageCompressPresenter imageCompressPresenter;

    /**
     * The index in mChooseData of the label shown, on which the range dialog opens.
     */
    private int range;

    List<String> mChooseData;
    /**
     * Mixes full server URLs for images the post already had with local paths for newly picked
     * ones; the submit flow tells them apart by the URL prefix.
     */
    private ArrayList<String> mList = new ArrayList<>();
    /**
     * Local paths still to be compressed and uploaded, rebuilt from mList on each submit.
     */
    private ArrayList<String> uploadList = new ArrayList<>();
    PartyDynamicInfo partyDynamicInfo;

    /**
     * Request parameters; "id" is set once in initUI and the other keys are overwritten on each
     * submit attempt, so values from an earlier attempt stay until replaced.
     */
    HashMap<String, Object> maps = new HashMap<>();

    /**
     * Keys returned by the last upload, in the order the upload presenter gives them.
     */
    List<String> keys;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_modify);
    }

    @Override
    protected void initUI() {
        mChooseData = new ArrayList<>();

        // Three images per row.
        rvImags.setLayoutManager(new GridLayoutManager(this, 3));
        rvImags.setAdapter(editAdapter = new ImageEditAdapter(this));
        editAdapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                // The last cell opens the picker only while images can still be added; any other
                // tap previews mList from that position, and the preview's list comes back under
                // request code 99.
                if (position == editAdapter.getItemCount() - 1 && editAdapter.canAddImg) {
                    requestPermission();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList(PhotoPreviewActivity.EXTRA_PHOTOS, mList);
                    bundle.putInt(PhotoPreviewActivity.EXTRA_CURRENT_ITEM, position);
                    JumpUtil.startForResult(DynamicModifyActivity.this, PhotoPreviewActivity.class, 99, bundle);
                }
            }

            @Override
            public void onViewLongClick(View view, int position) {

            }
        });

        editAdapter.setDelListener(new ImageEditAdapter.DelListener() {
            @Override
            public void delPic(int i) {
                // Removes by adapter position, so the grid's image positions must match mList's
                // order.
                mList.remove(i);
                editAdapter.loadData(mList);
            }
        });

        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.toString().length();
                if (length <= 64) {
                    tvTitleCount.setText(editable.toString().length() + "/64字");
                }
                // Past 64 characters the text is reset to its first 64, so for example pasting 70
                // characters leaves 64, and the count label then shows 64/64.
                if (length > 64) {
                    // setText runs this watcher again with 64 characters, and that second pass is
                    // what updates the count label.
                    etTitle.setText(editable.toString().substring(0, 64));
                }
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.toString().length();
                if (length <= 2000) {
                    tvContentCount.setText(editable.toString().length() + "/2000字");
                }
                // Same trimming rule as the title: past 2000 characters the text is cut back to
                // 2000.
                if (length > 2000) {
                    etContent.setText(editable.toString().substring(0, 2000));
                }
            }
        });

        // Without this extra every field keeps its empty state and maps gets no "id".
        partyDynamicInfo = (PartyDynamicInfo) getIntent().getSerializableExtra("entity");

        tvTitle.setText("动态编辑");

        if (partyDynamicInfo != null) {
            etTitle.setText(partyDynamicInfo.title);
            etContent.setText(partyDynamicInfo.context);
            maps.put("id", partyDynamicInfo.id);

            if (partyDynamicInfo.imgUrls != null && !partyDynamicInfo.imgUrls.isEmpty()) {
                for (String url : partyDynamicInfo.imgUrls) {
                    // Existing images are stored as the same resource host plus FILE_KEY prefix
                    // that the submit code strips again, so both places must build the prefix
                    // identically.
                    mList.add(HostConfig.getResource() + Constant.FILE_KEY + StrIsEmtyUtils.isEmpty(url));
                }

                editAdapter.loadData(mList);
            }

            // Codes 1, 2 and 3 map to the three labels, and submitData maps them back; any other
            // code leaves tvChoose's text unchanged.
            if (partyDynamicInfo.visibleRange == 1) {
                tvChoose.setText("州级");
            } else if (partyDynamicInfo.visibleRange == 2) {
                tvChoose.setText("县级");
            } else if (partyDynamicInfo.visibleRange == 3) {
                tvChoose.setText("支部");
            }
        }

    }

    @Override
    protected void initData() {

        addRxPresenter(submitDynamicPresenter = new SubmitDynamicPresenter(this, ApiFactory.createApi(HomeApi.class)));
        addRxPresenter(filesOperationPresenter = new FilesOperationPresenter(this, ApiFactory.createApi(CommonApi.class)));
        addRxPresenter(imageCompressPresenter = new ImageCompressPresenter(this, new Compressor(this)));


        // Level 1 gets two choices, levels 2 and 3 get three, and any other level leaves the list
        // empty.
        if (LoginInfoCache.get().orgLevel == 1) {
            mChooseData.add("州级");
            mChooseData.add("支部");

        } else if (LoginInfoCache.get().orgLevel == 2) {
            mChooseData.add("州级");
            mChooseData.add("县级");
            mChooseData.add("支部");
        } else if (LoginInfoCache.get().orgLevel == 3) {
            mChooseData.add("州级");
            mChooseData.add("县级");
            mChooseData.add("支部");
        }

        // Needs tvChoose to already hold the entity's label; a label not in the list gives -1, for
        // example "县级" for a user of level 1.
        range = mChooseData.indexOf(tvChoose.getText().toString().trim());


    }


    @OnClick({R.id.iv_back, R.id.tv_choose, R.id.ll_sc_pic, R.id.ll_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_choose:
                // The dialog opens on the current index and, on a pick, stores both the label and
                // its index.
                ItemsSelectDialog.showDialogItemsStrs(DynamicModifyActivity.this, range, "党员可见范围", mChooseData, new ItemsSelectListener<String>() {
                    @Override
                    public void itemSelectBack(int which, String item) {

                        tvChoose.setText(item);
                        range = which;

                    }
                });
                break;

            case R.id.ll_submit:

                // submitData validates the fields and writes title, context, visibleRange and
                // status into maps, or shows a toast and stops.
                if (!submitData()) {
                    return;
                }

                // Both buffers are reset so that tapping submit again does not repeat keys or
                // uploads.
                uploadList.clear();


                sb.setLength(0);

                for (String url : mList) {
                    // Server images become keys followed by a comma: prefix+"a.jpg" and
                    // prefix+"b.jpg" leave sb as "a.jpg,b.jpg,".
                    if (url.contains(HostConfig.getResource() + Constant.FILE_KEY)) {

                        sb.append(url.replace(HostConfig.getResource() + Constant.FILE_KEY, "")).append(",");

                    } else {
                        uploadList.add(url);
                    }
                }

                // With no images at all, imgs is sent as an empty string.
                if (mList.isEmpty()){
                    maps.put("imgs","");
                    submitDynamicPresenter.submitDynamic(ApiFactory.addProtocolParams(maps));
                    return;
                }
                // With only server images, the trailing comma is dropped: "a.jpg,b.jpg," becomes
                // "a.jpg,b.jpg".
                if (!mList.isEmpty() && uploadList.isEmpty()) {

                    if (!sb.toString().isEmpty()) {
                        String result = sb.substring(0, sb.length() - 1);
                        sb = new StringBuilder(result);
                    }

                    maps.put("imgs", sb.toString());
                    submitDynamicPresenter.submitDynamic(ApiFactory.addProtocolParams(maps));
                    return;
                }


                // With new images to send, they are compressed and uploaded (showCompressorImages),
                // and the submit continues in showImageInfos once the upload returns keys.
                showProgress("图片上传中");
                // Here sb keeps its trailing comma, and showImageInfos appends the new keys after
                // it: "a.jpg," plus keys k1 and k2 becomes "a.jpg,k1,k2".
                imageCompressPresenter.compressorImages(uploadList);


                break;

        }
    }


    /**
     * Returns false at the first empty field. A label that matches none of the three leaves
     * visibleRange absent from maps, or at its value from an earlier attempt.
     */
    private boolean submitData() {

        String mEtTitle = etTitle.getText().toString().trim();
        if (mEtTitle.isEmpty()) {
            Toasts.showShort(this, "动态标题不能为空");
            return false;
        }
        maps.put("title", mEtTitle);

        String mEtContent = etContent.getText().toString().trim();
        if (mEtContent.isEmpty()) {
            Toasts.showShort(this, "动态内容不能为空");
            return false;
        }
        maps.put("context", mEtContent);


        String mTvChoose = tvChoose.getText().toString().trim();
        if (mTvChoose.isEmpty()) {
            Toasts.showShort(this, "请选择可见范围");
            return false;
        }

        if (TextUtils.equals("州级", mTvChoose)) {
            maps.put("visibleRange", 1);
        } else if (TextUtils.equals("县级", mTvChoose)) {
            maps.put("visibleRange", 2);
        } else if (TextUtils.equals("支部", mTvChoose)) {
            maps.put("visibleRange", 3);
        }


        maps.put("status", "1");

        return true;
    }


    private void requestPermission() {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, Constant.Permission.CAMERA_PERMISSION, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                PhotoPickerIntent intent = new PhotoPickerIntent(DynamicModifyActivity.this);
                intent.setSelectModel(SelectModel.MULTI);
                // Caps the total at nine images; with 4 already in mList, up to 5 more can be
                // picked.
                intent.setMaxTotal(9 - mList.size());
                intent.setShowCarema(true); // 是否显示拍照
                startActivityForResult(intent, Constant.IMAGE_REQUEST_CODE.SELECT_IMAGE);
            }

            @Override
            public void onDenied(String permission) {
                showError("请开启图片浏览权限");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Constant.IMAGE_REQUEST_CODE.SELECT_IMAGE) {
                // Picked paths are appended after the existing images.
                mList.addAll(data.getStringArrayListExtra(PhotoPickerActivity.EXTRA_RESULT));
                editAdapter.loadData(mList);

            } else if (requestCode == 99) {
                // The preview returns the whole list, which replaces mList rather than being
                // merged into it.
                mList = data.getStringArrayListExtra(PhotoPreviewActivity.EXTRA_RESULT);
                editAdapter.loadData(mList);

            }
        }
    }


    @Override
    public void showImageInfos(List<String> data) {
        hideProgress();
        keys = data;


        if (keys != null) {
            for (String key : keys) {
                sb.append(key + ",");
            }

            if (!sb.toString().isEmpty()) {
                String result = sb.substring(0, sb.length() - 1);
                sb = new StringBuilder(result);

            }
            maps.put("imgs", sb.toString());
        }
        submitDynamicPresenter.submitDynamic(ApiFactory.addProtocolParams(maps));

    }

    StringBuilder sb = new StringBuilder();

    @Override
    public void showCompressorImages(List<String> compressorPaths) {
        // Compressed paths go straight to upload, and its result comes back through
        // showImageInfos.
        showProgress("图片上传中");
        filesOperationPresenter.uploadFiles(compressorPaths);
    }

    @Override
    public void showSubmitDynamicResult(ResponseInfo data) {
        // MineDynamicFragment subscribes to this event and reloads its list.
        EventBus.getDefault().post(new DynamicRefreshEvent());
        showError("动态发布成功");
        finish();
    }

}
