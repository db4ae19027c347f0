/*
 * Runs an online exam. It loads the questions for examId, shows one StudyPartyExamFragment per
 * question in a ViewPager, and keeps a per-exam answer list in StudyPartyExamCache that
 * StudyPartyExamAnswerEvent posts on the EventBus fill in. In edit mode, a countdown runs; either
 * its end or the submit button sends the cached answers with the time used, after which the result
 * screen opens and this one closes. The cache must be seeded by showExamQueList before events or
 * submit read it, and the shared maps carries examId from initData to submit.
 */
package com.sg.dalsaro.ui.home.xxdk;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velroro.BaseActivity;
import com.velroro.ui.BaseFragStatePagerAdapter;
import com.sg.dalsaro.R;
import com.sg.dalsaro.contract.ListExamQueContract;
import com.sg.dalsaro.contract.PartyExamSaveExamResultContract;
import com.sg.dalsaro.data.StudyApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.cache.StudyPartyExamCache;
import com.sg.dalsaro.data.evenbus.StudyPartyExamAnswerEvent;
import com.sg.dalsaro.data.info.ExamInfo;
import com.sg.dalsaro.data.info.ExamSelectInfo;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.ResponseInfo;
import com.sg.dalsaro.presenter.ListExamQuePresenter;
import com.sg.dalsaro.presenter.PartyExamSaveExamResultPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 在线考试答题页面：每题一页，从timeLimit分钟倒计时，交卷或时间到时提交答案并打开考试结果；
 * isEdit为false时查看答案，不能作答和交卷
 */
