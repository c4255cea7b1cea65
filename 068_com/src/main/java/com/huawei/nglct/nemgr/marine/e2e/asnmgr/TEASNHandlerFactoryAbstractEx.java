package com.huawei.nglct.nemgr.marine.e2e.asnmgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskInfo;

import net.quarania.fstru.FStruct;

/**
 * 
 * <p>
 * <b>项目名称</b>: TE 
 * <p>
 * <b>描述</b>: 海洋处理工厂类
 * <p>
 */
public abstract class TEASNHandlerFactoryAbstractEx 
{
	/**
	 * <p>
	 * <b>描述</b>: 处理asn的分发调度
	 * <p>
	 * @param req
	 * @param rsp
	 * @param tm
	 * @param info
	 * @return 错误码
	 */
	@SuppressWarnings("unchecked")
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info)
    {
        // The handler is chosen only by command code; a null from getHandlerFromCmdID causes a
        // NullPointerException on the next call.
        int cmdID = info.getMsgHead().cmdCode;
    	TEASNHandlerInterfaceEx handler = getHandlerFromCmdID(cmdID);
        // Raw type: req and rsp are not type-checked against the handler's generic types here.
        return handler.handleRequest(req, rsp, tm, info);
    }
	
	/**
	 * <p>
	 * <b>描述</b>: 根据命令id获取合适的asn处理类
	 * <p>
	 * @param cmdID
	 * @return asn处理类
	 */
    public abstract TEASNHandlerInterfaceEx getHandlerFromCmdID(int cmdID);
}
