/*
 * Handles one task-manager command by forwarding the request, response and task through
 * reflection, first to an IF attribute query and then to an RF attribute query, in classes named
 * only by string. Both calls fill the same rsp, and the handler returns whatever state they leave
 * it in.
 */
package com.huawei.nglct.webtrans.nce.mwsdn;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.nglct.webtrans.nce.mwsdn.mwport.asnbean.AsnMwSDNGetIFPortReq;
import com.huawei.nglct.webtrans.nce.mwsdn.mwport.asnbean.AsnMwSDNGetIFPortRsp;

import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEReceiveNceGetMwIFPortCommonTask {
	private final Logger logger = LoggerFactory.getLogger(TEReceiveNceGetMwIFPortCommonTask.class);

	@TaskDes(taskmgrID=5,cmdCode=0xb02e6a)
	public void onReceiveAsnNceIFPort(AsnMwSDNGetIFPortReq req,AsnMwSDNGetIFPortRsp rsp,Task task){
		String className="com.huawei.nglct.nemgr.rtn.mwsdn.mwport.TEQueryIFAttributeNCETask";
		this.logger.info("TEReceiveNceGetMwIFPortCommonTask: receive get mw if port from nce "+req);
		try {
			Class c;
			// The class is resolved at run time; a missing class raises ClassNotFoundException,
			// which the catch below logs.
			c = Class.forName("com.huawei.nglct.nemgr.rtn.mwsdn.mwport.TEQueryIFAttributeNCETask");

			this.logger.info("query IF Attr");
			Object[] paramList  = null;
			paramList = new Object[3];
			paramList[0] = req;
			paramList[1] = rsp;
			paramList[2] = task;

			String methodName = "onReceiveAsnNceIFPort";
			Method[] methodList =   c.getMethods();
			// getMethods lists only public methods, in no fixed order, and the first one with this
			// name is invoked; with no match nothing runs and nothing is logged.
			for (Method md : methodList)
			{
				if (md.getName().equals(methodName))
				{
					md.setAccessible(true);
					this.logger.info("TEReceiveNceGetMwIFPortCommonTask: invoke method= "+ md.getName() + "! params is : "+paramList);
					// The null target means the method found must be static; a failure inside it
					// arrives wrapped in InvocationTargetException.
					md.invoke(null, paramList);
					break;
				}
			}
			this.logger.info("TEReceiveNceGetMwIFPortCommonTask: onReceiveAsnNceIFPort end "+rsp);

			//rf
			String classNameRF="com.huawei.nglct.nemgr.rtn.mwsdn.mwport.TEQueryRFAttributeNCETask";

			this.logger.info("query RF Attr");
			Class rfClz;
			// The RF step shares the try block, so any exception in the IF step skips it.
			rfClz = Class.forName(classNameRF);
			Object[] rfParamList  = null;
			rfParamList = new Object[3];
			rfParamList[0] = req;
			rfParamList[1] = rsp;
			rfParamList[2] = task;

			String rfMethodName = "onReceiveGetRFAttr";
			Method[] rfMethodList =   rfClz.getMethods();
			for (Method md : rfMethodList)
			{
				if (md.getName().equals(rfMethodName))
				{
					md.setAccessible(true);
					this.logger.info("TEReceiveNceGetMwIFPortCommonTask: invoke method= "+ md.getName() + "! params is : "+rfParamList);
					md.invoke(null, rfParamList);
					break;
				}
			}
		} catch (Exception e) {
			this.logger.error("TEReceiveNceGetMwIFPortCommonTask: end get eth port from nce ",e);
		}
		this.logger.info("TEReceiveNceGetMwIFPortCommonTask: onReceiveGetRFAttr end "+rsp);
	}
}
