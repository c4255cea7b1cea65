/*
 * Sends alarm-suppression settings to an NE: each input row names an alarm ID and a suppress
 * state, and the alarm is looked up by board equipment type in the NE-list alarm map. The alarm's
 * AE name selects a list of slots from TEAlarmSuppressModel. One NSCMD_ALM_SET_SURV operation is
 * cloned from a shared template per slot and sent through TENECommMgr in batches of 50. Only
 * operations from successful batches go to the inherited handleMessage. getSinleDetailInfo
 * rebuilds the same slot set to produce the operation-log detail text.
 */
package com.huawei.nglct.nemgr.necommon.fault;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEAlarmKey;
import com.huawei.nglct.nelist.TENEListConstant;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.slf4j.Logger;

public class TEApplyNeAlarmSuppress extends TECommonWriteLogBean {
    /**
     * response timeout period.
     */
    private static final int TIME_OUT = 90;

    /**
     * 槽位号.
     */
    private Integer slotID = null;

    /**
     * 告警ID.
     */
    private Integer alarmID = null;

    /**
     * the state of alarm surpression.
     */
    private String suppressState = null;

    /**
     * 告警对象所属类型，板卡为1.
     */
    private static final int eqType = 1;

    /**
     * NE相应下发.
     */
    private Operation oper = null;

    private static Logger log = TELogFactory.getNormalLogger();

    /**
     * Reference taken once at construction from the TENEListConstant singleton; lookups use the
     * key (eqType, alarmID), so only alarms registered under equipment type 1 are found.
     */
    private HashMap<TEAlarmKey, TEAlarmData> alarmList = TENEListConstant
            .getInstance().getAlmData();

    private TEAlarmKey tEAlarmKey = null;

    private TEAlarmData alarmData = null;

    private TEResourceUtil res = null;

