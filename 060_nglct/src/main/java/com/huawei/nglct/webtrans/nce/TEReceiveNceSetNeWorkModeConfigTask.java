/*
 * Passes an NE work-mode request from NCE to a handler class that is loaded by name when the
 * command arrives. It finds the public method onReceiveAsnNceSetNeWorkMode on that class and calls
 * it statically with the request, the error-return response and the task. Reflection errors and
 * handler exceptions are both caught and logged here. The method therefore always returns
 * normally, and it logs rsp last.
 */
package com.huawei.nglct.webtrans.nce;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnSetNEInfoReq;

import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEReceiveNceSetNeWorkModeConfigTask
{

    private final Logger logger = LoggerFactory.getLogger(TEReceiveNceSetNeWorkModeConfigTask.class);

    /**
     * Receives an NE work mode request from NCE and forwards it to the handler class loaded by name.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x214C59)
    public void onReceiveAsnNceSetNeWorkMode(QAsnSetNEInfoReq req, QAsnErrInfoReturn rsp, Task task) 
    {
        logger.info("TEReceiveNceSetNeWorkModeConfigTask: receive req from nce " + req);

        // The target is resolved with Class.forName each time a request comes in, so a missing
        // class fails at that point, not at startup.
        String className = "com.huawei.nglct.nemgr.ip.ptn.e2e.neworkmode.TESetNeWorkModeConfigTask";

        try
        {
            Class clz = Class.forName(className);
            Method md = null;
            Object[] paramList = null;
            paramList = new Object[3];
            paramList[0] = req;
            paramList[1] = rsp;
            paramList[2] = task;
            String methodName = "onReceiveAsnNceSetNeWorkMode";

            // Only public methods are searched. The loop stops at the first method with this name.
            // With no match, the request is dropped silently apart from the end log.
            for (Method amd : clz.getMethods())
            {
                if (amd.getName().equals(methodName))
                {
                    amd.setAccessible(true);
                    md = amd;
                    logger.info("TESetNeWorkModeConfigTask: invoke method= " + md.getName() + "! params is : "
                        + paramList);
                    // A null receiver requires a static target. An instance method would throw
                    // NullPointerException, which the catch logs.
                    md.invoke(null, paramList);
                    break;
                }
            }
        }
        catch (Exception e)
        {
            logger.error("TEReceiveNceSetNeWorkModeConfigTask: error neworkmode from nce ", e);
        }

        logger.info("TEReceiveNceSetNeWorkModeConfigTask: end neworkmode from nce " + rsp);
    }
}
