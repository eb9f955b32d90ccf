package com.prisavia.location.utils;

import ad.a_2;

import android.text.TextUtils;

import com.prisavia.location.data.repositories.MemberRepository;

import com.prisavia.location.module.member.MemberInfo;

import app.diag.AppLogger;

import i4.u0_2;

import java.util.HashMap;
import java.util.Iterator;

import jg.f_2;

import q8.PreferenceStore;

import tc.e_2;

import app.di.Codec;

public class MemberCacheUtils {

    public static HashMap<String, MemberInfo> memberCache;
    public static final long CACHE_EXPIRE_MILLIS = 30 * 60 * 1000;

    public static final String PREF_TAG = Codec.encodePair("", "");
    public static final String KEY_MEMBER_CACHE = Codec.encodePair("", "");

    public static e_2 gson;
    public static MemberRepository memberRepository;

    @f_2
    public static void init(e_2 gson, MemberRepository repository) {
        MemberCacheUtils.gson = gson;
        MemberCacheUtils.memberRepository = repository;
        loadCache();
    }

    public static void loadCache() {
        String cache = PreferenceStore.getInstance().getString(KEY_MEMBER_CACHE, "");
        memberCache = TextUtils.isEmpty(cache) ? new HashMap<>() : parseCache(cache);
        refreshMembers();
    }

    public static void refreshMembers() {
        if (memberCache.size() == 0) return;
        if (memberRepository == null) return;
        Iterator<String> iterator = memberCache.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            MemberInfo item = memberCache.get(key);
            if (item == null) continue;
            if (TextUtils.isEmpty(key)) return;
            if ((System.currentTimeMillis() - item.getTimestamp()) > CACHE_EXPIRE_MILLIS) {
                iterator.remove();
                saveCache();
                continue;
            }
            memberRepository.fetchMemberStatus(key, 10, 3L)
                    .d(new u0_2<Boolean>() {
                        @Override
                        public void a(@h4.f_2 j4.f_2 d) {
                        }

                        @Override
                        public void onSuccess(@h4.f_2 Boolean status) {
                            Codec.encodePair("", "");
                            Codec.encodePair("", "");
                            Codec.encodePair("", "");
                            if (BooleanUtils.isTrue(status)) {
                                AppLogger.reportEvent(item.getId(), item.getName(), item.getLevel(), item.getAvatarUrl());
                            }
                        }

                        @Override
                        public void onError(@h4.f_2 Throwable e) {
                        }
                    });
        }
    }

    public static void cacheMember(int memberId, String memberName, int memberLevel, String memberAvatarUrl) {
        if (memberCache.containsKey(memberName)) {
            return;
        }
        memberCache.put(memberName, new MemberInfo(memberId, memberName, memberLevel, memberAvatarUrl));
        saveCache();
    }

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
        PreferenceStore.getInstance().putString(KEY_MEMBER_CACHE, gson.C(memberCache));
    }

    public static HashMap<String, MemberInfo> parseCache(String cache) {
        HashMap<String, MemberInfo> memberInfo = null;
        try {
            memberInfo = gson.p(cache, new a_2<HashMap<String, MemberInfo>>() {
            }.g());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if (memberInfo == null) {
            memberInfo = new HashMap<>();
        }
        return memberInfo;
    }

}
