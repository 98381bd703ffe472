package com.android.hanvonhealthproject.fragment.home.data;

import android.text.TextUtils;
import android.util.Log;
import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AAChartView;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.bean.BloodLineBean;
import com.android.hanvonhealthproject.bean.XPlotLinesBean;
import com.android.hanvonhealthproject.utils.Constants;
import com.android.hanvonhealthproject.utils.DataUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * 血压数据界面
 *
 */
public class DataActivity extends BaseActivity<DataPresenter, DataModel> implements DataContract.View, AAChartView.AAChartViewCallBack {
    //日
    private String[] mDayXDatas;

    //周
    private String[] mWeekXDatas;
    //月
    private String[] mMonthXDatas;

    /**
     * Selects which axis and matching rule getLineAllDatas uses.
     */
    private int mPosition = 0;//0小时 1 日 2 周 3 月
    /**
     * Index of the selected reading on the current axis; written while matching data.
     */
    private int mSelectPosition = 0;

    /**
     * Day-1 positions of the month view, refilled on each month-view build.
     */
    private List<XPlotLinesBean> mXPlotLinesList= new ArrayList<>();//当月里数据绘制Plotline

    /**
     * Reference time of the week view; the axis ends on the Sunday of its week.
     */
    private long mWeekTime = 0L;//选中某天所在的当前周
    /**
     * Reference time of the month view; the axis ends with its month.
     */
    private long mMonthTime=0L;//统计某天所在的当前月

    /**
     * The hour view axis is built from mHour + 1.
     */
    private int mHour=0;//统计某小时时间

    /**
     * 获取约10个月内每天的横轴标签，每月1号附带月份
     */
    private String[] getMonthDatas(){
        List<Integer> startM=new ArrayList<>();
        List<Integer> endM=new ArrayList<>();
        List<Integer> sameM=new ArrayList<>();

        // Steps back 10 × 30 = 300 days from mMonthTime and takes that month as the start, so the
        // span covers about ten or eleven calendar months.
        String seven= DataUtils.getDateToStringMonthEnd(mMonthTime-(30L * 24 * 60*60*1000*10));
        String s= DataUtils.getDateToStringMonthEnd(mMonthTime);
        // Both strings are read as yyyy?MM..., with the year at 0–3 and the month at 5–6.
        int mStartY = Integer.parseInt(seven.substring(0, 4));
        int mStartM = Integer.parseInt(seven.substring(5, 7));
        int mEndY = Integer.parseInt(s.substring(0, 4));
        int mEndM = Integer.parseInt(s.substring(5, 7));

        int allDay = 0;
        // When the span crosses a year, it counts the start month through December, then January
        // through the end month; this assumes at most one year boundary, which a 300-day span
        // keeps.
        if (mEndY>mStartY){
            for (int i = mStartM; i <12+1 ; i++) {
                allDay+=DataUtils.getMonthOfDay(mStartY,i);
                startM.add(i);
            }
            for ( int j = 0;j <mEndM ;j++) {
                allDay+=DataUtils.getMonthOfDay(mEndY,j+1);
                endM.add(j+1);
            }
        }else {
            for (int i = mStartM; i <mEndM+1 ; i++) {
                allDay+=DataUtils.getMonthOfDay(mStartY,i);
                sameM.add(i);
            }
        }

        // allDay is the exact day count of all listed months, so the fill loops below write every
        // slot once.
        String[] monthDatas= new String[allDay];
        Log.i("allDay", ""+allDay);

        if (mEndY>mStartY){
            int index=0;
            for (int j = 0; j <startM.size() ; j++) {
                int monthOfDay = DataUtils.getMonthOfDay(mStartY, startM.get(j));
                for (int i = 0; i <monthOfDay ; i++) {
                    // Days 1–9 get a leading zero; day 1 also carries "<br>" and the month so the
                    // chart shows the month under the first day.
                    if ((i+1)<10){
                        if ((i+1)==1){
                            monthDatas[index]="0"+(i+1)+"<br>"+startM.get(j)+"月";
                        }else {
                            monthDatas[index]="0"+(i+1);
                        }
                    }else {
                        monthDatas[index]=""+(i+1);
                    }
                    index++;
                }
            }
            for (int j = 0; j <endM.size() ; j++) {
                int monthOfDay = DataUtils.getMonthOfDay(mEndY, endM.get(j));
                for (int i = 0; i <monthOfDay ; i++) {
                    if ((i+1)<10){
                        if ((i+1)==1){
                            monthDatas[index]="0"+(i+1)+"<br>"+endM.get(j)+"月";
                        }else {
                            monthDatas[index]="0"+(i+1);
                        }
                    }else {
                        monthDatas[index]=""+(i+1);
                    }
                    index++;
                }
            }
        }else {
            int index=0;
            for (int j = 0; j <sameM.size() ; j++) {
                int monthOfDay = DataUtils.getMonthOfDay(mStartY, sameM.get(j));
                for (int i = 0; i <monthOfDay ; i++) {
                    if ((i+1)<10){
                        if ((i+1)==1){
                            monthDatas[index]="0"+(i+1)+"<br>"+sameM.get(j)+"月";
                        }else {
                            monthDatas[index]="0"+(i+1);
                        }
                    }else {
                        monthDatas[index]=""+(i+1);
                    }
                    index++;
                }
            }
        }
        return monthDatas;
    }


