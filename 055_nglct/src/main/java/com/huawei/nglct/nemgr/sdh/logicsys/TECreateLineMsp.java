/*
 * Builds and sends the command sequence that creates a line MSP protection group, and renders a
 * readable summary of the request. getOperation converts the input into two lists held in fields.
 * The first list adds the group, maps the working and protection units, sets the protection type
 * and verifies. The second list holds the WTRTIME, SDFLAG, K2SWMODE and SFSD_LEVEL settings.
 * sendMessage sends those stored lists, so it needs getOperation to have run first: it always
 * sends the first list, and sends the second only when the first succeeds and its verify command
 * reports fault code 0.
 */
package com.huawei.nglct.nemgr.sdh.logicsys;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

public class TECreateLineMsp extends TENEExplorerBean {
    
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        
        // Names are converted in list order. The code below relies on the mapping command sitting
        // at index 1 and the verify command being last in the converted list.
        ArrayList operNameList = new ArrayList();
        
        // 创建保护组
        operNameList.add("NSCMD_CFG_ADD_LMS_PG");
        
        // 添加工作和保护单元
        operNameList.add("NSCMD_CFG_SET_LMS_PUMAP_NEW");
        // 设置保护组单元的保护类型
        operNameList.add("NSCMD_CFG_SET_LMS_PROTYPE");
        
        operNameList.add("NSCMD_CFG_VERIFY");
        

        // The result replaces the field on every call, so sendMessage works on the lists from the
        // latest getOperation.
        firstOperationList = TEDataConverter.convertToOperation(subFunc, inputData, neid, operNameList);
               
        // 复制单元映射命令，用保护板的槽位和端口再下发一次
        Operation addBoardMapOper = (Operation) ((Operation) firstOperationList.get(1)).clone();
        addBoardMapOper.getInput().getPart("protectUnit").setValue("0");
        addBoardMapOper.getInput()
                .getPart("slotid")
                .setValue(inputData.getBussinessParams().getRowParams(0).getParam("Pslotid").getValue());
        addBoardMapOper.getInput()
                .getPart("port")
                .setValue(inputData.getBussinessParams().getRowParams(0).getParam("Pport").getValue());
        firstOperationList.add(2, addBoardMapOper);

        // The same name list is cleared and reused for the second batch.
        operNameList.clear();
        operNameList.add("NSCMD_CFG_SET_LMS_WTRTIME");
        operNameList.add("NSCMD_CFG_SET_LMS_SDFLAG");
        operNameList.add("NSCMD_CFG_SET_LMS_K2SWMODE");
        operNameList.add("NSCMD_CFG_SET_LMS_SFSD_LEVEL");
        secendOperationList = TEDataConverter.convertToOperation(subFunc, inputData, neid, operNameList);
        
        // The combined list is what getOperation returns, but sendMessage sends the two halves in
        // separate exchanges rather than this combined list.
        ArrayList allOperList = new ArrayList();
        allOperList.addAll(firstOperationList);
        allOperList.addAll(secendOperationList);
        
