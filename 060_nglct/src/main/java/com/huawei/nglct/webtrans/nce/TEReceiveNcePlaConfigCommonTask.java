/*
 * Passes a PLA configuration command from the task manager to a handler class that is found only
 * by its name at run time. The annotated method logs the request and loads that class. It then
 * calls the first public method named onReceiveAsnNcePla as a static method, passing request,
 * response and task. Any failure during the lookup or the call is logged and not rethrown. The
 * response is logged at the end whatever happened.
 */
package com.huawei.nglct.webtrans.nce;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.nglct.webtrans.nce.pla.asnbean.AsnMWSDNPlaConfigReq;
import com.huawei.nglct.webtrans.nce.pla.asnbean.AsnMWSDNPlaConfigRsp;

import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEReceiveNcePlaConfigCommonTask
{

    private final Logger logger = LoggerFactory.getLogger(TEReceiveNcePlaConfigCommonTask.class);

    /***
     * Receives a PLA configuration request from NCE and forwards it to the handler class loaded by name.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x214BB0)
    public void onReceiveAsnNcePla(AsnMWSDNPlaConfigReq req, AsnMWSDNPlaConfigRsp rsp, Task task) 
    {
        String className = "com.huawei.nglct.nemgr.rtn.pla.pla.TEReceiveNcePlaConfigTask";
        logger.info("TEReceiveNcePlaConfigCommonTask: receive pla from nce " + req);

        try
        {
            Class clz = Class.forName(className);
            Method md = null;
            Object[] paramList = null;
            paramList = new Object[3];
            paramList[0] = req;
            paramList[1] = rsp;
            paramList[2] = task;
            String methodName = "onReceiveAsnNcePla";

            // getMethods lists public methods, including inherited ones, in no fixed order. The
            // first name match is called, and overloads are not told apart. If nothing matches, no
            // handler runs and only the end message is logged.
            for (Method amd : clz.getMethods())
            {
                if (amd.getName().equals(methodName))
                {
                    amd.setAccessible(true);
                    md = amd;
                    logger.info("TEReceiveAsnRpcTask: invoke method= " + md.getName() + "! params is : "
                        + paramList);
                    // The null receiver means the target method must be static. An exception
                    // thrown inside the handler comes back wrapped in InvocationTargetException
                    // and goes to the catch below.
                    md.invoke(null, paramList);
                    break;
                }
            }

        }
        catch (Exception e)
        {
            logger.error("TEReceiveNcePlaConfigCommonTask: end pla from nce ", e);
        }

        logger.info("TEReceiveNcePlaConfigCommonTask: end pla from nce " + rsp);

    }
}
