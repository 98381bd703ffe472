/*
 * Wires BloodInfoFragment's layout to the fragment. The constructor finds each required view under
 * the given root, casts it to the field's declared type and assigns it into the fragment. It also
 * hooks seven of those views to the fragment's single onClick(View) handler. unbind() reverses
 * this by clearing every fragment field and detaching the seven listeners. The binder holds the
 * fragment and the clickable views between the two calls, so unbind must follow construction
 * exactly once; a second call throws.
 */
package com.android.hanvonhealthproject.fragment.home.data.blood.info;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.myview.CoordinateView;

/**
 * Because it implements Unbinder, the binder can be held as that interface type and released with
 * a single unbind() call.
 */
public class BloodInfoFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind(); a null value is how a repeated unbind is
     * detected.
     */
    private BloodInfoFragment target;

    /**
     * The seven View fields below keep only the views that received click listeners, so unbind()
     * can call setOnClickListener(null) on exactly those. Views bound without a listener are not
     * kept by the binder.
     */
    private View ivReturnView;

    private View ivHelpView;

    private View ivWearView;

    private View ivTachycardiaView;

    private View ivArrhythmiaView;

    private View tvRecoverView;

    private View ivShareView;


    /**
     * Every lookup runs eagerly, in the order written. If an id is missing under view, or a view
     * is not of the expected class, ButterKnife's Utils throws IllegalStateException naming the
     * field from the description string. Binding then stops partway, and the fields assigned
     * before that point stay set on the fragment.
     */
    public BloodInfoFragment_ViewBinding(final BloodInfoFragment target, View view) {
        this.target = target;

        // view2 is reused as a scratch variable for every lookup; a clickable view is copied into
        // its tracking field before the variable is overwritten.
        View view2 = Utils.findRequiredView(view, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
        target.ivReturn = Utils.castView(view2, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        ivReturnView = view2;
        // DebouncingOnClickListener ignores a click that arrives before the main thread has
        // finished with a previous debounced click, so a fast double tap reaches target.onClick
        // once. Each listener forwards the tapped view, which lets the one handler tell which of
        // the seven was pressed.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Display-only views like this one get no listener and are not tracked by the binder;
        // unbind() only nulls them on the fragment.
        view2 = Utils.findRequiredView(view, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = Utils.castView(view2, R.id.tv_title, "field 'tvTitle'", TextView.class);

        view2 = Utils.findRequiredView(view, R.id.tv_SBP, "field 'tvSBP'");
        target.tvSBP = Utils.castView(view2, R.id.tv_SBP, "field 'tvSBP'", TextView.class);

        view2 = Utils.findRequiredView(view, R.id.tv_DBP, "field 'tvDBP'");
        target.tvDBP = Utils.castView(view2, R.id.tv_DBP, "field 'tvDBP'", TextView.class);

        view2 = Utils.findRequiredView(view, R.id.tv_heart_rate, "field 'tvHeartRate'");
        target.tvHeartRate = Utils.castView(view2, R.id.tv_heart_rate, "field 'tvHeartRate'", TextView.class);

        view2 = Utils.findRequiredView(view, R.id.tv_time, "field 'tvTime'");
        target.tvTime = Utils.castView(view2, R.id.tv_time, "field 'tvTime'", TextView.class);

        view2 = Utils.findRequiredView(view, R.id.tv_level, "field 'tvLevel'");
        target.tvLevel = Utils.castView(view2, R.id.tv_level, "field 'tvLevel'", TextView.class);

        view2 = Utils.findRequiredView(view, R.id.iv_help, "field 'ivHelp' and method 'onClick'");
        target.ivHelp = Utils.castView(view2, R.id.iv_help, "field 'ivHelp'", ImageView.class);
        ivHelpView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2 = Utils.findRequiredView(view, R.id.iv_wear, "field 'ivWear' and method 'onClick'");
        // ivWear and the two views after it are cast to ViewGroup, not ImageView. The layout must
        // therefore hold a ViewGroup subclass under these ids, and changing the field type on the
        // fragment also means changing the class passed here.
        target.ivWear = Utils.castView(view2, R.id.iv_wear, "field 'ivWear'", ViewGroup.class);
        ivWearView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2 = Utils.findRequiredView(view, R.id.iv_tachycardia, "field 'ivTachycardia' and method 'onClick'");
        target.ivTachycardia = Utils.castView(view2, R.id.iv_tachycardia, "field 'ivTachycardia'", ViewGroup.class);
        ivTachycardiaView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2 = Utils.findRequiredView(view, R.id.iv_arrhythmia, "field 'ivArrhythmia' and method 'onClick'");
        target.ivArrhythmia = Utils.castView(view2, R.id.iv_arrhythmia, "field 'ivArrhythmia'", ViewGroup.class);
        ivArrhythmiaView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // ivWear0, ivTachycardia0 and ivArrhythmia0 share the ViewGroup type of their clickable
        // counterparts but get no listener, so taps on them are not forwarded to onClick.
        view2 = Utils.findRequiredView(view, R.id.iv_wear0, "field 'ivWear0'");
        target.ivWear0 = Utils.castView(view2, R.id.iv_wear0, "field 'ivWear0'", ViewGroup.class);

        view2 = Utils.findRequiredView(view, R.id.iv_tachycardia0, "field 'ivTachycardia0'");
        target.ivTachycardia0 = Utils.castView(view2, R.id.iv_tachycardia0, "field 'ivTachycardia0'", ViewGroup.class);

        view2 = Utils.findRequiredView(view, R.id.iv_arrhythmia0, "field 'ivArrhythmia0'");
        target.ivArrhythmia0 = Utils.castView(view2, R.id.iv_arrhythmia0, "field 'ivArrhythmia0'", ViewGroup.class);

        // ll_error is cast to RelativeLayout, so the view with this id must be a RelativeLayout or
        // a subclass of it, or castView throws.
        view2 = Utils.findRequiredView(view, R.id.ll_error, "field 'll_error'");
        target.ll_error = Utils.castView(view2, R.id.ll_error, "field 'll_error'", RelativeLayout.class);

        // Six ImageView pairs follow, a level view and a marker view for each of one through six.
        // All twelve are required, so removing any of them from the layout makes binding throw.
        view2 = Utils.findRequiredView(view, R.id.iv_level_one, "field 'ivLevelOne'");
        target.ivLevelOne = Utils.castView(view2, R.id.iv_level_one, "field 'ivLevelOne'", ImageView.class);

        view2 = Utils.findRequiredView(view, R.id.iv_marker_one, "field 'ivMarkerOne'");
        target.ivMarkerOne = Utils.castView(view2, R.id.iv_marker_one, "field 'ivMarkerOne'", ImageView.class);

        view2 = Utils.findRequiredView(view, R.id.iv_level_two, "field 'ivLevelTwo'");
        target.ivLevelTwo = Utils.castView(view2, R.id.iv_level_two, "field 'ivLevelTwo'", ImageView.class);

        view2 = Utils.findRequiredView(view, R.id.iv_marker_two, "field 'ivMarkerTwo'");
        target.ivMarkerTwo = Utils.castView(view2, R.id.iv_marker_two, "field 'ivMarkerTwo'", ImageView.class);

        view2 = Utils.findRequiredView(view, R.id.iv_level_three, "field 'ivLevelThree'");
        target.ivLevelThree = Utils.castView(view2, R.id.iv_level_three, "field 'ivLevelThree'", ImageView.class);

        view2 = Utils.findRequiredView(view, R.id.iv_marker_three, "field 'ivMarkerThree'");
        target.ivMarkerThree = Utils.castView(view2, R.id.iv_marker_three, "field 'ivMarkerThree'", ImageView.class);

        view2 = Utils.findRequiredView(view, R.id.iv_level_four, "field 'ivLevelFour'");
        target.ivLevelFour = Utils.castView(view2, R.id.iv_level_four, "field 'ivLevelFour'", ImageView.class);

        view2 = Utils.findRequiredView(view, R.id.iv_marker_four, "field 'ivMarkerFour'");
        target.ivMarkerFour = Utils.castView(view2, R.id.iv_marker_four, "field 'ivMarkerFour'", ImageView.class);

        view2 = Utils.findRequiredView(view, R.id.iv_level_five, "field 'ivLevelFive'");
        target.ivLevelFive = Utils.castView(view2, R.id.iv_level_five, "field 'ivLevelFive'", ImageView.class);

        view2 = Utils.findRequiredView(view, R.id.iv_marker_five, "field 'ivMarkerFive'");
        target.ivMarkerFive = Utils.castView(view2, R.id.iv_marker_five, "field 'ivMarkerFive'", ImageView.class);

        view2 = Utils.findRequiredView(view, R.id.iv_level_six, "field 'ivLevelSix'");
        target.ivLevelSix = Utils.castView(view2, R.id.iv_level_six, "field 'ivLevelSix'", ImageView.class);

        view2 = Utils.findRequiredView(view, R.id.iv_marker_six, "field 'ivMarkerSix'");
        target.ivMarkerSix = Utils.castView(view2, R.id.iv_marker_six, "field 'ivMarkerSix'", ImageView.class);

        view2 = Utils.findRequiredView(view, R.id.tv_content, "field 'tvContent'");
        target.tvContent = Utils.castView(view2, R.id.tv_content, "field 'tvContent'", TextView.class);

        view2 = Utils.findRequiredView(view, R.id.tv_level_desc, "field 'tvLevelDesc'");
        target.tvLevelDesc = Utils.castView(view2, R.id.tv_level_desc, "field 'tvLevelDesc'", TextView.class);

        view2 = Utils.findRequiredView(view, R.id.tv_invalid, "field 'tvInvalid'");
        target.tvInvalid = Utils.castView(view2, R.id.tv_invalid, "field 'tvInvalid'", TextView.class);

        // The Top and Button text views for SBP, DBP and heart rate are bound in that order, all
        // as plain TextViews with no listener.
        view2 = Utils.findRequiredView(view, R.id.tv_SBP_top, "field 'tvSBPTop'");
        target.tvSBPTop = Utils.castView(view2, R.id.tv_SBP_top, "field 'tvSBPTop'", TextView.class);

        view2 = Utils.findRequiredView(view, R.id.tv_SBP_button, "field 'tvSBPButton'");
        target.tvSBPButton = Utils.castView(view2, R.id.tv_SBP_button, "field 'tvSBPButton'", TextView.class);

        view2 = Utils.findRequiredView(view, R.id.tv_DBP_top, "field 'tvDBPTop'");
        target.tvDBPTop = Utils.castView(view2, R.id.tv_DBP_top, "field 'tvDBPTop'", TextView.class);

        view2 = Utils.findRequiredView(view, R.id.tv_DBP_button, "field 'tvDBPButton'");
        target.tvDBPButton = Utils.castView(view2, R.id.tv_DBP_button, "field 'tvDBPButton'", TextView.class);

        view2 = Utils.findRequiredView(view, R.id.tv_heart_rate_top, "field 'tvHeartRateTop'");
        target.tvHeartRateTop = Utils.castView(view2, R.id.tv_heart_rate_top, "field 'tvHeartRateTop'", TextView.class);

        view2 = Utils.findRequiredView(view, R.id.tv_heart_rate_button, "field 'tvHeartRateButton'");
        target.tvHeartRateButton = Utils.castView(view2, R.id.tv_heart_rate_button, "field 'tvHeartRateButton'", TextView.class);

        view2 = Utils.findRequiredView(view, R.id.tv_ps, "field 'tvPs'");
        target.tvPs = Utils.castView(view2, R.id.tv_ps, "field 'tvPs'", TextView.class);

        view2 = Utils.findRequiredView(view, R.id.tv_data, "field 'tvData'");
        target.tvData = Utils.castView(view2, R.id.tv_data, "field 'tvData'", TextView.class);

        view2 = Utils.findRequiredView(view, R.id.tv_invalid_one, "field 'tvInvalidOne'");
        target.tvInvalidOne = Utils.castView(view2, R.id.tv_invalid_one, "field 'tvInvalidOne'", TextView.class);

        // tvRecover is the only TextView with a click listener, and it forwards to the same
        // onClick as the image and container views.
        view2 = Utils.findRequiredView(view, R.id.tv_recover, "field 'tvRecover' and method 'onClick'");
        target.tvRecover = Utils.castView(view2, R.id.tv_recover, "field 'tvRecover'", TextView.class);
        tvRecoverView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // ivShare's listener is the last of the seven; its view is kept in ivShareView so unbind()
        // can detach it.
        view2 = Utils.findRequiredView(view, R.id.iv_share, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view2, R.id.iv_share, "field 'ivShare'", ImageView.class);
        ivShareView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        view2 = Utils.findRequiredView(view, R.id.tv_PPD, "field 'tv_PPD'");
        target.tv_PPD = Utils.castView(view2, R.id.tv_PPD, "field 'tv_PPD'", TextView.class);

        view2 = Utils.findRequiredView(view, R.id.tv_middle, "field 'tv_middle'");
        target.tv_middle = Utils.castView(view2, R.id.tv_middle, "field 'tv_middle'", TextView.class);

        view2 = Utils.findRequiredView(view, R.id.iv_xy_blood, "field 'iv_xy_blood'");
        target.iv_xy_blood = Utils.castView(view2, R.id.iv_xy_blood, "field 'iv_xy_blood'", ImageView.class);

        view2 = Utils.findRequiredView(view, R.id.ll_line_all, "field 'll_line_all'");
        target.ll_line_all = Utils.castView(view2, R.id.ll_line_all, "field 'll_line_all'", LinearLayout.class);

        // coordinateView must be the app's own CoordinateView class, not a generic View, or
        // castView throws.
        view2 = Utils.findRequiredView(view, R.id.coordinate_view, "field 'coordinateView'");
        target.coordinateView = Utils.castView(view2, R.id.coordinate_view, "field 'coordinateView'", CoordinateView.class);

        view2 = Utils.findRequiredView(view, R.id.tv_uploadtime, "field 'tv_uploadtime'");
        target.tv_uploadtime = Utils.castView(view2, R.id.tv_uploadtime, "field 'tv_uploadtime'", TextView.class);

        // top_view and top_rl are assigned straight from findRequiredView without castView, so the
        // fields are typed as plain View and any view class under these ids binds.
        target.top_view = Utils.findRequiredView(view, R.id.top_view, "field 'top_view'");

        target.top_rl = Utils.findRequiredView(view, R.id.top_rl, "field 'top_rl'");

    }

    /**
     * Clears the binding in a fixed order: the binder's own target reference first, then every
     * fragment field, then the listeners on the seven tracked views.
     */
    @Override
    public void unbind() {
        BloodInfoFragment target = this.target;
        // A null target means unbind() already ran. Throwing here makes a double release fail with
        // a clear message instead of calling setOnClickListener on tracking fields that are
        // already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The local copy keeps the fragment reachable for the clearing below, after the field
            // itself is nulled.
            this.target = null;

            // Nulling every bound field lets the views be collected while the fragment object
            // lives on. Fragment code that touches these fields after unbind() will see null.
            target.ivReturn = null;
            target.tvTitle = null;
            target.tvSBP = null;
            target.tvDBP = null;
            target.tvHeartRate = null;
            target.tvTime = null;
            target.tvLevel = null;
            target.ivHelp = null;
            target.ivWear = null;
            target.ivTachycardia = null;
            target.ivArrhythmia = null;
            target.ivWear0 = null;
            target.ivTachycardia0 = null;
            target.ivArrhythmia0 = null;
            target.ll_error = null;
            target.ivLevelOne = null;
            target.ivMarkerOne = null;
            target.ivLevelTwo = null;
            target.ivMarkerTwo = null;
            target.ivLevelThree = null;
            target.ivMarkerThree = null;
            target.ivLevelFour = null;
            target.ivMarkerFour = null;
            target.ivLevelFive = null;
            target.ivMarkerFive = null;
            target.ivLevelSix = null;
            target.ivMarkerSix = null;
            target.tvContent = null;
            target.tvLevelDesc = null;
            target.tvInvalid = null;
            target.tvSBPTop = null;
            target.tvSBPButton = null;
            target.tvDBPTop = null;
            target.tvDBPButton = null;
            target.tvHeartRateTop = null;
            target.tvHeartRateButton = null;
            target.tvPs = null;
            target.tvData = null;
            target.tvInvalidOne = null;
            target.tvRecover = null;
            target.ivShare = null;
            target.tv_PPD = null;
            target.tv_middle = null;
            target.iv_xy_blood = null;
            target.ll_line_all = null;
            target.coordinateView = null;
            target.tv_uploadtime = null;
            target.top_view = null;
            target.top_rl = null;

            // Each anonymous DebouncingOnClickListener captures the fragment, so leaving one on a
            // view that outlives the binding would keep the fragment reachable.
            ivReturnView.setOnClickListener(null);
            ivReturnView = null;

            ivHelpView.setOnClickListener(null);
            ivHelpView = null;

            ivWearView.setOnClickListener(null);
            ivWearView = null;

            ivTachycardiaView.setOnClickListener(null);
            ivTachycardiaView = null;

            ivArrhythmiaView.setOnClickListener(null);
            ivArrhythmiaView = null;

            tvRecoverView.setOnClickListener(null);
            tvRecoverView = null;

            ivShareView.setOnClickListener(null);
            ivShareView = null;

        }
    }
}
