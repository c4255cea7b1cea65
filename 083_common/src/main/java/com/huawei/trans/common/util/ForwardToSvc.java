/*
 * Forwards a request structure to another process through the message proxy, waits for the
 * response and returns the proxy's result code. Every overload builds its header through
 * createForwardHead, and those given a non-null task also copy that task's token into the header.
 * All overloads wait NeLoginTimeout except the one with an explicit timeout.
 */
package com.huawei.trans.common.util;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.core.util.database.UserCfgParamMgr;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;

import net.quarania.fstru.FStruct;

public class ForwardToSvc {

	static ProcessInfo procInfo = ProcessInfoHelper.getRuntimeProcessInfo();
	static IProxyService mdpproxy = MsgProxy.getProxyService(procInfo);

	static int NeLoginTimeout = 60;  //默认60

	static {
		// Rebuilds the proxy and replaces the default 60 with the NeLoginTimeout user parameter
		// when it is set. A non-numeric value makes Integer.parseInt throw during class
		// initialisation.
		ProcessInfo procInfo = ProcessInfoHelper.getRuntimeProcessInfo();
		mdpproxy = MsgProxy.getProxyService(procInfo);
		String strLoginTimeout = UserCfgParamMgr.getInstance()
		                .GetTransValueByName("NeLoginTimeout");
		if (strLoginTimeout != null) 
			NeLoginTimeout = Integer.parseInt(strLoginTimeout);
	}
	
	public static int forward(FStruct req, FStruct rsp, Task task)
	{
		// Takes the command code from the task's own header, so the target gets the same command
		// that arrived.
		return forward(req, rsp , task.getMsg().mheader.cmdCode, task); 
	}
	
	public static int forward(FStruct req, FStruct rsp , int cmdCode) {

		MSGHead msgHead = createForwardHead(cmdCode);
		return mdpproxy.sendMessage(msgHead, req, rsp, NeLoginTimeout); 
	}

	static MSGHead createForwardHead(int cmdCode) {
		MSGHead msgHead = new MSGHead();
		msgHead.msgType = 6;
		msgHead.cmdCode = cmdCode;
		msgHead.receiverProcID = '\u0fc9';
		msgHead.receiverProcHandle = procInfo.getProcHandle();

		return msgHead;
	}

	public static int forward(FStruct req, FStruct rsp , int cmdCode, Task task) {

		MSGHead msgHead = createForwardHead(cmdCode);

		if (task != null)
			msgHead.setToken(task.getMsg().mheader.getTokenByte());
		
		return mdpproxy.sendMessage(msgHead, req, rsp, NeLoginTimeout);
	}

	public static int forward(FStruct req, FStruct rsp , int cmdCode, Task task, int timeout) {

		MSGHead msgHead = createForwardHead(cmdCode);

		if (task != null)
			msgHead.setToken(task.getMsg().mheader.getTokenByte());
		
		return mdpproxy.sendMessage(msgHead, req, rsp, timeout);
	}
}
