/*
 * Task handler registered through @TaskDes for one command code. It forwards a PcepAuth
 * configuration request to a class loaded by name at run time. It calls that class's first public
 * method named onReceiveAsnPceAuthConfigReq with the request, the response and the task, without
 * creating an instance. The handler fills rsp, and the final log line records its state.
 */
package com.huawei.nglct.webtrans.nce;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.nglct.webtrans.nce.pcepauth.asnbean.AsnMwSDNPcepAuthConfigReq;
import com.huawei.nglct.webtrans.nce.pcepauth.asnbean.AsnMwSDNPcepAuthRsp;

import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * nce下发pcep auth配置消息接口.
 */

public class TEReceiveNcePcepAuthConfigCommonTask {
    private final Logger logger = LoggerFactory
            .getLogger(TEReceiveNcePcepAuthConfigCommonTask.class);

    public TEReceiveNcePcepAuthConfigCommonTask() {
    }

    /**
     * @param req 消息体
     * @param rsp 消息响应
     * @param task 消息头
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11546223)
    public void onReceiveAsnPceAuthConfigReq(AsnMwSDNPcepAuthConfigReq req, AsnMwSDNPcepAuthRsp rsp,
            Task task) {
        String className = "com.huawei.nglct.nemgr.rtn.pce.TERTNPceAuthConfigTask";
        logger.info("TEReceiveNcePcepAuthConfigCommonTask: onReceiveAsnPceAuthConfigReq: req: {}",
                req);
        try {
            // The class name is written out here as a literal; the className variable above holds
            // the same text but is not read. A missing class throws ClassNotFoundException, which
            // is caught below.
            Class clz = Class.forName("com.huawei.nglct.nemgr.rtn.pce.TERTNPceAuthConfigTask");

            Object[] paramList = null;
            paramList = new Object[3];
            paramList[0] = req;
            paramList[1] = rsp;
            paramList[2] = task;

            String methodName = "onReceiveAsnPceAuthConfigReq";
            for (Method md : clz.getMethods()) {
                // Matches on the name alone, so the first public method with that name wins,
                // whatever its parameter types are.
                if (md.getName().equals("onReceiveAsnPceAuthConfigReq")) {
                    md.setAccessible(true);
                    logger.info("TEReceiveNcePcepAuthConfigCommonTask: invoke method= "
                            + md.getName() + "! params is : " + paramList);
                    // The null target requires the matched method to be static; for an instance
                    // method, Method.invoke throws NullPointerException, which is caught below.
                    md.invoke(null, paramList);
                    break;
                }
            }
        } catch (Exception e) {
            // Logs and swallows every failure, including those thrown inside the handler, so the
            // method always returns normally.
            logger.error("TEReceiveNcePcepAuthConfigCommonTask: exception: ", e);
        }
        logger.info("TEReceiveNcePcepAuthConfigCommonTask: rsp: {}", rsp);
    }
}
