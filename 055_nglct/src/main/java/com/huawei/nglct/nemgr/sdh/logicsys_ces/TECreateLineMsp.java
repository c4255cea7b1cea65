/*
 * Builds and sends the command sequence that creates a line MSP protection group on an NE, and
 * also renders a readable summary of the request. getOperation converts row 0 of the inherited
 * inputData into two operation lists, which it keeps in fields. The first list holds the group
 * creation, the work and protect port mappings, the protection type and a verify step; the second
 * holds the optional WTR-time, SD-flag and K-level settings. sendMessage reads those fields, so
 * getOperation must run first. It checks that all ports share one interface level, sends the first
 * list, and sends the second only if the first fully succeeds.
 */
package com.huawei.nglct.nemgr.sdh.logicsys_ces;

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
     * Timeout passed unchanged to each sendCommand call.
     */
    private static final int TIME_OUT = 10;
    
    /**
     * protectionType value that selects the single work port branch in getOperation; verfifyboard
     * tests the same value as the int 0.
     */
    private static final String ONE_ADD_ONE_TYPE = "0";
    /**
     * protectUnit value written into the protect port's mapping operation.
     */
    private static final String PROTECT_UNIT = "0";
    
    /**
     * revertiveMode value for which no WTR-time operation is added.
     */
    private static final String REVERTIVEMODE = "0";
    
    private TEResourceUtil res = null;
    
    /**
     * Filled by getOperation and sent first by sendMessage; index 0 is the group-creation
     * operation, whose fault code gates the second send.
     */
    private ArrayList firstOperationList = new ArrayList();
    
    /**
     * Filled by getOperation; sendMessage sends it only after the first list succeeds.
     */
    private ArrayList secendOperationList = new ArrayList();
    
    /**
     * Returns the first and second lists joined, or null on the caught exceptions; other runtime
     * exceptions, such as a missing parameter, propagate.
     */
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        TEConfigurationDataMgr instace = TEConfigurationDataMgr.getInstance();
        
        try
        {
            int slotid = 0;
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
            ArrayList operNameListCes = new ArrayList();
            
            // Converted in this order, so index 0 is ADD_LMS_PG and index 1 is the PUMAP operation
            // built from the input row.
            operNameListCes.add("NSCMD_CFG_ADD_LMS_PG");
            operNameListCes.add("NSCMD_CFG_SET_LMS_PUMAP_NEW");
            operNameListCes.add("NSCMD_CFG_SET_LMS_PROTYPE");
            operNameListCes.add("NSCMD_CFG_VERIFY");
            
            firstOperationList = TEDataConverter.convertToOperation(subFunc, inputData, neid,
                    operNameListCes);
            
            // With the single type, the list becomes ADD_LMS_PG, work PUMAP, protect PUMAP,
            // PROTYPE, VERIFY.
            if (ONE_ADD_ONE_TYPE.equals(inputData.getBussinessParams().getRowParams(0).getParam(
                    "protectionType").getValue()))
            {
                Operation BoardMap = (Operation)firstOperationList.get(1);
                
                // Clones the converted work mapping so that only protectUnit, slot and port differ
                // for the protect side.
                Operation addBoardMapOperCes = (Operation)BoardMap.clone();
                
                addBoardMapOperCes.getInput().getPart("protectUnit")
                        .setValue(PROTECT_UNIT);
                addBoardMapOperCes.getInput().getPart("slotid").setValue(
                        inputData.getBussinessParams().getRowParams(0).getParam(
                                "Pslotid").getValue());
                addBoardMapOperCes.getInput().getPart("port").setValue(
                        inputData.getBussinessParams().getRowParams(0).getParam(
                                "Pport").getValue());
                
                firstOperationList.add(2, addBoardMapOperCes);
            }
            else
            {
                // Other protection types carry numbered work ports: slotid0/port0/protectUnit0,
                // slotid1 and so on, up to workUnitNum minus 1.
                int workUnitNum = Integer.parseInt(inputData.getBussinessParams().getRowParams(0)
                        .getParam("workUnitNum").getValue());
                
                for (int i = 0; i < workUnitNum; i++)
                {
                    Operation addWorkUnitOper = definitions
                            .getOperation("NSCMD_CFG_SET_LMS_PUMAP_NEW");
                    
                    addWorkUnitOper.getInput().getPart("groupID").setValue(
                            inputData.getBussinessParams().getRowParams(0).getParam(
                                    "groupID").getValue());
                    addWorkUnitOper.getInput().getPart("protectUnit").setValue(
                            inputData.getBussinessParams().getRowParams(0).getParam(
                                    "protectUnit" + i).getValue());
                    RowParams rowparm = inputData.getBussinessParams().getRowParams(0);
                    slotid = Integer.parseInt(rowparm.getParam(
                            "slotid" + i).getValue());
                    int boardtype = instace.getBoardType(neid, slotid);
                    // For this board type the au4Used part is forced to F0; other board types keep
                    // the value from the definition.
                    if (boardtype == 1178)
                    {
                        addWorkUnitOper.getInput().getPart("au4Used").setValue("F0");
                    }
                    
                    addWorkUnitOper.getInput().getPart("slotid").setValue(
                            inputData.getBussinessParams().getRowParams(0).getParam(
                                    "slotid" + i).getValue());
                    addWorkUnitOper.getInput().getPart("port").setValue(
                            inputData.getBussinessParams().getRowParams(0).getParam(
                                    "port" + i).getValue());
                    
                    // Inserting at i + 1 keeps work mappings in index order after ADD_LMS_PG: with
                    // two units the list becomes PG, W0, W1, converted PUMAP, PROTYPE, VERIFY.
                    firstOperationList.add(i + 1, addWorkUnitOper);
                    
                }
                
                Operation addProtectUnitOper = definitions
                        .getOperation("NSCMD_CFG_SET_LMS_PUMAP_NEW");
                
                addProtectUnitOper.getInput().getPart("protectUnit").setValue(
                        PROTECT_UNIT);
                addProtectUnitOper.getInput().getPart("groupID").setValue(
                        inputData.getBussinessParams().getRowParams(0).getParam("groupID").getValue());
                addProtectUnitOper.getInput().getPart("slotid").setValue(
                        inputData.getBussinessParams().getRowParams(0).getParam(
                                "Pslotid").getValue());
                addProtectUnitOper.getInput().getPart("port").setValue(
                        inputData.getBussinessParams().getRowParams(0).getParam(
                                "Pport").getValue());
                
                RowParams rowparm = inputData.getBussinessParams().getRowParams(0);
                slotid = Integer.parseInt(rowparm.getParam(
                        "Pslotid").getValue());
                int boardtype = instace.getBoardType(neid, slotid);
                if (boardtype == 1178)
                {
                    addProtectUnitOper.getInput().getPart("au4Used").setValue("F0");
                }
                
                // Inserted at index 2, so with two work units the first list ends as PG, W0,
                // protect, W1, converted PUMAP, PROTYPE, VERIFY.
                firstOperationList.add(2, addProtectUnitOper);
                
            }
            
            // The name list is reused for the second batch, so it must be emptied first.
            operNameListCes.clear();
            
            if (!REVERTIVEMODE.equals(inputData.getBussinessParams().getRowParams(0).getParam(
                    "revertiveMode").getValue()))
            {
                operNameListCes.add("NSCMD_CFG_SET_LMS_WTRTIME");
            }
            // 设置LMS组的SD使能
            operNameListCes.add("NSCMD_CFG_SET_LMS_SDFLAG");
            operNameListCes.add("NSCMD_PTN_LMS_SET_K_LEVEL");
            
            // Uses the same input row as the first batch.
            secendOperationList = TEDataConverter.convertToOperation(subFunc, inputData, neid,
                    operNameListCes);
            
            ArrayList allOperListCes = new ArrayList();
            allOperListCes.addAll(firstOperationList);
            allOperListCes.addAll(secendOperationList);
            
            // 需要先添加保护组，再将工作和保护时隙添加进去
            return allOperListCes;
        }
        catch (FileNotFoundException e1)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e1);
            return null;
        }
        catch (ValidationException e2)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e2);
            return null;
        }
        catch (MarshalException e3)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e3);
            return null;
        }
        catch (NumberFormatException e4)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e4);
            return null;
        }
    }
    
    /**
     * Returns 0 when the work ports and the protect port all report the same interface level,
     * otherwise a fixed error code. For example, levels 3 and 3 leave one entry in the set and
     * return 0, while levels 3 and 5 leave two and fail.
     */
    public int verfifyboard()
    {
        // Unlike getOperation, this parses protectionType as an int, so a non-numeric value throws
        // NumberFormatException.
        int protectionType = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("protectionType").getValue());
        TEConfigurationDataMgr instace = TEConfigurationDataMgr.getInstance();
        RowParams rowparm = inputData.getBussinessParams().getRowParams(0);
        HashSet leve = new HashSet();
        int slotid = 0;
        int portid = 0;
        int boardtype = 0;
        int level = 0;
        // Type 0 reads the unnumbered slotid/port parameters; the other branch reads the numbered
        // ones used by getOperation.
        if (protectionType == 0)
        {
            slotid = Integer.parseInt(rowparm.getParam("slotid").getValue());
            portid = Integer.parseInt(rowparm.getParam("port").getValue());
            boardtype = instace.getBoardType(neid, slotid);
            level = instace.getPortIterfaceLevel(neid, boardtype, portid);
            leve.add(level);
        }
        else
        {
            int workUnitNum = Integer.parseInt(inputData.getBussinessParams().getRowParams(0)
                    .getParam("workUnitNum").getValue());
            for (int i = 0; i < workUnitNum; i++)
            {
                slotid = Integer.parseInt(rowparm.getParam(
                        "slotid" + i).getValue());
                portid = Integer.parseInt(rowparm.getParam(
                        "port" + i).getValue());
                boardtype = instace.getBoardType(neid, slotid);
                level = instace.getPortIterfaceLevel(neid, boardtype, portid);
                leve.add(level);
            }
        }
        // The protect port is always added, so the set is never empty and its size is at least 1.
        slotid = Integer.parseInt(rowparm.getParam("Pslotid").getValue());
        portid = Integer.parseInt(rowparm.getParam("Pport").getValue());
        boardtype = instace.getBoardType(neid, slotid);
        level = instace.getPortIterfaceLevel(neid, boardtype, portid);
        leve.add(level);
        // all work and protect ports must share the same interface level
        if (leve.size() == 1)
        {
            return 0;
        }
        return 1090593937;
    }
    
    /**
     * Returns the verification code, the first send's code, or the second send's code, whichever
     * fails first; 0 means all steps passed.
     */
    public int sendMessage(int neid)
    {
        int retCode = this.verfifyboard();
        if (retCode != 0)
        {
            return retCode;
        }
        // Taken before sending so that its fault code, filled in by the exchange, can be read
        // afterwards.
        Operation addPGOper = (Operation)firstOperationList.get(0);
        
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, firstOperationList,
                TIME_OUT, subfunc);
        
        // A null result keeps retCode 0 from the verification, so the second batch is then
        // skipped below.
        if (null != result)
        {
            retCode = result.retCode;
        }
        
        if (0 != retCode)
        {
            return retCode;
        }
        // Reached only when retCode is 0; a non-zero group-creation fault code routes to the else
        // branch even if the send succeeded.
        String errorCode = addPGOper.getOutput(0).getFault(0).getCode();
        
        if ((null != result) && (0 == result.retCode) && errorCode.equals("0"))
        {
            if (!secendOperationList.isEmpty())
            {
                OperationResult secendResult = TECommuNEMgr.getInstance().sendCommand(neid,
                        secendOperationList, TIME_OUT, subfunc);
                // A null second result leaves retCode at 0.
                if (null != secendResult)
                {
                    retCode = secendResult.retCode;
                }
                // On failure every second-batch operation gets the same fault code, so each one
                // shows up as failed.
                if (0 != retCode)
                {
                    int len = secendOperationList.size();
                    for (int i = 0; i < len; i++)
                    {
                        ((Operation)secendOperationList.get(i)).getOutput(0).getFault(0).setCode(
                                retCode + "");
                    }
                }
            }
        }
        else
        {
            // When the first batch did not fully succeed, the unsent second-batch operations are
            // dropped from the inherited operationList.
            operationList.removeAll(secendOperationList);
        }
        
        return retCode;
    }
    
    /**
     * Builds a comma-terminated summary from row 0 of the inherited inputData; the rowparams
     * argument is not read.
     */
    public String getDetailStr(RowParams rowparams)
    {
        StringBuffer filePathCes = new StringBuffer();
        // The resource file name ends with the current language from TESysManagerBean; the loaded
        // resource is kept in the res field.
        filePathCes.append("sdh").append(File.separator).append(
                TEPathManager.RESOURCE_PROFILE_PATH).append("logicsys").append(
                File.separator).append("linemspres_").append(
                TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neid, filePathCes);
        StringBuffer strBufCes = new StringBuffer(156);
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
        strBufCes.append(res.getString("Line_MSP_ID")).append(
                Datainterface.getParam(params, "groupID").getValue()).append(',');
        strBufCes.append(res.getString("LINEMSP_PROTECTTYPE")).append(
                res.getString("LINEMSP_PROTECTTYPE"
                        + Datainterface.getParam(params, "protectionType").getValue())).append(
                ',');
        // Most labels are looked up by a key plus the raw value, e.g. revertiveMode 1 reads the
        // key RECOVER_MODE1.
        strBufCes.append(
                res.getString("SWITCH_MODE"
                        + Datainterface.getParam(params, "switchMode").getValue())).append(',');
        strBufCes.append(res.getString("RECOVER_MODE"
                +  Datainterface.getParam(params, "revertiveMode").getValue())).append(',');
        
        strBufCes.append(res.getString("RECOVER_TIME")).append(
                Datainterface.getParam(params, "revertiveTime").getValue()).append(
                ',');
        strBufCes.append(res.getString("SD_ENABLE"
                                + Datainterface.getParam(params, "sdEnable").getValue())).append(',');
        strBufCes.append(res.getString("PROTOCOL_TYPE"+ Datainterface.getParam(params, "protocolType")
                .getValue())).append(',');
        strBufCes.append(res.getString("SWITCH_MODE"+ Datainterface.getParam(params, "switchTag")
                .getValue())).append(',');
        // switchIndication is optional and adds a field only when present.
        if (null != Datainterface.getParam(params, "switchIndication"))
        {
            strBufCes.append(res.getString("INDICATION"+ Datainterface.getParam(params, "switchIndication").getValue())).append(',');
        }
        // These read the unnumbered slot and port keys, so the summary shows a single work port.
        int wSlotid =Integer.parseInt(Datainterface.getParam(params, "slotid").getValue());
        int wPort =Integer.parseInt(Datainterface.getParam(params, "port").getValue());
        int pSlotid =Integer.parseInt(Datainterface.getParam(params, "Pslotid").getValue());
        int pPort =Integer.parseInt(Datainterface.getParam(params, "Pport").getValue());
        StringBuffer workUnitCes = new StringBuffer();
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, wSlotid);
        String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        int subrackid = TEBoardUtil.getSubrackIDFromSlot(neid, wSlotid);
        // A non-negative subrack id produces subrackName-slot-boardName-portName; otherwise the
        // output is slot-boardName-portName.
        if (subrackid >= 0)
        {
            
            workUnitCes.append(TEBoardUtil.getSubrackNameFromSlot(neid, wSlotid)).append(
                    '-');
            workUnitCes.append(TEBoardUtil.getSlotIDFromSlot(neid, wSlotid)).append('-');
            workUnitCes.append(boardName).append('-');
            workUnitCes.append(TEConfigurationDataMgr.getInstance().getPortName(neid, wSlotid, boardtype, wPort));
        }
        else
        {
            workUnitCes.append(String.valueOf(wSlotid)).append('-');
            workUnitCes.append(boardName).append('-');
            workUnitCes.append(TEConfigurationDataMgr.getInstance().getPortName(neid, wSlotid, boardtype, wPort));
            
        }
        StringBuffer protectUnit = new StringBuffer();
        boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, pSlotid);
        boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        subrackid = TEBoardUtil.getSubrackIDFromSlot(neid, pSlotid);
        // Same two formats as for the work port, applied to the protect slot and port.
        if (subrackid >= 0)
        {
            protectUnit.append(TEBoardUtil.getSubrackNameFromSlot(neid, pSlotid)).append('-');
            protectUnit.append(TEBoardUtil.getSlotIDFromSlot(neid, pSlotid)).append('-');
            protectUnit.append(boardName).append('-');
            protectUnit.append(TEConfigurationDataMgr.getInstance().getPortName(neid, pSlotid, boardtype, pPort));
        }
        else
        {
            
            protectUnit.append(String.valueOf(pSlotid)).append('-');
            protectUnit.append(boardName).append('-');
            protectUnit.append(TEConfigurationDataMgr.getInstance().getPortName(neid, pSlotid, boardtype, pPort));
        }
        // Both units are wrapped in parentheses and each ends with a comma, so the string always
        // ends in a comma.
        strBufCes.append(res.getString("WORK_UNIT")).append('(')
                .append(workUnitCes).append(')').append(',');
        strBufCes.append(res.getString("PROTECT_UNIT")).append('(').append(protectUnit).append(')').append(',');
        return strBufCes.toString();
    }
    
    /**
     * Returns 0 when the error row has no errors, otherwise the first error's code.
     */
    public int getOperResult(RowParams rowparams, RowParams errorRowParams)
    {
        if (0 == errorRowParams.getRowErrorsCount())
        {
            return 0;
        }
        // Throws NumberFormatException if that error code is not numeric.
        return Integer.parseInt(errorRowParams.getRowErrors(0).getErrorMessage().getErrorcode());
    }
}
