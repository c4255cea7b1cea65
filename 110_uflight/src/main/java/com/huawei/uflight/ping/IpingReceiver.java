package com.huawei.uflight.ping;

import java.util.Map;

/**
 * Receives results from an asynchronous ping. The finished call comes after every target list has
 * been tried, from the ping thread and not the caller's thread.
 */
public interface IpingReceiver {
    /**
     * 回调ping结果
     * 
     * @param pingResult ping结果
     */
    void receiverData(Map<String, Boolean> pingResult);

    /**
     * 表示ping已经完成
     */
    void finished();
}
