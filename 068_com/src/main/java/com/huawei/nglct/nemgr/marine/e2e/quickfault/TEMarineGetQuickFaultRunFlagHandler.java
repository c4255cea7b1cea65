/*
 * Answers a query for the quick-fault run flag by taking it from the shared quick-fault model and
 * returning it as an ASN integer. There is no failure branch, so the response is always marked
 * successful with code 0, and both the request and the response are logged.
 */
package com.huawei.nglct.nemgr.marine.e2e.quickfault;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetMarineQuickFaultRunFlagReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetMarineQuickFaultRunFlagRsp;
import com.huawei.nglct.nemgr.marine.e2e.quickfault.model.TEMarineQuickFaultModel;

import java.math.BigInteger;

import org.slf4j.Logger;

/**
 * 功能描述：查询快速故障点运行标志请求处理类
 *
 */
public class TEMarineGetQuickFaultRunFlagHandler
{
    /**
     * 日志打印类
     */
    private static Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * 功能描述：查询快速故障点运行标志请求处理函数
     * @param req 请求
     * @param rsp 响应
     * @param tm 任务管理
     * @param info 任务信息
     * @return 执行结果
     */
    public int handleRequest(AsnGetMarineQuickFaultRunFlagReq req, AsnGetMarineQuickFaultRunFlagRsp rsp, TaskMgr tm, TETaskInfo info)
    {
        normalLogger.info(this.getClass().getName() + " begin !");

        normalLogger.info(TEAsn1Util.getAsn1String(req));

        // The model's int value is wrapped with BigInteger.valueOf because the ASN field is a
        // BigInteger.
        rsp.runFlag = BigInteger.valueOf(TEMarineQuickFaultModel.getInstance().getRunFlagFromDB());
        rsp.result.isSuccess = true;
        rsp.result.setRetCode(0);
        normalLogger.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }

}
