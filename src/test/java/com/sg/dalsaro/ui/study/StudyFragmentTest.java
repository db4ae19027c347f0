/*
 * Checks the study tab's record of what a member has read and taken; each test starts logged in
 * with the study tab open. Reading an item from a category adds it to the lists of the 学习 section,
 * the exam list leads to a result screen, and search filters the list that is showing. The list
 * helper reads the recyclerView of the front screen, so its adapter type depends on the section
 * tapped last.
 */
package com.sg.dalsaro.ui.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.czp.library.ArcProgress;
import com.sg.dalsaro.adapter.AreadyExamAdapter;
import com.sg.dalsaro.adapter.AreadyFindAdapter;
import com.sg.dalsaro.adapter.StudyPolicyAdapter;
import com.sg.dalsaro.host.AppHost;
import com.sg.dalsaro.ui.WebViewActivity;
import com.sg.dalsaro.ui.home.xxdk.PartyExamResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StudyFragmentTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.logIn("13800000003", "123456");
        host.tap("学习园地");
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void theStudyTabListsTheArticlesReadAndTheExamsTaken() {
        // Opens the first political theory item, then backs out three times to return to the tab,
        // leaving a reading record behind.
        host.tap("政治理论");
        host.item("recyclerView", 0);
        host.back();
        host.back();
        host.back();

        host.tap("学习");
        AreadyFindAdapter classes = (AreadyFindAdapter) list();
        // Only the one class read is listed.
        assertEquals(1, classes.getItemCount());
        host.tap("学习贯彻党的基本理论");
        assertTrue(host.front() instanceof WebViewActivity);
        host.back();

        host.tap("在线考试");
        AreadyExamAdapter exams = (AreadyExamAdapter) list();
        // Two exams are listed as taken. The first opens a result with score 60 of 100, a time of
        // 20:10 and rank 2.
        assertEquals(2, exams.getItemCount());
        assertEquals("党章党规知识测试", exams.getItem(0).examName);
        host.item("recyclerView", 0);

        assertTrue(host.front() instanceof PartyExamResultActivity);
        ArcProgress score = (ArcProgress) host.find("myProgress");
        assertEquals(60, score.getProgress());
        assertEquals(100, score.getMax());
        assertEquals("20:10", text("tv_time"));
        assertEquals("2", text("tv_ranking"));
    }

    @Test
    public void aPolicyReadInTheWebViewAppearsUnderPolicies() {
        host.tap("政策");
        host.item("recyclerView", 0);
        host.back();
        host.back();

        host.tap("学习");
        // Reading a policy leaves the class list empty and lists that policy alone under policies.
        assertEquals(0, list().getItemCount());
        host.tap("有关政策");
        StudyPolicyAdapter policies = (StudyPolicyAdapter) list();
        assertEquals(1, policies.getItemCount());
        assertEquals("关于实施乡村振兴战略的若干政策措施", policies.getItem(0).title);

        // a search matching nothing empties the list, here and under the exams taken
        search("航天");
        assertEquals(0, list().getItemCount());
        host.tap("在线考试");
        assertEquals(2, list().getItemCount());
        search("航天");
        assertEquals(0, list().getItemCount());
    }

    /**
     * Types the keyword into ed_search and taps the search icon.
     */
    private void search(String keyword) {
        host.type("ed_search", keyword);
        host.click("iv_search");
    }

    private RecyclerView.Adapter<?> list() {
        return ((RecyclerView) host.find("recyclerView")).getAdapter();
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
