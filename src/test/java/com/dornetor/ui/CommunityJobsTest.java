/*
 * Tests the community screens: own posts, the shared feed, publishing photos or video, news lists,
 * flight Q&A, sharing and system messages. Each test runs against a fresh stub server with the
 * seeded user logged in; one switches to a second user. Lists are found inside the fragments that
 * hold them, then rows are tapped and dialogs confirmed. The tests then query the stub server
 * directly through post or postForObject, so a delete, comment or coin award is checked in the
 * server data as well as on screen. The static helpers read the latest dialog and prepare the news
 * article screen through preferences.
 */
package com.dornetor.ui;

import static com.dornetor.Backend.awaitFinish;
import static com.dornetor.Backend.awaitRows;
import static com.dornetor.Backend.awaitToast;
import static com.dornetor.Backend.click;
import static com.dornetor.Backend.count;
import static com.dornetor.Backend.fragment;
import static com.dornetor.Backend.nextStartedActivity;
import static com.dornetor.Backend.assertPage;
import static com.dornetor.Backend.fetch;
import static com.dornetor.Backend.imageWidth;
import static com.dornetor.Backend.pickPhotos;
import static com.dornetor.Backend.post;
import static com.dornetor.Backend.row;
import static com.dornetor.Backend.settle;
import static com.dornetor.Backend.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.dornetor.Backend;
import com.dornetor.R;
import com.dornetor.util.PreferencesUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.StubServer;

