/*
 * Generic page wrapper: list holds this page's items of type T beside the overall counts.
 */
package com.sg.dalsaro.data.info;

import java.util.List;

/**
 * 分页提取对象
 */
public class PageInfo<T> {

    //总条数
    public long total;

    //总页数
    public long pages;

    public List<T> list;
}
