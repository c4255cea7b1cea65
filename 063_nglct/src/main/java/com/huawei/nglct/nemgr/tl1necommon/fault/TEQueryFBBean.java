/*
 * Builds the list of alarm monitoring objects for a TL1 network element, either for the whole NE
 * or for one board. performBussinessProcess first reads the board type and slot from the request
 * into the cpType and slotID fields. With no slot it lists the NE plus every board. With a slot it
 * queries the slot's port types into the inherited aidAndTypeList, then filters the board's
 * supported alarm AIDs against those ports. If the port query fails because the login is inactive,
 * addRTRVPORTError fills the shared outputData with that fault instead.
 */
package com.huawei.nglct.nemgr.tl1necommon.fault;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.tl1alarm.TETL1AlarmMonObjID;
import com.huawei.nglct.ngwdm_pub.TETL1AIDTranslateRuleMgr;
import com.huawei.nglct.tl1.TEAIDAndTypeList;
import com.huawei.nglct.tl1.TEBoardSupportAlarmAID;
import com.huawei.nglct.tl1.TEBoardSupportAlarmMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1FaultUtil;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.Fault;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Vector;

/** 
 * Description: 查询告警列表对象。 
 */
public class TEQueryFBBean extends TETL1NEExplorerBean {
    /**
     * Board type read from the request's boardType parameter; stays -1 if the parameter is absent
     * or not a number.
     */
    private int cpType = -1;
    /**
     * Slot read from the request; -1 selects the NE-wide list instead of a single board.
     */
    private int slotID = -1;

    /**
     * NE resolved from neid at the start of each call; used for its board list, name and type.
     */
    private TETL1NE ne = null;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        ne = (TETL1NE)TENEListUtils.getNEObj(neid);
        this.neid = neid;

