/*
 * Runs the query for port protection groups and reshapes the replies for display. sendMessage
 * sends the collected query commands. handleMessage then computes which group ids to keep, drops
 * the other successful rows and tags each reply by its command. It also renames fields with
 * working or protection prefixes. The handlers queue and send extra switch-state queries into
 * stateOperationList, which handleMessage appends before conversion. The static otherDevice text
 * is loaded in handleMessage before the board handler reads it. Afterwards the NE-not-logged-in
 * case is reported, or automatic groups get their SD and delay values zeroed.
 */
package com.huawei.nglct.nemgr.ngwdm.portprotection_v2r5c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

public class TEQueryPortProtectionGroup extends TENEExplorerBean
{
    /**
     * Timeout passed to every sendCommand call in this class.
     */
    protected static final int TIME_OUT = 20;

    // 保护单元
    protected static final String PROTECTIONUNITVALUE = "1";
    /**
     * Values of protectionGroupUnit and protectionUnit; they choose the "w" or "p" field prefix in
     * the board and delay-time handlers.
     */
    protected static final int WORKINGUNIT = 2;
    protected static final int PROTECTIONUNIT = 1;
    // USCC返回的错误码
    protected static final int errorCode0 = 38662;
    protected static final int errorCode1 = 39298;
    protected static final int errorCode2 = 39326;
    protected static final int errorCode3 = 41183;
    protected static final int errorCode4 = 37898;

    // 保护组状态：0：not running    1：不存在/正在添加    2：不存在/正在删除
    protected static final int PROTECTION_GROUP_ADDING_STATUS = 1;
    protected static final int PROTECTION_GROUP_DELETING_STATUS = 2;

    // 【网元没有登录】
    protected static final String NE_NOT_LOGIN = "37926";

    // 超出管理范围
    protected static final String MANAGE_RANGE_OUT = "-1";

    // 语言
    protected static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    // 涉及到的命令字
    protected static final int NSCMD_PPS_GET_PROTPAIR = 29908;
    protected static final int NSCMD_PPS_GET_PROTPAIR_BDPARA = 29910;
    //硬保护用于操作属性为自动的命令字
    protected static final int NSCMD_ITGPPS_GET_PROTPAIR = 31759;
    protected static final int NSCMD_ITGPPS_GET_PROTPAIR_BDPARA = 31760;

    // serviceOrigin参数，为0时，硬保护，为1时，自动
    protected static final int SERVICE_SOURCE_HAND = 0;
    protected static final int SERVICE_SOURCE_ITG = 1;
    
    // 资源文件的路径
    protected static final String PAKAGE_PATH = "ngwdm" + File.separator + "res" + File.separator
            + "portprotection_v2r5c01" + File.separator + "portprotectionres_" + LANGUAGE + ".ini";

    // 对端网元
    protected static String otherDevice = "";
    
    protected TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
    
    /**
     * Switch-state queries built and sent by handleSwitchStateOperation; it is instance state, is
     * not cleared between calls except on a failed send, and handleMessage appends it to the
     * output.
     */
    protected ArrayList stateOperationList = new ArrayList();
    
    protected ArrayList filterErrorCodeList = new ArrayList();
    /**
     * Looks for the operation named NSCMD_PPS_GET_DELAYTIME and clones it with protectionUnit set
     * to "1". The clone is appended, so the list carries one more delay-time query; if several
     * operations match, only the last clone is added. Returns the command's retCode, or 0 when no
     * result comes back.
     */
    @Override
    public int sendMessage(int neid)
    {
        int retCode = 0;
        Operation oper = null;
        Operation tempOper = null;
        int size = operationList.size();
        
        for (int i = 0; i < size; i++)
        {
            tempOper = (Operation)operationList.get(i);
            if (tempOper.getName().equals("NSCMD_PPS_GET_DELAYTIME"))
            {
                oper = (Operation)tempOper.clone();
                Input input = oper.getInput();
                Part part = (Part)input.getPart("protectionUnit");
                part.setValue(PROTECTIONUNITVALUE);
            }
        }
        operationList.add(oper);

        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
        if(null != result)
        {
            retCode = result.retCode;
        }
        
        return retCode;
    }
    
