/*
 * Plain holder for one task attachment, pairing its address with a file id.
 */
package com.sg.dalsaro.data.info.task;

/**
 * 任务附件详情
 */
public class TAttachInfo {
    public String url;
    public String fileId;
}
