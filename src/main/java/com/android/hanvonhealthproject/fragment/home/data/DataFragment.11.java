package com.android.hanvonhealthproject.fragment.home.data;
import android.util.Log;
import android.view.View;
import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AAChartView;
import com.android.hanvonhealthproject.utils.DataUtils;
import com.example.xu_mvp_library.base.BaseFragment;
import java.util.ArrayList;
import java.util.List;

public class DataFragment extends BaseFragment<DataPresenter, DataModel> implements DataContract.View, AAChartView.AAChartViewCallBack {

    public long mDayTime = 0, mWeekTime = 0, mMonthTime = 0;
    public long mDayTime0 = 0, mWeekTime0 = 0, mMonthTime0 = 0;
    private String[] mDayXDatas;
    private String[] mWeekXDatas;
    private String[] mMonthXDatas;


    //获取从当前日期开始为第1天的24位数组
    private String[] getDayDatas1() {
        // Fills 30 days × 24 hours = 720 labels in the form "<date> HH:00" and also stores them in
        // mDayXDatas, replacing any earlier array.
        mDayXDatas = new String[24 * 30];
        int temp = 0;
        for (int i = 0; i < 30; i++) {
            // Day i is (29 - i) days before mDayTime, so the 30 days run oldest first and the last
            // block of 24 hourly slots belongs to mDayTime's own date. The L suffix keeps the
            // millisecond product in long arithmetic.
            long nowTimes = mDayTime - 24 * 60 * 60 * 1000L * (29 - i);
            String dateToStringDayEnd = DataUtils.getDateToStringDayEnd(nowTimes);
            for (int j = 0; j < 24; j++) {
                // Hours below 10 get a leading zero, so every label has a two-digit hour, for
                // example "... 07:00".
                if (j < 10) {//00
                    mDayXDatas[temp] = (dateToStringDayEnd + " 0" + j + ":00");
                } else {
                    mDayXDatas[temp] = (dateToStringDayEnd + " " + j + ":00");
                }
                temp++;
            }
        }
        return mDayXDatas;
    }

    /**
     * Same 720 hourly labels as getDayDatas1, but counted back from mDayTime0 instead of mDayTime.
     * It also overwrites mDayXDatas.
     */
    private String[] getDayDatas10() {
        mDayXDatas = new String[24 * 30];
        int temp = 0;
        for (int i = 0; i < 30; i++) {
            long nowTimes = mDayTime0 - 24 * 60 * 60 * 1000L * (29 - i);
            String dateToStringDayEnd = DataUtils.getDateToStringDayEnd(nowTimes);
            for (int j = 0; j < 24; j++) {
                if (j < 10) {//00
                    mDayXDatas[temp] = (dateToStringDayEnd + " 0" + j + ":00");
                } else {
                    mDayXDatas[temp] = (dateToStringDayEnd + " " + j + ":00");
                }
                temp++;
            }
        }
        return mDayXDatas;
    }

    //获取从当前日期开始为第1天的24位数组
    private String[] getDayDatas1Empty(long dateToStr) {
        mDayXDatas = new String[24 * 30];
        int temp = 0;
        for (int i = 0; i < 30; i++) {
            long nowTimes = dateToStr - 24 * 60 * 60 * 1000L * (29 - i);
            String dateToStringDayEnd = DataUtils.getDateToStringDayEnd(nowTimes);
            for (int j = 0; j < 24; j++) {
                if (j < 10) {//00
                    mDayXDatas[temp] = (dateToStringDayEnd + " 0" + j + ":00");
                } else {
                    mDayXDatas[temp] = (dateToStringDayEnd + " " + j + ":00");
                }
                temp++;
            }
        }
        return mDayXDatas;
    }