    /**
     * 处理保护组的相关op
     * @param operation
     *            op
     * @param isASONProtect  true:自动操作    false：硬规范操作
     */
    private void handlePortPairOperation(int neid, Operation operation,boolean isASONProtect)
    {
        // A single Part instance is added to every output of the operation: "1" marks an automatic
        // group and "0" a hard one.
        Part serviceOriginPart = new Part();
        serviceOriginPart.setName("serviceOrigin");
        if (isASONProtect)
        {
            serviceOriginPart.setValue("1");
        }
        else
        {
            serviceOriginPart.setValue("0");
        }
        //保护组具体信息
        Output[] filterOutputList = operation.getOutput();

        for (int l = 0; l < filterOutputList.length; l++)
        {
            Output filterOutput = filterOutputList[l];
            filterOutput.addPart(serviceOriginPart);

            // Only successful outputs get the local element's name; failed outputs still receive
            // serviceOrigin.
            if (filterOutput.getFault(0).getCode().equals("0"))
            {
                String neName = mgr.getNE(neid).getNEName();
                Part part = new Part();
                part.setName("neName");
                part.setValue(neName);
                filterOutput.addPart(part);
            }
        }
        // Switch-state queries are built from these enriched outputs, so this runs after the loop
        // above.
        handleSwitchStateOperation(filterOutputList, isASONProtect);
    }
    
    
    /**
     * Builds one switch-state query per usable group, sends them in one batch, and keeps only
     * successful replies in stateOperationList. It reads the inherited neid field, not a
     * parameter.
     */
    protected void handleSwitchStateOperation(Output[] outputes,boolean isASONProtect)
    {
        try
        {
            Operation oper = null;
            //获取保护组倒换状态op                   
            if (isASONProtect)
            {
                // The command follows the group type: ITGPPS for automatic groups, PPS for hard
                // ones.
                oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ITGPPS_GET_PATH_SWSTATE");
            }
            else
            {
                oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_GET_PATH_SWSTATE");
            }
            
            Input input = oper.getInput();
            for (int l = 0; l < outputes.length; l++)    
            {
                Output filterOutput = outputes[l];

                //groupId为0的保护组需要过滤
                if (filterOutput.getFault(0).getCode().equals("0"))
                {
                    int groupId = Integer.parseInt(filterOutput.getPartValue("groupId"));
                    int status = Integer.parseInt(filterOutput.getPartValue("status"));
                                     
                    // Skips group 0 and groups being added or deleted, e.g. groupId 3 with status
                    // 1 adds no query.
                    if (groupId != 0 && status != PROTECTION_GROUP_ADDING_STATUS
                            && status != PROTECTION_GROUP_DELETING_STATUS)
                    {                        
                        // The template's input is overwritten before each clone is taken, so each
                        // queued query is built with that group's neId and groupId.
                        input.setPartValue("neId", filterOutput.getPartValue("neId"));
                        input.setPartValue("groupId", String.valueOf(groupId));
                        stateOperationList.add(oper.clone());                       
                    }                    
                 }                
            }
                            
            if(stateOperationList.size() > 0)
            {
                OperationResult result = TENECommMgr.getInstance().sendCommand(neid, stateOperationList, TIME_OUT);      
                if(null != result)
                {
                    int retCode = result.retCode;
                    
                    if (0 == retCode)
                    {
                        Output output =null;
                        // Walks backwards so that removing an output or an operation does not
                        // shift indexes not yet visited.
                        for(int i = stateOperationList.size() - 1; i >= 0; i--)
                        {
                            oper = (Operation)stateOperationList.get(i);
                            for (int j = oper.getOutputCount() - 1; j >= 0; j--)                        
                            {
                                output = oper.getOutput(j);
                                //获取失败包含路由不存在的
                                if(!output.getFault(0).getCode().equals("0"))
                                {
                                    oper.removeOutput(j);
                                }
                            }
                            
                            // An operation left with no successful output is dropped, so the list
                            // holds only usable state rows.
                            if (oper.getOutputCount() <= 0)
                            {
                                stateOperationList.remove(i);
                            }
                        }
                    } 
                    else
                    {
                        // A non-zero batch retCode discards every queued state query; a null
                        // result leaves the list as built.
                        stateOperationList.clear();
                    }
                }                     
            }         
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("handleSwitchStateOperation fail!",e);
        }
    }
    /**
     * 处理板卡保护的相关op
     * @param operation
     *            op
     */
    private void handleBdPairOperation(int neid, Operation operation)
    {
        //板保护的具体信息
        Output[] filterOutputList = operation.getOutput();
        
        // Each successful output is tagged by protectionGroupUnit: 2 gives "w", 1 gives "p" and
        // any other value gives "cw". For example, unit 2 with returnNeId 5 yields wreturnNeId,
        // wnename and wsubrackName.
        String prefix = "";
        for (int p = 0; p < filterOutputList.length; p++)
        {
            Output filterOut = filterOutputList[p];
            
            if (filterOut.getFault(0).getCode().equals("0"))
            {
                String protectGroupUnit = filterOut.getPartValue("protectionGroupUnit");
                
                if (Integer.parseInt(protectGroupUnit) == WORKINGUNIT)
                {
                    prefix = "w";
                }
                else if(Integer.parseInt(protectGroupUnit) == PROTECTIONUNIT)
                {
                    prefix = "p";
                }
                else
                {
                    prefix = "cw";
                }
                Part part = filterOut.getPart("protectionGroupUnit");
                part.setName(prefix + "protectionGroupUnit");
                
                Part returnNeIdPart = filterOut.getPart("returnNeId");
                returnNeIdPart.setName(prefix + "returnNeId");
                String returnNeName = returnNeIdPart.getValue();
                String subrackName = "";
                // For an element outside the managed range, only the unit and returnNeId parts are
                // renamed and the subrack name stays empty. Slot, board and port are left
                // unprefixed.
                if (returnNeName.equals(MANAGE_RANGE_OUT))
                {
                    returnNeName = otherDevice;
                }
                else
                {
                    int returnNeId = Integer.parseInt(returnNeIdPart.getValue());
                    TENE ne = TEConfigurationDataMgr.getInstance().getNE(returnNeId);
                    // If the id is not known to the configuration manager, the raw id string is
                    // shown as the name.
                    if (null != ne)
                    {
                        returnNeName = ne.getNEName();
                    }
                    
                    Part slotIdPart = filterOut.getPart("slotId");
                    slotIdPart.setName(prefix + "slotId");
                    String slotId = slotIdPart.getValue();
                    
                    //获取框名称
                    subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, Integer.parseInt(slotId));
                    
                    Part boardPart = filterOut.getPart("boardType");
                    boardPart.setName(prefix + "boardType");
                    String boardType = boardPart.getValue();
                    
                    String boardNameValue = mgr.getBoardTypeName(returnNeId, Integer.parseInt(boardType));
                    Part boardNamePart = new Part();
                    boardNamePart.setName(prefix + "boardName");
                    boardNamePart.setValue(boardNameValue);
                    
                    Part portIdPart = filterOut.getPart("portId");
                    portIdPart.setName(prefix + "portId");
                    String portId = portIdPart.getValue();
                    
                    String portNameValue = mgr.getPortName(returnNeId,
                    		Integer.parseInt(slotId),Integer.parseInt(boardType),Integer.parseInt(portId));
                    Part portNamePart = new Part();
                    portNamePart.setName(prefix + "portName");
                    portNamePart.setValue(portNameValue);
                    
                    Part pathIdPart = filterOut.getPart("pathId");
                    pathIdPart.setName(prefix + "pathId");
                    // pathId is renamed and blanked for display.
                    pathIdPart.setValue("");
                    
                    //flag仅仅用于前端写操作使用
                    Part PartFlagPart = new Part();
                    PartFlagPart.setName("flag");
                    PartFlagPart.setValue("");

                    filterOut.addPart(boardNamePart);
                    filterOut.addPart(portNamePart);
                    filterOut.addPart(PartFlagPart);
                }
                
                Part neNamePart =  new Part();
                neNamePart.setName(prefix + "nename");
                neNamePart.setValue(returnNeName);
                filterOut.addPart(neNamePart);
                
                Part subrackNamePart =  new Part();
                subrackNamePart.setName(prefix + "subrackName");
                subrackNamePart.setValue(subrackName);
                filterOut.addPart(subrackNamePart);
            }
        }
    }
    
    /**
     * Renames delayTime to wdelayTime when protectionUnit is 2, and to pdelayTime for any other
     * value; handleASONPG later reads these names.
     */
    private void handleDelayTimeOperation(Operation operation)
    {
        Output[] filterOutputList = operation.getOutput();
        
        for (int p = 0; p < filterOutputList.length; p++)
        {
            Output filterOut = filterOutputList[p];
            
            if (filterOut.getFault(0).getCode().equals("0"))
            {
                String protectGroupUnit = filterOut.getPartValue("protectionUnit");
                
                String prefix = "";
                if (Integer.parseInt(protectGroupUnit) == WORKINGUNIT)
                {
                    prefix = "w";
                }
                else
                {
                    prefix = "p";
                }
                
                Part part = filterOut.getPart("delayTime");
                part.setName(prefix + "delayTime");
            }
        }
    }
    
    /**
     * 将完整的保护组列表中不需要的子数据过滤后整理
     * @param neid 网元ID
     * @param operationList 完成了数据采集的操作集合
     * @return 过滤后的操作集合
     */
    private ArrayList filterSeparateProtecitonGroup(int neid, ArrayList operationList )
    {
        /**
         * 过滤后父操作集合
         */
        ArrayList filterParentOperationArray = new ArrayList();
        
        /**
         * groupIdList 保护组ID集合
         */
        ArrayList filtergroupIdArray = getFilterProtectionGroupIDList(operationList);
        
        
        Operation oper = null;
        Output output = null;
        int length = operationList.size();
        
        for (int i = 0; i < length; i++)
        {
            oper = (Operation)operationList.get(i);
            Output[] outputList = oper.getOutput();
            
            //过滤父op集合中不需要的子数据
            for (int j = outputList.length - 1 ; j >= 0; j--)
            {
                output = outputList[j];

                // Board-pair outputs carry groupId too, so they are trimmed by the same list
                // before being enriched.
                if (output.getFault(0).getCode().equals("0")
                && (filtergroupIdArray.size() <= 0 || 
                !filtergroupIdArray.contains(output.getPartValue("groupId"))))
                {
                    oper.removeOutput(output);
                }
            }

            // Port-pair handling also fills stateOperationList through handleSwitchStateOperation.
            if (oper.getCmdid() == NSCMD_PPS_GET_PROTPAIR)
            {
                handlePortPairOperation(neid, oper,false);
            }
            //硬保护，自动时
            else if (oper.getCmdid() == this.NSCMD_ITGPPS_GET_PROTPAIR)
            {
                handlePortPairOperation(neid, oper,true);
            }
            
            if (isBdPairOperation(oper))
            {
                handleBdPairOperation(neid, oper);
            }
            
            if (oper.getName().equals("NSCMD_PPS_GET_DELAYTIME"))
            {
                handleDelayTimeOperation(oper);
            }
            
            filterParentOperationArray.add(oper);
        }
        
        return filterParentOperationArray;
    }
    
    /**
     * 判断是否是板保护参数操作
     * @param operation
     *            oop
     * @return boolean
     */
    protected boolean isBdPairOperation(Operation operation)
    {
        // True for the hard or the automatic board-pair command id.
        return operation.getCmdid() == NSCMD_PPS_GET_PROTPAIR_BDPARA 
                || operation.getCmdid() == this.NSCMD_ITGPPS_GET_PROTPAIR_BDPARA;
    }
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // Must run before filterSeparateProtecitonGroup, whose board handler reads otherDevice.
        otherDevice = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("otherdevice");

        ArrayList filterParentOperationArray = filterSeparateProtecitonGroup(neid, operationList);
        filterParentOperationArray.addAll(stateOperationList);
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, filterParentOperationArray, filterErrorCodeList);
        BussinessParams bussinessParams = outputData.getBussinessParams();
        RowParams[] rowParams = bussinessParams.getRowParams();
        // Rows are scanned only when the overall result carries a non-"0" error code.
        if (!outputData.getErrorMessage().getErrorcode().equals("0"))
        {
            RowParams row = null;
            RowErrors rowErrors = null;
            int len = rowParams.length;
            for (int i = 0; i < len; i++)
            {

                row = rowParams[i];
                if (0 == row.getRowErrorsCount())
                {
                    continue;
                }
                rowErrors = row.getRowErrors(0);
                // Only each row's first error is checked; the first row whose code is the
                // not-logged-in code replaces the overall message. That row's errors are then
                // cleared and the method returns without zeroing automatic groups.
                if (rowErrors.getErrorMessage().getErrorcode().equals(NE_NOT_LOGIN))
                {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(NE_NOT_LOGIN)));

                    for (int j = row.getRowErrorsCount() - 1; j >= 0; j--)
                    {
                        row.removeRowErrors(row.getRowErrors(j));
                    }
                    return;
                }
            }
        }
        
        // Reached on success, or when no row reported the not-logged-in code.
        handleASONPG();
    }

    /**
     * 通过操作获取过滤PG的集合
     * @param operationList 操作的集合
     * @return PG的ID的集合
     */
    protected ArrayList getFilterProtectionGroupIDList(ArrayList operationList)
    {
        ArrayList filtergroupIdArray = new ArrayList();
        
        Operation operationPortProtect = null;
        Output output = null;
        int length = operationList.size();
        for (int i = 0; i < length; i++)
        {
            operationPortProtect = (Operation)operationList.get(i);
            int operationCmdID = operationPortProtect.getCmdid();
            
            if ((operationCmdID == NSCMD_PPS_GET_PROTPAIR) || (operationCmdID == this.NSCMD_ITGPPS_GET_PROTPAIR))
            {
                Output[] outputListProtect = operationPortProtect.getOutput();
                for (int x = 0, len = outputListProtect.length; x < len; x++)
                {
                    output = outputListProtect[x];
                    // 第4个参数为保护组状态
                    if (!output.getFault(0).getCode().equals("0") || 
                            ((Integer.parseInt(output.getPart(3).getValue()) == this.PROTECTION_GROUP_DELETING_STATUS) || 
                                    (Integer.parseInt(output.getPart(3).getValue()) == this.PROTECTION_GROUP_ADDING_STATUS))) 
                    {
                        continue;
                    }
                    String groupId = output.getPartValue("groupId");
                    filtergroupIdArray.add(groupId);
                }
            }

            if (isBdPairOperation(operationPortProtect))
            {
                Output[] outputListPortProtect = operationPortProtect.getOutput();
                for (int j = outputListPortProtect.length - 1; j >= 0; j--)
                {
                    output = outputListPortProtect[j];
                    if (!output.getFault(0).getCode().equals("0"))
                    {
                        continue;
                    }
                    String neId = output.getPartValue("returnNeId");
                    String groupId = output.getPartValue("groupId");
                    
                    try
                    {
                        // The check on size skips the parse when nothing has been collected yet. A
                        // non-numeric neId throws inside the try and is logged, and the group is
                        // kept.
                        if ((filtergroupIdArray.size() > 0) && !neId.equals(MANAGE_RANGE_OUT)
                                && (neid != Integer.parseInt(neId)))
                        {
                            filtergroupIdArray.remove(groupId);
                        }
                    }
                    catch (Exception e)
                    {
                        TELogFactory.getNormalLogger().error(
                                "Exception in the " + "getFilterProtectionGroupIDList method", e);
                    }
                }
            }
        }
        return filtergroupIdArray;
    }
    
    
    /**
     * 自动操作的保护组，sdEnable和延迟时间的显示均为0
     */
    private void handleASONPG()
    {
        RowParams rowParams = null;
        Param serviceOrigin = null;
        int len = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            rowParams = outputData.getBussinessParams().getRowParams(i);
            serviceOrigin = rowParams.getParam("serviceOrigin");
            if (null != serviceOrigin && serviceOrigin.getValue() != null && !serviceOrigin.getValue().isEmpty() 
                    && 1 == Integer.parseInt(serviceOrigin.getValue()))
            {
                rowParams.getParam("sdEnable").setValue("0");
                rowParams.getParam("wdelayTime").setValue("0");
                rowParams.getParam("pdelayTime").setValue("0");
            }
        }
    }

    /**
     * Appends the seven codes to the instance list on each call and returns that same list.
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        filterErrorCodeList.add(Integer.valueOf(errorCode0));
        filterErrorCodeList.add(Integer.valueOf(errorCode1));
        filterErrorCodeList.add(Integer.valueOf(errorCode2));
        filterErrorCodeList.add(Integer.valueOf(errorCode3));
        filterErrorCodeList.add(Integer.valueOf(errorCode4));
        filterErrorCodeList.add(Integer.valueOf(39307));
        filterErrorCodeList.add(Integer.valueOf(39297));
        return filterErrorCodeList;
    }
    
}
