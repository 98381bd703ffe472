/*
 * onCreateView works in a fixed order: inflate, bind views, build presenter and model by
 * reflection, then hand both to the presenter, which runs its onStart. initUI comes last, so it
 * sees bound views and a started presenter. onDestroyView undoes the binding and cancels the
 * presenter's requests.
 */
package com.example.xu_mvp_library.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.xu_mvp_library.utils.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates getLayoutId(), binds the views, creates the presenter and
 * model named by the type arguments and attaches them, then runs initUI.
 */
public abstract class BaseFragment<P extends BasePresenter, M extends BaseModel> extends Fragment {

    public P mPresenter;
    public M mModel;
    /** The host activity. */
    protected Activity mContext;
    private Unbinder mUnbinder;
    protected final String TAG = getClass().getSimpleName();

    public abstract int getLayoutId();

    public abstract void initUI(View view, Bundle savedInstanceState);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; any other context fails this cast.
        mContext = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mPresenter = TypeArguments.create(getClass(), 0);
        mModel = TypeArguments.create(getClass(), 1);
        // Skipped when the subclass uses BaseFragment raw. mModel may still be null here if its
        // type argument is not a plain class.
        if (mPresenter != null) {
            mPresenter.setVM(mModel, this);
        }
        initUI(view, savedInstanceState);
        return view;
    }

    public void showToast(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
            // Nulling the presenter keeps onDestroy from cancelling the same requests a second
            // time.
            mPresenter = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
