/*
 * Sets the alarm inverse state of optical ports on one NE and reports the results.
 * performBussinessProcess loads the string resource and the object-type manager, then hands over
 * to the inherited flow. getOperation first sends a CPRI mode query. It then builds one inverse
 * operation per board inverse-list entry that matches each row's port, and uses the CPRI mode to
 * filter object types. handleMessage converts the replies, and parseLenParaToError decodes each
 * error's object parameter into slot, board and port params. getDetailInfo uses the same resource
 * to build log text. The cpriMode field is shared by these steps.
 */
package com.huawei.nglct.nemgr.necommon.fault_v2r7c02;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeData;
import com.huawei.nglct.nelist.lpara.TEAlmReturnParamParse;
import com.huawei.nglct.nelist.lpara.TELParamMgr;
import com.huawei.nglct.nelist.lpara.TEObjectParam;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.alarm.TEAlarmInverse;
import com.huawei.nglct.nelist.model.alarm.TEAlarmMonObjID;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.trans.gnlcfg.frame.pnp.boardmgr.TEPNPBDCfgDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * This class provides the business process service of applying port reverse.
 */
public class TEApplyPortInverseBean extends TECommonWriteLogBean{

    /**
     * Set by performBussinessProcess; getDetailInfo needs it set before it runs.
     */
    private TEResourceUtil res = null;

    /**
     * Per-NE object-type manager, created in performBussinessProcess and used by getOperation and
     * parseLenParaToError.
     */
    TELParamMgr objTypeMgr = null;
    /**
     * getCpriMode only overwrites this with values other than MODE_NONE_CPRI. Because it is an
     * instance field, a mode found earlier stays in place until a later reply names another
     * non-default mode.
     */
    private String cpriMode = "2"; // 缺省是NONE CPRI

    /**
     * The MODE_ values are compared with the reply's cprimode part. CPRI_PORT and OBSAI_PORT are
     * object types that getOperation filters out depending on the mode.
     */
    public static final String MODE_CPRI = "1";
    public static final String MODE_NONE_CPRI = "2";
    public static final String MODE_OBSAI = "3";
    public static final String CPRI_PORT = "251";
    public static final String OBSAI_PORT = "281";

    /**
     * Recomputed for each row from the board type of that row's slot.
     */
    boolean isPNP2Board = false;

