/*
 * Helpers for the heartbeat end-to-end flow: converting ASN heartbeat groups and branch stations
 * into persistence objects, rendering group results as HTML table rows, and checking whether a
 * stored plan is periodic. They also ask network elements, through business beans, which plan a
 * line belongs to. qurreyHbLineState sends a state request to each NE and, on the first row whose
 * lineState is not "1", calls queryPlanIdByLineId, which sends a second request and parses planId
 * from its reply. getLogRes builds a language-specific resource file path from the system language
 * setting.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.util;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.marine.common.TEMarineUtil;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineBranchStation;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineBranchStationList;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineHbGroup;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineHbGroupList;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineHbResult;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeatdataoperation.TEHbDataBaseOperService;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeatdataoperation.TEHbDataOperationInterface;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeate2e.QueryPlanIdByLineIdBean;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeate2e.StratHblineTestBean;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBranchStationPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEHeartBeatGroupPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEHeartBeatPlanPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

/**
 * HeartBeat Utility
 */
public final class TEMarineHbE2EUtil {
    private static final Logger NORMAL_LOGGER = TELogFactory.getNormalLogger();

    /**
     * Placeholder token that getBodyString swaps for each cell's text in its one-cell template.
     */
    private static final String RESULT_INFO = "resultInfo";

    private TEMarineHbE2EUtil() {
    }

    // Heartbeat data trans
    /**
     * convert Heartbeat ASN to PO
     *
     * @param asnHeartBeatGroup - ASN Heartbeat Group
     * @return TEHeartBeatGroupPO - PO Heartbeat Group
     */
    public static TEHeartBeatGroupPO convertAsn1ToHeartBeatGroupPO(
            AsnMarineHbGroup asnHeartBeatGroup) {
        // Every numeric ASN field is read with intValue(), so a null field throws
        // NullPointerException; address and remarks arrays become Strings through new String(...).
        TEHeartBeatGroupPO heartBeatGroupPO = new TEHeartBeatGroupPO();
        // base data
        heartBeatGroupPO.setPlanId(asnHeartBeatGroup.planId.intValue());
        heartBeatGroupPO.setGroupId(asnHeartBeatGroup.groupId.intValue());
        heartBeatGroupPO
                .setNeId(asnHeartBeatGroup.neId.intValue());
        heartBeatGroupPO
                .setIIUSlot(asnHeartBeatGroup.iiuSlot.intValue());
        heartBeatGroupPO
                .setIMUSlot(asnHeartBeatGroup.imuSlot.intValue());
        heartBeatGroupPO.setAddress(new String(asnHeartBeatGroup.address));
        heartBeatGroupPO
                .setLineStatus(asnHeartBeatGroup.lineStatus.intValue());
        heartBeatGroupPO.setModulationDepth(
                asnHeartBeatGroup.modulationDepth.intValue());
        heartBeatGroupPO.setModulationFrequency(
                asnHeartBeatGroup.modulationFrequency.intValue());
        heartBeatGroupPO.setRemarks(new String(asnHeartBeatGroup.remarks));
        // branch station
        Set<TEBranchStationPO> branchStationSet =
                getBranchStationList(asnHeartBeatGroup.branchStationList);
        heartBeatGroupPO.setBranchStationList(branchStationSet);
        return heartBeatGroupPO;
    }

    /**
     * convert heartbeat ASN branch station list to PO
     *
     * @param asnBranchStationList - branch station asn list
     * @return Set<TEBranchStationPO> - branch station po list
     */
    public static Set<TEBranchStationPO> getBranchStationList(
            AsnMarineBranchStationList asnBranchStationList) {
        // Stations are collected in a HashSet, so two stations with the same data merge only as
        // far as TEBranchStationPO's equals and hashCode decide.
        Set<TEBranchStationPO> branchStationSet = new HashSet<>();
        if (asnBranchStationList == null || asnBranchStationList.isEmpty()) {
            return branchStationSet;
        }
        for (AsnMarineBranchStation asnMarineBranchStation : asnBranchStationList) {
            AsnMarineBranchStation asnBranchStation = asnMarineBranchStation;
            TEBranchStationPO branchStationPO = new TEBranchStationPO();
            branchStationPO.setNeId(asnBranchStation.neId.intValue());
            branchStationPO
                    .setIIUSlot(asnBranchStation.iiuSlot.intValue());
            branchStationPO
                    .setIMUSlot(asnBranchStation.imuSlot.intValue());
            branchStationPO.setAddress(new String(asnBranchStation.address));
            branchStationPO.setRemarks(new String(asnBranchStation.remarks));
            branchStationSet.add(branchStationPO);
        }
        return branchStationSet;
    }

