package com.dornetor.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dornetor.util.PreferencesUtil;
import com.saileikeji.wllibrary.view.loadingview.LoadingDialog;

/**
 * Base of the app's fragments: inflates provideContentViewId(), binds the subclass's views and
 * hands the root view to initView(View). The root view is kept, so calling onCreateView again
 * returns the same view.
 */
public abstract class BaseFragment extends Fragment {
    protected String TAG = getClass().getSimpleName();
    protected Context context;
    protected String userId;
    protected String userType;
    protected String auditState;
    protected LoadingDialog mLoadingDialog;
    private View rootView;

    protected abstract int provideContentViewId();

    public abstract void initView(View rootView);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            context = getActivity();
            mLoadingDialog = new LoadingDialog(context);
            PreferencesUtil.init(context);
            userId = PreferencesUtil.getString("userid");
            rootView = inflater.inflate(provideContentViewId(), container, false);
            ButterKnife.bind(this, rootView);
            initView(rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            // A subclass may have unbound its views in onDestroyView.
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }
}
