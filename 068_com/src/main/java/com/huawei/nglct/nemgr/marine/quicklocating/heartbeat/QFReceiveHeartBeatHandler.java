/*
 * Handles a heartbeat quick fault request by matching the request's monitor NE and line group
 * pairs against the stored monitor group records of the request's plan, then starting one fault
 * location for each match. getNeid2GroupIdMap groups the request pairs by NE,
 * getHeartBeatQuickFaultData loads the plan's records, and getOtdrTestLineMap joins the two into
 * "monitorNeId-lineGroupId" keys mapped to "slmNeId-lineId" values. handleRequest parses each
 * value into an AlarmNELists and passes it to HbFuncEntrance.faultLocation. Because each location
 * runs on its own thread, the response is filled before any location finishes.
 */
package com.huawei.nglct.nemgr.marine.quicklocating.heartbeat;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnSentToHBQuickFaultReq;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnSentToHBQuickFaultRsp;
import com.huawei.nglct.nemgr.marine.quicklocating.datamodule.AlarmNELists;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineHBQuickFaultMonGrpPO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class QFReceiveHeartBeatHandler {
    private static final Logger NORMAL_LOGGER = TELogFactory.getNormalLogger();

    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {
        NORMAL_LOGGER.info("QFReceiveHeartBeatHandler begin !");
        AsnSentToHBQuickFaultReq cReq = (AsnSentToHBQuickFaultReq) req;
        Map<Integer, List<Integer>> neid2GroupIdMap = getNeid2GroupIdMap(cReq);
        int planId = cReq.planId.intValue();
        List<TEMarineHBQuickFaultMonGrpPO> heartBeatQuickFaultList = getHeartBeatQuickFaultData(planId);
        Map<String, String> otdrTestLineMap = getOtdrTestLineMap(neid2GroupIdMap, heartBeatQuickFaultList);

        // When nothing matches, rsp is left untouched and 0 is still returned.
        if (otdrTestLineMap.isEmpty()) {
            return 0;
        } else {
            NORMAL_LOGGER.info("QFReceiveHeartBeatHandler otdrTestLineMap: {}", otdrTestLineMap);
            Set<Entry<String, String>> entrySet = otdrTestLineMap.entrySet();
            for (Entry<String, String> entry : entrySet) {
                AlarmNELists alarmNeLists = new AlarmNELists();
                String value = entry.getValue();
                String[] split = value.split("-");
                String slmNeIdStr = split[0];
                String lineIdStr = split[1];

                alarmNeLists.addSlmNe2LineIDMap(Integer.parseInt(slmNeIdStr), Integer.parseInt(lineIdStr));
                alarmNeLists.setvAlarmPFELst(new HashSet<Integer>());
                alarmNeLists.setUserID(cReq.userId.intValue());
                alarmNeLists.setIpAddress(info.getMsgHead().senderProcIP);

                // This call returns at once; the location runs on a new thread and proceeds only
                // if the HbFuncEntrance switch is on.
                HbFuncEntrance.faultLocation(alarmNeLists);
            }

            // Success is reported once every location has been handed off, not when they finish.
            AsnSentToHBQuickFaultRsp cRsp = (AsnSentToHBQuickFaultRsp) rsp;
            AsnSingleReturn asnRtn = cRsp.result;
            asnRtn.retCode = BigInteger.valueOf(0L);
            asnRtn.isSuccess = true;
            return 0;
        }
    }

    // get neId and groupId from the request
    private Map<Integer, List<Integer>> getNeid2GroupIdMap(final AsnSentToHBQuickFaultReq req) {
        Map<Integer, List<Integer>> lineGroupMap = new HashMap<Integer, List<Integer>>();
        AsnNEIDList neIdList = req.neIdList;
        AsnIntList groupIdList = req.groupIdList;

        // neIdList and groupIdList are read as parallel lists up to groupIdList's size, so neIds
        // [5,5,7] with groupIds [1,2,3] give {5:[1,2], 7:[3]}.
        for (int i = 0; i < groupIdList.size(); i++) {
            int neId = neIdList.get(i);
            int lineGroupId = groupIdList.get(i);
            List<Integer> lineGroupIdList;
            if (!lineGroupMap.containsKey(neId)) {
                lineGroupIdList = new ArrayList<Integer>();
                lineGroupIdList.add(Integer.valueOf(lineGroupId));
            } else {
                lineGroupIdList = lineGroupMap.get(neId);
                lineGroupIdList.add(Integer.valueOf(lineGroupId));
            }
            lineGroupMap.put(neId, lineGroupIdList);
        }
        return lineGroupMap;
    }

    // get heartBeat data
    private List<TEMarineHBQuickFaultMonGrpPO> getHeartBeatQuickFaultData(final int planId) {
        // Stays null if findAll throws, and a null result yields an empty list below.
        TEDaoOperationResult dbResult = null;
        try {
            dbResult = TECommonDaoService.findAll(TEMarineHBQuickFaultMonGrpPO.class);
        } catch (Exception e) {
            NORMAL_LOGGER.error("QFReceiveHeartBeatHandler DB oper error!", e);
        }
        List<TEMarineHBQuickFaultMonGrpPO> hbMonGrpList = new ArrayList<TEMarineHBQuickFaultMonGrpPO>();

        if (dbResult == null) {
            NORMAL_LOGGER.error("QFReceiveHeartBeatHandler dbResult is null!");
            return hbMonGrpList;
        }

        List<Object> data = new ArrayList<Object>();
        // A non-zero result code leaves data as an empty list, so no records are returned.
        if (dbResult.getResult() == 0) {
            data = dbResult.getData();
        }
        if (data != null) {
            for (Object obj : data) {
                TEMarineHBQuickFaultMonGrpPO hbMonGrpPO = (TEMarineHBQuickFaultMonGrpPO) obj;
                // All records are loaded and then filtered here by plan, so groups from other
                // plans never match.
                if (hbMonGrpPO.getPlanID() == planId) {
                    hbMonGrpList.add(hbMonGrpPO);
                }
            }
        }

        return hbMonGrpList;
    }

    private Map<String, String> getOtdrTestLineMap(Map<Integer, List<Integer>> neid2GroupIdMap,
            List<TEMarineHBQuickFaultMonGrpPO> heartBeatQuickFaultList) {
        Map<String, String> otdrTestGroupMap = new HashMap<String, String>();

        for (Entry<Integer, List<Integer>> entry : neid2GroupIdMap.entrySet()) {
            Integer neId = entry.getKey();
            List<Integer> lineGroupList = entry.getValue();
            for (TEMarineHBQuickFaultMonGrpPO monGrp : heartBeatQuickFaultList) {
                // The record's NE ids are resolved through the physical NE list, and the resolved
                // ids are the ones compared and reported.
                TENE monitorNE = TENEListMgr.getInstance().getPhyNE(monGrp.getNeID());
                TENE slmNE = TENEListMgr.getInstance().getPhyNE(monGrp.getSlmNeID());
                int monitorNEId = monitorNE.getNEID();

                if (monitorNEId == neId.intValue() && lineGroupList.contains(monGrp.getLineGroupID())) {
                    String key = monitorNEId + "-" + monGrp.getLineGroupID();
                    String value = slmNE.getNEID() + "-" + monGrp.getLineID();
                    otdrTestGroupMap.put(key, value);
                }
            }
        }

        return otdrTestGroupMap;
    }
}
