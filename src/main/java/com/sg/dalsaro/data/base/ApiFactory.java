/*
 * Builds one shared OkHttp client and Retrofit instance when the class loads, and helps callers
 * wrap request parameters. The static block builds the client first, with timeouts, a disk cache
 * and two interceptors, then builds Retrofit on top of it. createApi hands out service proxies
 * from that Retrofit instance. addProtocolParams and addTaskProtocolParams are separate helpers:
 * each reads the login, device or organisation caches and returns a new map ready to send.
 */
package com.sg.dalsaro.data.base;

import com.velroro.constant.Consts;
import com.velroro.utils.Logs;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sg.dalsaro.application.DalsaRoApplication;
import com.sg.dalsaro.data.cache.DeviceIdCache;
import com.sg.dalsaro.data.cache.LoginInfoCache;
import com.sg.dalsaro.data.cache.OrgUserInfoCache;
import com.sg.dalsaro.data.config.HostConfig;
import com.sg.dalsaro.utils.ZHAppDES3Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @describe:创建retrofit
 */
public class ApiFactory {
    /**
     * Read from HostConfig once, when the class loads; a host change after that never reaches the
     * already-built Retrofit instance.
     */
    public static final String BASE_URL = HostConfig.getHost();

    private static int CONNECT_TIMEOUT = 30;
    private static int READ_TIMEOUT = 30;    //超时时间
    private static int WRITE_TIMEOUT = 30;
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the upper limit of the on-disk response cache.
     */
    private static int CACHE_SIZE = 10 * 1024 * 1024;//缓存大小

    private static OkHttpClient mOkHttpClient;
    private static Retrofit retrofit;

    //静态代码块
    static {
        // Order matters: buildRetrofit reads mOkHttpClient, so running it first would hand the
        // Retrofit builder a null client.
        buildOkHttpClient();
        buildRetrofit();
    }

    private static void buildRetrofit() {
        // Date fields in responses and request bodies are parsed and written with this date-time
        // pattern, which has seconds and no time zone.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();

        //创建适配器
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static void buildOkHttpClient() {
        // BASIC logs only the request and response lines, not headers or bodies. Logging is added
        // before ApiTokenInterceptor, so as the outer application interceptor it sees each request
        // before the token interceptor changes it.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder builder = new OkHttpClient()
                .newBuilder()
                .retryOnConnectionFailure(true)//连接失败后是否重新连接
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)//设置超时时间
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);
        //设置缓存
        Cache cache = new Cache(DalsaRoApplication.getAppContext().getCacheDir(), CACHE_SIZE);
        // The cache lives in the application's cache directory, so DalsaRoApplication must already
        // hold its context when this class is first used.
        builder.cache(cache);
        //设置拦截器
        mOkHttpClient = builder.addInterceptor(logging).addInterceptor(new ApiTokenInterceptor()).build();
    }

    /**
     * 生成api
     *
     * @param <T>     任意类型
     */
    public static <T> T createApi(Class<T> serviceClass) {
        // Retrofit builds a proxy for the given interface, so every service shares the one client,
        // base URL, Gson converter and RxJava2 adapter.
        return retrofit.create(serviceClass);
    }

    /**
     * 新增协议参数
     */
    public static Map addProtocolParams(Map businessParams ){
        // Returns a new map with four entries: app id, device, user token and business parameters.
        // The device and business parts are JSON strings inside the map, not nested maps. The
        // token is read again from LoginInfoCache on each call.
        Gson gson = new Gson();
        Map<String , Object> maps = new HashMap<>();
        //step1 生成deviceID
        Map<String, Object> mapd = new HashMap<>();
        mapd.put(Consts.REQUEST_PARAM_DEVICE_ID, DeviceIdCache.getDeviceId());
        //step2 设置协议参数
        maps.put(Consts.REQUEST_PARAM_APP_ID, "YOUR_APP_ID");
        // With no stored device ID the device entry is still sent, as a JSON object whose ID value
        // is an empty string.
        maps.put("device", gson.toJson(mapd));//Json格式
        maps.put(Consts.REQUEST_PARAM_USER_TOKEN, LoginInfoCache.get().userToken);
        // Gson turns a null businessParams into the string null, so this entry is always present.
        maps.put(Consts.REQUEST_BIZ_PARAMS, gson.toJson(businessParams));
        return maps;
    }

    /**
     * 新增任务接口协议参数
     */
    public static Map addTaskProtocolParams(Map businessParams ){

        // Stays empty if any step below throws, so a missing params key is the only sign of
        // failure the caller gets.
        Map<String , Object> mapParamsTotal = new HashMap<>();
        try {

            // With HTML escaping off, characters such as <, > and = stay literal in the JSON
            // instead of becoming unicode escapes before encryption.
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            //step1 生成参数结构
            Map<String, Object> mapParams = new HashMap<>();
            Map<String, Object> mapVali = new HashMap<>();
            mapVali.put("interfaceCode", "YOUR_INTERFACE_CODE");
            mapVali.put("interfacePwd", "YOUR_INTERFACE_PASSWORD");
            // Login name and password come from OrgUserInfoCache, which gives empty strings when
            // nothing has been stored.
            mapVali.put("sysUserLoginName", OrgUserInfoCache.get().loginName);
            mapVali.put("sysUserPwd", OrgUserInfoCache.get().password);
            mapParams.put("validation", mapVali);
            mapParams.put("datas", businessParams);
            // The whole structure, validation and data together, is serialised, passed to
            // ZHAppDES3Utils.Encrypt3DES, and only that result is sent, under the single key
            // params.
            mapParamsTotal.put("params", ZHAppDES3Utils.Encrypt3DES(gson.toJson(mapParams)));

        }catch (Exception e){

            // The exception is logged and swallowed, and the method still returns normally.
            Logs.e("ApiFactory","协议参数封装错误！");

        }

        return mapParamsTotal;
    }


}
