/*
 * Builds alarm-suppression commands from the input rows, sends them to one NE in a single batch,
 * and turns the replies into the output. performBussinessProcess loads the alarm table and a
 * template operation, then calls applyNeAlarmSuppress. That method parses each row's alarm object
 * and fills the template through setAllAalarmQXData or setQXData. Those fill methods read the
 * alarmID and suppressState fields, which applyNeAlarmSuppress sets for each row. After a failed
 * reply, the output is either reduced to a not-logged-in error or trimmed. getSinleDetailInfo uses
 * the alarm table loaded earlier to build log text.
 */
package com.huawei.nglct.nemgr.necommon.fault_v2r7c02;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEBatchSendMessageBean;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEAlarmKey;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListConstant;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Apply Ne Alarm Suppress Model.
 *
 * Class TEApplyNeAlarmSuppress.
 */
public class TEApplyNeAlarmSuppress extends TECommonWriteLogBean {

    private static final int TIME_OUT = 30;

    /**
     * Alarm ID of the row being converted; applyNeAlarmSuppress sets it before each fill call, and
     * the fill methods read it.
     */
    private Integer alarmID = null;

    /**
     * Suppress state of the row being converted; it is set and read in the same way as alarmID.
     */
    private String suppressState = null;

    /**
     * Template operation, refilled for every alarm object; the fill methods return oper.clone()
     * rather than the template itself.
     */
    private Operation oper = null;

    /**
     * Error code: NE not logged in.
     */
    private static final String NE_NOT_LOGIN = "37926";
    /**
     * Object type of a frame.
     */
    private static final String OBJ_FRAM = "226";
    /**
     * Alarm data indexed by alarm key.
     */
    protected HashMap<TEAlarmKey, TEAlarmData> alarmList = null;

    /**
     * Converts the rows to operations, sends them, and converts the replies into outputData. It
     * writes the operation log when one is needed, and then post-processes any error result.
     */
    @Override
    public Datainterface performBussinessProcess(int pNeid, SubFunc pSubfunc,
        final Datainterface pInputData, Datainterface pMemeryData,
        final String pLoginName, final String pIp) {
        try {
            this.neid = pNeid;
            subfunc = pSubfunc;
            inputData = pInputData;
            outputData = new Datainterface();
            // Loaded here because getSinleDetailInfo later looks up alarm names in this map.
            alarmList = TENEListConstant.getInstance().getAlmData();
            // Must be created before applyNeAlarmSuppress runs, because both fill methods read
            // oper.
            oper = TECreateObjectFactory.getOperation(pNeid, "NSCMD_ALM_SET_MONSTATE_EX");
            operationList = applyNeAlarmSuppress(pNeid);
            final int timeout = 180;
            final TENEBatchSendMessageBean batcher = new TENEBatchSendMessageBean();
            batcher.setTimeout(timeout);
            // A nonzero batch result becomes the output error, and the replies are not converted.
            final int result =
                batcher.sendMessageBatch(pNeid, operationList,
                    50);
            if (result == 0) {
                handleMessage(pNeid, operationList, pSubfunc, getFilterErrorCodeList());
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            if (isNeedOperationlog()) {
                writeLog(pNeid, pSubfunc, pInputData, pLoginName, pIp, outputData);
            }
        } catch (Exception e) {
            // Any exception returns an output carrying error code 2 at once, so the error trimming
            // below and the operation log are both skipped.
            TELogFactory.getNormalLogger().error("Apply ne alarm property fail!", e);
            outputData.setErrorMessage(TEErrorResourceUtil.
                getErrorMessage(2));
            return outputData;
        }
        // Post-processing runs only when the output error code is not "0". It inspects the last
        // row of the business params and returns unchanged if there are no rows.
        if (!outputData.getErrorMessage().getErrorcode().
            equals("0")){
            BussinessParams bussinessParams = outputData.getBussinessParams();
            if (bussinessParams == null) {
                return outputData;
            }
            if (bussinessParams.getRowParamsCount() == 0) {
                return outputData;
            }
            RowParams rowparams =
                bussinessParams.getRowParams(bussinessParams.getRowParamsCount() - 1);
            // Only the first error of the last row is checked. A NE_NOT_LOGIN code replaces the
            // whole output with a new Datainterface that holds just that error.
            RowErrors rowErrors = rowparams.getRowErrors(0);
            if (rowErrors.getErrorMessage().getErrorcode().equals(NE_NOT_LOGIN)) {
                outputData = new Datainterface();
                outputData.setErrorMessage(TEErrorResourceUtil.
                    getErrorMessage(Integer.parseInt(NE_NOT_LOGIN)));
            } else {
                // Removes every error of the last row except its final one. The loop walks down
                // from count-2, so each removal leaves the indexes still to be visited unchanged.
                // For example, with 3 errors it removes index 1 and then index 0, leaving the
                // former index 2.
                for (int i = rowparams.getRowErrorsCount() - 2; i >= 0 ; i--){
                    rowparams.removeRowErrors(rowparams.getRowErrors(i));
                }
            }
        }
        return outputData;
    }

    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        // A fresh list of three codes on each call; performBussinessProcess passes it to
        // handleMessage.
        final ArrayList<Integer> errorCodeList = new ArrayList<Integer>();
        errorCodeList.add(Integer.valueOf("38146"));
        errorCodeList.add(Integer.valueOf("38748"));
        errorCodeList.add(Integer.valueOf("42297"));
        return errorCodeList;
    }

