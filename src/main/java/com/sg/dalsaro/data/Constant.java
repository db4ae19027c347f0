/*
 * Shared constants grouped by use in nested final classes, so callers write, for example,
 * Constant.Permission.CAMERA_PERMISSION.
 */
package com.sg.dalsaro.data;

import android.Manifest;

public interface Constant {
    /**
     * Path fragment ending in the fileKey query parameter; appending a key, for example abc, gives
     * file/access.do?fileKey=abc.
     */
    String FILE_KEY = "file/access.do?fileKey=";

    final class IMAGE_REQUEST_CODE{
        public static final int SELECT_IMAGE = 0x90;
    }
        final class SRRefreshLoadState{
            /**
             * LOAD_MORE (0x70, that is 112) and REFRESH (0x80, that is 128) are distinct markers
             * for the two loading modes; limit is a separate count of 10.
             */
            public static final int LOAD_MORE = 0x70;
            public static final int REFRESH = 0x80;
            public static final int limit = 10;
        }

        final class UserInfo{
            public static final String USER_TOKEN = "user_token";
        }

        final class Device{
            public static final String DEVICE_ID = "Device_ID";
        }

        final class Permission{
            public static final int FILE_WRITE_READ_PERMISSION_REQUEST_CODE = 0x90;
            public static final int CAMERA_PERMISSION_REQUEST_CODE = 0x91;
            public static final int CALL_PHONE_PERMISSION_REQUEST_CODE = 0x92;
            public static final int VIDEO_PERMISSION_REQUEST_CODE = 0x92;
            /**
             * Each array is the set of Android permissions requested together: CAMERA_PERMISSION
             * is the two storage permissions plus CAMERA, and VIDEO_PERMISSION adds RECORD_AUDIO
             * to that set.
             */
            public static final String[]FILE_WRITE_READ_PERMISSION={Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
            public static final String[]CALL_PHONE_PERMISSION_REQUEST={Manifest.permission.CALL_PHONE};
            public static final String[]CAMERA_PERMISSION={Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            public static final String[]VIDEO_PERMISSION={Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO};
        }
}
