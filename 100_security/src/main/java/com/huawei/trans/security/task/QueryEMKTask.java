/*
 * Queries each requested network element for user information, with the user level and category
 * fixed in the command input. It adds one AsnEMK entry per returned output, or one failed entry
 * when sending fails. Progress and cancellation use a TETaskProgressMgr keyed by the mission ID,
 * which is cleared at the end even after a cancel. Send failure codes are gathered and logged once
 * after the loop, and the overall errCode is always success.
 */
package com.huawei.trans.security.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.fasn.asn_otn.ems_wdm_cok.AsnEMK;
import com.huawei.trans.fasn.asn_otn.ems_wdm_cok.AsnSecuQueryEmkReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_cok.AsnSecuQueryEmkRsp;
import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 查询EMK<br>
 */
public class QueryEMKTask extends AbstractQTask<AsnSecuQueryEmkReq, AsnSecuQueryEmkRsp> {

    /**
     * logger <br>
     */
    private static Logger logger = LoggerFactory.getLogger(QueryEMKTask.class);

    /**
     * Replaced in each executeTask call; holds the cancel flag checked once per element.
     */
    private TETaskProgressMgr progressMgr = null;

    /**
     * 执行EMK查询任务
     * 
     * @param req EMK查询请求
     * @param rsp EMK查询响应
     * @param task 任务信息
     */
    @Override
    protected void executeTask(AsnSecuQueryEmkReq req, AsnSecuQueryEmkRsp rsp, Task task) {
        int missionID = req.missionID;
        progressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
        progressMgr.registerProgressCancel(task, missionID);

        AsnNEIDList neIDList = req.neIDList;
        int size = neIDList.size();

        int current = 1;
        Iterator<?> neidIt = neIDList.iterator();
        List<Integer> errInfoList = new ArrayList<Integer>();
        // 逐个网元查询
        while (neidIt.hasNext()) {
            // 获取请求的网元id
            int neID = ((BigInteger) neidIt.next()).intValue();

            // 任务取消处理
            if (progressMgr.getbCancel().get()) {
                // Cancel stops before querying this element, so no entry is added for it or for
                // later ones.
                break;
            }

            // An element without this command returns no operation and is skipped.
            Operation queryOper = TECreateObjectFactory.getOperation(neID, "NSCMD_SM_GET_USER_INFO_NEW");
            if (queryOper == null) {
                logger.error("NSCMD_SM_GET_USER_INFO_NEW is not supported by ne {}.", neID);
                // The skipped element still advances progress but adds no entry to rsp.
                progressMgr.sendProgress(null, 95 / size * current++, 0, 0);
                continue;
            }
            // Both inputs are constants, so every element is asked for the same user level and
            // category.
            queryOper.getInput().setPartValue("userlevel", "admin");
            queryOper.getInput().setPartValue("usercategory", "4");

            ArrayList<Operation> queryOperations = new ArrayList<Operation>();
            queryOperations.add(queryOper);

            int result = TENECommMgr.getInstance().sendCommand(neID, queryOperations, 20).retCode;

            if (result == 0) {
                // Each output of the single operation becomes its own AsnEMK, all with this
                // element's ID. An output with fault code 0 takes its userName; any other gets an
                // empty name and the fault code as retCode.
                int length = queryOperations.get(0).getOutput().length;
                for (int i = 0; i < length; i++) {
                    Output output = queryOperations.get(0).getOutput(i);
                    // 组装asn消息
                    AsnEMK asnEMK = new AsnEMK();
                    asnEMK.neID = neID;
                    int queryCode = Integer.parseInt(output.getFault(0).getCode());
                    if (0 == queryCode) {
                        // The name bytes use the platform default charset.
                        asnEMK.name = output.getPartValue("userName").getBytes();
                        asnEMK.result.isSuccess = true;
                    } else {
                        asnEMK.name = "".getBytes();
                        asnEMK.result.isSuccess = false;
                    }
                    asnEMK.result.retCode = BigInteger.valueOf(queryCode);
                    rsp.emkList.add(asnEMK);
                }
            } else {
                // Elements whose send fails add a failed entry to rsp; their codes are also logged
                // below.
                AsnEMK failEMK = new AsnEMK();
                failEMK.neID = neID;
                failEMK.name = "".getBytes();
                failEMK.result.isSuccess = false;
                failEMK.result.retCode = BigInteger.valueOf(result);
                rsp.emkList.add(failEMK);
                errInfoList.add(result);
            }
            // Same integer-division progress as the skip path: with 4 elements 95 / 4 = 23, giving
            // 23, 46, 69 and 92.
            progressMgr.sendProgress(null, 95 / size * current++, 0, 0);
        }
        // 记录下发失败的错误码
        if (!errInfoList.isEmpty()) {
            logger.error("error to call TECommuNEMgr.getInstance().sendCommand! timeOut->20" + " OperationResult: {}.", errInfoList);

        }
        // Set to success even when every element failed; the per-element codes are in emkList.
        rsp.errCode.isSuccess = true;
        rsp.errCode.retCode = BigInteger.valueOf(0L);

        progressMgr.sendProgress(null, 100, 0, 0);
        // 清空progressMgr
        TETaskProgressMgr.clearTaskProgressMgr(missionID);
    }
}
