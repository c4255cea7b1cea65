/*
 * Task handler registered through @TaskDes for one command code. It forwards a DCNEnable query to
 * a handler class loaded by name at run time. It creates an instance of that class and calls its
 * first public method named onReceiveAsnReq with the request, the response and the task, so the
 * handler fills rsp in place and the final log line shows that result.
 */
package com.huawei.nglct.webtrans.nce;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.nglct.webtrans.nce.dcnvlan.asnbean.AsnQueryDCNEnableReq;
import com.huawei.nglct.webtrans.nce.dcnvlan.asnbean.AsnQueryDCNEnableRsp;

import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * nce查询dcn使能公共接口bean.
 */

public class TEReceiveNceDCNEnableQueryCommonTask {
    private final Logger logger = LoggerFactory
            .getLogger(TEReceiveNceDCNEnableQueryCommonTask.class);

    @TaskDes(taskmgrID = 5, cmdCode = 2013085)
    public void onReceiveAsnNceDCNVlan(AsnQueryDCNEnableReq req, AsnQueryDCNEnableRsp rsp,
            Task task) {
        logger.info("TEReceiveNceDCNEnableQueryCommonTask: receive req from nce " + req);
        String className = "com.huawei.nglct.nemgr.rtn.dcnvlan.TEQueryDCNEnableTask";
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
            // first name match, so overloads with different parameter types are not told apart.
            for (Method md : clz.getMethods()) {
                if (md.getName().equals(methodName)) {
                    md.setAccessible(true);
                    logger.info("TEQueryDCNEnableTask: invoke method= " + md.getName()
                            + "! params is : " + paramList);
                    md.invoke(instance, paramList);
                    break;
                }
            }

        } catch (Exception e) {
            // Any failure is logged and swallowed, including one thrown inside the handler (which
            // arrives wrapped in InvocationTargetException). The method then returns normally with
            // whatever rsp already holds.
            logger.error("TEReceiveNceDCNEnableQueryCommonTask: error dcn vlan from nce ", e);
        }
        logger.info("TEReceiveNceDCNEnableQueryCommonTask: end dcn vlan from nce " + rsp);
    }
}