    /**
     * get all station heartbeat test result
     *
     * @param asnMarineHbGroupList - heartbeat grop list asn
     * @param stationNameMap - station name by ne id
     * @return String - heartbeat test result
     */
    public static String getBodyString(AsnMarineHbGroupList asnMarineHbGroupList,
            Map<Integer, String> stationNameMap) {
        // Emits one <tr> per branch station of each group, with five cells: line id (the group
        // id), master station and NE name, branch station and NE name, forward result and backward
        // result.
        StringBuilder bodyBuilder = new StringBuilder();
        for (AsnMarineHbGroup marineHbGroup : asnMarineHbGroupList) {
            int lineId = marineHbGroup.groupId.intValue();
            int masterNeId = marineHbGroup.neId.intValue();
            String masterNeName = TENEListMgr.getInstance().getNE(masterNeId).getNEName();
            // A NE id missing from stationNameMap yields null here, and string concatenation later
            // renders it as the text "null" in the cell.
            String masterStationName = stationNameMap.get(masterNeId);
            for (int j = 0; j < marineHbGroup.branchStationList.size(); j++) {
                AsnMarineBranchStation asnBranch =
                        (AsnMarineBranchStation) marineHbGroup.branchStationList.get(j);
                int branchNeId = asnBranch.neId.intValue();
                String branchNeName = TENEListMgr.getInstance().getNE(branchNeId).getNEName();
                // get branch heartbeat result
                AsnMarineHbResult result = null;
                // The branch's result is found by comparing branch address strings; the first
                // matching entry in heartBeatResultList wins.
                for (Object obj : marineHbGroup.heartBeatResultList) {
                    AsnMarineHbResult tempResult = (AsnMarineHbResult) obj;
                    if (new String(tempResult.branchAddress)
                            .equals(new String(asnBranch.address))) {
                        result = tempResult;
                        break;
                    }
                }
                // One branch without a result aborts the whole table and returns ERR_TIME_OUT
                // ("time out") instead of partial rows. The return value is therefore either
                // complete HTML rows or that plain string.
                if (result == null) {
                    NORMAL_LOGGER.error("result is null! branchNeName is {}", branchNeName);
                    return TEMarineHbConstants.ERR_TIME_OUT;
                }
                int goResult = result.goResult.intValue();
                int backResult = result.backResult.intValue();
                String branchStationName = stationNameMap.get(branchNeId);
                // For group id 7, replacing the token in "<td>resultInfo</td>" gives "<td>7</td>";
                // the same template is reused for all five cells.
                String str = "<td>" + RESULT_INFO + "</td>";
                bodyBuilder.append("<tr>").append(str.replaceAll(RESULT_INFO, String.valueOf(lineId)))
                        .append(str.replaceAll(RESULT_INFO,
                                masterStationName + "-" + masterNeName))
                        .append(str.replaceAll(RESULT_INFO,
                                branchStationName + "-" + branchNeName))
                        .append(str.replaceAll(RESULT_INFO, getHbResultStr(goResult)))
                        .append(str.replaceAll(RESULT_INFO, getHbResultStr(backResult)))
                        .append("</tr>");
            }
        }
        return bodyBuilder.toString();
    }

    /**
     * get success or failure
     *
     * @param result - result
     * @return String - result str
     */
    private static String getHbResultStr(int result) {
        // Only 1 counts as success; any other value, such as 0 or a negative code, maps to the
        // failure text.
        return result == 1 ? TENEListUtils.getString("SUCCESS_STR")
                : TENEListUtils.getString("FAILURE_STR");
    }

    /**
     * get network string
     *
     * @return String - network string
     */
    public static String getHbNetworkStr() {
        String networkStr = TENEListUtils.getString("NETWORK_STR");
        return networkStr;
    }

