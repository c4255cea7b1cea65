/*
 * Creates a line MSP protection group on one NE and produces a readable summary of it.
 * getOperation builds two command batches from the first row of inputData. The first batch adds
 * the group, maps work and protect units to slots and ports, sets the protection type and
 * verifies; the second sets WTR time, SD flag, K2 mode and hold-off time. Both batches are kept in
 * fields for sendMessage, which first checks that all chosen ports share one interface level, then
 * sends the first batch, and sends the second only when the add-group command succeeded.
 * getDetailStr and getOperResult turn the input row and any row errors into text and a result
 * code.
 */
package com.huawei.nglct.nemgr.sdh.logicsys_ces_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashSet;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

public class TECreateLineMsp extends TENEExplorerBean
{
    /**
     * Resource bundle reloaded on every getDetailStr call from the language-specific ini file.
     */
    private TEResourceUtil res = null;

    /**
     * First command batch. sendMessage reads its element 0 as the add-group command.
     */
    private ArrayList firstOperationList = new ArrayList();

    /**
     * Second command batch, sent only after the add-group command reports fault code "0".
     */
    private ArrayList secendCesOperationList = new ArrayList();

    /**
     * Timeout passed to both sendCommand calls in sendMessage.
     */
    private static final int TIME_OUT = 10;

    /**
     * protectionType value that selects the single work unit mapping path in getOperation.
     */
    private static final String ONE_ADD_ONE_TYPE = "0";

    /**
     * protectUnit value written into the protect unit's mapping command.
     */
    private static final String PROTECT_UNIT = "0";

    /**
     * revertiveMode value for which no WTR time command is added to the second batch.
     */
    private static final String revertiveMode = "0";

