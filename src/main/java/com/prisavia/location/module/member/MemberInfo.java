/*
 * Immutable holder whose only derived value is the creation time, taken in the constructor; any
 * expiry is left to whoever reads getTimestamp and compares it with the clock.
 */
package com.prisavia.location.module.member;

/**
 * An order waiting for its payment, kept for 30 minutes: the plan's amount in cents ({@code id}), the order id
 * ({@code name}), the pay way ({@code level}) and the plan's name ({@code avatarUrl}).
 */
public class MemberInfo {

    private final int id;

    private final String name;

    private final int level;

    private final String avatarUrl;

    private final long timestamp;

    public MemberInfo(int id, String name, int level, String avatarUrl) {
        this.id = id;
        this.name = name;
        this.level = level;
        this.avatarUrl = avatarUrl;
        // Wall-clock time, so a clock change on the device shifts the entry's apparent age.
        this.timestamp = System.currentTimeMillis();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