    /**
     * 获取截至所在周末的140天横轴标签
     */
    private String[] getWeekDatas()  {

        // Twenty weeks of seven days gives 140 labels.
        String[] weekDatas= new String[7*20];
        int length = weekDatas.length;
        String dateToStringAllEnd = DataUtils.getDateToStringAllEnd(mWeekTime);
        // dayofWeek follows the Sunday = 1 to Saturday = 7 numbering used in the branches below.
        int dayofWeek = DataUtils.getDayofWeek(dateToStringAllEnd);

        long mTime=0L;
        // Moves forward to the Sunday ending this week, so the axis always ends on a Sunday; for
        // example Wednesday (4) adds 4 days.
        if (dayofWeek==1){//周日
            mTime=mWeekTime;
        }else {
            if (dayofWeek==2){//周一
                mTime=mWeekTime+86400000L*6;

            }else if (dayofWeek==3){//周二
                mTime=mWeekTime+86400000L*5;

            }else if (dayofWeek==4){//周三
                mTime=mWeekTime+86400000L*4;

            }else if (dayofWeek==5){//周四
                mTime=mWeekTime+86400000L*3;

            }else if (dayofWeek==6){//周五
                mTime=mWeekTime+86400000L*2;

            }else if (dayofWeek==7){//周六
                mTime=mWeekTime+86400000L;

            }
        }

        for (int i = 0; i <length ; i++) {
            // Index 0 is 139 days before the Sunday and the last index is the Sunday itself, so
            // labels run oldest to newest.
            long time = mTime - (86400000L * (length-1-i));
            String s = DataUtils.getDateToStringDayEnd(time);
            String week = DataUtils.Week(s);
            // The last two characters are the day of month; on day 1 the month from the two
            // characters before the separator is shown instead of the day.
            int mm = Integer.parseInt(s.substring(s.length() - 2, s.length()));
            if (mm==1){
                int month = Integer.parseInt(s.substring(s.length() - 5, s.length() - 3));
                weekDatas[i]=week+"<br>"+month+"月";
            }else {

                weekDatas[i]=week+"<br>"+mm+"日";
            }
        }
        return weekDatas;
    }