    /**
     * 创建数据
     * 
     * @param neid
     * @param subFunc
     * @param inputData
     * @param memeryData
     * @return 创建命令列表
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData)
    {
        TEConfigurationDataMgr instace = TEConfigurationDataMgr.getInstance();
        try
        {
            int slotid = 0;
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
            ArrayList operCesNameList = new ArrayList();
            // convertToOperation fills these commands from inputData. The code below reads index 1
            // as the mapping command, so the order of names matters.
            operCesNameList.add("NSCMD_CFG_ADD_LMS_PG");
            operCesNameList.add("NSCMD_CFG_SET_LMS_PUMAP_NEW");
            operCesNameList.add("NSCMD_CFG_SET_LMS_PROTYPE");
            operCesNameList.add("NSCMD_CFG_VERIFY");
            firstOperationList = TEDataConverter.convertToOperation(subFunc, inputData, neid,
                operCesNameList);
            // Only the first row of inputData is read; that one row describes the whole protection
            // group.
            if (ONE_ADD_ONE_TYPE
                .equals(inputData.getBussinessParams()
                .getRowParams(0)
                .getParam("protectionType")
                .getValue()))
            {
                // The converter-filled mapping command serves as the work unit. Its clone becomes
                // the protect unit, with protectUnit 0 and the Pslotid/Pport values, and is
                // inserted right after it at index 2.
                Operation boardCesMap = (Operation) firstOperationList.get(1);
                Operation addCesBoardMapOper = (Operation) boardCesMap.clone();
                addCesBoardMapOper.getInput()
                    .getPart("protectUnit")
                    .setValue(PROTECT_UNIT);
                addCesBoardMapOper.getInput()
                    .getPart("slotid")
                    .setValue(
                        inputData.getBussinessParams()
                            .getRowParams(0)
                            .getParam("Pslotid")
                            .getValue());
                addCesBoardMapOper.getInput()
                    .getPart("port")
                    .setValue(
                        inputData.getBussinessParams()
                            .getRowParams(0)
                            .getParam("Pport")
                            .getValue());
                firstOperationList.add(2, addCesBoardMapOper);
            }
            else
            {
                // Each work unit i takes its values from the suffixed params protectUnit{i},
                // slotid{i} and port{i}. A workUnitNum of 0 adds only the protect unit.
                int workCesUnitNum = Integer.parseInt(inputData.getBussinessParams()
                    .getRowParams(0)
                    .getParam("workUnitNum")
                    .getValue());
                for (int i = 0; i < workCesUnitNum; i++)
                {
                    Operation addWorkCesUnitOper = definitions.getOperation("NSCMD_CFG_SET_LMS_PUMAP_NEW");
                    addWorkCesUnitOper.getInput()
                        .getPart("groupID")
                        .setValue(
                            inputData.getBussinessParams()
                                .getRowParams(0)
                                .getParam("groupID")
                                .getValue());
                    addWorkCesUnitOper.getInput()
                        .getPart("protectUnit")
                        .setValue(
                            inputData.getBussinessParams()
                                .getRowParams(0)
                                .getParam("protectUnit" + i)
                                .getValue());
                    RowParams rowparm = inputData.getBussinessParams().getRowParams(0);
                    slotid = Integer.parseInt(rowparm.getParam("slotid" + i).getValue());
                    int boardtype = instace.getBoardType(neid, slotid);
                    // The au4Used rule that applies to the protect board below also applies to
                    // each work board; other board types keep the template value.
                    if (boardtype == 1178)
                    {
                        addWorkCesUnitOper.getInput().getPart("au4Used").setValue("F0");
                    }
                    addWorkCesUnitOper.getInput()
                        .getPart("slotid")
                        .setValue(
                            inputData.getBussinessParams()
                                .getRowParams(0)
                                .getParam("slotid" + i)
                                .getValue());
                    addWorkCesUnitOper.getInput()
                        .getPart("port")
                        .setValue(
                            inputData.getBussinessParams()
                                .getRowParams(0)
                                .getParam("port" + i)
                                .getValue());

                    // Inserting at i+1 keeps the work units in input order right after the
                    // add-group command and pushes the converter-filled mapping command behind
                    // them. Trace for workUnitNum 2, if the converter returns the four names in
                    // order: [ADD_PG, W0, W1, PUMAP, PROTYPE, VERIFY]. The protect unit then goes
                    // in at index 2, giving [ADD_PG, W0, P, W1, PUMAP, PROTYPE, VERIFY].
                    firstOperationList.add(i + 1, addWorkCesUnitOper);
                }
                Operation addProtectCesUnitOper = definitions.getOperation("NSCMD_CFG_SET_LMS_PUMAP_NEW");
                addProtectCesUnitOper.getInput()
                    .getPart("protectUnit")
                    .setValue(PROTECT_UNIT);
                addProtectCesUnitOper.getInput()
                    .getPart("groupID")
                    .setValue(
                        inputData.getBussinessParams()
                            .getRowParams(0)
                            .getParam("groupID")
                            .getValue());
                addProtectCesUnitOper.getInput()
                    .getPart("slotid")
                    .setValue(
                        inputData.getBussinessParams()
                            .getRowParams(0)
                            .getParam("Pslotid")
                            .getValue());
                addProtectCesUnitOper.getInput()
                    .getPart("port")
                    .setValue(
                        inputData.getBussinessParams()
                            .getRowParams(0)
                            .getParam("Pport")
                            .getValue());
                // 保护单板类型为1178时，au4Used配置为F0
                RowParams rowparm = inputData.getBussinessParams().getRowParams(0);
                slotid = Integer.parseInt(rowparm.getParam("Pslotid").getValue());
                int boardtype = instace.getBoardType(neid, slotid);
                if (boardtype == 1178)
                {
                    addProtectCesUnitOper.getInput().getPart("au4Used").setValue("F0");
                }
                firstOperationList.add(2, addProtectCesUnitOper);
            }

            // The same name list is reused to build the second batch.
            operCesNameList.clear();
            // A WTR time command is sent only when revertiveMode differs from "0". The other three
            // setters are always in the second batch.
            if (!revertiveMode.equals(inputData.getBussinessParams()
                .getRowParams(0)
                .getParam("revertiveMode")
                .getValue()))
            {
                operCesNameList.add("NSCMD_CFG_SET_LMS_WTRTIME");
            }
            operCesNameList.add("NSCMD_CFG_SET_LMS_SDFLAG");
            operCesNameList.add("NSCMD_PTN_LMS_SET_K2MODE");
            operCesNameList.add("NSCMD_PTN_LMS_SET_HOLDOFFTIME");

            secendCesOperationList = TEDataConverter.convertToOperation(subFunc, inputData, neid,
                operCesNameList);

            // The caller receives both batches joined in order. The fields keep them apart so
            // sendMessage can send them in two steps.
            ArrayList allOperList = new ArrayList();
            allOperList.addAll(firstOperationList);
            allOperList.addAll(secendCesOperationList);
            return allOperList;
        }
        catch (MarshalException e)
        {
            // Only errors from reading the QX description file are caught. A NumberFormatException
            // or NullPointerException from the input params propagates to the caller.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
        catch (FileNotFoundException e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
        catch (ValidationException e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }

        return null;
    }

    /**
     * Returns 0 when the work ports and the protect port all share one interface level, otherwise
     * 0x41012491. Levels are collected in a HashSet: work level 4 with protect level 4 gives size
     * 1 and returns 0, while protect level 1 gives size 2 and returns the error code. It reads the
     * inherited inputData and neid fields rather than parameters.
     */
    public int verfifyboard()
    {
        int protectionType = Integer.parseInt(inputData.getBussinessParams()
            .getRowParams(0)
            .getParam("protectionType")
            .getValue());
        TEConfigurationDataMgr instace = TEConfigurationDataMgr.getInstance();
        RowParams rowparm = inputData.getBussinessParams().getRowParams(0);
        HashSet levelSet = new HashSet();
        // For protectionType 0, the single work port comes from the unsuffixed slotid and port
        // params. Otherwise each work unit's port comes from slotid{i} and port{i}.
        if (protectionType == 0)
        {
            int slotid = Integer.parseInt(rowparm.getParam("slotid").getValue());
            int portid = Integer.parseInt(rowparm.getParam("port").getValue());
            int boardtype = instace.getBoardType(neid, slotid);
            int level = instace.getPortIterfaceLevel(neid, boardtype, portid);
            levelSet.add(level);
        }
        else
        {
            int workUnitNum = Integer.parseInt(inputData.getBussinessParams()
                .getRowParams(0)
                .getParam("workUnitNum")
                .getValue());
            for (int i = 0; i < workUnitNum; i++)
            {
                int slotid = Integer.parseInt(rowparm.getParam("slotid" + i).getValue());
                int portid = Integer.parseInt(rowparm.getParam("port" + i).getValue());
                int boardtype = instace.getBoardType(neid, slotid);
                int level = instace.getPortIterfaceLevel(neid, boardtype, portid);
                levelSet.add(level);
            }
        }
        // The protect port is always added, so the set is never empty.
        int slotid = Integer.parseInt(rowparm.getParam("Pslotid").getValue());
        int portid = Integer.parseInt(rowparm.getParam("Pport").getValue());
        int boardtype = instace.getBoardType(neid, slotid);
        int level = instace.getPortIterfaceLevel(neid, boardtype, portid);
        levelSet.add(level);
        if (levelSet.size() == 1)
        {
            return 0;
        }
        return 0x41012491;

    }

