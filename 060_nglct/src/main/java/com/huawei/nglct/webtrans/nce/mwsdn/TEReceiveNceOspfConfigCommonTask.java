/*
 * Forwards an OSPF configuration request, with its response and task, to onReceiveAsnOspfConfig in
 * a class loaded by name, so this module needs no compile-time link to it. Whatever that method
 * writes into rsp is the only content rsp gains here; exceptions are caught and logged.
 */
package com.huawei.nglct.webtrans.nce.mwsdn;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.nglct.webtrans.nce.mwsdn.ospf.asnbean.AsnMwSDNOspfConfigReq;
import com.huawei.nglct.webtrans.nce.mwsdn.ospf.asnbean.AsnMwSDNOspfConfigRsp;

import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEReceiveNceOspfConfigCommonTask {
	private final Logger logger = LoggerFactory.getLogger(TEReceiveNceOspfConfigCommonTask.class);
	@TaskDes(taskmgrID=5,cmdCode=0xb02e6b)
	public void onReceiveAsnOspfConfig(AsnMwSDNOspfConfigReq req,AsnMwSDNOspfConfigRsp rsp,Task task)
	{
		String className="com.huawei.nglct.nemgr.rtn.mwsdn.ospf.TEOspfConfigTask";
		this.logger.info("TEReceiveNceOspfConfigCommonTask: req: {}", req);

		Class c;
		try {
			c = Class.forName(className);
			Object[] paramList  = null;
			paramList = new Object[3];
			paramList[0] = req;
			paramList[1] = rsp;
			paramList[2] = task;

			String methodName = "onReceiveAsnOspfConfig";
			Method[] methodList =   c.getMethods();
			// Matching is by name alone, so if overloads existed the one picked would depend on
			// the order getMethods returns, which is unspecified.
			for (Method md : methodList)
			{
				if (md.getName().equals(methodName))
				{
					md.setAccessible(true);
					this.logger.info("TEReceiveNceOspfConfigCommonTask: invoke method= "+ md.getName() + "! params is : "+paramList);
					md.invoke(null, paramList);
					break;
				}
			}

		}  catch (Exception e) {
			this.logger.error("TEReceiveNceOspfConfigCommonTask: exception: ",e);
		}
		this.logger.info("TEReceiveNceOspfConfigCommonTask: rsp: {}", rsp);
		
	}
}
