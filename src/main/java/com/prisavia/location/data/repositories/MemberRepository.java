/*
 * Wraps ApiClient calls for members, share statuses, config, sync and time text. Each call returns
 * an RxJava Single that passes through ResponseHelper's response transformer and RxUtils'
 * scheduler transformer. fetchMembers turns a sync response into a pair of lists, members and
 * friends, where each friend gets a combined code from resolveStatus. resolveStatus and fetchStat
 * translate in opposite directions between a code from 1 to 4 and a pair of role (1 or 2) and user
 * status (1 or 4), so both must keep the same table. pollStatus and sync tell the
 * LocationSessionManager to refresh once they finish.
 */
package com.prisavia.location.data.repositories;

import a9.ApiClient;

import model.FriendItem;
import model.MemberInfo;
import model.RawLocation;
import model.ShareInfo;

import request.ShareRequest;
import request.TimeRequest;
import request.UserRequest;

import com.prisavia.location.utils.LoginUtils;
import com.prisavia.location.utils.MemberCacheUtils;
import com.prisavia.location.utils.ResponseHelper;

import response.ConfigResponse;
import model.ResultResponse;
import response.SyncResponse;
import response.TextMapper;
import response.UserMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.rxjava3.core.Single;

import rx.RxUtils;

import app.di.Codec;

import base.EmptyRequest;

@Singleton
public class MemberRepository {
    public final ApiClient api;
    public final LocationSessionManager sessionManager;


    @Inject
    public MemberRepository(ApiClient api, LocationSessionManager sessionManager) {
        this.api = api;
        this.sessionManager = sessionManager;
    }

    public Single<tuple.ZipResult<List<MemberInfo>, List<FriendItem>>> fetchMembers() {
        // Transforms the response with the flag false, converts it off the raw response, then
        // applies schedulers; a conversion exception fails the Single.
        return api.getMembers(new EmptyRequest())
                .compose(ResponseHelper.responseTransformer(false))
                .map(this::convertSync)
                .compose(RxUtils.Transformers.applySchedulers());
    }


    /**
     * Polls the user status until it leaves 0 or 1, and emits true only if the final status is 2.
     * Failing or still-pending polls end as false rather than as an error.
     */
    public Single<Boolean> pollStatus(String passcode, int times, long delaySeconds) {
        return api.getUserStatus(new UserRequest(passcode))
                .compose(ResponseHelper.responseTransformer(false))
                .map(UserMapper::getStatus)
                .doOnSuccess(i -> {
                    // Any status other than 0 or 1, including 2, removes the cached member for
                    // this passcode.
                    if (i != 0 && i != 1) {
                        MemberCacheUtils.removeMember(passcode);
                    }
                })
                .map(i -> {
                    // statuses 0 and 1 fail here so that the retry polls again
                    if (LoginUtils.toInt(i) == 0 || LoginUtils.toInt(i) == 1) {
                        // Turns a pending status into an error so that retryWhen below
                        // resubscribes and sends the request again.
                        throw new Exception(Codec.encodePair("", "") + i);
                    }
                    return i;
                })
                .retryWhen(RxUtils.retryWithDelay(null, times, delaySeconds, TimeUnit.SECONDS))
                .onErrorReturnItem(0)
                .map(i -> i == 2)
                .compose(RxUtils.Transformers.applySchedulers())
                .doFinally(sessionManager::refreshStatus);
    }


    /**
     * Role 2 with status 1 gives 1 and with status 4 gives 2; role 1 with status 1 gives 3 and
     * with status 4 gives 4. Any other pair throws, which fails the whole fetchMembers Single when
     * it happens inside convertSync.
     */
    public int resolveStatus(int role, int userStatus) {
        if (userStatus == 1 && role == 2)
            return 1;
        if (userStatus == 4 && role == 2)
            return 2;
        if (userStatus == 1 && role == 1)
            return 3;
        if (userStatus == 4 && role == 1)
            return 4;
        throw new IllegalArgumentException(Codec.encodePair("", ""));
    }


