/*
 * Handles a manual switch request that names one gateway slot (main or one of three backups) for a
 * list of NEs, and answers with one result per NE. An out-of-range slot fails every requested ID
 * with 1090609194. Otherwise each NE with a communication record gets a result decided from stored
 * data alone. It succeeds when the NE's current GNE state already equals the requested slot or
 * that slot holds no GNE; it gets 1090646028 when a GNE is configured there but is not the current
 * one.
 */
package com.huawei.trans.communication.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.common.AsnBulkReturn;
import com.huawei.trans.asn.common.AsnOneReturn;
import com.huawei.trans.asn.dcn.AsnCommuManualTurnReq;
import com.huawei.trans.communication.common.TECommunicationUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;

import java.math.BigInteger;
import java.util.Collection;
import java.util.List;

public class TurnCommuManualTask extends
        AbstractQTask<AsnCommuManualTurnReq, AsnBulkReturn> {
    @Override
    protected void executeTask(AsnCommuManualTurnReq req,
            AsnBulkReturn rsp, Task task) {
        // get neIDs and where to switch
        List<Integer> neIdList = TECommunicationUtil
                .convertNEIDList(req.neIdList);
        // The requested slot index, checked against the range 0 to 3 in manualDcnTurn.
        int nWhichGne = req.neCurrGne.value;

        // do manual turn actions
        manualDcnTurn(neIdList, nWhichGne, rsp);
    }

    private void manualDcnTurn(List<Integer> neIdList, int nWhichGne,
            AsnBulkReturn rsp) {
        AsnOneReturn oneRet = null;
        int errorCode = 0;
        // valid GNE indexes: 0 (main) to 3 (backup 3)
        if (nWhichGne < 0
                || nWhichGne > 3) {
            // Every requested ID gets this failure; records are not loaded on this path, so even
            // IDs without a record are included.
            for (int neId : neIdList) {
                oneRet = new AsnOneReturn();
                oneRet.id = BigInteger.valueOf(neId);
                oneRet.ret.isSuccess = false;
                oneRet.ret.retCode = BigInteger
                        .valueOf(1090609194L);
                rsp.add(oneRet);
            }
            return;
        }

        int gneId = 0;
        int gneState = 0;
        // IDs with no communication record produce no result at all on this path.
        Collection<TECommuNE> commuNEMos = TECommunicationUtil
                .getCommuNEs(neIdList);
        for (TECommuNE mo : commuNEMos) {
            gneId = getGneId(mo, nWhichGne);
            gneState = TECommunicationUtil.getGneState(mo);
            errorCode = 0;
            // E.g. with slot 2 requested: state 2 gives 0; state 0 with backup-2 GNE 105 gives
            // 1090646028; state 0 with no backup-2 GNE (gneId 0) gives 0.
            if (gneState == nWhichGne) {
                errorCode = 0;
            } else if (0 != gneId) {
                errorCode = 1090646028;
            }

            oneRet = new AsnOneReturn();
            oneRet.id = BigInteger.valueOf(mo.getDevID());
            oneRet.ret.isSuccess = (0 == errorCode);
            oneRet.ret.retCode = BigInteger.valueOf(errorCode);
            rsp.add(oneRet);
        }

    }

    /**
     * Maps slot 0 to the main GNE and slots 1 to 3 to backups 1 to 3. A null ID or an unknown slot
     * yields 0, which manualDcnTurn treats as no GNE configured.
     */
    private int getGneId(TECommuNE mo, int nWhichGne) {
        int gneId = 0;
        switch (nWhichGne) {
        case 0:
            if (null != mo.getDevMainGneId()) {
                gneId = mo.getDevMainGneId();
            }
            break;
        case 1:
            if (null != mo.getDevBackup1GneId()) {
                gneId = mo.getDevBackup1GneId();
            }
            break;
        case 2:
            if (null != mo.getDevBackup2GneId()) {
                gneId = mo.getDevBackup2GneId();
            }
            break;
        case 3:
            if (null != mo.getDevBackup3GneId()) {
                gneId = mo.getDevBackup3GneId();
            }
            break;
        default:
            break;
        }

        return gneId;
    }
}
