/*
 * Declares the backend calls as Retrofit methods, implemented by the Retrofit from
 * Api.getInstance(), for example via create(ApiService.class). Every path is relative, so it is
 * appended to the path of BASEURL. A RequestBody parameter goes out exactly as the caller built
 * it. @Part and @Field String values pass through the converters in registration order, where
 * Scalars comes before Gson and sends them as plain text rather than JSON-quoted. Replies are
 * decoded by Gson into the named bean, and each returned Call runs once through execute or
 * enqueue, so clone it to repeat a request.
 */
package com.dornetor.api;

import com.dornetor.bean.AircraftLeaseDetailBean;
import com.dornetor.bean.AircraftSalesBean;
import com.dornetor.bean.AircraftSalesDetailBean;
import com.dornetor.bean.AppOutBean;
import com.dornetor.bean.AppraiseBean;
import com.dornetor.bean.AreaCodeBean;
import com.dornetor.bean.AuditBean;
import com.dornetor.bean.BannerBean;
import com.dornetor.bean.CircleBean;
import com.dornetor.bean.CommunityBean;
import com.dornetor.bean.CompanyDetailBean;
import com.dornetor.bean.CooperationBean;
import com.dornetor.bean.CustomerServiceBean;
import com.dornetor.bean.ExprerienceFlightBean;
import com.dornetor.bean.FlightExperienceDetailBean;
import com.dornetor.bean.FlightQABean;
import com.dornetor.bean.HomeBean;
import com.dornetor.bean.HomeLoginBean;
import com.dornetor.bean.HomeOutBean;
import com.dornetor.bean.HostedIndexBean;
import com.dornetor.bean.IconBean;
import com.dornetor.bean.IntegralByIdBean;
import com.dornetor.bean.JifenBean;
import com.dornetor.bean.JobBean;
import com.dornetor.bean.LeaseBean;
import com.dornetor.bean.LoginBean;
import com.dornetor.bean.MineBalance;
import com.dornetor.bean.NewBusinessBean;
import com.dornetor.bean.NewCouponBean;
import com.dornetor.bean.NewReapirBean;
import com.dornetor.bean.NewTrainBean;
import com.dornetor.bean.NewsBean;
import com.dornetor.bean.OrderByBean;
import com.dornetor.bean.PassengerBean;
import com.dornetor.bean.PayForTrainBean;
import com.dornetor.bean.PaySuccessBean;
import com.dornetor.bean.PaySuccessTwoBean;
import com.dornetor.bean.PayWeixinOut;
import com.dornetor.bean.RefundBean;
import com.dornetor.bean.RegisteredBean;
import com.dornetor.bean.SchoolBean;
import com.dornetor.bean.SchoolDetail;
import com.dornetor.bean.SchoolDetailBean;
import com.dornetor.bean.ShowAllListBean;
import com.dornetor.bean.SysMessageBean;
import com.dornetor.bean.TalentBean;
import com.dornetor.bean.TalentDetailBean;
import com.dornetor.bean.ThirdLoginBean;
import com.dornetor.bean.TrainDetailBean;
import com.dornetor.bean.TrainOrder;
import com.dornetor.bean.TrainOrderByBean;
import com.dornetor.bean.TrainOrderDetailBean;
import com.dornetor.bean.UnionBean;
import com.dornetor.bean.UserDataBean;
import com.dornetor.bean.UserTaskbean;
import com.dornetor.bean.ZfbOut;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Every backend call of the app: POST interface/meibang/jUser/<method name>. The JSON calls send
 * the request bean as the body; the upload calls send multipart form fields and files "files".
 */
public interface ApiService {

    /**
     * HomeBean is the reply type here and for many calls below, so changing HomeBean changes how
     * all of those replies are read.
     */
    @POST("interface/meibang/jUser/cancelOrderById")
    Call<HomeBean> cancelOrderById(@Body RequestBody body);

