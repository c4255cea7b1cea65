/*
 * Handles two task-manager commands for OTN control domains. onGetIsSupportDomainID answers from
 * an NE attribute support flag alone. onGetOtnDomainNes picks the transport NEs that support the
 * TSDN domain attribute and queries them in parallel through QueryOtnDomainNeMainTask on a new
 * ForkJoinPool of parallelism 4. It then waits for the pool and copies every returned record into
 * the response before marking the response successful.
 */
package com.huawei.nglct.nedomain.otn;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.nglct.nedomain.asn.AsnGetOTNOtnDomainIsSupportReq;
import com.huawei.nglct.nedomain.asn.AsnGetOTNOtnDomainIsSupportRsp;
import com.huawei.nglct.nedomain.asn.AsnOTNCtrlDomainNeAttrs;
import com.huawei.nglct.nedomain.asn.AsnQueryOTNCtrlDomainNEsReq;
import com.huawei.nglct.nedomain.asn.AsnQueryOTNCtrlDomainNEsRsp;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.netable.NeSubareaTable;

import gnu.trove.list.array.TIntArrayList;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class TEReceiveAsnOtnDomainTask {

    /**
     * 获取日志.
     */
    private final Logger LOGGER = LoggerFactory.getLogger(TEReceiveAsnOtnDomainTask.class);

    private static final int POOL_SIZE = 4;

    
    /**
     * 控制域否支持域ID修改.
     * 
     * 
     * @param req
     *            AsnGetOTNOtnDomainIsSupportReq
     * @param rsp
     *            AsnGetOTNOtnDomainIsSupportRsp
     * @param task
     *            Task
     */

    @TaskDes(taskmgrID = 5, cmdCode = 2181972)
    public void onGetIsSupportDomainID(AsnGetOTNOtnDomainIsSupportReq req, AsnGetOTNOtnDomainIsSupportRsp rsp,
            Task task) {
        // Only the NE id is read from the request; the answer comes from the
        // OTN_ATTR_SUPPORT_DOMAIN_ID flag under TE_FUNC_CFG_NE_ATTRIBUTE, and the error code
        // reports success either way.
        int neid = req.neID.intValue();
        rsp.isSupport = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_NE_ATTRIBUTE",
                "OTN_ATTR_SUPPORT_DOMAIN_ID");
        // 设置响应消息的错误码
        rsp.errCode.isSuccess = true;
        rsp.errCode.retCode = BigInteger.ZERO;
    }

    /**
     * 查询控制域下所有网元.
     * 
     * 
     * @param req
     *            AsnQueryOTNCtrlDomainNEsReq
     * @param rsp
     *            AsnQueryOTNCtrlDomainNEsRsp
     * @param task
     *            Task
     */

    @TaskDes(taskmgrID = 5, cmdCode = 2181964)
    public void onGetOtnDomainNes(AsnQueryOTNCtrlDomainNEsReq req, AsnQueryOTNCtrlDomainNEsRsp rsp, Task task) {

        TIntArrayList transNeList = NeSubareaTable.getInstance().getTransNEIDList();
        List<Integer> tsdnNeList = new ArrayList<Integer>();
        // Keeps only NEs flagged TE_FUNC_SUPPORT_TSDN_DOMAIN, in the order NeSubareaTable returns
        // them.
        for (int i = 0; i < transNeList.size(); i++) {

            if (TESpecialAttrMgr.getInstance().isNESupport(transNeList.get(i), "TE_FUNC_CFG_NE_ATTRIBUTE",
                    "TE_FUNC_SUPPORT_TSDN_DOMAIN")) {
                tsdnNeList.add(transNeList.get(i));
            }
        }

        // When no NE qualifies, the response is successful with no records, and neither the pool
        // nor setDefaultAsnValue is used.
        if (CollectionUtils.isEmpty(tsdnNeList)) {
            rsp.errCode.retCode = BigInteger.valueOf(0);
            rsp.errCode.isSuccess = true;
            return;
        }

        AsnUtil.setDefaultAsnValue(rsp);
        // A new pool is made for each request and shut down right after its one task is submitted;
        // shutdown still lets that submitted task run.
        ForkJoinPool otnDomainNePool = new ForkJoinPool(POOL_SIZE);
        QueryOtnDomainNeMainTask mainTask = new QueryOtnDomainNeMainTask(tsdnNeList);
        otnDomainNePool.execute(mainTask);

        otnDomainNePool.shutdown();
        try {
            // The boolean from awaitTermination is not checked and an interrupt is only logged, so
            // after 15 seconds or an interrupt the join below still waits for the task to finish.
            otnDomainNePool.awaitTermination(15, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            LOGGER.error("Wait termination error." + e.getMessage());
        }
        // Logs the cause here; the join below then rethrows it, and the catch turns that into
        // isSuccess false.
        if (mainTask.isCompletedAbnormally()) {
            LOGGER.error("get getOtnNeRes exception." + mainTask.getException());
        }

        try {
            // Any subtask failure drops every result, and the response is then marked unsuccessful.
            List<AsnOTNCtrlDomainNeAttrs> result = mainTask.join();
            // Records keep the order that QueryOtnDomainNeMainTask returns, which follows
            // tsdnNeList minus the NEs whose query failed.
            for (AsnOTNCtrlDomainNeAttrs neAttrs : result) {
                rsp.otnCtrlDomainNes.add(neAttrs);
            }

        } catch (Exception e) {
            LOGGER.error("execute forkjoin task exception.", e);
            rsp.errCode.isSuccess = false;
            return;
        }
        // 设置响应消息的错误码
        rsp.errCode.retCode = BigInteger.valueOf(0);
        rsp.errCode.isSuccess = true;
    }
}
