/*
 * Shows one meeting, identified by the "id" extra, with the signed-in member's reply and sign-in
 * actions and five tabbed member lists. initData starts two requests, the detail and the sign-in
 * counts; their results fill the header and the two sign-in tab labels. The participant tab labels
 * change through ParticipantsRefreshEvent. Attend, leave and sign requests end in changed, which
 * notifies the meeting lists, reloads both requests and rebuilds the pages. Cancelling posts the
 * same notice and closes the screen. The activity stays registered on EventBus from onCreate to
 * onDestroy.
 */
package com.sg.dalsaro.ui.home.wdzb;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroro.BaseActivity;
import com.velroro.ui.BaseFragStatePagerAdapter;
import com.velroro.utils.DateUtil;
import com.sg.dalsaro.R;
import com.sg.dalsaro.adapter.MineBranchAdapter;
import com.sg.dalsaro.contract.MeetingGetDetailContract;
import com.sg.dalsaro.contract.MeetingIsAttendContract;
import com.sg.dalsaro.contract.MeetingSignContract;
import com.sg.dalsaro.contract.MeetingStatUserNumContract;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.cache.LoginInfoCache;
import com.sg.dalsaro.data.evenbus.MeetingFbRefreshEvent;
import com.sg.dalsaro.data.evenbus.ParticipantsRefreshEvent;
import com.sg.dalsaro.data.info.BranchInfo;
import com.sg.dalsaro.data.info.BranchNumInfo;
import com.sg.dalsaro.data.info.BranchSignInfo;
import com.sg.dalsaro.data.info.ResponseInfo;
import com.sg.dalsaro.presenter.MeetingGetDetailPresenter;
import com.sg.dalsaro.presenter.MeetingIsAttendPresenter;
import com.sg.dalsaro.presenter.MeetingSignPresenter;
import com.sg.dalsaro.presenter.MeetingStatUserNumPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能介绍:会议详情。会议信息和用户状态；会前回复参加或请假、签到时间内签到，发布会议的组织账号可取消会议；
 * 参会人员（参加、待定、请假）和签到人员（已签到、未签到）列表
 */
