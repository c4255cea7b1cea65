/*
 * Resets performance registers on one network element. performBussinessProcess reads
 * monitored-object identifiers and register type codes from the first input row, then adjusts the
 * path ID. getOperationList turns each recognised code into a protocol operation, filled with
 * those identifiers by one of the fillInputParts overloads. handleMessage sends the operations in
 * one batch and folds the per-row outcomes into a success, partial or failure message. The
 * inherited neid field is assigned in performBussinessProcess and read by getOperationList and
 * getSinleDetailInfo, so those rely on it having been set first.
 */
package com.huawei.nglct.nemgr.necommon.performance.pfmconfig;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

/**
 * Business bean for the register reset; logging goes through the TECommonWriteLogBean base class,
 * which calls writeLog and the isSingletonLog hook.
 */
public class TEPfmRegResetBean extends TECommonWriteLogBean {
    /**
     * Timeout passed to sendCommand for the whole batch of operations; its unit is whatever
     * TENECommMgr expects.
     */
    private static final int TIME_OUT = 10;
    
    /**
     * Command codes handed to TEPfmUtility.getOperation; the current and history clears also
     * receive a period part, while the UAT and CSES clears do not.
     */
    private static final int NSCMD_PER_CLEAR_CURDATA=0x6611;
    private static final int NSCMD_PER_CLEAR_HISDATA=0x6613;
    private static final int NSCMD_PER_CLEAR_CSES=0x6615;
    private static final int NSCMD_PER_CLEAR_UAT=0x6617;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        Datainterface output = null;
        this.neid = neid;
        TEPfmMonObjID pfmmonobj = new TEPfmMonObjID();
        String regtypes = "";
        // Only the first row is read, so an empty row array throws ArrayIndexOutOfBoundsException
        // before anything is sent.
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        int len = rParams[0].getParam().length;
        for (int j = 0; j < len; j++) {
            Param[] params = rParams[0].getParam();
            Param param = params[j];
            String value = param.getValue();
            // Parameters are matched by name; unknown names are ignored, a repeated name keeps its
            // last value, and non-numeric identifiers throw NumberFormatException; regtypes stays
            // empty when absent.
            if (TEPfmUtility.validateParam(param, "neID")) {
                pfmmonobj.m_ulNEID = Integer.parseInt(value);
            } else if (TEPfmUtility.validateParam(param, "slotID")) {
                pfmmonobj.m_usSlotID = Integer.parseInt(value);
            } else if (TEPfmUtility.validateParam(param, "fbType")) {
                pfmmonobj.m_usFBType = Integer.parseInt(value);
            } else if (TEPfmUtility.validateParam(param, "portID")) {
                pfmmonobj.m_usPortID = Integer.parseInt(value);
            } else if (TEPfmUtility.validateParam(param, "pathID")) {
                pfmmonobj.m_usPathID = Integer.parseInt(value);
            } else if (TEPfmUtility.validateParam(param, "regtypes")) {
                regtypes = value;
            }
        }
        // Runs after every parameter is parsed so it sees the final pathID; the fill methods later
        // copy m_usPathID, so the adjusted value is what reaches the element.
        pfmmonobj.decPathID();
        ArrayList<Operation> operationList = getOperationList(regtypes,pfmmonobj);
        // The list may be empty when no code is recognised; handleMessage still sends it and
        // reports the outcome.
        output=handleMessage(neid, operationList, pfmmonobj);

        // The operation log is written only when the base class asks for it, after the result is
        // known so the output can be recorded.
        if (isNeedOperationlog()) {
            writeLog(neid, subFunc, inputData, user, ipAddress, output);
        }

