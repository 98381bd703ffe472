/*
 * Lets the user choose a reporting range and turns the blood-pressure records fetched for that
 * range into an A4 PDF report, then opens it in PreviewActivity. The week and month rows, and the
 * custom calendar dialog, each set two shared fields: mSelectTime, the range string sent to the
 * server, and mTimeList, the list of formatted days in the range, newest first. Tapping tv_next
 * posts a JSON request through mPresenter. The reply reaches deviceDataList, which builds a file
 * name and calls createPDF, or reaches getError. createPDF writes one date row per entry of
 * mTimeList and fills it either with the matching day's measurements or with a placeholder row. A
 * range must therefore be chosen before tv_next, and mTimeList must still describe that same range
 * when the reply arrives.
 */
package com.android.hanvonhealthproject.fragment.home.data.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.bean.BloodMoreDataBean;
import com.android.hanvonhealthproject.bean.post.PostBloodMoreDataBean;
import com.android.hanvonhealthproject.fragment.home.data.share.preview.PreviewActivity;
import com.android.hanvonhealthproject.utils.DataUtils;
import com.android.hanvonhealthproject.utils.FileUtils;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.utils.Loading;
import com.example.xu_mvp_library.widget.dialog.RDialog;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.itextpdf.io.image.ImageDataFactory;
import com.itextpdf.io.source.ByteArrayOutputStream;
import com.itextpdf.kernel.colors.DeviceRgb;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.font.PdfFontFactory;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.kernel.pdf.canvas.draw.SolidLine;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.borders.Border;
import com.itextpdf.layout.borders.SolidBorder;
import com.itextpdf.layout.element.Cell;
import com.itextpdf.layout.element.Image;
import com.itextpdf.layout.element.LineSeparator;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.element.Table;
import com.itextpdf.layout.element.Text;
import com.itextpdf.layout.property.TextAlignment;
import com.itextpdf.layout.property.UnitValue;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Besides acting as the contract view, the activity listens to range picks and month changes from
 * the CalendarView of each custom dialog that dialog() opens, so those callbacks write into this
 * activity's fields.
 */