@Route(path = "/home/wdzb/meetDetail")
public class MeetDetailActivity extends BaseActivity implements MeetingGetDetailContract.View,
        MeetingStatUserNumContract.View, MeetingIsAttendContract.View, MeetingSignContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_theme)
    TextView tvTheme;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_sign_time)
    TextView tvSignTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_request)
    TextView tvRequest;
    @BindView(R.id.ll_action)
    LinearLayout llAction;
    @BindView(R.id.tv_attend)
    TextView tvAttend;
    @BindView(R.id.tv_leave)
    TextView tvLeave;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Meeting id from the intent. Every request map and every list page carries it.
     */
    private String id;
    /**
     * "" for a meeting that is not over; "end" (from 历史会议) offers no action.
     */
    private String meetStatus;
    /**
     * Each presenter is created in initData and registered with addRxPresenter. Results come back
     * through the matching show...Result callback.
     */
    private MeetingGetDetailPresenter meetingGetDetailPresenter;
    private MeetingStatUserNumPresenter meetingStatUserNumPresenter;
    private MeetingIsAttendPresenter meetingIsAttendPresenter;
    private MeetingSignPresenter meetingSignPresenter;
    /**
     * Tab labels in page order: the three participant lists (ParticipantsRefreshEvent type 1, 2, 3)
     * and the two sign-in lists (counts from statMeetingUser).
     */
    private List<String> titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any event can arrive, and paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_meet_detail);
    }

    @Override
    protected void initUI() {
        // Read before showLists below, which passes id to every page.
        id = getIntent().getStringExtra("id");
        meetStatus = getIntent().getStringExtra("meetStatus");
        tvTitle.setText("会议详情");
        // Hidden until the detail result decides which actions apply.
        llAction.setVisibility(View.GONE);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // All five lists load at once, so every tab label gets its count.
        vp.setOffscreenPageLimit(4);
        showLists();
    }

    @Override
    protected void initData() {
        addRxPresenter(meetingGetDetailPresenter = new MeetingGetDetailPresenter(this, ApiFactory.createApi(HomeApi.class)));
        addRxPresenter(meetingStatUserNumPresenter = new MeetingStatUserNumPresenter(this, ApiFactory.createApi(HomeApi.class)));
        addRxPresenter(meetingIsAttendPresenter = new MeetingIsAttendPresenter(this, ApiFactory.createApi(HomeApi.class)));
        addRxPresenter(meetingSignPresenter = new MeetingSignPresenter(this, ApiFactory.createApi(HomeApi.class)));
        // Uses the presenters created just above, so it must come last.
        loadMeeting();
    }

    /**
     * Builds a fresh map on each call, so the isAttend value added for one click never leaks into
     * a later request.
     */
    private HashMap<String, Object> idParams() {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("id", id);
        return maps;
    }

    private void loadMeeting() {
        // Two independent requests. The detail fills the header and the actions; the counts fill
        // tabs 3 and 4.
        meetingGetDetailPresenter.meetingGetDetail(ApiFactory.addProtocolParams(idParams()));
        meetingStatUserNumPresenter.meetingStatUserNum(ApiFactory.addProtocolParams(idParams()));
    }

    /**
     * New list pages, which load afresh and post their counts again.
     */
    private void showLists() {
        // Placeholder labels that are replaced as counts arrive. Positions 0 to 4 match the
        // fragment order below.
        titles = new ArrayList<>(Arrays.asList("0人参加", "0人待定", "0人请假", "0人已签到", "0人未签到"));
        List<Fragment> fragments = new ArrayList<>();
        // Each page gets the meeting id and a type number. The participant pages use 1, 2 and 3;
        // the sign-in pages start again at 1.
        fragments.add(JoinMemBerFragment.newInstance(id, 1));
        fragments.add(NoJoinMemBerFragment.newInstance(id, 2));
        fragments.add(LeaveMemBerFragment.newInstance(id, 3));
        fragments.add(AreadySinginFragment.newInstance(id, 1));
        fragments.add(NoSinginFragment.newInstance(id, 2));
        vp.setAdapter(new BaseFragStatePagerAdapter(getSupportFragmentManager(), fragments, titles));
        // Creates one tab per adapter page, labelled from titles.
        tabLayout.setupWithViewPager(vp);
    }

    private void setTabTitle(int position, String title) {
        // Updates both the stored label and the visible tab text, so position must be 0 to 4 to
        // match a page.
        titles.set(position, title);
        tabLayout.getTabAt(position).setText(title);
    }

    @Override
    public void showMeetingGetDetailResult(BranchInfo info) {
        tvTheme.setText(info.theme);
        tvStatus.setText("我的状态：" + MineBranchAdapter.statusName(info.status));
        tvType.setText("会议类型：" + info.typeName);
        tvDate.setText("会议日期：" + DateUtil.LongToDate(info.meetingDate));
        tvTime.setText("会议时间：" + DateUtil.LongToTime(info.startTime) + "-" + DateUtil.LongToTime(info.endTime));
        tvSignTime.setText("签到时间：" + DateUtil.LongToTime(info.signStartTime) + "-" + DateUtil.LongToTime(info.signEndTime));
        tvAddress.setText("会议地点：" + info.address);
        tvContent.setText("会议内容：" + info.context);
        tvRequest.setText("会议要求：" + info.request);
        // Members reply and sign in; the org account (userType 1) that published the meeting may cancel it.
        boolean organiser = LoginInfoCache.get().userType == 1;
        // A meetStatus of null or "" shows the actions; only "end" hides them.
        llAction.setVisibility("end".equals(meetStatus) ? View.GONE : View.VISIBLE);
        tvAttend.setVisibility(organiser ? View.GONE : View.VISIBLE);
        tvLeave.setVisibility(organiser ? View.GONE : View.VISIBLE);
        tvSign.setVisibility(organiser ? View.GONE : View.VISIBLE);
        // Cancel also needs the logged-in account id to equal the meeting's userId. Any other org
        // account therefore sees no action buttons.
        tvCancel.setVisibility(organiser && LoginInfoCache.get().id.equals(info.userId) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMeetingStatUserNumResult(BranchNumInfo num) {
        // type0 未开始+进行中+已签到, type1 已签到+签到失败, type2 已签到: every member who has not
        // signed in is counted once in type0 or type1.
        setTabTitle(3, num.type2 + "人已签到");
        // Example: type0 5, type1 3 and type2 2 give "2人已签到" and 5 + 3 - 4 = "4人未签到". Each
        // signed-in member is counted once in every one of the three numbers, so twice type2 is
        // removed.
        setTabTitle(4, (num.type0 + num.type1 - 2 * num.type2) + "人未签到");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onParticipantsRefresh(ParticipantsRefreshEvent event) {
        // Event types 1 to 3 map to tabs 0 to 2, and event.name becomes the whole label. For
        // example, type 2 relabels the 待定 tab.
        setTabTitle(event.type - 1, event.name);
    }

    @Override
    public void showMeetingIsAttendResult(ResponseInfo<BranchSignInfo> response) {
        changed(response.msg);
    }

    @Override
    public void showMeetingSignResult(ResponseInfo<BranchSignInfo> response) {
        changed(response.msg);
    }

    /**
     * After a reply or a sign-in: the meeting lists, this meeting and its lists load again.
     */
    private void changed(String msg) {
        // showError shows the server's message here, whether or not the request succeeded.
        showError(msg);
        EventBus.getDefault().post(new MeetingFbRefreshEvent());
        loadMeeting();
        // Replaces the pages and resets every label to 0. The new pages and the count request then
        // fill the labels in again.
        showLists();
    }

    @Override
    public void showMeetingCancelResult(ResponseInfo response) {
        showError(response.msg);
        // Lets meeting lists elsewhere reload without the cancelled meeting before this screen
        // closes.
        EventBus.getDefault().post(new MeetingFbRefreshEvent());
        finish();
    }

    @OnClick({R.id.iv_back, R.id.tv_attend, R.id.tv_leave, R.id.tv_sign, R.id.tv_cancel})
    public void onClick(View view) {
        // Built before the switch, so each request branch adds only its own keys on top of id.
        HashMap<String, Object> maps = idParams();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_attend:
                // isAttend 1 参加, 2 请假
                maps.put("isAttend", 1);
                meetingIsAttendPresenter.meetingIsAttend(ApiFactory.addProtocolParams(maps));
                break;
            case R.id.tv_leave:
                maps.put("isAttend", 2);
                meetingIsAttendPresenter.meetingIsAttend(ApiFactory.addProtocolParams(maps));
                break;
            case R.id.tv_sign:
                meetingSignPresenter.meetingSign(ApiFactory.addProtocolParams(maps));
                break;
            case R.id.tv_cancel:
                // Cancel goes through the detail presenter, and its result arrives in
                // showMeetingCancelResult.
                meetingGetDetailPresenter.meetingCancel(ApiFactory.addProtocolParams(maps));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the bus would keep holding the finished activity and delivering events to
        // it.
        EventBus.getDefault().unregister(this);
    }
}
