/*
 * Builds display text for friend-request messages: the request's nickname colored with the primary
 * color inside a template, and a fixed text for each numeric status, with the accepted and
 * rejected statuses coloring their status word.
 */
package com.prisavia.location.utils;

import android.content.Context;

import bean.FriendRequest;

import com.findlocation.assistant.R;

import app.AppContext;

public class MessageTextUtils {

    public static CharSequence getFriendRequestMessage(FriendRequest request) {
        // A null request gives null rather than an empty text, so callers must handle null.
        if (request == null) {
            return null;
        }
        return SpanUtils.formatColoredArg(R.string.message_send_friend_request, request.getNickname(), R.color.colorPrimary);
    }

    public static CharSequence getStatusMessage(int status) {
        Context context = AppContext.getContext();
        // Codes 1 to 5 map to texts; any other code returns null.
        switch (status) {
            case 1:
                return context.getString(R.string.message_has_been_sent);
            case 2:
                return SpanUtils.formatColored(R.string.message_accepted, R.string.agreed, R.color.colorPrimary);
            case 3:
                return SpanUtils.formatColored(R.string.message_rejected, R.string.refused, R.color.message_refused_color);
            case 4:
                return context.getString(R.string.message_try_for_help);
            case 5:
                return context.getString(R.string.message_delete_your);
            default:
                return null;
        }
    }
}