        return allOperList;
        
    }
    
    @Override
    public int sendMessage(int neid) {
        // retCode stays 0 when sendCommand returns null, and in that case the verify fault code
        // decides the outcome.
        int retCode = 0;
        Operation addPGOper = (Operation) firstOperationList.get(0);
        // The verify command is taken as the last element of the first list, which matches the
        // order built in getOperation.
        Operation verifyOper = (Operation) firstOperationList.get(firstOperationList.size() - 1);

        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, firstOperationList, TIME_OUT);
        if (null != result) {
            retCode = result.retCode;
        }
        // A failed exchange returns at once, without sending the second list or changing
        // operationList.
        if(0 != retCode){
        	return retCode;
        }
        
        // When verify reports a non-zero code, that code is copied onto the add-group command's
        // first fault. Every command of the first list is then removed from operationList and the
        // add-group command is appended alone, so the failure is reported against that one
        // command.
        String errorCode = verifyOper.getOutput(0).getFault(0).getCode();
        if (!errorCode.equals(String.valueOf(0))) {
            addPGOper.getOutput(0).getFault(0).setCode(verifyOper.getOutput(0).getFault(0).getCode());
            this.operationList.removeAll(firstOperationList);
            this.operationList.add(addPGOper);
        }

        // retCode is already 0 at this point, so this branch depends only on the verify code, and
        // the second list goes out only after a verify that returns 0.
        if ((0 == retCode) && (errorCode.equals(String.valueOf(0)))) {
        	if (!secendOperationList.isEmpty()) {
                retCode = TENECommMgr.getInstance().sendCommand(neid, secendOperationList, TIME_OUT).retCode;
                // A failed second exchange writes the overall retCode as the fault code of every
                // command in the list, so retCode 5 sets "5" on all four commands.
                if (0 != retCode) {
                	int len = secendOperationList.size();
                	for (int i=0; i<len; i++) {
                		((Operation) secendOperationList.get(i)).getOutput(0).getFault(0).setCode(retCode+"");
                	}
                }
            }
		}
        else{
        	// After a failed verify the follow-up commands were never sent, so they are dropped
        	// from operationList as well.
        	this.operationList.removeAll(secendOperationList);
        }
        return retCode;
    }
    
    @Override
    public String getDetailStr(RowParams rowparams) {
        // The resource path is sdh, then the profile path, then logicsys, then linemspres_ plus
        // the current language and .ini. The bundle supplies every label used below.
        StringBuffer filePath = new StringBuffer(30);
        filePath.append("sdh").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("logicsys").append(File.separator).append("linemspres_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(
                neid,
                filePath);
        
        StringBuffer strSdhBuf = new StringBuffer(200);
        // Values come from row 0 of the stored inputData, not from the rowparams argument.
        // Enumerated values are shown by looking up a key built from a prefix and the raw value,
        // so switchMode "1" reads key SWITCH_MODE1. The group id and revertive time are appended
        // as raw values after their labels.
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();

        // 拼保护组名
        strSdhBuf.append(res.getString("Line_MSP_ID")).append(Datainterface.getParam(params, "groupID").getValue())
                .append(',');
        
        // 拼保护类型
        strSdhBuf.append(res.getString("LINEMSP_PROTECTTYPE"))
                .append(res.getString("LINEMSP_PROTECTTYPE" + Datainterface.getParam(params, "protectionType").getValue()))
                .append(',');
        
        // 拼倒换模式
        strSdhBuf.append(res.getString("SWITCH_MODE" + Datainterface.getParam(params, "switchMode").getValue()))
                .append(',');
        
        // 拼恢复模式
        strSdhBuf.append(res.getString("RECOVER_MODE" + Datainterface.getParam(params, "revertiveMode").getValue()))
                .append(',');
        
        // 拼恢复时间
        strSdhBuf.append(res.getString("RECOVER_TIME")).append(Datainterface.getParam(params, "revertiveTime").getValue())
                .append(',');
        
        // 拼sd使能
        strSdhBuf.append(res.getString("SD_ENABLE" + Datainterface.getParam(params, "sdEnable").getValue())).append(
                ',');
        
        // 拼协议类型
        strSdhBuf.append(res.getString("PROTOCOL_TYPE" + Datainterface.getParam(params, "protocolType").getValue()))
                .append(',');
        
        // 拼倒换标记
        strSdhBuf.append(res.getString("SWITCH_MODE" + Datainterface.getParam(params, "switchTag").getValue()))
                .append(',');
        
        // 拼附加指示字节
        strSdhBuf
                .append(res.getString("INDICATION" + Datainterface.getParam(params, "switchIndication").getValue()))
                .append(',');
        
        // 拼工作和保护板
        int wSlotid = Integer.parseInt(Datainterface.getParam(params, "slotid").getValue());
        // parseInt throws NumberFormatException if any slot or port value is not numeric.
        int wPort = Integer.parseInt(Datainterface.getParam(params, "port").getValue());
        int pSlotid = Integer.parseInt(Datainterface.getParam(params, "Pslotid").getValue());
        int pPort = Integer.parseInt(Datainterface.getParam(params, "Pport").getValue());
        // 获取子架名，槽位名，单板名
        StringBuffer workUnit = new StringBuffer();
        // The board type and type name are looked up from the working slot; the protection unit
        // repeats the same steps with the protection slot and port.
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, wSlotid);
        String sdhBoardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        int subrackid = TEBoardUtil.getSubrackIDFromSlot(neid, wSlotid);
        // A subrack id of 0 or more gives subrackName-shownSlot-boardName-portName. A negative id
        // falls back to rawSlot-boardName-portName, so slot 5, type name B and port name P1 give
        // "5-B-P1".
        if (subrackid >= 0) {
            workUnit.append(TEBoardUtil.getSubrackNameFromSlot(neid, wSlotid)).append('-');
            workUnit.append(TEBoardUtil.getSlotIDFromSlot(neid, wSlotid)).append('-');
            workUnit.append(sdhBoardName).append('-');
            workUnit.append(TEConfigurationDataMgr.getInstance().getPortName(neid, wSlotid, boardtype, wPort));
        } else {
            workUnit.append(wSlotid).append('-');
            workUnit.append(sdhBoardName).append('-');
            workUnit.append(TEConfigurationDataMgr.getInstance().getPortName(neid, wSlotid, boardtype, wPort));
        }
        // Every segment ends with a comma, so the finished string ends with "),".
        strSdhBuf.append(res.getString("WORK_UNIT")).append('(').append(workUnit).append("),");
        
        // 获取子架名，槽位名，单板名
        StringBuffer protectUnit = new StringBuffer();
        // The same variables are reused for the protection unit, so their working-unit values are
        // overwritten here.
        boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, pSlotid);
        sdhBoardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        subrackid = TEBoardUtil.getSubrackIDFromSlot(neid, pSlotid);
        if (subrackid >= 0) {
            protectUnit.append(TEBoardUtil.getSubrackNameFromSlot(neid, pSlotid)).append('-');
            protectUnit.append(TEBoardUtil.getSlotIDFromSlot(neid, pSlotid)).append('-');
            protectUnit.append(sdhBoardName).append('-');
            protectUnit.append(TEConfigurationDataMgr.getInstance().getPortName(neid, pSlotid, boardtype, pPort));
        } else {
            protectUnit.append(pSlotid).append('-');
            protectUnit.append(sdhBoardName).append('-');
            protectUnit.append(TEConfigurationDataMgr.getInstance().getPortName(neid, pSlotid, boardtype, pPort));
        }
        strSdhBuf.append(res.getString("PROTECT_UNIT")).append('(').append(protectUnit).append("),");
        
        return strSdhBuf.toString();
    }
    
    @Override
    public int getOperResult(RowParams rowparams, RowParams errorRowParams) {
        // Returns 0 when the row has no errors, otherwise the parsed code of the first row error
        // only. A non-numeric code throws NumberFormatException.
        if (errorRowParams.getRowErrorsCount() == 0) {
            return 0;
        } else {
            return Integer.parseInt(errorRowParams.getRowErrors(0).getErrorMessage().getErrorcode());
        }
        
    }
    
    /**
     * This timeout is passed to both sendCommand calls in sendMessage.
     */
    private static final int TIME_OUT = 10;
    private TEResourceUtil res = null;
    /**
     * These lists are filled by getOperation and read by sendMessage. They start empty, so calling
     * get(0) before getOperation has run throws IndexOutOfBoundsException.
     */
    private ArrayList firstOperationList = new ArrayList();
    private ArrayList secendOperationList = new ArrayList();
}
