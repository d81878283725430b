package com.dornetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.GridView;
import android.widget.TextView;

import com.dornetor.api.Api;
import com.dornetor.util.PreferencesUtil;
import com.dornetor.view.PayCouponActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.StubServer;

/**
 * Test helper: starts and stops the backend stand-in and waits for its replies on the main looper;
 * also the steps the job tests share (log in, click, wait for rows, toasts and screens, ask the stand-in).
 */
public final class Backend {

    public interface Condition {
        boolean holds();
    }

    private Backend() {
    }

    /** Starts a fresh stand-in server, points Api.BASEURL (and the QQ and WeChat web services) at it and re-arms ButterKnife's clicks. */
    public static StubServer start() {
        rearmClicks();
        try {
            StubServer server = StubServer.start(0);
            Api.BASEURL = server.baseUrl();
            Api.QQ_BASEURL = server.baseUrl() + "qq/";
            Api.WEIXIN_BASEURL = server.baseUrl() + "weixin/";
            return server;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets every request still under way answer within this test (none may answer into the next), then stops the server. */
    public static void stop(StubServer server) {
        settle();
        server.stop();
    }

    /** Waits until every request under way has been answered and its reply handled. */
    public static void settle() {
        final Dispatcher retrofit = ((OkHttpClient) Api.getInstance().callFactory()).dispatcher();
        final Dispatcher okGo = OkGo.getOkHttpClient().dispatcher();
        await(new Condition() {
            @Override
            public boolean holds() {
                return retrofit.runningCallsCount() + retrofit.queuedCallsCount()
                        + okGo.runningCallsCount() + okGo.queuedCallsCount() == 0;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * ButterKnife 7 ignores clicks until a runnable it posts re-arms one static flag; a test that ended
     * before it ran would leave every later click dead.
     */
    private static void rearmClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (replies arrive from OkHttp's threads). */
    public static void await(Condition condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the backend's reply");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Stores what a password login stores, as if the user had logged in. */
    public static void logIn(String userId, String phone, String nickname, String auditState, String payPasswordState) {
        PreferencesUtil.init(RuntimeEnvironment.getApplication());
        PreferencesUtil.putString("userid", userId);
        PreferencesUtil.putString("usertype", "1");
        PreferencesUtil.putString("phone", phone);
        PreferencesUtil.putString("username", phone);
        PreferencesUtil.putString("nickname", nickname);
        PreferencesUtil.putString("auditState", auditState);
        PreferencesUtil.putString("payPasswordState", payPasswordState);
        PreferencesUtil.commit();
    }

    /** Logs in the seeded verified user 13800000000, who has a pay password. */
    public static void logInSeededUser() {
        logIn("1", "13800000000", "飞行达人", "1", "1");
    }

    /** Posts straight to the stand-in, as a second client would, to set up or read back what it holds. */
    public static String post(StubServer server, String method, String json) {
        Request request = new Request.Builder().url(server.baseUrl() + "interface/meibang/jUser/" + method)
                .post(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json)).build();
        try {
            return new OkHttpClient().newCall(request).execute().body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static JsonObject postForObject(StubServer server, String method, String json) {
        return new JsonParser().parse(post(server, method, json)).getAsJsonObject();
    }

    /**
     * Clicks a view and lets the main looper run what the click posted (which re-arms ButterKnife's clicks).
     * A view that is not checkable (radio buttons toggle without one) must have a click listener.
     */
    public static void click(View view) {
        assertTrue(view.performClick() || view instanceof Checkable);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags a finger 200 pixels up from a laid-out view's bottom, as a user pulls a list for more rows. */
    public static void pullUp(View view) {
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() - 1;
        float[] ys = {y, y - 100, y - 200, y - 200};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(time, time + i * 50, actions[i], x, ys[i], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen has started the next one, checks it is the expected screen and returns its intent. */
    public static Intent nextStartedActivity(final Activity activity, Class<?> expected) {
        await(new Condition() {
            @Override
            public boolean holds() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static void awaitFinish(final Activity activity) {
        await(new Condition() {
            @Override
            public boolean holds() {
                return activity.isFinishing();
            }
        });
    }

    /** Waits until this toast has been shown, latest or not (replies that race may toast in either order). */
    public static void awaitToastShown(final String text) {
        await(new Condition() {
            @Override
            public boolean holds() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    /** Waits until the latest toast is this one. */
    public static void awaitToast(final String text) {
        await(new Condition() {
            @Override
            public boolean holds() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Waits until the view shows the text (the backend's reply has filled it). */
    public static void awaitText(final TextView view, final String text) {
        await(new Condition() {
            @Override
            public boolean holds() {
                return text.equals(view.getText().toString());
            }
        });
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Waits until the list has an adapter with this many rows. */
    public static void awaitRows(final RecyclerView list, final int rows) {
        await(new Condition() {
            @Override
            public boolean holds() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() == rows;
            }
        });
    }

    /** Lays the list out and returns the row view at this position. */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * What a user taps on the shown text view with exactly this label: the view itself, or the
     * nearest ancestor that takes the click.
     */
    public static View labelled(Activity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown() && label.equals(((TextView) view).getText().toString())) {
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                return view;
            }
        }
        throw new AssertionError("no shown label " + label);
    }

    /** The first view of this type in the tree under root, or null. */
    public static <T extends View> T findView(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = findView(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        T found = fragment(activity.getSupportFragmentManager(), type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return found;
    }

    /** Looks in the manager and in each of its fragments' child managers, as pages of a tab. */
    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            T found = type.isInstance(f) ? type.cast(f) : fragment(f.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Confirms the phone dialog (TelDialog) the screen shows for this number: the dialer gets the number. */
    public static void confirmCallDialog(Activity activity, String number) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(number, text(dialog.getWindow().getDecorView(), R.id.tv_tel_message));
        click(dialog.findViewById(R.id.tv_tel_yes));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
        assertFalse(dialog.isShowing());
    }

    /** Taps the order screen's coupon row, picks the first coupon the picker lists and hands the answer back. */
    public static void pickFirstCoupon(Activity order, View couponRow) {
        click(couponRow);
        Intent choose = nextStartedActivity(order, PayCouponActivity.class);
        PayCouponActivity coupons = Robolectric.buildActivity(PayCouponActivity.class, choose).setup().get();
        RecyclerView list = (RecyclerView) coupons.findViewById(R.id.paycoupon_list);
        awaitRows(list, 1);
        click(row(list, 0));
        shadowOf(order).receiveResult(choose, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
    }

    /** Taps the grid's add-photo cell and answers the photo picker with one picked file. */
    public static void pickPhoto(Activity form, GridView grid) {
        pickPhotos(form, grid, 30);
    }

    /** Taps the grid's add-photo cell and answers the photo picker with one picked PNG, 20 high, for each of these widths. */
    public static void pickPhotos(Activity form, GridView grid, int... widths) {
        grid.performItemClick(null, 0, 0);
        Intent picker = shadowOf(form).getNextStartedActivity();
        try {
            ArrayList<String> paths = new ArrayList<>();
            for (int width : widths) {
                File photo = File.createTempFile("photo", ".png");
                photo.deleteOnExit();
                try (FileOutputStream out = new FileOutputStream(photo)) {
                    Bitmap.createBitmap(width, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                paths.add(photo.getPath());
            }
            shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The width of the image at this address (which must answer 200). */
    public static int imageWidth(String url) {
        byte[] image = fetch(url);
        return BitmapFactory.decodeByteArray(image, 0, image.length).getWidth();
    }

    /** Fetches an address as a WebView or image loader does; it must answer 200. */
    public static byte[] fetch(String url) {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(url, 200, response.code());
            return response.body().bytes();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Checks the address answers 200 with a page. */
    public static void assertPage(String url) {
        assertTrue(url, new String(fetch(url), StandardCharsets.UTF_8).contains("<html>"));
    }
}