    private static final String NE_NOT_LOGIN = "37926";

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        // Any exception from building, sending or logging is caught here and replaced by the error
        // message for code 2, and the operation log is then skipped.
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            // The template must exist before applyNeAlarmSuppress runs, because setQXData fills
            // and clones it for every slot.
            oper = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_ALM_SET_SURV");
            // Only operations whose batch returned retCode 0 reach handleMessage; operations from
            // failed batches are left out.
            operationList = applyNeAlarmSuppress(neid, subFunc);
            handleMessage(neid, operationList, subFunc);
            if (isNeedOperationlog()) {
                writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception e) {
            log.error("Apply ne alarm property fail!", e);
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(2));
            return outputData;
        }
        // An error code of "1" left in the output is rewritten to "0" before returning; other
        // codes pass through unchanged.
        if (outputData.getErrorMessage().getErrorcode()
                .equals("1")) {
            outputData.getErrorMessage().setErrorcode("0");
        }
        return outputData;
    }

    /**
     * Each input row needs alarmID (integer text) and suppressState; a row whose alarm is not in
     * alarmList, or whose AE name has no slot list, adds nothing. One operation is built per
     * listed slot, so 2 rows with 3 slots each yield 6 operations.
     */
    private ArrayList<Operation> applyNeAlarmSuppress(int neID,
            SubFunc subFunc) {
        outputData = new Datainterface();
        HashMap<?, ?> alarmSlotMap = TEAlarmSuppressModel.getInstance()
                .getAlarmSlotMap();
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        ArrayList<Operation> operationListResult = new ArrayList<Operation>();
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        int result = 0;
        int size = rParams.length;
        for (int i = 0; i < size; i++) {
            // Integer.valueOf throws NumberFormatException on non-numeric text, which the catch in
            // performBussinessProcess turns into error code 2.
            alarmID = Integer.valueOf(rParams[i].getParam("alarmID").getValue());
            suppressState = rParams[i].getParam("suppressState").getValue();
            tEAlarmKey = new TEAlarmKey(eqType, alarmID);
            alarmData = alarmList.get(tEAlarmKey);
            if (null != alarmData) {
                // Slot lists are keyed by the alarm's AE name, so alarms sharing an AE name target
                // the same slots.
                ArrayList<Integer> slotIDList = (ArrayList<Integer>) alarmSlotMap
                        .get(alarmData.getAeName());
                if (null != slotIDList) {
                    int length = slotIDList.size();
                    for (int k = 0; k < length; k++) {
                        slotID = slotIDList.get(k);
                        operationList.add(setQXData(neID, slotID));
                        // send in batches of 50 operations
                        if (operationList.size() == 50) {
                            result = TENECommMgr.getInstance()
                                    .sendCommand(neid, operationList, TIME_OUT).retCode;

                            // A batch counts only when retCode is 0; for 120 operations, two
                            // batches of 50 go out here and the last 20 after the loop.
                            if (result == 0) {
                                operationListResult
                                        .addAll(operationList);
                            }
                            // A fresh list is started whether or not the batch succeeded, so a
                            // failed batch is not resent.
                            operationList = new ArrayList<Operation>();
                        }
                    }
                }
            }
        }
        // Sends the remainder below 50; with no matching slots nothing is sent and an empty list
        // is returned.
        if (!operationList.isEmpty()) {
            result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT).retCode;

            if (result == 0) {
                operationListResult.addAll(operationList);
            }
        }
        return operationListResult;
    }

    /**
     * Fills the shared template with the current alarmID and suppressState fields plus the given
     * slot, fixing opticalID and pathID to "0", then returns oper.clone(). The caller's loop must
     * set alarmID and suppressState beforehand, and the template is overwritten on the next call.
     */
    private Operation setQXData(int neID, Integer slotID) {
        Input input = oper.getInput();
        Part part = input.getPart("slotID");
        part.setValue(slotID.toString());
        part = input.getPart("alarmID");
        part.setValue(alarmID.toString());
        part = input.getPart("suppressState");
        part.setValue(suppressState);
        part = input.getPart("opticalID");
        part.setValue("0");
        part = input.getPart("pathID");
        part.setValue("0");
        return (Operation) oper.clone();
    }

    protected boolean isSingletonLog() {
        return true;
    }

    /**
     * Builds the log detail text: the localized "board" label followed by each distinct slot
     * touched by the input rows, as slot-boardTypeName pairs joined by commas. Like
     * applyNeAlarmSuppress, it overwrites the alarmID, suppressState and slotID fields.
     */
    public String getSinleDetailInfo(RowParams[] rParams) {
        TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr
                .getInstance();
        StringBuffer filePath = new StringBuffer(32);
        filePath.append("necommon")
            .append(File.separator)
            .append(TEPathManager.RESOURCE_PROFILE_PATH)
            .append("fault")
            .append(File.separator)
            .append("stringsource_")
            .append(TESysManagerBean.getInstance().getlanguage())
            .append(".ini");
        // Strings come from necommon/<profile path>fault/stringsource_<language>.ini resolved for
        // this NE, and the result is kept in the res field.
        res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer strBuf = new StringBuffer();
        String boardString = res.getString("board");
        int boardType = -1;

        strBuf.append(boardString);
        ArrayList<Integer> list = new ArrayList<Integer>();
        HashMap<?, ?> alarmSlotMap = TEAlarmSuppressModel.getInstance()
                .getAlarmSlotMap();
        int size = rParams.length;
        for (int i = 0; i < size; i++) {
            alarmID = Integer.valueOf(rParams[i].getParam("alarmID").getValue());
            suppressState = rParams[i].getParam("suppressState").getValue();
            tEAlarmKey = new TEAlarmKey(eqType, alarmID);
            alarmData = alarmList.get(tEAlarmKey);
            if (null != alarmData) {
                ArrayList<Integer> slotIDList = (ArrayList<Integer>) alarmSlotMap
                        .get(alarmData.getAeName());
                if (null != slotIDList) {
                    int length = slotIDList.size();
                    for (int k = 0; k < length; k++) {
                        slotID = slotIDList.get(k);
                        // Slots shared by several alarms are listed once; alarm A on slots 3 and 1
                        // plus alarm B on slot 3 give the list 3,1 before sorting.
                        if (!list.contains(slotID)) {
                            list.add(slotID);
                        }
                    }
                }
            }
        }

        // Ascending order makes the text independent of input order; with no slots the result is
        // just the board label.
        Collections.sort(list);
        int size1 = list.size();
        for (int i = 0; i < size1; i++) {
            slotID = list.get(i);
            // The board type is looked up per slot, then turned into its display name, so slots 1
            // and 3 produce "1-name,3-name," before the last comma is removed.
            boardType = TEConfigurationDataMgr.getInstance()
                    .getBoardType(neid, slotID);
            strBuf.append(slotID)
                  .append('-')
                  .append(tEConfigurationDataMgr
                          .getBoardTypeName(neid, boardType)).append(',');
        }
        // drop the trailing separator
        if (size1 > 0) {
            strBuf.deleteCharAt(strBuf.length() - 1);
        }
        return strBuf.toString();
    }
}