    //获取从当前日期开始为第30天的24位数组
    private String[] getDayDatasEmpty(long dateToStr) {
        // Uses a local array, so unlike the other day builders this one leaves mDayXDatas
        // unchanged.
        String[] days = new String[24 * 30];
        int temp = 0;
        for (int i = 0; i < 30; i++) {
            long nowTimes = dateToStr - 24 * 60 * 60 * 1000L * (29 - i);
            String dateToStringDayEnd = DataUtils.getDateToStringDayEnd(nowTimes);
            for (int j = 0; j < 24; j++) {
                if (j < 10) {//00
                    if (j == 0) {
                        // Reads the last two characters of the date string as the day of month.
                        // Reading chars length-5..length-3 as the month assumes the string ends in
                        // a form like "MM?dd". For "...03/01" this gives day 1, so the label
                        // becomes "00:00<br>3月".
                        int lastTwoStr = Integer.parseInt(dateToStringDayEnd.substring(dateToStringDayEnd.length() -
                                2));
                        if (lastTwoStr == 1) {
                            days[temp] = ("0" + j + ":00<br>") + Integer.parseInt(dateToStringDayEnd.substring
                                    (dateToStringDayEnd.length() - 5, dateToStringDayEnd.length() - 3)) + "月";
                        } else {
                            days[temp] = "0" + j + ":00<br>" + lastTwoStr + "日";
                        }

                    } else {
                        days[temp] = "0" + j + ":00";//00
                    }

                } else {
                    days[temp] = j + ":00";
                }
                temp++;
            }
        }
        return days;
    }

    private String[] getWeekDatas() {
        String[] weeks = new String[4 * 35];
        long mTime = mWeekTime;
        // The week view must end on the day for which getDayofWeek returns 1. For values 2..7 the
        // time moves forward (8 - dayofWeek) days. For example, 4 moves ahead 4 days, and 4 + 4 =
        // 8 wraps to 1. Any value outside 1..7 sets mTime to 0, the epoch.
        int dayofWeek = DataUtils.getDayofWeek(DataUtils.getDateToStringAllEnd(mTime));
        if (dayofWeek == 1) {
            mTime = mWeekTime;
        } else if (dayofWeek == 2) {
            // The int product peaks at 6 days = 518,400,000 ms, which still fits in an int before
            // it is added to the long.
            mTime = mWeekTime + 24 * 60 * 60 * 1000 * 6;
        } else if (dayofWeek == 3) {
            mTime = mWeekTime + 24 * 60 * 60 * 1000 * 5;
        } else if (dayofWeek == 4) {
            mTime = mWeekTime + 24 * 60 * 60 * 1000 * 4;
        } else if (dayofWeek == 5) {
            mTime = mWeekTime + 24 * 60 * 60 * 1000 * 3;
        } else if (dayofWeek == 6) {
            mTime = mWeekTime + 24 * 60 * 60 * 1000 * 2;
        } else if (dayofWeek == 7) {
            mTime = mWeekTime + 24 * 60 * 60 * 1000 * 1;
        } else {
            mTime = 0;
        }
        // 140 slots = 20 weeks of 7 days, oldest first, with the last slot on mTime. Each label is
        // the weekday name from DataUtils.Week, then a "<br>" and the day number, or the month
        // number on the 1st.
        for (int i = 0; i < 35 * 4; i++) {
            long nowTimes = mTime - 24 * 60 * 60 * 1000L * (35 * 4 - 1 - i);
            String dateToStr = DataUtils.getDateToStringDayEnd(nowTimes);
            int lastTwoStr = Integer.parseInt(dateToStr.substring(dateToStr.length() - 2));
            if (lastTwoStr == 1) {
                weeks[i] = DataUtils.Week(dateToStr) + "<br>" + Integer.parseInt(dateToStr.substring(dateToStr
                        .length() - 5, dateToStr.length() - 3)) + "月";
            } else {
                weeks[i] = DataUtils.Week(dateToStr) + "<br>" + lastTwoStr + "日";
            }
        }
        return weeks;
    }

