/*
 * Shows the current user's profile and lets the user change the avatar, phone, address, party
 * organisation and post. initData loads the profile and showUserInfoResult renders it. A tap
 * either opens another screen or starts an asynchronous chain, and the presenter callbacks of that
 * chain come back to this class. Each chain ends in update, which sends one change and records its
 * kind; showUpdateInfoResult then refreshes the cached login data and the screen. An event-bus
 * subscription that lasts as long as the activity reloads the profile whenever a refresh event is
 * posted.
 */
package com.sg.dalsaro.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.bradazo.PhotoPickerActivity;
import com.bradazo.SelectModel;
import com.bradazo.intent.PhotoPickerIntent;
import com.sg.dalsaro.R;
import com.sg.dalsaro.contract.DictInfoContract;
import com.sg.dalsaro.contract.FilesOperationContract;
import com.sg.dalsaro.contract.ImageCompressContract;
import com.sg.dalsaro.contract.UserInfoContract;
import com.sg.dalsaro.contract.UserUpdateInfoContract;
import com.sg.dalsaro.data.CommonApi;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.MineApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.cache.LoginInfoCache;
import com.sg.dalsaro.data.config.HostConfig;
import com.sg.dalsaro.data.evenbus.HeadImageRefreshEvent;
import com.sg.dalsaro.data.evenbus.RefreshpersionInfoEvent;
import com.sg.dalsaro.data.info.DictInfo;
import com.sg.dalsaro.data.info.DictListInfo;
import com.sg.dalsaro.data.info.LoginInfo;
import com.sg.dalsaro.data.info.PartyOrgInfo;
import com.sg.dalsaro.data.info.ResponseInfo;
import com.sg.dalsaro.data.info.UserInfo;
import com.sg.dalsaro.presenter.DictInfoPresenter;
import com.sg.dalsaro.presenter.FilesOperationPresenter;
import com.sg.dalsaro.presenter.ImageCompressPresenter;
import com.sg.dalsaro.presenter.UserInfoPresenter;
import com.sg.dalsaro.presenter.UserUpdateInfoPresenter;
import com.sg.dalsaro.utils.StrIsEmtyUtils;
import com.sg.dalsaro.widget.CircleImageView;
import com.velroro.BaseActivity;
import com.velroro.image.Compressor;
import com.velroro.image.ImageLoadUtil;
import com.velroro.ui.widget.PickerViewDialog;
import com.velroro.utils.DateUtil;
import com.velroro.utils.JumpUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人信息：头像、电话、所在地、党组织和职务可修改。Never sets RESULT_OK: the dues screen opens it
 * with request code 144, which it also reads as the photo picker's.
 */
