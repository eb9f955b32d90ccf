/*
 * Declares the backend calls as a Retrofit interface: each method maps to one POST path, Retrofit
 * serializes the single @Body argument, and it parses the reply into a BaseResponse of the named
 * payload type. The calls are cold RxJava Singles, so nothing is sent until a caller subscribes,
 * and every subscription sends the request again. Requests with no fields still pass an
 * EmptyRequest, because Retrofit rejects a null @Body. Methods typed BaseResponse<Object> bind no
 * bean to the payload, so their callers can rely only on the envelope.
 */
package a9;

import base.EmptyRequest;

import c9.IntRequest;
import c9.KeywordRequest;
import c9.LocationPageRequest;
import c9.LocationReportRequest;
import c9.LoginRequest;
import c9.NamedRequest;
import c9.SendCodeRequest;
import c9.UserPageRequest;

import com.prisavia.location.base.BaseResponse;
import com.prisavia.location.data.api.bean.UserInfo;

import d9.ListResponseMapper;
import d9.LocationPage;
import d9.LoginResponse;
import d9.TokenResponse;

import io.reactivex.rxjava3.core.Single;

import model.Footprint;
import model.ResultResponse;

import request.ConfigDetailRequest;
import request.ConfigListRequest;
import request.DeviceRequest;
import request.HistoryRequest;
import request.PageRequest;
import request.RecordQueryRequest;
import request.RecordStatusRequest;
import request.ShareRequest;
import request.TimeRequest;
import request.UserRequest;

import response.ConfigListResponse;
import response.ConfigResponse;
import response.ContactListResponse;
import response.DeviceListResponse;
import response.ListMapper;
import response.PageResponse;
import response.RecordPageResponse;
import response.ShareStatsResponse;
import response.SyncResponse;
import response.TextMapper;
import response.UserMapper;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The backend's API: one Retrofit service shared by all repositories. Every call is a POST with a JSON body and
 * answers a {@link BaseResponse} envelope.
 */
public interface ApiClient {

    // --- account ---

    @POST("api/user/code")
    Single<BaseResponse<Object>> sendVerifyCode(@Body SendCodeRequest request);

    /**
     * A reply with a non-2xx HTTP status reaches the subscriber as an error, not as an envelope;
     * only 2xx replies are parsed into BaseResponse.
     */
    @POST("api/user/login")
    Single<BaseResponse<LoginResponse>> login(@Body LoginRequest request);

    /**
     * Overloaded by the membership getUserStatus further down: Java picks the endpoint by the
     * argument's static type, so an EmptyRequest goes to the user status path and a UserRequest
     * goes to the order status path.
     */
    @POST("api/user/status")
    Single<BaseResponse<TokenResponse>> getUserStatus(@Body EmptyRequest request);

    @POST("api/user/cancel")
    Single<BaseResponse<Object>> cancelAccount(@Body EmptyRequest request);

    // --- locations ---

    @POST("api/location/report")
    Single<BaseResponse<Object>> uploadLocation(@Body LocationReportRequest request);

    // --- friends ---

    @POST("api/friend/list")
    Single<BaseResponse<ListResponseMapper>> getFriendList(@Body UserPageRequest request);

    /**
     * Takes no fields and answers a single UserInfo, unlike getFriendList, which answers a
     * ListResponseMapper for a page of users.
     */
    @POST("api/friend/virtual")
    Single<BaseResponse<UserInfo>> getVirtualFriend(@Body EmptyRequest request);

    /**
     * Shares the NamedRequest body type with updateRemark and deleteFriend; only the path differs
     * between the three calls.
     */
    @POST("api/friend/block")
    Single<BaseResponse<Object>> setBlocked(@Body NamedRequest request);

    @POST("api/friend/remark")
    Single<BaseResponse<Object>> updateRemark(@Body NamedRequest request);

    @POST("api/friend/delete")
    Single<BaseResponse<Object>> deleteFriend(@Body NamedRequest request);

    /**
     * Friend requests are paged with a LocationPageRequest and come back as a LocationPage, not
     * through the user paging types that getFriendList uses.
     */
    @POST("api/friend/request/list")
    Single<BaseResponse<LocationPage>> getFriendRequests(@Body LocationPageRequest request);

