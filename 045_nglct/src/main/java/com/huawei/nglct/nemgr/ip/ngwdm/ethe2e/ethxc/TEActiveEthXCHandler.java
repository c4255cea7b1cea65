/*
 * Handles a request to activate or deactivate Ethernet cross-connects and fills in the reply's
 * result. It connects to the NEs of the request, checks each item against the returned NE set,
 * changes the EVPL activation state in the board's container and then saves that container. Failed
 * items add error entries to the reply. Successful items are gathered for one notice, and the
 * overall error code is set from whether all, none or only some items succeeded.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_ipservice.QAsnActiveEthXCReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnActiveEthXCRsp;
import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCInfo;
import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCInfoList;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ECheckEmpty;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ECheckXC;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ECreateError;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2EGlobalErrCode;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ELog;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherEVPLContainer;

import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * Handles an activate/deactivate request for Ethernet cross-connects: the activation state of each
 * item's EVPLs is changed in the board's EVPL container and saved, item by item, then one notice
 * covers the items that succeeded.
 */
public class TEActiveEthXCHandler extends TEWNEMgrHandler
{
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    @Override
    public int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm)
    {
        // A null request or reply is only logged, and the method returns 0 without touching the
        // reply.
        if (null == qReq || null == qRsp)
        {
            e2eLogger.error("qReq or qRsp is null!");
            return 0;
        }

        final String FUNC_NAME = "TEActiveEthXCHandler.handleRequestImpl";
        TEEthE2ELog.logFuncBegin(FUNC_NAME);

        QAsnActiveEthXCReq req = (QAsnActiveEthXCReq) qReq;
        QAsnActiveEthXCRsp rsp = (QAsnActiveEthXCRsp) qRsp;

        // An empty item list ends handling before any NE connection, leaving the reply unchanged.
        if (TEEthE2ECheckEmpty.isListEmpty(req.xcInfoList, FUNC_NAME, "req.xcInfoList"))
        {
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return 0;
        }

        // A fresh error list replaces any earlier one, so the reply carries only connection and
        // item errors from this call.
        rsp.result.errList = new QAsnErrInfoList();
        // The returned NE ID set is passed to isXCValid for each item; connection errors go into
        // the same errList as per-item errors.
        Set<Integer> normalNEIDSet = TEEthXCUtil.connectSBIForNE(req.xcInfoList, rsp.result.errList);

        QAsnEthXCInfoList notifyInfoList = new QAsnEthXCInfoList();
        // Each failing item clears isAllSuccess and each succeeding one clears isAllFail. Example:
        // with three items, one invalid and two saved, both flags end false, a partial outcome;
        // with every item invalid, isAllFail stays true.
        boolean isAllSuccess = true;
        boolean isAllFail = true;

        for (int i = 0, len = req.xcInfoList.size(); i < len; i++)
        {
            QAsnEthXCInfo asnXC = (QAsnEthXCInfo) req.xcInfoList.get(i);
            // An invalid item is skipped before any container is loaded; isXCValid is handed
            // rsp.result for its reporting.
            if (!TEEthE2ECheckXC.isXCValid(asnXC, normalNEIDSet, rsp.result, FUNC_NAME))
            {
                isAllSuccess = false;
                continue;
            }

            int neID = asnXC.xcIndex.neID;
            int slotID = asnXC.xcIndex.slotID;
            TEEtherEVPLContainer container = TEEthXCUtil.getContainer(neID, slotID);
            // isActive is narrowed to short for this call; the container is changed in memory
            // first and is saved only when this returns 0.
            int retCode = TEEthXCUtil.activeEVPLFromDB(asnXC, (short) req.isActive, container);
            if (0 == retCode)
            {
                // The save result reuses retCode, so a failed save is reported the same way as a
                // failed activation.
                retCode = TEEthXCUtil.saveContainerToDB(neID, slotID, container);
            }

            if (0 == retCode)
            {
                notifyInfoList.add(asnXC);
                isAllFail = false;
            }
            else
            {
                // createQAsnErrInfo turns the code into error entries for this item, which are
                // appended after any connection errors.
                rsp.result.errList.addAll(TEEthE2ECreateError.createQAsnErrInfo(retCode, asnXC));
                isAllSuccess = false;
            }
        }

        // No notice is sent when no item succeeded.
        if (!notifyInfoList.isEmpty())
        {
            TEEthXCNoticeMgr.sendActiveNtf(notifyInfoList, req.isActive);
        }

        TEEthE2EGlobalErrCode.setGlobalErrCode(rsp.result, isAllSuccess, isAllFail);

        TEEthE2ELog.logFuncEnd(FUNC_NAME);
        // Returns 0 on every path; outcomes reach the caller only through rsp.result.
        return 0;
    }
}