    private String[] getWeekDatas0() {
        String[] weeks = new String[4 * 35];
        long mTime = mWeekTime0;
        // The weekday is taken from mWeekTime, while the shift is applied to mWeekTime0.
        int dayofWeek = DataUtils.getDayofWeek(DataUtils.getDateToStringAllEnd(mWeekTime));
        if (dayofWeek == 1) {
            mTime = mWeekTime0;
        } else if (dayofWeek == 2) {
            mTime = mWeekTime0 + 24 * 60 * 60 * 1000 * 6;
        } else if (dayofWeek == 3) {
            mTime = mWeekTime0 + 24 * 60 * 60 * 1000 * 5;
        } else if (dayofWeek == 4) {
            mTime = mWeekTime0 + 24 * 60 * 60 * 1000 * 4;
        } else if (dayofWeek == 5) {
            mTime = mWeekTime0 + 24 * 60 * 60 * 1000 * 3;
        } else if (dayofWeek == 6) {
            mTime = mWeekTime0 + 24 * 60 * 60 * 1000 * 2;
        } else if (dayofWeek == 7) {
            mTime = mWeekTime0 + 24 * 60 * 60 * 1000 * 1;
        } else {
            mTime = 0;
        }
        for (int i = 0; i < 35 * 4; i++) {
            long nowTimes = mTime - 24 * 60 * 60 * 1000L * (35 * 4 - 1 - i);
            String dateToStr = DataUtils.getDateToStringDayEnd(nowTimes);
            int lastTwoStr = Integer.parseInt(dateToStr.substring(dateToStr.length() - 2));
            if (lastTwoStr == 1) {
                weeks[i] = DataUtils.Week(dateToStr) + "<br>" + Integer.parseInt(dateToStr.substring(dateToStr
                        .length() - 5, dateToStr.length() - 3)) + "月";
            } else {
                weeks[i] = DataUtils.Week(dateToStr) + "<br>" + lastTwoStr + "日";
            }
        }
        return weeks;
    }

    /**
     * Same 140-day window as getWeekDatas, but each slot keeps the full date string from
     * getDateToStringDayEnd. The result is stored in mWeekXDatas.
     */
    private String[] getWeekDatas1() {
        long mTime = mWeekTime;
        int dayofWeek = DataUtils.getDayofWeek(DataUtils.getDateToStringAllEnd(mTime));
        if (dayofWeek == 1) {
            mTime = mWeekTime;
        } else if (dayofWeek == 2) {
            mTime = mWeekTime + 24 * 60 * 60 * 1000 * 6;
        } else if (dayofWeek == 3) {
            mTime = mWeekTime + 24 * 60 * 60 * 1000 * 5;
        } else if (dayofWeek == 4) {
            mTime = mWeekTime + 24 * 60 * 60 * 1000 * 4;
        } else if (dayofWeek == 5) {
            mTime = mWeekTime + 24 * 60 * 60 * 1000 * 3;
        } else if (dayofWeek == 6) {
            mTime = mWeekTime + 24 * 60 * 60 * 1000 * 2;
        } else if (dayofWeek == 7) {
            mTime = mWeekTime + 24 * 60 * 60 * 1000 * 1;
        } else {
            mTime = 0;
        }
        mWeekXDatas = new String[4 * 35];
        for (int i = 0; i < 35 * 4; i++) {
            long nowTimes = mTime - 24 * 60 * 60 * 1000L * (35 * 4 - 1 - i);
            String dateToStr = DataUtils.getDateToStringDayEnd(nowTimes);
            mWeekXDatas[i] = dateToStr;

        }
        return mWeekXDatas;
    }

