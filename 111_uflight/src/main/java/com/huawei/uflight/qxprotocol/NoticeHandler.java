package com.huawei.uflight.qxprotocol;

import com.huawei.uflight.qxprotocol.definitions.Operation;

/**
 * 网元上报命令的监听者（TENECommMgr.registerListener）
 */
public interface NoticeHandler
{
    /**
     * @param cmdKey 上报命令号
     * @param neID 逻辑网元ID
     * @param operation 已填入上报数据的命令
     */
    void handleNotice(int cmdKey, int neID, Operation operation);
}
