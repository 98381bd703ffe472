package com.android.hanvonhealthproject.fragment.home.data;

import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AAChartView;
import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AAHover;
import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AAMarker;
import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AAStates;
import com.android.hanvonhealthproject.AAChartCoreLib.AATools.AAGradientColor;
import com.android.hanvonhealthproject.AAChartCoreLib.AATools.AALinearGradientDirection;
import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.bean.BloodLineBean;
import com.android.hanvonhealthproject.bean.post.PostBluetoothUploadBean;
import com.android.hanvonhealthproject.bean.post.PostBluetoothUploadDataBaseBean;
import com.android.hanvonhealthproject.bean.post.PostTimePeriodDataBean;
import com.android.hanvonhealthproject.utils.DataUtils;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.base.BaseFragment;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.litepal.LitePal;

/**
 * Screen showing blood pressure and pulse trends for the day, week or month period, and queuing
 * Bluetooth readings for upload. mPosition 1, 2 and 3 select the day, week and month period.
 */
public class DataFragment extends BaseFragment<DataPresenter, DataModel> implements DataContract.View, AAChartView.AAChartViewCallBack{
    private String mUserType = "";
    @BindView(R.id.tv_SBP)
    TextView tvSBP;
    @BindView(R.id.tv_DBP)
    TextView tvDBP;
    @BindView(R.id.tv_pulse)
    TextView tvPulse;
    @BindView(R.id.lineChartView)
    AAChartView lineChartView;
    private int mPosition = 0;
    public long mDayTime = 0;
    public long mWeekTime = 0;
    public long mMonthTime = 0;
    private String mBloodOrPulseType = "1";// 1 血压 2  脉搏
    private boolean mIsCalendarSelect = false;
    private String mSelectDayStartTime = "";
    private String mSelectDayEndTime = "";
    private String mSelectWeekStartTime = "";
    private String mSelectWeekEndTime = "";
    private String mSelectMonthStartTime = "";
    private String mSelectMonthEndTime = "";
    public List<BloodLineBean.TrendDataListDTO> mDayTrendDataList = new ArrayList<>();
    public List<BloodLineBean.TrendDataListDTO> mWeekTrendDataList = new ArrayList<>();
    public List<BloodLineBean.TrendDataListDTO> mMonthTrendDataList = new ArrayList<>();
    private String mLevelBeginTime;
    private String mLevelEndTime;

    /**
     * Vertical fill from opaque green at the top to almost transparent white at the bottom. It is
     * shared by the pulse area series in all three periods.
     */
    private final Map<String, Object> linearGradientColor =
            AAGradientColor.linearGradient(AALinearGradientDirection.ToBottom, "rgba(210,247,218,1)", "rgba(255,255,255,0.1)");

    /**
     * 蓝牙的  血压脉搏数据上传
     */
    boolean isUploadingA;
    /**
     * Upload queue; index 0 is always the entry currently in flight.
     */
    List<PostBluetoothUploadDataBaseBean> uploadhexAlist = new ArrayList<>();

