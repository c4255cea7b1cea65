/*
 * Answers a clock-info query for a list of NEs. For each NE it finds a clock-source adapter,
 * connects, reads the clock frequency mode and then the clock source for that mode, and adds a
 * QAsnNEClockInfo entry to the response. Connection failures and failed mode reads become error
 * entries in one shared QAsnErrInfoList, which is attached only when it is non-empty.
 * fillWholeResult then picks the overall code. NEs with no adapter are logged and skipped,
 * producing neither an entry nor an error.
 */
package com.huawei.nglct.nemgr.e2e.task.nebasicinfo;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_trans_inventory_ne.ClockPriorityObj;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetNEClockInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetNEClockInfoRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnNEClockInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nemgr.e2e.task.TEQinterfaceUtil;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.clock.NeClockFreqencyModeObj;
import com.huawei.nglct.nemgr.neadapter.functionadapter.clock.NeClockSouceObj;
import com.huawei.nglct.nemgr.neadapter.functionadapter.clock.TENEClockSourceInfoAdapterIF;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import java.util.ArrayList;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TENEBasicInfoHandle extends TEWNEMgrHandler {
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * Compares the number of error entries, not NEs, with the number of requested NEs. For
     * example, with 3 NEs, 1 entry gives the partial code and 3 entries give the other code.
     */
    private void fillWholeResult(QAsnGetNEClockInfoReq req, QAsnGetNEClockInfoRsp rsp) {
        if (null == rsp.result.errList || rsp.result.errList.isEmpty()) {
            rsp.result.result = 0;
        } else {
            if (rsp.result.errList.size() < req.neList.size()) {
                rsp.result.result = 1107329313;
            } else {
                rsp.result.result = 1090600985;
            }
        }
    }

    /**
     * When the mode read succeeded, builds one clock entry for the NE. Otherwise it adds the
     * translated mode-read error to errorList.
     */
    public void fillClockFrequencyModeForRsp(int neid, QAsnGetNEClockInfoReq req,
            NeClockFreqencyModeObj clockFreqencyMode, NeClockSouceObj clockSource, QAsnGetNEClockInfoRsp rsp,
            QAsnErrInfoList errorList) {
        if (clockFreqencyMode.isSucess()) {
            QAsnNEClockInfo clockInfo = new QAsnNEClockInfo();

            clockInfo.neID = neid;
            // Mode 1 is written as "PHYSIC" and mode 2 as "PTP"; any other mode becomes an empty
            // string.
            clockInfo.clockFrequencyMode = getClockFreqencyModeStr(clockFreqencyMode.neClockFreqencyMode).getBytes();

            // A null clock source returns before the entry is added, so that NE gets neither an
            // entry nor an error.
            if (clockSource == null) {
                return;
            }
            clockInfo.currentClock.clockObjFDN = clockSource.getClockSourceFDN().getBytes();
            clockInfo.currentClock.priority = clockSource.getClockPriority();
            ArrayList<NeClockSouceObj> clockPriList = clockSource.getClockPriList();
            if (clockPriList != null && clockPriList.size() > 0) {
                int size = clockPriList.size();
                for (int i = 0; i < size; i++) {
                    NeClockSouceObj obj = clockPriList.get(i);
                    ClockPriorityObj asnObj = new ClockPriorityObj();
                    asnObj.clockObjFDN = obj.getClockSourceFDN().getBytes();
                    asnObj.priority = obj.getClockPriority();
                    // Priority entries go to the physical list only for mode 1; every other mode
                    // fills the PTP list.
                    if (clockFreqencyMode.neClockFreqencyMode == 1) {
                        clockInfo.physicalClockPriorityObjList.add(asnObj);
                    } else {
                        clockInfo.pTPClockPriorityObjList.add(asnObj);
                    }
                }
            }
            // A nonzero source result is attached as an ERRORCODE attribute formatted as
            // "result,reason", for example 5 and "timeout" become "5,timeout". The entry is still
            // added.
            if (clockSource.result != 0) {
                QAsnNameAndValueString errnameValue = new QAsnNameAndValueString();
                errnameValue.name = "ERRORCODE".getBytes();
                String errinfo = clockSource.result + "," + clockSource.retReason;
                errnameValue.value = errinfo.getBytes();
                clockInfo.exAttribList.add(errnameValue);
            }
            rsp.neClockInfoList.add(clockInfo);
        } else {
            errorList.addAll(TEQinterfaceUtil.transferQAsnErr(neid, clockFreqencyMode.result));
        }
    }

    private String getClockFreqencyModeStr(int neClockFreqencyMode) {
        if (neClockFreqencyMode == 1) {
            return "PHYSIC";
        } else if (neClockFreqencyMode == 2) {
            return "PTP";
        }
        return "";
    }

    /**
     * Returns null when the lookup throws or finds no adapter; in both cases the finally block
     * logs an extra error line.
     */
    private TENEClockSourceInfoAdapterIF getNEClockSourceInfoApater(int neID) {
        TENEClockSourceInfoAdapterIF adpater = null;
        try {
            TENEFuntionAdapterMgr adapterMgr = TENEFuntionAdapterMgr.getInstance();
            String adapterName = TENEClockSourceInfoAdapterIF.class.getName();
            adpater = (TENEClockSourceInfoAdapterIF) adapterMgr.findFunctionInterface(neID, adapterName);
            return adpater;
        } catch (Exception e) {
            e2eLogger.error("Not Find exception " + neID, e);
            return adpater;
        } finally {
            if (null == adpater) {
                e2eLogger.error("Not Find exception " + neID);
            }
        }
    }

    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        e2eLogger.info("handleRequestImpl: handle QAsnGetNEClockInfoReq begin.");

        QAsnGetNEClockInfoReq req = (QAsnGetNEClockInfoReq) qReq;
        QAsnGetNEClockInfoRsp rsp = (QAsnGetNEClockInfoRsp) qRsp;
        // A null request or an empty NE list returns 0 without filling in any result.
        if (req == null || req.neList.isEmpty()) {
            return 0;
        }

        QAsnErrInfoList errList = new QAsnErrInfoList();

        int size = req.neList.size();
        for (int i = 0; i < size; i++) {
            // Each list element is converted to an int through its string form.
            int neid = Integer.parseInt(String.valueOf(req.neList.get(i)));
            TENEClockSourceInfoAdapterIF clockSoucrceAdapter = getNEClockSourceInfoApater(neid);
            if (null == clockSoucrceAdapter) {
                e2eLogger.info("The ne(" + neid + ") is not exist");
                continue;
            }
            // The clock data is read only after a successful connect; a nonzero result is
            // translated into error entries for this NE.
            int result = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neid);
            if (result == 0) {
                NeClockFreqencyModeObj clockFreqencyMode = clockSoucrceAdapter.getNeClockFreqencyMode(neid);
                NeClockSouceObj clockSource = clockSoucrceAdapter.getNeClockSouce(neid,
                        clockFreqencyMode.neClockFreqencyMode);
                fillClockFrequencyModeForRsp(neid, req, clockFreqencyMode, clockSource, rsp, errList);
            } else {
                errList.addAll(TEQinterfaceUtil.transferQAsnErr(neid, result));
            }
        }
        if (errList.size() > 0) {
            rsp.result.errList = errList;
        }

        fillWholeResult(req, rsp);
        e2eLogger.info("handleRequestImpl: handle QAsnGetNEClockInfoReq end.");
        return 0;
    }
}