        // Must run before the branch below, because both cpType and slotID come from the request's
        // first row.
        getCpType(inputData);
        Datainterface datainterface = null;
        outputData = new Datainterface();
        if (slotID == -1) {
            datainterface = getNEAlmMonObjIDs(slotID, neid);
        } else {
            slotIDList = new HashSet();
            slotIDList.add(slotID);
            // Fills the inherited aidAndTypeList for this one slot; getAlmMonObjIDs and
            // addRTRVPORTError both read it later.
            aidAndTypeList = TETL1CommonUtil.queryPortType(neid, slotIDList, outputData);
            if (aidAndTypeList == null) {
                return outputData;
            }
            // Only an empty result that carries errors is checked, and only the text "LOGIN NOT
            // ACTIVE" ends the call early. Other failures fall through to the normal listing.
            if (aidAndTypeList.size() == 0 && aidAndTypeList.getErrorCount() > 0) {
                Fault fault = aidAndTypeList.getFaultInfo(slotID);
                if (fault.getErrDesc().indexOf("LOGIN NOT ACTIVE") != -1) {
                    addRTRVPORTError(neid, ne);
                    return outputData;
                }
            }
            datainterface = getAlmMonObjIDs(cpType, slotID, neid);
        }
        return datainterface;
    }

    /**
     * Emits one row for an entry with slot -2 and one row per board slot, all with zero port and
     * path, sorted by the objects' own ordering. Returns result code 0.
     */
    private Datainterface getNEAlmMonObjIDs(int slotID, int neid) {
        Datainterface outputData = new Datainterface();
        TETL1AlarmMonObjID monObjID;
        RowParams rowParam = null;
        outputData.setBussinessParams(new BussinessParams());
        Vector boardlist = ne.getBoardList();
        int size = 0;
        ArrayList tempList = new ArrayList();
        monObjID = new TETL1AlarmMonObjID(neid, -2, 0, 0, 0, 0, 0, "");
        monObjID.bBoardAlarmPro = false;
        tempList.add(monObjID);
        size = boardlist.size();
        for (int i = 0; i < size; i++) {
            TEBoard brd = (TEBoard)boardlist.get(i);
            slotID = brd.getSlotID();
            TETL1AlarmMonObjID brdmonObjID = new TETL1AlarmMonObjID(neid, slotID, 0, 0, 0, 0, 0, "");
            brdmonObjID.bBoardAlarmPro = false;
            tempList.add(brdmonObjID);
        }
        // The -2 entry is added first but has no fixed place; the sort decides its position.
        Collections.sort(tempList);
        size = tempList.size();
        for (int i = 0; i < size; i++) {
            monObjID = (TETL1AlarmMonObjID)tempList.get(i);
            rowParam = new RowParams();
            Param[] params = monObjID.toRowParams();
            for (int j = 0; j < params.length; j++) {
                rowParam.addParam(params[j]);
            }
            outputData.getBussinessParams().addRowParams(rowParam);
        }
        outputData.setErrorMessage(new ErrorMessage());
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        return outputData;
    }

    /**
     * Starts with an empty row, then adds one row per supported alarm AID that passes the filters
     * below. The list gets a placeholder AID with port -2 before sorting.
     */
    private Datainterface getAlmMonObjIDs(int cpType, int slotID, int neID) {
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        RowParams rowParam = new RowParams();
        outputData.getBussinessParams().addRowParams(rowParam);
        TEBoardSupportAlarmAID monObjIDf = new TEBoardSupportAlarmAID("", -2, 0);

        String currentMod2 = null;
        // Only for board type 3763 is the current mode of port 1 looked up; the mode-based skips
        // further down depend on this value.
        if (cpType == 3763) {
            TEAIDAndTypeList aidAndTypeList = TETL1CommonUtil.queryPortType(neid, slotIDList);
            currentMod2 = aidAndTypeList.getMod2(neid, slotID, 1);
        }

        ArrayList pfmMonObjIDs = null;
        pfmMonObjIDs = TEBoardSupportAlarmMgr.getInstance().getBoardSupportAlarmFBList(cpType);
        // The placeholder is inserted before sorting, so it takes its sorted position like any
        // other entry.
        pfmMonObjIDs.add(0, monObjIDf);
        Collections.sort(pfmMonObjIDs);
        int size = pfmMonObjIDs.size();
        for (int i = 0; i < size; i++) {
            TEBoardSupportAlarmAID fbobj = (TEBoardSupportAlarmAID)pfmMonObjIDs.get(i);

            // Sets the path of the ODU2 entry at port 201 to 0 on the list element itself. Because
            // its port is not 0, the next check still keeps it.
            if (cpType == 2296 && fbobj.getMod2Name().equals("ODU2") && fbobj.getPortID() == 201) {
                fbobj.setPathID(0);
            }

            // Drops ENV entries. Also drops port-0, path-0 entries unless their mode is EQPT or
            // COM.
            if (fbobj.getMod2Name().equals("ENV") || (fbobj.getPortID() == 0 && fbobj.getPathID() == 0 && !fbobj.getMod2Name().equals("EQPT") && !fbobj.getMod2Name().equals("COM"))) {
                continue;
            }

            // Entries whose mode contains TCM are kept only when the port supports ODU TCM.
            if (!TETL1FaultUtil.isSupportODUTCMService(this.aidAndTypeList, neID, slotID, fbobj.getPortID()) && fbobj.getMod2Name().indexOf("TCM") != -1) {
                continue;
            }
            TETL1AlarmMonObjID monObjID = new TETL1AlarmMonObjID(neID, slotID, fbobj.getPortID(), 0, fbobj.getPathID(), 0, 0, fbobj.getMod2Name());
            monObjID.setSupportT_Alm(fbobj.isSupportT_Alm());
            int portID = monObjID.m_usPortID;
            int pathID = monObjID.m_usPathID;
            // For ports below 51 with path 0, except on NE type 66, the path used for the checks
            // comes from the translation rules. Example: port 3, path 0, NE type 10 gives a lookup
            // with FAC and default 65535. The row itself keeps the AID's own path.
            if (portID < 51 && fbobj.getPathID() == 0 && ne.getNEType() != 66) {
                pathID = TETL1AIDTranslateRuleMgr.getInstance().getSimplePath(cpType, fbobj.getMod2Name(), "FAC", "65535");
            }
            // A lookup result of 65535 is passed to the checks below as -1.
            if (pathID == 65535) {
                pathID = -1;
            }
            if (portID != 0) {
                ArrayList allModList = TETL1FaultUtil.getUseableModName(this.aidAndTypeList, neid, slotID, portID, pathID);
                // On board 3763 port 1, a current mode of OCH hides OC and OCS. A current mode of
                // OC hides OCH. UNEQ hides every port-1 entry.
                if (cpType == 3763 && portID == 1) {
                    if (currentMod2 != null && currentMod2.equalsIgnoreCase("OCH")) {
                        if (monObjID.mod2Name.equalsIgnoreCase("OC") || monObjID.mod2Name.equalsIgnoreCase("OCS")) {
                            continue;
                        }
                    } else if (currentMod2 != null && currentMod2.equalsIgnoreCase("OC")) {
                        if (monObjID.mod2Name.equalsIgnoreCase("OCH")) {
                            continue;
                        }
                    } else if (currentMod2 != null && currentMod2.equalsIgnoreCase("UNEQ")) {
                        continue;
                    }
                }
                // OCS is kept even if the port does not list it as usable; every other mode must
                // appear in allModList.
                if (!monObjID.mod2Name.equalsIgnoreCase("OCS") && !allModList.contains(monObjID.mod2Name)) {
                    continue;
                }
                if (TETL1FaultUtil.isNotSupport52TomODU(this.aidAndTypeList, neID, slotID, fbobj.getPortID(), pathID, monObjID.mod2Name)) {
                    continue;
                }
                // Renamed only in the output row, after all filters have used the original name.
                if (monObjID.mod2Name.equals("EQPT")) {
                    monObjID.mod2Name = "SFP";
                }
            }
            rowParam = new RowParams();
            Param[] params = monObjID.toRowParams();
            for (int j = 0; j < params.length; j++) {
                rowParam.addParam(params[j]);
            }
            outputData.getBussinessParams().addRowParams(rowParam);
        }
        outputData.setErrorMessage(new ErrorMessage());
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        return outputData;
    }

    /**
     * Scans every parameter of row 0 without regard to case. A value that fails to parse is logged
     * and leaves the field unchanged.
     */
    private void getCpType(Datainterface inputData) {
        Param[] paramArr = inputData.getBussinessParams().getRowParams(0).getParam();
        int size = paramArr.length;
        for (int i = 0; i < size; i++) {
            if (paramArr[i].getName().equalsIgnoreCase("boardType")) {
                try {
                    cpType = Integer.parseInt(paramArr[i].getValue());
                } catch (NumberFormatException e) {
                    TELogFactory.getNormalLogger().error("Get slotid fail:\n", e);
                }
            }
            if (paramArr[i].getName().equalsIgnoreCase("slotID")) {
                try {
                    slotID = Integer.parseInt(paramArr[i].getValue());
                } catch (NumberFormatException e) {
                    TELogFactory.getNormalLogger().error("Get slotid fail:\n", e);
                }
            }
        }
    }

    @Override
    public boolean isNeedOperationlog() {
        // The query writes no operation-log entry.
        return false;
    }

    /**
     * 将端口查询失败的错误信息写入输出数据。
     * 
     * @param neid
     *            int Parameter
     * @param ne
     *            TETL1NE Parameter
     */
    protected void addRTRVPORTError(int neid, TETL1NE ne) {
        // Reads the first slot in slotIDList; the caller fills it with exactly one slot.
        Object[] slotIDArr = slotIDList.toArray();
        int slotID = ((Integer)slotIDArr[0]).intValue();
        Fault fault = aidAndTypeList.getFaultInfo(slotID);
        RowParams rowparams;
        Param errorparam;
        RowErrors errorRowparams;
        String errorCode = fault.getErrCode();
        String errorinfo = fault.getErrDesc();

        ErrorMessage errorMessage = new ErrorMessage();
        errorparam = null;
        errorRowparams = new RowErrors();
        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(errorinfo);

        errorRowparams.setErrorMessage(errorMessage);
        // The error row names the NE in its neObj parameter, next to the fault's code and
        // description.
        errorparam = new Param("neObj", ne.getNEName());
        errorRowparams.addParam(errorparam);
        rowparams = new RowParams();
        rowparams.addRowErrors(errorRowparams);

        // Replaces any business parameters already in outputData and sets result code 2, where the
        // successful lists use code 0.
        outputData.setBussinessParams(new BussinessParams());
        outputData.getBussinessParams().addRowParams(rowparams);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
    }
}