    @POST("api/friend/request/send")
    Single<BaseResponse<Object>> sendFriendRequest(@Body KeywordRequest request);

    /**
     * Reject and accept take the same IntRequest body and differ only in path, so swapping the two
     * calls posts the opposite action.
     */
    @POST("api/friend/request/reject")
    Single<BaseResponse<Object>> rejectFriendRequest(@Body IntRequest request);

    @POST("api/friend/request/accept")
    Single<BaseResponse<Object>> acceptFriendRequest(@Body IntRequest request);

    // --- config ---

    @POST("api/config/list")
    Single<BaseResponse<ConfigListResponse>> getConfigList(@Body ConfigListRequest request);

    /**
     * The detail payload is typed Object, whereas the list and app config calls bind
     * ConfigListResponse and ConfigResponse.
     */
    @POST("api/config/detail")
    Single<BaseResponse<Object>> getConfigDetail(@Body ConfigDetailRequest request);

    @POST("api/config/app")
    Single<BaseResponse<ConfigResponse>> getConfig(@Body EmptyRequest request);

    // --- urgent contacts and SOS ---

    @POST("api/contact/list")
    Single<BaseResponse<DeviceListResponse>> getDeviceList(@Body EmptyRequest request);

    /**
     * Add, delete and enable all post a DeviceRequest to the contact paths, and the same type also
     * picks the single target of sendHelpTo.
     */
    @POST("api/contact/add")
    Single<BaseResponse<Object>> addDevice(@Body DeviceRequest request);

    @POST("api/contact/delete")
    Single<BaseResponse<Object>> deleteDevice(@Body DeviceRequest request);

    @POST("api/contact/enable")
    Single<BaseResponse<Object>> updateDeviceEnabled(@Body DeviceRequest request);

    @POST("api/sos/one")
    Single<BaseResponse<Object>> sendHelpTo(@Body DeviceRequest request);

    /**
     * The SOS to everyone answers a ContactListResponse, while the single and default SOS calls
     * bind no payload.
     */
    @POST("api/sos/all")
    Single<BaseResponse<ContactListResponse>> sendHelpToAll(@Body EmptyRequest request);

    @POST("api/sos/default")
    Single<BaseResponse<Object>> sendHelpToDefault(@Body EmptyRequest request);

    // --- footprints ---

    @POST("api/record/list")
    Single<BaseResponse<RecordPageResponse>> getRecordPage(@Body RecordQueryRequest request);

    /**
     * Uses the same RecordQueryRequest as getRecordPage but answers a single Footprint instead of
     * a page.
     */
    @POST("api/record/mine")
    Single<BaseResponse<Footprint>> getLatestRecord(@Body RecordQueryRequest request);

    @POST("api/record/steps")
    Single<BaseResponse<Object>> updateRecordStatus(@Body RecordStatusRequest request);

    // --- tracks ---

    @POST("api/track/list")
    Single<BaseResponse<ListMapper>> getTracks(@Body HistoryRequest request);

    /**
     * Shares the ListMapper payload with getTracks, so one response type serves both the virtual
     * friend's track and the history tracks.
     */
    @POST("api/track/virtual")
    Single<BaseResponse<ListMapper>> getVirtualFriendTrack(@Body EmptyRequest request);

    // --- messages ---

    @POST("api/message/list")
    Single<BaseResponse<PageResponse>> getMessages(@Body PageRequest request);

    // --- membership ---

    @POST("api/member/plans")
    Single<BaseResponse<SyncResponse>> getMembers(@Body EmptyRequest request);

    /**
     * The membership names do not follow their paths: getTime posts to the order path and answers
     * TextMapper, getShareStats posts to the pay path, getMembers to the plans path and
     * getSyncResult to the free path.
     */
    @POST("api/member/order")
    Single<BaseResponse<TextMapper>> getTime(@Body TimeRequest request);

    @POST("api/member/pay")
    Single<BaseResponse<ShareStatsResponse>> getShareStats(@Body ShareRequest request);

    @POST("api/member/order/status")
    Single<BaseResponse<UserMapper>> getUserStatus(@Body UserRequest request);

    @POST("api/member/free")
    Single<BaseResponse<ResultResponse>> getSyncResult(@Body EmptyRequest request);
}
