/*
 * Declares the Retrofit service contract the app uses to reach its backend. Each abstract method
 * maps one HTTP request (verb, relative path, headers, body) to an rx.Observable that emits the
 * decoded BaseResponse wrapper. Retrofit generates the implementation from these annotations, so
 * no request is made until a caller subscribes to a returned Observable. Three header schemes
 * appear: a "token" header for most bpmeterapp endpoints and the bpmeterbluetooth one, an
 * "Authorization" header for two model endpoints, and four signing headers (access-key,
 * time-stamp, sign, userId) for the other model endpoints. Most calls post a RequestBody the
 * caller has already built, so the fields each endpoint expects are fixed by the callers, not
 * here.
 */
package com.android.hanvonhealthproject.api;

import com.android.hanvonhealthproject.bean.AppUpdateInfoBean;
import com.android.hanvonhealthproject.bean.BloodDetailDataBean;
import com.android.hanvonhealthproject.bean.BloodLineBean;
import com.android.hanvonhealthproject.bean.BloodMoreDataBean;
import com.android.hanvonhealthproject.bean.CalendarDataBean;
import com.android.hanvonhealthproject.bean.CityListBean;
import com.android.hanvonhealthproject.bean.CommonCityListBean;
import com.android.hanvonhealthproject.bean.DeviceDataListBean;
import com.android.hanvonhealthproject.bean.DeviceListBean;
import com.android.hanvonhealthproject.bean.DrugListBean;
import com.android.hanvonhealthproject.bean.EmptyBean;
import com.android.hanvonhealthproject.bean.FeedBack;
import com.android.hanvonhealthproject.bean.GenderImagesBean;
import com.android.hanvonhealthproject.bean.HistoryList;
import com.android.hanvonhealthproject.bean.HourBloodLineBean;
import com.android.hanvonhealthproject.bean.KeshiyinReplayDataBean;
import com.android.hanvonhealthproject.bean.LevelDataBean;
import com.android.hanvonhealthproject.bean.ListAppBean;
import com.android.hanvonhealthproject.bean.LogoutBean;
import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.android.hanvonhealthproject.bean.NbStatusBean;
import com.android.hanvonhealthproject.bean.NoticeListBean;
import com.android.hanvonhealthproject.bean.OverviewDataBean;
import com.android.hanvonhealthproject.bean.PageWithEventBean;
import com.android.hanvonhealthproject.bean.ReportTextBean;
import com.android.hanvonhealthproject.bean.TimePeriodDataBean;
import com.android.hanvonhealthproject.bean.TrendDataStatusBean;
import com.android.hanvonhealthproject.bean.UserInfoBean;
import com.android.hanvonhealthproject.bean.WriteStatusDataBean;
import com.example.xu_mvp_library.base.BaseResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Every path is relative, with no leading slash, so Retrofit appends it to the path of the base
 * URL given when the Retrofit instance was built. Returning rx.Observable requires that instance
 * to have an RxJava 1 call adapter registered. Every response type is wrapped in BaseResponse, so
 * the same converter decodes the wrapper for all endpoints.
 */
public interface MyApi {

    /**
     * This call and the others up to setPwd send no token header. newLogin, newLoginPwd and
     * clickLogin decode into a UserInfoBean. The login call at the next endpoint decodes only a
     * String, so callers of the two login styles must read their results differently.
     */
    @POST("bpmeterapp/api/member/verify/code/new/login")
    Observable<BaseResponse<UserInfoBean>> newLogin(@Body RequestBody requestBody);

    @POST("bpmeterapp/api/member/account/pwd/login")
    Observable<BaseResponse<UserInfoBean>>newLoginPwd(@Body RequestBody requestBody);

    @POST("bpmeterapp/api/member/verify/code/login")
    Observable<BaseResponse<String>> login(@Body RequestBody requestBody);

    @POST("bpmeterapp/api/member/one/click/login")
    Observable<BaseResponse<UserInfoBean>> clickLogin(@Body RequestBody requestBody);

