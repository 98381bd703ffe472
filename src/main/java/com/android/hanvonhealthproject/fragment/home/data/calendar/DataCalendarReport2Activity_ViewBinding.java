/*
 * Stores the report calendar's views in DataCalendarReport2Activity's fields and routes taps on
 * seven of them to the activity's single onClick, which receives the tapped view. All lookups are
 * required, so a missing id or a view of the wrong class stops binding at once with an exception
 * naming the field. unbind undoes the binding and works only once.
 */
package com.android.hanvonhealthproject.fragment.home.data.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.haibin.calendarview.CalendarView;
import com.weigan.loopview.LoopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;

/**
 * Links the layout views to DataCalendarReport2Activity's fields and sends the bound taps to its click method.
 */
public class DataCalendarReport2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Clearing it is what makes a repeated unbind fail.
   */
  private DataCalendarReport2Activity target;

  /**
   * Only the views that received listeners are kept here, so unbind can detach them.
   */
  private View ivDayClickView;
  private View ivMonthClickView;
  private View tvDayMonthClickView;
  private View tvDayYearClickView;
  private View ivReturnClickView;
  private View ivCloseClickView;
  private View tvSureClickView;

  /**
   * The window's decor view is the search root, so setContentView must have run first.
   */
  public DataCalendarReport2Activity_ViewBinding(DataCalendarReport2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DataCalendarReport2Activity_ViewBinding(final DataCalendarReport2Activity target, View source) {
    this.target = target;

    // Holds each tappable view through its lookup, its cast into the field and the setting of its
    // listener.
    View view;
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    view = Utils.findRequiredView(source, R.id.iv_day, "field 'ivDay' and method 'onClick'");
    // ivDay and ivMonth are bound as TextView, so the layout must use that class or a subclass for
    // these ids.
    target.ivDay = Utils.castView(view, R.id.iv_day, "field 'ivDay'", TextView.class);
    ivDayClickView = view;
    // DebouncingOnClickListener lets one tap per frame through, and this gate is shared by every
    // listener of that kind. Rapid taps across several buttons therefore reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onClick.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_month, "field 'ivMonth' and method 'onClick'");
    target.ivMonth = Utils.castView(view, R.id.iv_month, "field 'ivMonth'", TextView.class);
    ivMonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDay = Utils.findRequiredViewAsType(source, R.id.ll_day, "field 'llDay'", LinearLayout.class);
    target.llMonth = Utils.findRequiredViewAsType(source, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
    target.tvChangeYear = Utils.findRequiredViewAsType(source, R.id.tv_change_year, "field 'tvChangeYear'", TextView.class);
    target.tvChangeMonth = Utils.findRequiredViewAsType(source, R.id.tv_change_month, "field 'tvChangeMonth'", TextView.class);
    // view_day and view_month are taken as plain View with no cast, so any view class under these
    // ids is accepted.
    target.view_day = Utils.findRequiredView(source, R.id.view_week, "field 'view_day'");
    target.view_month = Utils.findRequiredView(source, R.id.view_month, "field 'view_month'");
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_day_month, "field 'tvDayMonth' and method 'onClick'");
    target.tvDayMonth = Utils.castView(view, R.id.tv_day_month, "field 'tvDayMonth'", TextView.class);
    tvDayMonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_year, "field 'tvDayYear' and method 'onClick'");
    target.tvDayYear = Utils.castView(view, R.id.tv_day_year, "field 'tvDayYear'", TextView.class);
    tvDayYearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMonthMonth = Utils.findRequiredViewAsType(source, R.id.tv_month_month, "field 'tvMonthMonth'", TextView.class);
    target.rl_select_year = Utils.findRequiredViewAsType(source, R.id.rl_select_year, "field 'rl_select_year'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvScrollToCurrent is only bound on this screen; no listener is set on it.
    target.tvScrollToCurrent = Utils.findRequiredViewAsType(source, R.id.tv_scroll_to_current, "field 'tvScrollToCurrent'", TextView.class);
    target.wheel_view_two = Utils.findRequiredViewAsType(source, R.id.wheel_view_two, "field 'wheel_view_two'", LoopView.class);
  }

  @Override
  public void unbind() {
    // Reading and then clearing target first makes a second unbind throw IllegalStateException
    // before any field is touched.
    DataCalendarReport2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields stay null until it is bound again.
    target.calendarView = null;
    target.ivDay = null;
    target.ivMonth = null;
    target.ivReturn = null;
    target.llDay = null;
    target.llMonth = null;
    target.tvChangeYear = null;
    target.tvChangeMonth = null;
    target.view_day = null;
    target.view_month = null;
    target.recycle = null;
    target.tvTitle = null;
    target.tvDayMonth = null;
    target.tvDayYear = null;
    target.tvMonthMonth = null;
    target.rl_select_year = null;
    target.iv_close = null;
    target.tvSure = null;
    target.tvScrollToCurrent = null;
    target.wheel_view_two = null;

    // Every listener holds the activity through target, so detaching each one drops the view's
    // reference to it.
    ivDayClickView.setOnClickListener(null);
    ivDayClickView = null;
    ivMonthClickView.setOnClickListener(null);
    ivMonthClickView = null;
    tvDayMonthClickView.setOnClickListener(null);
    tvDayMonthClickView = null;
    tvDayYearClickView.setOnClickListener(null);
    tvDayYearClickView = null;
    ivReturnClickView.setOnClickListener(null);
    ivReturnClickView = null;
    ivCloseClickView.setOnClickListener(null);
    ivCloseClickView = null;
    tvSureClickView.setOnClickListener(null);
    tvSureClickView = null;
  }
}
