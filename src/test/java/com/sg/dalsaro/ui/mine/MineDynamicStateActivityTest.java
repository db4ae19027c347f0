/*
 * Exercises dynamics management, opened straight after login. A member sees their own dynamics in
 * every state and an empty audit tab. They can publish, search, edit a dynamic (which sends it
 * back to pending) and delete one. The org account sees only the audit tab with its branch's
 * pending items; approving or rejecting writes the status, auditor and opinion to the fake
 * server's dynamics table. Results are checked both on screen, through rows and item, and on the
 * server, through dynamic. The status values asserted are 1 after an edit, 2 after approval and 3
 * after rejection.
 */
package com.sg.dalsaro.ui.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sg.dalsaro.R;
import com.sg.dalsaro.data.info.PartyDynamicInfo;
import com.sg.dalsaro.host.AppHost;
import com.sg.dalsaro.ui.common.ImageEditAdapter;
import com.sg.dalsaro.ui.home.dydt.PartyDynamicActivity;
import com.velroro.ui.BaseRecyclerAdapter;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * 动态管理 of the Mine tab, opened directly: 张三's (185) dynamics d5 pending, d1
 * approved with two pictures, d7 rejected; the org account zb520101 audits the pending d5 and d6
 * of branch 520101 (d8 is pending in 520102).
 */
