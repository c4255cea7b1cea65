/*
 * Post-processes a protection-group query before its results reach the client. handleMessage first
 * calls handleSwitchSateOperation, which reads the groups listed by the protection-parameter
 * operation and builds six follow-up queries for each usable group. It sends all of them to the
 * network element in one command and keeps them in stateOperationList. handleMessage then appends
 * that list to the original operations and converts everything into a Datainterface. It then
 * either reports the not-logged-in error and stops, or drops error-free rows for missing,
 * non-positive, adding or deleting groups.
 */
package com.huawei.nglct.nemgr.ngwdm.odukspring;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * Query bean for ODUk SPRing protection groups.
 * 
 */
public class TEQueryODUkSPRingGroupBean extends TECommonWriteLogBean
{
    /**
     * Timeout argument passed to sendCommand for the single batch that carries the follow-up
     * queries of every group.
     */
    protected static final int TIME_OUT = 20;
    
    /**
     * The four errorCode values are used only to fill the list that getFilterErrorCodeList
     * returns.
     */
    protected static final int errorCode0 = 38662;
    
    protected static final int errorCode1 = 39298;
    
    protected static final int errorCode2 = 39326;
    
    protected static final int errorCode3 = 41183;
    
    /**
     * Status 1 marks a group being added and 2 a group being deleted; the follow-up query and the
     * row filter in handleMessage both skip such groups.
     */
    protected static final int PROTECTION_GROUP_ADDING_STATUS = 1;
    
    protected static final int PROTECTION_GROUP_DELETING_STATUS = 2;
    
    /**
     * Held as a string because row error codes are compared as strings; it is parsed to an int
     * only to look up its message text.
     */
    protected static final String NE_NOT_LOGIN = "37926";
    
    /**
     * Filled by handleSwitchSateOperation and appended to the caller's list by handleMessage; it
     * is cleared only when the batched command returns a nonzero code.
     */
    protected ArrayList stateOperationList = new ArrayList();
    
    protected boolean isSingletonLog()
    {
        
        return true;
    }
    
