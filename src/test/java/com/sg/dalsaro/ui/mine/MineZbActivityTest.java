/*
 * Logs in as a member of branch 520102 and opens the branch screen directly. It checks that two
 * members are listed, and that the second row's call button sends a tel: Intent with that member's
 * number.
 */
package com.sg.dalsaro.ui.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.sg.dalsaro.R;
import com.sg.dalsaro.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 我的支部 of the Mine tab, opened directly: 王五's branch 520102.
 */
@RunWith(RobolectricTestRunner.class)
public class MineZbActivityTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void theBranchsMembersCanBeCalled() {
        host.logIn("13800000003", "123456");
        host.open(new Intent(host.front(), MineZbActivity.class));

        RecyclerView list = (RecyclerView) host.find("recyclerView");
        // getChildCount counts laid-out rows, which here equals the two members.
        assertEquals(2, list.getChildCount());
        list.getChildAt(1).findViewById(R.id.tv_call_phone).performClick();
        // settle() runs after the click so its Intent is recorded before the last entry of
        // host.others is read.
        host.settle();
        assertEquals("tel:13800000004", host.others.get(host.others.size() - 1).getDataString());
    }
}
