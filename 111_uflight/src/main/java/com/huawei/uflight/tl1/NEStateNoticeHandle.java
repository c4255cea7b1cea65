package com.huawei.uflight.tl1;

/**
 * TL1网元状态的监听者（TETL1NECommMgr.registerNEStateListener）
 */
public interface NEStateNoticeHandle
{
    /**
     * @param neID 逻辑网元ID
     * @param neState 1 已连接，0 断开
     */
    void handleNoticeNeStateChange(long neID, int neState);

    /**
     * @param neID 逻辑网元ID
     * @param loginState 1 已登录，0 未登录（网元答复LOGIN NOT ACTIVE）
     */
    void handleNoticeNeLoginChange(long neID, int loginState);
}
