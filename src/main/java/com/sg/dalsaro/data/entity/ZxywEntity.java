package com.sg.dalsaro.data.entity;

/**
 * 党小组内自学资料的entity
 */
public class ZxywEntity {
}
