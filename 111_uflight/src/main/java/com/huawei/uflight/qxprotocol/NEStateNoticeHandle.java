package com.huawei.uflight.qxprotocol;

/**
 * 网元连接状态的监听者（TENECommMgr.registerNEStateListener）
 */
public interface NEStateNoticeHandle
{
    /**
     * @param neID 逻辑网元ID
     * @param neState 1 已连接，0 断开
     */
    void handleNoticeNeStateChange(int neID, int neState);
}