@Route(path = "/ui/home/xxdk/StudyPartyExamActivity")
public class StudyPartyExamActivity extends BaseActivity implements ListExamQueContract.View,
        PartyExamSaveExamResultContract.View {

    /**
     * Filled from intent extras by the ARouter injector. timeLimit is in minutes, and isEdit keeps
     * true when no extra is given.
     */
    @Autowired String examId;
    @Autowired String examName;
    @Autowired int timeLimit;
    @Autowired int queNum;
    @Autowired boolean isEdit = true;

    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_num) TextView tvNum;
    @BindView(R.id.tv_time) TextView tvTime;
    @BindView(R.id.vp_content) ViewPager vpContent;
    @BindView(R.id.tv_submit) TextView tvSubmit;

    /**
     * One fragment per question, in the order the list arrives; its size is the page count shown
     * in tvNum.
     */
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();
    private ListExamQuePresenter listExamQuePresenter;
    private PartyExamSaveExamResultPresenter partyExamSaveExamResultPresenter;
    private CountDownTimer timer;
    /**
     * The elapsedRealtime value when the countdown began, used to compute useTime. This clock is
     * not affected by changes to the wall clock.
     */
    private long startTime;
    /**
     * Request parameters shared by both calls: examId goes in once in initData and is sent again
     * together with answers and useTime on submit.
     */
    HashMap<String, Object> maps = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_party_exam);
        // Registered here and unregistered in onDestroy, so showAnswerEvent receives answers for
        // as long as the screen lives.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initUI() {
        tvTitle.setText(examName);
        vpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages are 0-based, so the first question shows as 1/N.
                tvNum.setText((position + 1) + "/" + fragmentList.size());
            }
        });
    }

    @Override
    protected void initData() {
        listExamQuePresenter = new ListExamQuePresenter(this, ApiFactory.createApi(StudyApi.class));
        addRxPresenter(listExamQuePresenter);
        partyExamSaveExamResultPresenter = new PartyExamSaveExamResultPresenter(this, ApiFactory.createApi(StudyApi.class));
        addRxPresenter(partyExamSaveExamResultPresenter);
        maps.put("examId", examId);
        // The parameter map is passed through addProtocolParams before sending.
        listExamQuePresenter.listExamQue(ApiFactory.addProtocolParams(maps));
    }

    /**
     * 每题一页；缓存里按试卷id记下每题的答案（id为题目id，text为答案）；答题时显示倒计时和交卷
     */
    @Override
    public void showExamQueList(PageInfo<ExamInfo> data) {
        // Each question starts with only its id, so a question left unanswered is submitted with a
        // null answer.
        List<ExamSelectInfo> answers = new ArrayList<>();
        for (ExamInfo examInfo : data.list) {
            fragmentList.add(StudyPartyExamFragment.newInstance(examInfo, isEdit));
            ExamSelectInfo answer = new ExamSelectInfo();
            answer.id = examInfo.id;
            answers.add(answer);
        }
        // Must run before any answer event arrives, since showAnswerEvent and submit look the list
        // up under examId.
        StudyPartyExamCache.newInstance().put(examId, answers);
        vpContent.setAdapter(new BaseFragStatePagerAdapter(getSupportFragmentManager(), fragmentList, null));
        // Keeping every page offscreen means each question fragment stays alive while the user
        // moves between pages.
        vpContent.setOffscreenPageLimit(fragmentList.size());
        tvNum.setText("1/" + fragmentList.size());
        if (isEdit) {
            tvTime.setVisibility(View.VISIBLE);
            tvSubmit.setVisibility(View.VISIBLE);
            startTime = SystemClock.elapsedRealtime();
            // Example: timeLimit 30 gives 30 × 60 × 1000 = 1,800,000 ms, with the last multiply
            // done in long; the countdown ticks once a second. A timeLimit of 0 ends at once and
            // triggers onFinish.
            timer = new CountDownTimer(timeLimit * 60 * 1000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Example: with 125,400 ms left, this gives 125 s, shown as 02:05.
                    long seconds = millisUntilFinished / 1000;
                    tvTime.setText(String.format("剩余 %02d:%02d", seconds / 60, seconds % 60));
                }

                @Override
                public void onFinish() {
                    tvTime.setText("剩余 00:00");
                    showError("考试时间到，自动交卷");
                    // When time runs out, whatever answers are cached are submitted, without
                    // waiting for the user.
                    submit();
                }
            }.start();
        }
    }

    /**
     * response is null when the request itself failed.
     */
    @Override
    public void listExamQueFail(ResponseInfo response) {
        // The dialog cannot be cancelled, and its only button closes the screen, because the exam
        // cannot run without questions. The message falls back to a fixed text when response is
        // null.
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage(response == null ? "试题获取失败" : response.msg)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                })
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAnswerEvent(StudyPartyExamAnswerEvent event) {
        for (ExamSelectInfo answer : StudyPartyExamCache.newInstance().get(examId)) {
            if (answer.id.equals(event.id)) {
                answer.text = event.answer;
            }
        }
    }

    /**
     * 交卷：answers为[{id, myAnswer}]，useTime为用时（秒）
     */
    private void submit() {
        // The countdown is stopped first, so onFinish cannot submit a second time after a manual
        // submit.
        timer.cancel();
        List<Map<String, Object>> answers = new ArrayList<>();
        for (ExamSelectInfo answer : StudyPartyExamCache.newInstance().get(examId)) {
            Map<String, Object> item = new HashMap<>();
            item.put("id", answer.id);
            item.put("myAnswer", answer.text);
            answers.add(item);
        }
        maps.put("answers", answers);
        // Integer division truncates: 95,600 ms used gives a useTime of 95.
        maps.put("useTime", (SystemClock.elapsedRealtime() - startTime) / 1000);
        showProgress("交卷中");
        partyExamSaveExamResultPresenter.partyExamSaveExam(ApiFactory.addProtocolParams(maps));
    }

    @Override
    public void showPartyExamSaveExamResult(ExamInfo examInfo) {
        // The result screen receives the exam's id, name, limit and question count as extras.
        // Finishing afterwards removes the exam from the back stack, so back does not return to a
        // submitted exam.
        ARouter.getInstance().build("/ui/home/xxdk/PartyExamResultActivity")
                .withString("examId", examId)
                .withString("examName", examName)
                .withInt("timeLimit", timeLimit)
                .withInt("queNum", queNum)
                .navigation();
        finish();
    }

    @OnClick({R.id.iv_back, R.id.tv_prev, R.id.tv_next, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_prev:
                // ViewPager clamps the index, so prev on the first page and next on the last page
                // leave the page unchanged.
                vpContent.setCurrentItem(vpContent.getCurrentItem() - 1);
                break;
            case R.id.tv_next:
                vpContent.setCurrentItem(vpContent.getCurrentItem() + 1);
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is only created when isEdit is true and the questions have loaded, so it may
        // still be null here.
        if (timer != null) {
            timer.cancel();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
