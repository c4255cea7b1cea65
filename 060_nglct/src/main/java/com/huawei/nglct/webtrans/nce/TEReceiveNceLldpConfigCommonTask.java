/*
 * Task handler registered through @TaskDes for one command code. It passes an Lldp configuration
 * request to a handler class found by name at run time. It calls that class's first public method
 * named onReceiveAsnNceLldp with the request, the response list and the task, without creating an
 * instance, then logs rsp as the handler left it.
 */
package com.huawei.nglct.webtrans.nce;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.nglct.webtrans.nce.lldp.asnbean.AsnMWSDNLldpConfigReq;
import com.huawei.nglct.webtrans.nce.lldp.asnbean.AsnMWSDNLldpConfigRspList;

import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * nce下发lldp配置消息接口.
 */

public class TEReceiveNceLldpConfigCommonTask {

    private final Logger logger = LoggerFactory.getLogger(TEReceiveNceLldpConfigCommonTask.class);

    public TEReceiveNceLldpConfigCommonTask() {
    }

    @TaskDes(taskmgrID = 5, cmdCode = 2182315)
    public void onReceiveAsnNceLldp(AsnMWSDNLldpConfigReq req, AsnMWSDNLldpConfigRspList rsp,
            Task task) {
        String className = "com.huawei.nglct.nemgr.rtn.pla.lldp.TEReceiveNceLldpConfigTask";
        logger.info("TEReceiveNceLldpConfigCommonTask: receive lldp from nce " + req);
        try {
            // Only the Class object is needed, because no instance is created. A missing class
            // throws ClassNotFoundException, which is caught below.
            Class clz = Class.forName(className);

            Object[] paramList = null;
            paramList = new Object[3];
            paramList[0] = req;
            paramList[1] = rsp;
            paramList[2] = task;
            String methodName = "onReceiveAsnNceLldp";
            for (Method md : clz.getMethods()) {
                if (md.getName().equals(methodName)) {
                    md.setAccessible(true);
                    logger.info("TEReceiveAsnRpcTask: invoke method= " + md.getName()
                            + "! params is : " + paramList);
                    // Passing null as the target works only if the matched method is static; for
                    // an instance method, Method.invoke throws NullPointerException, which is
                    // caught below.
                    md.invoke(null, paramList);
                    break;
                }
            }
        } catch (Exception e) {
            // Logs and swallows every failure, including exceptions thrown by the handler, so
            // control always reaches the closing log line with rsp unchanged by the failed step.
            logger.error("TEReceiveNceLldpConfigCommonTask: end lldp from nce ", e);
        }

        logger.info("TEReceiveNceLldpConfigCommonTask: end lldp from nce " + rsp);
    }

}
