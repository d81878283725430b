/*
 * Walks the first launch: the splash guide pager, the main screen with its tabs filling from the
 * stub backend, and the one-time privacy consent stored in the "is" preferences. The first
 * MainActivity queues the consent screen. Once consent is agreed, a second MainActivity starts
 * nothing.
 */
package com.dornetor.ui;

import static com.dornetor.Backend.findView;
import static com.dornetor.Backend.nextStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dornetor.Backend;
import com.dornetor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Launch the app – guide pages, the main tabs loading from the backend, privacy consent. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop(server);
    }

    @Test
    public void guidePagesOpenMainTabsWhichLoadAndAskForPrivacyConsentOnce() {
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        ViewPager guide = findView(splash.mRollViewPager, ViewPager.class);
        assertEquals(4, guide.getAdapter().getCount());
        // Pages 1 to 3 are selected in turn, idling the main looper after each so page-change
        // handling runs. The go button is expected to be visible on page 3, the last of the 4
        // pages.
        for (int page = 1; page <= 3; page++) {
            guide.setCurrentItem(page);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, splash.splashgo.getVisibility());
        splash.splashgo.performClick();
        Intent next = nextStartedActivity(splash, MainActivity.class);
        assertTrue(splash.isFinishing());

        // MainActivity is built from the Intent the splash screen queued, which must have 4 tabs
        // and 4 pager pages.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(4, main.navigationController.getItemCount());
        assertEquals(4, ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter().getCount());
        // Waits until both the flight list and the business list hold rows, which shows that the
        // backend replies were bound.
        Backend.await(new Backend.Condition() {
            @Override
            public boolean holds() {
                return count(main, R.id.rh_flight) > 0 && count(main, R.id.shangwu_recycler) > 0;
            }
        });
        // With no consent stored, MainActivity has queued the privacy screen.
        Intent consent = nextStartedActivity(main, PrivacyDialogActivity.class);

        PrivacyDialogActivity dialog = Robolectric.buildActivity(PrivacyDialogActivity.class, consent).setup().get();
        dialog.findViewById(R.id.privacy_agree).performClick();
        assertTrue(dialog.isFinishing());
        // Agreeing writes isfer=false. The default of true passed to the read makes the assertion
        // fail if the key was never written.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("is", Context.MODE_PRIVATE)
                .getBoolean("isfer", true));

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    /**
     * Counts the rows of the RecyclerView with the given id through Backend.count. The cast throws
     * ClassCastException if the id names another view type.
     */
    static int count(android.app.Activity activity, int listId) {
        return Backend.count((RecyclerView) activity.findViewById(listId));
    }
}
