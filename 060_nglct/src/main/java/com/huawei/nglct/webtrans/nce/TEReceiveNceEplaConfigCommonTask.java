/*
 * Task handler registered through @TaskDes for one command code. It passes an Epla configuration
 * request to a handler class found by name at run time. It calls that class's first public method
 * named onReceiveAsnNceEpla with the request, the response and the task, without creating an
 * instance, and then logs the filled-in rsp.
 */
package com.huawei.nglct.webtrans.nce;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.nglct.webtrans.nce.epla.asnbean.AsnMWSDNEplaConfigReq;
import com.huawei.nglct.webtrans.nce.epla.asnbean.AsnMWSDNEplaConfigRsp;

import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * nce下发epla配置消息接口.
 */

public class TEReceiveNceEplaConfigCommonTask {

    private final Logger logger = LoggerFactory.getLogger(TEReceiveNceEplaConfigCommonTask.class);

    public TEReceiveNceEplaConfigCommonTask() {
    }

    @TaskDes(taskmgrID = 5, cmdCode = 2182062)
    public void onReceiveAsnNceEpla(AsnMWSDNEplaConfigReq req, AsnMWSDNEplaConfigRsp rsp,
            Task task) {
        String className = "com.huawei.nglct.nemgr.rtn.pla.epla.TEReceiveNceEplaConfigTask";
        logger.info("TEReceiveNceEplaConfigCommonTask: receive epla from nce " + req);
        try {
            // Only the Class object is needed here, because no instance is created. A missing
            // class throws ClassNotFoundException, which is caught below.
            Class clz = Class.forName(className);

            Object[] paramList = null;
            paramList = new Object[3];
            paramList[0] = req;
            paramList[1] = rsp;
            paramList[2] = task;
            String methodName = "onReceiveAsnNceEpla";
            for (Method md : clz.getMethods()) {
                if (md.getName().equals(methodName)) {
                    md.setAccessible(true);
                    logger.info("TEReceiveAsnRpcTask: invoke method = " + md.getName()
                            + "! params is : " + paramList);
                    // Passing null as the target works only if the matched method is static; for
                    // an instance method, Method.invoke throws NullPointerException, which is
                    // caught below.
                    md.invoke(null, paramList);
                    break;
                }
            }
        } catch (Exception e) {
            // Logs and swallows every failure, including exceptions thrown by the handler, so the
            // task always reaches the closing log line.
            logger.error("TEReceiveNceEplaConfigCommonTask: end epla from nce ", e);
        }

        logger.info("TEReceiveNceEplaConfigCommonTask: end epla from nce " + rsp);
    }

}
