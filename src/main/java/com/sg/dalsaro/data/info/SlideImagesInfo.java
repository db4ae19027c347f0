/*
 * Wraps a list of SlideImages entries in the single field list.
 */
package com.sg.dalsaro.data.info;

import java.util.List;

/**
 * 首页滚动对象
 */
public class SlideImagesInfo {

    public List<SlideImages> list;
}
