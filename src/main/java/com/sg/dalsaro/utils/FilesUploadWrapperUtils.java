/*
 * Turns local file paths into OkHttp multipart parts, one per path, each under the form field
 * "file" with the file's own name as its filename. An empty list gives an empty result.
 */
package com.sg.dalsaro.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 文件上传：把文件包装成multipart的各个部分
 */
public class FilesUploadWrapperUtils {

    /**
     * One part named "file" per path, in the order given.
     */
    public static List<MultipartBody.Part> multiPartFiles(List<String> paths) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            // The file is not opened here. OkHttp reads it when the body is written, so an
            // unreadable path fails at send time.
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), body));
        }
        return parts;
    }
}
