package com.sg.dalsaro.data.info;

import java.util.List;

/**
 * 活动图片上传
 */
public class ImagesInfo {


    /**
     * keys : ["do4HP7l8icWEVLF1nxDFaMKNFDjV9niv"]
     */

    public List<String> keys;
}