@Route(path = "/mine/personinfo/")
public class PersonInfoActivity extends BaseActivity implements UserInfoContract.View, UserUpdateInfoContract.View,
        DictInfoContract.View, ImageCompressContract.View, FilesOperationContract.View {

    // 修改类型：1 头像，2 职务，3 党组织（7 电话、8 所在地由各自的页面提交）
    private static final int TYPE_HEAD = 1;
    /**
     * These values are also sent to the server in the request's type field.
     */
    private static final int TYPE_POST = 2;
    private static final int TYPE_PARTY = 3;
    /**
     * Request code for the party picker; onActivityResult compares the incoming code with it to
     * route the chosen organisation.
     */
    private static final int REQUEST_PARTY = 0x00000070;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_party)
    TextView tvParty;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_join_time)
    TextView tvJoinTime;

    /**
     * The presenters are only created in initData and are null before it runs.
     */
    UserInfoPresenter userInfoPresenter;
    UserUpdateInfoPresenter userUpdateInfoPresenter;
    DictInfoPresenter dictInfoPresenter;
    ImageCompressPresenter imageCompressPresenter;
    FilesOperationPresenter filesOperationPresenter;
    /**
     * Starts as an empty object, not null, so a tap on the phone or party row before the profile
     * has loaded reads empty fields instead of throwing.
     */
    private UserInfo userInfo = new UserInfo();
    /**
     * Set by update before the request goes out and read by showUpdateInfoResult; because it is a
     * single field, it only remembers the most recent request.
     */
    private int updateType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        // Registered here and unregistered in onDestroy, so refreshEvent is only delivered while
        // the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initUI() {
        tvTitle.setText("个人信息");
    }

    @Override
    protected void initData() {
        // Each presenter gets this activity as its view, so their results come back through the
        // show callbacks below.
        addRxPresenter(userInfoPresenter = new UserInfoPresenter(this, ApiFactory.createApi(MineApi.class)));
        addRxPresenter(userUpdateInfoPresenter = new UserUpdateInfoPresenter(this, ApiFactory.createApi(MineApi.class)));
        addRxPresenter(dictInfoPresenter = new DictInfoPresenter(this, ApiFactory.createApi(CommonApi.class)));
        addRxPresenter(imageCompressPresenter = new ImageCompressPresenter(this, new Compressor(this)));
        addRxPresenter(filesOperationPresenter = new FilesOperationPresenter(this, ApiFactory.createApi(CommonApi.class)));
        // The profile request carries only the common protocol parameters, and its result arrives
        // in showUserInfoResult.
        userInfoPresenter.getUserInfo(ApiFactory.addProtocolParams(new HashMap<>()));
    }

    @Override
    public void showUserInfoResult(UserInfo data) {
        // Kept so that the phone and party rows can pass the current values on to the next screen.
        userInfo = data;
        // The avatar URL is the resource host, then the file key, then the stored image path; the
        // default avatar is passed for both of the loader's fallback images.
        ImageLoadUtil.displayNetImage(this, HostConfig.getResource() + Constant.FILE_KEY + data.headImg, civHead, R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar);
        tvName.setText(StrIsEmtyUtils.isEmpty(data.name));
        tvSex.setText(StrIsEmtyUtils.isEmpty(data.sexName));
        tvPhone.setText(StrIsEmtyUtils.isEmpty(data.phone));
        // Address and street are joined with no separator between them.
        tvAddress.setText(StrIsEmtyUtils.isEmpty(data.address) + StrIsEmtyUtils.isEmpty(data.street));
        tvParty.setText(StrIsEmtyUtils.isEmpty(data.partyName));
        tvPost.setText(StrIsEmtyUtils.isEmpty(data.partyPostName));
        tvEducation.setText(StrIsEmtyUtils.isEmpty(data.educationalName));
        // A join time of 0 is treated as unset and shown as blank, not formatted as a date.
        tvJoinTime.setText(data.joinPartyTime == 0 ? "" : DateUtil.LongToDate(data.joinPartyTime));
    }

    @OnClick({R.id.iv_back, R.id.rl_head, R.id.rl_phone, R.id.rl_address, R.id.rl_party, R.id.rl_post})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_head:
                requestPermission();
                break;
            case R.id.rl_phone:
                // Phone edits use the shared update screen, selected by type 7 and prefilled with
                // the current number.
                ARouter.getInstance().build("/mine/UpdateInfoActivity")
                        .withInt("type", 7)
                        .withString("typeName", "联系电话")
                        .withString("typeValue", userInfo.phone)
                        .navigation();
                break;
            case R.id.rl_address:
                JumpUtil.overlay(this, UpdataAddresActivity.class);
                break;
            case R.id.rl_party:
                // Started for a result with REQUEST_PARTY and given the current organisation id as
                // selectId; the chosen organisation comes back in onActivityResult.
                ARouter.getInstance().build("/mine/partyselect/")
                        .withString("selectId", userInfo.partyId)
                        .navigation(this, REQUEST_PARTY);
                break;
            case R.id.rl_post:
                // Post choices come from the server dictionary of type PARTY_POST;
                // showDictInfoResult opens the picker when they arrive.
                HashMap<String, Object> maps = new HashMap<>();
                maps.put("type", "PARTY_POST");
                dictInfoPresenter.getDictInfo(ApiFactory.addProtocolParams(maps));
                break;
        }
    }

    private void requestPermission() {
        // The photo picker opens only after the camera permission is granted; a denial just shows
        // a message.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, Constant.Permission.CAMERA_PERMISSION, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                PhotoPickerIntent intent = new PhotoPickerIntent(PersonInfoActivity.this);
                intent.setSelectModel(SelectModel.SINGLE);
                intent.setShowCarema(true);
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
        // Any result that is not OK, such as a cancelled picker, returns here before either branch
        // reads the data intent.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == Constant.IMAGE_REQUEST_CODE.SELECT_IMAGE) {
            // First step of the avatar chain: the picked paths are compressed,
            // showCompressorImages uploads them, and showImageInfos saves the uploaded name.
            showProgress("图片处理中");
            imageCompressPresenter.compressorImages(data.getStringArrayListExtra(PhotoPickerActivity.EXTRA_RESULT));
        } else if (requestCode == REQUEST_PARTY) {
            // The picker returns the whole organisation as a parcelable, but only its id is sent.
            PartyOrgInfo partyOrgInfo = data.getParcelableExtra("partyOrgInfo");
            HashMap<String, Object> maps = new HashMap<>();
            maps.put("partyId", partyOrgInfo.id);
            update(TYPE_PARTY, maps);
        }
    }

    @Override
    public void showCompressorImages(List<String> imageInfos) {
        showProgress("图片上传中");
        filesOperationPresenter.uploadFiles(imageInfos);
    }

    @Override
    public void showImageInfos(List<String> infos) {
        HashMap<String, Object> maps = new HashMap<>();
        // Only the first uploaded entry is used, which matches the picker's single selection.
        maps.put("headImg", infos.get(0));
        update(TYPE_HEAD, maps);
    }

    @Override
    public void showDictInfoResult(DictListInfo dictListInfo) {
        List<DictInfo> posts = dictListInfo.list;
        // options1 is the index of the chosen row in posts, so that entry's dictionary value is
        // what gets sent.
        PickerViewDialog.showOptionsPickerView(this, "职务", posts, null, null, R.color.theme_red_color,
                R.color.theme_grey_color, R.color.theme_black_color, 0, 0, 0, (options1, options2, options3, v) -> {
                    HashMap<String, Object> maps = new HashMap<>();
                    maps.put("partyPost", posts.get(options1).value);
                    update(TYPE_POST, maps);
                });
    }

    private void update(int type, HashMap<String, Object> maps) {
        // updateType must be set before the request, because the response callback reads it to
        // decide whether to post a refresh event.
        updateType = type;
        // The type is written into the caller's own map, so one map carries both the changed field
        // and its kind, for example headImg together with type 1.
        maps.put("type", type);
        userUpdateInfoPresenter.getUpdateInfo(ApiFactory.addProtocolParams(maps));
    }

    /**
     * The server answers with the updated user: the login cache takes its avatar, post and org
     * for the Mine tab, which reloads the avatar (1) or the post (2).
     */
    @Override
    public void showUpdateInfoResult(ResponseInfo responseInfo) {
        if (responseInfo == null) {
            return;
        }
        // The cast assumes that the response's result holds a UserInfo.
        UserInfo user = (UserInfo) responseInfo.result;
        // The cached login object is read, changed and written back, so anything that reads the
        // cache later sees the new avatar, post and organisation.
        LoginInfo loginInfo = LoginInfoCache.get();
        loginInfo.headImg = user.headImg;
        loginInfo.partyPostName = user.partyPostName;
        loginInfo.partyId = user.partyId;
        loginInfo.partyName = user.partyName;
        LoginInfoCache.put(loginInfo);
        if (updateType != TYPE_PARTY) {
            EventBus.getDefault().post(new HeadImageRefreshEvent(updateType));
        }
        showError("修改成功");
        // Re-renders the whole screen from the returned user, which also replaces userInfo.
        showUserInfoResult(user);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshpersionInfoEvent event) {
        userInfoPresenter.getUserInfo(ApiFactory.addProtocolParams(new HashMap<>()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
