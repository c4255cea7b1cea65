/*
 * Serves a virtual bridge info query. For each bridge index in the request, it checks the index,
 * loads the bridge records stored for that index's NE and slot, and passes them to
 * handlerQueryResult. By default, handlerQueryResult converts every record into the response list.
 * Indexes that fail the check, or that have no stored records, are skipped, and the loop moves on
 * to the next one. Subclasses change which records are returned by overriding handlerQueryResult.
 * Requests are always logged, while responses are logged only when TEEthXCUtil reports debug
 * logging.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_ipservice.QAsnGetAllVBInfoReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnGetAllVBInfoRsp;
import com.huawei.network.qasn.m_q_ipservice.QAsnVBIndex;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ECheckEmpty;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ECheckVB;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ELog;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ELogVB;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherBridgeMOPO;

import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * 以太虚桥信息查询
 */
public class TEE2EGetAllVBInfoHandler extends TEWNEMgrHandler {

    private final static Logger e2eLogger = TELogFactory.getE2ELogger();

    @Override
    public int handleRequestImpl(final FStruct qReq, final FStruct qRsp, final TaskMgr tm) {
        final String FUNC_NAME = "TEE2EGetAllVBInfoHandler.handleRequestImpl";
        TEEthE2ELog.logFuncBegin(FUNC_NAME);

        QAsnGetAllVBInfoReq req = (QAsnGetAllVBInfoReq) qReq;
        QAsnGetAllVBInfoRsp rsp = (QAsnGetAllVBInfoRsp) qRsp;
        // The error list is created before any check runs, so the result passed to TEEthE2ECheckVB
        // starts with an empty list.
        rsp.result.errList = new QAsnErrInfoList();

        int neID = -1;
        int slotID = -1;
        QAsnVBIndex vbIndex = null;

        // An empty request returns 0 here, before rsp.result.result is ever set.
        if (TEEthE2ECheckEmpty.isListEmpty((List) req.vbIndexList, FUNC_NAME, "req.vbIndexList")) {
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return 0;
        }

        int len = req.vbIndexList.size();
        List<TEEtherBridgeMOPO> vbMOList;
        for (int i = 0; i < len; i++) {
            vbIndex = (QAsnVBIndex) req.vbIndexList.get(i);
            neID = vbIndex.neID;
            slotID = vbIndex.slotID;

            // An index that fails the check is skipped. The check receives rsp.result, so any
            // error recording is left to it.
            if (!TEEthE2ECheckVB.isVBValid(FUNC_NAME, vbIndex, rsp.result)) { 
                continue ;
            }

            vbMOList = TEE2EVBUtil.getVBMOFromDB(neID, slotID);

            if (vbMOList.isEmpty()) {
                logVBNullError(neID, slotID);
                continue;
            }
            
            handlerQueryResult(vbIndex, vbMOList, rsp);

        }

        // The result is set to 0 even if every index was skipped or had no records.
        rsp.result.result = 0;
        TEEthE2ELog.logFuncEnd(FUNC_NAME);
        return 0;
    }

    /**
     * Called once per valid index that has a non-empty record list. This version adds one
     * converted entry per record, using the NE and slot from the request index rather than from
     * the record.
     */
    protected void handlerQueryResult(QAsnVBIndex vbIndex, List<TEEtherBridgeMOPO> vbMOList, QAsnGetAllVBInfoRsp rsp) {
        for (TEEtherBridgeMOPO vbMO : vbMOList) {
            rsp.vbInfoList.add(TEE2EVBUtil.convertPOVBToAsnVB(vbIndex.neID, vbIndex.slotID, vbMO));
        }
    }

    /**
     * The NE and slot are added to the message through TEEthE2ELogVB, so the error line identifies
     * which lookup came back empty.
     */
    private void logVBNullError(int neID, int slotID) {
        String tipStr = "vbMOList is empty!";
        tipStr = TEEthE2ELogVB.appendKeyWord(neID, slotID, tipStr);
        e2eLogger.error(tipStr);
    }

    @Override
    protected boolean isLogReq() {
        return true;
    }

    @Override
    protected boolean isLogRsp() {
        return TEEthXCUtil.isLogOnDebug();
    }

}
