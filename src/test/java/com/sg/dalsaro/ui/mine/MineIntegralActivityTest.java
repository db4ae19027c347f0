/*
 * Opens the points screen for a logged-in member and checks the total points, the current month's
 * points and its three records. It then switches the picker to the previous calendar month and
 * expects that month's single record.
 */
package com.sg.dalsaro.ui.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sg.dalsaro.host.AppHost;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MineIntegralActivityTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.logIn("13800000001", "123456");
        host.open(new Intent(RuntimeEnvironment.getApplication(), MineIntegralActivity.class));
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void myPointsShowTotalsAndTheMonthsRecords() {
        assertEquals("40.0", text("tv_zjf"));
        assertEquals("30.0", text("tv_byjf"));
        assertEquals(3, records());

        Calendar lastMonth = Calendar.getInstance();
        // Calendar.add rolls the year too, so in January this gives December of the year before.
        lastMonth.add(Calendar.MONTH, -1);
        host.click("tv_time");
        host.wheel("year", lastMonth.get(Calendar.YEAR));
        // Calendar months count from 0, so 1 is added to give 1 to 12.
        host.wheel("month", lastMonth.get(Calendar.MONTH) + 1);
        host.tap("确定");

        assertEquals(1, records());
    }

    private int records() {
        // Counts the records as the adapter's item count.
        return ((RecyclerView) host.find("recyclerView")).getAdapter().getItemCount();
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
