/*
 * Answers performance-monitoring queries for one board slot of a network element. The slot comes
 * from the request's first row. For every sub-function except the event-type query, the slot's
 * port types are fetched first and kept in the inherited aidAndTypeList field. The sub-function
 * code then selects a builder that emits rows of monitored objects, threshold-capable monitored
 * objects, or supported event types. The two monitored-object builders read aidAndTypeList, neid
 * and slotid from fields, so performBussinessProcess must set them before dispatching. A failed
 * port query is returned as a single row error carrying the NE name.
 */
package com.huawei.nglct.nemgr.tl1necommon.performance;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.tl1necommon.performance.model.TETL1PfmConfigDataMgr;
import com.huawei.nglct.nemgr.tl1necommon.performance.model.TETL1PfmMOD2Struct;
import com.huawei.nglct.nemgr.tl1necommon.performance.model.TETL1PfmMonObjID;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1FaultUtil;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.Fault;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public class TEPfmCommonBean extends TETL1NEExplorerBean {

    /**
     * Slot read from the request on each call, or -1 when the "slotid" parameter is missing or not
     * numeric; the private builders read it instead of taking it as an argument.
     */
    private int slotid = -1;
    /**
     * Sub-function code that is served by the same monitored-object builder as code 2101281.
     */
    private static final int GET_MON_OBJ_CODE = 111119;

    @Override
    public Datainterface performBussinessProcess(int neid,
            SubFunc subFunc,
            Datainterface inputData,
            Datainterface memeryData,
            String user,
            String ipAddress) {

        // Both values are stored in fields because getPfmMonObjIDs, getPfmTHMonObjIDs and
        // getCpSupportEventType take no parameters and read them from here.
        this.neid = neid;
        slotid = getSlotID(inputData);

        TETL1NE ne = (TETL1NE) TENEListUtils.getNEObj(neid);
        outputData = new Datainterface();

        // The supported event type query does not need the port types of the slot
        if (subFunc.getCode() != 2101284) {
            // The set holds only this slot, and addRTRVPORTError relies on that by reading its
            // first element.
            slotIDList = new HashSet<Integer>();
            slotIDList.add(slotid);

            aidAndTypeList = TETL1CommonUtil.queryPortType(neid, slotIDList, outputData);
            // queryPortType was handed outputData, so whatever it wrote there is what the caller
            // receives.
            if (aidAndTypeList == null) {
                return outputData;
            }

            // An empty result with errors means the query itself failed; an empty result without
            // errors falls through, and the builders then run with no port types.
            if (aidAndTypeList.size() == 0 && aidAndTypeList.getErrorCount() > 0) {
                addRTRVPORTError(neid, ne, outputData);
                return outputData;
            }
        }

        if (subFunc.getCode() == 2101281 || subFunc.getCode() == GET_MON_OBJ_CODE) {
            return getPfmMonObjIDs();
        } else if (subFunc.getCode() == 2101283) {
            return getPfmTHMonObjIDs();
        } else if (subFunc.getCode() == 2101284) {
            return getCpSupportEventType();
        }
        // Any code not matched above returns null rather than a Datainterface.
        return null;
    }

    /**
     * Builds a single row error from the fault that the port query recorded for the first slot in
     * slotIDList, tags it with monObj set to the NE name, replaces tempOutput's business params,
     * and sets the overall error message from resource code 2. It needs slotIDList and
     * aidAndTypeList to be set first.
     */
    protected void addRTRVPORTError(int neid, TETL1NE ne, Datainterface tempOutput) {
        Object[] slotIDArr = slotIDList.toArray();
        int slotID = (Integer) slotIDArr[0];
        Fault fault = aidAndTypeList.getFaultInfo(slotID);
        String errorCode = fault.getErrCode();
        String errorinfo = fault.getErrDesc();

        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null;
        RowErrors errorRowparams = new RowErrors();

        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(errorinfo);
        errorRowparams.setErrorMessage(errorMessage);

        errorparam = new Param("monObj", ne.getNEName());
        errorRowparams.addParam(errorparam);

        RowParams rowparams = new RowParams();
        rowparams.addRowErrors(errorRowparams);

        tempOutput.setBussinessParams(new BussinessParams());
        tempOutput.getBussinessParams().addRowParams(rowparams);
        tempOutput.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
    }

    /**
     * Fetches the MOD2 entries supported by the slot's board type, adds one extra entry, sorts
     * them, and emits one row of monitored-object params for each entry that passes the TCM and
     * port/path filters.
     */
    private Datainterface getPfmMonObjIDs() {
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());

        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        ArrayList pfmMonObjIDs = TETL1PfmConfigDataMgr.getInstance().getPfmCPSupportMOD2(boardType);

        // The extra entry has an empty MOD2 name, so it passes the TCM check below; the sort
        // decides where it lands among the board's entries.
        TETL1PfmMOD2Struct boardStruct = new TETL1PfmMOD2Struct("", -2, 0);
        pfmMonObjIDs.add(0, boardStruct);
        Collections.sort(pfmMonObjIDs);
        int size = pfmMonObjIDs.size();
        for (int i = 0; i < size; i++) {

            TETL1PfmMOD2Struct mod2Struct = (TETL1PfmMOD2Struct) pfmMonObjIDs.get(i);
            // An entry whose MOD2 name contains "TCM" is kept only if the port supports ODU TCM
            // service; any other entry passes this check.
            if (TETL1FaultUtil.isSupportODUTCMService(aidAndTypeList, neid, slotid, mod2Struct.getPortID()) ||
                    mod2Struct.getMod2Name().indexOf("TCM") == -1) {
                TETL1PfmMonObjID monObjID = TEPfmUtility.convertTL1PfmMonObj(mod2Struct, neid, slotid);
                int portID = monObjID.m_usPortID;
                int pathID = monObjID.m_usPathID;
                // Port 0 skips the usability check; a non-zero port is dropped unless its MOD2
                // name is in the usable-name list for that port/path and isNotSupport52TomODU is
                // false.
                if (0 != portID) {
                    ArrayList allModList = TETL1FaultUtil.getUseableModName(aidAndTypeList, neid, slotid, portID, pathID);
                    if (false == allModList.contains(monObjID.mod2Name) ||
                            TETL1FaultUtil.isNotSupport52TomODU(aidAndTypeList, neid, slotid, portID, pathID, monObjID.mod2Name)) {
                        continue;
                    }
                }
                RowParams rowParam = new RowParams();

                Param[] params = monObjID.toRowParams();
                int paramLen = params.length;
                for (int k = 0; k < paramLen; k++) {
                    rowParam.addParam(params[k]);
                }

                outputData.getBussinessParams().addRowParams(rowParam);
            }
        }

        outputData.setErrorMessage(new ErrorMessage());
        // The success result is resource code 0 for this NE.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));

        return outputData;
    }

    /**
     * Builds the same kind of list as getPfmMonObjIDs, but only from entries marked as supporting
     * performance thresholds.
     */
    private Datainterface getPfmTHMonObjIDs() {
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());

        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        ArrayList pfmMonObjIDs = TETL1PfmConfigDataMgr.getInstance().getPfmCPSupportMOD2(boardType);

        TETL1PfmMOD2Struct boardStruct = new TETL1PfmMOD2Struct("", -2, 0);
        pfmMonObjIDs.add(0, boardStruct);
        Collections.sort(pfmMonObjIDs);
        int size = pfmMonObjIDs.size();
        for (int i = 0; i < size; i++) {

            TETL1PfmMOD2Struct mod2Struct = (TETL1PfmMOD2Struct) pfmMonObjIDs.get(i);
            if (mod2Struct.isSupportPfmThrs())
            {
                if (TETL1FaultUtil.isSupportODUTCMService(aidAndTypeList, neid, slotid, mod2Struct.getPortID())
                        || (mod2Struct.getMod2Name().indexOf(("TCM")) == -1)) {
                    TETL1PfmMonObjID monObjID = TEPfmUtility.convertTL1PfmMonObj(mod2Struct, neid, slotid);
                    // Unlike getPfmMonObjIDs, an entry with both port and path 0 is left out here;
                    // for example, port 0 with path 3 is still kept and skips the usability check.
                    if (0 != monObjID.m_usPortID || 0 != monObjID.m_usPathID) {
                        int portID = monObjID.m_usPortID;
                        int pathID = monObjID.m_usPathID;
                        if (0 != portID) {
                            ArrayList allModList = TETL1FaultUtil.getUseableModName(aidAndTypeList, neid, slotid, portID, pathID);
                            if (false == allModList.contains(monObjID.mod2Name)
                                    || TETL1FaultUtil.isNotSupport52TomODU(aidAndTypeList, neid, slotid, portID, pathID,
                                            monObjID.mod2Name)) {
                                continue;
                            }
                        }
                        RowParams rowParam = new RowParams();
                        Param[] params = monObjID.toRowParams();
                        int paramLen = params.length;
                        for (int k = 0; k < paramLen; k++) {
                            rowParam.addParam(params[k]);
                        }

                        outputData.getBussinessParams().addRowParams(rowParam);
                    }
                }
            }
        }

        outputData.setErrorMessage(new ErrorMessage());
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));

        return outputData;
    }

    /**
     * Returns one row with fbType 0 and the board's supported event IDs joined by "-". For
     * example, [1, 5, 9] gives "1-5-9", and a null list gives "".
     */
    private Datainterface getCpSupportEventType() {
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());

        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        ArrayList cpSupPfmEventList = TETL1PfmConfigDataMgr.getInstance().getCPSupportEventType(boardType);

        RowParams rowParam = new RowParams();
        rowParam.addParam("fbType", String.valueOf(0));
        rowParam.addParam("eventType", TEPfmUtility.getStringFromSequenceOfInt(cpSupPfmEventList));
        outputData.getBussinessParams().addRowParams(rowParam);

        outputData.setErrorMessage(new ErrorMessage());
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));

        return outputData;
    }

    /**
     * Scans only the first row's params for a name equal to "slotid", ignoring case, and parses
     * the first match. It returns -1 if there is no match, and logs and returns -1 if the value is
     * not an integer.
     */
    private int getSlotID(Datainterface inputData) {
        Param[] paramArr = inputData.getBussinessParams().getRowParams(0).getParam();
        int tmp = -1;
        int size = paramArr.length;

        for (int i = 0; i < size; i++) {
            if (paramArr[i].getName().equalsIgnoreCase("slotid")) {
                try {
                    tmp = Integer.parseInt(paramArr[i].getValue());
                    return tmp;
                } catch (NumberFormatException e) {
                    TELogFactory.getNormalLogger().error("Get slotid fail:\n", e);
                    return -1;
                }
            }
        }

        return tmp;
    }

    @Override
    public boolean isNeedOperationlog() {
        return false;
    }
}