    /**
     * 获取截至某日的30天逐小时时间点
     */
    private String[] getDayDatas1Empty(long time){
        // 30 days × 24 hours gives 720 labels, stored in mDayXDatas as well as returned.
        mDayXDatas= new String[30*24];
        int index=0;
        for (int j = 0; j <30 ; j++) {
            // j = 0 is 29 days before time and j = 29 is the day of time itself, so the window
            // ends on that day.
            String dat = DataUtils.getDateToStringDayEnd(time-(86400000L * (29-j)));
            for (int i = 0; i < 24; i++) {

                if(i<10){
                    // Hours below 10 are padded, giving labels like "… 05:00" that match the
                    // bucketed measured times.
                    mDayXDatas[index]=dat+" 0"+i+":00";
                }else {
                    mDayXDatas[index]=dat+" "+i+":00";
                }
                index++;
            }
        }
        return mDayXDatas;
    }


    /**
     * 获取截至所在周末的140天日期
     */
    private String[] getWeekDatas1()  {

        // Uses the same Sunday-ending 140-day window as getWeekDatas, so date keys and display
        // labels share indexes.
        String dateToStringAllEnd = DataUtils.getDateToStringAllEnd(mWeekTime);
        int dayofWeek = DataUtils.getDayofWeek(dateToStringAllEnd);

        long mTime=0L;
        if (dayofWeek==1){//周日
            mTime=mWeekTime;
        }else {
            if (dayofWeek==2){//周一
                mTime=mWeekTime+86400000L*6;

            }else if (dayofWeek==3){//周二
                mTime=mWeekTime+86400000L*5;

            }else if (dayofWeek==4){//周三
                mTime=mWeekTime+86400000L*4;

            }else if (dayofWeek==5){//周四
                mTime=mWeekTime+86400000L*3;

            }else if (dayofWeek==6){//周五
                mTime=mWeekTime+86400000L*2;

            }else if (dayofWeek==7){//周六
                mTime=mWeekTime+86400000L;

            }
        }


        // Must stay equal to the label count in getWeekDatas for the two arrays to line up.
        int length=140;
        mWeekXDatas= new String[length];
        for (int j=0;j<140;j++){
            long time = mTime - (86400000L * (length-1-j));
            String s = DataUtils.getDateToStringDayEnd(time);
            // Stores the plain day string that the week view compares against the first 10
            // characters of each measured time.
            mWeekXDatas[j]=s;

        }
        return mWeekXDatas;
    }



