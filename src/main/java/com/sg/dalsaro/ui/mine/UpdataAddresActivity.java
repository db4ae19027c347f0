/*
 * Lets the user change their address by picking a province, city and district from a three-level
 * picker and typing a street line, then submits it through the presenter. The area tree is read
 * from the province_data.json asset and flattened in initJsonData into three parallel lists,
 * indexed by province, then city, then district; both the picker and its callback rely on this
 * layout. Picking fills the shown text and puts the three area ids into requestMaps, and
 * submitting adds street and type 8 to the same map. A successful update posts
 * RefreshpersionInfoEvent on EventBus and then closes the screen.
 */
package com.sg.dalsaro.ui.mine;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velroro.BaseActivity;
import com.velroro.utils.Densitys;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.sg.dalsaro.R;
import com.sg.dalsaro.application.DalsaRoApplication;
import com.sg.dalsaro.contract.UserUpdateInfoContract;
import com.sg.dalsaro.data.MineApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.evenbus.RefreshpersionInfoEvent;
import com.sg.dalsaro.data.info.AddressInfo;
import com.sg.dalsaro.data.info.ResponseInfo;
import com.sg.dalsaro.presenter.UserUpdateInfoPresenter;
import com.sg.dalsaro.utils.GetJsonDataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class UpdataAddresActivity extends BaseActivity implements UserUpdateInfoContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_szd)
    TextView tvSzd;
    @BindView(R.id.et_content)
    EditText etContent;

    UserUpdateInfoPresenter userUpdateInfoPresenter;
    /**
     * The update request is built in two steps: the picker puts provinceId, cityId and districtId,
     * and the submit button adds street and type; if nothing was picked, the area ids are simply
     * absent.
     */
    Map<String, Object> requestMaps = new HashMap<>();
    private ArrayList<AddressInfo> options1Items = new ArrayList<>();
    /**
     * options2Items.get(p) holds the cities of province p, and options3Items.get(p).get(c) holds
     * the districts of city c in that province, so all three lists must stay aligned with
     * options1Items.
     */
    private ArrayList<ArrayList<AddressInfo>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AddressInfo>>> options3Items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_address);
        ButterKnife.bind(this);
        // Parses the area data on the calling thread during onCreate, so the picker has its lists
        // before any tap on tv_szd.
        initJsonData();
    }

    @Override
    protected void initUI() {
        tvTitle.setText("修改所在地");
        tvSetting.setVisibility(View.VISIBLE);
        tvSetting.setText("提交");
    }

    @Override
    protected void initData() {
        addRxPresenter(userUpdateInfoPresenter = new UserUpdateInfoPresenter(this, ApiFactory.createApi(MineApi.class)));
    }

    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1tx = options1Items.size() > 0 ?
                        options1Items.get(options1).name : ""; //省
                String provinceId = options1Items.size() > 0 ?
                        options1Items.get(options1).areaid : "";
                // Each level falls back to an empty string when its list is empty, so a province
                // with no cities yields blank city and district names and ids.
                String opt2tx = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2).name : "";// 市

                String cityId = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2).areaid : "";// 市
                String opt3tx = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3).name : "";// 区
                String districtId = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3).areaid : "";// 区
                // Names are joined with no separator; for example, province "P", city "C" and
                // district "D" show as "PCD".
                String tx = opt1tx + opt2tx + opt3tx;
                tvSzd.setText(tx);
                requestMaps.put("provinceId", provinceId);
                requestMaps.put("cityId", cityId);
                requestMaps.put("districtId", districtId);

            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.parseColor("#DC5639"))
                .setTextColorCenter(Color.parseColor("#DC5639")) //设置选中项文字颜色
                .setContentTextSize(Densitys.dp2px(DalsaRoApplication.getContext(), 10))
                .build();

        // The picker reads the second and third levels by the indices chosen in the levels above,
        // which is why the lists are nested per province and per city.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Static, so it is shared by every instance of this screen and stays true after the first
     * successful load message.
     */
    private static boolean isLoaded = false;

    private Thread thread;

    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Must run once per instance: options1Items is replaced, but the city and district lists are
     * appended to, so a second run would put the levels out of step. Every run ends by sending
     * MSG_LOAD_SUCCESS, even when parsing failed and the lists are empty.
     */
    private void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province_data.json");//获取assets目录下的json文件数据

        ArrayList<AddressInfo> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<AddressInfo> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<AddressInfo>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).list.size(); c++) {//遍历该省份的所有城市
                AddressInfo cityName = jsonBean.get(i).list.get(c);
                cityList.add(cityName);//添加城市
                ArrayList<AddressInfo> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                // Copies the city's districts into a new list, so the picker's third level does
                // not share the parsed entity's own list object.
                city_AreaList.addAll(jsonBean.get(i).list.get(c).list);
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(cityList);
            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The thread field keeps this to at most one parsing thread per instance, even
                    // if MSG_LOAD_DATA arrives again.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                // Sent by parseData when the JSON cannot be read.
                case MSG_LOAD_FAILED:
                    Toast.makeText(UpdataAddresActivity.this, "地址解析失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Converts a JSON array string into AddressInfo objects one element at a time with Gson. Any
     * failure, such as text that is not an array or an element that is not an object, stops the
     * loop, posts MSG_LOAD_FAILED and returns the entries parsed so far, which may be none.
     */
    public ArrayList<AddressInfo> parseData(String result) {//Gson 解析
        ArrayList<AddressInfo> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                AddressInfo entity = gson.fromJson(data.optJSONObject(i).toString(), AddressInfo.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages, so a pending failure toast or success flag is not handled after
        // the screen is gone.
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.iv_back, R.id.tv_setting, R.id.tv_szd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_szd:
                showPickerView();
                break;
            case R.id.tv_setting:
                requestMaps.put("street", etContent.getText().toString().trim());
                // type 8 is sent with the street and area ids in one request; the street is the
                // trimmed text and may be empty.
                requestMaps.put("type", 8);
                userUpdateInfoPresenter.getUpdateInfo(ApiFactory.addProtocolParams(requestMaps));
                break;
        }
    }

    @Override
    public void showUpdateInfoResult(ResponseInfo data) {
        // Posted before closing, so listeners for RefreshpersionInfoEvent learn of the change.
        EventBus.getDefault().post(new RefreshpersionInfoEvent());

        showError("修改成功");
        finish();
    }
}
