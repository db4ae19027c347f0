/*
 * Drives the payment records screen end to end through AppHost: every test logs in through open,
 * reaches PaymentRecordsActivity from the Mine tab and then works the add form or the list. Each
 * test checks toasts, the front activity and the server's request log, tables and files. The
 * helpers records, ids and row all read the rl_data RecyclerView of whatever screen is in front.
 * They only give meaningful answers while PaymentRecordsActivity is showing, so list checks come
 * after the host is back on that screen.
 */
package com.sg.dalsaro.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sg.dalsaro.R;
import com.sg.dalsaro.data.info.PayRecordInfo;
import com.sg.dalsaro.host.AppHost;
import com.velroro.ui.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 党费缴纳 from the Mine tab. Seeded records: 张三 (185) p1 approved two months ago, p2 pending last
 * month; 李四 (186) p3 pending; 王五 (187, 第二党支部) p4 pending. 赵六 (13800000004) has no post.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentRecordsActivityTest {

    /**
     * Created anew before each test and closed after it.
     */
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
     * Logs in with the shared password, taps the Mine tab and opens the records entry. The
     * assertion fails early if that did not land on PaymentRecordsActivity, before any helper
     * reads its list.
     */
    private void open(String login) {
        host.logIn(login, "123456");
        host.tap("我的");
        host.click("rl_payment_records");
        assertTrue(host.front() instanceof PaymentRecordsActivity);
    }

    @Test
    public void aRecordAddedWithTwoPicturesKeepsBothAndTheListShowsThem() {
        open("13800000001");
        // This member starts with two seeded records, so the count shows the list loaded before
        // anything is added.
        assertEquals(2, records().getItemCount());
        host.click("iv_add_pay_record");
        host.type("et_remark", "缴纳本月党费50元");
        // The first rv_imags cell, then grid positions 1 and 2, choose the two pictures that
        // tv_setting confirms; the stored record must end up with exactly two image keys.
        host.item("rv_imags", 0);
        host.item("grid", 1);
        host.item("grid", 2);
        host.click("tv_setting");

        host.click("ll_submit");

        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertTrue(host.front() instanceof PaymentRecordsActivity);
        // The added row is read as the last entry of the partyDues table, so the check relies on
        // new rows being appended there.
        assertTrue(host.server.requests().contains("/wealth/checkPartyDues.do"));
        List<JsonObject> dues = host.server.table("partyDues");
        JsonObject added = dues.get(dues.size() - 1);
        assertEquals(2, added.getAsJsonArray("imgs").size());
        // Each stored key must resolve to a file on the server, showing the pictures were uploaded
        // and not only named.
        for (JsonElement key : added.getAsJsonArray("imgs")) {
            assertNotNull(host.server.file(key.getAsString()));
        }
        // The new record must be first in the list. %tY-%<tm gives the four-digit year and
        // two-digit month of now, so a run in the third month of the year expects a month ending
        // in -03.
        PayRecordInfo first = records().getItem(0);
        assertEquals("缴纳本月党费50元 " + String.format("%tY-%<tm", Calendar.getInstance()), first.remark + " " + first.month);
        // The row's inner rl_imgs list must show both pictures.
        assertEquals(2, ((RecyclerView) row(0).findViewById(R.id.rl_imgs)).getAdapter().getItemCount());
    }

    @Test
    public void anEmptyRemarkSendsNothingAndALaterMonthIsRefused() {
        open("13800000001");
        host.click("iv_add_pay_record");
        // Keeps the month the form starts with, so the refusal below can be shown to leave it
        // untouched.
        String month = ((TextView) host.find("et_title")).getText().toString();

        // Submitting with no remark is refused by a toast.
        host.click("ll_submit");
        assertEquals("请输入缴费信息", ShadowToast.getTextOfLatestToast());
        host.click("et_title");
        // Calendar.MONTH is zero-based, hence the +1 for the wheel. In the last month of a year,
        // add(MONTH, 1) also rolls the year forward, so both wheels are set.
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        host.wheel("year", next.get(Calendar.YEAR));
        host.wheel("month", next.get(Calendar.MONTH) + 1);
        host.tap("确定");

        assertEquals("月份不能晚于当前时间", ShadowToast.getTextOfLatestToast());
        // After the refusal the field still shows the starting month, and addPartyDues.do never
        // reached the server.
        assertEquals(month, ((TextView) host.find("et_title")).getText().toString());
        assertFalse(host.server.requests().contains("/wealth/addPartyDues.do"));
    }

    @Test
    public void withoutAPostTheDialogLeadsToPersonalInfoAndThenTheRecordIsAccepted() {
        // This login has no post, so submitting raises a dialog instead of sending the record.
        open("13800000004");
        host.click("iv_add_pay_record");
        host.type("et_remark", "缴纳本月党费40元");
        host.click("ll_submit");

        assertEquals("上传缴费记录需要您先完善个人职务信息！",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // Confirming the dialog opens PersonInfoActivity, where post wheel position 2 is chosen.
        // Going back returns to the add form, which still holds the remark and is then accepted.
        host.tap("确定");
        assertTrue(host.front() instanceof PersonInfoActivity);
        host.click("rl_post");
        host.wheel("options1", 2);
        host.tap("确定");
        host.back();
        assertTrue(host.front() instanceof AddPaymentRecordActivity);
        host.click("ll_submit");

        assertTrue(host.front() instanceof PaymentRecordsActivity);
        assertEquals("缴纳本月党费40元", records().getItem(0).remark);
    }

    @Test
    public void anApprovedRecordLeavesThePendingListAndShowsApprovedToItsMember() {
        // A branch login: the add icon is hidden, and only the pending records of its own branch
        // are listed. That leaves out p4 of the other branch and the approved p1.
        open("zb520101");
        assertEquals(View.GONE, host.front().findViewById(R.id.iv_add_pay_record).getVisibility());
        assertEquals("[p3, p2]", ids().toString());

        // Approving row 1 (p2) and letting the host settle must drop it from the pending list.
        row(1).findViewById(R.id.tv_ok).performClick();
        host.settle();

        assertEquals("[p3]", ids().toString());
        // Logging out through settings and back in as the member shows p2 among its records,
        // approved. The state text names the approving branch, and the row has no approve button.
        host.back();
        host.click("rl_set");
        host.click("tv_logout");
        open("13800000001");
        assertEquals("[p2, p1]", ids().toString());
        assertEquals("已通过（审核人：第一党支部）", ((TextView) row(0).findViewById(R.id.tv_state)).getText().toString());
        assertEquals(View.GONE, row(0).findViewById(R.id.tv_ok).getVisibility());
    }

    @SuppressWarnings("unchecked")
    private BaseRecyclerAdapter<PayRecordInfo, ?> records() {
        return (BaseRecyclerAdapter<PayRecordInfo, ?>) ((RecyclerView) host.find("rl_data")).getAdapter();
    }

    /**
     * Record ids in adapter order, compared as text such as [p3, p2].
     */
    private List<String> ids() {
        List<String> ids = new ArrayList<>();
        records().getData().forEach(record -> ids.add(record.id));
        return ids;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so this only
     * reaches rows already on screen.
     */
    private View row(int position) {
        return ((RecyclerView) host.find("rl_data")).findViewHolderForAdapterPosition(position).itemView;
    }
}
