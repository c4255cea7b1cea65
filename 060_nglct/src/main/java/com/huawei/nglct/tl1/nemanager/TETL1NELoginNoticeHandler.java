package com.huawei.nglct.tl1.nemanager;

import com.huawei.uflight.tl1.TL1NoticeHandler;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

/**
 * 登录类通知处理器。
 *
 */
public class TETL1NELoginNoticeHandler implements TL1NoticeHandler
{
    /**
     * 通知处理器。
     * @param cmdkey 命令关键字
     * @param neid 被处理的网元号
     * @param operation 返回的命令结果
     */
    public synchronized void handleNotice(String cmdkey, long neid, TL1Operation operation)
    {
    }
}