    @POST("interface/meibang/jUser/deleteTrainOrderById")
    Call<HomeBean> deleteTrainOrderById(@Body RequestBody body);

    @POST("interface/meibang/jUser/getAddPassenger")
    Call<HomeBean> getAddPassenger(@Body RequestBody body);

    /**
     * Each map entry becomes a plain-text part named by its key. Retrofit throws if the map or any
     * of its values is null. The file part keeps the name the caller gave it, and a null part is
     * left out.
     */
    @Multipart
    @POST("interface/meibang/jUser/getAddTalent")
    Call<HomeBean> getAddTalent(@PartMap Map<String, String> params, @Part MultipartBody.Part files);

    /**
     * Sends thirteen named text parts plus one file part. A null String for any named part drops
     * that part from the request instead of sending it empty.
     */
    @Multipart
    @POST("interface/meibang/jUser/getAddTalentPerson")
    Call<HomeBean> getAddTalentPerson(@Part("userId") String userId, @Part("contact") String contact, @Part("sex") String sex, @Part("age") String age, @Part("education") String education, @Part("job") String job, @Part("skill") String skill, @Part("experience") String experience, @Part("certificate") String certificate, @Part("title") String title, @Part("remarks") String remarks, @Part("contactNum") String contactNum, @Part("email") String email, @Part MultipartBody.Part files);

    /**
     * getAircraftLease and getMyAircraftLease share LeaseBean, so the same list code can read both
     * replies.
     */
    @POST("interface/meibang/jUser/getAircraftLease")
    Call<LeaseBean> getAircraftLease(@Body RequestBody body);

    /**
     * The reply carries title, remarks, address, three separate image fields, collectionState and
     * shareUrl.
     */
    @POST("interface/meibang/jUser/getAircraftLeaseDetail")
    Call<AircraftLeaseDetailBean> getAircraftLeaseDetail(@Body RequestBody body);

    @POST("interface/meibang/jUser/getAircraftLeaseOrder")
    Call<HomeBean> getAircraftLeaseOrder(@Body RequestBody body);

    /**
     * getAircraftSales and getMyAircraftSales share AircraftSalesBean, whose rows hold brand,
     * model, icon, id, title and url.
     */
    @POST("interface/meibang/jUser/getAircraftSales")
    Call<AircraftSalesBean> getAircraftSales(@Body RequestBody body);

    @POST("interface/meibang/jUser/getAircraftSalesDetail")
    Call<AircraftSalesDetailBean> getAircraftSalesDetail(@Body RequestBody body);

    @POST("interface/meibang/jUser/getAircraftSalesOrder")
    Call<HomeBean> getAircraftSalesOrder(@Body RequestBody body);

    @POST("interface/meibang/jUser/getApiStore2")
    Call<HomeBean> getApiStore2(@Body RequestBody body);

    @POST("interface/meibang/jUser/getAppInfo")
    Call<AppOutBean> getAppInfo(@Body RequestBody body);

    @POST("interface/meibang/jUser/getApplyInvoice")
    Call<HomeBean> getApplyInvoice(@Body RequestBody body);

    /**
     * Every element of files is added as its own part under the name set when it was built, so
     * several pictures can go in one request. An empty array sends text parts only.
     */
    @Multipart
    @POST("interface/meibang/jUser/getAppraise")
    Call<HomeBean> getAppraise(@Part("userId") String userId, @Part("eId") String eId, @Part("orderId") String orderId, @Part("appraiseLevel") String appraiseLevel, @Part("appraiseContent") String appraiseContent, @Part("remarks") String remarks, @Part MultipartBody.Part[] files);

    @POST("interface/meibang/jUser/getAppraiseDetail")
    Call<AppraiseBean> getAppraiseDetail(@Body RequestBody body);

    /**
     * The reply is a list of rows, each with a name, a number string and an int id.
     */
    @POST("interface/meibang/jUser/getAreaCode")
    Call<AreaCodeBean> getAreaCode(@Body RequestBody body);