    /**
     * applyNeAlarmSuppress.
     *
     * @param neID int
     * @return ArrayList<Operation>
     */
    private ArrayList<Operation> applyNeAlarmSuppress(int neID) {

        // Each input row adds operations to the list, all built from the same template.
        ArrayList<Operation> operationList = new ArrayList<Operation>();

        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        int size = rParams.length;
        for (int i = 0; i < size; i++) {
            alarmID = Integer.valueOf(rParams[i].getParam("alarmID").getValue());
            suppressState = rParams[i].getParam("suppressState").getValue();
            String almObjStr = rParams[i].getParam("almObj").getValue();
            
            // An almObj value that splits on '-' into more than one piece yields a single
            // operation from setAllAalarmQXData. Otherwise the one piece is parsed as an object.
            String[] almObjArray = almObjStr.split("-");
            if(almObjArray.length > 1) {
                operationList.add(setAllAalarmQXData(neID));
            }else {
                for(int n = 0; n < almObjArray.length; n++) {
                    // Brackets become spaces and are trimmed, and the rest splits on ':' into
                    // type, length and an optional parameter. For example, "[5:4:0001]" gives type
                    // "5", length 4 and parameter "0001". A missing length or a non-numeric one
                    // throws, and performBussinessProcess catches it.
                    String obj = almObjArray[n].replace('[', ' ');
                    obj = obj.replace(']', ' ');
                    obj = obj.trim();
                    String[] almObj = obj.split(":");
                    TEAlarmObject alarmObj = new TEAlarmObject();
                    alarmObj.setObjType(almObj[0]);
                    alarmObj.setLength(Integer.parseInt(almObj[1]));
                    String objParm = "";
                    // With no third field the parameter stays empty, so setQXData skips the slot
                    // lookup for this object.
                    try {
                        objParm = almObj[2];
                    }catch (ArrayIndexOutOfBoundsException ex) {
                        objParm = "";
                    }
                    alarmObj.setObjPara(objParm);
                    operationList.add(setQXData(neID, alarmObj));
                }
            }
        }
        return operationList;
    }
    /**
     * setAllAalarmQXData.
     *
     * @param neID int
     * @return Operation
     */
    private Operation setAllAalarmQXData(int neID) {
        // Fills the template with fixed object fields, objtype "0", paralen "2" and objpara
        // "0000", instead of values parsed from the row.
        Input input = oper.getInput();
        Part part = input.getPart("alarmID");
        part.setValue(alarmID.toString());
        part = input.getPart("suppressState");
        part.setValue(suppressState);
        part = input.getPart("reserve");
        part.setValue("255");
        part = input.getPart("objtype");
        part.setValue("0");
        part = input.getPart("paralen");
        part.setValue("2");
        part = input.getPart("objpara");
        part.setValue("0000");
        return (Operation) oper.clone();
    }
    /**
     * setQXData.
     *
     * @param alarmObj TEAlarmObject
     * @param neID int
     * @return Operation
     */
    private Operation setQXData(int neID,TEAlarmObject alarmObj) {
        // Sets the common parts first, then the object fields. Frame objects and objects with an
        // empty parameter return with no slot or board parts set.
        Input input = oper.getInput();
        Part part = input.getPart("alarmID");
        part.setValue(alarmID.toString());
        part = input.getPart("suppressState");
        part.setValue(suppressState);
        part = input.getPart("reserve");
        part.setValue("255");
        if (null != alarmObj) {
            part = input.getPart("objtype");
            part.setValue(alarmObj.getObjType());
            part = input.getPart("paralen");
            part.setValue(alarmObj.getLength() + "");
            part = input.getPart("objpara");
            part.setValue(alarmObj.getObjPara());
            if (OBJ_FRAM.equals(alarmObj.getObjType())) {
                return (Operation) oper.clone();
            }
            // A non-empty parameter must be at least four bytes in the platform default encoding,
            // or arraycopy throws. Its first four bytes are converted to a slot ID.
            if (!"".equals(alarmObj.getObjPara())) {
                byte[] objByte = alarmObj.getObjPara().getBytes();
                byte[] temp = new byte[4];
                System.arraycopy(objByte, 0, temp, 0, 4);
                int slotid = TEAlmObjTypeMgr.convertSlotidFromBytes(temp);
                String boardname = "";
                // The board is looked up with the neid field; if no board is found, the board name
                // stays empty.
                TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid,slotid);
                if (null != board) {
                    boardname = board.getBoardName();
                }
                // Parts added to the template's input on one call are still there on later calls.
                // So the first object with a parameter adds slotID and boardname, and later ones
                // update them.
                if ((null != input.getPart("slotID")) && (null != input.getPart("boardname"))) {
                    input.getPart("slotID").setValue(slotid + "");
                    input.getPart("boardname").setValue(boardname);
                } else {
                    part = new Part();
                    part.setName("slotID");
                    part.setValue(slotid+"");
                    input.addPart(part);
                    
                    part = new Part();
                    part.setName("boardname");
                    part.setValue(boardname);
                    input.addPart(part);
                    
                }               
            }
        } else {
            // A null object gets fixed objtype "20" and paralen "0".
            part = input.getPart("objtype");
            part.setValue("20");
            part = input.getPart("paralen");
            part.setValue("0");
        }
        return (Operation) oper.clone();
    }    

    /**
     * Builds log text from the first row only, using the language-specific fault string file. The
     * alarm name is included only if alarmList, loaded by performBussinessProcess, holds key (1,
     * alarmID). The state text comes from key "alm_sup_state_" plus the raw state value.
     */
    public String getSinleDetailInfo(final RowParams[] rParams) {
        final StringBuffer filePath = new StringBuffer(37);
        filePath.append("necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("fault")
		        .append(File.separator).append("stringsource_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
		TEResourceUtil res = TEGetFilePath.getResource(neid,filePath);
		
        final StringBuffer strBuf = new StringBuffer();
        final int alarmID = Integer.parseInt(rParams[0].getParam("alarmID").getValue());
        final TEAlarmKey alarmKey = new TEAlarmKey(1,alarmID);
        final TEAlarmData almData = alarmList.get(alarmKey);
        if (null != almData) {
            final String alm_name = res.getString("alm_name");
            final String alarmName = almData.getAeName();
            strBuf.append(alm_name).append(alarmName);
        }
        
        final String reportState = res.getString("alm_sup_state");
        final String suppressState = rParams[0].getParam("suppressState").getValue();
        final String reportStateString = res.getString("alm_sup_state_" + suppressState);
        strBuf.append(", ").append(reportState).append(reportStateString);
        return strBuf.toString();
    }
    
    public String getDetailInfo(final RowParams[] rParams) {
        return getSinleDetailInfo(rParams);
    }
}
