/*
 * Answers two task-manager commands about RTU state. onGetRTULeftNum maps each requested TTP from
 * NM to NE form with nm2NeData and asks TERTUServiceImpl for the remaining capacity. It turns
 * every successful map into one time-slot entry in the response, converting the returned port
 * number and path back to NM form. onSetRTUTypeStates pushes either a net identifier or a limit
 * map to every NE in the list held by TEOtnQLayerServiceCenter. fillErrInfo builds the error block
 * both commands return.
 */
package com.huawei.nglct.nemgr.otn.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.network.qasn.m_q_otnxc.QAsnDeleteOTNXCRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetTTPAvailableTimeSlotReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetTTPAvailableTimeSlotRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnTTPTimeSlotInfo;
import com.huawei.network.qasn.m_q_xclicense.QAsnSubrackXClimitInfo;
import com.huawei.network.qasn.m_q_xclicense.QAsnXCLicenseInfoChg;
import com.huawei.nglct.mo.CfgDataMgr;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.service.rtu.TERTUServiceImpl;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.trans.basemoadapter.mo.TETransNE;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TERTUTask {
    private static final Logger logger = LoggerFactory.getLogger(TERTUTask.class);

    @TaskDes(taskmgrID = 1, cmdCode = 11545938)
    public void onGetRTULeftNum(QAsnGetTTPAvailableTimeSlotReq req, QAsnGetTTPAvailableTimeSlotRsp rsp, Task task) {
        // A missing request, response or TTP list ends the call early; the error code can only be
        // written when rsp itself exists.
        if (req == null || rsp == null || req.ttpIndexList == null) {
            if (rsp != null) {
                rsp.errInfo = fillErrInfo(1090614027);
            }
            logger.error("input parameter is null.");
            return;
        }
        // Assumes rsp.errInfo is already allocated; errList is reset here and failed lookups are
        // tracked separately, so result ends up 0 only when no lookup failed and the list is empty.
        rsp.errInfo.errList = new QAsnErrInfoList();
        boolean hasFailure = false;
        Iterator objIter = req.ttpIndexList.iterator();
        while (objIter.hasNext()) {
            QAsnTTPIndex ttp = (QAsnTTPIndex)objIter.next();
            QAsnTTPIndex neTtp = nm2NeData(ttp);
            // One TTP can yield several results and so several entries; e.g. two TTPs where the
            // first returns two usable maps and the second an empty list give two entries and a
            // result of 2.
            List<Result<Map<String, Integer>>> retList = TERTUServiceImpl.getRTULeftCapFromNE(neTtp);
            boolean ttpFound = false;
            Iterator iter = retList.iterator();
            while (iter.hasNext()) {
                Result<Map<String, Integer>> ret = (Result)iter.next();
                // A failed or empty result is logged and skipped; only a failed one counts as a
                // failure, since outputs of another rtuType come back successful with no map.
                if (!ret.isSucess() || ret.getResultObj() == null) {
                    hasFailure |= !ret.isSucess();
                    logger.error("get free timeslot failed.neID={},portID={},slotID={},errCode={}",
                            new Object[] {ttp.neID, ttp.portID, ttp.slotID, ret.getErrcode()});
                } else {
                    ttpFound = true;
                    QAsnTTPTimeSlotInfo ttpslotInfo = new QAsnTTPTimeSlotInfo();
                    ttpslotInfo.ttpIndex = new QAsnTTPIndex(ttp);
                    // The map's portID is a port number; TEPortUtil derives its domain from neID
                    // and slotID and combines the two into the NM port ID written back.
                    int portNo = ((Integer)((Map)ret.getResultObj()).get("portID")).intValue();
                    int portDomain = TEPortUtil.getPortDomain(ttp.neID, ttp.slotID, portNo);
                    ttpslotInfo.ttpIndex.portID = TEPortUtil.getPortID(portDomain, portNo);
                    ttpslotInfo.ttpIndex.location1 = ((Integer)((Map)ret.getResultObj()).get("pathID")).intValue();

                    // The NE-side flag is appended to the cloned list, next to the attributes the
                    // caller sent, under the name TIMESLOT_PORTUSABLEFLAG.
                    ttpslotInfo.poExAttrList = ((QAsnNVSList)ttp.poExAttrList.clone());
                    QAsnNameAndValueString nv = new QAsnNameAndValueString();
                    nv.name = "TIMESLOT_PORTUSABLEFLAG".getBytes();
                    nv.value = String.valueOf(((Map)ret.getResultObj()).get("portUsableFlag")).getBytes();
                    ttpslotInfo.poExAttrList.add(nv);


                    // leftNum becomes the single value in availableTimeSlot for this entry.
                    ttpslotInfo.availableTimeSlot.add(((Map)ret.getResultObj()).get("leftNum"));
                    rsp.ttpTimeSlotInfoList.add(ttpslotInfo);
                }
            }
            // A TTP that got no entry (a send failure gives an empty list) also counts as failed.
            hasFailure |= !ttpFound;
        }
        // 0 means every TTP succeeded and 2 means some lookups failed or errors were listed.
        rsp.errInfo.result = (rsp.errInfo.errList.isEmpty() && !hasFailure) ? 0 : 2;
    }

    /**
     * Returns a new TTP index whose TIMESLOT_PAYLOADTYPE attribute carries the NE service type in
     * place of the NM one; CfgDataMgr does the NM-to-NE mapping.
     */
    private QAsnTTPIndex nm2NeData(QAsnTTPIndex nmTtp)
    {
        QAsnTTPIndex neTtp = new QAsnTTPIndex(nmTtp);

        // Integer.parseInt throws NumberFormatException if the found value is null or not a
        // decimal integer, which ends the whole query.
        int nmSevType = Integer.parseInt(TERTUServiceImpl.findNameValueAttr("TIMESLOT_PAYLOADTYPE", nmTtp.poExAttrList));

        int neSevType = CfgDataMgr.getInstance().getNESerTypeByNM(nmSevType);

        // Only the first attribute with that name is rewritten; if there is none, the attributes
        // stay as they were.
        for (int i = 0; i < neTtp.poExAttrList.size(); i++) {
            QAsnNameAndValueString curNv = (QAsnNameAndValueString)neTtp.poExAttrList.get(i);
            if ("TIMESLOT_PAYLOADTYPE".equals(new String(curNv.name))) {
                curNv.value = String.valueOf(neSevType).getBytes();
                break;
            }
        }

        return neTtp;
    }

    /**
     * The empty errList lets callers read or extend the list without a null check.
     */
    private QAsnErrInfoReturn fillErrInfo(int errCode) {
        QAsnErrInfoReturn obj = new QAsnErrInfoReturn();
        obj.result = errCode;
        obj.errList = new QAsnErrInfoList();

        return obj;
    }


    @TaskDes(taskmgrID = 1, cmdCode = 11545929)
    public void onSetRTUTypeStates(QAsnXCLicenseInfoChg request, QAsnDeleteOTNXCRsp response, Task task) {
        // At least one of the net identifier in userLabel and the limit list must be present.
        if ((request.subrackInfo.userLabel == null) && (request.newsubrackXClimitInfoList == null)) {
            response.errorInfo = fillErrInfo(1090614027);
            return;
        }

        List<TETransNE> nelist = TEOtnQLayerServiceCenter.getTENEListIF().getNeList();

        // The userLabel branch wins whenever it is set, and the limit list is then ignored.
        if (null != request.subrackInfo.userLabel) {
            String nmsID = new String(request.subrackInfo.userLabel);
            for (TETransNE ne : nelist) {
                TERTUServiceImpl.setRTUNetId(ne.getDevID(), nmsID);
            }
        } else {
            // Maps each xclimitTypeValue to its xcCount; a repeated type keeps the count of its
            // last occurrence, and the same map goes to every NE.
            Map<Integer, Integer> rtuMap = new HashMap();
            for (Object o : request.newsubrackXClimitInfoList) {
                QAsnSubrackXClimitInfo info = (QAsnSubrackXClimitInfo)o;
                rtuMap.put(Integer.valueOf(info.xclimitTypeValue), Integer.valueOf(info.xcCount));
            }
            for (TETransNE ne : nelist) {
                TERTUServiceImpl.setRTULicenseState(ne.getDevID(), rtuMap);
            }
        }
        // Success is reported once every NE has been called; the calls' outcomes are not read
        // here.
        response.errorInfo = fillErrInfo(0);
    }
}