    /**
     * Does the reverse of resolveStatus. stat chooses the role and status sent in the request,
     * then chooses which text of the response to return. A stat outside 1 to 4 throws right away,
     * before any Single is built.
     */
    public Single<String> fetchStat(String userId, int stat) {
        // convert[0] is the role, convert[1] the user status
        int[] convert = new int[]{2, 4};
        // The defaults match stat 2 (role 2, status 4). The other cases overwrite one or both
        // entries; for example, stat 3 sets both to 1.
        switch (stat) {
            case 1:
                convert[1] = 1;
                break;
            case 2:
                break;
            case 3:
                convert[1] = 1;
                convert[0] = 1;
                break;
            case 4:
                convert[0] = 1;
                break;
            default:
                throw new IllegalArgumentException(Codec.encodePair("", ""));
        }
        // ShareRequest takes the status before the role, so index 1 is passed ahead of index 0.
        return api.getShareStats(new ShareRequest(userId, convert[1], convert[0]))
                .compose(ResponseHelper.responseTransformer(false))
                .map(s -> {
                    // Uses the same stat-to-(role, status) table as above to pick the matching
                    // text field.
                    switch (stat) {
                        case 1:
                            return s.getRole2Status1Text();

                        case 2:
                            return s.getRole2Status4Text();

                        case 3:
                            return s.getRole1Status1Text();
                        case 4:
                            return s.getRole1Status4Text();
                        default:
                            throw new IllegalArgumentException(Codec.encodePair("", ""));
                    }
                })
                .compose(RxUtils.Transformers.applySchedulers());
    }


    public Single<ConfigResponse> fetchConfig() {
        return api.getConfig(new EmptyRequest())
                .compose(ResponseHelper.responseTransformer(false))
                .compose(RxUtils.Transformers.applySchedulers());
    }

    /**
     * Passes true to the response transformer. refreshStatus runs only on success, and it runs
     * before the result reaches the subscriber.
     */
    public Single<ResultResponse> sync() {
        return api.getSyncResult(new EmptyRequest())
                .compose(ResponseHelper.responseTransformer(true))
                .doOnSuccess(this::onResult)
                .compose(RxUtils.Transformers.applySchedulers());
    }

    private void onResult(ResultResponse resultResponse) throws Throwable {
        sessionManager.refreshStatus();

    }


    // Convenience method for transforming a sync response
    private tuple.ZipResult<List<MemberInfo>, List<FriendItem>> convertSync(SyncResponse response) throws Throwable {
        // Convert members
        List<RawLocation> rawLocations = response.getLocations();
        // Sorts the response's own list in place by RawLocation's natural order, so members keep
        // that order.
        Collections.sort(rawLocations);
        List<MemberInfo> members = new ArrayList<>(rawLocations.size());
        for (RawLocation raw : rawLocations) {
            // display stays null unless the description contains the Codec marker; if it does,
            // display keeps the text before the marker's first occurrence.
            String display = null;
            if (raw.getDescription() != null) {
                int domainIndex = raw.getDescription().indexOf(Codec.encodePair("", ""));
                if (domainIndex != -1) {
                    display = raw.getDescription().substring(0, domainIndex);
                }
            }
            // The amount and original amount are divided by 100f for the float fields, so 1999
            // becomes 19.99; the unscaled amount is also kept.
            members.add(new MemberInfo(raw.getId(), raw.getName(), raw.getType(),
                    raw.getAmount() / 100f, display, raw.getDescription(),
                    raw.getAmount(),
                    raw.getOriginalAmount() / 100f, raw.getExtra()
            ));
        }


        // Convert friends
        List<ShareInfo> friends = response.getShares();
        List<FriendItem> items = new ArrayList<>();
        // A null or empty share list gives an empty friend list, never null.
        if (friends != null && !friends.isEmpty()) {
            for (ShareInfo friend : friends) {
                // Each friend keeps its raw role and status next to the resolved code, and is
                // built with the flag true.
                items.add(new FriendItem(friend.getRole(), friend.getStatus(),
                        resolveStatus(friend.getRole(), friend.getStatus()),
                        friend.getPeer(), true, friend.getExtra()));
            }
        }

        return new tuple.ZipResult<>(members, items);
    }

    public Single<String> fetchTime(long time) {
        // Unwraps the server's text for the given time through TextMapper, with the response
        // transformer flag set to false.
        return api.getTime(new TimeRequest(time))
                .compose(ResponseHelper.responseTransformer(false))
                .map(TextMapper::getText)
                .compose(RxUtils.Transformers.applySchedulers());
    }
}
