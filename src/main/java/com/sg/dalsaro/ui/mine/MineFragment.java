/*
 * Shows the signed-in user's profile page. In initData the avatar, name, area and position are
 * first filled from LoginInfoCache. They are filled again whenever UserInfoPresenter calls
 * showUserInfoResult, answering the request sent on every onResume. HeadImageRefreshEvent posts on
 * EventBus redraw only the avatar or only the position, and the fragment listens for them from
 * onCreateView until onDestroyView. Clicking a row opens another screen, either by an explicit
 * Intent or by an ARouter path.
 */
package com.sg.dalsaro.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroro.BaseFragment;
import com.velroro.image.ImageLoadUtil;
import com.jaeger.library.StatusBarUtil;
import com.sg.dalsaro.R;
import com.sg.dalsaro.contract.UserInfoContract;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.MineApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.cache.LoginInfoCache;
import com.sg.dalsaro.data.config.HostConfig;
import com.sg.dalsaro.data.evenbus.HeadImageRefreshEvent;
import com.sg.dalsaro.data.info.UserInfo;
import com.sg.dalsaro.presenter.UserInfoPresenter;
import com.sg.dalsaro.utils.StrIsEmtyUtils;
import com.sg.dalsaro.widget.CircleImageView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements UserInfoContract.View {

    public static String TAG = MineFragment.class.getName();
    @BindView(R.id.circle_head)
    CircleImageView circleHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_grxx)
    RelativeLayout rlGRXX;
    @BindView(R.id.rl_wdjf)
    RelativeLayout rlWDJF;

    /**
     * Created in initData, but onResume calls it directly, so initData must run before the first
     * resume or that call hits a null reference.
     */
    UserInfoPresenter userInfoPresenter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Paired with unregister in onDestroyView, because EventBus throws if the same subscriber
        // registers twice when the view is created again.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0, circleHead);
        // The profile is fetched again on every resume, so changes made on the screens opened from
        // here show when the user comes back. The request map starts empty and holds only what
        // ApiFactory.addProtocolParams adds.
        userInfoPresenter.getUserInfo(ApiFactory.addProtocolParams(new HashMap<>()));
    }

    @Override
    protected void initUI() {
        tvTitle.setText(R.string.mine_wd);
        // userType 1 hides the personal-info row, the points row and the position text. Any other
        // value shows all three.
        if(LoginInfoCache.get().userType==1)
        {
            rlGRXX.setVisibility(View.GONE);
            rlWDJF.setVisibility(View.GONE);
            tvPosition .setVisibility(View.GONE);
        }else{
            rlGRXX.setVisibility(View.VISIBLE);
            rlWDJF.setVisibility(View.VISIBLE);
            tvPosition .setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        addRxPresenter(userInfoPresenter = new UserInfoPresenter(this, ApiFactory.createApi(MineApi.class)));
        // The avatar URL is the resource host, then Constant.FILE_KEY, then headImg as returned by
        // StrIsEmtyUtils.isEmpty. The same default avatar resource is passed for both drawable
        // arguments.
        ImageLoadUtil.displayNetImage(mContext, HostConfig.getResource() + Constant.FILE_KEY + StrIsEmtyUtils.isEmpty(LoginInfoCache.get().headImg), circleHead, R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar);
        tvName.setText(StrIsEmtyUtils.isEmpty(LoginInfoCache.get().name));
        tvArea.setText(StrIsEmtyUtils.isEmpty(LoginInfoCache.get().partyName));
        tvPosition.setText(StrIsEmtyUtils.isEmpty(LoginInfoCache.get().partyPostName));
    }

    @OnClick({R.id.rl_grxx, R.id.rl_app, R.id.rl_wdzb, R.id.rl_wddt, R.id.rl_wdjf, R.id.rl_payment_records,R.id.rl_collect, R.id.rl_set})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_grxx://个人信息
                jump(PersonInfoActivity.class);
                break;
            case R.id.rl_app:
                ARouter.getInstance().build("/ui/shareqrcode").navigation();
                break;
            case R.id.rl_wdzb:
                jump(MineZbActivity.class);
                break;
            case R.id.rl_wddt://我的动态
                jump(MineDynamicStateActivity.class);
                break;
            case R.id.rl_wdjf://我的积分
                jump(MineIntegralActivity.class);
                break;
            case R.id.rl_payment_records://缴费记录
                ARouter.getInstance().build("/mine/paymentrecords").navigation();
                break;
            case R.id.rl_collect://收藏
                ARouter.getInstance().build("/mine/collect").navigation();
                break;
            case R.id.rl_set://个人设置
                jump(MineSetActivity.class);
                break;
        }
    }

    /**
     * Builds an explicit Intent from the fragment's context and adds no extras.
     */
    private void jump(Class<?> cls) {//页面跳转
        Intent intent = new Intent(getContext(), cls);
        startActivity(intent);
    }

    //type 1 刷新头像，type 2 刷新职务
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void headImageEvent(HeadImageRefreshEvent messageEvent) {
        // Any type other than 1 or 2 is ignored. Both branches read LoginInfoCache, so whoever
        // posts the event must update the cache first.
        if (messageEvent.type == 1) {
            ImageLoadUtil.displayNetImage(mContext, HostConfig.getResource() + Constant.FILE_KEY + StrIsEmtyUtils.isEmpty(LoginInfoCache.get().headImg), circleHead, R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar);
        } else if (messageEvent.type == 2) {
            tvPosition.setText(StrIsEmtyUtils.isEmpty(LoginInfoCache.get().partyPostName));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

    }


    @Override
    public void showUserInfoResult(UserInfo data) {
        // The avatar comes from the response's headImg. The three text fields still read
        // LoginInfoCache, so they change only if the cache already holds the new values.
        ImageLoadUtil.displayNetImage(mContext, HostConfig.getResource() + Constant.FILE_KEY + data.headImg, circleHead, R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar);
        tvName.setText(StrIsEmtyUtils.isEmpty(LoginInfoCache.get().name));
        tvArea.setText(StrIsEmtyUtils.isEmpty(LoginInfoCache.get().partyName));
        tvPosition.setText(StrIsEmtyUtils.isEmpty(LoginInfoCache.get().partyPostName));

    }
}
