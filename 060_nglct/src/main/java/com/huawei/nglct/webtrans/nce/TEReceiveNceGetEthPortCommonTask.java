/*
 * Task handler registered through @TaskDes for one command code. It passes a request to get
 * Ethernet ports to a handler class looked up by name at run time. It calls that class's first
 * public method named onReceiveAsnNceEthPort with the request, the response list and the task,
 * without creating an instance. The handler is expected to fill rsp in place, and rsp is logged at
 * the end.
 */
package com.huawei.nglct.webtrans.nce;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.nglct.webtrans.nce.ethport.asnbean.AsnMWSDNGetEthPortReq;
import com.huawei.nglct.webtrans.nce.ethport.asnbean.AsnMWSDNGetEthPortRspList;

import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * nce下发获取以太网端口消息接口.
 */

public class TEReceiveNceGetEthPortCommonTask {

    private final Logger logger = LoggerFactory.getLogger(TEReceiveNceGetEthPortCommonTask.class);

    public TEReceiveNceGetEthPortCommonTask() {
    }

    @TaskDes(taskmgrID = 5, cmdCode = 2182317)
    public void onReceiveAsnNceEthPort(AsnMWSDNGetEthPortReq req, AsnMWSDNGetEthPortRspList rsp,
            Task task) {
        String className = "com.huawei.nglct.nemgr.rtn.pla.lldp.TEReceiveNceGetEthPortTask";
        logger.info("TEReceiveNceGetEthPortCommonTask: receive get eth port from nce " + req);
        try {
            // Only the Class object is obtained, because the target is called statically. A
            // missing class throws ClassNotFoundException, which is caught below.
            Class clz = Class.forName(className);

            Object[] paramList = null;
            paramList = new Object[3];
            paramList[0] = req;
            paramList[1] = rsp;
            paramList[2] = task;
            String methodName = "onReceiveAsnNceEthPort";
            for (Method md : clz.getMethods()) {
                if (md.getName().equals(methodName)) {
                    md.setAccessible(true);
                    logger.info("TEReceiveAsnRpcTask: invoke method= " + md.getName()
                            + "! params is : " + paramList);
                    // The null target means the matched method must be static; for an instance
                    // method, Method.invoke throws NullPointerException, which is caught below.
                    md.invoke(null, paramList);
                    break;
                }
            }
        } catch (Exception e) {
            // Every failure is logged and swallowed, including exceptions from inside the handler,
            // so rsp is returned in whatever state it reached.
            logger.error("TEReceiveNceGetEthPortCommonTask: end get eth port from nce ", e);
        }

        logger.info("TEReceiveNceGetEthPortCommonTask: end get eth port from nce " + rsp);
    }

}
