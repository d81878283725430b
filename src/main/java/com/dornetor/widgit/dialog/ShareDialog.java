/*
 * Shows a bottom share sheet that sends a titled web page to QQ, Qzone, WeChat and WeChat Moments,
 * or a text-and-image post to Sina Weibo, through SocialApi. The constructor builds both media
 * objects and starts the thumbnail download when an image URL is given. It then shows an empty
 * Dialog held in a static field. Callers may then call setWindow() for layout and must call show()
 * to inflate the layout and attach the click listeners. A click casts the context to the Activity
 * that matches the type code and starts the share; a completed share dismisses the dialog and
 * posts a reward request, whose reply is shown as a dialog or a toast.
 */
package com.dornetor.widgit.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.google.gson.Gson;
import com.dornetor.R;
import com.dornetor.api.Api;
import com.dornetor.api.ApiService;
import com.dornetor.bean.CircleBean;
import com.dornetor.bean.HomeIn;
import com.dornetor.ui.NewFlightDetailActivity;
import com.dornetor.ui.NewLeaseActivity;
import com.dornetor.ui.NewRepairActivity;
import com.dornetor.ui.NewShangwuActivity;
import com.dornetor.ui.NewTrainDetailsActivity;
import com.dornetor.ui.NewTrusteeshipActivity;
import com.dornetor.ui.NewsDetailActivity;
import com.dornetor.ui.RencaiDetailActivity;
import com.dornetor.ui.ShareEwmActivity;
import com.dornetor.util.PreferencesUtil;
import com.tsy.sdk.social.PlatformConfig;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.SocialApi;
import com.tsy.sdk.social.listener.ShareListener;
import com.tsy.sdk.social.share_media.IShareMedia;
import com.tsy.sdk.social.share_media.ShareTextImageMedia;
import com.tsy.sdk.social.share_media.ShareWebMedia;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Dialog is static while the rest of the state is per instance, so getWindow, dismiss and the
 * listeners' dismiss calls act on whichever ShareDialog was constructed last.
 */
public class ShareDialog {
    /**
     * Holds the Activity passed in; setWindow casts it to Activity, and onClick casts it to the
     * concrete Activity chosen by type, so a type that does not match the real screen throws
     * ClassCastException on tap.
     */
    Context context;
    /**
     * Each constructor replaces this, so the static dismiss() closes the dialog created last.
     */
    static Dialog dialog;
    /**
     * Window of this instance's dialog, captured in the constructor; show() searches it for the
     * buttons after setting the content.
     */
    Window window;
    /**
     * show() fills these with window.findViewById; the generated ViewBinder can fill them from the
     * same ids.
     */
    @Bind(R.id.tv_qq_share)
    TextView tvQqShare;
    @Bind(R.id.tv_qqzone_share)
    TextView tvQqzoneShare;
    @Bind(R.id.tv_weixin_share)
    TextView tvWeixinShare;
    @Bind(R.id.tv_friendquan_share)
    TextView tvFriendquanShare;
    @Bind(R.id.tv_xinlang_share)
    TextView tvXinlangShare;
    @Bind(R.id.tv_no)
    TextView tvNo;
    SocialApi mSocialApi;
    /**
     * Code from "1" to "11" for the calling screen; it picks the cast in onClick and whether ptype
     * is joined with ? or &.
     */
    String type;
    HomeIn homeIn;
    /**
     * Sina Weibo media, made of the share URL as text plus an image; the other four platforms use
     * shareMedia instead.
     */
    ShareTextImageMedia wbshareMedia;
    /**
     * Last bitmap decoded by the download thread in returnBitMap.
     */
    Bitmap bitmap;
    //分享网页的媒体
    private IShareMedia shareMedia;

