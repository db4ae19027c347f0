/*
 * Shows one exam question from the ExamInfo in the arguments, in one of two modes chosen by
 * isEdit. In answering mode the options are clickable. Each tap updates the options' checked flags
 * and posts a StudyPartyExamAnswerEvent with the question id and the chosen option ids joined by
 * commas. In review mode initData asks PartyExamGetQueDetailPresenter for the question detail.
 * showPartyExamGetQueDetailResult then checks the user's own options and fills the answer text.
 * initData reads examInfo and isEdit, which initUI loads from the arguments, so initUI has to run
 * first.
 */
package com.sg.dalsaro.ui.home.xxdk;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.velroro.BaseFragment;
import com.velroro.ui.BaseRecyclerAdapter;
import com.sg.dalsaro.R;
import com.sg.dalsaro.adapter.ExamAnswerAdapter;
import com.sg.dalsaro.contract.PartyExamGetQueDetailContract;
import com.sg.dalsaro.data.StudyApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.evenbus.StudyPartyExamAnswerEvent;
import com.sg.dalsaro.data.info.ExamInfo;
import com.sg.dalsaro.data.info.ExamSelectInfo;
import com.sg.dalsaro.presenter.PartyExamGetQueDetailPresenter;
import com.sg.dalsaro.utils.StrIsEmtyUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.HashMap;

/**
 * 试卷的一道题：题型、题目和选项。答题时点选项，把本题答案告诉答题页面；
 * 查看答案时选项不能改，显示本人答案、正确答案和解析
 */
public class StudyPartyExamFragment extends BaseFragment implements PartyExamGetQueDetailContract.View,
        BaseRecyclerAdapter.OnItemViewClickListener {

    @BindView(R.id.tv_examType)
    TextView tvExamType;
    @BindView(R.id.tv_examDes)
    TextView tvExamDes;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_answer_descri)
    TextView tvAnswerDescri;

    private ExamInfo examInfo;
    /**
     * True while answering. It is also handed to ExamAnswerAdapter, and when false it turns clicks
     * off and enables the detail request.
     */
    private boolean isEdit;
    private ExamAnswerAdapter adapter;

    /**
     * Packs the question and the mode into arguments so initUI can read them back, so the keys
     * here must match those read in initUI.
     */
    public static StudyPartyExamFragment newInstance(ExamInfo examInfo, boolean isEdit) {
        StudyPartyExamFragment fragment = new StudyPartyExamFragment();
        Bundle args = new Bundle();
        args.putParcelable("examInfo", examInfo);
        args.putBoolean("isEdit", isEdit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_study_party_exam, container, false);
    }

    @Override
    protected void initUI() {
        examInfo = getArguments().getParcelable("examInfo");
        isEdit = getArguments().getBoolean("isEdit");
        // The heading joins the number and the type name, e.g. queNo 3 with type name T shows
        // "3、T".
        tvExamType.setText(examInfo.queNo + "、" + examInfo.questionTypeName);
        tvExamDes.setText(examInfo.questionDesc);
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ExamAnswerAdapter(getContext(), isEdit);
        adapter.setOnItemViewClickListener(this);
        rvData.setAdapter(adapter);
        // The option objects become the adapter's data, so later changes to their isChecked flags
        // are what the list redraws.
        adapter.loadData(examInfo.selectList);
    }

    @Override
    protected void initData() {
        // Only review mode fetches details. The request sends examId and the question id, and the
        // reply arrives in showPartyExamGetQueDetailResult.
        if (!isEdit) {
            PartyExamGetQueDetailPresenter presenter = new PartyExamGetQueDetailPresenter(this, ApiFactory.createApi(StudyApi.class));
            addRxPresenter(presenter);
            HashMap<String, Object> maps = new HashMap<>();
            maps.put("examId", examInfo.examId);
            maps.put("id", examInfo.id);
            presenter.partyExamGetQueDetail(ApiFactory.addProtocolParams(maps));
        }
    }

    /**
     * 单选题选中一项，多选题（questionType 2）切换一项；答案为选中项的id，按选项顺序以逗号连接
     */
    @Override
    public void onViewClick(View view, int position) {
        // In review mode the options stay fixed and no answer is posted.
        if (!isEdit) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ExamSelectInfo select = adapter.getItem(i);
            // Any type other than "2" acts as single choice: every option is rewritten so only the
            // clicked one stays checked. For type "2" only the clicked option flips and the others
            // keep their state.
            if (!"2".equals(examInfo.questionType)) {
                select.isChecked = i == position;
            } else if (i == position) {
                select.isChecked = !select.isChecked;
            }
        }
        // Redraws all rows because more than one option may have changed.
        adapter.notifyDataSetChanged();
        StringBuilder answer = new StringBuilder();
        // Builds the answer in list order, e.g. ids a, b, c with c and a checked give "a,c". With
        // nothing checked the answer is empty.
        for (ExamSelectInfo select : adapter.getData()) {
            if (select.isChecked) {
                answer.append(answer.length() == 0 ? "" : ",").append(select.id);
            }
        }
        // Posted on every click, so the receiver always gets the latest full answer for this
        // question id.
        EventBus.getDefault().post(new StudyPartyExamAnswerEvent(examInfo.id, answer.toString()));
    }

    @Override
    public void onViewLongClick(View view, int position) {

    }

    @Override
    public void showPartyExamGetQueDetailResult(ExamInfo info) {
        // The user's answer as a comma-separated id string, the same format onViewClick posts.
        String myAnswer = StrIsEmtyUtils.isEmpty(info.myAnswer);
        for (ExamSelectInfo select : adapter.getData()) {
            // An option is checked when its id is one of the comma-separated parts, e.g. "a,c"
            // checks a and c and clears b.
            select.isChecked = Arrays.asList(myAnswer.split(",")).contains(select.id);
        }
        adapter.notifyDataSetChanged();
        // An empty own answer shows 未作答 instead. The panel is made visible only here, after the
        // detail arrives.
        tvAnswerDescri.setText("我的答案：" + (TextUtils.isEmpty(myAnswer) ? "未作答" : myAnswer)
                + "\n正确答案：" + StrIsEmtyUtils.isEmpty(info.answer)
                + "\n解析：" + StrIsEmtyUtils.isEmpty(info.analysis));
        tvAnswerDescri.setVisibility(View.VISIBLE);
    }
}
