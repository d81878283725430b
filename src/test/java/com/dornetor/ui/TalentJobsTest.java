/*
 * Exercises the talent market against a stub backend with the seeded user logged in: browsing
 * seekers and job offers, collecting a job, applying for a job, and posting both a CV and a
 * company job. Screens are built with Robolectric and chained through the Intents they queue.
 * Backend list rows are awaited with awaitRows, and replies are confirmed with awaitText or
 * awaitToast. Preferences such as auditState, talentId and type are written directly to steer
 * which path a screen takes. Results are checked in the UI and, where it matters, by querying the
 * stub server.
 */
package com.dornetor.ui;

import static com.dornetor.Backend.awaitRows;
import static com.dornetor.Backend.awaitText;
import static com.dornetor.Backend.awaitToast;
import static com.dornetor.Backend.click;
import static com.dornetor.Backend.fragment;
import static com.dornetor.Backend.nextStartedActivity;
import static com.dornetor.Backend.pickPhoto;
import static com.dornetor.Backend.post;
import static com.dornetor.Backend.row;
import static com.dornetor.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dornetor.Backend;
import com.dornetor.R;
import com.dornetor.ui.fragment.ApplyJobActivity;
import com.dornetor.ui.fragment.CollectRcFragment;
import com.dornetor.util.PreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Talent market browsing, applying for a job, posting a job-seeker profile or a company job. */
@RunWith(RobolectricTestRunner.class)
public class TalentJobsTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        // Every test needs a logged-in user, both for collecting and for posting under user 1.
        Backend.logInSeededUser();
    }

    @After
    public void tearDown() {
        Backend.stop(server);
    }

    /**
     * Sets text on the view with the given id through TextView, which also covers EditText. Used
     * for a screen whose inputs are reached by id instead of fields.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void browseTalentMarketSeekersAndRecruitments() {
        JobActivity market = Robolectric.buildActivity(JobActivity.class).setup().get();
        // The market screen fills two lists from the backend, and 2 rows are awaited in each
        // before any row is read.
        awaitRows(market.jobPersonrecycler, 2);
        awaitRows(market.jobCompanyrecycler, 2);
        assertEquals("求职航空机务", text(row(market.jobPersonrecycler, 0), R.id.tv_title));
        assertEquals("招聘飞行教员", text(row(market.jobCompanyrecycler, 0), R.id.tv_title));

        // Row 1 of the seekers list opens the detail screen in CV form, which is titled as a CV
        // and hides the apply button.
        click(row(market.jobPersonrecycler, 1));
        RencaiDetailActivity cv = Robolectric.buildActivity(RencaiDetailActivity.class,
                nextStartedActivity(market, RencaiDetailActivity.class)).setup().get();
        assertEquals("个人简历", cv.mTopbarTvTitle.getText().toString());
        assertEquals(View.GONE, cv.shenqing.getVisibility());
        awaitText(cv.mTvGsmc, "陈先生");
        assertEquals("男", cv.mTvZpgw.getText().toString());
        assertEquals("5年", cv.mTvRzyq.getText().toString());

        // The more link on the company side opens the full recruitment list, whose row 1 opens a
        // job detail with its headcount.
        click(market.jobCompanymore);
        RecruitActivity recruit = Robolectric.buildActivity(RecruitActivity.class,
                nextStartedActivity(market, RecruitActivity.class)).setup().get();
        awaitRows(recruit.rhZhaopin, 2);
        click(row(recruit.rhZhaopin, 1));
        RencaiDetailActivity job = Robolectric.buildActivity(RencaiDetailActivity.class,
                nextStartedActivity(recruit, RencaiDetailActivity.class)).setup().get();
        assertEquals("职位详情", job.mTopbarTvTitle.getText().toString());
        awaitText(job.mTvGsmc, "海南航空飞行俱乐部");
        assertEquals("3人", job.mTvZprs.getText().toString());
        // Collecting marks the star selected, and the job then appears in the collections screen.
        click(job.mTopbarTvTitlea);
        awaitToast("已收藏");
        assertTrue(job.mTopbarTvTitlea.isSelected());
        MyCollectActivity mine = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        // Page 5 is selected before the CollectRcFragment is looked up, then its list is awaited
        // for the one collected row.
        mine.viewpager.setCurrentItem(5);
        RecyclerView collected = (RecyclerView) fragment(mine, CollectRcFragment.class).getView().findViewById(R.id.rh_zhaopin);
        awaitRows(collected, 1);
        assertEquals("海南航空飞行俱乐部", text(row(collected, 0), R.id.tv_content));

        click(market.jobPersonmore);
        ForjobActivity seekers = Robolectric.buildActivity(ForjobActivity.class,
                nextStartedActivity(market, ForjobActivity.class)).setup().get();
        awaitRows(seekers.grQiuzhi, 2);
        assertEquals("求职商用飞行员", text(row(seekers.grQiuzhi, 1), R.id.tv_title));
    }

    @Test
    public void applyForAJobOnce() {
        // The detail screen is built without an Intent, so these preferences decide which talent
        // entry it loads.
        PreferencesUtil.putString("talentId", "3");
        PreferencesUtil.putString("type", "2");
        PreferencesUtil.commit();
        RencaiDetailActivity job = Robolectric.buildActivity(RencaiDetailActivity.class).setup().get();
        awaitText(job.mTvGsmc, "海南航空飞行俱乐部");
        click(job.findViewById(R.id.tv_lease));
        ApplyJobActivity form = Robolectric.buildActivity(ApplyJobActivity.class,
                nextStartedActivity(job, ApplyJobActivity.class)).setup().get();
        // ApplyJobActivity lives in ui.fragment: its views are reached by id.
        type(form, R.id.applyjob_name, "王飞");
        type(form, R.id.applyjob_sex, "男");
        // With only name and sex filled in, the submission is refused with the specialty field's
        // hint, even though the phone field is also empty.
        click(form.findViewById(R.id.applyjob_commit));
        assertEquals(((TextView) form.findViewById(R.id.applyjob_zhuanye)).getHint().toString(), ShadowToast.getTextOfLatestToast());
        type(form, R.id.applyjob_tel, "13800000000");
        type(form, R.id.applyjob_zhuanye, "飞行技术");
        type(form, R.id.applyjob_jingli, "CPL，飞行1200小时");
        click(form.findViewById(R.id.applyjob_commit));
        awaitToast("提交申请成功");
        // server.last returns the latest stored application, so the sex value entered on the form
        // is shown to have reached the backend.
        assertEquals("男", server.last("applications").get("sex").getAsString());
        // A second submission for the same job is refused.
        click(form.findViewById(R.id.applyjob_commit));
        awaitToast("您已申请过该职位");
    }

    @Test
    public void postJobSeekerProfileAndCompanyJob() {
        ForjobActivity seekers = Robolectric.buildActivity(ForjobActivity.class).setup().get();
        // auditState is switched between the two clicks. At "0" the post button leads to
        // CertificationActivity; at "1" it opens the CV form.
        PreferencesUtil.putString("auditState", "0");
        PreferencesUtil.commit();
        click(seekers.topbarTvTitlea);
        nextStartedActivity(seekers, CertificationActivity.class);
        PreferencesUtil.putString("auditState", "1");
        PreferencesUtil.commit();
        click(seekers.topbarTvTitlea);
        ActivityPersonnelSubmit cv = Robolectric.buildActivity(ActivityPersonnelSubmit.class,
                nextStartedActivity(seekers, ActivityPersonnelSubmit.class)).setup().get();
        cv.etXm.setText("赵云");
        cv.etLxdh.setText("13800000000");
        cv.etZy.setText("飞行技术");
        cv.etCy.setText("通航公司副驾驶3年");
        cv.etNl.setText("27");
        cv.etXl.setText("本科");
        cv.etGznx.setText("3");
        cv.etZgzs.setText("CPL");
        cv.etQzgw.setText("飞行员");
        cv.etQzyx.setText("北京");
        cv.etDzyx.setText("zhao@example.com");
        click(cv.male);
        click(cv.tvSubmit);
        // With every text field filled, the submission is still refused until an ID photo is
        // added.
        assertEquals("请上传手持身份证照片", ShadowToast.getTextOfLatestToast());
        pickPhoto(cv, cv.gridView);
        for (int i = 0; i < 2; i++) { // open the photo's preview and back out
            cv.gridView.performItemClick(null, 0, 0);
            // Returning RESULT_CANCELED from the preview must leave the picked photo in place,
            // because the submit after the loop succeeds.
            shadowOf(cv).receiveResult(shadowOf(cv).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        }
        click(cv.tvSubmit);
        awaitToast("申请成功");
        assertTrue(cv.isFinishing());

        RecruitActivity recruit = Robolectric.buildActivity(RecruitActivity.class).setup().get();
        click(recruit.topbarTvTitlea);
        FabuSubActivity post = Robolectric.buildActivity(FabuSubActivity.class,
                nextStartedActivity(recruit, FabuSubActivity.class)).setup().get();
        post.etZpgw.setText("招聘机务工程师");
        post.etZprs.setText("2");
        post.etZwxc.setText("15000-20000");
        post.etGsmc.setText("北京蓝天通航飞行学校");
        post.etLxr.setText("王经理");
        post.etLxfs.setText("010-69123456");
        post.etGsdz.setText("北京市延庆区");
        post.etXlyq.setText("大专");
        post.etFldy.setText("五险一金");
        post.etDzyx.setText("hr@lantian.example");
        post.etDescription.setText("持CCAR-66部执照");
        click(post.tvSubmit);
        // Without a tvZpjz value the submission is refused with its hint. tvZpjz is then filled
        // through AircraftJobsTest.pickTime and a photo is added before submitting again.
        assertEquals(post.tvZpjz.getHint().toString(), ShadowToast.getTextOfLatestToast());
        click(post.tvZpjz);
        AircraftJobsTest.pickTime();
        pickPhoto(post, post.gridView);
        click(post.tvSubmit);
        awaitToast("提交成功，请等待系统审核");

        // Both posts are stored under user 1: the CV under its wanted position and the company job
        // under its position title.
        String mine = post(server, "getTalentByUserId", "{\"userId\":\"1\"}");
        assertTrue(mine.contains("\"title\":\"飞行员\""));
        assertTrue(mine.contains("\"title\":\"招聘机务工程师\""));
    }
}
