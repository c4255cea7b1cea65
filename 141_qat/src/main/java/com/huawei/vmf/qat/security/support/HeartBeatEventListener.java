package com.huawei.vmf.qat.security.support;

import java.util.Collection;

/**
 * Callbacks fired when a browser's sessions or its QAT connection are detected as dead.
 */
public interface HeartBeatEventListener {
    /**
     * listen to heart beat.
     * @param browserId ID
     * @param sessionId session ID
     */
    void onSessionDead(String browserId, Collection<String> sessionId);

    /**
     * listen to qat dead
     * @param browserId ID
     * @param devIp IP
     * @param devId ID
     */
    void onQatDead(String browserId, String devIp, Integer devId);
}
