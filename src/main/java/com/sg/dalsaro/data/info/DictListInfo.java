/*
 * Wraps a list of DictInfo entries in the single field list.
 */
package com.sg.dalsaro.data.info;

import java.util.List;

public class DictListInfo {

    public List<DictInfo> list;
}