    /**
     * accountVerify, getLoginCode and setPwd all decode into a plain String payload. The request
     * fields for each come entirely from the caller's RequestBody.
     */
    @POST("bpmeterapp/api/member/account/verify")
    Observable<BaseResponse<String>> accountVerify(@Body RequestBody requestBody);

    @POST("bpmeterapp/api/member/get/verify/code/new")
    Observable<BaseResponse<String>> getLoginCode(@Body RequestBody requestBody);

    @POST("bpmeterapp/api/member/set/account/pwd")
    Observable<BaseResponse<String>> setPwd(@Body RequestBody requestBody);

    /**
     * getInfo is the first call that carries the "token" header. The string is sent exactly as
     * passed, and Retrofit leaves out a header whose argument is null, so an empty session reaches
     * the server without any token.
     */
    @POST("bpmeterapp/api/member/get/info")
    Observable<BaseResponse<UserInfoBean>> getInfo(@Header("token") String token, @Body RequestBody requestBody);


    @POST("bpmeterapp/api/member/edit/info")
    Observable<BaseResponse<String>> postInfo(@Header("token") String token, @Body RequestBody requestBody);

    @POST("bpmeterapp/api/software/upgrade/get/info")
    Observable<BaseResponse<AppUpdateInfoBean>> getUpdateInfo(@Header("token") String token, @Body RequestBody requestBody);


    /**
     * logout sends the current token and decodes a LogoutBean rather than the String payload most
     * write calls return.
     */
    @POST("bpmeterapp/api/member/logout")
    Observable<BaseResponse<LogoutBean>> logout(@Header("token") String token, @Body RequestBody requestBody);



    @Multipart
    @POST("bpmeterapp/api/member/edit/avatar")
    Observable<BaseResponse<String>> avatar(@Header("token") String token, @Part() MultipartBody.Part file);
    /**
     * binding lives under the v3 path, like dataList, levelData and levelDataTime. The other
     * device calls use the unversioned device paths.
     */
    @POST("bpmeterapp/api/v3/device/binding")
    Observable<BaseResponse<String>> binding(@Header("token") String token, @Body RequestBody requestBody);

    @POST("bpmeterapp/api/v3/device/latest/data/list")
    Observable<BaseResponse<List<DeviceDataListBean>>> dataList(@Header("token") String token, @Body RequestBody requestBody);