    @Override
    public int sendMessage(int neid)
    {
        // The port level check runs before anything is sent. A mismatch returns its code with no
        // command sent.
        int retCode = verfifyboard();
        if (retCode != 0)
        {
            return retCode;
        }
        // Kept before sending so that its reply fault code can be read after the first batch
        // returns.
        Operation addPGOper = (Operation) firstOperationList.get(0);
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, firstOperationList,
            (TIME_OUT), subfunc);
        if (null != result)
        {
            retCode = result.retCode;
        }
        if (0 != retCode)
        {
            return retCode;
        }
        String errorCode = addPGOper.getOutput(0).getFault(0).getCode();
        // A zero batch return code is not enough; the add-group command's own fault code must also
        // be "0". If result was null, retCode still holds verfifyboard's 0, but this check fails
        // and the else branch runs.
        if (null != result && 0 == result.retCode && errorCode.equals("0"))
        {
            if (!secendCesOperationList.isEmpty())
            {
                result = TECommuNEMgr.getInstance().sendCommand(neid, secendCesOperationList,
                    (TIME_OUT), subfunc);
                if (null != result)
                {
                    retCode = result.retCode;
                }
                // When the second batch fails as a whole, its return code is written into the
                // first fault of every second-batch command, so each one carries the failure in
                // its own reply.
                if (retCode != 0)
                {
                    int len = secendCesOperationList.size();
                    for (int i = 0; i < len; i++)
                    {
                        ((Operation) secendCesOperationList.get(i)).getOutput(0)
                            .getFault(0)
                            .setCode(retCode + "");
                    }
                }
            }
        }
        else
        {
            // When the group was not added, the second-batch commands are removed from the
            // inherited operationList, so it holds none of them.
            operationList.removeAll(secendCesOperationList);
        }
        return retCode;
    }

    @Override
    public String getDetailStr(RowParams rowparams)
    {
        // The path is built from: sdh, the separator, RESOURCE_PROFILE_PATH, logicsys, the
        // separator, linemspres_, the current language, and .ini.
        StringBuffer filePath = new StringBuffer(30);
        filePath.append("sdh")
            .append(File.separator)
            .append(TEPathManager.RESOURCE_PROFILE_PATH)
            .append("logicsys")
            .append(File.separator)
            .append("linemspres_")
            .append(TESysManagerBean.getInstance().getlanguage())
            .append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);

        // The comma-separated summary is built from the first row of inputData, not from the
        // rowparams argument.
        StringBuffer strCesBuf = new StringBuffer(200);
        // Value-dependent labels are looked up by appending the param value to a key prefix, e.g.
        // switchMode 1 reads SWITCH_MODE1. switchTag uses the same SWITCH_MODE prefix.
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
        // 保护组ID
        strCesBuf.append(res.getString("Line_MSP_ID"))
            .append(Datainterface.getParam(params, "groupID").getValue())
            .append(',');
        // 保护类型
        strCesBuf.append(res.getString("LINEMSP_PROTECTTYPE"))
            .append(
                res.getString("LINEMSP_PROTECTTYPE"
                    + Datainterface.getParam(params, "protectionType").getValue()))
            .append(',');
        // 切换模式
        strCesBuf.append(
            res.getString("SWITCH_MODE" + Datainterface.getParam(params, "switchMode")
                .getValue())).append(',');
        // 恢复模式
        strCesBuf.append(
            res.getString("RECOVER_MODE" + Datainterface.getParam(params, "revertiveMode")
                .getValue())).append(',');
        // 恢复时间
        strCesBuf.append(res.getString("RECOVER_TIME"))
            .append(Datainterface.getParam(params, "revertiveTime").getValue())
            .append(',');
        // SD使能状态
        strCesBuf.append(res.getString("SD_ENABLE"
            + Datainterface.getParam(params, "sdEnable").getValue())).append(',');
        // 协议类型
        strCesBuf.append(
            res.getString("PROTOCOL_TYPE"
                + Datainterface.getParam(params, "protocolType").getValue())).append(',');
        // 开关方向
        strCesBuf.append(
            res.getString("SWITCH_MODE" + Datainterface.getParam(params, "switchTag")
                .getValue())).append(',');
        // 开关指令
        strCesBuf.append(
            res.getString("INDICATION"
                + Datainterface.getParam(params, "switchIndication").getValue()))
            .append(',');

        // The work unit is read from the unsuffixed slotid and port, just as verfifyboard does for
        // protectionType 0.
        int wSlotid = Integer.parseInt(Datainterface.getParam(params, "slotid").getValue());
        int wPort = Integer.parseInt(Datainterface.getParam(params, "port").getValue());
        int pSlotid = Integer.parseInt(Datainterface.getParam(params, "Pslotid").getValue());
        int pPort = Integer.parseInt(Datainterface.getParam(params, "Pport").getValue());
        // 获取工作单板类型
        StringBuffer workCesUnit = new StringBuffer();
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, wSlotid);
        String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        // 基于槽位号，获取子框槽位号，并对子框槽位号值进行判断
        // 如果子框槽位号有效，则根据槽位号算出实际的子框槽位号
        int subrackid = TEBoardUtil.getSubrackIDFromSlot(neid, wSlotid);
        // A negative subrack id leaves out the subrack part. A board gives subrack-slot-board-port
        // when it has a subrack, and otherwise slot-board-port with the raw slot number.
        if (subrackid >= 0)
        {
            workCesUnit.append(TEBoardUtil.getSubrackNameFromSlot(neid, wSlotid)).append('-');
            workCesUnit.append(TEBoardUtil.getSlotIDFromSlot(neid, wSlotid)).append('-');
            workCesUnit.append(boardName).append('-');
            workCesUnit.append(TEConfigurationDataMgr.getInstance().getPortName(neid, wSlotid, boardtype, wPort));
        }
        else
        {
            workCesUnit.append(wSlotid).append('-');
            workCesUnit.append(boardName).append('-');
            workCesUnit.append(TEConfigurationDataMgr.getInstance().getPortName(neid, wSlotid, boardtype, wPort));
        }
        // 获取保护单板
        StringBuffer protectCesUnit = new StringBuffer();
        // The protect unit is formatted the same way, from Pslotid and Pport.
        boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, pSlotid);
        boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        subrackid = TEBoardUtil.getSubrackIDFromSlot(neid, pSlotid);
        if (subrackid >= 0)
        {
            protectCesUnit.append(TEBoardUtil.getSubrackNameFromSlot(neid, pSlotid)).append('-');
            protectCesUnit.append(TEBoardUtil.getSlotIDFromSlot(neid, pSlotid)).append('-');
            protectCesUnit.append(boardName).append('-');
            protectCesUnit.append(TEConfigurationDataMgr.getInstance().getPortName(neid, pSlotid, boardtype, pPort));
        }
        else
        {
            protectCesUnit.append(pSlotid).append('-');
            protectCesUnit.append(boardName).append('-');
            protectCesUnit.append(TEConfigurationDataMgr.getInstance().getPortName(neid, pSlotid, boardtype, pPort));
        }
        // Each unit is wrapped in parentheses, and the string ends with a trailing comma like
        // every earlier field.
        strCesBuf.append(res.getString("WORK_UNIT")).append('(').append(workCesUnit).append("),");
        strCesBuf.append(res.getString("PROTECT_UNIT"))
            .append('(')
            .append(protectCesUnit)
            .append("),");

        return strCesBuf.toString();
    }

    @Override
    public int getOperResult(RowParams rowparams, RowParams errorRowParams)
    {
        // No row errors means success (0). Otherwise the first error's code string is parsed, and
        // a non-numeric code throws NumberFormatException.
        if (errorRowParams.getRowErrorsCount() == 0)
        {
            return 0;
        }
        return Integer.parseInt(errorRowParams.getRowErrors(0).getErrorMessage().getErrorcode());
    }
    
}