    @POST("interface/meibang/jUser/getBusinessOrder")
    Call<HomeBean> getBusinessOrder(@Body RequestBody body);

    @POST("interface/meibang/jUser/getCancelOrder")
    Call<HomeBean> getCancelOrder(@Body RequestBody body);

    /**
     * getChangeLoginAccount, getCheckVerificationCode, getFpCode, getPayPwdCode,
     * getQuickLoginCode, getReCode and getisForRegistered all decode into HomeLoginBean.
     */
    @POST("interface/meibang/jUser/getChangeLoginAccount")
    Call<HomeLoginBean> getChangeLoginAccount(@Body RequestBody body);

    @POST("interface/meibang/jUser/getCheckVerificationCode")
    Call<HomeLoginBean> getCheckVerificationCode(@Body RequestBody body);

    @POST("interface/meibang/jUser/getCollect")
    Call<HomeBean> getCollect(@Body RequestBody body);

    /**
     * The reply holds a result and a list of posts, each with text, author, time, like count and
     * state, and an image list.
     */
    @POST("interface/meibang/jUser/getCommunityByHomePage")
    Call<CommunityBean> getCommunityByHomePage(@Body RequestBody body);

    @POST("interface/meibang/jUser/getCooperation")
    Call<CooperationBean> getCooperation(@Body RequestBody body);

    @POST("interface/meibang/jUser/getCustomerService")
    Call<CustomerServiceBean> getCustomerService(@Body RequestBody body);

    @POST("interface/meibang/jUser/getDelCollection")
    Call<HomeBean> getDelCollection(@Body RequestBody body);

    @POST("interface/meibang/jUser/getDelOrderById")
    Call<HomeBean> getDelOrderById(@Body RequestBody body);

    @POST("interface/meibang/jUser/getDelPassenger")
    Call<HomeBean> getDelPassenger(@Body RequestBody body);

    @POST("interface/meibang/jUser/getDelShow")
    Call<HomeBean> getDelShow(@Body RequestBody body);

    @POST("interface/meibang/jUser/getDelShowComment")
    Call<HomeBean> getDelShowComment(@Body RequestBody body);

    /**
     * Unlike the other deletion calls, this one decodes into TalentBean, the same type the talent
     * list calls use.
     */
    @POST("interface/meibang/jUser/getDelTalent")
    Call<TalentBean> getDelTalent(@Body RequestBody body);

    @POST("interface/meibang/jUser/getEditPassenger")
    Call<HomeBean> getEditPassenger(@Body RequestBody body);

    @POST("interface/meibang/jUser/getFeedback")
    Call<HomeBean> getFeedback(@Body RequestBody body);

    /**
     * The rows of this reply are what AirAroundFlightAdapter binds. getMyFlightExperience decodes
     * into the same type.
     */
    @POST("interface/meibang/jUser/getFlightExperience")
    Call<ExprerienceFlightBean> getFlightExperience(@Body RequestBody body);

    @POST("interface/meibang/jUser/getFlightExperienceChangeDate")
    Call<HomeBean> getFlightExperienceChangeDate(@Body RequestBody body);

    @POST("interface/meibang/jUser/getFlightExperienceDetail")
    Call<FlightExperienceDetailBean> getFlightExperienceDetail(@Body RequestBody body);

    @POST("interface/meibang/jUser/getFlightExperienceReserve")
    Call<HomeBean> getFlightExperienceReserve(@Body RequestBody body);

    @POST("interface/meibang/jUser/getFlightExperiencesRefunds")
    Call<HomeBean> getFlightExperiencesRefunds(@Body RequestBody body);

    @POST("interface/meibang/jUser/getFlightQA")
    Call<FlightQABean> getFlightQA(@Body RequestBody body);

    @POST("interface/meibang/jUser/getFogetPayPwd")
    Call<HomeBean> getFogetPayPwd(@Body RequestBody body);

    @POST("interface/meibang/jUser/getFogetUserPwd")
    Call<HomeBean> getFogetUserPwd(@Body RequestBody body);

