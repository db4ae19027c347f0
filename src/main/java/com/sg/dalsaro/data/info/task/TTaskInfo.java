/*
 * Lightweight task row for lists: id, type, name, times, urgency, requester, state and rank, all
 * kept as strings.
 */
package com.sg.dalsaro.data.info.task;

/**
 * 任务列表信息
 */
public class TTaskInfo {
   public String id;
   public String taskType;
   public String taskTypeChild;
   public String taskName;
   public String taskAutoTime; //延期时间
   public String taskStartTime;
   public String taskOverTime;
   public String taskUrgency;
   public String requestUserId;
   public String requestUserName;
   public String state;
   public String rank;
}
