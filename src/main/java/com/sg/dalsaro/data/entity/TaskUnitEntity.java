/*
 * Pairs an option name with whether it is ticked, both set by the constructor.
 */
package com.sg.dalsaro.data.entity;

/**
 * 填报任务-填报单位一级筛选的选项
 */
public class TaskUnitEntity {

    public String name;
    public boolean isCheck;


    public TaskUnitEntity(String name, boolean isCheck) {
        this.name = name;
        this.isCheck = isCheck;
    }
}
