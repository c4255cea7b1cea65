/*
 * Answers a query for the alarms of one radio link on a network element. It reads the link's IF
 * slot and port from the input and resolves each to an IF/ODU board pairing. It then gathers the
 * NE's alarms, keeps only those located on one of these boards, and returns one output row per
 * kept alarm. performBussinessProcess runs the steps in order: getFilterSlotList, then
 * getFilterAlarm (which ends in doFilterAlarm), then createOutputData. When the system reports
 * integrated status, alarms come from a fresh per-slot query; otherwise they come from a copy of
 * the alarm list cached on the NE object.
 */
package com.huawei.nglct.nemgr.rtn.linkalarm;

import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.nelist.TEAlarm;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmUtil;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUBoard;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUCommonBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.fdn.FDNParser;
import com.huawei.nglct.util.fdn.FDNTypeEnum;
import com.huawei.nglct.util.fdn.FDNUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

public class TEQueryLinkAlarmBean extends TENEExplorerBean {
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        // Kept in inherited fields; createOutputData reads this.neid for its error message, so
        // this assignment has to come before that call.
        this.neid = neid;
        subfunc = subFunc;
        this.inputData = inputData;

        // The alarm time processor is set up with the NE's time-zone instance first, ahead of
        // every alarm step below.
        TEAlarm.iniTimeProccessor(TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid));

        // One or two boards result: input row 0 gives the first IF slot and port, and an optional
        // row 1 gives a second.
        List<TEIFODUBoard> ifOduList = getFilterSlotList(neid, inputData);

        List<TEAlarm> alarmList = getFilterAlarm(neid, user, ifOduList);

        outputData = createOutputData(alarmList);

        return outputData;
    }

    /**
     * 获取当前链路相关告警
     *
     * @param neId      网元ID
     * @param user      用户名
     * @param ifOduList slotID列表
     * @return List<TEAlarm>
     */
    protected List<TEAlarm> getFilterAlarm(int neId, String user, List<TEIFODUBoard> ifOduList) {
        // Stays null when the system is integrated but the NE's log status is not 1; doFilterAlarm
        // then returns an empty list, so the reply has no rows.
        List<TEAlarm> alarmList = null;

        TENE ne = TEConfigurationDataMgr.getInstance().getNE(neId);

        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            if (1 == ne.getLogStatus()) {
                // The set drops repeated slots, e.g. IF 3 with ODU 23 plus IF 4 with ODU 23 gives
                // query slots {3, 4, 23}, in no fixed order.
                Set<Integer> slotSet = new HashSet<Integer>();
                for (TEIFODUBoard ifoduBoard : ifOduList) {
                    slotSet.add(ifoduBoard.getIfSlotID());
                    slotSet.add(ifoduBoard.getOduSlotID());
                }
                List<Integer> slotList = new ArrayList<Integer>();
                slotList.addAll(slotSet);
                // Only alarms on those slots are requested; setAlarmObj then fills slot, port and
                // path from each alarm's FDN, since the board match in doFilterAlarm compares
                // exactly those three fields.
                alarmList = TEAlarmUtil.queryNEAlarm(user, neId, this.hashCode(), slotList);
                setAlarmObj(alarmList);
            }
        } else {
            // Vector.clone makes a shallow copy, so filtering builds its result without changing
            // the NE's own list, though the alarm objects themselves are shared.
            alarmList = (Vector<TEAlarm>) ne.getAlarmList().clone();
        }

        alarmList = this.doFilterAlarm(alarmList, ifOduList);

        return alarmList;
    }

    private void setAlarmObj(List<TEAlarm> alarmList) {
        // A null query result is passed on as is.
        if (null == alarmList) {
            return;
        }

        for (TEAlarm alarm : alarmList) {
            String strFdn = alarm.getStrFdn();
            // Alarms without an FDN keep whatever slot, port and path they already had.
            if (TEStringUtils.isEmpty(strFdn)) {
                continue;
            }

            FDNParser fdnParser = new FDNParser(strFdn);
            int slotid = fdnParser.getIntValue(FDNTypeEnum.SLOT);
            // Slot, port and path are each written only when the parsed value passes its check;
            // otherwise the alarm's earlier value stays.
            if (slotid > 0) {
                alarm.setSlotID(slotid);
            }

            int portid = FDNUtil.getPortID(strFdn);
            // The path is read from the FB part only after a port was set, so an alarm whose FDN
            // gives port 0 or 65535 gets no path from here.
            if (portid > 0 && portid != 65535) {
                alarm.setPort(portid);

                String fdnFbStr = fdnParser.getValue(FDNTypeEnum.FB);
                int pathid = FDNUtil.getFbPath(fdnFbStr);
                if (pathid > 0) {
                    alarm.setPath(pathid);
                }
            }
        }
    }

    private Datainterface createOutputData(List<TEAlarm> alarmList) {
        Datainterface outputData = new Datainterface();
        BussinessParams bParam = new BussinessParams();

        TEAlarm tempAlarm = null;
        if (null != alarmList) {
            // Rows follow the list order, one per alarm; a null list leaves the business params
            // empty.
            int size = alarmList.size();
            for (int i = 0; i < size; i++) {
                tempAlarm = alarmList.get(i);
                bParam.addRowParams(tempAlarm.toRowParam());
            }
        }

        outputData.setBussinessParams(bParam);

        // Code 0 with the stored neid is set on every reply, whether or not any alarm was found.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));

        return outputData;
    }

    private List<TEIFODUBoard> getFilterSlotList(int neid, Datainterface inputData) {
        // Capacity 2 matches the most entries this method adds: one for input row 0 and one for an
        // optional row 1.
        List<TEIFODUBoard> filterifOduList = new ArrayList<TEIFODUBoard>(2);
        boolean isSupportQueryIFRFMap = TESpecialAttrMgr.getInstance()
            .isNESupport(neid, "TE_FUNC_RTN_CFG_HOPMGR",
                "ATTR_NE_SUPPORT_QUERY_IF_RF_MAP");
        List<TEIFODUBoard> ifOduMapList = new ArrayList<TEIFODUBoard>();

        // Without this NE feature the board lookups below search an empty map list.
        if (isSupportQueryIFRFMap) {
            ifOduMapList = TEIFODUCommonBean.getIFODUSlotMap(neid);
        }

        TENE ne = TEConfigurationDataMgr.getInstance().getNE(neid);
        int neType = ne.getNEType();
        int devType = TEGetNEDomainVersion.getInstance().getDevType(neType);

        BussinessParams input = inputData.getBussinessParams();
        // Row 0 must exist and carry integer slotid and portid, or Integer.parseInt throws
        // NumberFormatException.
        int wifslotid = Integer.parseInt(input.getRowParams(0).getParam("slotid").getValue());
        int wifportid = Integer.parseInt(input.getRowParams(0).getParam("portid").getValue());

        // Computed on every call but used only when the map has no board for this IF slot and
        // port.
        int woduslotid = TEEquipmentDescription.getInstance().getIFRelateODUSlot(devType, wifslotid, wifportid);

        TEIFODUBoard ifOduBoard = TEIFODUCommonBean.getIFODUBoard(wifslotid, wifportid, ifOduMapList);
        if (null != ifOduBoard) {
            filterifOduList.add(ifOduBoard);
        } else {
            // Fallback board holding the input IF slot and port and the ODU slot derived from the
            // device type; its ODU port and path are not set here.
            ifOduBoard = new TEIFODUBoard();
            ifOduBoard.setIfSlotID(wifslotid);
            ifOduBoard.setIfPortID(wifportid);
            ifOduBoard.setOduSlotID(woduslotid);
            filterifOduList.add(ifOduBoard);
        }

        if (input.getRowParamsCount() > 1) {
            // A second row whose slotid is absent, "undefined" or empty is ignored, giving a
            // one-board list; its portid is parsed only after this check passes.
            if (null == input.getRowParams(1).getParam("slotid")
                || input.getRowParams(1).getParam("slotid").getValue().equals("undefined")
                || input.getRowParams(1).getParam("slotid").getValue().equals("")) {
                return filterifOduList;
            } else {
                int pifslotid = Integer.parseInt(input.getRowParams(1).getParam("slotid").getValue());
                int pifportid = Integer.parseInt(input.getRowParams(1).getParam("portid").getValue());

                int poduslotid = TEEquipmentDescription.getInstance().getIFRelateODUSlot(devType, pifslotid, pifportid);

                ifOduBoard = TEIFODUCommonBean.getIFODUBoard(pifslotid, pifportid, ifOduMapList);
                if (null != ifOduBoard) {
                    filterifOduList.add(ifOduBoard);
                } else {
                    ifOduBoard = new TEIFODUBoard();
                    ifOduBoard.setIfSlotID(pifslotid);
                    ifOduBoard.setIfPortID(pifportid);
                    ifOduBoard.setOduSlotID(poduslotid);
                    filterifOduList.add(ifOduBoard);
                }
            }
        }

        return filterifOduList;
    }

    private List<TEAlarm> doFilterAlarm(List<TEAlarm> alarm, List<TEIFODUBoard> ifOduMapList) {
        List<TEAlarm> tmpAlarmList = new Vector<TEAlarm>();

        // Null input yields an empty Vector, never null.
        if (null == alarm) {
            return tmpAlarmList;
        }

        int size = alarm.size();
        for (int i = 0; i < size; i++) {
            TEAlarm tempAlarm = alarm.get(i);
            // Alarms that match no board are dropped; the rest keep their order.
            if (!isNeedFilterAlarm(ifOduMapList, tempAlarm)) {
                tmpAlarmList.add(tempAlarm);
            }
        }

        // The kept alarms are copied into a new Vector before the temporary list is cleared, so
        // clearing does not empty the returned list.
        List<TEAlarm> filterAlarmList = new Vector<TEAlarm>(tmpAlarmList);
        tmpAlarmList.clear();
        return filterAlarmList;
    }

    private boolean isNeedFilterAlarm(List<TEIFODUBoard> ifOduMapList, TEAlarm teAlarm) {
        // true means drop; it stays true unless some board contains the alarm, so an empty board
        // list drops every alarm.
        boolean isNeedFilter = true;

        int slotid = teAlarm.getSlotID();
        int portid = teAlarm.getPort();
        int pathid = teAlarm.getPath();

        for (TEIFODUBoard ifoduBoard : ifOduMapList) {
            // The first matching board ends the search.
            if (isIFODUBoardContains(ifoduBoard, slotid, portid, pathid)) {
                return false;
            }
        }

        return isNeedFilter;
    }

    private boolean isIFODUBoardContains(TEIFODUBoard ifoduBoard, int slotid, int portid, int pathid) {
        // Four match rules are tried in order; an alarm on the board's IF slot and port always
        // matches.
        if (ifoduBoard.getIfSlotID() == slotid && ifoduBoard.getIfPortID() == portid) {
            return true;
        }
        // ODU port 0 makes the whole ODU slot match, whatever the alarm's port or path, e.g. a
        // board with ODU slot 23 and port 0 matches an alarm at slot 23, port 5.
        if (ifoduBoard.getOduPortID() == 0 && ifoduBoard.getOduSlotID() == slotid) {
            return true;
        }
        // ODU port set but path 0: slot and port must both match, and any path is accepted.
        if (0 != ifoduBoard.getOduPortID() && 0 == ifoduBoard.getOduPathID() && ifoduBoard.getOduSlotID() == slotid
            && ifoduBoard.getOduPortID() == portid) {
            return true;
        }

        // Both ODU port and path set: slot, port and path must all match.
        if (0 != ifoduBoard.getOduPortID() && 0 != ifoduBoard.getOduPathID() && ifoduBoard.getOduSlotID() == slotid
            && ifoduBoard.getOduPortID() == portid && ifoduBoard.getOduPathID() == pathid) {
            return true;
        }
        // Example: board IF 3 port 1, ODU 23 port 2 path 4; an alarm at slot 23, port 2, path 1
        // fails every rule and ends here.
        return false;
    }

    @Override
    public boolean isNeedOperationlog() {
        // This query asks the base class for no operation-log entry.
        return false;
    }
}