    /**
     * query cycle plan state
     *
     * @param planId - plan id
     * @return boolean - cycle plan state : true:start false:stop
     */
    public static boolean queryPlanPeriodicState(int planId) {
        List<TEHeartBeatPlanPO> planList = new ArrayList<>();
        // query plan
        TEHbDataOperationInterface dataBaseService = new TEHbDataBaseOperService();
        // queryHbPlanByPlanId fills planList in place. If no plan matches, the loop below never
        // runs and the method reports false.
        dataBaseService.queryHbPlanByPlanId(planId, planList);
        for (TEHeartBeatPlanPO plan : planList) {
            // A nonzero test period marks the plan as periodic; the first such plan found ends the
            // search.
            if (plan.getTestPeriod() != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * query heartbeat test line
     *
     * @param neIdList - ne id
     * @return int - plan id
     */
    public static int qurreyHbLineState(AsnNEIDList neIdList) {
        // NE ids are copied into a plain int array before any request is sent.
        int[] neIdArr = new int[neIdList.size()];
        for (int i = 0; i < neIdList.size(); i++) {
            neIdArr[i] = (int) neIdList.get(i);
        }
        Datainterface reqData;
        for (int neID : neIdArr) {
            int sfid = 2182377;
            StratHblineTestBean bean = new StratHblineTestBean();
            SubFunc subFunc = TEMarineUtil.getSubFunc(neID, sfid);
            // A missing sub-function is only logged; the null subFunc is still passed to
            // performBussinessProcess below.
            if (null == subFunc) {
                NORMAL_LOGGER.info(
                        "Don't found subfunction description in Functions description file\uff01 sfid= {}",
                        Integer.valueOf(sfid));
            }
            // construct data
            reqData = constructQueryStateReq(neID);
            // Each NE gets its own state request, built with lineid 0; the reply's business params
            // carry one row per line.
            Datainterface stateDin = bean.performBussinessProcess(neID, subFunc, reqData, null,
                    null, null);
            BussinessParams bus = stateDin.getBussinessParams();
            if (bus != null) {
                RowParams[] rows = bus.getRowParams();
                // Rows are scanned only when the first row has parameters. Rows in state "1" are
                // skipped, and the first other row's lineId is resolved to a plan id and returned
                // at once, ending the scan over all NEs. For example, if NE 5 reports rows with
                // states "1" then "0", the second row's lineId is used.
                if (rows.length != 0 && rows[0].getParamCount() != 0) {
                    for (RowParams row : rows) {
                        String lineState = row.getParam("lineState").getValue();
                        if ("1".equals(lineState)) {
                            continue;
                        }
                        int lineID = Integer.parseInt(row.getParam("lineId").getValue());
                        return queryPlanIdByLineId(neID, lineID);
                    }
                }
            }
        }
        // Zero means no queried NE reported a line in a state other than "1".
        return 0;
    }

    /**
     * construct request for query heartbeat test line
     *
     * @param neID - ne id
     * @return Datainterface
     */
    private static Datainterface constructQueryStateReq(int neID) {
        // Keys in this request are lower case ("neid", "lineid"), while
        // constructQueryPlanIdByLineIdReq uses "neId" and "lineId"; each builder feeds its own
        // bean.
        Datainterface data = new Datainterface();
        BussinessParams bus = new BussinessParams();
        data.setBussinessParams(bus);
        RowParams rp = new RowParams();
        Param param = new Param("neid", String.valueOf(neID));
        rp.addParam(param);
        param = new Param("lineid", String.valueOf(0));
        rp.addParam(param);
        bus.addRowParams(rp);
        return data;
    }

    /**
     * query plan id by line id
     *
     * @param neId - ne id
     * @param lineId - line id
     * @return int - plan id
     */
    public static int queryPlanIdByLineId(int neId, int lineId) {
        QueryPlanIdByLineIdBean queryPlanIdBean = new QueryPlanIdByLineIdBean();
        int sfid = 2182373;
        SubFunc subFunc = TEMarineUtil.getSubFunc(neId, sfid);
        if (null == subFunc) {
            NORMAL_LOGGER.info(
                    "Don't found subfunction description in Functions description file\uff01 sfid= {}",
                    Integer.valueOf(sfid));
        }

        // construct request
        Datainterface inputData = constructQueryPlanIdByLineIdReq(neId, lineId);
        Datainterface planIdDin = queryPlanIdBean.performBussinessProcess(neId, subFunc, inputData,
                null, null, null);
        BussinessParams bus = planIdDin.getBussinessParams();
        RowParams[] planIdRows = bus.getRowParams();
        // Only the first reply row is read; an empty reply throws ArrayIndexOutOfBoundsException
        // and a non-numeric planId throws NumberFormatException.
        return Integer.parseInt(planIdRows[0].getParam("planId").getValue());
    }

    /**
     * construct message to query plan id by line id
     *
     * @param neID - ne id
     * @param lineID - line id
     * @return Datainterface
     */
    private static Datainterface constructQueryPlanIdByLineIdReq(int neID, int lineID) {
        Datainterface data = new Datainterface();
        BussinessParams bus = new BussinessParams();
        data.setBussinessParams(bus);
        RowParams rp = new RowParams();
        Param param = new Param("neId", String.valueOf(neID));
        rp.addParam(param);
        param = new Param("lineId", String.valueOf(lineID));
        rp.addParam(param);
        bus.addRowParams(rp);
        return data;
    }

    /**
     * get resource
     *
     * @return TEResourceUtil resource
     */
    public static TEResourceUtil getLogRes() {
        // With language "en" this builds "marine", the platform separator, RESOURCE_PROFILE_PATH,
        // then "hbmanage", a separator and "hbmgr_en.ini". No separator is added after
        // RESOURCE_PROFILE_PATH itself.
        StringBuffer filePath = new StringBuffer();
        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("hbmanage").append(File.separator).append("hbmgr_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        return TEGetFilePath.getResource(0, filePath);
    }
}