@RunWith(RobolectricTestRunner.class)
public class MineDynamicStateActivityTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Logs in first, so the screen opens over the main screen with a cached login.
     */
    private void open(String login) {
        host.logIn(login, "123456");
        host.open(new Intent(host.front(), MineDynamicStateActivity.class));
    }

    @Test
    public void listsMyDynamicsInEveryStateSearchesAndReloadsAfterPublishing() {
        open("13800000001");

        assertEquals(List.of("学习心得 待审核", "开展主题党日活动 已通过", "参观廉政教育基地 已驳回"), rows());
        assertEquals("待审核", ((TextView) row(0).findViewById(R.id.tv_status)).getText().toString());
        // The rejected row's audit opinion is in its data, though rows shows only title and state.
        assertEquals("请补充活动照片和参加人员", item(2).auditOpinion);

        // a member audits nothing
        host.tap("审核动态");
        // For a member the audit tab is present but empty.
        assertEquals(0, ((RecyclerView) host.find("recyclerView")).getAdapter().getItemCount());
        host.tap("我的动态");

        host.click("iv_fbdt");
        host.type("et_title", "党员志愿服务");
        host.type("et_content", "第一党支部党员到社区开展志愿服务。");
        host.click("tv_choose");
        // The publishing scope is chosen by its label before submitting.
        host.tap("支部");
        host.click("ll_submit");

        assertTrue(host.front() instanceof MineDynamicStateActivity);
        // The new dynamic heads the list as pending, above the three older ones.
        assertEquals(List.of("党员志愿服务 待审核", "学习心得 待审核", "开展主题党日活动 已通过", "参观廉政教育基地 已驳回"), rows());

        host.type("ed_search", "心得");
        // The icon click applies the search; only the title containing the term remains.
        host.click("iv_search");
        assertEquals(List.of("学习心得 待审核"), rows());
    }

    @Test
    public void anEditDropsAServerPictureAddsALocalOneAndGoesBackToPending() throws Exception {
        open("13800000001");
        // Opens row 1, the approved dynamic with two pictures; the ll_mine bar is visible for its
        // author.
        host.item("recyclerView", 1);
        assertEquals(View.VISIBLE, host.front().findViewById(R.id.ll_mine).getVisibility());
        host.tap("编辑");

        assertEquals("开展主题党日活动", ((TextView) host.find("et_title")).getText().toString());
        assertEquals("州级", ((TextView) host.find("tv_choose")).getText().toString());
        ImageEditAdapter grid = (ImageEditAdapter) ((RecyclerView) host.find("rv_imags")).getAdapter();
        // Grid position 1 is the second server picture, addressed by its file key through
        // file/access.do on the fake server.
        assertEquals(host.server.url() + "file/access.do?fileKey=dyn-2", grid.getItem(1));
        ((RecyclerView) host.find("rv_imags")).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del).performClick();
        // settle() lets the deletion finish before the grid is used again.
        host.settle();
        // With one picture left, position 1 is the next grid cell; one image picked in grid and
        // confirmed brings the data back to 2.
        host.item("rv_imags", 1);
        host.item("grid", 1);
        host.click("tv_setting");
        assertEquals(2, grid.getData().size());
        host.type("et_content", "第一党支部组织党员参观红色教育基地。");
        host.click("ll_submit");

        // The edit sets status to "1" and keeps the remaining server key first in imgs.
        JsonObject saved = dynamic("d1");
        assertEquals("1", saved.get("status").getAsString());
        assertEquals("第一党支部组织党员参观红色教育基地。", saved.get("context").getAsString());
        assertEquals(2, saved.getAsJsonArray("imgs").size());
        assertEquals("dyn-2", saved.getAsJsonArray("imgs").get(0).getAsString());
        // The picked image is compressed into the cache's images folder; the bytes served under
        // the new key must equal that compressed file.
        File compressed = new File(new File(RuntimeEnvironment.getApplication().getCacheDir(), "images"), "compro_0_IMG_1.jpg");
        try (InputStream served = new URL(host.server.url() + "file/access.do?fileKey="
                + saved.getAsJsonArray("imgs").get(1).getAsString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(compressed.toPath()), served.readAllBytes());
        }
        assertTrue(host.front() instanceof MineDynamicStateActivity);
        // The edited dynamic stays at position 1 but now reads pending.
        assertEquals("开展主题党日活动 待审核", rows().get(1));
    }

    @Test
    public void aDeletedDynamicLeavesMyList() {
        open("13800000001");
        // Row 0 is the pending dynamic d5.
        host.item("recyclerView", 0);

        host.tap("删除");

        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(host.front() instanceof MineDynamicStateActivity);
        assertEquals(List.of("开展主题党日活动 已通过", "参观廉政教育基地 已驳回"), rows());
        // Deleting removes the server row, so the lookup returns null.
        assertNull(dynamic("d5"));
    }

    @Test
    public void theOrgAccountApprovesAPendingDynamicOfItsBranchWhichThenShowsInThePublicList() {
        open("zb520101");

        // only the audit tab, with the pending dynamics of its own branch
        assertEquals(1, ((ViewGroup) host.find("stl")).getChildCount());
        // Only branch 520101's pending dynamics; the pending d8 of 520102 is left out.
        assertEquals(List.of("学习心得 待审核", "读书分享会 待审核"), rows());
        host.item("recyclerView", 1);
        // For the org account, opening a row shows the check screen.
        assertTrue(host.front() instanceof PartyDynamicCheckActivity);
        assertEquals("读书分享会", ((TextView) host.find("tv_dynamic_title")).getText().toString());
        assertEquals(1, ((RecyclerView) host.find("rl_imgs")).getAdapter().getItemCount());

        host.type("et_opinion", "同意");
        host.click("tv_pass");

        // The approved item leaves the pending list once the check screen closes.
        assertEquals(List.of("学习心得 待审核"), rows());
        JsonObject audited = dynamic("d6");
        assertEquals("2", audited.get("status").getAsString());
        // auditUser records the org account's user id.
        assertEquals("189", audited.get("auditUser").getAsString());
        host.back();
        host.tap("党建动态");
        assertTrue(host.front() instanceof PartyDynamicActivity);
        // Among the first two rows of the public list, the newly approved dynamic follows the one
        // approved earlier.
        assertEquals(List.of("开展主题党日活动 已通过", "读书分享会 已通过"), rows().subList(0, 2));
    }

    @Test
    public void aRejectionKeepsItsOpinion() {
        open("zb520101");
        host.item("recyclerView", 0);

        host.type("et_opinion", "内容过于简单");
        host.click("tv_reject");

        JsonObject rejected = dynamic("d5");
        assertEquals("3", rejected.get("status").getAsString());
        assertEquals("内容过于简单", rejected.get("auditOpinion").getAsString());
        assertEquals(List.of("读书分享会 待审核"), rows());
    }

    private JsonObject dynamic(String id) {
        // Scans the whole table and returns null when no row has that id, as after a delete.
        return host.server.table("dynamics").stream().filter(row -> row.get("id").getAsString().equals(id)).findFirst().orElse(null);
    }

    @SuppressWarnings("unchecked")
    private PartyDynamicInfo item(int position) {
        // The cast assumes the list adapter holds PartyDynamicInfo items.
        return ((BaseRecyclerAdapter<PartyDynamicInfo, ?>) ((RecyclerView) host.find("recyclerView")).getAdapter()).getItem(position);
    }

    private View row(int position) {
        // Returns null for a position not laid out, so only visible rows can be read this way.
        return ((RecyclerView) host.find("recyclerView")).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Each row's title and state.
     */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < ((RecyclerView) host.find("recyclerView")).getAdapter().getItemCount(); i++) {
            // Title and state name joined by one space, e.g. "学习心得 待审核".
            rows.add(item(i).title + " " + item(i).statusName);
        }
        return rows;
    }
}
