package com.huawei.uflight.tl1;

import com.huawei.uflight.tl1.tl1operation.TL1Operation;

/**
 * 自动上报的监听者（TETL1NECommMgr.registerListener），一个listener一般监听一类自动上报
 */
public interface TL1NoticeHandler
{
    /**
     * @param cmdKey 上报的命令码（带修饰词）
     * @param neid 逻辑网元ID
     * @param operation 已填入上报数据的命令
     */
    void handleNotice(String cmdKey, long neid, TL1Operation operation);
}
