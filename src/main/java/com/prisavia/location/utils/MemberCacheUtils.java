/*
 * Keeps a map of MemberInfo keyed by member name in a private preference file as Gson JSON, and on
 * load polls the repository for each entry. init must run first: it stores the Gson and repository
 * used by saveCache, parseCache and refreshMembers, then loads the map. Every change to the map is
 * written back at once through saveCache. During refresh, entries older than thirty minutes are
 * dropped, and a true poll result reports the member's details to AppLogger.
 */
package com.prisavia.location.utils;

import com.google.gson.reflect.TypeToken;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.prisavia.location.data.repositories.MemberRepository;

import com.prisavia.location.module.member.MemberInfo;

import app.AppContext;
import app.diag.AppLogger;

import io.reactivex.rxjava3.core.SingleObserver;

import java.util.HashMap;
import java.util.Iterator;

import javax.inject.Singleton;

import prefs.PreferenceStore;

import com.google.gson.Gson;

import app.di.Codec;

public class MemberCacheUtils {

    /**
     * Null until loadCache runs, and every other method dereferences it.
     */
    public static HashMap<String, MemberInfo> memberCache;
    /**
     * 30 * 60 * 1000 = 1,800,000 ms, that is thirty minutes.
     */
    public static final long CACHE_EXPIRE_MILLIS = 30 * 60 * 1000;

    public static final String PREF_TAG = Codec.encodePair("", "");
    public static final String KEY_MEMBER_CACHE = Codec.encodePair("", "");

    public static Gson gson;
    public static MemberRepository memberRepository;

    @Singleton
    public static void init(Gson gson, MemberRepository repository) {
        MemberCacheUtils.gson = gson;
        MemberCacheUtils.memberRepository = repository;
        loadCache();
    }

    public static void loadCache() {
        String cache = cacheStore().getString(KEY_MEMBER_CACHE, "");
        // An empty or missing string gives an empty map; parseCache also falls back to an empty
        // map on bad JSON.
        memberCache = TextUtils.isEmpty(cache) ? new HashMap<>() : parseCache(cache);
        refreshMembers();
    }

    public static void refreshMembers() {
        // Returns without polling when the map is empty or when init was given no repository.
        if (memberCache.size() == 0) return;
        if (memberRepository == null) return;
        Iterator<String> iterator = memberCache.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            MemberInfo item = memberCache.get(key);
            if (item == null) continue;
            // An empty key ends the whole loop, so entries after it in iteration order are neither
            // expired nor polled.
            if (TextUtils.isEmpty(key)) return;
            if ((System.currentTimeMillis() - item.getTimestamp()) > CACHE_EXPIRE_MILLIS) {
                // Removing through the iterator avoids a ConcurrentModificationException. The
                // store is rewritten once for each expired entry.
                iterator.remove();
                saveCache();
                continue;
            }
            // The Disposable handed to onSubscribe is not kept and onError does nothing, so a
            // failed poll leaves the entry as it is.
            memberRepository.pollStatus(key, 10, 3L)
                    .subscribe(new SingleObserver<Boolean>() {
                        @Override
                        public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull io.reactivex.rxjava3.disposables.Disposable d) {
                        }

                        @Override
                        public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull Boolean status) {
                            Codec.encodePair("", "");
                            Codec.encodePair("", "");
                            Codec.encodePair("", "");
                            if (LoginUtils.isTrue(status)) {
                                AppLogger.reportEvent(item.getId(), item.getName(), item.getLevel(), item.getAvatarUrl());
                            }
                        }

                        @Override
                        public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        }
                    });
        }
    }

    /**
     * Keyed by name: a second call with the same name keeps the first entry unchanged, even if the
     * id, level or avatar differ.
     */
    public static void cacheMember(int memberId, String memberName, int memberLevel, String memberAvatarUrl) {
        if (memberCache.containsKey(memberName)) {
            return;
        }
        memberCache.put(memberName, new MemberInfo(memberId, memberName, memberLevel, memberAvatarUrl));
        saveCache();
    }

    /**
     * Matches against the keys stored by cacheMember, which are member names. An empty or absent
     * key changes nothing and writes nothing.
     */
    public static void removeMember(String memberId) {
        if (TextUtils.isEmpty(memberId)) {
            return;
        }
        if (memberCache.containsKey(memberId)) {
            memberCache.remove(memberId);
            saveCache();
        }
    }

    public static void saveCache() {
        // The whole map is serialized on every call, and apply writes it to disk asynchronously.
        cacheStore().edit().putString(KEY_MEMBER_CACHE, gson.toJson(memberCache)).apply();
    }

    /**
     * The pending orders are kept in a preference file of their own: their hidden key is alike to the login token's,
     * and the app's common store keeps one string per key, so saving them there would overwrite the saved token.
     */
    public static SharedPreferences cacheStore() {
        return AppContext.get().getSharedPreferences(MemberCacheUtils.class.getName(), Context.MODE_PRIVATE);
    }

    /**
     * Any parse exception is printed and swallowed, and a null result such as JSON "null" also
     * yields an empty map, so callers never receive null.
     */
    public static HashMap<String, MemberInfo> parseCache(String cache) {
        HashMap<String, MemberInfo> memberInfo = null;
        try {
            memberInfo = gson.fromJson(cache, new TypeToken<HashMap<String, MemberInfo>>() {
            }.getType());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if (memberInfo == null) {
            memberInfo = new HashMap<>();
        }
        return memberInfo;
    }

}