    /**
     * 获取约10个月内每天的日期
     */
    private String[] getMonthDatas1(){
        int allDay = 0;
        // Same 300-day month span as getMonthDatas, so date keys and display labels have the same
        // length and order.
        String seven= DataUtils.getDateToStringMonthEnd(mMonthTime-(30L * 24 * 60*60*1000*10));
        String s= DataUtils.getDateToStringMonthEnd(mMonthTime);
        int mStartY = Integer.parseInt(seven.substring(0, 4));
        int mStartM = Integer.parseInt(seven.substring(5, 7));
        int mEndY = Integer.parseInt(s.substring(0, 4));
        int mEndM = Integer.parseInt(s.substring(5, 7));
        List<Integer> startM=new ArrayList<>();
        List<Integer> endM=new ArrayList<>();
        List<Integer> sameM=new ArrayList<>();

        if (mEndY>mStartY){
            for (int i = mStartM; i <12+1 ; i++) {
                allDay+=DataUtils.getMonthOfDay(mStartY,i);
                startM.add(i);
            }
            for ( int j = 0;j <mEndM ;j++) {
                allDay+=DataUtils.getMonthOfDay(mEndY,j+1);
                endM.add(j+1);
            }
        }else {
            for (int i = mStartM; i <mEndM+1 ; i++) {
                allDay+=DataUtils.getMonthOfDay(mStartY,i);
                sameM.add(i);
            }
        }

        mMonthXDatas= new String[allDay];

        if (mEndY>mStartY){

            int index=0;
            for (int j = 0; j <startM.size() ; j++) {
                int monthOfDay = DataUtils.getMonthOfDay(mStartY, startM.get(j));
                for (int i = 0; i <monthOfDay ; i++) {
                    String m="";
                    // Months are padded to two digits so keys read yyyy/MM/dd, which the day-1
                    // check at offset 8 and the month substring at 5–7 rely on.
                    if (startM.get(j)<10){
                        m="0"+startM.get(j);
                    }else {
                        m=""+startM.get(j);
                    }
                    if ((i+1)<10){
                        // Days are padded the same way, for example 2 March gives "/03/02".
                        mMonthXDatas[index]=mStartY+"/"+m+"/0"+(i+1);
                    }else {
                        mMonthXDatas[index]=mStartY+"/"+m+"/"+(i+1);
                    }
                    index++;

                }
            }
            for (int j = 0; j <endM.size() ; j++) {
                int monthOfDay = DataUtils.getMonthOfDay(mEndY, endM.get(j));
                for (int i = 0; i <monthOfDay ; i++) {
                    String m="";
                    if (endM.get(j)<10){
                        m="0"+endM.get(j);
                    }else {
                        m=""+endM.get(j);
                    }
                    if ((i+1)<10){
                        mMonthXDatas[index]=mEndY+"/"+m+"/0"+(i+1);
                    }else {
                        mMonthXDatas[index]=mEndY+"/"+m+"/"+(i+1);
                    }
                    index++;
                }
            }

        }else {
            int index=0;
            for (int j = 0; j <sameM.size() ; j++) {
                int monthOfDay = DataUtils.getMonthOfDay(mStartY, sameM.get(j));
                for (int i = 0; i <monthOfDay ; i++) {
                    String m="";
                    if (sameM.get(j)<10){
                        m="0"+sameM.get(j);
                    }else {
                        m=""+sameM.get(j);
                    }
                    if ((i+1)<10){
                        mMonthXDatas[index]=mStartY+"/"+m+"/0"+(i+1);
                    }else {
                        mMonthXDatas[index]=mStartY+"/"+m+"/"+(i+1);
                    }
                    index++;

                }
            }
        }

        return mMonthXDatas;
    }


