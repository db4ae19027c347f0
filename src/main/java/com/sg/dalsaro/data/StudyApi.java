/*
 * Retrofit service for the partyExam and study endpoints, each a form-encoded POST of the caller's
 * map to a fixed relative path that returns an RxJava Observable of ResponseInfo. ExamInfo is
 * shared by three exam calls: listExamQue returns a page of it, while partyExamGetQueDetail and
 * partyExamSaveExamResult each return a single record; partyExamGetResult gives a separate
 * ExamResultInfo.
 */
package com.sg.dalsaro.data;

import com.sg.dalsaro.data.info.AreadyExamInfo;
import com.sg.dalsaro.data.info.AreadyFindInfo;
import com.sg.dalsaro.data.info.ExamInfo;
import com.sg.dalsaro.data.info.ExamListInfo;
import com.sg.dalsaro.data.info.ExamResultInfo;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.ResponseInfo;
import com.sg.dalsaro.data.info.StudyInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * studyFindList and studyPolicyFindList decode the same page of StudyInfo and differ only in path,
 * so the same code can handle either reply; listAreadyFind uses AreadyFindInfo instead. The exam
 * lists also differ: partyExamOnlineList pages ExamListInfo and listAreadyExam pages
 * AreadyExamInfo.
 */
public interface StudyApi {
    /**
     * 生成试卷接口
     */
   @FormUrlEncoded
    @POST("partyExam/findExamQueList.do")
    Observable<ResponseInfo<PageInfo<ExamInfo>>> listExamQue(@FieldMap Map<String, Object> params);


    /**
     * 查看在线考试列表
     */
    @FormUrlEncoded
    @POST("partyExam/onlineList.do")
    Observable<ResponseInfo<PageInfo<ExamListInfo>>> partyExamOnlineList(@FieldMap Map<String, Object> params);

    /**
     * 考试查看
     */
    @FormUrlEncoded
    @POST("partyExam/getQueDetail.do")
    Observable<ResponseInfo<ExamInfo>> partyExamGetQueDetail(@FieldMap Map<String, Object> params);

    /**
     * 交卷
     */
    @FormUrlEncoded
    @POST("partyExam/saveExamResult.do")
    Observable<ResponseInfo<ExamInfo>> partyExamSaveExamResult(@FieldMap Map<String, Object> params);

    /**
     * 结果查看
     */
    @FormUrlEncoded
    @POST("partyExam/getResult.do")
    Observable<ResponseInfo<ExamResultInfo>> partyExamGetResult(@FieldMap Map<String, Object> params);

    /**
     * 已考试列表
     */
    @FormUrlEncoded
    @POST("partyExam/alreadyExam.do")
    Observable<ResponseInfo<PageInfo<AreadyExamInfo>>> listAreadyExam(@FieldMap Map<String, Object> params);

    /**
     * 学习总管理待学习列表
     */
    @FormUrlEncoded
    @POST("study/findList.do")
    Observable<ResponseInfo<PageInfo<StudyInfo>>> studyFindList(@FieldMap Map<String, Object> params);

    /**
     * 政策已学习列表
     */
    @FormUrlEncoded
    @POST("study/findPolicyAlreadyList.do")
    Observable<ResponseInfo<PageInfo<StudyInfo>>> studyPolicyFindList(@FieldMap Map<String, Object> params);

    /**
     * 学习总管理已学习列表
     */
    @FormUrlEncoded
    @POST("study/findAlreadyList.do")
    Observable<ResponseInfo<PageInfo<AreadyFindInfo>>> listAreadyFind(@FieldMap Map<String, Object> params);


}
