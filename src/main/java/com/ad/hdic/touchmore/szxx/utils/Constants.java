/*
 * Collects server addresses and local storage folders; every URL derives from SERVER, so setting
 * the one system property moves all of them together.
 */
package com.ad.hdic.touchmore.szxx.utils;

import android.os.Environment;

public class Constants {
    //服务器地址与端口：-Dszxx.server=host:port，默认本机
    public static final String SERVER = System.getProperty("szxx.server", "127.0.0.1:8090");
    public static final String BASE_URL = "http://" + SERVER + "/";
    public static final String LOGIN_URL = BASE_URL;
    public static final String UPLOAD_URL = BASE_URL;
    /**
     * Root for server-side files; WebViewActivity appends a relative page path to it.
     */
    public static final String IMG_URL = BASE_URL + "files/";
    /**
     * Both folders end with '/', and FileUtils creates them on first write.
     */
    public static final String PATH_IMG = Environment.getExternalStorageDirectory() + "/szxx/image/";
    public static final String PATH_VIDEO = Environment.getExternalStorageDirectory() + "/szxx/video/";
}
