package com.huawei.uflight.tl1;

/**
 * 外部注册的回调（TETL1NECommMgr.registerCallHandle）：决定哪些命令的报文不记日志
 */
public interface ICallBackHandle
{
    /**
     * @param tl1CmdCode 命令码（带修饰词）或命令名
     * @return 过滤该命令的日志返回true
     */
    boolean isFileterLog(String tl1CmdCode);
}