    @POST("interface/meibang/jUser/getFpCode")
    Call<HomeLoginBean> getFpCode(@Body RequestBody body);

    @POST("interface/meibang/jUser/getHome")
    Call<HomeOutBean> getHome(@Body RequestBody body);

    @POST("interface/meibang/jUser/getHostedIndex")
    Call<HostedIndexBean> getHostedIndex(@Body RequestBody body);

    @POST("interface/meibang/jUser/getHostedOrder")
    Call<HomeBean> getHostedOrder(@Body RequestBody body);

    @POST("interface/meibang/jUser/getIcon")
    Call<IconBean> getIcon(@Body RequestBody body);

    @POST("interface/meibang/jUser/getIntegralById")
    Call<IntegralByIdBean> getIntegralById(@Body RequestBody body);

    /**
     * getIntegralByShare, getReleaseShowComment, getShowZan and getUpToken all decode into
     * CircleBean, so each reply fills only the keys it carries and leaves the rest null.
     */
    @POST("interface/meibang/jUser/getIntegralByShare")
    Call<CircleBean> getIntegralByShare(@Body RequestBody body);

    @POST("interface/meibang/jUser/getIntegralDetail")
    Call<JifenBean> getIntegralDetail(@Body RequestBody body);

    @POST("interface/meibang/jUser/getJoinCompanyListDetail")
    Call<SchoolDetailBean> getJoinCompanyListDetail(@Body RequestBody body);

    /**
     * getLoginUser, getQuickRegisteredOrSave and getThirdRegisteredOrSave share LoginBean, while
     * getThirdLogin uses ThirdLoginBean.
     */
    @POST("interface/meibang/jUser/getLoginUser")
    Call<LoginBean> getLoginUser(@Body RequestBody body);

    @POST("interface/meibang/jUser/getMyAircraftLease")
    Call<LeaseBean> getMyAircraftLease(@Body RequestBody body);

    @POST("interface/meibang/jUser/getMyAircraftSales")
    Call<AircraftSalesBean> getMyAircraftSales(@Body RequestBody body);

    @POST("interface/meibang/jUser/getMyFlightExperience")
    Call<ExprerienceFlightBean> getMyFlightExperience(@Body RequestBody body);

    @POST("interface/meibang/jUser/getMyNewsList")
    Call<NewsBean> getMyNewsList(@Body RequestBody body);

    @POST("interface/meibang/jUser/getMyTalent")
    Call<TalentBean> getMyTalent(@Body RequestBody body);

    @POST("interface/meibang/jUser/getMyTrain")
    Call<SchoolBean> getMyTrain(@Body RequestBody body);

    @POST("interface/meibang/jUser/getNewBusiness")
    Call<NewBusinessBean> getNewBusiness(@Body RequestBody body);

    @POST("interface/meibang/jUser/getNewRepair")
    Call<NewReapirBean> getNewRepair(@Body RequestBody body);

    @POST("interface/meibang/jUser/getNewsList")
    Call<NewsBean> getNewsList(@Body RequestBody body);

    @POST("interface/meibang/jUser/getNickname")
    Call<HomeBean> getNickname(@Body RequestBody body);

    @POST("interface/meibang/jUser/getOrderByUserIdTwo")
    Call<OrderByBean> getOrderByUserIdTwo(@Body RequestBody body);

    @POST("interface/meibang/jUser/getPassenger")
    Call<PassengerBean> getPassenger(@Body RequestBody body);

    /**
     * getPayForExperience and getPayForTrain both decode into PayForTrainBean.
     */
    @POST("interface/meibang/jUser/getPayForExperience")
    Call<PayForTrainBean> getPayForExperience(@Body RequestBody body);

    @POST("interface/meibang/jUser/getPayForTrain")
    Call<PayForTrainBean> getPayForTrain(@Body RequestBody body);

