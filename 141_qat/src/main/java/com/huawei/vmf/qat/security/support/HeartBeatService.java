package com.huawei.vmf.qat.security.support;

/**
 * Updates a browser's online state; note that isHeartBeat is passed as a String.
 */
public interface HeartBeatService {
    /**
     * refreshOnlineState
     * @param browserID browserID
     * @param isHeartBeat isHeartBeat
     * @param devID devID
     */
    void refreshOnlineState(String browserID, String isHeartBeat, String devID);
}
