/*
 * Form for publishing a post with a title, a body, a visibility range and up to nine images. On
 * submit, submitData checks the fields and fills `maps`. With no images the post is sent at once.
 * Otherwise the images are compressed, and showCompressorImages uploads the compressed files. The
 * list delivered to showImageInfos is joined into "imgs" and the post is submitted. On success, a
 * DynamicRefreshEvent is posted and the screen closes. `mList` is the one image list shared by the
 * grid adapter, the photo picker and the preview screen.
 */
package com.sg.dalsaro.ui.home.dydt;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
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
import com.sg.dalsaro.data.evenbus.DynamicRefreshEvent;
import com.sg.dalsaro.data.info.ResponseInfo;
import com.sg.dalsaro.presenter.FilesOperationPresenter;
import com.sg.dalsaro.presenter.ImageCompressPresenter;
import com.sg.dalsaro.presenter.SubmitDynamicPresenter;
import com.sg.dalsaro.ui.common.ImageGrideAdapter;
import com.sg.dalsaro.utils.MaxTextLengthFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 党员动态发布
 */
public class DynamicReleaseActivity extends BaseActivity implements SubmitDynamicContract.View, FilesOperationContract.View, ImageCompressContract.View {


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

    SubmitDynamicPresenter submitDynamicPresenter;
    ImageGrideAdapter imageGrideAdapter;
    FilesOperationPresenter filesOperationPresenter;
    ImageCompressPresenter imageCompressPresenter;

    /**
     * Paths of the chosen images. Picker and preview results replace it wholesale, and deletes
     * edit it in place; the grid is reloaded from it after each change.
     */
    private ArrayList<String> mList = new ArrayList<>();
    /**
     * Last list delivered to showImageInfos, joined into the "imgs" parameter.
     */
    List<String> keys;

    HashMap<String, Object> maps = new HashMap<>();