    /**
     * upload posts feedback with the token header. The feedback call below targets the model
     * prefix and uses the signing headers instead.
     */
    @POST("bpmeterapp/api/feedback/upload")
    Observable<BaseResponse<String>> upload(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * The four signing headers are passed through as given, and the parameter named appId is sent
     * under the header name "userId". Computing time-stamp and sign so that they agree with the
     * body is left to the caller.
     */
    @POST("model/feedback")
    Observable<BaseResponse<String>> feedback(
            @Header("access-key") String accessKey,
            @Header("time-stamp") String timeStamp,
            @Header("sign") String sign,
            @Header("userId") String appId,
            @Body RequestBody requestBody);

    /**
     * createExtra, createExtraBatch and updateExtra share one signature and differ only in path.
     * The body shape each expects is set by the caller.
     */
    @POST("bpmeterapp/api/dev/blood/pressure/record/extra/createExtra")
    Observable<BaseResponse<String>> createExtra(@Header("token") String token, @Body RequestBody requestBody);

    @POST("bpmeterapp/api/dev/blood/pressure/record/extra/createExtraBatch")
    Observable<BaseResponse<String>> createExtraBatch(@Header("token") String token, @Body RequestBody requestBody);

    @POST("bpmeterapp/api/dev/blood/pressure/record/extra/updateExtra")
    Observable<BaseResponse<String>> updateExtra(@Header("token") String token, @Body RequestBody requestBody);
    
    /**
     * getExtraInfo reads back the extra record data as a WriteStatusDataBean.
     */
    @POST("bpmeterapp/api/dev/blood/pressure/record/extra/getExtraInfo")
    Observable<BaseResponse<WriteStatusDataBean>> getExtraInfo(@Header("token") String token, @Body RequestBody requestBody);

    @POST("bpmeterapp/api/device/detail/data")
    Observable<BaseResponse<BloodDetailDataBean>> detailData(@Header("token") String token, @Body RequestBody requestBody);

    @POST("bpmeterapp/api/device/unbind")
    Observable<BaseResponse<String>> unbind(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * list returns the bound devices as List<DeviceListBean>. The token header and body follow the
     * same pattern as the other device calls.
     */
    @POST("bpmeterapp/api/device/bind/list")
    Observable<BaseResponse<List<DeviceListBean>>> list(@Header("token") String token, @Body RequestBody requestBody);

    @POST("bpmeterapp/api/medicine/list")
    Observable<BaseResponse<List<String>>> medicineList(@Header("token") String token, @Body RequestBody requestBody);

    @POST("bpmeterapp/api/medicine/type/list")
    Observable<BaseResponse<List<String>>> medicineTypeList(@Header("token") String token, @Body RequestBody requestBody);

    @POST("bpmeterapp/api/measurer/gender/images")
    Observable<BaseResponse<List<GenderImagesBean>>> genderImages(@Header("token") String token, @Body RequestBody requestBody);

    @POST("bpmeterapp/api/device/edit/name")
    Observable<BaseResponse<String>> editDeviceName(@Header("token") String token, @Body RequestBody requestBody);

    @POST("bpmeterapp/api/device/data/list")
    Observable<BaseResponse<List<BloodMoreDataBean>>> deviceDataList(@Header("token") String token, @Body RequestBody requestBody);

    @POST("bpmeterapp/api/device/trend/datas")
    Observable<BaseResponse<List<BloodLineBean>>> trendDataList(@Header("token") String token, @Body RequestBody requestBody);

    @POST("bpmeterapp/api/device/calendar/data")
    Observable<BaseResponse<List<CalendarDataBean>>> calendarData(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * setInvalid and resetInvalid form a pair on the device data paths. shareSetInvalid and
     * shareResetInvalid further down do the same under the measurer share paths, with identical
     * signatures.
     */
    @POST("bpmeterapp/api/device/data/set/invalid")
    Observable<BaseResponse<String>> setInvalid(@Header("token") String token, @Body RequestBody requestBody);


    @POST("bpmeterapp/api/device/trend/data/status")
    Observable<BaseResponse<TrendDataStatusBean>> trendDataStatus(@Header("token") String token, @Body RequestBody requestBody);

    @POST("bpmeterapp/api/device/data/reset/invalid")
    Observable<BaseResponse<String>> resetInvalid(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * changeOwner has a share counterpart, shareChangeOwner, which uses the same signature under
     * the measurer share path.
     */
    @POST("bpmeterapp/api/device/data/change/owner")
    Observable<BaseResponse<String>> changeOwner(@Header("token") String token, @Body RequestBody requestBody);

    @POST("bpmeterapp/api/device/overview/data")
    Observable<BaseResponse<OverviewDataBean>> overviewData(@Header("token") String token, @Body RequestBody requestBody);


    /**
     * levelData, levelDataTime and levelDataWeek all decode into List<LevelDataBean>, so one
     * adapter type can render any of them.
     */
    @POST("bpmeterapp/api/v3/device/level/data")
    Observable<BaseResponse<List<LevelDataBean>>> levelData(@Header("token") String token, @Body RequestBody requestBody);

    @POST("bpmeterapp/api/v3/device/time/level/data")
    Observable<BaseResponse<List<LevelDataBean>>> levelDataTime(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * levelDataWeek posts to the same path as reportDistribute. Both methods return the same type,
     * so they differ only in name.
     */
    @POST("bpmeterapp/api/v3/report/get/week/bp/data/distribute")
    Observable<BaseResponse<List<LevelDataBean>>> levelDataWeek(@Header("token") String token, @Body RequestBody requestBody);

    @POST("bpmeterapp/api/device/time/period/data")
    Observable<BaseResponse<TimePeriodDataBean>> timePeriodData(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * The week and month overview calls (getReportText, getReportTextMonth) both decode into
     * ReportTextBean and differ only in path.
     */
    @POST("bpmeterapp/api/report/get/week/overview")
    Observable<BaseResponse<ReportTextBean>> getReportText(@Header("token") String token, @Body RequestBody requestBody);


    @POST("bpmeterapp/api/measurer/list")
    Observable<BaseResponse<List<MeasureUserInfoBean>>> measureList(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * Two parts are sent in parameter order. userId is also a MultipartBody.Part, so the caller
     * must build it with its own form field name, just like the file part.
     */
    @Multipart
    @POST("bpmeterapp/api/measurer/edit/avatar")
    Observable<BaseResponse<String>> measurerAvatar(@Header("token") String token, @Part MultipartBody.Part file, @Part MultipartBody.Part userId);

    @POST("bpmeterapp/api/measurer/info")
    Observable<BaseResponse<MeasureUserInfoBean>> measurerInfo(@Header("token") String token, @Body RequestBody requestBody);

    @POST("bpmeterapp/api/measurer/edit/info")
    Observable<BaseResponse<String>> postMeasurerInfo(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * targetTTRValue and the medicine calls that follow send the token header with no space after
     * the comma. Spacing has no effect on the request.
     */
    @POST("bpmeterapp/api/measurer/targetTTRValue")
    Observable<BaseResponse<String>> targetTTRValue(@Header("token") String token,@Body RequestBody requestBody);

    @POST("bpmeterapp/api/member/update/medicine/info")
    Observable<BaseResponse<String>> updateMedicineInfo(@Header("token") String token,@Body RequestBody requestBody);

    /**
     * medicineInfoList decodes a List<DrugListBean>. medicineList and medicineTypeList above
     * decode plain string lists.
     */
    @POST("bpmeterapp/api/member/get/medicine/info/list")
    Observable<BaseResponse<List<DrugListBean>>> medicineInfoList(@Header("token") String token,@Body RequestBody requestBody);

    @POST("bpmeterapp/api/device/error/data/software/version")
    Observable<BaseResponse<String>> bleSoftwareVersion(@Header("token") String token,@Body RequestBody requestBody);

    /**
     * noticeList, notice and deleteNotice work on the measure notice entries. Only the list call
     * decodes structured data; the other two return a String.
     */
    @POST("bpmeterapp/api/member/get/measure/notice/list")
    Observable<BaseResponse<List<NoticeListBean>>> noticeList(@Header("token") String token,@Body RequestBody requestBody);

    @POST("bpmeterapp/api/member/deal/measure/notice")
    Observable<BaseResponse<String>> notice(@Header("token") String token,@Body RequestBody requestBody);

    @POST("bpmeterapp/api/member/delete/measure/notice")
    Observable<BaseResponse<String>> deleteNotice(@Header("token") String token,@Body RequestBody requestBody);
    
    @POST("bpmeterapp/api/report/get/month/overview")
    Observable<BaseResponse<ReportTextBean>> getReportTextMonth(@Header("token") String token, @Body RequestBody requestBody);

    @POST("bpmeterapp/api/v3/report/get/week/bp/data/distribute")
    Observable<BaseResponse<List<LevelDataBean>>> reportDistribute(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * reportDistributeMonth is the month counterpart of reportDistribute and decodes the same
     * List<LevelDataBean>.
     */
    @POST("bpmeterapp/api/v3/report/get/month/bp/data/distribute")
    Observable<BaseResponse<List<LevelDataBean>>> reportDistributeMonth(@Header("token") String token, @Body RequestBody requestBody);

    @POST("bpmeterapp/api/measurer/share/data/reset/invalid")
    Observable<BaseResponse<String>> shareResetInvalid(@Header("token") String token, @Body RequestBody requestBody);

    @POST("bpmeterapp/api/measurer/share/data/change/owner")
    Observable<BaseResponse<String>> shareChangeOwner(@Header("token") String token, @Body RequestBody requestBody);

    @POST("bpmeterapp/api/measurer/share/data/set/invalid")
    Observable<BaseResponse<String>> shareSetInvalid(@Header("token") String token, @Body RequestBody requestBody);

    //问答
    @GET("model/modelType/getCommonProblem/{modelTypeId}/{num}")
    Observable<BaseResponse<String[]>> getCommonProblem(@Header("access-key") String accessKey,
                                                        @Header("time-stamp") String timeStamp,
                                                        @Header("sign") String sign,
                                                        @Header("userId") String appId,
                                                        @Path("modelTypeId") String modelTypeId,
                                                        @Path("num") String num);


    /**
     * This GET uses an "Authorization" header instead of the signing headers. The value is sent as
     * passed, so any scheme prefix must already be in the string. modelTypeId replaces
     * {modelTypeId} and is URL-encoded by Retrofit, because encoded is not set.
     */
    @GET("model/modelInstructClassifi/getList/app/{modelTypeId}")
    Observable<BaseResponse<List<ListAppBean>>>getList
    (
            @Header("Authorization") String token,
            @Path("modelTypeId") String modelTypeId);

    /**
     * This call posts a body with the Authorization header and decodes a HistoryList. That is the
     * same type loadQuestionInfoAdapter returns, though that call authenticates with the signing
     * headers.
     */
    @POST("model/gpt/history/pageWithQuestion")
    Observable<BaseResponse<HistoryList>> loadQuestionsByExpert(
            @Header("Authorization") String token,
            @Body RequestBody requestBody);


    /**
     * The argument named modelTypeId fills the {qaid} placeholder. This is a GET with no body, and
     * it decodes an EmptyBean.
     */
    @GET("model/gpt/stopGeneration/{qaid}")
    Observable<BaseResponse<EmptyBean>> stopGeneration
            (@Header("access-key") String accessKey,
             @Header("time-stamp") String timeStamp,
             @Header("sign") String sign,
             @Header("userId") String appId,
             @Path("qaid")String modelTypeId
            );
    /**
     * Besides the signing headers, the event to page through is chosen only by fields in the
     * caller's RequestBody.
     */
    @POST("model/gpt/history/pageByEventId")
    Observable<BaseResponse<HistoryList>> loadQuestionInfoAdapter(
            @Header("access-key") String accessKey,
            @Header("time-stamp") String timeStamp,
            @Header("sign") String sign,
            @Header("userId") String appId,
            @Body RequestBody requestBody);
    /**
     * page decodes a PageWithEventBean rather than a HistoryList, even though its path sits beside
     * the other history paging calls.
     */
    @POST("model/gpt/history/pageWithEvent")
    Observable<BaseResponse<PageWithEventBean>> page(
            @Header("access-key") String accessKey,
            @Header("time-stamp") String timeStamp,
            @Header("sign") String sign,
            @Header("userId") String appId,
            @Body RequestBody requestBody);


    /**
     * This GET takes only the four signing headers, with no body and no path values.
     */
    @GET("model/feedback/type/get")
    Observable<BaseResponse<List<FeedBack>>> getFeedBackList(
            @Header("access-key") String accessKey,
            @Header("time-stamp") String timeStamp,
            @Header("sign") String sign,
            @Header("userId") String appId
    );

    /**
     * provinceList, cityList and areaList all decode into CityListBean lists. Each call receives
     * its parent region only through the request body.
     */
    @POST("bpmeterapp/api/region/province/list")
    Observable<BaseResponse<List<CityListBean>>> provinceList(@Header("token") String token, @Body RequestBody requestBody);

    @POST("bpmeterapp/api/region/city/list")
    Observable<BaseResponse<List<CityListBean>>> cityList(@Header("token") String token, @Body RequestBody requestBody);
    @POST("bpmeterapp/api/region/area/list")
    Observable<BaseResponse<List<CityListBean>>> areaList(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * commonCityList decodes CommonCityListBean, which is a different type from the region lists
     * above.
     */
    @POST("bpmeterapp/api/member/common/use/city/list")
    Observable<BaseResponse<List<CommonCityListBean>>> commonCityList(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * The nested type BloodMoreDataBean.ListDTO is used directly as the list element, so
     * error-time entries share that nested type.
     */
    @POST("bpmeterapp/api/device/error/data/list")
    Observable<BaseResponse<List<BloodMoreDataBean.ListDTO>>> getErrorTimeDataList(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * nbUploadStatus decodes an NbStatusBean. The next call, uploadDevLocation, only returns a
     * String.
     */
    @POST("bpmeterapp/api/device/nb/upload/status")
    Observable<BaseResponse<NbStatusBean>> nbUploadStatus(@Header("token") String token, @Body RequestBody requestBody);

    @POST("bpmeterapp/api/device/add/dev/location")
    Observable<BaseResponse<String>> uploadDevLocation(@Header("token") String token, @Body RequestBody requestBody);

    @POST("bpmeterapp/api/device/get/know/html/url")
    Observable<BaseResponse<String>>  knowHtmlUrl(@Header("token") String token,@Body RequestBody requestBody);

    //join_renmin_plan
    @POST("bpmeterapp/api/member/join/renmin/plan")
    Observable<BaseResponse<String>> joinPlan(@Header("token") String token,@Body RequestBody requestBody);
    /**
     * The payload is a boxed Boolean. If the wrapper carries no value, unboxing it straight into a
     * boolean throws NullPointerException.
     */
    @POST("bpmeterapp/api/device/error/data/exists")
    Observable<BaseResponse<Boolean>> errorTimeDataHome(@Header("token") String token,@Body RequestBody requestBody);

    @POST("bpmeterapp/api/device/error/data/deal")
    Observable<BaseResponse<String>> updateErrorTime(@Header("token") String token,@Body RequestBody requestBody);

    @POST("bpmeterapp/api/device/get/items")
    Observable<BaseResponse<List<String>>> items(@Header("token") String token,@Body RequestBody requestBody);

    /**
     * latestDatetime returns the time as a String. Parsing it is left to the caller.
     */
    @POST("bpmeterapp/api/measurer/get/share/data/latest/datetime")
    Observable<BaseResponse<String>> latestDatetime(@Header("token") String token,@Body RequestBody requestBody);

    /**
     * deviceHourTrendDatas decodes HourBloodLineBean, whereas the day-level trendDataList decodes
     * BloodLineBean.
     */
    @POST("bpmeterapp/api/device/hour/trend/datas")
    Observable<BaseResponse<List<HourBloodLineBean>>> deviceHourTrendDatas(@Header("token") String token, @Body RequestBody requestBody);

    @POST("bpmeterapp/api/third/device/info/autoRefresh")
    Observable<BaseResponse<String>> autoRefreshTip(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * keshiyinReplay decodes a KeshiyinReplayDataBean from the replay file path.
     */
    @POST("bpmeterapp/api/replay/file/urls")
    Observable<BaseResponse<KeshiyinReplayDataBean>> keshiyinReplay(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * wifiClearStatus decodes an EmptyBean, while wifiNetStatus below returns a String.
     */
    @POST("bpmeterapp/api/device/clear/net/status")
    Observable<BaseResponse<EmptyBean>> wifiClearStatus(@Header("token") String token, @Body RequestBody requestBody);
    @POST("bpmeterapp/api/device/net/status")
    Observable<BaseResponse<String>> wifiNetStatus(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * search decodes a String. Its device type query comes only from the body.
     */
    @POST("bpmeterapp/api/device/type/search")
    Observable<BaseResponse<String>> search(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * This is the only endpoint under the bpmeterbluetooth prefix. It still resolves against the
     * same base URL and sends the same "token" header as the bpmeterapp calls.
     */
    @POST("bpmeterbluetooth/api/send/dev/data")
    Observable<BaseResponse<String>> bluetoothUploadDatas(@Header("token") String token, @Body RequestBody requestBody);
}
