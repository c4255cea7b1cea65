/*
 * Passes an SDB configuration command from the task manager to a handler class that is loaded by
 * name at run time. It calls that class's public static onReceiveAsnNceSdb with the request,
 * response and task in that order. Lookup and call failures are logged and swallowed, so the
 * caller never sees an exception. The final log line renders rsp through AsnUtil.toString.
 */
package com.huawei.nglct.webtrans.nce;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.nglct.webtrans.nce.sdb.asnbean.AsnMWSDNSdbConfigReq;
import com.huawei.nglct.webtrans.nce.sdb.asnbean.AsnMWSDNSdbConfigRsp;

import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEReceiveNceSdbConfigCommonTask
{
    private final Logger logger = LoggerFactory.getLogger(TEReceiveNceSdbConfigCommonTask.class);

    /***
     * Receives an SDB configuration request from NCE and forwards it to the handler class loaded by name.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x214BBD)
    public void onReceiveAsnNceSdb(AsnMWSDNSdbConfigReq req, AsnMWSDNSdbConfigRsp rsp, Task task)
    {
        // This name is checked only when the code runs. If the class is renamed or moved,
        // Class.forName throws ClassNotFoundException, which ends in the catch below.
        String className = "com.huawei.nglct.nemgr.rtn.pla.sdb.TEReceiveNceSdbConfigTask";

        logger.info("TEReceiveNceSdbConfigCommonTask: receive sdb from nce " + req);

        try
        {
            Class clz = Class.forName(className);
            Method md = null;
            Object[] paramList = null;
            // The order must match the target's parameter list. A wrong count or type makes invoke
            // throw IllegalArgumentException.
            paramList = new Object[3];
            paramList[0] = req;
            paramList[1] = rsp;
            paramList[2] = task;
            String methodName = "onReceiveAsnNceSdb";

            for (Method amd : clz.getMethods())
            {
                if (amd.getName().equals(methodName))
                {
                    amd.setAccessible(true);
                    md = amd;
                    logger.info("TEReceiveAsnRpcTask: invoke method = " + md.getName() + "! params is : "
                        + paramList);
                    md.invoke(null, paramList);
                    break;
                }
            }

        }
        catch (Exception e)
        {
            // The error is only logged. rsp is returned to the caller in whatever state it reached
            // before the failure.
            logger.error("TEReceiveNceSdbConfigCommonTask: end sdb from nce ", e);
        }

        logger.info("TEReceiveNceSdbConfigCommonTask: end sdb from nce " + AsnUtil.toString(rsp));

    }

}