public class ShareHealthActivity extends BaseActivity<ShareHealthPresenter, ShareHealthModel> implements ShareHealthContract.View, CalendarView.OnCalendarRangeSelectListener, CalendarView.OnMonthChangeListener {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_week)
    LinearLayout llWeek;
    @BindView(R.id.ll_month)
    LinearLayout llMonth;
    @BindView(R.id.ll_custom)
    LinearLayout llCustom;
    @BindView(R.id.tv_week_time)
    TextView tvWeekTime;
    @BindView(R.id.iv_week_select)
    ImageView ivWeekSelect;
    @BindView(R.id.tv_month_time)
    TextView tvMonthTime;
    @BindView(R.id.iv_month_select)
    ImageView ivMonthSelect;
    @BindView(R.id.tv_custom)
    TextView tvCustom;
    @BindView(R.id.view_custom)
    View viewCustom;
    @BindView(R.id.iv_custom_select)
    ImageView ivCustomSelect;
    /**
     * Becomes visible whenever the custom dialog is confirmed or cancelled, showing the six start
     * and end text views below.
     */
    @BindView(R.id.ll_custom_time)
    LinearLayout llCustomTime;
    @BindView(R.id.tv_start_year)
    TextView tvStartYear;
    @BindView(R.id.tv_start_month)
    TextView tvStartMonth;
    @BindView(R.id.tv_start_day)
    TextView tvStartDay;
    @BindView(R.id.tv_end_year)
    TextView tvEndYear;
    @BindView(R.id.tv_end_month)
    TextView tvEndMonth;
    @BindView(R.id.tv_end_day)
    TextView tvEndDay;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Read from the "userType" extra and sent unchanged as the measurer in the data request.
     */
    private String mUserType;
    /**
     * Read from the "name" extra; it is used both in the PDF file name and on the report's user
     * line.
     */
    private String mUserName;

    /**
     * Milliseconds within which a second tap on tv_next is ignored.
     */
    private static final int FAST_CLICK_DELAY_TIME = 500;  // 快速点击的间隔

    /**
     * Parts of the last confirmed custom range, zero-padded to two digits for month and day; they
     * stay empty until the dialog's confirm button succeeds, and the dialog uses them to restore
     * its selection.
     */
    private String mStartYear = "";
    private String mStartMonth = "";
    private String mStartDay = "";
    private String mEndYear = "";
    private String mEndMonth = "";
    private String mEndDay = "";
    /**
     * Days picked in the open dialog but not yet confirmed; onCalendarRangeSelect sets them and
     * the confirm button reads them.
     */
    private Calendar mStartCalendar = null;
    private Calendar mEndCalendar = null;
    /**
     * Range in the form start-end, where each date uses "/" separators; empty means no range
     * chosen, and tv_next then refuses to send.
     */
    private String mSelectTime = "";
    /**
     * Every day of the chosen range as strings from DataUtils.getDateToStringDayEnd, ordered from
     * the end day back to the start day; createPDF writes one date row per entry.
     */
    private List<String> mTimeList = new ArrayList<>();

    /**
     * Time of the last tv_next tap that was accepted, used for the 500 ms debounce.
     */
    private long lastClickTime = 0L;

    /**
     * Header views of the most recently opened dialog; onMonthChange writes the visible year and
     * month into them.
     */
    private TextView tvDialogMonth, tvDialogYear;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_health;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Both extras are read once here; mUserName is dereferenced later without a null check, so
        // callers must supply "name".
        mUserType = getIntent().getStringExtra("userType");
        mUserName = getIntent().getStringExtra("name");

        // Label for the last seven days: today and the six days before it, e.g. a today of day 10
        // gives day 4 ~ day 10.
        tvWeekTime.setText(DataUtils.getDateToStringDayEnd(System.currentTimeMillis() - 6 * 24 * 60 * 60 * 1000L) + " ~ " + DataUtils.getDateToStringDayEnd(System.currentTimeMillis()));
        // Label for the last thirty days: today minus 29 days through today.
        tvMonthTime.setText(DataUtils.getDateToStringDayEnd(System.currentTimeMillis() - 29 * 24 * 60 * 60 * 1000L) + " ~ " + DataUtils.getDateToStringDayEnd(System.currentTimeMillis()));
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void deviceDataList(List<BloodMoreDataBean> bean) {
        // An empty reply only shows a toast; createPDF is reached only with at least one day of
        // data.
        if (bean.size() > 0) {
            // Replaces "-" first and "/" second, so yyyy/MM/dd-yyyy/MM/dd becomes
            // yyyy-MM-dd至yyyy-MM-dd. In the reverse order the new dashes inside each date would
            // also turn into 至.
            String time = mSelectTime.replace("-", "至").replace("/", "-");
            String path = "";
            // These two literal names are used whole. Any other name loses its last five
            // characters, e.g. "abcdefg" becomes "ab", so such names must have at least five
            // characters.
            if ((mUserName.equals("用户1") || mUserName.equals("用户2"))) {
                path = mUserName + "的血压报告(" + time + ")" + ".pdf";
            } else {
                path = mUserName.substring(0, mUserName.length() - 5) + "的血压报告(" + time + ")" + ".pdf";
            }
            // The file goes under the app directory from FileUtils, and the report title uses the
            // unconverted mSelectTime.
            createPDF(this, FileUtils.getAppPath(mContext) + path, mSelectTime, bean);
        } else {
            showToast("当前时间范围无数据");
        }
        // Stops the spinner that tv_next started, on both the data and the no-data path.
        Loading.stopLoading();
    }


    @OnClick({R.id.iv_return, R.id.tv_next, R.id.ll_month, R.id.ll_custom, R.id.ll_week})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.ll_week:
                // The week row checks its own icon and clears the other two, so exactly one range
                // option shows as selected.
                ivWeekSelect.setImageResource(R.drawable.iv_select);
                ivMonthSelect.setImageResource(R.drawable.iv_un_select);
                ivCustomSelect.setImageResource(R.drawable.iv_un_select);
                // Same seven-day span as the week label, joined by "-" into the request format.
                mSelectTime = DataUtils.getDateToStringDayEnd(System.currentTimeMillis() - 6 * 24 * 60 * 60 * 1000L) + "-" + DataUtils.getDateToStringDayEnd(System.currentTimeMillis());
                // The list is rebuilt from scratch so that entries from an earlier choice cannot
                // leak into the report.
                if (mTimeList.size() > 0) {
                    mTimeList.clear();
                }
                // One timestamp is taken first, so all seven entries count back from the same
                // moment: index 0 is today and index 6 is six days earlier.
                long start1 = System.currentTimeMillis();
                for (int i = 0; i < 7; i++) {
                    mTimeList.add(DataUtils.getDateToStringDayEnd(start1 - i * 24 * 60 * 60 * 1000L));
                }
                break;
            case R.id.ll_month:
                ivWeekSelect.setImageResource(R.drawable.iv_un_select);
                ivMonthSelect.setImageResource(R.drawable.iv_select);
                ivCustomSelect.setImageResource(R.drawable.iv_un_select);
                // Thirty-day span matching the month label; the loop below produces thirty
                // entries, today first.
                mSelectTime = DataUtils.getDateToStringDayEnd(System.currentTimeMillis() - 29 * 24 * 60 * 60 * 1000L) + "-" + DataUtils.getDateToStringDayEnd(System.currentTimeMillis());
                if (mTimeList.size() > 0) {
                    mTimeList.clear();
                }
                long start2 = System.currentTimeMillis();
                for (int i = 0; i < 30; i++) {
                    mTimeList.add(DataUtils.getDateToStringDayEnd(start2 - i * 24 * 60 * 60 * 1000L));
                }
                break;
            case R.id.ll_custom:
                //自定义时间
                dialog();
                break;
            case R.id.tv_next:
                // Taps closer than FAST_CLICK_DELAY_TIME to the last accepted tap are dropped.
                // Only accepted taps move lastClickTime forward, which keeps a second request from
                // starting while one is being prepared.
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // With no range chosen, no request is sent and no spinner is started.
                if (TextUtils.isEmpty(mSelectTime)) {
                    showToast("请选择时间范围");
                } else {
                    Loading.startLoading(this,"正在加载...");
                    // Request body fields: the device serial stored in PrefsHelper, the measurer
                    // from the intent, an empty dimension, the chosen range and a data flag of
                    // "4".
                    PostBloodMoreDataBean postBean = new PostBloodMoreDataBean();
                    postBean.setDevSn(PrefsHelper.getDeviceSn());
                    postBean.setDevMeasurer(mUserType);
                    postBean.setDimension("");
                    postBean.setMeasuredTime(mSelectTime);
                    postBean.setDataFlag("4");
                    Gson gson = new Gson();
                    String json = gson.toJson(postBean);
                    // Serialised with Gson and sent as a JSON body; the reply comes back through
                    // deviceDataList or getError.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
                    mPresenter.deviceDataList(requestBody);
                }
                break;
        }
    }

    private void dialog() {
        //得到屏幕的宽高
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Only the height is used below, to size the dialog.
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        RDialog rDialog = new RDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_share_calendar, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        CalendarView calendarView = view.findViewById(R.id.calendarView);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        tvDialogMonth = view.findViewById(R.id.tv_month);
        tvDialogYear = view.findViewById(R.id.tv_year);

        Window window = rDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//可设置dialog的位置
        window.getDecorView().setPadding(0, 0, 0, 0);//消除边距
        WindowManager.LayoutParams lp = window.getAttributes();//获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;    //宽度可设置全屏宽度
        // Integer division comes first, so a height of 1920 px gives 1920 / 4 * 3 = 1440 px.
        lp.height = screenHeight / 4 * 3;    //高度 根据需要进行调整
        window.setAttributes(lp);

        // The month pager scrolls vertically instead of horizontally.
        calendarView.getMonthViewPager().setOrientation(LinearLayout.VERTICAL);
        // The end bound is today, so days after today cannot be picked.
        calendarView.setRange(2000, 1, 1,
                calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay());
        // Registering these listeners routes range picks to onCalendarRangeSelect and page changes
        // to onMonthChange on this activity.
        calendarView.setOnCalendarRangeSelectListener(this);
        calendarView.setOnMonthChangeListener(this);

        // Both end fields are filled together on confirm, so either both are empty or both parse
        // as numbers. A confirmed range is shown selected again, and the view scrolls to its first
        // day.
        if (TextUtils.isEmpty(mStartDay) && TextUtils.isEmpty(mEndDay)) {
            calendarView.scrollToCurrent();
        } else {
            calendarView.setSelectCalendarRange(Integer.parseInt(mStartYear), Integer.parseInt(mStartMonth), Integer.parseInt(mStartDay),
                    Integer.parseInt(mEndYear), Integer.parseInt(mEndMonth), Integer.parseInt(mEndDay));
            calendarView.scrollToCalendar(Integer.parseInt(mStartYear), Integer.parseInt(mStartMonth), Integer.parseInt(mStartDay));
        }

        // Cancelling still switches the screen to the custom option. Because the week or month
        // rows may have overwritten mSelectTime and mTimeList, the last confirmed custom range is
        // put back into both, or mSelectTime is cleared if no custom range was ever confirmed.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivWeekSelect.setImageResource(R.drawable.iv_un_select);
                ivMonthSelect.setImageResource(R.drawable.iv_un_select);
                ivCustomSelect.setImageResource(R.drawable.iv_select);
                llCustomTime.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(mStartYear)) {
                    tvStartYear.setText("");
                    mSelectTime = "";
                } else {
                    tvStartYear.setText(mStartYear);
                    // Restores the last confirmed custom range and its day list.
                    String start = mStartYear + "/" + mStartMonth + "/" + mStartDay;
                    String end = mEndYear + "/" + mEndMonth + "/" + mEndDay;
                    mSelectTime = start + "-" + end;
                    mTimeList.clear();
                    String endTime = "";
                    int offset = 0;
                    // Same backward walk as the confirm button: one entry per day from the end
                    // date down to the start date.
                    long endT = DataUtils.getStringToDateDayEnd(end);
                    while (!endTime.equals(start)) {
                        endTime = DataUtils.getDateToStringDayEnd(endT - offset * 24 * 60 * 60 * 1000L);
                        mTimeList.add(endTime);
                        offset++;
                    }
                }
                // Each start and end text view shows its confirmed part, or is cleared if none has
                // been confirmed.
                if (TextUtils.isEmpty(mStartMonth)) {
                    tvStartMonth.setText("");
                } else {
                    tvStartMonth.setText(mStartMonth);
                }
                if (TextUtils.isEmpty(mStartDay)) {
                    tvStartDay.setText("");
                } else {
                    tvStartDay.setText(mStartDay);
                }
                if (TextUtils.isEmpty(mEndYear)) {
                    tvEndYear.setText("");
                } else {
                    tvEndYear.setText(mEndYear);
                }
                if (TextUtils.isEmpty(mEndMonth)) {
                    tvEndMonth.setText("");
                } else {
                    tvEndMonth.setText(mEndMonth);
                }
                if (TextUtils.isEmpty(mEndDay)) {
                    tvEndDay.setText("");
                } else {
                    tvEndDay.setText(mEndDay);
                }
                // Dismissing does not reset mStartCalendar and mEndCalendar, so those picks are
                // still present when the dialog is opened again.
                rDialog.dismiss();
            }
        });

        // Confirm copies the pending picks into the padded fields, rebuilds mTimeList and
        // mSelectTime, and updates the row icons and text views.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A first tap alone leaves mEndCalendar null (see onCalendarRangeSelect), so a
                // range needs both taps before it can be confirmed.
                if (mStartCalendar != null && mEndCalendar != null) {
                    if (mTimeList.size() > 0) {
                        mTimeList.clear();
                    }

                    // Months and days below 10 get a leading zero, e.g. month 3 becomes "03", so
                    // the strings match the padded output of getDateToStringDayEnd.
                    mStartYear = mStartCalendar.getYear() + "";
                    if (mStartCalendar.getMonth() < 10) {
                        mStartMonth = "0" + mStartCalendar.getMonth();
                    } else {
                        mStartMonth = mStartCalendar.getMonth() + "";
                    }
                    if (mStartCalendar.getDay() < 10) {
                        mStartDay = "0" + mStartCalendar.getDay();
                    } else {
                        mStartDay = mStartCalendar.getDay() + "";
                    }

                    mEndYear = mEndCalendar.getYear() + "";
                    if (mEndCalendar.getMonth() < 10) {
                        mEndMonth = "0" + mEndCalendar.getMonth();
                    } else {
                        mEndMonth = mEndCalendar.getMonth() + "";
                    }
                    if (mEndCalendar.getDay() < 10) {
                        mEndDay = "0" + mEndCalendar.getDay();
                    } else {
                        mEndDay = mEndCalendar.getDay() + "";
                    }

                    String start = mStartYear + "/" + mStartMonth + "/" + mStartDay;
                    String end = mEndYear + "/" + mEndMonth + "/" + mEndDay;
                    String endTime = "";
                    int offset = 0;
                    // The loop stops only when a formatted day equals start exactly, so start must
                    // use the same format as getDateToStringDayEnd. If start equals end, the first
                    // pass matches and the list holds one day; a three-day range gives end, end-1
                    // and start.
                    long endT = DataUtils.getStringToDateDayEnd(end);
                    // 从结束日期逐日往前，直到开始日期
                    while (!endTime.equals(start)) {
                        endTime = DataUtils.getDateToStringDayEnd(endT - offset * 24 * 60 * 60 * 1000L);
                        mTimeList.add(endTime);
                        offset++;
                    }

                    // The custom option becomes the only checked one, and its date row is shown.
                    ivWeekSelect.setImageResource(R.drawable.iv_un_select);
                    ivMonthSelect.setImageResource(R.drawable.iv_un_select);
                    ivCustomSelect.setImageResource(R.drawable.iv_select);
                    llCustomTime.setVisibility(View.VISIBLE);

                    tvStartYear.setText(mStartYear);
                    tvStartMonth.setText(mStartMonth);
                    tvStartDay.setText(mStartDay);
                    tvEndYear.setText(mEndYear);
                    tvEndMonth.setText(mEndMonth);
                    tvEndDay.setText(mEndDay);
                    // Built the same way as start and end above, so mSelectTime takes the form
                    // startDate-endDate with "/" inside each date.
                    String strStart = mStartYear + "/" + mStartMonth + "/" + mStartDay;
                    String strEnd = mEndYear + "/" + mEndMonth + "/" + mEndDay;
                    mSelectTime = strStart + "-" + strEnd;
                    rDialog.dismiss();
                } else {
                    showToast("请选择日期");
                }
            }
        });

        // Only the two buttons can close the dialog, so every close goes through cancel or confirm
        // handling.
        rDialog.setCanceledOnTouchOutside(false);
        rDialog.setContentView(view);
        rDialog.show();
    }

    /**
     * Picks outside the allowed range need no handling here; both out-of-range callbacks are left
     * empty.
     */
    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {

    }

    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean b) {

    }

    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
        // The calendar reports the first tap with isEnd false, which starts a new range and drops
        // any earlier end. The second tap, with isEnd true, completes it.
        if (!isEnd) {
            mStartCalendar = calendar;
            mEndCalendar = null;
        } else {
            mEndCalendar = calendar;
        }
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Writes into the header views of the dialog that dialog() opened most recently.
        tvDialogYear.setText(year + "");
        tvDialogMonth.setText(numToBigMonth(month));
    }

    /**
     * Maps 1 to 12 onto Chinese numerals and appends "月", e.g. 11 gives "十一月". Any other value
     * yields just "月".
     */
    private String numToBigMonth(int month) {
        String BigMonth = "";
        switch (month) {
            case 1:
                BigMonth = "一";
                break;
            case 2:
                BigMonth = "二";
                break;
            case 3:
                BigMonth = "三";
                break;
            case 4:
                BigMonth = "四";
                break;
            case 5:
                BigMonth = "五";
                break;
            case 6:
                BigMonth = "六";
                break;
            case 7:
                BigMonth = "七";
                break;
            case 8:
                BigMonth = "八";
                break;
            case 9:
                BigMonth = "九";
                break;
            case 10:
                BigMonth = "十";
                break;
            case 11:
                BigMonth = "十一";
                break;
            case 12:
                BigMonth = "十二";
                break;
        }
        return BigMonth + "月";
    }

    private void createPDF(Context context, String pdfFileName, String time, List<BloodMoreDataBean> mList) {

        // A file of the same name is removed first, so a new report replaces the old one.
        File file = new File(pdfFileName);
        if (file.exists()) {
            file.delete();
        }
        // Creates the app directory if it is missing, so FileOutputStream can open the path.
        file.getParentFile().mkdirs();
        PdfWriter pdfWriter = null;
        try {
            // If the stream cannot be opened, the error is logged and the method returns without a
            // toast or preview.
            pdfWriter = new PdfWriter(new FileOutputStream(pdfFileName));
        } catch (FileNotFoundException e) {
            Log.e("FileNotFoundException", e.toString());
        }
        if (pdfWriter == null) {
            return;
        }
        PdfDocument pdfDocument = new PdfDocument(pdfWriter);
        // Third argument true makes the document flush content as elements are added.
        Document document = new Document(pdfDocument, PageSize.A4, true);
        // 设置中文字体
        PdfFont font = null;
        try {
            // The iText built-in Simplified Chinese font with its horizontal UCS-2 CMap. Text that
            // gets this font renders Chinese; if creation fails, font stays null and the error is
            // only logged.
            font = PdfFontFactory.createFont("STSong-Light", "UniGB-UCS2-H");
        } catch (IOException e) {
            Log.e("IOException", e.toString());
        }

        // 设置标题
        DeviceRgb timeColor = new DeviceRgb(0, 0, 0);
        // Colour for the separator; the line object is configured here but never added to the
        // document.
        DeviceRgb lineColor = new DeviceRgb(0, 0, 68);
        LineSeparator line = new LineSeparator(new SolidLine());
        line.setStrokeColor(lineColor);

        // Uses the raw mSelectTime, so the title shows the "/"-separated form.
        String title = "血压记录表(" + time + ")";
        Text moduleTitle = new Text(title).setFont(font).setFontSize(20).setFontColor(timeColor);
        moduleTitle.setBold();
        document.add(new Paragraph(moduleTitle).setTextAlignment(TextAlignment.CENTER));
        // User line at 16 pt, below the centred 20 pt bold title.
        Text date = new Text("用户名称: " + mUserName).setFont(font).setFontSize(16).setFontColor(timeColor);
        document.add(new Paragraph(date));// 名称
        // Empty paragraphs add vertical space.
        document.add(new Paragraph(""));
        document.add(new Paragraph(""));

        Image first = null;
        Image second = null;
        try {
            Log.i("pdf", "width" + "======" + PageSize.A4.getWidth());

            // Each drawable is decoded to a Bitmap, re-encoded as PNG bytes and wrapped as an
            // iText image.
            ByteArrayOutputStream outOne = new ByteArrayOutputStream(8192);
            Bitmap bmpOne = BitmapFactory.decodeResource(getResources(), R.drawable.iv_pdf_one);
            bmpOne.compress(Bitmap.CompressFormat.PNG, 100, outOne);
            // Half the A4 width: 595 pt / 2 ≈ 297.5 pt.
            first = new Image(ImageDataFactory.create(outOne.toByteArray())).setWidth(PageSize.A4.getWidth() / 2);


            ByteArrayOutputStream outTwo = new ByteArrayOutputStream(8192);
            Bitmap bmpTwo = BitmapFactory.decodeResource(getResources(), R.drawable.iv_pdf_two);
            bmpTwo.compress(Bitmap.CompressFormat.PNG, 100, outTwo);
            // One sixth of the A4 width, about 99 pt, with a 190 pt bottom margin below it.
            second = new Image(ImageDataFactory.create(outTwo.toByteArray())).setWidth(PageSize.A4.getWidth() / 6).setMarginBottom(190);


        } catch (Exception e) {
            Log.i("异常", e.getMessage());
        }
        try {
            // Both header images sit on one line, separated by two spaces.
            document.add(new Paragraph()
                    .add(first)
                    .add("  ")
                    .add(second)
            ); // 图片

            document.add(new Paragraph(""));
            document.add(new Paragraph(""));

            // Seven equal percentage columns stretched to the full text width. Cells fill the
            // table left to right, so every row must add exactly seven cells, or one cell spanning
            // seven columns.
            Table table = new Table(UnitValue.createPercentArray(7)).useAllAvailableWidth();
            DeviceRgb timeColor1 = new DeviceRgb(0, 0, 0);
            // Header row of seven bold, borderless 15 pt labels.
            for (int x = 0; x < 7; x++) {
                String HeadTitle = "";
                switch (x) {
                    case 0:
                        HeadTitle = "时间";
                        break;
                    case 1:
                        HeadTitle = "高压";
                        break;
                    case 2:
                        HeadTitle = "低压";
                        break;
                    case 3:
                        HeadTitle = "脉压";
                        break;
                    case 4:
                        HeadTitle = "脉搏";
                        break;
                    case 5:
                        HeadTitle = "等级";
                        break;
                    case 6:
                        HeadTitle = "异常";
                        break;
                }
                Cell cell = new Cell();
                Text textOne = new Text(HeadTitle).setFont(font).setFontSize(15).setFontColor(timeColor1);
                textOne.setBold();
                cell.add(new Paragraph(textOne));
                cell.setBorder(Border.NO_BORDER);
                table.addCell(cell.setHeight(30));

            }
            // y is the index in mTimeList of the first day not yet written. It only moves forward,
            // so days are matched correctly when mList is ordered like mTimeList, newest first.
            int y = 0;
            for (int i = 0; i < mList.size(); i++) {//循环数据
                // Each date part loses its last character before padding, e.g. a month of "5" plus
                // one trailing character becomes "5", then "05". The padded result must match the
                // form of the mTimeList entries.
                String year = mList.get(i).getYear().substring(0, mList.get(i).getYear().length() - 1);
                String month = mList.get(i).getMonth().substring(0, mList.get(i).getMonth().length() - 1);
                String day = mList.get(i).getDay().substring(0, mList.get(i).getDay().length() - 1);

                if (month.length() < 2) {
                    month = "0" + month;
                }
                if (day.length() < 2) {
                    day = "0" + day;
                }

                // Same year/MM/dd form as the mTimeList entries, so the two can be compared with
                // equals.
                String date1 = year + "/" + month + "/" + day;
                // Starting at y, each day gets a full-width date row. Days before the bean's date
                // get a placeholder row; at the matching day the bean's measurements are written,
                // and the walk stops.
                for (int w = y; w < mTimeList.size(); w++) {//循环时间range
                    Cell cellOne = new Cell(1, 7);
                    cellOne.add(new Paragraph(mTimeList.get(w)).setMarginTop(6));
                    cellOne.setBorder(Border.NO_BORDER);
                    cellOne.setBorderBottom(new SolidBorder(1));
                    table.addCell(cellOne.setHeight(30).setTextAlignment(TextAlignment.LEFT));

                    // No data for this day: six dash cells plus an anomaly cell with three
                    // placeholder icons, together seven cells.
                    if (!date1.equals(mTimeList.get(w))) {
                        Cell cellTwo = new Cell();
                        cellTwo.add(new Paragraph("----").setMarginTop(6));
                        cellTwo.setBorder(Border.NO_BORDER);
                        cellTwo.setBorderBottom(new SolidBorder(1));
                        table.addCell(cellTwo.setHeight(30));
                        Cell cellTwo1 = new Cell();
                        cellTwo1.add(new Paragraph("-").setMarginTop(6));
                        cellTwo1.setBorder(Border.NO_BORDER);
                        cellTwo1.setBorderBottom(new SolidBorder(1));
                        table.addCell(cellTwo1.setHeight(30));
                        Cell cellTwo2 = new Cell();
                        cellTwo2.add(new Paragraph("-").setMarginTop(6));
                        cellTwo2.setBorder(Border.NO_BORDER);
                        cellTwo2.setBorderBottom(new SolidBorder(1));
                        table.addCell(cellTwo2.setHeight(30));
                        Cell cellTwo3 = new Cell();
                        cellTwo3.add(new Paragraph("-").setMarginTop(6));
                        cellTwo3.setBorder(Border.NO_BORDER);
                        cellTwo3.setBorderBottom(new SolidBorder(1));
                        table.addCell(cellTwo3.setHeight(30));
                        Cell cellTwo4 = new Cell();
                        cellTwo4.add(new Paragraph("-").setMarginTop(6));
                        cellTwo4.setBorder(Border.NO_BORDER);
                        cellTwo4.setBorderBottom(new SolidBorder(1));
                        table.addCell(cellTwo4.setHeight(30));
                        Cell cellTwo5 = new Cell();
                        cellTwo5.add(new Paragraph("----").setMarginTop(6));
                        cellTwo5.setBorder(Border.NO_BORDER);
                        cellTwo5.setBorderBottom(new SolidBorder(1));
                        table.addCell(cellTwo5.setHeight(30));

                        // The placeholder icon is decoded again for every empty row, at 15 pt
                        // wide.
                        ByteArrayOutputStream out = new ByteArrayOutputStream(8192);
                        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.iv_pdf_three);
                        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                        Image third = new Image(ImageDataFactory.create(out.toByteArray())).setWidth(15);

                        // One paragraph shows the same image three times, two spaces apart.
                        Cell cellTwo6 = new Cell();
                        cellTwo6.add(new Paragraph()
                                .add(third)
                                .add("  ")
                                .add(third)
                                .add("  ")
                                .add(third)
                                .setMarginTop(6)
                        ); // 图片
                        cellTwo6.setBorder(Border.NO_BORDER);
                        cellTwo6.setBorderBottom(new SolidBorder(1));
                        table.addCell(cellTwo6.setHeight(30));
                    } else {
                        // One table row per measurement of the matched day.
                        for (int q = 0; q < mList.get(i).getList().size(); q++) {
                            Cell cellTwo = new Cell();
                            cellTwo.add(new Paragraph(mList.get(i).getList().get(q).getMeasuredTime()).setMarginTop(6));
                            cellTwo.setBorder(Border.NO_BORDER);
                            cellTwo.setBorderBottom(new SolidBorder(1));
                            table.addCell(cellTwo.setHeight(30));

                            Cell cellTwo1 = new Cell();
                            // bpVal holds the two pressures split at "/", e.g. "120/80" gives high
                            // 120 and low 80. A value without "/" makes substring throw, and the
                            // outer catch reports failure.
                            String bpVal = mList.get(i).getList().get(q).getBpVal();
                            String gaoya = bpVal.substring(0, bpVal.indexOf("/"));
                            String diya = bpVal.substring(bpVal.indexOf("/") + 1);
                            cellTwo1.add(new Paragraph(gaoya).setMarginTop(6));
                            cellTwo1.setBorder(Border.NO_BORDER);
                            cellTwo1.setBorderBottom(new SolidBorder(1));
                            table.addCell(cellTwo1.setHeight(30));
                            Cell cellTwo2 = new Cell();
                            cellTwo2.add(new Paragraph(diya).setMarginTop(6));
                            cellTwo2.setBorder(Border.NO_BORDER);
                            cellTwo2.setBorderBottom(new SolidBorder(1));
                            table.addCell(cellTwo2.setHeight(30));

                            // Pulse pressure is high minus low, e.g. 120 - 80 = 40. Both parts
                            // must be plain integers for parseInt.
                            String m0 = Integer.parseInt(gaoya) - Integer.parseInt(diya) + "";
                            Cell cellTwo3 = new Cell();
                            cellTwo3.add(new Paragraph(m0).setMarginTop(6));
                            cellTwo3.setBorder(Border.NO_BORDER);
                            cellTwo3.setBorderBottom(new SolidBorder(1));
                            table.addCell(cellTwo3.setHeight(30));

                            Cell cellTwo4 = new Cell();
                            cellTwo4.add(new Paragraph(mList.get(i).getList().get(q).getHeartRate()).setMarginTop(6));
                            cellTwo4.setBorder(Border.NO_BORDER);
                            cellTwo4.setBorderBottom(new SolidBorder(1));
                            table.addCell(cellTwo4.setHeight(30));

                            // Status codes map to a coloured grade label: 10 normal, 11
                            // high-normal, 9 low, and 1 to 3 grades one to three. Any other code
                            // adds no grade cell to the row.
                            if (mList.get(i).getList().get(q).getStatus() == 10) {
                                Cell cellTwo5 = new Cell();
                                Text text = new Text("正常").setFont(font).setFontColor(new DeviceRgb(92, 201, 59));
                                cellTwo5.add(new Paragraph(text).setMarginTop(3));
                                cellTwo5.setBorder(Border.NO_BORDER);
                                cellTwo5.setBorderBottom(new SolidBorder(1));
                                table.addCell(cellTwo5.setHeight(30));
                            } else if (mList.get(i).getList().get(q).getStatus() == 1) {
                                Cell cellTwo5 = new Cell();
                                Text text = new Text("一级").setFont(font).setFontColor(new DeviceRgb(247, 206, 70));
                                cellTwo5.add(new Paragraph(text).setMarginTop(3));
                                cellTwo5.setBorder(Border.NO_BORDER);
                                cellTwo5.setBorderBottom(new SolidBorder(1));
                                table.addCell(cellTwo5.setHeight(30));
                            } else if (mList.get(i).getList().get(q).getStatus() == 2) {
                                Cell cellTwo5 = new Cell();
                                Text text = new Text("二级").setFont(font).setFontColor(new DeviceRgb(241, 158, 56));
                                cellTwo5.add(new Paragraph(text).setMarginTop(3));
                                cellTwo5.setBorder(Border.NO_BORDER);
                                cellTwo5.setBorderBottom(new SolidBorder(1));
                                table.addCell(cellTwo5.setHeight(30));
                            } else if (mList.get(i).getList().get(q).getStatus() == 3) {
                                Cell cellTwo5 = new Cell();
                                Text text = new Text("三级").setFont(font).setFontColor(new DeviceRgb(234, 51, 35));
                                cellTwo5.add(new Paragraph(text).setMarginTop(3));
                                cellTwo5.setBorder(Border.NO_BORDER);
                                cellTwo5.setBorderBottom(new SolidBorder(1));
                                table.addCell(cellTwo5.setHeight(30));
                            } else if (mList.get(i).getList().get(q).getStatus() == 11) {
                                Cell cellTwo5 = new Cell();
                                Text text = new Text("正常高值").setFont(font).setFontColor(new DeviceRgb(245, 182, 70));
                                cellTwo5.add(new Paragraph(text).setMarginTop(3));
                                cellTwo5.setBorder(Border.NO_BORDER);
                                cellTwo5.setBorderBottom(new SolidBorder(1));
                                table.addCell(cellTwo5.setHeight(30));
                            } else if (mList.get(i).getList().get(q).getStatus() == 9) {
                                Cell cellTwo5 = new Cell();
                                Text text = new Text("偏低").setFont(font).setFontColor(new DeviceRgb(72, 153, 208));
                                cellTwo5.add(new Paragraph(text).setMarginTop(3));
                                cellTwo5.setBorder(Border.NO_BORDER);
                                cellTwo5.setBorderBottom(new SolidBorder(1));
                                table.addCell(cellTwo5.setHeight(30));
                            }
                            // Three icon images at 15 pt: the placeholder, the tachycardia mark
                            // and the arrhythmia mark.
                            ByteArrayOutputStream outThird = new ByteArrayOutputStream(8192);
                            Bitmap bmpThird = BitmapFactory.decodeResource(getResources(), R.drawable.iv_pdf_three);
                            bmpThird.compress(Bitmap.CompressFormat.PNG, 100, outThird);
                            Image third = new Image(ImageDataFactory.create(outThird.toByteArray())).setWidth(15);

                            ByteArrayOutputStream outFourth = new ByteArrayOutputStream(8192);
                            Bitmap bmpFourth = BitmapFactory.decodeResource(getResources(), R.drawable.iv_blood_info_tachycardia_error_invalid_black);
                            bmpFourth.compress(Bitmap.CompressFormat.PNG, 100, outFourth);
                            Image fourth = new Image(ImageDataFactory.create(outFourth.toByteArray())).setWidth(15);

                            ByteArrayOutputStream outFifth = new ByteArrayOutputStream(8192);
                            Bitmap bmpFifth = BitmapFactory.decodeResource(getResources(), R.drawable.iv_blood_info_arrhythmia_error_invalid_black);
                            bmpFifth.compress(Bitmap.CompressFormat.PNG, 100, outFifth);
                            Image fifth = new Image(ImageDataFactory.create(outFifth.toByteArray())).setWidth(15);

                            Cell cellTwo6 = new Cell();

                            // The anomaly cell always holds three icons. The middle one is the
                            // tachycardia mark when IfTachycardia is "1", the last one is the
                            // arrhythmia mark when IfArrhythmia is "1", and the placeholder fills
                            // any remaining position.
                            if (mList.get(i).getList().get(q).getIfTachycardia().equals("1") && mList.get(i).getList().get(q).getIfArrhythmia().equals("1")) {
                                cellTwo6.add(new Paragraph()
                                        .add(third)
                                        .add("  ")
                                        .add(fourth)
                                        .add("  ")
                                        .add(fifth)
                                        .setMarginTop(6)
                                ); // 图片
                            } else if (mList.get(i).getList().get(q).getIfTachycardia().equals("1")) {
                                cellTwo6.add(new Paragraph()
                                        .add(third)
                                        .add("  ")
                                        .add(fourth)
                                        .add("  ")
                                        .add(third)
                                        .setMarginTop(6)
                                ); // 图片
                            } else if (mList.get(i).getList().get(q).getIfArrhythmia().equals("1")) {
                                cellTwo6.add(new Paragraph()
                                        .add(third)
                                        .add("  ")
                                        .add(third)
                                        .add("  ")
                                        .add(fifth)
                                        .setMarginTop(6)
                                ); // 图片
                            } else {
                                cellTwo6.add(new Paragraph()
                                        .add(third)
                                        .add("  ")
                                        .add(third)
                                        .add("  ")
                                        .add(third)
                                        .setMarginTop(6)
                                ); // 图片
                            }
                            cellTwo6.setBorder(Border.NO_BORDER);
                            cellTwo6.setBorderBottom(new SolidBorder(1));
                            table.addCell(cellTwo6.setHeight(30));
                        }
                        // Moves the day pointer past the matched day, so the next bean continues
                        // from the following day. The break ends the walk for this bean.
                        y = w + 1;
                        break;

                    }
                }
            }
            // Days left after the last matched bean get a date row and a placeholder row each, so
            // every day of the range appears in the table.
            if (y < mTimeList.size()) {
                //还剩下的数据
                for (int w = y; w < mTimeList.size(); w++) {
                    Cell cellOne = new Cell(1, 7);
                    cellOne.add(new Paragraph(mTimeList.get(w)).setMarginTop(6));
                    cellOne.setBorder(Border.NO_BORDER);
                    cellOne.setBorderBottom(new SolidBorder(1));
                    table.addCell(cellOne.setHeight(30).setTextAlignment(TextAlignment.LEFT));

                    Cell cellTwo = new Cell();
                    cellTwo.add(new Paragraph("----").setMarginTop(6));
                    cellTwo.setBorder(Border.NO_BORDER);
                    cellTwo.setBorderBottom(new SolidBorder(1));
                    table.addCell(cellTwo.setHeight(30));
                    Cell cellTwo1 = new Cell();
                    cellTwo1.add(new Paragraph("-").setMarginTop(6));
                    cellTwo1.setBorder(Border.NO_BORDER);
                    cellTwo1.setBorderBottom(new SolidBorder(1));
                    table.addCell(cellTwo1.setHeight(30));
                    Cell cellTwo2 = new Cell();
                    cellTwo2.add(new Paragraph("-").setMarginTop(6));
                    cellTwo2.setBorder(Border.NO_BORDER);
                    cellTwo2.setBorderBottom(new SolidBorder(1));
                    table.addCell(cellTwo2.setHeight(30));
                    Cell cellTwo3 = new Cell();
                    cellTwo3.add(new Paragraph("-").setMarginTop(6));
                    cellTwo3.setBorder(Border.NO_BORDER);
                    cellTwo3.setBorderBottom(new SolidBorder(1));
                    table.addCell(cellTwo3.setHeight(30));
                    Cell cellTwo4 = new Cell();
                    cellTwo4.add(new Paragraph("-").setMarginTop(6));
                    cellTwo4.setBorder(Border.NO_BORDER);
                    cellTwo4.setBorderBottom(new SolidBorder(1));
                    table.addCell(cellTwo4.setHeight(30));
                    Cell cellTwo5 = new Cell();
                    cellTwo5.add(new Paragraph("----").setMarginTop(6));
                    cellTwo5.setBorder(Border.NO_BORDER);
                    cellTwo5.setBorderBottom(new SolidBorder(1));
                    table.addCell(cellTwo5.setHeight(30));

                    ByteArrayOutputStream out = new ByteArrayOutputStream(8192);
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.iv_pdf_three);
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                    Image third = new Image(ImageDataFactory.create(out.toByteArray())).setWidth(15);

                    Cell cellTwo6 = new Cell();
                    cellTwo6.add(new Paragraph()
                            .add(third)
                            .add("  ")
                            .add(third)
                            .add("  ")
                            .add(third)
                            .setMarginTop(6)
                    ); // 图片
                    cellTwo6.setBorder(Border.NO_BORDER);
                    cellTwo6.setBorderBottom(new SolidBorder(1));
                    table.addCell(cellTwo6.setHeight(30));
                }
            }


            // The table is added only after every row is built.
            document.add(table);

            // Footer with the generation time from DataUtils and the data source, in the Chinese
            // font.
            String outTime = DataUtils.getDateToStringAllEnd(System.currentTimeMillis());
            Text outDate = new Text("输出日期: " + outTime + "\n" + "数据来源: 汉王大健康\t\t\t\t").setFont(font).setFontSize(16).setFontColor(timeColor);
            document.add(new Paragraph(outDate));
            // Closing finishes the PDF and releases the writer; the file is complete only after
            // this call.
            document.close();

            // The preview receives the file path through the "path" extra.
            Intent intent = new Intent(ShareHealthActivity.this, PreviewActivity.class);
            intent.putExtra("path", pdfFileName);
            startActivity(intent);
        } catch (Exception e) {
            // Any failure while building the body shows a toast; the document is not closed on
            // this path and no preview opens.
            e.getMessage();
            showToast("数据转PDF失败");
        }

    }


    @Override
    public void getError(String result, int mismatchSemanticError) {
        // Stops the spinner that tv_next started; the error itself is not shown.
        Loading.stopLoading();
    }
}
