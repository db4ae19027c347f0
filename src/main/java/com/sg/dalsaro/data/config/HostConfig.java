package com.sg.dalsaro.data.config;

/**
 * 主机地址
 *
 */

public class HostConfig {

    public static final String HOST_DEBUG= "http://203.0.113.10/";
    public static final String HOST_RELEASE = "http://203.0.113.10/";

    public static final String RESOURCE_HOST_DEBUG= "http://203.0.113.10:8083/";
    public static final String RESOURCE_HOST_RELEASE = "http://203.0.113.10:8083/";

    public static final String HOST_QDN_TASK_DEBUG = "http://203.0.113.20/zhapp/";
    public static final String HOST_QDN_TASK_RELEASE = "http://203.0.113.30:8686/zh/";

    /**
     * A base URL in this system property takes the place of the addresses above, for instance a
     * server on this machine.
     */
    private static final String HOST_PROPERTY = "dalsaro.host";

    /**
     * The property value is returned as is, so it must be a full base URL ending in a slash.
     */
    public static String getHost() {
        return System.getProperty(HOST_PROPERTY, HOST_DEBUG);
    }

    /**
     * 资源访问地址
     */
    public static String getResource(){
        // With the property set, resources use the same base URL as getHost instead of a separate
        // port.
        return System.getProperty(HOST_PROPERTY, RESOURCE_HOST_DEBUG);
    }


    /**
     * 任务端地址
     */
    public static String getQdnTaskHost() {
        String host = System.getProperty(HOST_PROPERTY);
        return host == null ? HOST_QDN_TASK_DEBUG : host + "zhapp/";
    }
}