    /**
     * 
     * TODO<handle the package of message>
     * 
     * @param neid
     *            TODO<del network element id>
     * @param operationList
     *            TODO<original operation list>
     * @param subfunc
     *            TODO<SUBFUNC object>
     * @param filterErrorCodeList
     *            TODO<need check the error code list>
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList)
    {
        // Must run before conversion so that the follow-up operations and their outputs become
        // rows of the same Datainterface.
        handleSwitchSateOperation(neid, operationList);
        operationList.addAll(stateOperationList);
        outputData = TEDataConverter.convertToDatainterface(neid,
                subfunc,
                operationList,
                filterErrorCodeList);
        // Rows are read from this array, while removals below go through bussParams.
        BussinessParams bussParams = outputData.getBussinessParams();
        RowParams[] rowParamlist = bussParams.getRowParams();
        
        // 1. NE not login
        if (!outputData.getErrorMessage().getErrorcode().equals("0"))
        {
            RowParams rowparamObj = null;
            RowErrors rowErrors = null;
            int len = rowParamlist.length;
            for (int i = 0; i < len; i++)
            {
                rowparamObj = rowParamlist[i];
                if (0 != rowparamObj.getRowErrorsCount())
                {
                    // Only the first error of each row is checked, and the first row whose first
                    // error carries the not-logged-in code ends the scan.
                    rowErrors = rowparamObj.getRowErrors(0);
                    if (rowErrors.getErrorMessage().getErrorcode().equals(
                            NE_NOT_LOGIN))
                    {
                        // The reply's top-level error becomes the not-logged-in message, that
                        // row's errors are removed, and the return skips the group filtering
                        // below.
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(NE_NOT_LOGIN)));
                        // Removal runs from the last index down, so each index still refers to an
                        // error that has not yet been removed.
                        for (int j = rowparamObj.getRowErrorsCount() - 1; j >= 0; j--)
                        {
                            rowparamObj.removeRowErrors(rowparamObj.getRowErrors(j));
                        }
                        return;
                    }
                }
            }
        }
        // 2.Remove invalid group
        for (int i = rowParamlist.length - 1; i >= 0; i--)
        {
            // Rows with any nonzero error are kept unchanged; only error-free rows are screened.
            RowParams row = rowParamlist[i];
            boolean errorFlag = false;
            int errorsCount = row.getRowErrorsCount();
            for (int j = 0; j < errorsCount; j++)
            {
                RowErrors rowErrors = row.getRowErrors(j);
                int errorCode = Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
                if (0 != errorCode)
                {
                    errorFlag = true;
                    break;
                }
                
            }
            
            // An error-free row is dropped when it has no groupId, when groupId is zero or
            // negative, or when its status is 1 or 2. For example, groupId 5 with status 0 stays,
            // while groupId 5 with status 2 and groupId 0 are both removed.
            if (!errorFlag)
            {
                if (row.getParam("groupId") != null)
                {
                    int groupId = Integer.parseInt(row.getParam("groupId").getValue());
                    if (groupId <= 0)
                    {
                        bussParams.removeRowParams(row);
                    }
                    else
                    {
                        // Delete flag 2, adding flag 1
                        int status = Integer.parseInt(row.getParam("status").getValue());
                        if ((PROTECTION_GROUP_ADDING_STATUS == status)
                                || (PROTECTION_GROUP_DELETING_STATUS == status))
                        {
                            bussParams.removeRowParams(row);
                        }
                    }
                }
                else
                {
                    bussParams.removeRowParams(row);
                }
            }
        }
    }
    
    /**
     * 
     * TODO<query part of switch status operation>
     * 
     * @param neid
     *            TODO<del network element id>
     * @param operationList
     *            TODO<original operation list>
     */
    protected void handleSwitchSateOperation(int neid, ArrayList operationList)
    {
        // Any exception in building or sending the queries is logged and swallowed; operations
        // already queued stay in stateOperationList and handleMessage still appends them.
        try
        {
            Operation operation = null;
            int length = operationList.size();
            // Stops at the first operation named as the protection-parameter query; the outputs of
            // that operation list the groups.
            for (int i = 0; i < length; i++)
            {
                operation = (Operation) operationList.get(i);
                if (operation.getName().equals("NSCMD_OPS_GET_ODUSP_PROTPARA"))
                {
                    break;
                }
            }
            // The six query templates below are created once per call and reused for every group;
            // after a group's groupId is written into them, a clone of each template is queued.
            if (operation != null)
            {
                // Get WTRTIME
                Operation wtrOperation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_OPS_GET_ODUSP_WTRTIME");
                // Get SDFLAG
                Operation sdOperation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_OPS_GET_ODUSP_SDFLAG");
                // Get main node
                Operation nodeOperation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_OPS_GET_ODUSP_MNGNODE");
                // Get switch state
                Operation swStateOperation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_OPS_GET_ODUSP_SWSTATE");
                // Get Band ID
                Operation bandIdOperation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_OPS_GET_ODUSP_BANDID");
                // Get Delay Time
                Operation delayTimeOperation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_OPS_GET_ODUSP_DELAYTIME");
                
                Output[] filterOutputList = operation.getOutput();
                // Outputs are walked from last to first, so groups are queued in reverse output
                // order.
                for (int i = filterOutputList.length - 1; i >= 0; i--)
                {
                    Output filterOutput = filterOutputList[i];
                    
                    // Only outputs whose first fault code is "0" are used. Their groupId and
                    // status must parse as integers, or the exception handler ends the whole pass.
                    if (filterOutput.getFault(0).getCode().equals("0"))
                    {
                        int groupId = Integer.parseInt(filterOutput.getPartValue("groupId"));
                        int status = Integer.parseInt(filterOutput.getPartValue("status"));
                        
                        // Group 0 and groups in the adding or deleting status get no follow-up
                        // queries.
                        if (0 == groupId || PROTECTION_GROUP_ADDING_STATUS == status
                                || PROTECTION_GROUP_DELETING_STATUS == status)
                        {
                            continue;
                        }
                        Input input = wtrOperation.getInput();
                        
                        input.setPartValue("groupId", String.valueOf(groupId));
                        
                        input = wtrOperation.getInput();
                        
                        input.setPartValue("groupId", String.valueOf(groupId));
                        
                        input = sdOperation.getInput();
                        
                        input.setPartValue("groupId", String.valueOf(groupId));
                        
                        input = nodeOperation.getInput();
                        
                        input.setPartValue("groupId", String.valueOf(groupId));
                        
                        input = swStateOperation.getInput();
                        
                        input.setPartValue("groupId", String.valueOf(groupId));
                        
                        input = bandIdOperation.getInput();
                        
                        input.setPartValue("groupId", String.valueOf(groupId));
                        
                        input = delayTimeOperation.getInput();
                        
                        input.setPartValue("groupId", String.valueOf(groupId));
                        
                        // Each qualifying group adds six entries in this fixed order, and the
                        // itgflag loop below depends on that order.
                        stateOperationList.add(wtrOperation.clone());
                        stateOperationList.add(sdOperation.clone());
                        stateOperationList.add(nodeOperation.clone());
                        stateOperationList.add(swStateOperation.clone());
                        stateOperationList.add(bandIdOperation.clone());
                        stateOperationList.add(delayTimeOperation.clone());
                    }
                }
                // When no group qualified, nothing is sent and stateOperationList keeps whatever
                // it already held.
                if (stateOperationList.size() > 0)
                {
                    // One command carries every queued query for this network element.
                    OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
                            stateOperationList,
                            TIME_OUT);
                    // A null result leaves the queued operations in place without itgflag parts.
                    if (null != result)
                    {
                        int retCode = result.retCode;
                        if (0 != retCode)
                        {
                            // On a nonzero return code the list is emptied, so handleMessage
                            // appends no follow-up operations.
                            stateOperationList.clear();
                            return;
                        }
                        // Index 3 of each group's six queued operations is its switch-state
                        // operation; the itgflag is added to those operations' outputs.
                        for (int k = 3; k < stateOperationList.size(); k += 6)
                        {
                            // With two qualifying groups the list holds 12 entries, and k visits 3
                            // and 9.
                            operation = (Operation) stateOperationList.get(k);
                            setITGFlag(operation, "0");
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("handleSwitchStateOperation fail!", e);
        }
        
    }
    
    /**
     * Adds a part named itgflag with the given value to each output whose first fault code is "0";
     * outputs with any other code are left unchanged.
     */
    private void setITGFlag(Operation operation, String itgFlag)
    {
        int outputCount = operation.getOutputCount();
        Part part;
        for (int i = 0; i < outputCount; i++)
        {
            if ("0".equals(operation.getOutput(i).getFault(0).getCode()))
            {
                part = new Part();
                part.setName("itgflag");
                part.setValue(itgFlag);
                operation.getOutput(i).addPart(part);
            }
        }
    }
    
    /**
     * 
     * getFilterErrorCodeList
     * 
     * @return ArrayList
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A new list is built on every call, holding the four errorCode values in fixed order.
        ArrayList filterErrorCodeList = new ArrayList();
        filterErrorCodeList.add(new Integer(TEQueryODUkSPRingGroupBean.errorCode0));
        filterErrorCodeList.add(new Integer(TEQueryODUkSPRingGroupBean.errorCode1));
        filterErrorCodeList.add(new Integer(TEQueryODUkSPRingGroupBean.errorCode2));
        filterErrorCodeList.add(new Integer(TEQueryODUkSPRingGroupBean.errorCode3));
        return filterErrorCodeList;
    }
}