/** My posts, the community feed, posting, news, flight Q&A, sharing, system messages. */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        Backend.logInSeededUser();
    }

    @After
    public void tearDown() {
        Backend.stop(server);
    }

    // ---- helpers shared with WalletJobsTest and SettingsJobsTest

    static Dialog dialog() {
        // Always the most recently shown dialog, so callers rely on the tap just before having
        // opened the one they want.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Casts to the support AlertDialog, so it fails with ClassCastException if the latest dialog
     * is another kind.
     */
    static void confirm() {
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The news article screen as the news list opens it: type 4, not collected yet. */
    static NewsDetailActivity newsArticle(String newsId, String title, String url) {
        // NewsDetailActivity reads these preference keys rather than intent extras; they are
        // committed before the activity is built so its setup sees them.
        PreferencesUtil.putString("newsid", newsId);
        PreferencesUtil.putString("newstitle", title);
        PreferencesUtil.putString("newsurl", url);
        PreferencesUtil.putString("newstype", "4");
        PreferencesUtil.putString("newscollectionstate", "0");
        PreferencesUtil.commit();
        return Robolectric.buildActivity(NewsDetailActivity.class).setup().get();
    }

    // ---- jobs

    @Test
    public void myPostsListAndDeleteOwnCirclePostAndRecruitment() {
        MeRecruitActivity mine = Robolectric.buildActivity(MeRecruitActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MeRecruitActivity.class)).setup().get();
        // The own-posts screen has three pages, and the circle list sits in the first
        // AllCircleFragment.
        assertEquals(3, mine.viewpager.getAdapter().getCount());
        RecyclerView circles = (RecyclerView) fragment(mine, com.dornetor.ui.fragment.AllCircleFragment.class)
                .getView().findViewById(R.id.rc_collection);
        awaitRows(circles, 1);
        assertEquals("今天在八达岭飞了一圈，长城太壮观了！", text(row(circles, 0), R.id.tvmessage));
        // Deleting an own circle post needs no confirm dialog, unlike the recruitment delete
        // below.
        row(circles, 0).findViewById(R.id.tv_cancle).performClick();
        awaitRows(circles, 0);
        // Checks the server too: the user's list no longer holds showId 1.
        assertFalse(post(server, "getShowAllList", "{\"type\":\"0\",\"userId\":\"1\"}").contains("\"showId\":\"1\""));

        mine.viewpager.setCurrentItem(2);
        // Idling the main looper lets the pager create the fragment for the newly selected page.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView seekers = null;
        // Several AllRecruitFragment instances can be attached; the one whose ARG_PAGE is 1 holds
        // the seekers list, and seekers stays null if none matches.
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.dornetor.ui.fragment.AllRecruitFragment && f.getArguments().getInt("ARG_PAGE") == 1) {
                seekers = (RecyclerView) f.getView().findViewById(R.id.rc_collection);
            }
        }
        awaitRows(seekers, 2);
        assertEquals("陈先生", text(row(seekers, 1), R.id.tv_title));
        assertEquals("审核通过", text(row(seekers, 1), R.id.tv_pass));
        row(seekers, 1).findViewById(R.id.tv_cancle).performClick();
        // Recruitment delete asks first, so the dialog must be confirmed before the row goes.
        confirm();
        awaitRows(seekers, 1);
        assertFalse(post(server, "getTalentByUserId", "{\"userId\":\"1\",\"type\":\"1\"}").contains("\"talentId\":\"1\""));

        // With talentId 1 gone, the remaining row is talentId 2; opening it passes the id and type
        // through preferences, not the intent.
        row(seekers, 0).findViewById(R.id.rr).performClick();
        nextStartedActivity(mine, RencaiDetailActivity.class);
        assertEquals("2", PreferencesUtil.getString("talentId"));
        assertEquals("1", PreferencesUtil.getString("type"));
    }

    @Test
    public void feedLikeCommentDeleteCommentAndDeletePost() {
        // Logged in as user 2, so row 0 is this user's own post: only own posts show the delete
        // button.
        Backend.logIn("2", "13900000000", "蓝天", "1", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = (RecyclerView) fragment(main, com.dornetor.ui.fragment.BondfriendsFragment.class)
                .getView().findViewById(R.id.RecycleCircle);
        awaitRows(feed, 2);
        View mine = row(feed, 0);
        assertEquals("私照理论考试通过，继续加油", text(mine, R.id.tvmessage));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_cancle).getVisibility());
        assertEquals(View.GONE, row(feed, 1).findViewById(R.id.tv_cancle).getVisibility());

        row(feed, 0).findViewById(R.id.img_zan).performClick();
        // The like completes asynchronously and ends by showing an AlertDialog; waiting for it
        // means the row's state has updated.
        Backend.await(new Backend.Condition() {
            @Override
            public boolean holds() {
                return dialog() instanceof AlertDialog && dialog().isShowing();
            }
        });
        assertTrue(row(feed, 0).findViewById(R.id.img_zan).isSelected());
        assertEquals("蓝天", text(row(feed, 0), R.id.tv_zan_name));
        // Closed before the comment tap opens the next dialog.
        dialog().dismiss();

        row(feed, 0).findViewById(R.id.img_pinglun).performClick();
        Dialog input = dialog();
        input.findViewById(R.id.tv_bottom_comment_send).performClick();
        // An empty comment is refused at once with a toast, with no server call to wait for.
        assertEquals("请填写评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.et_bottom_comment_input)).setText("加油");
        input.findViewById(R.id.tv_bottom_comment_send).performClick();
        awaitToast("评论成功");
        // Each feed row nests its own comment list under the same RecycleCircle id.
        RecyclerView comments = (RecyclerView) row(feed, 0).findViewById(R.id.RecycleCircle);
        assertEquals(1, count(comments));
        assertTrue(post(server, "getShowAllList", "{\"type\":\"0\",\"userId\":\"2\"}").contains("\"ccontent\":\"加油\""));

        RecyclerView others = (RecyclerView) row(feed, 1).findViewById(R.id.RecycleCircle);
        assertEquals(1, count(others));
        // A long click on another user's existing comment offers deletion; the server text then
        // loses that comment.
        row(others, 0).findViewById(R.id.ll_comment).performLongClick();
        confirm();
        awaitToast("删除评论成功");
        assertFalse(post(server, "getShowAllList", "{\"type\":\"0\",\"userId\":\"2\"}").contains("羡慕"));

        row(feed, 0).findViewById(R.id.tv_cancle).performClick();
        confirm();
        awaitRows(feed, 1);
        assertFalse(post(server, "getShowAllList", "{\"type\":\"0\",\"userId\":\"2\"}").contains("\"showId\":\"2\""));
    }

    @Test
    public void postTextWithPhotoOrRecordedVideo() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        com.dornetor.ui.fragment.BondfriendsFragment feed = fragment(main, com.dornetor.ui.fragment.BondfriendsFragment.class);
        // The post button opens a bottom dialog whose photo choice starts PublishActivity.
        click(feed.getView().findViewById(R.id.Imgbtn));
        dialog().findViewById(R.id.tv_bottom_shipin_paizhao).performClick();
        Intent publishIntent = nextStartedActivity(main, PublishActivity.class);

        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, publishIntent).setup().get();
        publish.findViewById(R.id.title_publish).performClick();
        assertEquals("请发表内容", ShadowToast.getTextOfLatestToast());
        // Picks two photos 30 and 40 wide; the grid adapter then reports three items.
        pickPhotos(publish, publish.gridView, 30, 40);
        assertEquals(3, publish.gridView.getAdapter().getCount());
        publish.etContent.setText("第一次单飞");
        publish.findViewById(R.id.title_publish).performClick();
        // Publishing finishes the screen with RESULT_OK, and the new post comes first in the
        // user's own list with both images in order.
        awaitFinish(publish);
        assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());
        JsonObject shown = newestOwnPost();
        assertEquals("第一次单飞", shown.get("content").getAsString());
        assertEquals(30, imageWidth(shown.getAsJsonArray("images").get(0).getAsString()));
        assertEquals(40, imageWidth(shown.getAsJsonArray("images").get(1).getAsString()));

        click(feed.getView().findViewById(R.id.Imgbtn));
        dialog().findViewById(R.id.tv_bottom_shipin_shipin).performClick();
        // The video choice starts the camera screen; its class is not checked, only its intent
        // used.
        Intent cameraIntent = shadowOf(main).getNextStartedActivity();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, cameraIntent).setup().get();
        camera.findViewById(R.id.camera_record).performClick();
        // With nothing able to capture video, recording only toasts.
        assertEquals("没有可用的相机", ShadowToast.getTextOfLatestToast());
        android.content.pm.ResolveInfo recorder = new android.content.pm.ResolveInfo();
        recorder.activityInfo = new android.content.pm.ActivityInfo();
        recorder.activityInfo.packageName = "camera.app";
        recorder.activityInfo.name = "Record";
        // Registering a resolver for ACTION_VIDEO_CAPTURE lets the record button start that
        // intent.
        shadowOf(camera.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), recorder);
        camera.findViewById(R.id.camera_record).performClick();
        Intent record = shadowOf(camera).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, record.getAction());
        File clip = new File(camera.getCacheDir(), "clip.mp4");
        new FileOutputStream(clip).write(new byte[] {4, 5, 6});
        // Returning the three-byte clip's Uri makes the camera screen start PlayVideoActivity with
        // videoPath and picPath extras.
        shadowOf(camera).receiveResult(record, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(clip)));
        Intent playIntent = nextStartedActivity(camera, PlayVideoActivity.class);
        // The file at videoPath holds the clip's three bytes.
        assertTrue(new File(playIntent.getStringExtra("videoPath")).length() == 3);
        // Robolectric has no video decoder, so no first frame was saved: the test puts the cover there.
        new FileOutputStream(playIntent.getStringExtra("picPath")).write(new byte[] {7});

        PlayVideoActivity play = Robolectric.buildActivity(PlayVideoActivity.class, playIntent).setup().get();
        play.etContent.setText("试飞视频");
        click(play.topbarTvTitlea);
        awaitFinish(play);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        shown = newestOwnPost();
        assertEquals("试飞视频", shown.get("content").getAsString());
        // A video post stores the clip as the first image entry and the cover as the second.
        assertArrayEquals(new byte[] {4, 5, 6}, fetch(shown.getAsJsonArray("images").get(0).getAsString()));
        assertArrayEquals(new byte[] {7}, fetch(shown.getAsJsonArray("images").get(1).getAsString()));
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = (RecyclerView) fragment(again, com.dornetor.ui.fragment.BondfriendsFragment.class)
                .getView().findViewById(R.id.RecycleCircle);
        // A fresh main screen shows four posts; the newest shows the video player and hides the
        // image grid.
        awaitRows(list, 4);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.videoplayer).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.recycleaHome).getVisibility());
    }

    /**
     * Assumes the server lists the user's own posts (type 1) newest first.
     */
    private JsonObject newestOwnPost() {
        return Backend.postForObject(server, "getShowAllList", "{\"type\":\"1\",\"userId\":\"1\"}")
                .getAsJsonArray("data").get(0).getAsJsonObject();
    }

    @Test
    public void newsListsAndArticle() {
        FlightNewsActivity news = Robolectric.buildActivity(FlightNewsActivity.class).setup().get();
        // The first NewsItemFragment found is the industry tab.
        RecyclerView industry = (RecyclerView) fragment(news, com.dornetor.ui.fragment.NewsItemFragment.class)
                .getView().findViewById(R.id.RecycleCommunity);
        awaitRows(industry, 2);
        assertEquals("低空空域管理改革再推进", text(row(industry, 0), R.id.tv_content));
        row(industry, 0).performClick();
        Intent open = nextStartedActivity(news, NewsDetailActivity.class);
        NewsDetailActivity article = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        assertEquals("行业资讯", article.topbarTvTitle.getText().toString());
        assertEquals(server.baseUrl() + "h5/news1.html", shadowOf(article.wbHelp).getLastLoadedUrl());
        assertPage(shadowOf(article.wbHelp).getLastLoadedUrl());

        // Back to the first tab after the third: its list is built again and opens a row.
        showTab(news, 2);
        // The third tab must finish loading before switching back, or its load could land during
        // the switch.
        Backend.settle(); // the third tab has loaded
        showTab(news, 0);
        // The first tab's view is rebuilt, so the list is looked up again through the adapter's
        // first fragment; a stale reference would point at a detached view.
        industry = (RecyclerView) news.contentAdapter.getItem(0).getView().findViewById(R.id.RecycleCommunity);
        row(industry, 1).performClick();
        nextStartedActivity(news, NewsDetailActivity.class);
        assertEquals("2", PreferencesUtil.getString("newsid"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = fragment(main, com.dornetor.ui.fragment.NewsAndInformationFragment.class).getView();
        RecyclerView list = (RecyclerView) tab.findViewById(R.id.n_and_i_recycler);
        // Tapping policy reloads the same list; waiting on both the count and the first title
        // tells the new data from the old.
        click(tab.findViewById(R.id.policy));
        Backend.await(new Backend.Condition() {
            @Override
            public boolean holds() {
                return count(list) == 2 && text(row(list, 0), R.id.tv_title).startsWith("飞行周刊");
            }
        });
    }

    /** Taps a news tab and runs a second of frames; Robolectric draws none, so each runs the pager's scroll. */
    private static void showTab(FlightNewsActivity news, int tab) {
        news.offerTablay.getTabAt(tab).select();
        // Sixty 16 ms steps is about 960 ms; each computeScroll advances the pager's smooth scroll
        // by hand.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            news.offerViewPager.computeScroll();
        }
    }

    @Test
    public void flightQuestionsAndAnswers() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((android.support.v4.view.ViewPager) fragment(main, com.dornetor.ui.fragment.NewCommunityFragment.class)
                .getView().findViewById(R.id.view_pager)).setCurrentItem(2);
        // Lets the community pager create the Q&A fragment on page 2 before it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView qa = (RecyclerView) fragment(main, com.dornetor.ui.fragment.FlightQuestionsFragment.class)
                .getView().findViewById(R.id.rl_flght_question);
        awaitRows(qa, 3);
        assertEquals("体验飞行需要什么证件？", text(row(qa, 0), R.id.tv_wen_content));
        assertEquals("携带本人有效身份证件即可。",
                ((com.ms.square.android.expandabletextview.ExpandableTextView) row(qa, 0)
                        .findViewById(R.id.expand_text_view)).getText().toString());
    }

    @Test
    public void sharingAnArticleEarnsThreeCoins() {
        NewsDetailActivity article = newsArticle("1", "低空空域管理改革再推进", server.baseUrl() + "h5/news1.html");
        // The title-bar action on the article opens the share dialog.
        click(article.topbarTvTitlea);
        final Dialog share = dialog();
        share.findViewById(R.id.tv_weixin_share).performClick();
        // Waits until a dialog other than the share one is the latest, which is the result dialog.
        Backend.await(new Backend.Condition() {
            @Override
            public boolean holds() {
                return dialog() != share;
            }
        });
        assertFalse(share.isShowing());
        assertEquals("分享成功飞行币+3", text(dialog().getWindow().getDecorView(), android.R.id.message));
        // The seeded user had 30 coins; the share adds 3.
        assertTrue(post(server, "getIntegralById", "{\"userId\":\"1\"}").contains("\"integral\":\"33\""));

        PreferencesUtil.putString("userid", "");
        PreferencesUtil.commit();
        // Built again without newsArticle, so it reuses the news preferences written above, now
        // with a blank user id.
        article = Robolectric.buildActivity(NewsDetailActivity.class).setup().get();
        click(article.topbarTvTitlea);
        // Without a stored user the share tap opens the login screen instead.
        nextStartedActivity(article, NewsLoginActivity.class);
    }

    @Test
    public void systemMessagesAreListedAndRead() {
        SysDetailctivity messages = Robolectric.buildActivity(SysDetailctivity.class).setup().get();
        awaitRows(messages.recyclerview, 2);
        assertEquals("系统升级通知", text(row(messages.recyclerview, 0), R.id.tv_title));
        assertEquals("五一体验飞行优惠", text(row(messages.recyclerview, 1), R.id.tv_title));
        row(messages.recyclerview, 0).performClick();
        // The started intent's class is not checked; it is handed straight to the detail screen.
        Intent open = shadowOf(messages).getNextStartedActivity();
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, open).setup().get();
        assertEquals("系统升级通知", detail.topbarTvTitle.getText().toString());
        assertEquals(server.baseUrl() + "h5/msg1.html", shadowOf(detail.wbHelp).getLastLoadedUrl());

        // With the network down, a collect tap fails and leaves the screen usable.
        server.stop();
        click(detail.tvCollect);
        settle();
        // After the failed collect call, no dialog is left showing over the screen.
        assertFalse(dialog().isShowing());
    }
}