    /**
     * Loads state that getOperation, parseLenParaToError and getDetailInfo depend on, then runs
     * the inherited flow.
     */
    @Override
    public Datainterface performBussinessProcess(int pNeid, SubFunc pSubfunc,
        final Datainterface pInputData, Datainterface pMemeryData,
        final String pLoginName, final String pIp) {
        StringBuffer filePath = new StringBuffer(38);
        filePath.append("necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("fault")
        .append(File.separator).append("stringsource_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(pNeid,filePath);
        objTypeMgr = new TELParamMgr(pNeid);
        return super.performBussinessProcess(pNeid, pSubfunc, pInputData, pMemeryData, pLoginName, pIp);
    }
    
    @Override
    public ArrayList<Operation> getOperation(int pNeid, SubFunc pSubfunc,
        Datainterface pInputData, Datainterface pMemeryData) {
        try {

            // The mode query is sent synchronously before any inverse operation is built. If it
            // fails, the error goes into outputData but building continues with the current
            // cpriMode.
            ArrayList<Operation> operationList = getcpriModeOp();
            int result = sendCpriModeOp(operationList);
            if (result == 0) {
                cpriMode = getCpriMode(operationList);
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            // The same list is cleared and reused to collect the inverse operations.
            operationList.clear();
            for (int i = 0; i < pInputData.getBussinessParams().getRowParamsCount(); i++) {
                
                final RowParams tmpRowParams = pInputData.getBussinessParams().getRowParams()[i];
                final String strSlotId = tmpRowParams.getParam("slotID").getValue();
                final String strInverseStatus = tmpRowParams.getParam("inverseStatus").getValue();
                final String strPortId = tmpRowParams.getParam("opticalID").getValue();
                // A new template for each row, with alarmID "0", the row's inverse status and
                // reserve "255"; the loop below sets the object fields.
                final Operation op = TECreateObjectFactory.getOperation(pNeid, "NSCMD_ALM_SET_INVERSE_STATE_EX");
                Part part = null;
                part = op.getInput().getPart("alarmID");
                part.setValue("0");
                part = op.getInput().getPart("inverseStatus");
                part.setValue(strInverseStatus);
                part = op.getInput().getPart("reserve");
                part.setValue("255");
    
                final int intSlotId = Integer.parseInt(strSlotId);
                final int intPortId = Integer.parseInt(strPortId);
                final TEAlarmMonObjID alarmMon =
                    new TEAlarmMonObjID(pNeid, intSlotId, intPortId, 0, 1, 0, 0);
                        
                final TENE currentTENE = TENEListMgr.getInstance().getNE(pNeid);
                final int cpType = currentTENE.getBoard(intSlotId).getBoardType();
                final ArrayList<TEAlarmInverse> list = TEAlarmDataMgr.getInstance().getInverseList(cpType);
                TEAlarmInverse inverse = null;
                isPNP2Board = TEPNPBDCfgDataMgr.getInstance().isNewPNP2Board(cpType);
                // The slot's custom object-type attribute is used when non-empty; otherwise "119".
                String objType = TESpecialAttrMgr.getInstance().getCPAttrValue(pNeid, intSlotId, "TE_FUNC_PORT_INVERSE", "TE_ATTR_SUPPORT_REVERSEALARM_CUSTOM_OBJTYPE");
                if(objType ==null || objType.isEmpty()){
                    objType = "119";
                }
                final int size = list.size();
                // Only board inverse-list entries for this row's port produce operations, and one
                // row can produce several.
                for (int j = 0; j < size; j++) {
                    inverse = list.get(j);
                    String objTypeTmp = inverse.getObjType();
                    // An entry with a non-empty objType replaces objType for this entry and for
                    // later null-type entries of the same row. An entry whose objType is ""
                    // matches neither branch and is skipped.
                    if (inverse.getPortID() == intPortId && objTypeTmp != null && !objTypeTmp.equals("") ) {
                        objType = objTypeTmp;
                        TEObjectParam objparam =
                            objTypeMgr.getObjectParam(objType, alarmMon);
                        part = op.getInput().getPart("objtype");
                        String obitype = objparam.getObjType();
                        // In CPRI mode, OBSAI_PORT types are dropped; in OBSAI mode, CPRI_PORT
                        // types are dropped; in any other mode nothing is dropped. For example,
                        // cpriMode "1" with obitype "281" adds nothing, while cpriMode "2" with
                        // obitype "281" adds an operation.
                        if (cpriMode.equalsIgnoreCase(MODE_CPRI)?
                                !obitype.equalsIgnoreCase(OBSAI_PORT)
                                :(!cpriMode.equalsIgnoreCase(MODE_OBSAI)||!obitype.equalsIgnoreCase(CPRI_PORT))) {
                            part.setValue(obitype);
                            // On a new PNP2 board whose port type is 63210, objtype is forced to
                            // "144".
                            if (isPNP2Board
                                    && (63210 == TEConfigurationDataMgr
                                            .getInstance().getPortType(pNeid, cpType,
                                                    inverse.getPortID()))) {
                                part.setValue("144");
                            }
                            
                            part = op.getInput().getPart("paralen");
                            part.setValue(objparam.getParamLength());
                            part = op.getInput().getPart("objpara");
                            part.setValue(objparam.getObjParam());
                            // The template is cloned, so it can be refilled for the next matching
                            // entry.
                            operationList.add((Operation) op.clone());
                        }
                    }else if (inverse.getPortID() == intPortId && objTypeTmp == null) {
                        TEObjectParam objparam =
                            objTypeMgr.getObjectParam(objType, alarmMon);
                        part = op.getInput().getPart("objtype");
                        String obitype = objparam.getObjType();
                        
                        part.setValue(obitype);
                        if (isPNP2Board
                                && (63210 == TEConfigurationDataMgr
                                        .getInstance().getPortType(pNeid, cpType,
                                                inverse.getPortID()))) {
                            part.setValue("144");
                        }
                        
                        part = op.getInput().getPart("paralen");
                        part.setValue(objparam.getParamLength());
                        part = op.getInput().getPart("objpara");
                        part.setValue(objparam.getObjParam());
                        operationList.add((Operation) op.clone());
                    }

                }
            }
            return operationList;
        } catch (IndexOutOfBoundsException e1){
           TELogFactory.getNormalLogger().error("getOperation fail!", e1);
           return null;
        } catch (NumberFormatException e2){
           TELogFactory.getNormalLogger().error("getOperation fail!", e2);
           return null;
        }
    }
    
    /**
     * An NE with log status 0 gets error 37926 and nothing is converted. Otherwise cpriMode is
     * re-read from these replies, the replies are converted with the filter list, and location
     * params are added to the errors.
     */
    @Override
    public void handleMessage(int pNeid, ArrayList<Operation> operationList,
        SubFunc pSubfunc) {
        final TENE ne = (TENE) TENEListMgr.getInstance().getNE(pNeid);
        if (ne.getLogStatus() == 0) {
            outputData.setErrorMessage(
                TEErrorResourceUtil.getErrorMessage(pNeid,
                    37926/* alarm.37926 */));
            return;
        }
        cpriMode = getCpriMode(operationList);
        outputData = TEDataConverter.convertToDatainterface(pNeid, pSubfunc, operationList,getFilterErrorCodeList());
        parseLenParaToError(pNeid, outputData.getBussinessParams());
    }
    
    /**
     * Scans every output part of every operation for a part named "cprimode", ignoring case. Each
     * non-null value other than MODE_NONE_CPRI overwrites the field, so the last one wins; with
     * none, the field is returned unchanged.
     */
    private String getCpriMode(ArrayList<Operation> operationList) {
        for (int i = 0; i < operationList.size(); i++) {
            Operation operation = operationList.get(i);
            Output[] output = operation.getOutput();
            for (Output tempoutput : output) {
                Part[] parts = tempoutput.getPart();
                for (Part pt: parts) {
                    if (pt.getName().equalsIgnoreCase("cprimode") && pt.getValue() != null
                        && !pt.getValue().equalsIgnoreCase(MODE_NONE_CPRI)) {
                        cpriMode = pt.getValue();
                    }
                }
            }
        }
        return cpriMode;
    }
    
    /**
     * Uses the first row only, and needs res from performBussinessProcess. The text is "port"
     * label + "subrack-slot-boardname" (or "slot-boardname" when there is no subrack name) + "-" +
     * port name + the inverse-state text.
     */
    public String getDetailInfo(final RowParams[] rParams) {
        final StringBuffer strBuf = new StringBuffer();
        final String portString = res.getString("port");
        strBuf.append(portString);

        final int slotID = Integer.parseInt(rParams[0].getParam("slotID").getValue());
        final int portID = Integer.parseInt(rParams[0].getParam("opticalID").getValue());

        final int boardType =
            TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        final String subrack = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
        if (!subrack.equals("")) {
        	strBuf.append(subrack).append("-").append(TEBoardUtil.getSlotIDFromSlot(neid, slotID)).append("-").append(TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType)); 
		}else{			
			strBuf.append(slotID).append("-").append(TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType));
		}
        
        // When the board supports custom port names, the first list entry whose port number equals
        // portID supplies the name. Otherwise the configured name is used.
        if(TESpecialAttrMgr.getInstance().isCPSupport(neid, slotID, "TE_FUNC_PORT_INVERSE", "CP_SUPPORT_GET_CUSTOM_PORTNAME"))
        {
            List<String> portInfos = TESpecialAttrMgr
                    .getInstance().getCPAttrListValue(neid, slotID, "TE_FUNC_PORT_INVERSE",
                            "CP_SUPPORT_GET_CUSTOM_PORTNAME");
            // entries are "port:customName"; fall back to the configured port name
            String portName = TEConfigurationDataMgr.getInstance().getPortName(neid, slotID, portID);
            for(String portInfo : portInfos)
            {
                // Each entry needs a ':' and a numeric port part; an entry without them throws.
                String[] portArr = portInfo.split(":");
                int port = Integer.parseInt(portArr[0]);
                String customName = portArr[1];
                if(portID == port)
                {
                    portName = customName;
                    break;
                }
            }
            strBuf.append("-").append(portName);
        }
        else
        {
            strBuf.append("-").append(TEConfigurationDataMgr.getInstance().getPortName(neid, slotID, portID));
        }
        
        final String alm_inverse_state = res.getString("alm_inverse_state");
        final String inverseString = rParams[0].getParam("inverseStatus").getValue();
        final String inverseValue = res.getString("alm_inverse_state_" + inverseString);

        strBuf.append(", ").append(alm_inverse_state).append(inverseValue);
        return strBuf.toString();
    }

    /**
     * For each error row, a known object type lets its objpara be decoded into a slot and port.
     * The raw objpara is then blanked and replaced by readable params. Unknown types leave the
     * error unchanged. A null business params does nothing.
     */
    public void parseLenParaToError(int pNeid, BussinessParams bussiness) {
        if (null == bussiness) {
            return;
        }
        RowParams rowparams = null;
        TEAlmObjTypeData almObjTypeObj = null;
        TEPfmMonObjID monObj = null;
        final int nLength = bussiness.getRowParamsCount();
        for (int i = 0; i < nLength; i++) {
            rowparams = bussiness.getRowParams(i);
            final RowErrors[] errors = rowparams.getRowErrors();
            Param param = null;
            for (int j = 0; j < errors.length; j++) {
                monObj = null;
                // objtype must be numeric, or Integer.parseInt throws.
                param = errors[j].getParam("objtype");
                almObjTypeObj = (TEAlmObjTypeData) objTypeMgr
                    .getAlmObjTypeData(Integer.parseInt(param
                        .getValue()));
                if (null != almObjTypeObj) {
                    param = errors[j].getParam("objpara");
                    final byte[] objByte = param.getValue().getBytes();
                    monObj =
                        TEAlmReturnParamParse.getInstance()
                            .parseObjParam(objByte, almObjTypeObj);
                    // objpara is emptied once it has been decoded, so the added params become the
                    // only location shown.
                    param.setValue("");
                }
                // monObj is reset for each error, so only a value decoded for this error is used.
                if (null != monObj) {
                    int slotid = monObj.getSlotID();
                    // subrackName is added only on devices that support shelves; slotID,
                    // boardtype, boardname and opticalID are always added.
                    if (TEBoardUtil.isSupportShelfDevice(pNeid)) {
        				String subrackName = TEBoardUtil.getSubrackNameFromSlot(pNeid,slotid);
            			param = new Param("subrackName", subrackName);
            			errors[j].addParam(param);
            		}
                    param = new Param("slotID", slotid + "");
                    errors[j].addParam(param);

                    int boardtype =
                        TEConfigurationDataMgr.getInstance().getBoardType(
                            pNeid, slotid);
                    param =
                        new Param("boardtype", boardtype + "");
                    errors[j].addParam(param);

                    param = new Param("boardname",
                        TEConfigurationDataMgr.getInstance()
                            .getBoardTypeName(
                                pNeid, boardtype));
                    errors[j].addParam(param);

                    int portid = monObj.getPortID();
                    param =
                        new Param("opticalID", portid + "");
                    errors[j].addParam(param);
                }
            }
        }
    }

    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        // A fresh list of two codes, passed to the converter in handleMessage.
        ArrayList<Integer> list = new ArrayList<Integer>();
        list.add(Integer.valueOf(42310));
        list.add(Integer.valueOf(42297));
        return list;
    }

    /**
     * Builds a CPRI mode query with slotid "1", subslotid "255" and port "0". If the factory
     * returns no operation, the list is empty.
     */
    private ArrayList<Operation> getcpriModeOp() {
        ArrayList<Operation> tempoperationList = new ArrayList<Operation>();
        Operation oper_cprimode = TECreateObjectFactory.getOperation(neid,
            "NSCMD_CFG_GET_CPRI_MODE_EX");
        if (null != oper_cprimode) {
            Input input = oper_cprimode.getInput();
            Part[] part = input.getPart();
            for (Part temppart : part) {
                if (temppart.getName().equals("slotid")) {
                    temppart.setValue("1");
                } else if (temppart.getName().equals("subslotid")) {
                    temppart.setValue("255");
                } else if (temppart.getName().equals("port")) {
                    temppart.setValue("0");
                }
            }
            tempoperationList.add(oper_cprimode);
        }
        return tempoperationList;
    }

    private int sendCpriModeOp(ArrayList<Operation> tempoperationList) {
        // Sends the query through the inherited sendMessage with the neid field; getOperation
        // treats a 0 return as success.
        int retCode = sendMessage(neid, tempoperationList);
        return retCode;
    }
    
}