    /**
     * Sends only the first entry per request; the rest follow through the bluetoothUploadDatas
     * callback chain. The argument replaces the field, and when called from that callback it is
     * the same list. An empty list ends the chain and clears isUploadingA.
     */
    private void uploadA(List<PostBluetoothUploadDataBaseBean> uploadhexAlist) {
        if ( uploadhexAlist.size() > 0) {
            this.isUploadingA = true;
            this.uploadhexAlist = uploadhexAlist;
            PostBluetoothUploadBean postBluetoothUploadBean = new PostBluetoothUploadBean();
            postBluetoothUploadBean.setDevSn(PrefsHelper.getDeviceSn());
            postBluetoothUploadBean.setCommandFlag("81");
            List<String> strings = new ArrayList<>();
            // The request always carries a one-element datas list holding the head entry, sent
            // with command flag "81".
            strings.add(this.uploadhexAlist.get(0).getDatas());
            postBluetoothUploadBean.setDatas(strings);
            Gson gson = new Gson();
            String jsonstr = gson.toJson(postBluetoothUploadBean);
            // The body is the Gson JSON of the bean, declared as UTF-8 JSON.
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),jsonstr);
            Log.i(TAG, "devtest上传"+this.uploadhexAlist.get(0).getDatas());
            mPresenter.bluetoothUploadDatas(body);
        }else {
            this.isUploadingA = false;
        }
    }

    @Override
    public void bluetoothUploadDatas(String str) {
        Log.i(TAG, "devtestReturn"+str);
        // Any reply other than "success" leaves the head in the list and isUploadingA still true.
        // Nothing in this method sends that entry again.
        if (str.equals("success")){
            Log.i(TAG, "devtest删除"+uploadhexAlist.get(0).getDatas());
            // Deletes every stored row whose datas string equals the head entry's, not only one
            // row. Identical readings saved twice are both removed by this single call.
            LitePal.deleteAll(PostBluetoothUploadDataBaseBean.class,"datas = ?",uploadhexAlist.get(0).getDatas());
            // The head is dropped only after the server confirms it. Calling uploadA again then
            // sends the next entry, so the queue drains one request at a time, each started by the
            // previous success.
            uploadhexAlist.remove(0);
            uploadA(this.uploadhexAlist);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void trendDataList(List<BloodLineBean> bloodlinelist, int type) {
        if (bloodlinelist != null){
            List<BloodLineBean.TrendDataListDTO> datalist = new ArrayList<>();
            for (int j = 0; j < bloodlinelist.size(); j++) {
                // Flattens the trend lists of every returned bean into one list. A bean whose
                // getTrendDataList() returns null makes addAll throw a NullPointerException.
                datalist.addAll(bloodlinelist.get(j).getTrendDataList());
            }
            //判断是哪个页面的数据
            if (type == 1){
                // Each period's cached list is filled only while it is empty. Later responses for
                // the same type do not replace it, although the chart below is still drawn from
                // the fresh datalist.
                if (mDayTrendDataList.size() == 0){
                    mDayTrendDataList = datalist;
                }
                Log.i("tvTimeSet1mDay","mDayTrendDataList");
            }else if (type == 2){
                if (mWeekTrendDataList.size() == 0){
                    mWeekTrendDataList = datalist;
                }
                Log.i("tvTimeSet1mWeek","mWeekTrendDataList");
            }else if (type == 3){
                if (mMonthTrendDataList.size() == 0){
                    mMonthTrendDataList = datalist;
                }
                Log.i("tvTimeSet1mmONTH","mMonthTrendDataList");
            }

            // Redrawing and the period request happen only after a calendar selection. An
            // mPosition other than 1, 2 or 3 does nothing here.
            if (mIsCalendarSelect) {//如果是日历选择，就按所选时间段重绘图表并请求该时间段数据
                switch (mPosition) {
                    case 1:
                        mLevelBeginTime = DataUtils.getDateToStringDayEnd(mDayTime);
                        mLevelEndTime = DataUtils.getDateToStringDayEnd(mDayTime);
                        // The chart is drawn only for type "1", blood pressure. With "2" the chart
                        // is left as is, but the period request below is still sent.
                        if (mBloodOrPulseType.equals("1")){
                            // Series order sets the layering: a filled area under the pulse
                            // points, the blood pressure column ranges, then the pulse line on
                            // top. The first argument of getLineAllDatas, 0, 1 or 2, picks which
                            // values each series gets.
                            lineChartView.aa_drawChartWithChartOptions(
                                    drawChart(getDayDatas(), new AASeriesElement[]{
                                            new AASeriesElement()//脉搏
                                                    .name("脉搏")
                                                    .color("#37D259")
                                                    .type("area")
                                                    .fillColor(linearGradientColor)
                                                    .marker(new AAMarker()
                                                            .radius(3f)
                                                            .symbol("circle")
                                                    )
                                                    .states(new AAStates()
                                                            .hover(new AAHover()
                                                                    .enabled(false)//点击选择点时View不显示
                                                                    .lineWidthPlus(0f)//禁用线形 hover 态上线段粗的增量值 (单位: px)
                                                            )
                                                    )
                                                    .lineWidth(0f)
                                                    .connectNulls(true)
                                                    .data(getLineAllDatas(0, datalist)),
                                            new AASeriesElement()
                                                    .name("血压")
                                                    .color("#0EB0C9")
                                                    .type("columnrange")//设置主图表类型为柱状图
                                                    .borderRadius(5f)
                                                    .data(getLineAllDatas(1, datalist)),
                                            new AASeriesElement()//脉搏
                                                    .name("脉搏")
                                                    .color("#37D259")
                                                    .type("line")
                                                    .marker(new AAMarker()
                                                            .radius(3f)
                                                            .symbol("circle")
                                                    )
                                                    .states(new AAStates()
                                                            .hover(new AAHover()
                                                                    .enabled(false)//点击选择点时View不显示
                                                                    .lineWidthPlus(0f)//禁用线形 hover 态上线段粗的增量值 (单位: px)
                                                            )
                                                    )
                                                    .connectNulls(true)
                                                    .data(getLineAllDatas(2, datalist))
                                    }));
                        }
                        // Asks the server for data within the selected day range, using the
                        // measurer from mUserType and the stored device serial number.
                        if (mIsCalendarSelect && type != 0) {
                            PostTimePeriodDataBean postTimePeriodDataBean = new PostTimePeriodDataBean();
                            postTimePeriodDataBean.setDevMeasurer(mUserType);
                            postTimePeriodDataBean.setDevSn(PrefsHelper.getDeviceSn());
                            postTimePeriodDataBean.setBeginDate(mSelectDayStartTime);
                            postTimePeriodDataBean.setEndDate(mSelectDayEndTime);
                            Gson gson = new Gson();
                            String jsonstr = gson.toJson(postTimePeriodDataBean);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),jsonstr);
                            mPresenter.timePeriodData(body);
                        }
                        break;
                    case 2:
                        // Same flow as the day case, but with the week time, the week axis data
                        // and the week range.
                        mLevelBeginTime = DataUtils.getDateToStringDayEnd(mWeekTime);
                        mLevelEndTime = DataUtils.getDateToStringDayEnd(mWeekTime);
                        if (mBloodOrPulseType.equals("1")){
                            lineChartView.aa_drawChartWithChartOptions(
                                    drawChart(getWeekDatas(), new AASeriesElement[]{
                                            new AASeriesElement()//脉搏
                                                    .name("脉搏")
                                                    .color("#37D259")
                                                    .type("area")
                                                    .fillColor(linearGradientColor)
                                                    .connectNulls(true)
                                                    .lineWidth(0f)
                                                    .states(new AAStates()
                                                            .hover(new AAHover()
                                                                    .enabled(false)//点击选择点时View不显示
                                                                    .lineWidthPlus(0f)//禁用线形 hover 态上线段粗的增量值 (单位: px)
                                                            )
                                                    )
                                                    .marker(new AAMarker()
                                                            .radius(3f)
                                                            .symbol("circle")
                                                    )
                                                    .data(getLineAllDatas(0, datalist)),
                                            new AASeriesElement()//血压
                                                    .name("血压")
                                                    .color("#0EB0C9")
                                                    .type("columnrange")//设置主图表类型为柱状图
                                                    .borderRadius(5f)
                                                    .pointPadding(0.35f)
                                                    .data(getLineAllDatas(1, datalist)),
                                            new AASeriesElement()//脉搏
                                                    .name("脉搏")
                                                    .color("#37D259")
                                                    .type("line")
                                                    .connectNulls(true)
                                                    .states(new AAStates()
                                                            .hover(new AAHover()
                                                                    .enabled(false)//点击选择点时View不显示
                                                                    .lineWidthPlus(0f)//禁用线形 hover 态上线段粗的增量值 (单位: px)
                                                            )
                                                    )
                                                    .marker(new AAMarker()
                                                            .radius(3f)
                                                            .symbol("circle")
                                                    )
                                                    .data(getLineAllDatas(2, datalist))
                                    }));
                        }
                        // Requests the selected week range for the same measurer and device.
                        if (mIsCalendarSelect) {
                            PostTimePeriodDataBean postTimePeriodDataBean = new PostTimePeriodDataBean();
                            postTimePeriodDataBean.setDevMeasurer(mUserType);
                            postTimePeriodDataBean.setDevSn(PrefsHelper.getDeviceSn());
                            postTimePeriodDataBean.setBeginDate(mSelectWeekStartTime);
                            postTimePeriodDataBean.setEndDate(mSelectWeekEndTime);
                            Gson gson = new Gson();
                            String jsonstr = gson.toJson(postTimePeriodDataBean);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),jsonstr);
                            mPresenter.timePeriodData(body);
                        }
                        break;
                    case 3:
                        // Same flow for the month, with the month time and axis data.
                        mLevelBeginTime = DataUtils.getDateToStringDayEnd(mMonthTime);
                        mLevelEndTime = DataUtils.getDateToStringDayEnd(mMonthTime);
                        if (mBloodOrPulseType.equals("1")){
                            lineChartView.aa_drawChartWithChartOptions(
                                    drawChart(getMonthDatas(), new AASeriesElement[]{
                                            new AASeriesElement()//脉搏
                                                    .name("脉搏")
                                                    .color("#37D259")
                                                    .type("area")
                                                    .fillColor(linearGradientColor)
                                                    .marker(new AAMarker()
                                                            .radius(3f)
                                                            .symbol("circle")
                                                    )
                                                    .states(new AAStates()
                                                            .hover(new AAHover()
                                                                    .enabled(false)//点击选择点时View不显示
                                                                    .lineWidthPlus(0f)//禁用线形 hover 态上线段粗的增量值 (单位: px)
                                                            )
                                                    )
                                                    .lineWidth(0f)
                                                    .connectNulls(true)
                                                    .data(getLineAllDatas(0, datalist)),
                                            new AASeriesElement()
                                                    .name("血压")
                                                    .color("#0EB0C9")
                                                    .type("columnrange")//设置主图表类型为柱状图
                                                    .borderRadius(3f)
                                                    .data(getLineAllDatas(1, datalist)),
                                            new AASeriesElement()//脉搏
                                                    .name("脉搏")
                                                    .color("#37D259")
                                                    .type("line")
                                                    .marker(new AAMarker()
                                                            .radius(3f)
                                                            .symbol("circle")
                                                    )
                                                    .states(new AAStates()
                                                            .hover(new AAHover()
                                                                    .enabled(false)//点击选择点时View不显示
                                                                    .lineWidthPlus(0f)//禁用线形 hover 态上线段粗的增量值 (单位: px)
                                                            )
                                                    )
                                                    .connectNulls(true)
                                                    .data(getLineAllDatas(2, datalist))
                                    }));
                        }
                        // Requests the selected month range for the same measurer and device.
                        if (mIsCalendarSelect) {
                            PostTimePeriodDataBean postTimePeriodDataBean = new PostTimePeriodDataBean();
                            postTimePeriodDataBean.setDevMeasurer(mUserType);
                            postTimePeriodDataBean.setDevSn(PrefsHelper.getDeviceSn());
                            postTimePeriodDataBean.setBeginDate(mSelectMonthStartTime);
                            postTimePeriodDataBean.setEndDate(mSelectMonthEndTime);
                            Gson gson = new Gson();
                            String jsonstr = gson.toJson(postTimePeriodDataBean);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),jsonstr);
                            mPresenter.timePeriodData(body);
                        }
                        break;
                }
            }
        }else {
            // A null list shows zero for systolic, diastolic and pulse. The two pressure values
            // also get the icon for "0" from setHighDrawale and setLowDrawable.
            tvSBP.setText("0");
            setHighDrawale("0",tvSBP);
            tvDBP.setText("0");
            setLowDrawable("0",tvDBP);
            tvPulse.setText("0");
        }
    }

}
