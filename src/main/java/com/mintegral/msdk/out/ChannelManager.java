package com.mintegral.msdk.out;

/** The distribution channel the host names (the mediation adapter sets it before init). */
public class ChannelManager {
    private static volatile String channel;

    public static void setChannel(String name) {
        channel = name;
    }
}