    /**
     * Index of the chosen label in mChooseData, used only to preselect it when the dialog opens
     * again; -1 until the first pick.
     */
    private int range = -1;
    List<String> mChooseData;          //可见范围，下拉框数据源

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_release);
    }

    @Override
    protected void initUI() {

        tvTitle.setText("动态发布");

        //处理EditText输入字符数量的最大值
        etTitle.setFilters(new InputFilter[]{new MaxTextLengthFilter(this, 64)});
        etContent.setFilters(new InputFilter[]{new MaxTextLengthFilter(this, 2000)});

        mChooseData = new ArrayList<>();

        // Images are laid out three per row.
        rvImags.setLayoutManager(new GridLayoutManager(this, 3));
        rvImags.setAdapter(imageGrideAdapter = new ImageGrideAdapter(this));
        imageGrideAdapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                // When canAddImg is set, the last cell is the add button. For example, with 3
                // images there are 4 cells, and position 3 opens the picker. Any other position
                // opens the preview at that index under request code 99.
                if (position == imageGrideAdapter.getItemCount() - 1 && imageGrideAdapter.canAddImg) {
                    requestPermission();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList(PhotoPreviewActivity.EXTRA_PHOTOS, mList);
                    bundle.putInt(PhotoPreviewActivity.EXTRA_CURRENT_ITEM, position);
                    JumpUtil.startForResult(DynamicReleaseActivity.this, PhotoPreviewActivity.class, 99, bundle);
                }

            }

            @Override
            public void onViewLongClick(View view, int position) {

            }
        });

        imageGrideAdapter.setDelListener(new ImageGrideAdapter.DelListener() {
            @Override
            public void delPic(int position) {
                // Removes by grid position. Image positions match mList indices because the add
                // cell, when present, comes last.
                mList.remove(position);
                imageGrideAdapter.loadData(mList);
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
                // Counter reads like "12/64字". Text longer than 64 is cut back with setText, which
                // fires this watcher again with 64 characters and updates the counter.
                if (editable.toString().length() <= 64) {
                    tvTitleCount.setText(editable.toString().length() + "/64字");
                }
                if (editable.toString().length() > 64) {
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
                // Same counter-and-trim rule as the title, with a limit of 2000 characters.
                if (editable.toString().length() <= 2000) {
                    tvContentCount.setText(editable.toString().length() + "/2000字");
                }
                if (editable.toString().length() > 2000) {
                    etContent.setText(editable.toString().substring(0, 2000));
                }
            }
        });

    }

    @Override
    protected void initData() {
        addRxPresenter(submitDynamicPresenter = new SubmitDynamicPresenter(this, ApiFactory.createApi(HomeApi.class)));
        addRxPresenter(filesOperationPresenter = new FilesOperationPresenter(this, ApiFactory.createApi(CommonApi.class)));
        addRxPresenter(imageCompressPresenter = new ImageCompressPresenter(this, new Compressor(this)));

        // Levels 1 offers two labels, and levels 2 and 3 offer three. Any other level leaves the
        // list empty, so the dialog has nothing to choose.
        if (LoginInfoCache.get().orgLevel == 1) {
            mChooseData.add("州级");
            mChooseData.add("支部");
        }else if (LoginInfoCache.get().orgLevel == 2) {
            mChooseData.add("州级");
            mChooseData.add("县级");
            mChooseData.add("支部");
        }else if (LoginInfoCache.get().orgLevel == 3) {
            mChooseData.add("州级");
            mChooseData.add("县级");
            mChooseData.add("支部");
        }

    }


    @OnClick({R.id.iv_back, R.id.ll_submit,R.id.tv_choose, 2131296534})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_choose:

                // The dialog opens on the picked label's index, none before the first pick. The
                // value actually sent comes from the label text in submitData.
                ItemsSelectDialog.showDialogItemsStrs(this, range, "党员可见范围", mChooseData, new ItemsSelectListener<String>() {
                    @Override
                    public void itemSelectBack(int which, String s) {
                        tvChoose.setText(s);
                        range = which;
                    }
                });

                break;
            case R.id.ll_submit:

                // submitData stops at the first missing field, showing a toast; the post is only
                // sent once every field has passed.
                if (!submitData()) {
                    break;
                }

                // Without images the post goes straight out. Otherwise compression starts the
                // compress, upload, submit chain, with a progress message shown.
                if (mList.isEmpty()) {
                    submitDynamicPresenter.submitDynamic(ApiFactory.addProtocolParams(maps));
                }else {
                    showProgress("图片处理中");
                    imageCompressPresenter.compressorImages(mList);
                }
                break;
        }
    }

    /**
     * 检查数据是否符合要求
     */
    private boolean submitData() {

        // Trimmed first, so a title made only of spaces counts as empty.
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

        // The range is read from the label shown on screen, not from `range`.
        String mTvChoose = tvChoose.getText().toString().trim();
        if (mTvChoose.isEmpty()) {
            Toasts.showShort(this, "请选择可见范围");
            return false;
        }


        // A label that matches none of the three adds nothing, leaving any earlier visibleRange
        // value in `maps`.
        if (TextUtils.equals("州级",mTvChoose)) {   //1州级 2县级 3支部
            maps.put("visibleRange", 1);
        }else if (TextUtils.equals("县级",mTvChoose)) {
            maps.put("visibleRange", 2);
        }else if (TextUtils.equals("支部",mTvChoose)) {
            maps.put("visibleRange", 3);
        }

        // Every submission sends an empty id and status "1".
        maps.put("id", "");
        maps.put("status", "1");

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request SELECT_IMAGE comes from the picker and 99 from the preview. Both replace mList
        // wholesale with the returned list.
        if (resultCode == RESULT_OK) {
            // 选择照片
            if (requestCode == Constant.IMAGE_REQUEST_CODE.SELECT_IMAGE) {
                // Both results replace mList with the returned list, so the picker's and preview's
                // selections become the new source of truth.
                mList = data.getStringArrayListExtra(PhotoPickerActivity.EXTRA_RESULT);
                imageGrideAdapter.loadData(mList);
            } else if (requestCode == 99) {
                mList = data.getStringArrayListExtra(PhotoPreviewActivity.EXTRA_RESULT);
                imageGrideAdapter.loadData(mList);
            }
        }
    }

    @Override
    public void showImageInfos(List<String> data) {
        // Closes the "图片上传中" progress started in showCompressorImages.
        hideProgress();
        this.keys = data;
        // If no list came back, "imgs" is left unset but the post is still submitted.
        if (keys != null) {
            StringBuilder sb = new StringBuilder();
            for (String url : keys) {
                sb.append(url + ",");
            }

            if (!(sb.toString()).isEmpty()) {
                // Drops the trailing comma. For example, keys [a, b] build "a,b," and become
                // "a,b". An empty list sends "" as imgs.
                sb = new StringBuilder(sb.substring(0, sb.length() - 1));    //去除最后的,
            }

            maps.put("imgs", sb.toString());
        }
        submitDynamicPresenter.submitDynamic(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void showSubmitDynamicResult(ResponseInfo data) {
        // The success message is shown through showError. The event lets other screens reload
        // their lists, then the form closes.
        showError("动态发布成功");
        EventBus.getDefault().post(new DynamicRefreshEvent());
        finish();
    }

    @Override
    public void showCompressorImages(List<String> compressorPaths) {
        // Compressed paths, not the originals, are uploaded; the progress label changes to match.
        showProgress("图片上传中");
        filesOperationPresenter.uploadFiles(compressorPaths);
    }

    private void requestPermission() {
        // The picker opens only once the permission is granted. It gets the current mList as
        // preselected paths, a limit of nine and a camera option, and its result replaces mList.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, Constant.Permission.CAMERA_PERMISSION
                , new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        PhotoPickerIntent intent = new PhotoPickerIntent(DynamicReleaseActivity.this);
                        intent.setSelectModel(SelectModel.MULTI);
                        intent.setMaxTotal(9);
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
}