    @POST("interface/meibang/jUser/getPayPwdCode")
    Call<HomeLoginBean> getPayPwdCode(@Body RequestBody body);

    @POST("interface/meibang/jUser/getQuickLoginCode")
    Call<HomeLoginBean> getQuickLoginCode(@Body RequestBody body);

    @POST("interface/meibang/jUser/getQuickRegisteredOrSave")
    Call<LoginBean> getQuickRegisteredOrSave(@Body RequestBody body);

    @POST("interface/meibang/jUser/getReCode")
    Call<HomeLoginBean> getReCode(@Body RequestBody body);

    @POST("interface/meibang/jUser/getReceiveCouponByCode")
    Call<HomeBean> getReceiveCouponByCode(@Body RequestBody body);

    @POST("interface/meibang/jUser/getRegistered")
    Call<RegisteredBean> getRegistered(@Body RequestBody body);

    @POST("interface/meibang/jUser/getReleaseShowComment")
    Call<CircleBean> getReleaseShowComment(@Body RequestBody body);

    @POST("interface/meibang/jUser/getRepairOrder")
    Call<HomeBean> getRepairOrder(@Body RequestBody body);

    @POST("interface/meibang/jUser/getShowAllList")
    Call<ShowAllListBean> getShowAllList(@Body RequestBody body);

    @POST("interface/meibang/jUser/getShowZan")
    Call<CircleBean> getShowZan(@Body RequestBody body);

    @POST("interface/meibang/jUser/getSignIn")
    Call<HomeBean> getSignIn(@Body RequestBody body);

    @POST("interface/meibang/jUser/getSysMessage")
    Call<SysMessageBean> getSysMessage(@Body RequestBody body);

    @POST("interface/meibang/jUser/getTalent")
    Call<TalentBean> getTalent(@Body RequestBody body);

    /**
     * getTalent1 and getTalent2 decode into JobBean, whereas getTalent and getTalentByUserId use
     * TalentBean.
     */
    @POST("interface/meibang/jUser/getTalent1")
    Call<JobBean> getTalent1(@Body RequestBody body);

    @POST("interface/meibang/jUser/getTalent2")
    Call<JobBean> getTalent2(@Body RequestBody body);

    @POST("interface/meibang/jUser/getTalentByUserId")
    Call<TalentBean> getTalentByUserId(@Body RequestBody body);

    @POST("interface/meibang/jUser/getTalentDetail")
    Call<TalentDetailBean> getTalentDetail(@Body RequestBody body);

    @POST("interface/meibang/jUser/getTest")
    Call<UserDataBean> getTest(@Body RequestBody body);

    @POST("interface/meibang/jUser/getThirdLogin")
    Call<ThirdLoginBean> getThirdLogin(@Body RequestBody body);

    @POST("interface/meibang/jUser/getThirdRegisteredOrSave")
    Call<LoginBean> getThirdRegisteredOrSave(@Body RequestBody body);

    @POST("interface/meibang/jUser/getTrainDetail")
    Call<TrainDetailBean> getTrainDetail(@Body RequestBody body);

    @POST("interface/meibang/jUser/getTrainOrderByUserId")
    Call<TrainOrderByBean> getTrainOrderByUserId(@Body RequestBody body);

    @POST("interface/meibang/jUser/getTrains")
    Call<NewTrainBean> getTrains(@Body RequestBody body);

    @POST("interface/meibang/jUser/getUnionRecharge")
    Call<UnionBean> getUnionRecharge(@Body RequestBody body);

    /**
     * This is the one form-encoded call: the three fields go URL-encoded as key=value pairs in the
     * body, and a null value is omitted. The token comes back in CircleBean's upToken.
     */
    @FormUrlEncoded
    @POST("interface/meibang/jUser/getUpToken")
    Call<CircleBean> getUpToken(@Field("userId") String userId, @Field("userName") String userName, @Field("content") String content);

    @POST("interface/meibang/jUser/getUserCouponNew")
    Call<NewCouponBean> getUserCouponNew(@Body RequestBody body);

