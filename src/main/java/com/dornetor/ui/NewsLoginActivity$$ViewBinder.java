/*
 * Connects each widget field of a NewsLoginActivity to the view with its layout id, and routes
 * clicks on the tappable ids back to the activity. bind looks up every id through the supplied
 * finder in one fixed sequence and casts the result to the field's declared type. For clickable
 * ids it also attaches a debouncing listener that calls one of the activity's onViewClicked
 * methods. unbind clears the same fields. bind must run after the activity's layout is set,
 * because every lookup is required and the description strings appear in the exception when an id
 * is missing or has the wrong type.
 */
package com.dornetor.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornetor.R;

/**
 * T may be NewsLoginActivity or a subclass, so one binder serves both; it writes the activity's
 * package-private fields directly, which requires it to sit in the same package.
 */
public class NewsLoginActivity$$ViewBinder<T extends NewsLoginActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws instead of returning null when the id is absent, so every field
        // assigned below is non-null once bind returns normally.
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
        target.etUsername = (EditText) finder.castView(view, R.id.et_username, "field 'etUsername'");
        // viewLine and viewLines are plain View fields, so the found view is stored without a
        // castView check.
        view = (View) finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.viewLine = view;
        // The description names both the field and the click method because this id feeds both;
        // the text is used only in the error message if the lookup fails.
        view = (View) finder.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
        target.tvClose = (TextView) finder.castView(view, R.id.tv_close, "field 'tvClose'");
        // DebouncingOnClickListener drops a click that arrives before its shared re-enable step
        // has run on the main thread, so a fast double tap reaches the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on so onViewClicked(View) can branch on its id.
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rr_username, "field 'rrUsername'");
        target.rrUsername = (RelativeLayout) finder.castView(view, R.id.rr_username, "field 'rrUsername'");
        view = (View) finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
        target.etPassword = (EditText) finder.castView(view, R.id.et_password, "field 'etPassword'");
        view = (View) finder.findRequiredView(source, R.id.tv_eye, "field 'tvEye' and method 'onViewClicked'");
        // tvEye is declared an ImageView, so the widget in the layout for this id must be an
        // ImageView or castView throws.
        target.tvEye = (ImageView) finder.castView(view, R.id.tv_eye, "field 'tvEye'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.view_lines, "field 'viewLines'");
        target.viewLines = view;
        view = (View) finder.findRequiredView(source, R.id.rr_password, "field 'rrPassword'");
        target.rrPassword = (RelativeLayout) finder.castView(view, R.id.rr_password, "field 'rrPassword'");
        // The login button uses the same debounced route, which keeps a quick double tap from
        // sending two login requests.
        view = (View) finder.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
        target.btLogin = (Button) finder.castView(view, R.id.bt_login, "field 'btLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
        target.tvForget = (TextView) finder.castView(view, R.id.tv_forget, "field 'tvForget'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_regis, "field 'tvRegis' and method 'onViewClicked'");
        target.tvRegis = (TextView) finder.castView(view, R.id.tv_regis, "field 'tvRegis'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These text and layout lookups get no listener; they are bound only so the activity holds
        // references to them.
        view = (View) finder.findRequiredView(source, R.id.textView59, "field 'textView59'");
        target.textView59 = (TextView) finder.castView(view, R.id.textView59, "field 'textView59'");
        view = (View) finder.findRequiredView(source, R.id.textView57, "field 'textView57'");
        target.textView57 = (TextView) finder.castView(view, R.id.textView57, "field 'textView57'");
        view = (View) finder.findRequiredView(source, R.id.textView56, "field 'textView56'");
        target.textView56 = (TextView) finder.castView(view, R.id.textView56, "field 'textView56'");
        view = (View) finder.findRequiredView(source, R.id.relativeLayout2, "field 'relativeLayout2'");
        target.relativeLayout2 = (RelativeLayout) finder.castView(view, R.id.relativeLayout2, "field 'relativeLayout2'");
        view = (View) finder.findRequiredView(source, R.id.tv_qq, "field 'tvQq' and method 'onViewClicked'");
        target.tvQq = (TextView) finder.castView(view, R.id.tv_qq, "field 'tvQq'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_weixin, "field 'ivWeixin' and method 'onViewClicked'");
        // ivWeixin is cast to TextView to match the activity's field type, and castView checks the
        // real widget against that type.
        target.ivWeixin = (TextView) finder.castView(view, R.id.iv_weixin, "field 'ivWeixin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_phone_show, "field 'tvPhoneShow'");
        target.tvPhoneShow = (TextView) finder.castView(view, R.id.tv_phone_show, "field 'tvPhoneShow'");
        view = (View) finder.findRequiredView(source, R.id.tv_pass_show, "field 'tvPassShow'");
        target.tvPassShow = (TextView) finder.castView(view, R.id.tv_pass_show, "field 'tvPassShow'");
        view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = (ImageView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // tv_back is the only id routed to the no-argument onViewClicked, which finishes
                // the activity instead of going through the id switch.
                target.onViewClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_code_login, "field 'tvCodeLogin' and method 'onViewClicked'");
        target.tvCodeLogin = (TextView) finder.castView(view, R.id.tv_code_login, "field 'tvCodeLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // loginCheck gets no listener here; its checked state is read only when the login input is
        // validated.
        view = (View) finder.findRequiredView(source, R.id.login_check, "field 'loginCheck'");
        target.loginCheck = (CheckBox) finder.castView(view, R.id.login_check, "field 'loginCheck'");
        view = (View) finder.findRequiredView(source, R.id.login_privacy, "field 'loginPrivacy' and method 'onViewClicked'");
        target.loginPrivacy = (TextView) finder.castView(view, R.id.login_privacy, "field 'loginPrivacy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.login_privacy_ll, "field 'loginPrivacyLl'");
        target.loginPrivacyLl = (LinearLayout) finder.castView(view, R.id.login_privacy_ll, "field 'loginPrivacyLl'");
        view = (View) finder.findRequiredView(source, R.id.tv_regits, "field 'tvRegits'");
        target.tvRegits = (TextView) finder.castView(view, R.id.tv_regits, "field 'tvRegits'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.etUsername = null;
        target.viewLine = null;
        target.tvClose = null;
        target.rrUsername = null;
        target.etPassword = null;
        target.tvEye = null;
        target.viewLines = null;
        target.rrPassword = null;
        target.btLogin = null;
        target.tvForget = null;
        target.tvRegis = null;
        target.textView59 = null;
        target.textView57 = null;
        target.textView56 = null;
        target.relativeLayout2 = null;
        target.tvQq = null;
        target.ivWeixin = null;
        target.tvPhoneShow = null;
        target.tvPassShow = null;
        target.tvBack = null;
        target.tvCodeLogin = null;
        target.loginCheck = null;
        target.loginPrivacy = null;
        target.loginPrivacyLl = null;
        target.tvRegits = null;
    }
}