    /**
     * Date-string version of getWeekDatas0. It reads the weekday from mWeekTime, shifts
     * mWeekTime0, and overwrites mWeekXDatas.
     */
    private String[] getWeekDatas10() {
        long mTime = mWeekTime0;
        int dayofWeek = DataUtils.getDayofWeek(DataUtils.getDateToStringAllEnd(mWeekTime));
        if (dayofWeek == 1) {
            mTime = mWeekTime0;
        } else if (dayofWeek == 2) {
            mTime = mWeekTime0 + 24 * 60 * 60 * 1000 * 6;
        } else if (dayofWeek == 3) {
            mTime = mWeekTime0 + 24 * 60 * 60 * 1000 * 5;
        } else if (dayofWeek == 4) {
            mTime = mWeekTime0 + 24 * 60 * 60 * 1000 * 4;
        } else if (dayofWeek == 5) {
            mTime = mWeekTime0 + 24 * 60 * 60 * 1000 * 3;
        } else if (dayofWeek == 6) {
            mTime = mWeekTime0 + 24 * 60 * 60 * 1000 * 2;
        } else if (dayofWeek == 7) {
            mTime = mWeekTime0 + 24 * 60 * 60 * 1000 * 1;
        } else {
            mTime = 0;
        }
        mWeekXDatas = new String[4 * 35];
        for (int i = 0; i < 35 * 4; i++) {
            long nowTimes = mTime - 24 * 60 * 60 * 1000L * (35 * 4 - 1 - i);
            String dateToStr = DataUtils.getDateToStringDayEnd(nowTimes);
            mWeekXDatas[i] = dateToStr;

        }
        return mWeekXDatas;
    }

    private String[] getMonthDatas() {
        List<Integer> sameY = new ArrayList<>();
        List<Integer> differY2 = new ArrayList<>();
        // The window starts 300 days before mMonthTime and is widened to whole calendar months.
        // Because 300 days is less than a year, endY is never more than startY + 1, so at most one
        // year boundary is handled. For example, an end in 2020-03 gives a start in 2019-05:
        // May..Dec 2019 followed by Jan..Mar 2020.
        long mMonthTimeTemp = mMonthTime - 24 * 60 * 60 * 1000L * 30 * 10;
        String start = DataUtils.getDateToStringMonthEnd(mMonthTimeTemp);
        String end = DataUtils.getDateToStringMonthEnd(mMonthTime);
        //开始时间
        int startY = Integer.parseInt(start.substring(0, 4));
        int startM = Integer.parseInt(start.substring(5, 7));
        //结束时间
        int endY = Integer.parseInt(end.substring(0, 4));
        int endM = Integer.parseInt(end.substring(5, 7));
        int allDay = 0;
        int allDay2 = 0;
        int allDayBtTwo = 0;
        // When the window crosses a year boundary, it takes startM..12 of the start year plus
        // 1..endM of the end year. Otherwise it takes startM..endM of one year. allDayBtTwo is the
        // exact number of days, so months[] is filled with no gaps.
        if (endY > startY) {
            for (int i = startM; i <= 12; i++) {
                allDay += DataUtils.getMonthOfDay(startY, i);
                sameY.add(i);
            }
            for (int i = 0; i < endM; i++) {
                allDay2 += DataUtils.getMonthOfDay(endY, i + 1);
                differY2.add(i + 1);
            }
            allDayBtTwo = allDay + allDay2;
        } else {
            for (int i = startM; i <= endM; i++) {
                allDay += DataUtils.getMonthOfDay(startY, i);
                sameY.add(i);
            }
            allDayBtTwo = allDay;
        }
        String[] months = new String[allDayBtTwo];
        Log.i("allDay", allDayBtTwo + "");

        int number = 0;
        int tempNum = 0;
        // Each day gets its two-digit day number, and the 1st of each month also gets "<br>" plus
        // the month number with "月". number is reset after each month so counting restarts at 01.
        if (endY > startY) {
            for (int i = 0; i < sameY.size(); i++) {
                int dayOfM = DataUtils.getMonthOfDay(startY, sameY.get(i));
                for (int j = 0; j < dayOfM; j++) {
                    number++;
                    if (number < 10) {
                        if (number == 1) {
                            months[tempNum] = "0" + number + "<br>" + sameY.get(i) + "月";
                        } else {
                            months[tempNum] = "0" + number;
                        }
                    } else {
                        months[tempNum] = number + "";
                    }
                    tempNum++;
                }
                number = 0;
            }
            for (int i = 0; i < differY2.size(); i++) {
                int dayOfM = DataUtils.getMonthOfDay(endY, differY2.get(i));
                for (int j = 0; j < dayOfM; j++) {
                    number++;
                    if (number < 10) {
                        if (number == 1) {
                            months[tempNum] = "0" + number + "<br>" + differY2.get(i) + "月";
                        } else {
                            months[tempNum] = "0" + number;
                        }
                    } else {
                        months[tempNum] = number + "";
                    }
                    tempNum++;
                }
                number = 0;
            }
        } else {
            for (int i = 0; i < sameY.size(); i++) {
                int dayOfM = DataUtils.getMonthOfDay(startY, sameY.get(i));
                for (int j = 0; j < dayOfM; j++) {
                    number++;
                    if (number < 10) {
                        if (number == 1) {
                            months[tempNum] = "0" + number + "<br>" + sameY.get(i) + "月";
                        } else {
                            months[tempNum] = "0" + number;
                        }
                    } else {
                        months[tempNum] = number + "";
                    }
                    tempNum++;
                }
                number = 0;
            }
        }


        return months;
    }

