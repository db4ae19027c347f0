package com.sg.dalsaro.data.info;

import java.io.Serializable;
import java.util.List;

public class PartyDynamicInfo implements Serializable {

    /**
     * status : 1
     * imgs : ["do66u65sxbkYgM5juN2dRx1E3TvwyfSl"]
     * auditOpinion : 没有
     * auditTime : 1570611200000
     * title : 新增的标题
     * createAccount :
     * imgUrls : []
     * partyName :
     * context : 新增内容
     * createTime : 1570611200000
     * id : 1187191071208493058
     * partyId : 0000022715
     * createName : ceshi
     * likes : [{"createUser":"00000","relId":"1162336508163457538","id":"1162338592217993218","createName":"系统管理员"}]
     * leaveWordVOS : [{"createUser":"00000","relId":"1162336508163457538","createTime":1566123505000,"id":"1162338592217993218","createName":"系统管理员","context":"fwffef"}]
     * statusName : 待审核
     */

    public String status;
    public String auditOpinion;
    /**
     * auditTime and createTime are epoch milliseconds; both stay 0 when absent.
     */
    public long auditTime;
    public String title;
    public String createAccount;
    public String partyName;
    public String context;
    public long createTime;
    public String id;
    public String partyId;
    public String createName;
    public String statusName;
    public int visibleRange; //0全部 1支部内
    public String headImg;

    /**
     * Nested lists must hold Serializable types, or serializing this object throws
     * NotSerializableException.
     */
    public List<String> imgUrls;
    public List<LeaveWordInfo> leaveWordVOS;
    public List<LikesInfo> likes;

    //imgs
    public String imgs;
}
