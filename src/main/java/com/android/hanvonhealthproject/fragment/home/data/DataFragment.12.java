package com.android.hanvonhealthproject.fragment.home.data;

import android.text.TextUtils;
import android.util.Log;
import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AAChartView;
import com.android.hanvonhealthproject.bean.BloodLineBean;
import com.android.hanvonhealthproject.bean.HourBloodLineBean;
import com.android.hanvonhealthproject.bean.XPlotLinesBean;
import com.android.hanvonhealthproject.utils.Constants;
import com.android.hanvonhealthproject.utils.DataUtils;
import com.example.xu_mvp_library.base.BaseFragment;
import java.util.ArrayList;
import java.util.List;

public class DataFragment extends BaseFragment<DataPresenter, DataModel> implements DataContract.View,
        AAChartView.AAChartViewCallBack {
    private int mPosition = 0;
    private int mHour = 0;

    //数据中心的数据
    private List<XPlotLinesBean> mXPlotLinesList = new ArrayList<>();

    //数据中心 按月 X轴需要的数据
    private String[] mMonthXDatas;
    //数据中心-月
    public long mMonthTime0 = 0;

    /*********数据中心 - 月**********/
    private String[] getMonthDatas10() {
        // Builds one x-axis label per day, "yyyy/MM/dd", for every whole month from the month 300
        // days before mMonthTime0 through the month of mMonthTime0. The result is also kept in
        // mMonthXDatas.
        List<Integer> firstYearMonthList = new ArrayList<>();
        List<Integer> endYearMonthList = new ArrayList<>();
        List<Integer> listMonth0 = new ArrayList<>();

        int FirstDate = 0;
        int EndDate = 0;
        int maxSize;

        // 从 300 天前所在月份起算
        String strFirstDate = DataUtils.getDateToStringMonthEnd(mMonthTime0 - 86400000L * 300);
        String timeDate = DataUtils.getDateToStringMonthEnd(mMonthTime0);

        // The year must sit at characters 0-4 and the month at characters 5-7 of the DataUtils
        // string. Any other layout makes these parses throw NumberFormatException.
        int FirstY = Integer.parseInt(strFirstDate.substring(0, 4));
        int FirstM = Integer.parseInt(strFirstDate.substring(5, 7));
        int EndY = Integer.parseInt(timeDate.substring(0, 4));
        int EndM = Integer.parseInt(timeDate.substring(5, 7));
        // This first pass only counts days to size the array. The second pass must walk exactly
        // the same month lists, or size will overrun or fall short of maxSize.
        if (EndY > FirstY) {
            for (int i = FirstM; i <= 12; i++) {
                int days = DataUtils.getMonthOfDay(FirstY, i);
                FirstDate = FirstDate + days;
                firstYearMonthList.add(i);
            }
            // i is increased before use, so this covers months 1..EndM inclusive, not 0..EndM-1.
            for (int i = 0; i < EndM; ) {
                i = i + 1;
                int days = DataUtils.getMonthOfDay(EndY, i);
                EndDate = EndDate + days;
                endYearMonthList.add(i);
            }
            maxSize = FirstDate + EndDate;
        } else {
            for (int i = FirstM; i <= EndM; i++) {
                int days = DataUtils.getMonthOfDay(FirstY, i);
                FirstDate = FirstDate + days;
                listMonth0.add(i);
            }
            maxSize = FirstDate;
        }
        // maxSize is the total day count across all listed months. May-Dec 2023 plus Jan-Mar 2024
        // gives 245 + 91 = 336 labels.
        mMonthXDatas = new String[maxSize];
        int size = 0;
        if (EndY > FirstY) {
            //第一年的天数
            for (int j = 0; j < firstYearMonthList.size(); j++) {
                int day = DataUtils.getMonthOfDay(FirstY, firstYearMonthList.get(j));
                // d is increased before use, so days run 1..day. Day and month below 10 get a
                // leading zero to keep labels fixed-width for the substring and startsWith checks
                // elsewhere.
                for (int d = 0; d < day; ) {
                    String m;
                    if (firstYearMonthList.get(j) < 10) {
                        m = "0" + firstYearMonthList.get(j);
                    } else {
                        m = "" + firstYearMonthList.get(j);
                    }
                    d = d + 1;
                    if (d < 10) {
                        mMonthXDatas[size++] = FirstY + "/" + m + "/" + "0" + d;
                    } else {
                        mMonthXDatas[size++] = FirstY + "/" + m + "/" + d;
                    }
                }
            }
            //最后一年的天数
            for (int j = 0; j < endYearMonthList.size(); j++) {
                int day = DataUtils.getMonthOfDay(EndY, endYearMonthList.get(j));
                for (int d = 0; d < day; ) {
                    String m;
                    if (endYearMonthList.get(j) < 10) {
                        m = "0" + endYearMonthList.get(j);
                    } else {
                        m = "" + endYearMonthList.get(j);
                    }
                    d = d + 1;
                    if (d < 10) {
                        mMonthXDatas[size++] = EndY + "/" + m + "/" + "0" + d;
                    } else {
                        mMonthXDatas[size++] = EndY + "/" + m + "/" + d;
                    }
                }
            }
        } else {
            for (int j = 0; j < listMonth0.size(); j++) {
                int day = DataUtils.getMonthOfDay(FirstY, listMonth0.get(j));
                for (int d = 0; d < day; ) {
                    String m;
                    if (listMonth0.get(j) < 10) {
                        m = "0" + listMonth0.get(j);
                    } else {
                        m = "" + listMonth0.get(j);
                    }
                    d = d + 1;
                    if (d < 10) {
                        mMonthXDatas[size++] = FirstY + "/" + m + "/" + "0" + d;
                    } else {
                        mMonthXDatas[size++] = FirstY + "/" + m + "/" + d;
                    }
                }
            }
        }
        return mMonthXDatas;
    }

    /**
     * mPosition chooses the x axis: 0 hour, 1 day, 2 week, 3 month. position chooses the series. 1
     * gives [low, high] pairs, 0 fills temperature from heart rate, 2 fills inTemperature from
     * heart rate. Any other position returns null.
     */
    private Object[] getLineAllDatas(int position, List<BloodLineBean.TrendDataListDTO> trendDataList) {
        String[] xDatas = new String[0];
        if (mPosition == 0) {
            xDatas = getHourDatas1(mHour + 1);
        } else if (mPosition == 1) {
            xDatas = getDayDatas1();
        } else if (mPosition == 2) {
            xDatas = getWeekDatas1();
        } else if (mPosition == 3) {
            xDatas = getMonthDatas1();
        }
        // Every array has one slot per x label. A slot left null is a gap in the line. An empty
        // trendDataList returns an all-null array of full length.
        Object[] inTemperature = new Object[xDatas.length];
        Object[] temperature = new Object[xDatas.length];
        Object[] bloodPressure = new Object[xDatas.length];
        if (trendDataList.size() > 0) {
            if (mPosition == 0) {
                for (int i = 0; i < xDatas.length; i++) {
                    bloodPressure[i] = null;
                    temperature[i] = null;
                    inTemperature[i] = null;
                    for (int j = 0; j < trendDataList.size(); j++) {
                        //根据time,对应x轴
                        String x = trendDataList.get(j).getMeasuredTime();
                        // The hour axis needs measuredTime to equal the label exactly, with no
                        // truncation.
                        if (x.equals(xDatas[i])) {
                            trendDataList.get(j).getMeasuredTime().equals(Constants.mHourSelectTime);
                            if (position == 1 && !TextUtils.isEmpty(trendDataList.get(j).getLowVal())) {
                                // Only lowVal is checked for emptiness. An empty or non-numeric
                                // highVal, like any non-numeric value here, throws
                                // NumberFormatException.
                                bloodPressure[i] = new Object[]{Integer.parseInt(trendDataList.get(j).getLowVal()), Integer.parseInt(trendDataList.get(j).getHighVal())};
                            }
                            if (position == 0 && !TextUtils.isEmpty(trendDataList.get(j).getHeartRate())) {
                                temperature[i] = Integer.parseInt(trendDataList.get(j).getHeartRate());
                            }
                            if (position == 2 && !TextUtils.isEmpty(trendDataList.get(j).getHeartRate())) {
                                inTemperature[i] = Integer.parseInt(trendDataList.get(j).getHeartRate());
                            }
                            // Only the first record matching a label is used. Later records with
                            // the same bucket are ignored.
                            break;
                        }
                    }
                }
            }

            if (mPosition == 1) {
                for (int i = 0; i < xDatas.length; i++) {
                    bloodPressure[i] = null;
                    temperature[i] = null;
                    inTemperature[i] = null;
                    for (int j = 0; j < trendDataList.size(); j++) {
                        //根据time,对应x轴
                        String x = trendDataList.get(j).getMeasuredTime().substring(0, 13) + ":00";
                        if (x.equals(xDatas[i])) {
                            if (!TextUtils.isEmpty(Constants.mDaySelectTime)) {
                                x.equals(Constants.mDaySelectTime.substring(0, 13) + ":00");
                            }
                            if (position == 1 && !TextUtils.isEmpty(trendDataList.get(j).getLowVal())) {
                                bloodPressure[i] = new Object[]{Integer.parseInt(trendDataList.get(j).getLowVal()), Integer.parseInt(trendDataList.get(j).getHighVal())};
                            }
                            if (position == 0 && !TextUtils.isEmpty(trendDataList.get(j).getHeartRate())) {
                                temperature[i] = Integer.parseInt(trendDataList.get(j).getHeartRate());
                            }
                            if (position == 2 && !TextUtils.isEmpty(trendDataList.get(j).getHeartRate())) {
                                inTemperature[i] = Integer.parseInt(trendDataList.get(j).getHeartRate());
                            }
                            break;
                        }
                    }
                }
            }

            if (mPosition == 2) {
                for (int i = 0; i < xDatas.length; i++) {
                    bloodPressure[i] = null;
                    temperature[i] = null;
                    inTemperature[i] = null;
                    for (int j = 0; j < trendDataList.size(); j++) {
                        //根据time,对应x轴
                        String x = trendDataList.get(j).getMeasuredTime().substring(0, 10);
                        if (x.equals(xDatas[i])) {
                            if (!TextUtils.isEmpty(Constants.mWeekSelectTime)) {
                                x.equals(Constants.mWeekSelectTime.substring(0, 10));
                            }
                            if (position == 1 && !TextUtils.isEmpty(trendDataList.get(j).getLowVal())) {
                                bloodPressure[i] = new Object[]{Integer.parseInt(trendDataList.get(j).getLowVal()), Integer.parseInt(trendDataList.get(j).getHighVal())};
                            }
                            if (position == 0 && !TextUtils.isEmpty(trendDataList.get(j).getHeartRate())) {
                                temperature[i] = Integer.parseInt(trendDataList.get(j).getHeartRate());
                            }
                            if (position == 2 && !TextUtils.isEmpty(trendDataList.get(j).getHeartRate())) {
                                inTemperature[i] = Integer.parseInt(trendDataList.get(j).getHeartRate());
                            }
                            break;
                        }
                    }
                }
            }

            if (mPosition == 3) {
                // The month separator lines are rebuilt from scratch on each month render, so
                // stale positions from an earlier axis are not kept. They are only rebuilt when
                // trendDataList is non-empty.
                if (mXPlotLinesList.size() > 0) {
                    mXPlotLinesList.clear();
                }
                for (int i = 0; i < xDatas.length; i++) {
                    bloodPressure[i] = null;
                    temperature[i] = null;
                    inTemperature[i] = null;
                    // Character 8 of a "yyyy/MM/dd" label is the start of the day part. "01" marks
                    // the first day of a month, and the line is placed at that label's index.
                    if (xDatas[i].startsWith("01", 8)) {
                        String month = xDatas[i].substring(5, 7);
                        // The leading zero is dropped for display, so "03" becomes "3月".
                        if (month.charAt(0) == '0') {
                            month = month.substring(1, 2);
                        }
                        XPlotLinesBean xPlotLinesBean = new XPlotLinesBean();
                        xPlotLinesBean.setPosition(i);
                        xPlotLinesBean.setMonth("" + month + "月");
                        mXPlotLinesList.add(xPlotLinesBean);
                    }
                    for (int j = 0; j < trendDataList.size(); j++) {
                        //根据time,对应x轴
                        String x = trendDataList.get(j).getMeasuredTime();
                        if (x.equals(xDatas[i])) {
                            if (!TextUtils.isEmpty(Constants.mMonthSelectTime)) {
                                x.equals(Constants.mMonthSelectTime.substring(0, 10));
                            }
                            if (position == 1 && !TextUtils.isEmpty(trendDataList.get(j).getLowVal())) {
                                bloodPressure[i] = new Object[]{Integer.parseInt(trendDataList.get(j).getLowVal()), Integer.parseInt(trendDataList.get(j).getHighVal())};
                            }
                            if (position == 0 && !TextUtils.isEmpty(trendDataList.get(j).getHeartRate())) {
                                temperature[i] = Integer.parseInt(trendDataList.get(j).getHeartRate());
                            }
                            if (position == 2 && !TextUtils.isEmpty(trendDataList.get(j).getHeartRate())) {
                                inTemperature[i] = Integer.parseInt(trendDataList.get(j).getHeartRate());
                            }
                            break;
                        }
                    }
                }
            }
        }
        if (position == 1) {
            return bloodPressure;
        } else if (position == 0) {
            return temperature;
        } else if (position == 2) {
            return inTemperature;
        }
        return null;
    }

    /**
     * Same mapping as getLineAllDatas, but the day, week and month axes come from the
     * getXxxDatas10 builders. For month, that means the 300-day window above.
     */
    private Object[] getLineAllDatas0(int position, List<BloodLineBean.TrendDataListDTO> trendDataList) {
        String[] xDatas = new String[0];
        if (mPosition == 0) {
            xDatas = getHourDatas1(mHour + 1);
        } else if (mPosition == 1) {
            xDatas = getDayDatas10();
        } else if (mPosition == 2) {
            xDatas = getWeekDatas10();
        } else if (mPosition == 3) {
            xDatas = getMonthDatas10();
        }
        Object[] inTemperature = new Object[xDatas.length];
        Object[] temperature = new Object[xDatas.length];
        Object[] bloodPressure = new Object[xDatas.length];
        if (trendDataList.size() > 0) {
            if (mPosition == 0) {
                for (int i = 0; i < xDatas.length; i++) {
                    bloodPressure[i] = null;
                    temperature[i] = null;
                    inTemperature[i] = null;
                    for (int j = 0; j < trendDataList.size(); j++) {
                        //根据time,对应x轴
                        String x = trendDataList.get(j).getMeasuredTime();
                        if (x.equals(xDatas[i])) {
                            trendDataList.get(j).getMeasuredTime().equals(Constants.mHourSelectTime);
                            if (position == 1 && !TextUtils.isEmpty(trendDataList.get(j).getLowVal())) {
                                bloodPressure[i] = new Object[]{Integer.parseInt(trendDataList.get(j).getLowVal()), Integer.parseInt(trendDataList.get(j).getHighVal())};
                            }
                            if (position == 0 && !TextUtils.isEmpty(trendDataList.get(j).getHeartRate())) {
                                temperature[i] = Integer.parseInt(trendDataList.get(j).getHeartRate());
                            }
                            if (position == 2 && !TextUtils.isEmpty(trendDataList.get(j).getHeartRate())) {
                                inTemperature[i] = Integer.parseInt(trendDataList.get(j).getHeartRate());
                            }
                            break;
                        }
                    }
                }
            }

            if (mPosition == 1) {
                for (int i = 0; i < xDatas.length; i++) {
                    bloodPressure[i] = null;
                    temperature[i] = null;
                    inTemperature[i] = null;
                    for (int j = 0; j < trendDataList.size(); j++) {
                        //根据time,对应x轴
                        String x = trendDataList.get(j).getMeasuredTime().substring(0, 13) + ":00";
                        // Logs every record-label comparison, so this runs xDatas.length times
                        // trendDataList.size().
                        Log.i("mengltese1111", "data:" + x + ";mXDatas[i]" + xDatas[i]);
                        if (x.equals(xDatas[i])) {
                            if (!TextUtils.isEmpty(Constants.mDaySelectTime)) {
                                x.equals(Constants.mDaySelectTime.substring(0, 13) + ":00");
                            }
                            if (position == 1 && !TextUtils.isEmpty(trendDataList.get(j).getLowVal())) {
                                bloodPressure[i] = new Object[]{Integer.parseInt(trendDataList.get(j).getLowVal()), Integer.parseInt(trendDataList.get(j).getHighVal())};
                            }
                            if (position == 0 && !TextUtils.isEmpty(trendDataList.get(j).getHeartRate())) {
                                temperature[i] = Integer.parseInt(trendDataList.get(j).getHeartRate());
                            }
                            if (position == 2 && !TextUtils.isEmpty(trendDataList.get(j).getHeartRate())) {
                                inTemperature[i] = Integer.parseInt(trendDataList.get(j).getHeartRate());
                            }
                            break;
                        }
                    }
                }
            }

            if (mPosition == 2) {
                for (int i = 0; i < xDatas.length; i++) {
                    bloodPressure[i] = null;
                    temperature[i] = null;
                    inTemperature[i] = null;
                    for (int j = 0; j < trendDataList.size(); j++) {
                        //根据time,对应x轴
                        String x = trendDataList.get(j).getMeasuredTime().substring(0, 10);
                        if (x.equals(xDatas[i])) {
                            if (!TextUtils.isEmpty(Constants.mWeekSelectTime)) {
                                x.equals(Constants.mWeekSelectTime.substring(0, 10));
                            }
                            if (position == 1 && !TextUtils.isEmpty(trendDataList.get(j).getLowVal())) {
                                bloodPressure[i] = new Object[]{Integer.parseInt(trendDataList.get(j).getLowVal()), Integer.parseInt(trendDataList.get(j).getHighVal())};
                            }
                            if (position == 0 && !TextUtils.isEmpty(trendDataList.get(j).getHeartRate())) {
                                temperature[i] = Integer.parseInt(trendDataList.get(j).getHeartRate());
                            }
                            if (position == 2 && !TextUtils.isEmpty(trendDataList.get(j).getHeartRate())) {
                                inTemperature[i] = Integer.parseInt(trendDataList.get(j).getHeartRate());
                            }
                            break;
                        }
                    }
                }
            }

            if (mPosition == 3) {
                if (mXPlotLinesList.size() > 0) {
                    mXPlotLinesList.clear();
                }
                for (int i = 0; i < xDatas.length; i++) {
                    bloodPressure[i] = null;
                    temperature[i] = null;
                    inTemperature[i] = null;
                    if (xDatas[i].startsWith("01", 8)) {
                        String month = xDatas[i].substring(5, 7);
                        if (month.charAt(0) == '0') {
                            month = month.substring(1, 2);
                        }
                        XPlotLinesBean xPlotLinesBean = new XPlotLinesBean();
                        xPlotLinesBean.setPosition(i);
                        xPlotLinesBean.setMonth("" + month + "月");
                        mXPlotLinesList.add(xPlotLinesBean);
                    }
                    for (int j = 0; j < trendDataList.size(); j++) {
                        //根据time,对应x轴
                        String x = trendDataList.get(j).getMeasuredTime();
                        if (x.equals(xDatas[i])) {
                            if (!TextUtils.isEmpty(Constants.mMonthSelectTime)) {
                                x.equals(Constants.mMonthSelectTime.substring(0, 10));
                            }
                            if (position == 1 && !TextUtils.isEmpty(trendDataList.get(j).getLowVal())) {
                                bloodPressure[i] = new Object[]{Integer.parseInt(trendDataList.get(j).getLowVal()), Integer.parseInt(trendDataList.get(j).getHighVal())};
                            }
                            if (position == 0 && !TextUtils.isEmpty(trendDataList.get(j).getHeartRate())) {
                                temperature[i] = Integer.parseInt(trendDataList.get(j).getHeartRate());
                            }
                            if (position == 2 && !TextUtils.isEmpty(trendDataList.get(j).getHeartRate())) {
                                inTemperature[i] = Integer.parseInt(trendDataList.get(j).getHeartRate());
                            }
                            break;
                        }
                    }
                }
            }
        }
        if (position == 1) {
            return bloodPressure;
        } else if (position == 0) {
            return temperature;
        } else if (position == 2) {
            return inTemperature;
        }
        return null;
    }

    /**
     * The x axis comes from getDayDatas1Empty for the given time. Records are bucketed by hour, as
     * in the day view.
     */
    private Object[] getLineAllDatasEmpty(int position, List<BloodLineBean.TrendDataListDTO> trendDataList, long time) {
        String[] xDatas = getDayDatas1Empty(time);
        Object[] inTemperature = new Object[xDatas.length];
        Object[] temperature = new Object[xDatas.length];
        Object[] bloodPressure = new Object[xDatas.length];
        if (trendDataList.size() > 0) {
            for (int i = 0; i < xDatas.length; i++) {
                bloodPressure[i] = null;
                temperature[i] = null;
                inTemperature[i] = null;
                for (int j = 0; j < trendDataList.size(); j++) {
                    //根据time,对应x轴
                    String x = trendDataList.get(j).getMeasuredTime().substring(0, 13) + ":00";
                    if (x.equals(xDatas[i])) {
                        if (position == 1 && !TextUtils.isEmpty(trendDataList.get(j).getLowVal())) {
                            bloodPressure[i] = new Object[]{Integer.parseInt(trendDataList.get(j).getLowVal()), Integer.parseInt(trendDataList.get(j).getHighVal())};
                        }
                        if (position == 0 && !TextUtils.isEmpty(trendDataList.get(j).getHeartRate())) {
                            temperature[i] = Integer.parseInt(trendDataList.get(j).getHeartRate());
                        }
                        if (position == 2 && !TextUtils.isEmpty(trendDataList.get(j).getHeartRate())) {
                            inTemperature[i] = Integer.parseInt(trendDataList.get(j).getHeartRate());
                        }
                        break;
                    }
                }
            }
        }
        // Only the bloodPressure array is returned here, whatever position is.
        return bloodPressure;
    }

    /**
     * Hour view with two-minute buckets. The axis comes from getHourDatas1(mHour + 1), and records
     * are matched to it on the first 16 characters of measuredTime, up to the minute.
     */
    private Object[] getHourLineAllDatas(int position, List<HourBloodLineBean> hourBloodLineBean) {
        Log.i("tv_hourTIME211", "" + System.currentTimeMillis());
        Log.i("menglmHour", mHour + "");
        String[] xDatas = getHourDatas1(mHour + 1);
        Object[] inTemperature = new Object[xDatas.length];
        Object[] temperature = new Object[xDatas.length];
        Object[] bloodPressure = new Object[xDatas.length];
        if (hourBloodLineBean.size() > 0) {
            for (int i = 0; i < xDatas.length; i++) {
                bloodPressure[i] = null;
                temperature[i] = null;
                inTemperature[i] = null;
                for (int j = 0; j < hourBloodLineBean.size(); j++) {
                    //根据time,对应x轴
                    String x = hourBloodLineBean.get(j).getMeasuredTime().substring(0, 16);

                    // 奇数分钟向下取整到偶数分钟
                    int dtime = Integer.parseInt(x.substring(x.length() - 2));
                    // Odd minutes round down to the even label, so "…14:37" becomes "…14:36". Even
                    // minutes are kept as they are.
                    if (dtime % 2 != 0) {
                        dtime--;
                        if (dtime < 10) {
                            x = x.substring(0, x.length() - 2) + "0" + dtime;
                        } else {
                            x = x.substring(0, x.length() - 2) + dtime;
                        }
                    }

                    if (x.equals(xDatas[i])) {
                        // This rewrites the shared Constants.mHourSelectTime to its even-minute
                        // form, so the change persists beyond this call. It requires that string
                        // to be non-null, with at least two trailing digits, whenever a record
                        // matches.
                        int ydtime = Integer.parseInt(Constants.mHourSelectTime.substring(Constants.mHourSelectTime.length() - 2));

                        if (ydtime % 2 != 0) {
                            ydtime--;
                            if (ydtime < 10) {
                                Constants.mHourSelectTime = Constants.mHourSelectTime.substring(0, Constants.mHourSelectTime.length() - 2) + "0" + ydtime;
                            } else {
                                Constants.mHourSelectTime = Constants.mHourSelectTime.substring(0, Constants.mHourSelectTime.length() - 2) + ydtime;
                            }
                        }

                        Log.i("mHourSelectTime", "time=" + x + " ;Constants.mHourSelectTime=" + Constants.mHourSelectTime);
                        x.equals(Constants.mHourSelectTime);
                        if (position == 1 && !TextUtils.isEmpty(hourBloodLineBean.get(j).getLowVal())) {
                            // Low comes first and high second in each pair. The chart reads every
                            // pair in that order.
                            bloodPressure[i] = new Object[]{Integer.parseInt(hourBloodLineBean.get(j).getLowVal()),
                                    Integer.parseInt(hourBloodLineBean.get(j).getHighVal())};
                        }
                        if (position == 0 && !TextUtils.isEmpty(hourBloodLineBean.get(j).getHeartRate())) {
                            temperature[i] = Integer.parseInt(hourBloodLineBean.get(j).getHeartRate());
                        }
                        if (position == 2 && !TextUtils.isEmpty(hourBloodLineBean.get(j).getHeartRate())) {
                            inTemperature[i] = Integer.parseInt(hourBloodLineBean.get(j).getHeartRate());
                        }
                        break;
                    }
                }
            }
        }
        Log.i("tv_hourTIME212", "" + System.currentTimeMillis());
        if (position == 1) {
            return bloodPressure;
        } else if (position == 0) {
            return temperature;
        } else if (position == 2) {
            return inTemperature;
        }
        return null;
    }
}