    @POST("interface/meibang/jUser/getUserInfoById")
    Call<MineBalance> getUserInfoById(@Body RequestBody body);

    @POST("interface/meibang/jUser/getUserTask")
    Call<UserTaskbean> getUserTask(@Body RequestBody body);

    @POST("interface/meibang/jUser/getVerifyPayPassword")
    Call<HomeBean> getVerifyPayPassword(@Body RequestBody body);

    /**
     * getWxRecharge and getpayWeixinMoney share PayWeixinOut, and getZfbPay and getZfbRecharge
     * share ZfbOut.
     */
    @POST("interface/meibang/jUser/getWxRecharge")
    Call<PayWeixinOut> getWxRecharge(@Body RequestBody body);

    @POST("interface/meibang/jUser/getZfbPay")
    Call<ZfbOut> getZfbPay(@Body RequestBody body);

    @POST("interface/meibang/jUser/getZfbRecharge")
    Call<ZfbOut> getZfbRecharge(@Body RequestBody body);

    /**
     * The reply is a list of image/target rows plus one imageType for the whole reply.
     */
    @POST("interface/meibang/jUser/getbanner")
    Call<BannerBean> getbanner(@Body RequestBody body);

    @POST("interface/meibang/jUser/getisForRegistered")
    Call<HomeLoginBean> getisForRegistered(@Body RequestBody body);

    @POST("interface/meibang/jUser/getpayWeixinMoney")
    Call<PayWeixinOut> getpayWeixinMoney(@Body RequestBody body);

    /**
     * The reply type AuditBean exposes only result and data for reading.
     */
    @POST("interface/meibang/jUser/joinCompanyCheck")
    Call<AuditBean> joinCompanyCheck(@Body RequestBody body);

    @POST("interface/meibang/jUser/joinCompanyHomePage")
    Call<SchoolDetail> joinCompanyHomePage(@Body RequestBody body);

    @POST("interface/meibang/jUser/orderCheckByTrainId")
    Call<TrainOrder> orderCheckByTrainId(@Body RequestBody body);

    @POST("interface/meibang/jUser/selectCompanyDetailById")
    Call<CompanyDetailBean> selectCompanyDetailById(@Body RequestBody body);

    /**
     * The two pay-success lookups decode into different types, PaySuccessBean and
     * PaySuccessTwoBean, so their results are not interchangeable.
     */
    @POST("interface/meibang/jUser/selectPaySuccessByOrderId")
    Call<PaySuccessBean> selectPaySuccessByOrderId(@Body RequestBody body);

    @POST("interface/meibang/jUser/selectPaySuccessByOrderIdTwo")
    Call<PaySuccessTwoBean> selectPaySuccessByOrderIdTwo(@Body RequestBody body);

    @POST("interface/meibang/jUser/selectRefundByOrderId")
    Call<RefundBean> selectRefundByOrderId(@Body RequestBody body);

    @POST("interface/meibang/jUser/selectTrainOrderDetail")
    Call<TrainOrderDetailBean> selectTrainOrderDetail(@Body RequestBody body);

    @POST("interface/meibang/jUser/talentOrder")
    Call<HomeBean> talentOrder(@Body RequestBody body);

    @POST("interface/meibang/jUser/trainOrder")
    Call<HomeBean> trainOrder(@Body RequestBody body);

    // Calls of the screens that were missing (SchoolActivity, PublishActivity).
    @POST("interface/meibang/jUser/getJoinCompanyList")
    Call<SchoolBean> getJoinCompanyList(@Body RequestBody body);

    /**
     * userId, userName and content go as plain-text parts. Each element of files follows as its
     * own part, and an empty array posts the text alone.
     */
    @Multipart
    @POST("interface/meibang/jUser/getReleaseShow")
    Call<HomeBean> getReleaseShow(@Part("userId") String userId, @Part("userName") String userName, @Part("content") String content, @Part MultipartBody.Part[] files);
}
