/*
 * Task handler registered through @TaskDes for one command code. It forwards a PcepAuth query to a
 * class loaded by name at run time. It calls that class's first public method named
 * onReceiveAsnPceAuthQueryReq with the request, the response and the task, without creating an
 * instance. The handler writes its answer into rsp, which is logged at the end.
 */
package com.huawei.nglct.webtrans.nce;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.nglct.webtrans.nce.pcepauth.asnbean.AsnMwSDNPcepAuthQueryReq;
import com.huawei.nglct.webtrans.nce.pcepauth.asnbean.AsnMwSDNPcepAuthRsp;

import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * nce查询pcep auth接口bean.
 */

public class TEReceiveNcePcepAuthQueryCommonTask {
    private final Logger logger = LoggerFactory
            .getLogger(TEReceiveNcePcepAuthQueryCommonTask.class);

    @TaskDes(taskmgrID = 5, cmdCode = 11546220)
    public void onReceiveAsnPceAuthQueryReq(AsnMwSDNPcepAuthQueryReq req, AsnMwSDNPcepAuthRsp rsp,
            Task task) {
        String className = "com.huawei.nglct.nemgr.rtn.pce.TERTNPceAuthQueryTask";

        logger.info("onReceiveAsnPceAuthQueryReq: req: {}", req);
        try {
            // The literal here is the same text as className above, which is not read. A missing
            // class throws ClassNotFoundException, which is caught below.
            Class clz = Class.forName("com.huawei.nglct.nemgr.rtn.pce.TERTNPceAuthQueryTask");

            Object[] paramList = null;
            paramList = new Object[3];
            paramList[0] = req;
            paramList[1] = rsp;
            paramList[2] = task;

            String methodName = "onReceiveAsnPceAuthQueryReq";
            for (Method md : clz.getMethods()) {
                // Matches on the name alone, so the first public method with that name is called,
                // whatever its parameter types are.
                if (md.getName().equals("onReceiveAsnPceAuthQueryReq")) {
                    md.setAccessible(true);
                    logger.info("TEReceiveNcePcepAuthQueryCommonTask: invoke method= "
                            + md.getName() + "! params is : " + paramList);
                    // The null target means the matched method must be static; for an instance
                    // method, Method.invoke throws NullPointerException, which is caught below.
                    md.invoke(null, paramList);
                    break;
                }
            }
        } catch (Exception e) {
            // Logs and swallows every failure, including exceptions thrown by the handler, so the
            // closing rsp log always runs.
            logger.error("TEReceiveNcePcepAuthQueryCommonTask: exception: ", e);
        }
        logger.info("TEReceiveNcePcepAuthQueryCommonTask: rsp: {}", rsp);
    }
}