    //整点获取数据
    private   Object[]  getLineAllDatas(int type,List<BloodLineBean.TrendDataListDTO> list) {
        String[] dayXDatas1=new String[0];
        // The axis array chosen here fixes the result length, so values and labels stay
        // index-aligned.
        if (mPosition==0){
            dayXDatas1 = getHourDatas1(mHour+1);
        }else   if (mPosition==1){
            dayXDatas1 = getDayDatas1();
        }else   if (mPosition==2){
            dayXDatas1 = getWeekDatas1();
        }else   if (mPosition==3){
            dayXDatas1 = getMonthDatas1();
        }



        Object[] rangeValues = new Object[dayXDatas1.length];
        Object[] avgValues= new Object[dayXDatas1.length];
        Object[] momentValues= new Object[dayXDatas1.length];

        // With an empty list every slot stays null, so the chart still gets an axis-length array
        // of gaps.
        if (list.size()>0){
            if (mPosition==0){
                for (int i = 0; i < dayXDatas1.length; i++) {
                    rangeValues[i]= null;
                    avgValues[i] =null;
                    momentValues[i] =null;
                    for (int j = 0; j < list.size(); j++) {

                        if (list.get(j).getMeasuredTime().equals(dayXDatas1[i])){
                            // mSelectPosition keeps the last slot matching the selected time; if
                            // nothing matches it keeps its previous value.
                            if (list.get(j).getMeasuredTime().equals(Constants.mHourSelectTime)){
                                mSelectPosition=i;
                            }
                            if (type==1){
                                if (!TextUtils.isEmpty(list.get(j).getLowVal())){
                                    // A range point is a {low, high} pair; a blank low value
                                    // leaves the slot null, which the chart shows as a gap.
                                    rangeValues[i]= new Object[]{Integer.parseInt(list.get(j).getLowVal()), Integer.parseInt(list.get(j).getHighVal())};
                                }
                            }
                            if (type==0){
                                if (!TextUtils.isEmpty(list.get(j).getHeartRate())){
                                    avgValues[i]= Integer.parseInt(list.get(j).getHeartRate());
                                }
                            }
                            if (type==2){
                                if (!TextUtils.isEmpty(list.get(j).getHeartRate())){
                                    momentValues[i]= Integer.parseInt(list.get(j).getHeartRate());
                                }
                            }
                            // Only the first matching entry fills a slot; later duplicates for the
                            // same time are ignored.
                            break;
                        }
                    }

                }
            }
            if (mPosition==1){
                for (int i = 0; i < dayXDatas1.length; i++) {
                    rangeValues[i]= null;
                    avgValues[i] =null;
                    momentValues[i] =null;
                    for (int j = 0; j < list.size(); j++) {

                        // Truncating to 13 characters keeps "yyyy/MM/dd HH" and appending ":00"
                        // turns it into the hourly label, so every reading in the same hour maps
                        // to one slot.
                        String substr = list.get(j).getMeasuredTime().substring(0, 13);
                        String time = substr+":00";

                        if (time.equals(dayXDatas1[i])){

                            if (!TextUtils.isEmpty(Constants.mDaySelectTime)){
                                String select = Constants.mDaySelectTime.substring(0, 13);
                                String selectTime = select+":00";
                                if (time.equals(selectTime)){
                                    mSelectPosition=i;
                                }
                            }

                            if (type==1){
                                if (!TextUtils.isEmpty(list.get(j).getLowVal())){
                                    rangeValues[i]= new Object[]{Integer.parseInt(list.get(j).getLowVal()), Integer.parseInt(list.get(j).getHighVal())};
                                }
                            }
                            if (type==0){
                                if (!TextUtils.isEmpty(list.get(j).getHeartRate())){
                                    avgValues[i]= Integer.parseInt(list.get(j).getHeartRate());
                                }
                            }
                            if (type==2){
                                if (!TextUtils.isEmpty(list.get(j).getHeartRate())){
                                    momentValues[i]= Integer.parseInt(list.get(j).getHeartRate());
                                }
                            }
                            break;
                        }
                    }

                }
            }

            if (mPosition==2){
                for (int i = 0; i < dayXDatas1.length; i++) {
                    rangeValues[i]= null;
                    avgValues[i] =null;
                    momentValues[i] =null;
                    for (int j = 0; j < list.size(); j++) {

                        String time = list.get(j).getMeasuredTime().substring(0, 10);

                        if (time.equals(dayXDatas1[i])){


                            if (!TextUtils.isEmpty(Constants.mWeekSelectTime)){
                                String selectTime = Constants.mWeekSelectTime.substring(0, 10);
                                if (time.equals(selectTime)){
                                    mSelectPosition=i;
                                }
                            }
                            if (type==1){
                                if (!TextUtils.isEmpty(list.get(j).getLowVal())){
                                    rangeValues[i]= new Object[]{Integer.parseInt(list.get(j).getLowVal()), Integer.parseInt(list.get(j).getHighVal())};
                                }
                            }
                            if (type==0){
                                if (!TextUtils.isEmpty(list.get(j).getHeartRate())){
                                    avgValues[i]= Integer.parseInt(list.get(j).getHeartRate());
                                }
                            }
                            if (type==2){
                                if (!TextUtils.isEmpty(list.get(j).getHeartRate())){
                                    momentValues[i]= Integer.parseInt(list.get(j).getHeartRate());
                                }
                            }
                            break;
                        }
                    }

                }
            }

            if (mPosition==3){

                if (mXPlotLinesList.size()>0){
                    // The plot-line list is rebuilt on every month-view pass, so a month boundary
                    // appears once per call, not once per earlier call.
                    mXPlotLinesList.clear();
                }

                for (int i = 0; i < dayXDatas1.length; i++) {
                    rangeValues[i]= null;
                    avgValues[i] =null;
                    momentValues[i] =null;

                    // Labels here have the form yyyy/MM/dd, so offset 8 is the day; "01" marks the
                    // first day of a month and gets a vertical plot line at index i.
                    if (dayXDatas1[i].startsWith("01",8)){
                        String substring = dayXDatas1[i].substring(5, 7);
                        // Drops a leading zero so the line reads "3月" rather than "03月".
                        if (substring.charAt(0)=='0'){
                            substring=substring.substring(1,2);
                        }

                        XPlotLinesBean xPlotLinesBean = new XPlotLinesBean();
                        xPlotLinesBean.setPosition(i);
                        xPlotLinesBean.setMonth(substring+"月");
                        mXPlotLinesList.add(xPlotLinesBean);
                    }

                    for (int j = 0; j < list.size(); j++) {

                        String time = list.get(j).getMeasuredTime();

                        // The month view compares the whole measured time against yyyy/MM/dd, so
                        // only entries whose time string is exactly a date will match.
                        if (time.equals(dayXDatas1[i])){

                            if (!TextUtils.isEmpty(Constants.mMonthSelectTime)){
                                String selectTime = Constants.mMonthSelectTime.substring(0, 10);
                                if (time.equals(selectTime)){
                                    mSelectPosition=i;
                                }
                            }
                            if (type==1){
                                if (!TextUtils.isEmpty(list.get(j).getLowVal())){
                                    rangeValues[i]= new Object[]{Integer.parseInt(list.get(j).getLowVal()), Integer.parseInt(list.get(j).getHighVal())};
                                }
                            }
                            if (type==0){
                                if (!TextUtils.isEmpty(list.get(j).getHeartRate())){
                                    avgValues[i]= Integer.parseInt(list.get(j).getHeartRate());
                                }
                            }
                            if (type==2){
                                if (!TextUtils.isEmpty(list.get(j).getHeartRate())){
                                    momentValues[i]= Integer.parseInt(list.get(j).getHeartRate());
                                }
                            }
                            break;
                        }
                    }
                }
            }

        }
        // Only the array for the requested type is returned; any type other than 0, 1 or 2 yields
        // null.
        if (type==1){
            return rangeValues;
        }else  if (type==0){
            return avgValues;
        }else  if (type==2){
            return momentValues;
        }
        return null;
    }



