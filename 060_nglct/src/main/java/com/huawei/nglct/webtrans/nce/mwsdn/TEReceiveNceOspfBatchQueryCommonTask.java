/*
 * Forwards a batch OSPF switch query through reflection to the first public method named
 * onReceiveAsnOspfSwitchQuery in a class named by string, passing the request, response and task.
 * Failures in loading or calling are logged, not thrown, and rsp is logged afterwards in either
 * case.
 */
package com.huawei.nglct.webtrans.nce.mwsdn;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.nglct.webtrans.nce.mwsdn.ospf.asnbean.AsnBatchGetOspfSwitchReq;
import com.huawei.nglct.webtrans.nce.mwsdn.ospf.asnbean.AsnOspfSwitchConfigRsp;

import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEReceiveNceOspfBatchQueryCommonTask {
	private final Logger logger = LoggerFactory.getLogger(TEReceiveNceOspfBatchQueryCommonTask.class);

	@TaskDes(taskmgrID=5,cmdCode=0xB02E70)
	public void onReceiveAsnOspfSwitchQuery(AsnBatchGetOspfSwitchReq req, AsnOspfSwitchConfigRsp rsp, Task task)
	{
		String className="com.huawei.nglct.nemgr.rtn.mwsdn.ospf.TEOspfQueryTask";
		this.logger.info("TEReceiveNceOspfBatchQueryCommonTask: req: {}", req);

		Class c;
		try {
			// The class comes from the className variable, so editing that string changes the
			// target.
			c = Class.forName(className);
			Object[] paramList  = null;
			paramList = new Object[3];
			paramList[0] = req;
			paramList[1] = rsp;
			paramList[2] = task;

			String methodName = "onReceiveAsnOspfSwitchQuery";
			Method[] methodList =   c.getMethods();
			for (Method md : methodList)
			{
				if (md.getName().equals(methodName))
				{
					md.setAccessible(true);
					this.logger.info("TEReceiveNceOspfBatchQueryCommonTask: invoke method= "+ md.getName() + "! params is : "+paramList);
					// The target method must be static, because no instance is supplied; a
					// non-static match would throw NullPointerException into the catch.
					md.invoke(null, paramList);
					break;
				}
			}

		}  catch (Exception e) {
			this.logger.error("TEReceiveNceOspfBatchQueryCommonTask: exception: ",e);
		}
		this.logger.info("TEReceiveNceOspfBatchQueryCommonTask: rsp: {}", rsp);
	}



}