    /**
     * Same whole-month day labels as getMonthDatas, counted back from mMonthTime0.
     */
    private String[] getMonthDatas0() {
        List<Integer> sameY = new ArrayList<>();
        List<Integer> differY2 = new ArrayList<>();
        long mMonthTimeTemp = mMonthTime0 - 24 * 60 * 60 * 1000L * 30 * 10;
        String start = DataUtils.getDateToStringMonthEnd(mMonthTimeTemp);
        String end = DataUtils.getDateToStringMonthEnd(mMonthTime0);
        //开始时间
        int startY = Integer.parseInt(start.substring(0, 4));
        int startM = Integer.parseInt(start.substring(5, 7));
        //结束时间
        int endY = Integer.parseInt(end.substring(0, 4));
        int endM = Integer.parseInt(end.substring(5, 7));
        int allDay = 0;
        int allDay2 = 0;
        int allDayBtTwo = 0;
        if (endY > startY) {
            for (int i = startM; i <= 12; i++) {
                allDay += DataUtils.getMonthOfDay(startY, i);
                sameY.add(i);
            }
            for (int i = 0; i < endM; i++) {
                allDay2 += DataUtils.getMonthOfDay(endY, i + 1);
                differY2.add(i + 1);
            }
            allDayBtTwo = allDay + allDay2;
        } else {
            for (int i = startM; i <= endM; i++) {
                allDay += DataUtils.getMonthOfDay(startY, i);
                sameY.add(i);
            }
            allDayBtTwo = allDay;
        }
        String[] months = new String[allDayBtTwo];
        Log.i("allDay", allDayBtTwo + "");

        int number = 0;
        int tempNum = 0;
        if (endY > startY) {
            for (int i = 0; i < sameY.size(); i++) {
                int dayOfM = DataUtils.getMonthOfDay(startY, sameY.get(i));
                for (int j = 0; j < dayOfM; j++) {
                    number++;
                    if (number < 10) {
                        if (number == 1) {
                            months[tempNum] = "0" + number + "<br>" + sameY.get(i) + "月";
                        } else {
                            months[tempNum] = "0" + number;
                        }
                    } else {
                        months[tempNum] = number + "";
                    }
                    tempNum++;
                }
                number = 0;
            }
            for (int i = 0; i < differY2.size(); i++) {
                int dayOfM = DataUtils.getMonthOfDay(endY, differY2.get(i));
                for (int j = 0; j < dayOfM; j++) {
                    number++;
                    if (number < 10) {
                        if (number == 1) {
                            months[tempNum] = "0" + number + "<br>" + differY2.get(i) + "月";
                        } else {
                            months[tempNum] = "0" + number;
                        }
                    } else {
                        months[tempNum] = number + "";
                    }
                    tempNum++;
                }
                number = 0;
            }
        } else {
            for (int i = 0; i < sameY.size(); i++) {
                int dayOfM = DataUtils.getMonthOfDay(startY, sameY.get(i));
                for (int j = 0; j < dayOfM; j++) {
                    number++;
                    if (number < 10) {
                        if (number == 1) {
                            months[tempNum] = "0" + number + "<br>" + sameY.get(i) + "月";
                        } else {
                            months[tempNum] = "0" + number;
                        }
                    } else {
                        months[tempNum] = number + "";
                    }
                    tempNum++;
                }
                number = 0;
            }
        }


        return months;
    }

