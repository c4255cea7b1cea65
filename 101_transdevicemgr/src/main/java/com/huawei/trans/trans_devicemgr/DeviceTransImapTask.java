/*
 * Serves three Q commands on task manager 5. Single and batch NE deletion go to handlers built
 * with the same command code as their TaskDes annotation, and the handler's failure code is copied
 * into the response. The partition-rule check is delegated to CheckNepartitionRuleTask, with the
 * request and response logged around it.
 */
package com.huawei.trans.trans_devicemgr;

import com.huawei.commextend.frameutil.asn.QAsnCheckPartitionRuleReq;
import com.huawei.commextend.frameutil.asn.QAsnCheckPartitionRuleRsp;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.core.util.errorcode.Result;
import com.beldatra.imap.common.asn1.common.ems.AsnDelDevReq;
import com.huawei.network.intf.plat.AsnTopoRespMsg;
import com.huawei.trans.devicemgr.handler.TEBatchDeleteNEHandler;
import com.huawei.trans.devicemgr.handler.TEDeleteNEHandler;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject.AsnDelBatchEquipmentReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject.AsnDelBatchEquipmentRsp;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeviceTransImapTask {
    private static final Logger logger = LoggerFactory
            .getLogger(DeviceTransImapTask.class);

    @TaskDes(taskmgrID = 5, cmdCode = 0x67)
    public void doDelDevice(AsnDelDevReq req, AsnTopoRespMsg rsp, Task task) {
        logger.debug("doDelDevice task--begin");

        Result<?> result = new TEDeleteNEHandler(0x67).execute(req, rsp, task);

        // 返回结果 赋值
        if (result.isFailed()){
            rsp.iReturnCode = BigInteger.valueOf(result.getErrcode());
        }
        logger.debug("doDelDevice task--end,and the result is-----" + result);

    }

    @TaskDes(taskmgrID = 5, cmdCode = 0x212765)
    public void doBatchDelDevice(AsnDelBatchEquipmentReq req,
            AsnDelBatchEquipmentRsp rsp, Task task) {
        logger.debug("doBatchDelDevice task--begin");

        Result<?> result = new TEBatchDeleteNEHandler(0x212765).execute(req, rsp, task);
        
        // Unlike doDelDevice, errorCode is written in both cases and is zero on success.
        if (result.isFailed()){
            rsp.errorCode = BigInteger.valueOf(result.getErrcode());
        }else{
            rsp.errorCode = BigInteger.valueOf(0);
        }
        
        logger.debug("doBatchDelDevice task--end,and the result is-----" + result);
        
    }

    @TaskDes(taskmgrID = 5, cmdCode = 0xB00006)
    public void doCheckNepartitionRule(QAsnCheckPartitionRuleReq req, QAsnCheckPartitionRuleRsp rsp,
        Task task)
    {
        // A new CheckNepartitionRuleTask is made for each call; it keeps no state between calls.
        CheckNepartitionRuleTask qtask = new CheckNepartitionRuleTask();
        logger.info(req.toString());
        qtask.execute(req, rsp, task);
        logger.info(rsp.toString());
    }
}
