/*
 * Event object carrying a name and an int type, both taken from the constructor arguments.
 */
package com.sg.dalsaro.data.evenbus;

/**
 * 刷新页面
 */
public class ParticipantsRefreshEvent {

    //筛选名称
    public String name;

    //筛选viewIndex
    public int type;



    public ParticipantsRefreshEvent(String name, int type) {
        this.name = name;
        this.type = type;
    }
}
