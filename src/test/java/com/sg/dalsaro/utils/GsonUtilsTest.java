/*
 * Checks that resposeJson copies each map entry into a JSONObject field, keeping a string as a
 * string and a number as a number.
 */
package com.sg.dalsaro.utils;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;

public class GsonUtilsTest {

    @Test
    public void aResponseHoldsTheMapsEntriesAsFields() throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", "00000");
        map.put("total", 2);

        JSONObject json = GsonUtils.resposeJson(map);

        // A length of 2 shows no fields beyond the two entries were added.
        assertEquals(2, json.length());
        assertEquals("00000", json.getString("code"));
        assertEquals(2, json.getInt("total"));
    }
}
