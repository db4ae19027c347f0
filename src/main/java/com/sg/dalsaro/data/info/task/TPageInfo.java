/*
 * Generic wrapper that carries one page of results as a list of items.
 */
package com.sg.dalsaro.data.info.task;

import java.util.List;

public class TPageInfo<T> {
   public List<T> list;
}
