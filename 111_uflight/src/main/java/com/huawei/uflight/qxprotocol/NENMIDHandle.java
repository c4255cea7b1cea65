package com.huawei.uflight.qxprotocol;

/**
 * 网管端口（NMID）申请结果的监听者（TENECommMgr.registerNENMIDListener）
 */
public interface NENMIDHandle
{
    /**
     * @param neID 逻辑网元ID
     * @param succToApplyNMID 申请是否成功
     */
    void handleNoticeNeNMID(int neID, boolean succToApplyNMID);
}