    /**
     * Same month window as getMonthDatas, but each slot is a full "yyyy/MM/dd" date. The result is
     * stored in mMonthXDatas, in the same order and length as the label array.
     */
    private String[] getMonthDatas1() {
        List<Integer> sameY = new ArrayList<>();
        List<Integer> differY2 = new ArrayList<>();
        long mMonthTimeTemp = mMonthTime - 24 * 60 * 60 * 1000L * 30 * 10;
        String start = DataUtils.getDateToStringMonthEnd(mMonthTimeTemp);
        String end = DataUtils.getDateToStringMonthEnd(mMonthTime);
        //开始时间
        int startY = Integer.parseInt(start.substring(0, 4));
        int startM = Integer.parseInt(start.substring(5, 7));
        //结束时间
        int endY = Integer.parseInt(end.substring(0, 4));
        int endM = Integer.parseInt(end.substring(5, 7));
        int allDay = 0;
        int allDay2 = 0;
        int allDayBtTwo = 0;
        if (endY > startY) {
            for (int i = startM; i <= 12; i++) {
                allDay += DataUtils.getMonthOfDay(startY, i);
                sameY.add(i);
            }
            for (int i = 0; i < endM; i++) {
                allDay2 += DataUtils.getMonthOfDay(endY, i + 1);
                differY2.add(i + 1);
            }
            allDayBtTwo = allDay + allDay2;
        } else {
            for (int i = startM; i <= endM; i++) {
                allDay += DataUtils.getMonthOfDay(startY, i);
                sameY.add(i);
            }
            allDayBtTwo = allDay;
        }
        mMonthXDatas = new String[allDayBtTwo];

        int number = 0;
        int tempNum = 0;
        String month;
        if (endY > startY) {
            for (int i = 0; i < sameY.size(); i++) {
                int dayOfM = DataUtils.getMonthOfDay(startY, sameY.get(i));
                for (int j = 0; j < dayOfM; j++) {
                    // Months below 10 are zero-padded, so the dates have a fixed width, for
                    // example "2019/05/07".
                    if (sameY.get(i) < 10) {
                        month = "0" + sameY.get(i);
                    } else {
                        month = sameY.get(i) + "";
                    }
                    number++;
                    if (number < 10) {
                        mMonthXDatas[tempNum] = (startY + "/" + month + "/0" + number);
                    } else {
                        mMonthXDatas[tempNum] = (startY + "/" + month + "/" + number);
                    }
                    tempNum++;
                }
                number = 0;
            }
            for (int i = 0; i < differY2.size(); i++) {
                int dayOfM = DataUtils.getMonthOfDay(endY, differY2.get(i));
                for (int j = 0; j < dayOfM; j++) {
                    if (differY2.get(i) < 10) {
                        month = "0" + differY2.get(i);
                    } else {
                        month = differY2.get(i) + "";
                    }
                    number++;
                    if (number < 10) {
                        mMonthXDatas[tempNum] = endY + "/" + month + "/0" + number;
                    } else {
                        mMonthXDatas[tempNum] = (endY + "/" + month + "/" + number);
                    }
                    tempNum++;
                }
                number = 0;
            }
        } else {
            for (int i = 0; i < sameY.size(); i++) {
                int dayOfM = DataUtils.getMonthOfDay(startY, sameY.get(i));
                for (int j = 0; j < dayOfM; j++) {
                    if (sameY.get(i) < 10) {
                        month = "0" + sameY.get(i);
                    } else {
                        month = sameY.get(i) + "";
                    }
                    number++;
                    if (number < 10) {
                        mMonthXDatas[tempNum] = (startY + "/" + month + "/0" + number);
                    } else {
                        mMonthXDatas[tempNum] = (startY + "/" + month + "/" + number);
                    }
                    tempNum++;
                }
                number = 0;
            }
        }
        return mMonthXDatas;
    }

}
