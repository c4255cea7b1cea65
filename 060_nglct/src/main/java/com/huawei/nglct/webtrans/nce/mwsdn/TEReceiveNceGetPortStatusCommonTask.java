/*
 * Handles one task-manager command by looking up a port-status query class by name and passing the
 * request, response and task to its onReceiveAsnNcePortStatus method through reflection. Only that
 * method fills the response. If lookup or invocation fails, the error is logged and rsp comes back
 * as it arrived, apart from anything the method changed before failing.
 */
package com.huawei.nglct.webtrans.nce.mwsdn;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.nglct.webtrans.nce.mwsdn.mwport.asnbean.AsnMwSDNPortStatusReq;
import com.huawei.nglct.webtrans.nce.mwsdn.mwport.asnbean.AsnMwSDNPortStatusRsp;

import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEReceiveNceGetPortStatusCommonTask {
	private final Logger logger = LoggerFactory.getLogger(TEReceiveNceGetPortStatusCommonTask.class);

	@TaskDes(taskmgrID=5,cmdCode=0xB02E59)
	public void onReceiveAsnNceIFPort(AsnMwSDNPortStatusReq req,AsnMwSDNPortStatusRsp rsp,Task task){
		String className="com.huawei.nglct.nemgr.rtn.mwsdn.mwport.TEQueryPortStatusTask";
		this.logger.info("TEReceiveNceGetPortStatusCommonTask: receive get mw if port from nce "+req);
		try {
			Class c;
			c = Class.forName("com.huawei.nglct.nemgr.rtn.mwsdn.mwport.TEQueryPortStatusTask");

			Object[] paramList  = null;
			paramList = new Object[3];
			paramList[0] = req;
			paramList[1] = rsp;
			paramList[2] = task;

			String methodName = "onReceiveAsnNcePortStatus";
			Method[] methodList =   c.getMethods();
			for (Method md : methodList)
			{
				if (md.getName().equals(methodName))
				{
					md.setAccessible(true);
					this.logger.info("TEReceiveNceGetPortStatusCommonTask: invoke method= "+ md.getName() + "! params is : "+paramList);
					// The target is null, so only a static method with this name and a matching
					// three-argument signature succeeds.
					md.invoke(null, paramList);
					break;
				}
			}
			this.logger.info("TEReceiveNceGetPortStatusCommonTask end "+rsp);

		}  catch (Exception e) {
			this.logger.error("TEReceiveNceGetPortStatusCommonTask: end exception ",e);
		}
	}
}
