/*
 * Handles a TSDN lock or unlock request. It maps each physical NE ID in the request to its device
 * ID through the NE list and passes the resolved IDs to the south resource lock handler as one
 * batch. The handler's return code goes into the response's single result. It then echoes one lock
 * result for every requested physical NE ID, with zeroed location fields and a zero per-entry
 * result, whether or not that NE resolved.
 */
package com.huawei.nglct.nemgr.otn.handler.tsdn;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QSingleResult;
import com.huawei.network.qasn.m_q_trans_ne_syncstate.QAsnTSDNSyncLockRes;
import com.huawei.network.qasn.m_q_trans_ne_syncstate.QAsnTSDNSyncLockResList;
import com.huawei.network.qasn.m_q_trans_ne_syncstate.QAsnTSDNSyncLockResReq;
import com.huawei.network.qasn.m_q_trans_ne_syncstate.QAsnTSDNSyncLockResRsp;
import com.huawei.network.qasn.m_q_trans_ne_syncstate.QAsnTSDNSyncLockResult;
import com.huawei.network.qasn.m_q_trans_ne_syncstate.QAsnTSDNSyncLockResultList;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.util.TEAbstractTaskHandler;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TETsdnDataLockTask
        extends
        TEAbstractTaskHandler<QAsnTSDNSyncLockResReq, QAsnTSDNSyncLockResRsp> {

    private final Logger logger = LoggerFactory
            .getLogger(TETsdnDataLockTask.class);

    public TETsdnDataLockTask(int cmdcode) {
        super(cmdcode);
    }

    @Override
    protected Result<?> executeTask(QAsnTSDNSyncLockResReq req,
            QAsnTSDNSyncLockResRsp rsp, Task task) {
        logger.info("start to TETsdnDataLockTask: " + req.toString());
        int result = 0;
        QAsnTSDNSyncLockResList resInfoList = req.resInfoList;
        List<Integer> neList = new ArrayList<Integer>();
        List<Integer> phyNeList = new ArrayList<Integer>();
        int neID = 0;
        for (Object o : resInfoList) {
            QAsnTSDNSyncLockRes res = (QAsnTSDNSyncLockRes) o;
            // Every physical ID is kept for the reply, including ones with no matching NE, so the
            // reply follows the request while the lock call sees only resolved devices.
            phyNeList.add(res.neID);
            neID = getTransNE(res.neID);
            // -1 is getTransNE's marker for an NE missing from the list; such entries are left out
            // of the lock batch.
            if(-1 != neID){
                neList.add(neID);
            }
        }

        // isLock selects apply or release, and the int either call returns becomes the overall
        // result code below.
        if (req.isLock) {
            result = TESouthResourceLockHandler.getInstance().applyOperLock(
                    neList);
        } else {
            result = TESouthResourceLockHandler.getInstance()
                    .applyReleaseOperLock(neList);
        }

        if (rsp.result == null) {
            rsp.result = new QSingleResult();
        }
        rsp.result.iObjID = BigInteger.ZERO;
        rsp.result.iResult = BigInteger.valueOf(result);

        if (rsp.lockResult == null) {
            rsp.lockResult = new QAsnTSDNSyncLockResultList();
        }
        for (Integer phyneid : phyNeList) {
            QAsnTSDNSyncLockResult lockResult = new QAsnTSDNSyncLockResult();
            QAsnTSDNSyncLockRes lockRes = new QAsnTSDNSyncLockRes();
            // The location fields are filled with empty bytes and zeros, so each reply entry
            // identifies only its NE.
            lockRes.containerTable = "".getBytes();
            lockResult.result.iObjID = BigInteger.ZERO;
            lockResult.result.iResult = BigInteger.ZERO;
            lockRes.neID = phyneid;
            lockRes.pathID = BigInteger.ZERO;
            lockRes.portID = BigInteger.ZERO;
            lockRes.shelfID = BigInteger.ZERO;
            lockRes.slotID = BigInteger.ZERO;
            lockResult.resInfo = lockRes;
            rsp.lockResult.add(lockResult);
        }
        logger.info("start to TETsdnDataLockTask: " + AsnUtil.toString(rsp));
        return Result.SUCESS();
    }

    /**
     * 获得TransMO的网元
     */
    private Integer getTransNE(int phyNEID) {
        // Returns the device ID of the NE found for phyNEID, converted with intValue, or -1 when
        // the NE list has no such NE.
        TETransNE ne = TEOtnQLayerServiceCenter.getTENEListIF().getNE(phyNEID);
        return ne == null ? -1 : ne.getDevID().intValue();
    }
}