        return output;
    }

    private Datainterface handleMessage(int neid, ArrayList<Operation> operationList, TEPfmMonObjID pfmmonobj) {
        Operation operationReset;
        Datainterface outputData = new Datainterface();
        RowParams rowparams;
        if (null == operationList) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            return outputData;
        } else {
            // All operations go out in one call; a non-zero retCode maps straight to its error
            // message and the per-row outputs are not examined.
            OperationResult resultReset = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
            if (resultReset.retCode == 0) {
                /* 返回结果码标志位，succ操作成功；fault操作失败 */
                boolean succ = false;
                boolean fault = false;
                /*行操作成功失败标识*/
                boolean row_succ = false;
                boolean addFault = false;
                outputData.setBussinessParams(new BussinessParams());
                int size = operationList.size();
                for (int i = 0; i < size; i++) {
                    operationReset = operationList.get(i);
                    // Applied to each operation after the send and before its outputs are read.
                    TEDataConverter.handleSpecialStr(operationReset);
                    if (0 == operationReset.getOutputCount()) {
                        succ = true;
                    }
                    Output[] outputArr = operationReset.getOutput();
                    // One RowParams per operation, shared by all its outputs, so row errors from
                    // several outputs of the same operation accumulate in it.
                    rowparams = new RowParams();
                    for (int j = 0; j < outputArr.length; j++) {
                        Output output = outputArr[j];
                        row_succ = TEPfmUtility.handleRowError(rowparams, output, pfmmonobj);
                        if (row_succ) {
                            succ = true;
                            if (rowparams.getRowErrorsCount() > 0) {
                                fault = true;
                            }
                        } else {
                            fault = true;
                            // addFault makes sure only the first failing RowParams is added to the
                            // output, even when several rows fail.
                            if (false == addFault) {
                                outputData.getBussinessParams().addRowParams(rowparams);
                            }
                            addFault = true;
                        }
                        // Cleared so a result cannot carry over into the next output.
                        row_succ = false;
                    }
                }
                outputData.setErrorMessage(new ErrorMessage());
                // Example: all rows succeed with no row errors gives code 0; one good row and one
                // failed row sets both flags and gives code 1; only failures give code 2; an empty
                // operation list leaves both flags false and also gives code 1.
                if (true == succ && false == fault) {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                } else if (false == succ && true == fault) {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                } else {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
                }
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resultReset.retCode));
            }
            return outputData;
        }
    }

    private ArrayList<Operation> getOperationList(String regTypes,TEPfmMonObjID pfmmonobj) {
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        // Each token must be numeric; the switch below throws NumberFormatException otherwise.
        ArrayList<String> regList = TEPfmUtility.getTokensFromStr(regTypes);
        Operation oper = null;
        String tmp = null;
        int size = regList.size();
        for (int i=0;i<size;i++) {
            tmp = regList.get(i);
            // register type: 1/2 current data 15m/24h, 3/4 historical data 15m/24h, 5 UAT, 6 CSES
            switch (Integer.parseInt(tmp)) {
            case 1:
                oper = TEPfmUtility.getOperation(neid, NSCMD_PER_CLEAR_CURDATA);
                fillInputParts(oper, 1, pfmmonobj);
                operationList.add(oper);
                break;

            case 2:
                oper = TEPfmUtility.getOperation(neid, NSCMD_PER_CLEAR_CURDATA);
                fillInputParts(oper, 2, pfmmonobj);
                operationList.add(oper);
                break;

            case 3:
                oper = TEPfmUtility.getOperation(neid, NSCMD_PER_CLEAR_HISDATA);
                fillInputParts(oper, 1, pfmmonobj);
                operationList.add(oper);
                break;

            case 4:
                oper = TEPfmUtility.getOperation(neid, NSCMD_PER_CLEAR_HISDATA);
                fillInputParts(oper, 2, pfmmonobj);
                operationList.add(oper);
                break;
            case 5:
                oper = TEPfmUtility.getOperation(neid, NSCMD_PER_CLEAR_UAT);
                fillInputParts(oper, pfmmonobj);
                operationList.add(oper);
                break;
            case 6:
                oper = TEPfmUtility.getOperation(neid, NSCMD_PER_CLEAR_CSES);
                fillInputParts(oper, pfmmonobj);
                operationList.add(oper);
                break;    
            default:
                break;
            }
        }
        return operationList;
    }

    /**
     * Fills the named input parts of the operation template; peid is always set to "0" and parts
     * with other names keep their template values.
     */
    private void fillInputParts(Operation oper,TEPfmMonObjID pfmmonobj) {
        
        Input input = oper.getInput();
        Part[] partArr = input.getPart();
        int k;
        int len3 = partArr.length;
        for (k = 0; k < len3; k++) {
            if (partArr[k].getName().equals("slotID")) {
                partArr[k].setValue(String.valueOf(pfmmonobj.m_usSlotID));
            }else if (partArr[k].getName().equals("portID")) {
                partArr[k].setValue(String.valueOf(pfmmonobj.m_usPortID));
            }else if (partArr[k].getName().equals("pathID")) {
                partArr[k].setValue(String.valueOf(pfmmonobj.m_usPathID));
            }else if (partArr[k].getName().equals("peid")) {
                partArr[k].setValue("0");
            }
        }
    }

    /**
     * Same filling as the overload above, plus the period part, which receives 1 or 2 as chosen in
     * getOperationList.
     */
    private void fillInputParts(Operation oper, int period,TEPfmMonObjID pfmmonobj) {
        Input input = oper.getInput();
        Part[] partArr = input.getPart();
        int k;
        int len3 = partArr.length;
        for (k = 0; k < len3; k++) {
            if (partArr[k].getName().equals("slotID")) {
                partArr[k].setValue(String.valueOf(pfmmonobj.m_usSlotID));
            }else if (partArr[k].getName().equals("portID")) {
                partArr[k].setValue(String.valueOf(pfmmonobj.m_usPortID));
            }else if (partArr[k].getName().equals("pathID")) {
                partArr[k].setValue(String.valueOf(pfmmonobj.m_usPathID));
            }else if (partArr[k].getName().equals("peid")) {
                partArr[k].setValue("0");
            }else if (partArr[k].getName().equals("period")) {
                partArr[k].setValue(String.valueOf(period));
            }
        }
    }
    
    public String getSinleDetailInfo(RowParams[] rParamsArr) {
        StringBuffer filePath = new StringBuffer(36);
        // Builds a per-language path to the performance string resources, so the text follows the
        // system language returned by TESysManagerBean.
        filePath.append("necommon").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH).append("performance").append(File.separator)
                .append("stringsource_").append(
                TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath.toString());
        TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();
        StringBuffer strBuf = new StringBuffer();
        String boardString = res.getString("board");
        strBuf.append(boardString);
        // slotID must be present and numeric in the first row, or this throws; the board type is
        // looked up from the slot to print its name.
        int slotID = Integer.parseInt(rParamsArr[0].getParam("slotID").getValue());
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        strBuf.append(slotID).append('-').append(tEConfigurationDataMgr.getBoardTypeName(neid, boardType));
        strBuf.append(' ');
        Param param = rParamsArr[0].getParam("regtypes");
        if (param != null) {
            strBuf.append(res.getString("ReSetRegistor"));
            // Codes are split on "-"; for example "1-3" appends the ReSetRegistor text, then
            // PFM_REGTYPE1, Dot_Flag and PFM_REGTYPE3, with no separator after the last.
            String[] regtypes = rParamsArr[0].getParam("regtypes").getValue().split("-");
            int len = regtypes.length;
            for (int i = 0; i < len; i++) {
                strBuf.append(res.getString("PFM_REGTYPE" + regtypes[i]));
                if (i != len - 1) {
                    strBuf.append(res.getString("Dot_Flag"));
                }
            }
        }
        return strBuf.toString();
    }
    /**
     * Overrides the base-class hook to return true; what that changes in logging is decided by
     * TECommonWriteLogBean.
     */
    protected boolean isSingletonLog() {
        return true;
    }
}
