/*
 * Lists the IDs of all NEs whose dynamic cSyncState attribute holds a value other than 0. Every NE
 * is read from the NE list service obtained through TEServiceCenter.
 */
package com.huawei.trans.inv_qlayer.handler;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_datamanage.ems_nedatasync.AsnGetNeedSyncNERsp;
import com.huawei.trans.fasn.asn_util.asn_util.AsnNullReq;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;

import java.math.BigInteger;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QryVRPNENeedSyncHandler extends TEAbstractTaskHandler<AsnNullReq, AsnGetNeedSyncNERsp> {

    static final String NE_SYNCED_STATE = "cSyncState";
    static final int NE_STATE_SYNCED = 0;
    static final int NE_STATE_UNSYNCED = 1;

    private static final Logger LOGGER = LoggerFactory.getLogger(QryVRPNENeedSyncHandler.class);

    public QryVRPNENeedSyncHandler(int cmdcode) {
        super(cmdcode);
    }

    @Override
    protected Result<Object> executeTask(AsnNullReq req, AsnGetNeedSyncNERsp rsp, Task task) {

        LOGGER.info("Start to query unsync VRP NEs.");

        INEListService neService = TEServiceCenter.getTENEListIF();
        // Without the service no NE can be read, so the response is flagged as failed with a fixed
        // error code and the task fails.
        if (null == neService) {
            LOGGER.error("Fail to get the all VRP ne");
            rsp.errorCode.isSuccess = false;
            rsp.errorCode.retCode = BigInteger.valueOf(1091043386L);
            return Result.FAILED();
        }
        Map<Integer, TETransNE> allNeMap = neService.getAllNE();
        Result<String> res = null;
        for (TETransNE dev : allNeMap.values()) {
            res = dev.getDynamicAttr(NE_SYNCED_STATE);
            int neid = dev.getDevID();
            // An NE whose attribute lookup fails or yields null is left out without any log entry.
            if (res.isSucess() && res.getResultObj() != null) {
                // Any nonzero value counts as unsynced, not only 1: "1" or "2" adds the NE and "0"
                // skips it, while a non-numeric string makes parseInt throw NumberFormatException.
                if (NE_STATE_SYNCED != Integer.parseInt(res.getResultObj())) {
                    LOGGER.debug("Add a ne into the rsp. NEID = " + neid);
                    rsp.neIDList.add(BigInteger.valueOf(neid));
                }
            }
        }
        // Success is flagged even when no NE needs syncing and neIDList stays empty.
        rsp.errorCode.isSuccess = true;
        return Result.SUCESS();
    }
}
