package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskInfo;

import net.quarania.fstru.FStruct;

/**
 * 命令字
 * 
 * 
 */
public interface TEASNHandlerInterface
{
    /**
     * 处理命令码对应的请求
     * 
     * @param task
     *            帧头信息
     * @param req
     *            请求报文
     * @param rsp
     *            响应报文
     * @return 处理结果
     */
    int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo task);
}
