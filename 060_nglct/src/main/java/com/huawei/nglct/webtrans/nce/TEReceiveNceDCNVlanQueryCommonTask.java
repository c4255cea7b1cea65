/*
 * Task handler registered through @TaskDes for one command code. It forwards a DCNVlan query to a
 * handler class loaded by name at run time. It creates an instance of that class and calls its
 * first public method named onReceiveAsnReq with the request, the response and the task; the
 * handler is expected to fill rsp, which is logged at the end.
 */
package com.huawei.nglct.webtrans.nce;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.nglct.webtrans.nce.dcnvlan.asnbean.AsnQueryDCNVlanReq;
import com.huawei.nglct.webtrans.nce.dcnvlan.asnbean.AsnQueryDCNVlanRsp;

import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * nce查询dcn的vlan公共接口bean.
 */

public class TEReceiveNceDCNVlanQueryCommonTask {
    private final Logger logger = LoggerFactory.getLogger(TEReceiveNceDCNVlanQueryCommonTask.class);

    @TaskDes(taskmgrID = 5, cmdCode = 2013084)
    public void onReceiveAsnNceDCNVlan(AsnQueryDCNVlanReq req, AsnQueryDCNVlanRsp rsp, Task task) {
        logger.info("TEReceiveNceDCNVlanQueryCommonTask: receive req from nce " + req);
        String className = "com.huawei.nglct.nemgr.rtn.dcnvlan.TEQueryDCNVlanTask";
        try {
            // Loading the class by name means this module needs no compile-time reference to the
            // handler. A missing class, or one without an accessible no-argument constructor,
            // throws here and is caught below.
            Class clz = Class.forName(className);
            Object instance = clz.newInstance();

            Object[] paramList = null;

            paramList = new Object[3];
            paramList[0] = req;
            paramList[1] = rsp;
            paramList[2] = task;

            String methodName = "onReceiveAsnReq";
            // getMethods lists public methods, including inherited ones. The loop stops at the
            // first method whose name matches, whatever its parameter types are.
            for (Method md : clz.getMethods()) {
                if (md.getName().equals(methodName)) {
                    md.setAccessible(true);
                    logger.info("TEQueryDCNVlanTask: invoke method= " + md.getName()
                            + "! params is : " + paramList);
                    md.invoke(instance, paramList);
                    break;
                }
            }

        } catch (Exception e) {
            // Any failure is logged and swallowed, including one thrown inside the handler
            // (wrapped in InvocationTargetException). The method still returns normally and logs
            // rsp as it stands.
            logger.error("TEReceiveNceDCNVlanQueryCommonTask: error dcn vlan from nce ", e);
        }
        logger.info("TEReceiveNceDCNVlanQueryCommonTask: end dcn vlan from nce " + rsp);
    }
}