    /**
     * Prepares both media and shows the still-empty dialog at once; title and content reach only
     * the web media, url reaches both, and a null or empty image selects the bundled icon.
     */
    public ShareDialog(Activity context, String type, String title, String content, String url, String image) {
        this.context = context;
        this.type = type;
        // Initialised with this context before getIntegralByShare reads the user id through
        // PreferencesUtil.
        PreferencesUtil.init(context);
        mSocialApi = SocialApi.get(context.getApplicationContext());
        // Platform credentials are registered on every construction, before any doShare call can
        // happen.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID");
        PlatformConfig.setQQ("YOUR_QQ_APP_ID");
        PlatformConfig.setSinaWB("YOUR_SINA_WB_APP_KEY");

        wbshareMedia = new ShareTextImageMedia();
        shareMedia = new ShareWebMedia();

        // With no image, the bundled icon goes into both media right away and no download thread
        // is started.
        if (TextUtils.isEmpty(image)) {
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.meibang_icon);
            //分享新浪的只有微博      
            wbshareMedia.setImage(bmp);
            //其余分享网页的设置
            ((ShareWebMedia) shareMedia).setThumb(bmp);
        } else {
            // The download runs on a background thread, so the image reaches both media only when
            // it finishes, possibly after this constructor has returned; the return value is not
            // used here.
            returnBitMap(image);
        }
        // Weibo's text is the bare url, without the ptype parameter added to the web page link
        // below.
        wbshareMedia.setText(url);
        ((ShareWebMedia) shareMedia).setTitle(title);
        ((ShareWebMedia) shareMedia).setDescription(content);
        // For types 7, 8 and 9, ptype opens the query with ?, so their url should have no query
        // yet. Every other type appends &ptype=1, which only forms a valid query when url already
        // has one. type must be non-null, or equals throws here.
        if (type.equals("7")||type.equals("8")||type.equals("9")){
            ((ShareWebMedia) shareMedia).setWebPageUrl(url+"?ptype=1");
        }else{
            ((ShareWebMedia) shareMedia).setWebPageUrl(url+"&ptype=1");
        }
        // Created and shown before any content is set; show() later places the layout into this
        // already visible dialog.
        dialog = new Dialog(context, R.style.Dialog);
        window = dialog.getWindow();
        dialog.show();

    }

    public Bitmap returnBitMap(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL imageurl = null;
                try {
                    // A malformed URL is printed and the thread returns, leaving both media
                    // without an image.
                    imageurl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) imageurl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    // decodeStream yields null for bytes that are not a decodable image, and that
                    // case falls back to the bundled icon.
                    bitmap = BitmapFactory.decodeStream(is);
                    if (bitmap == null) {
                        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.meibang_icon);
                        wbshareMedia.setImage(bmp);
                        ((ShareWebMedia) shareMedia).setThumb(bmp);
                    } else {
                        // Re-encodes through bitmap2Bytes with a limit of 32 KB (32 × 1024 = 32768
                        // bytes) and decodes the bytes back, so the thumbnail given to the share
                        // SDKs is the compressed version.
                        bitmap = BitmapFactory.decodeByteArray(bitmap2Bytes(bitmap, 32), 0, bitmap2Bytes(bitmap, 32).length);
                        wbshareMedia.setImage(bitmap);
                        ((ShareWebMedia) shareMedia).setThumb(bitmap);
                    }


                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }).start();
        return bitmap;
    }

    /**
     * The first encoding is lossless PNG. While the result is longer than kb kilobytes, it is
     * re-encoded as JPEG at quality 100, 90 and so on down to 20. After quality 20, options
     * becomes 10 and the loop stops. The last encoding is returned even if it is still over the
     * limit.
     */
    public static byte[] bitmap2Bytes(Bitmap bm, int kb) {
        // Example with kb 32: a 50000-byte PNG exceeds 32768, so JPEG at quality 100 is tried; if
        // that gives 40000 bytes, quality 90 is tried next, and so on.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        int options = 100;
        // The check converts kb to a byte count before comparing.
        while (baos.toByteArray().length > kb * 1024 && options != 10) {
            // reset discards the previous encoding so that each pass measures only the new JPEG;
            // without it the stream would keep growing with every attempt.
            baos.reset();
            bm.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        return baos.toByteArray();
    }

    /**
     * Reads the static dialog, so once a second ShareDialog has been constructed this returns the
     * newer dialog's window.
     */
    public Window getWindow() {
        return dialog.getWindow();

    }

    /**
     * Sets the share layout as the content of the already showing dialog at full display width,
     * then wires the buttons; the lookups must follow setContentView or they return null.
     */
    public void show() {
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        Display display = window.getWindowManager().getDefaultDisplay();
        // Full screen width in pixels, so the content spans the screen while the height wraps the
        // layout.
        int width = display.getWidth();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(viewDialog, layoutParams);
        tvQqShare = (TextView) window.findViewById(R.id.tv_qq_share);
        tvQqzoneShare = (TextView) window.findViewById(R.id.tv_qqzone_share);
        tvWeixinShare = (TextView) window.findViewById(R.id.tv_weixin_share);
        tvFriendquanShare = (TextView) window.findViewById(R.id.tv_friendquan_share);
        tvXinlangShare = (TextView) window.findViewById(R.id.tv_xinlang_share);
        tvNo = (TextView) window.findViewById(R.id.tv_no);
        // Every button gets its own clickListener, but all of them read the same outer fields, so
        // only the clicked view id changes the behaviour.
        tvQqShare.setOnClickListener(new clickListener());
        tvQqzoneShare.setOnClickListener(new clickListener());
        tvWeixinShare.setOnClickListener(new clickListener());
        tvFriendquanShare.setOnClickListener(new clickListener());
        tvXinlangShare.setOnClickListener(new clickListener());
        tvNo.setOnClickListener(new clickListener());

    }

    /**
     * Optional styling of the static dialog: screen width, pinned to the bottom, with the mystyle
     * window animations. It returns this so it can be chained before show().
     */
    public ShareDialog setWindow() {
        Window dialogWindow = this.getWindow();
        WindowManager m = ((Activity) context).getWindowManager();
        Display d = m.getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        // Only the width is changed; the height keeps the dialog's current value.
        p.width = (int) d.getWidth();
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.mystyle);  //添加动画
        return this;
    }

    /**
     * Routes a tap first by view id to a platform, then by type to the Activity cast that doShare
     * is given.
     */
    private class clickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_qq_share:
                    // Types 2 and 5, and any type outside 1 to 11, start no share and leave the
                    // dialog open; each matching branch requires context to be an instance of that
                    // Activity.
                    if (type.equals("1")) {
                        mSocialApi.doShare(((NewFlightDetailActivity) context), PlatformType.QQ, shareMedia, new MyShareListener());
                    } else if (type.equals("2")) {

                    } else if (type.equals("3")) {
                        mSocialApi.doShare(((NewTrainDetailsActivity) context), PlatformType.QQ, shareMedia, new MyShareListener());
                    } else if (type.equals("4")) {
                        mSocialApi.doShare(((NewLeaseActivity) context), PlatformType.QQ, shareMedia, new MyShareListener());
                    } else if (type.equals("5")) {

                    } else if (type.equals("6")) {
                        mSocialApi.doShare(((NewsDetailActivity) context), PlatformType.QQ, shareMedia, new MyShareListener());
                    } else if (type.equals("7")) {
                       
                        mSocialApi.doShare(((NewTrusteeshipActivity) context), PlatformType.QQ, shareMedia, new MyShareListener());
                    } else if (type.equals("8")) {
                        mSocialApi.doShare(((NewRepairActivity) context), PlatformType.QQ, shareMedia, new MyShareListener());
                    } else if (type.equals("9")) {
                        mSocialApi.doShare(((NewShangwuActivity) context), PlatformType.QQ, shareMedia, new MyShareListener());
                    } else if (type.equals("10")) {
                        mSocialApi.doShare(((ShareEwmActivity) context), PlatformType.QQ, shareMedia, new MyShareListener());
                    } else if (type.equals("11")) {
                        mSocialApi.doShare(((RencaiDetailActivity) context), PlatformType.QQ, shareMedia, new MyShareListener());
                    }
                    break;
                case R.id.tv_qqzone_share:
                    if (type.equals("1")) {
                        mSocialApi.doShare(((NewFlightDetailActivity) context), PlatformType.QZONE, shareMedia, new MyShareListener());
                    } else if (type.equals("2")) {

                    } else if (type.equals("3")) {
                        mSocialApi.doShare(((NewTrainDetailsActivity) context), PlatformType.QZONE, shareMedia, new MyShareListener());
                    } else if (type.equals("4")) {
                        mSocialApi.doShare(((NewLeaseActivity) context), PlatformType.QZONE, shareMedia, new MyShareListener());
                    } else if (type.equals("5")) {

                    } else if (type.equals("6")) {
                        mSocialApi.doShare(((NewsDetailActivity) context), PlatformType.QZONE, shareMedia, new MyShareListener());
                    } else if (type.equals("7")) {
                        mSocialApi.doShare(((NewTrusteeshipActivity) context), PlatformType.QZONE, shareMedia, new MyShareListener());

                    } else if (type.equals("8")) {
                        mSocialApi.doShare(((NewRepairActivity) context), PlatformType.QZONE, shareMedia, new MyShareListener());
                    } else if (type.equals("9")) {
                        mSocialApi.doShare(((NewShangwuActivity) context), PlatformType.QZONE, shareMedia, new MyShareListener());
                    } else if (type.equals("10")) {
                        mSocialApi.doShare(((ShareEwmActivity) context), PlatformType.QZONE, shareMedia, new MyShareListener());
                    } else if (type.equals("11")) {
                        mSocialApi.doShare(((RencaiDetailActivity) context), PlatformType.QZONE, shareMedia, new MyShareListener());
                    }

                    break;
                case R.id.tv_weixin_share:
                    if (type.equals("1")) {
                        mSocialApi.doShare(((NewFlightDetailActivity) context), PlatformType.WEIXIN, shareMedia, new MyShareListener());
                    } else if (type.equals("2")) {

                    } else if (type.equals("3")) {
                        mSocialApi.doShare(((NewTrainDetailsActivity) context), PlatformType.WEIXIN, shareMedia, new MyShareListener());
                    } else if (type.equals("4")) {
                        mSocialApi.doShare(((NewLeaseActivity) context), PlatformType.WEIXIN, shareMedia, new MyShareListener());
                    } else if (type.equals("5")) {

                    } else if (type.equals("6")) {
                        mSocialApi.doShare(((NewsDetailActivity) context), PlatformType.WEIXIN, shareMedia, new MyShareListener());
                    } else if (type.equals("7")) {
                        mSocialApi.doShare(((NewTrusteeshipActivity) context), PlatformType.WEIXIN, shareMedia, new MyShareListener());

                    } else if (type.equals("8")) {
                        mSocialApi.doShare(((NewRepairActivity) context), PlatformType.WEIXIN, shareMedia, new MyShareListener());
                    } else if (type.equals("9")) {
                        mSocialApi.doShare(((NewShangwuActivity) context), PlatformType.WEIXIN, shareMedia, new MyShareListener());
                    } else if (type.equals("10")) {
                        mSocialApi.doShare(((ShareEwmActivity) context), PlatformType.WEIXIN, shareMedia, new MyShareListener());
                    } else if (type.equals("11")) {
                        mSocialApi.doShare(((RencaiDetailActivity) context), PlatformType.WEIXIN, shareMedia, new MyShareListener());
                    }

                    break;
                case R.id.tv_friendquan_share:
                    if (type.equals("1")) {
                        mSocialApi.doShare(((NewFlightDetailActivity) context), PlatformType.WEIXIN_CIRCLE, shareMedia, new MyShareListener());
                    } else if (type.equals("2")) {

                    } else if (type.equals("3")) {
                        mSocialApi.doShare(((NewTrainDetailsActivity) context), PlatformType.WEIXIN_CIRCLE, shareMedia, new MyShareListener());
                    } else if (type.equals("4")) {
                        mSocialApi.doShare(((NewLeaseActivity) context), PlatformType.WEIXIN_CIRCLE, shareMedia, new MyShareListener());
                    } else if (type.equals("5")) {

                    } else if (type.equals("6")) {
                        mSocialApi.doShare(((NewsDetailActivity) context), PlatformType.WEIXIN_CIRCLE, shareMedia, new MyShareListener());
                    } else if (type.equals("7")) {
                        mSocialApi.doShare(((NewTrusteeshipActivity) context), PlatformType.WEIXIN_CIRCLE, shareMedia, new MyShareListener());

                    } else if (type.equals("8")) {
                        mSocialApi.doShare(((NewRepairActivity) context), PlatformType.WEIXIN_CIRCLE, shareMedia, new MyShareListener());
                    } else if (type.equals("9")) {
                        mSocialApi.doShare(((NewShangwuActivity) context), PlatformType.WEIXIN_CIRCLE, shareMedia, new MyShareListener());
                    } else if (type.equals("10")) {
                        mSocialApi.doShare(((ShareEwmActivity) context), PlatformType.WEIXIN_CIRCLE, shareMedia, new MyShareListener());
                    } else if (type.equals("11")) {
                        mSocialApi.doShare(((RencaiDetailActivity) context), PlatformType.WEIXIN_CIRCLE, shareMedia, new MyShareListener());
                    }

                    break;
                case R.id.tv_xinlang_share:
                    // Weibo receives wbshareMedia, the url text plus an image, instead of the web
                    // page media used by the four cases above.
                    if (type.equals("1")) {
                        mSocialApi.doShare(((NewFlightDetailActivity) context), PlatformType.SINA_WB, wbshareMedia, new MyShareListener());
                    } else if (type.equals("2")) {

                    } else if (type.equals("3")) {
                        mSocialApi.doShare(((NewTrainDetailsActivity) context), PlatformType.SINA_WB, wbshareMedia, new MyShareListener());
                    } else if (type.equals("4")) {
                        mSocialApi.doShare(((NewLeaseActivity) context), PlatformType.SINA_WB, wbshareMedia, new MyShareListener());
                    } else if (type.equals("5")) {

                    } else if (type.equals("6")) {
                        mSocialApi.doShare(((NewsDetailActivity) context), PlatformType.SINA_WB, wbshareMedia, new MyShareListener());
                    } else if (type.equals("7")) {
                        mSocialApi.doShare(((NewTrusteeshipActivity) context), PlatformType.SINA_WB, wbshareMedia, new MyShareListener());

                    } else if (type.equals("8")) {
                        mSocialApi.doShare(((NewRepairActivity) context), PlatformType.SINA_WB, wbshareMedia, new MyShareListener());
                    } else if (type.equals("9")) {
                        mSocialApi.doShare(((NewShangwuActivity) context), PlatformType.SINA_WB, wbshareMedia, new MyShareListener());
                    } else if (type.equals("10")) {
                        mSocialApi.doShare(((ShareEwmActivity) context), PlatformType.SINA_WB, wbshareMedia, new MyShareListener());
                    } else if (type.equals("11")) {
                        mSocialApi.doShare(((RencaiDetailActivity) context), PlatformType.SINA_WB, wbshareMedia, new MyShareListener());
                    }

                    break;
                case R.id.tv_no:
                    // The cancel button closes the static dialog without sharing.
                    dialog.dismiss();
                    break;
            }
        }
    }

    /**
     * Callback passed to every doShare. Only a success closes the dialog, so after an error or a
     * cancel the user can pick another platform.
     */
    public class MyShareListener implements ShareListener {

        @Override
        public void onComplete(PlatformType platform_type) {
            // The reward request is sent before dismissing; its reply arrives later on the
            // Retrofit callback and shows its message through context, not through this dialog.
            getIntegralByShare();

            dialog.dismiss();
        }

        @Override
        public void onError(PlatformType platform_type, String err_msg) {
            // The platform and the SDK error text are logged, while the user sees only a short
            // failure toast.
            Log.e("SHARE", platform_type + "分享失败:" + err_msg);
            Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(PlatformType platform_type) {
            Log.e("SHARE", platform_type + "取消分享");
            Toast.makeText(context, "取消分享", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Posts the user id read from preferences, as JSON, to the share reward endpoint; the reply
     * decides which message appears.
     */
    private void getIntegralByShare() {
        homeIn = new HomeIn();
        homeIn.setUserId(PreferencesUtil.getString("userid"));
        Gson gson = new Gson();
        String route = gson.toJson(homeIn);
        ApiService api = Api.getInstance().create(ApiService.class);
        // The JSON string becomes the request body, sent with a text/html media type in UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route);
        Call<CircleBean> call = api.getIntegralByShare(body);
        call.enqueue(new Callback<CircleBean>() {
            public void onResponse(Call<CircleBean> call, Response<CircleBean> response) {

                try {
                    // A message appears only when the body is non-null, the result equals SUCCESS
                    // and integralState is non-null. State "0" shows a dialog announcing 3 coins,
                    // and any other state shows a plain toast. An exception while reading the
                    // reply, such as a null result, is caught, and then nothing is shown.
                    if (response.body() != null) {
                        if (response.body().getResult().toString().equals("SUCCESS")) {
                            if (response.body().getIntegralState() != null) {
                                if (response.body().getIntegralState().equals("0")) {
                                    new AlertDialog.Builder(context).setMessage("分享成功飞行币+3").setPositiveButton("确定", null).show();
                                } else {
                                    Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                } catch (Exception e) {

                }


            }

            // Network failures are only logged; the share has already completed and the dialog has
            // already been dismissed.
            public void onFailure(Call<CircleBean> call, Throwable t) {
                Log.e("SHARE", "getIntegralByShare failed", t);

            }
        });
    }


    /**
     * Closes the most recently constructed dialog; it throws NullPointerException if no
     * ShareDialog has been constructed yet.
     */
    public static void dismiss() {
        dialog.dismiss();
    }

    /**
     * True for null or whitespace-only text, e.g. "  ". The constructor uses TextUtils.isEmpty
     * instead, which treats "  " as non-empty.
     */
    public boolean isEmpty(String text) {
        return ((text == null) || (text.trim().length() == 0));
    }

}
