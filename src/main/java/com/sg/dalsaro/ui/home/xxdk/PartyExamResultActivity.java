/*
 * Shows the score summary for one exam. On start it sends examId to the presenter, and the
 * presenter's callback fills the title, points, time used, ranking and an arc gauge whose center
 * is custom-drawn as the score with a 分 suffix. The view-answers button reopens the exam route
 * with the same four routed values and isEdit false.
 */
package com.sg.dalsaro.ui.home.xxdk;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velroro.BaseActivity;
import com.czp.library.ArcProgress;
import com.sg.dalsaro.R;
import com.sg.dalsaro.contract.PartyExamGetResultContract;
import com.sg.dalsaro.data.StudyApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.info.ExamResultInfo;
import com.sg.dalsaro.presenter.PartyExamGetResultPresenter;
import com.sg.dalsaro.utils.StrIsEmtyUtils;

import java.util.HashMap;

/**
 * 考试结果页面
 */
@Route(path = "/ui/home/xxdk/PartyExamResultActivity")
public class PartyExamResultActivity extends BaseActivity implements PartyExamGetResultContract.View{
  public static String TAG = PartyExamResultActivity.class.getName();

  /**
   * examId is the only value sent to the server; the other three are only passed on to the answers
   * view.
   */
  @Autowired String examId;
  @Autowired String examName;
  @Autowired int timeLimit;
  @Autowired int queNum;

  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.myProgress) ArcProgress myProgress;
  @BindView(R.id.tv_examTitle) TextView tvExamTitle;
  @BindView(R.id.tv_jf) TextView tvJf;
  @BindView(R.id.tv_time) TextView tvTime;
  @BindView(R.id.tv_ranking) TextView tvRanking;

  PartyExamGetResultPresenter  partyExamGetResultPresenter;
  HashMap<String, Object> maps = new HashMap<>();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_exam_result);
  }

  @Override protected void initUI() {
    tvTitle.setText("答题成绩");
    // The callback draws the centre text itself. It centres horizontally by subtracting half the
    // measured width, and vertically by shifting y by half of descent plus ascent; ascent is
    // negative, so for ascent -80 and descent 20 the baseline lands at y+30.
    myProgress.setOnCenterDraw(new ArcProgress.OnCenterDraw() {
      @Override
      public void draw(Canvas canvas, RectF rectF, float x, float y, float strokeWidth, int progress) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(35);
        paint.setTextSize(85);
        paint.setColor(getResources().getColor(R.color.theme_black_color));

        String text = String.valueOf(progress+"分");
        float textX = x - (paint.measureText(text)) / 2;
        float textY = y - (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(text, textX, textY, paint);
      }
    });
  }

  @Override protected void initData() {
    partyExamGetResultPresenter = new PartyExamGetResultPresenter(this,ApiFactory.createApi(StudyApi.class));
    addRxPresenter(partyExamGetResultPresenter);
    maps.put("examId",examId);
    partyExamGetResultPresenter.partyExamGetResult(ApiFactory.addProtocolParams(maps));
  }

  @OnClick({ R.id.iv_back, R.id.rtv_view_answers }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.rtv_view_answers:
        // Only this path sets isEdit to false; the exam list opens the same route without it.
        ARouter.getInstance().build("/ui/home/xxdk/StudyPartyExamActivity")
            .withString("examId",examId)
            .withString("examName",examName)
            .withInt("timeLimit",timeLimit)
            .withInt("queNum",queNum)
            .withBoolean("isEdit",false)
            .navigation();
        break;
    }
  }

  /**
   * 考试结果返回
   */
  @Override public void showPartyExamGetResult(ExamResultInfo data) {
    tvExamTitle.setText(StrIsEmtyUtils.isEmpty(data.examName));
    tvJf.setText(StrIsEmtyUtils.isEmpty(""+data.amount));
    // Treats useTime as seconds: 125 gives minutes 2 and seconds 5, shown as 2:5 because neither
    // part is zero-padded.
    long minutes = data.useTime / 60 ;//分钟
    long seconds = data.useTime % 60 ;//秒
    tvTime.setText(StrIsEmtyUtils.isEmpty(minutes+":"+seconds));
    // The gauge's range is the total score and its fill is the earned score; the (int) casts drop
    // any fractional part.
    myProgress.setMax((int) data.totalScore);
    myProgress.setProgress((int) data.score);
    tvRanking.setText(StrIsEmtyUtils.isEmpty(""+data.ranking));
  }
}
