package com.sg.dalsaro.data.info;

/**
 * 支部会议-签到或点名查看详情接口
 */
public class BranchSignInfo {

  //  "id": 签到记录ID
  //  "createAccount": 用户账号
  //  "userName": 用户姓名
  //  "headImg": 用户头像
  //  "isAttend": 签到状态 1 已签到 2 未签到(点名)
  //  "signTime": 签到时间
  //  "leaveReason": 当 isAttend=2 "性质： 1 请假 2 缺席"
  //  "confirmSignStatus":  "点名核实 1 核实正常 2 核实异常"
  //  "orgName": 组织名称


    public String id;
    public String createAccount;
    public String userName;
    public String headImg;
    public int isAttend;
    /**
     * signTime is a boxed Long and can be null; unboxing it then throws.
     */
    public Long signTime;
    public String leaveReason;
    public int confirmSignStatus;
    public String orgName;
}
