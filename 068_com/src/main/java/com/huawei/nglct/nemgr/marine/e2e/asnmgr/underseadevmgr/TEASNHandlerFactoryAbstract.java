/*
 * Dispatches a request by command code: handleRequest reads cmdCode from the task's message
 * header, asks the subclass's getHandlerFromCmdID for the matching handler, and returns that
 * handler's result.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskInfo;

import net.quarania.fstru.FStruct;

/**
 * 命令码请求分发的处理类
 * 
 * 
 */
public abstract class TEASNHandlerFactoryAbstract
{
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo task)
    {
        int cmdID = task.getMsgHead().cmdCode;
        TEASNHandlerInterface handler = getHandlerFromCmdID(cmdID);
        
        return handler.handleRequest(req, rsp, tm, task);
    }
    
    public abstract TEASNHandlerInterface getHandlerFromCmdID(int cmdID);
}
