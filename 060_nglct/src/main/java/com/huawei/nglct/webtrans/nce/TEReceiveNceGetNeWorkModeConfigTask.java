/*
 * Task handler registered through @TaskDes for one command code. It answers a query for a network
 * element's work mode by handing it to a class looked up by name at run time. It calls that
 * class's first public method named onReceiveAsnNceGetNeWorkMode with the request, the response
 * and the task, without creating an instance, so the handler writes its answer into rsp.
 */
package com.huawei.nglct.webtrans.nce;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnGetNEInfoReq;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnGetNEInfoRsp;

import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * nce查询网元工作模式公共接口bean.
 */

public class TEReceiveNceGetNeWorkModeConfigTask {
    private final Logger logger = LoggerFactory
            .getLogger(TEReceiveNceGetNeWorkModeConfigTask.class);

    @TaskDes(taskmgrID = 5, cmdCode = 2182232)
    public void onReceiveAsnNceGetNeWorkMode(QAsnGetNEInfoReq req, QAsnGetNEInfoRsp rsp,
            Task task) {
        logger.info("TEReceiveNceGetNeWorkModeConfigTask: receive req from nce " + req);
        String className = "com.huawei.nglct.nemgr.ip.ptn.e2e.neworkmode.TEGetNeWorkModeConfigTask";

        try {
            // Loading by name avoids a compile-time dependency on the handler class. A missing
            // class throws ClassNotFoundException, which is caught below.
            Class clz = Class.forName(className);

            Object[] paramList = null;

            paramList = new Object[3];
            paramList[0] = req;
            paramList[1] = rsp;
            paramList[2] = task;

            String methodName = "onReceiveAsnNceGetNeWorkMode";
            // The first public method with a matching name is taken, whatever its parameter types;
            // a mismatch with the three-element argument array makes invoke throw
            // IllegalArgumentException.
            for (Method md : clz.getMethods()) {
                if (md.getName().equals(methodName)) {
                    md.setAccessible(true);
                    logger.info("TEGetNeWorkModeConfigTask: invoke method= " + md.getName()
                            + "! params is : " + paramList);
                    // The null target requires the matched method to be static; for an instance
                    // method, Method.invoke throws NullPointerException, which is caught below.
                    md.invoke(null, paramList);
                    break;
                }
            }

        } catch (Exception e) {
            logger.error("TEReceiveNceGetNeWorkModeConfigTask: error neworkmode from nce ", e);
        }
        logger.info("TEReceiveNceGetNeWorkModeConfigTask: end neworkmode from nce " + rsp);
    }
}
