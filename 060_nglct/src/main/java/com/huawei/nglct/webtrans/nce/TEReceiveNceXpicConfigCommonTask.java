/*
 * Passes an XPIC configuration command from the task manager to a handler class that is loaded by
 * its name at run time. The request, response and task are packed into an argument array. That
 * array is given to the first public method named onReceiveAsnNceXpic, which is called statically.
 * Every exception from loading, lookup or the call is logged and swallowed. The response is logged
 * once the work is done.
 */
package com.huawei.nglct.webtrans.nce;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.nglct.webtrans.nce.xpic.asnbean.AsnMWSDNXpicConfigReq;
import com.huawei.nglct.webtrans.nce.xpic.asnbean.AsnMWSDNXpicConfigRsp;

import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEReceiveNceXpicConfigCommonTask
{

    private final Logger logger = LoggerFactory.getLogger(TEReceiveNceXpicConfigCommonTask.class);

    /***
     * Receives an XPIC configuration request from NCE and forwards it to the handler class loaded by name.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x214BBE)
    public void onReceiveAsnNceXpic(AsnMWSDNXpicConfigReq req, AsnMWSDNXpicConfigRsp rsp, Task task) 
    {
        String className = "com.huawei.nglct.nemgr.rtn.xpic.TEReceiveNceXpicConfigTask";

        logger.info("TEReceiveNceXpicConfigCommonTask: receive xpic from nce " + req);

        try
        {
            Class clz = Class.forName(className);
            Method md = null;
            Object[] paramList = null;
            // The elements follow the handler's parameter order: request, response, task.
            // Reordering them makes invoke fail with IllegalArgumentException.
            paramList = new Object[3];
            paramList[0] = req;
            paramList[1] = rsp;
            paramList[2] = task;
            String methodName = "onReceiveAsnNceXpic";

            for (Method amd : clz.getMethods())
            {
                if (amd.getName().equals(methodName))
                {
                    amd.setAccessible(true);
                    md = amd;
                    logger.info("TEReceiveAsnRpcTask: invoke method = " + md.getName() + "! params is : "
                        + paramList);
                    // Exceptions raised by the handler arrive wrapped in
                    // InvocationTargetException. Because of the break, at most one method is ever
                    // called.
                    md.invoke(null, paramList);
                    break;
                }
            }

        }
        catch (Exception e)
        {
            // This catch stops any failure from reaching the task manager, so the caller cannot
            // tell success from failure by an exception.
            logger.error("TEReceiveNceXpicConfigCommonTask: end xpic from nce ", e);
        }

        logger.info("TEReceiveNceXpicConfigCommonTask: end xpic from nce " + rsp);

    }

}
