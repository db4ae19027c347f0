package com.velroro.http;

import com.velroro.BaseApplication;
import com.velroro.utils.SPs;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static wrapper over OkGo. init must run before any request, since the token header and OkGo
 * itself read the stored application context.
 */
public class HttpUtils {

  private static BaseApplication mContext = null;

  private HttpUtils() {

  }

  /**
   * Call once at application start; a second call reinitialises OkGo with fresh client settings.
   */
  public static void init(BaseApplication context) {
    mContext = context;
    initOkGo();
  }

  /**
   * 请求
   *
   * @param url 接口地址
   * @param json 参数
   * @param tag tag
   * @param callback 回调
   */
  public static void post(String url, String json, Object tag, AbstractCallback callback) {

    // Must run before the request is built so the current token header is included.
    addProtocolParams();

    OkGo.<String>post(url).tag(tag).upJson(json).execute(callback);
  }

  /**
   * 请求
   *
   * @param url 接口地址
   * @param jsonArray 参数
   * @param tag tag
   * @param callback 回调
   */
  public static void post(String url, JSONArray jsonArray, Object tag, AbstractCallback callback) {

    addProtocolParams();

    OkGo.<String>post(url).tag(tag).upJson(jsonArray).execute(callback);
  }

  /**
   * 请求
   *
   * @param url 接口地址
   * @param jsonObject 参数
   * @param tag tag
   * @param callback 回调
   */
  public static void post(String url, JSONObject jsonObject, Object tag, AbstractCallback callback) {

    addProtocolParams();

    OkGo.<String>post(url).tag(tag).upJson(jsonObject).execute(callback);
  }

  /**
   * 请求
   *
   * @param url 接口地址
   * @param params 参数
   * @param tag tag
   * @param callback 回调
   */
  public static void get(String url, HttpParams params, Object tag, AbstractCallback callback) {

    addProtocolParams();

    OkGo.<String>get(url).tag(tag).params(params).execute(callback);
  }

  /**
   * 请求
   *
   * @param url 接口地址
   * @param params 参数
   * @param tag tag
   * @param callback 回调
   */
  public static void post(String url, HttpParams params, Object tag, AbstractCallback callback) {

    addProtocolParams();

    OkGo.<String>post(url).tag(tag).params(params).execute(callback);
  }

  /**
   * 添加公共部分请求参数
   */
  private static void addProtocolParams() {
    // Reads the token on every request, so a token saved after login is sent without restarting
    // the app. Adds to the global common headers, so it also applies to requests made directly
    // through OkGo.
    HttpHeaders headers = new HttpHeaders();
    headers.put("token", (String) SPs.get(mContext, "token", ""));

    // 添加head参数
    OkGo.getInstance().addCommonHeaders(headers);
  }

  /**
   * 初始化
   */
  private static void initOkGo() {
    // Empty headers and params here; the token header is added per request in addProtocolParams.
    HttpHeaders headers = new HttpHeaders();

    HttpParams params = new HttpParams();

    OkHttpClient.Builder builder = new OkHttpClient.Builder();

    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
    //log打印级别，决定了log显示的详细程度
    loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
    //log颜色级别，决定了log在控制台显示的颜色
    loggingInterceptor.setColorLevel(Level.INFO);
    //添加拦截器
    builder.addInterceptor(loggingInterceptor);
    //超时时间设置
    builder.readTimeout(20000L, TimeUnit.MILLISECONDS);      //全局的读取超时时间
    // Each phase allows 20 seconds; with 3 retries a failing call can take several times that
    // before the callback fires.
    builder.writeTimeout(20000L, TimeUnit.MILLISECONDS);     //全局的写入超时时间
    builder.connectTimeout(20000L, TimeUnit.MILLISECONDS);   //全局的连接超时时间

    // 其他统一的配置
    OkGo.getInstance().init(mContext)                       //必须调用初始化
      .setOkHttpClient(builder.build())               //建议设置OkHttpClient，不设置会使用默认的
      .setCacheMode(CacheMode.NO_CACHE)               //全局统一缓存模式，默认不使用缓存，可以不传
      .setCacheTime(-1L)   //全局统一缓存时间，默认永不过期，可以不传
      .setRetryCount(3)                               //全局统一超时重连次数，默认为三次
      .addCommonHeaders(headers)                      //全局公共头
      .addCommonParams(params);                       //全局公共参数
  }
}
