/*
 * Finds each view the calendar screen needs and stores it in DataCalendarActivity's fields. Twelve
 * of these views also send their taps to the activity's single onClick, which must tell the
 * buttons apart from the view it receives. Binding happens once, in the constructor. unbind
 * reverses it by clearing the activity's fields and detaching the listeners, and it may be called
 * only once. Every lookup is required, so binding fails at once if the layout lacks one of these
 * ids or gives one a different class.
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
 * Links the layout views to DataCalendarActivity's fields and sends the bound taps to its click method.
 */
public class DataCalendarActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a second unbind is detected.
   */
  private DataCalendarActivity target;

  /**
   * These are the views that were given click listeners. They are kept only so unbind can take the
   * listeners off again; the plainly bound views are reached through target instead.
   */
  private View tvDayYearClickView;
  private View tvDayMonthClickView;
  private View tvWeekYearClickView;
  private View tvWeekMonthClickView;
  private View tvSureClickView;
  private View ivCloseClickView;
  private View ivDayClickView;
  private View ivWeekClickView;
  private View ivMonthClickView;
  private View ivHourClickView;
  private View tvScrollToCurrentClickView;
  private View ivReturnClickView;

  /**
   * Binds against the window's decor view, so ids are searched across the whole window. The
   * content view must already be set, or the required lookups fail.
   */
  public DataCalendarActivity_ViewBinding(DataCalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root that holds the layout can be passed as source, and every lookup searches beneath it.
   */
  public DataCalendarActivity_ViewBinding(final DataCalendarActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up once, cast for the field, kept for
    // unbind and given the listener, all as the same instance.
    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field from the quoted
    // description, when the id is missing or the view has another class. The activity therefore
    // never continues with one of these fields null.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.weekCalendarView = Utils.findRequiredViewAsType(source, R.id.weekCalendarView, "field 'weekCalendarView'", CalendarView.class);
    view = Utils.findRequiredView(source, R.id.tv_day_year, "field 'tvDayYear' and method 'onClick'");
    target.tvDayYear = Utils.castView(view, R.id.tv_day_year, "field 'tvDayYear'", TextView.class);
    tvDayYearClickView = view;
    // DebouncingOnClickListener lets only one tap per frame through, and that gate is shared by
    // every such listener. Quick taps on two different buttons therefore reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view to the same onClick, so the activity must
        // distinguish the buttons by that view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_month, "field 'tvDayMonth' and method 'onClick'");
    target.tvDayMonth = Utils.castView(view, R.id.tv_day_month, "field 'tvDayMonth'", TextView.class);
    tvDayMonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDay = Utils.findRequiredViewAsType(source, R.id.ll_day, "field 'llDay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_week_year, "field 'tvWeekYear' and method 'onClick'");
    target.tvWeekYear = Utils.castView(view, R.id.tv_week_year, "field 'tvWeekYear'", TextView.class);
    tvWeekYearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week_month, "field 'tvWeekMonth' and method 'onClick'");
    target.tvWeekMonth = Utils.castView(view, R.id.tv_week_month, "field 'tvWeekMonth'", TextView.class);
    tvWeekMonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llWeek = Utils.findRequiredViewAsType(source, R.id.ll_week, "field 'llWeek'", LinearLayout.class);
    target.tvMonthMonth = Utils.findRequiredViewAsType(source, R.id.tv_month_month, "field 'tvMonthMonth'", TextView.class);
    target.llMonth = Utils.findRequiredViewAsType(source, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_scroll_to_current, "field 'tvScrollToCurrent' and method 'onClick'");
    target.tvScrollToCurrent = Utils.castView(view, R.id.tv_scroll_to_current, "field 'tvScrollToCurrent'", TextView.class);
    tvScrollToCurrentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_day, "field 'ivDay' and method 'onClick'");
    // ivDay, ivWeek, ivMonth and ivHour are cast to TextView, so the layout must declare these ids
    // as TextView or a subclass of it.
    target.ivDay = Utils.castView(view, R.id.iv_day, "field 'ivDay'", TextView.class);
    ivDayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_week, "field 'ivWeek' and method 'onClick'");
    target.ivWeek = Utils.castView(view, R.id.iv_week, "field 'ivWeek'", TextView.class);
    ivWeekClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = Utils.findRequiredView(source, R.id.iv_hour, "field 'ivHour' and method 'onClick'");
    target.ivHour = Utils.castView(view, R.id.iv_hour, "field 'ivHour'", TextView.class);
    ivHourClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    // ivReturn and iv_close are the only tap targets bound as ImageView.
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining fields are only looked up; no taps on them are routed from here.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tvChangeMonth = Utils.findRequiredViewAsType(source, R.id.tv_change_month, "field 'tvChangeMonth'", TextView.class);
    target.tvChangeYear = Utils.findRequiredViewAsType(source, R.id.tv_change_year, "field 'tvChangeYear'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rl_select_year = Utils.findRequiredViewAsType(source, R.id.rl_select_year, "field 'rl_select_year'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wheel_view_two = Utils.findRequiredViewAsType(source, R.id.wheel_view_two, "field 'wheel_view_two'", LoopView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared before anything else. A second call
    // then finds null and throws instead of repeating the work.
    DataCalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views. Any use of them after
    // unbind throws NullPointerException.
    target.calendarView = null;
    target.weekCalendarView = null;
    target.tvDayYear = null;
    target.tvDayMonth = null;
    target.llDay = null;
    target.tvWeekYear = null;
    target.tvWeekMonth = null;
    target.llWeek = null;
    target.tvMonthMonth = null;
    target.llMonth = null;
    target.tvScrollToCurrent = null;
    target.ivDay = null;
    target.ivWeek = null;
    target.ivMonth = null;
    target.ivHour = null;
    target.ivReturn = null;
    target.recycle = null;
    target.tvChangeMonth = null;
    target.tvChangeYear = null;
    target.tvTitle = null;
    target.rl_select_year = null;
    target.tvSure = null;
    target.iv_close = null;
    target.wheel_view_two = null;

    // Each listener holds the activity through target, so removing it stops the view from keeping
    // the activity reachable. These kept fields are non-null here because the constructor set all
    // of them before unbind could run.
    tvDayYearClickView.setOnClickListener(null);
    tvDayYearClickView = null;
    tvDayMonthClickView.setOnClickListener(null);
    tvDayMonthClickView = null;
    tvWeekYearClickView.setOnClickListener(null);
    tvWeekYearClickView = null;
    tvWeekMonthClickView.setOnClickListener(null);
    tvWeekMonthClickView = null;
    tvSureClickView.setOnClickListener(null);
    tvSureClickView = null;
    ivCloseClickView.setOnClickListener(null);
    ivCloseClickView = null;
    ivDayClickView.setOnClickListener(null);
    ivDayClickView = null;
    ivWeekClickView.setOnClickListener(null);
    ivWeekClickView = null;
    ivMonthClickView.setOnClickListener(null);
    ivMonthClickView = null;
    ivHourClickView.setOnClickListener(null);
    ivHourClickView = null;
    tvScrollToCurrentClickView.setOnClickListener(null);
    tvScrollToCurrentClickView = null;
    ivReturnClickView.setOnClickListener(null);
    ivReturnClickView = null;
  }
}