    /**
     * Fills values against a 30-day hourly axis ending at the given time instead of the current
     * view's axis.
     */
    private   Object[]  getLineAllDatasEmpty(int type,List<BloodLineBean.TrendDataListDTO> list,long time) {
        String[] dayXDatas1 = getDayDatas1Empty(time);

        Object[] rangeValues = new Object[dayXDatas1.length];
        Object[] avgValues= new Object[dayXDatas1.length];
        Object[] momentValues= new Object[dayXDatas1.length];
        if (list.size()>0){
            for (int i = 0; i < dayXDatas1.length; i++) {
                rangeValues[i]= null;
                avgValues[i] =null;
                momentValues[i] =null;
                for (int j = 0; j < list.size(); j++) {

                    // Same hour bucketing as the day view, applied to the 720 labels of the 30-day
                    // window ending at time.
                    String substr = list.get(j).getMeasuredTime().substring(0, 13);
                    String time1 = substr+":00";

                    if (time1.equals(dayXDatas1[i])){
                        if (type==1){
                            if (!TextUtils.isEmpty(list.get(j).getLowVal())){
                                rangeValues[i]= new Object[]{Integer.parseInt(list.get(j).getLowVal()), Integer.parseInt(list.get(j).getHighVal())};
                            }
                        }
                        if (type==0){
                            if (!TextUtils.isEmpty(list.get(j).getHeartRate())){
                                avgValues[i]= Integer.parseInt(list.get(j).getHeartRate());
                            }
                        }
                        if (type==2){
                            if (!TextUtils.isEmpty(list.get(j).getHeartRate())){
                                momentValues[i]= Integer.parseInt(list.get(j).getHeartRate());
                            }
                        }
                        break;
                    }
                }

            }
        }

        return rangeValues;

    }

}
