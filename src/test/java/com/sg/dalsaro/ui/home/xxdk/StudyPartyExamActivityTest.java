/*
 * Robolectric tests of an online exam taken from 在线考试. They answer questions one page at a time
 * and submit, check the grading on the result screen, review answers read-only, and check that the
 * exam is submitted automatically when the timer runs out. They also check the dialog shown for an
 * exam with no questions. answer() taps each sheet's options and then 下一题 in order, so a sheet's
 * position in the call is its question number.
 */
package com.sg.dalsaro.ui.home.xxdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.czp.library.ArcProgress;
import com.sg.dalsaro.R;
import com.sg.dalsaro.adapter.ExamAnswerAdapter;
import com.sg.dalsaro.host.AppHost;
import com.sg.dalsaro.ui.mine.MineIntegralActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StudyPartyExamActivityTest {

    /**
     * Labels are matched exactly as shown. Q3's three labels are all tapped on the same question.
     */
    private static final String[] Q1 = {"A. 党的全国代表大会和它所产生的中央委员会"};
    private static final String[] Q3 = {"A. 政治纪律", "B. 组织纪律", "C. 廉洁纪律"};
    private static final String[] Q4 = {"B. 六个月"};

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.logIn("13800000001", "123456");
        host.tap("学习园地");
        host.tap("在线考试");
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void takingAnExamGradesTheAnswersAndShowsTheResult() {
        host.tap("党章党规知识测试");
        assertEquals("1/5", text("tv_num"));
        answer(Q1, new String[] {"B. 一年"}, Q3, Q4, new String[] {"A. 认真学习党的理论", "B. 贯彻执行党的基本路线", "C. 坚持党和人民的利益高于一切"});

        host.tap("交卷");

        assertTrue(host.front() instanceof PartyExamResultActivity);
        assertEquals(100, ((ArcProgress) host.find("myProgress")).getProgress());
        assertEquals("5.0", text("tv_jf"));
        assertEquals("1", text("tv_ranking"));
        host.back();
        assertTrue(host.front() instanceof StudyPartyClassActivity);
        host.open(new Intent(RuntimeEnvironment.getApplication(), MineIntegralActivity.class));
        assertEquals("45.0", text("tv_zjf"));
    }

    @Test
    public void reviewShowsEachAnswerBesideTheRightOneAndCannotChangeIt() {
        host.tap("党章党规知识测试");
        // Question 2 gets a different option and question 5 is one option short. That leaves 3 of
        // 5 correct at 20 each, so the score is 60. The same rate shows in the timeout test, where
        // one answered question gives 20.
        answer(Q1, new String[] {"A. 半年"}, Q3, Q4, new String[] {"A. 认真学习党的理论", "B. 贯彻执行党的基本路线"});
        host.tap("交卷");
        assertEquals(60, ((ArcProgress) host.find("myProgress")).getProgress());
        assertEquals("2", text("tv_ranking"));

        // Review starts on question 1, and one 下一题 reaches question 2, which shows the chosen A
        // against the correct B. Tapping B must then change nothing: option 0 stays checked,
        // option 1 stays unchecked, and the submit button is hidden.
        host.tap("查看答案");
        host.tap("下一题");

        assertTrue(host.front() instanceof StudyPartyExamActivity);
        assertEquals("我的答案：A\n正确答案：B\n解析：党章规定，预备党员的预备期为一年。", text("tv_answer_descri"));
        host.tap("B. 一年");
        ExamAnswerAdapter options = (ExamAnswerAdapter) ((RecyclerView) host.find("rv_data")).getAdapter();
        assertTrue(options.getItem(0).isChecked);
        assertFalse(options.getItem(1).isChecked);
        assertEquals(View.GONE, host.front().findViewById(R.id.tv_submit).getVisibility());
    }

    @Test
    public void whenTheTimeRunsOutWhatWasAnsweredIsSubmitted() {
        host.tap("党章党规知识测试");
        answer(Q1);

        // Advances the main looper's clock by 30 minutes so the exam timer fires at once. settle
        // then lets the result screen open, and its time label starts with "30:".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        host.settle();

        assertTrue(ShadowToast.showedToast("考试时间到，自动交卷"));
        assertTrue(host.front() instanceof PartyExamResultActivity);
        assertEquals(20, ((ArcProgress) host.find("myProgress")).getProgress());
        assertTrue(text("tv_time").startsWith("30:"));
    }

    @Test
    public void aFailedQuestionLoadShowsTheServersMessage() {
        host.tap("乡村振兴政策知识竞赛");

        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("该考试暂无试题", message.getText().toString());
        host.tap("确定");
        assertTrue(host.front() instanceof StudyPartyClassActivity);
    }

    /**
     * Taps each question's options, then 下一题.
     */
    private void answer(String[]... sheet) {
        // Each question's options are tapped before moving on. Questions with no sheet passed stay
        // unanswered, as in the timeout test.
        for (String[] question : sheet) {
            for (String option : question) {
                host.tap(option);
            }
            host.tap("下一题");
        }
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
