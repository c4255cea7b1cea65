/*
 * Queries, for one network element, the restore mode and the WTRTIME value of every subrack and
 * returns them as one table row per subrack. performBussinessProcess resets per-call state through
 * initPrimaryResource, which builds a pair of query operations for each subrack. After validation,
 * communicateWithServer sends the whole batch in one call and merges each pair's outputs into rows
 * keyed by subrackid, or adds error rows. The caller then counts successful operations to pick an
 * overall message and passes the result to writeLog on every path.
 */
package com.huawei.nglct.nemgr.ngwdm.loaddistribution;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Vector;

import org.slf4j.Logger;

public class TEQueryRestoreModeAttribute extends TENEExplorerBean 
{
    private Logger currentLogger = TELogFactory.getNormalLogger();
    
    /**
     * Network element looked up by neid in initPrimaryResource; null when the id is unknown, in
     * which case no operations are built and validation fails.
     */
    private TENE currentNE;
    
    /**
     * Per-subrack restore-mode query; its output creates the subrack's row in
     * communicateWithServer.
     */
    private static final String OPERATION_QUERY_RESTOREMODE = "NSCMD_CFG_GET_XCS_RESTOREMODE";
    
    /**
     * Per-subrack WTRTIME query; its output is merged into the row made by the restore-mode query
     * for the same subrack.
     */
    private static final String OPERATION_QUERY_WTRTIME = "NSCMD_CFG_GET_XCSPG_WTRTIME";
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        // Must run first: it replaces outputData and operationList, so nothing from an earlier
        // call carries into this one.
        initPrimaryResource(neid,subFunc);
        if(validatePrimaryResources(subFunc))
        {
            communicateWithServer();
            int successedCount=0;
            // Counts operations that succeeded, meaning those with no outputs or whose first
            // output's first fault code is "0". Example: 2 subracks give 4 operations; if 3 pass,
            // successedCount is 3 and the partial-success message (index 1) is chosen.
            for (Object operationObj : operationList) 
            {
                Operation currentOperaion=(Operation) operationObj;
                Output[] currentOutputs=currentOperaion.getOutput();
                if (currentOutputs.length==0 || currentOutputs[0].getFault(0).getCode().equals(String.valueOf(0))) 
                {
                   successedCount++; 
                }
            }
            outputData.setErrorMessage(new ErrorMessage()); 
            // All succeeded picks index 0, none picks 2, and some picks 1. With no subracks the
            // list is empty, so 0 equals size 0 and index 0 is used.
            if(successedCount==operationList.size())
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            }
            else if (successedCount==0) 
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
            }
            else 
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
            }
           
        }
        // Runs on both paths, so a failed validation still reaches writeLog with the error message
        // set during validation.
        super.writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        return outputData;
        
    }
    
    private boolean validatePrimaryResources(SubFunc subFunc) 
    {
        // When the NE lookup failed, no operations were built; this returns false after storing
        // the error message in outputData.
        if(null==currentNE)
        {
            currentLogger.info("Get ne object fail!");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596385));
            return false;
        }
        if(null==subFunc)
        {
            currentLogger.info("subFunc is null!");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            return false;
        }
       return true; 
    }
    private void initPrimaryResource(int neid, SubFunc subFunc) 
    {
        this.neid=neid;
        outputData=new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        operationList=new ArrayList<Operation>();
        // The operation list is filled only when this lookup succeeds, because building it reads
        // the NE's subracks.
        currentNE=TENEListMgr.getInstance().getNE(neid);
        subfunc=subFunc;
        if(null!=currentNE)
        {
            initOperationList();
        }
    }

    private void initOperationList() 
    {
        // Fetched once as templates and cloned per subrack so each queued operation has its own
        // input.
        Operation queryRestoreModeOperation=TECreateObjectFactory.getOperation(neid, OPERATION_QUERY_RESTOREMODE);
        Operation queryTimeOperation=TECreateObjectFactory.getOperation(neid, OPERATION_QUERY_WTRTIME);
        Vector subrackVector = currentNE.getSubrackList();
        for (Object subrackObj : subrackVector) 
        {
            TESubrack currentSubrack=(TESubrack) subrackObj;
            Operation currentRestoreModeOperation=(Operation) queryRestoreModeOperation.clone();
            Operation currentQueryTimeOperation=(Operation) queryTimeOperation.clone();
            currentRestoreModeOperation.getInput().getPart("subrackid").setValue(currentSubrack.getSubrackID());
            currentQueryTimeOperation.getInput().getPart("subrackid").setValue(currentSubrack.getSubrackID());
            // The restore-mode query goes in before the WTRTIME query for the same subrack,
            // because communicateWithServer creates the row from the first output and merges the
            // second into it. Example: subracks 1 and 2 give restore(1), WTRTIME(1), restore(2),
            // WTRTIME(2).
            operationList.add(currentRestoreModeOperation);
            operationList.add(currentQueryTimeOperation);
        }
    }
    /** 
     * DESC Communicate with the server, sending command to the server and processing the return data.<BR> 
     */ 
    private void communicateWithServer() 
    {
        // An empty list, from an NE with no subracks, sends nothing and leaves outputData without
        // rows.
        if (!operationList.isEmpty()) 
        {
            // The whole batch goes out in one call. On a zero retCode, each Operation in
            // operationList is read back for its outputs.
            OperationResult result=TENECommMgr.getInstance().sendCommand(neid,operationList, 60);
            if (result.retCode==0) 
            {
                for (Object currentOperationObj : operationList) 
                {
                    // Re-read on every pass so that rows added for earlier operations are searched
                    // when merging later ones.
                    RowParams[] historyRowParamsArray=outputData.getBussinessParams().getRowParams();
                    Operation currentOperation=(Operation) currentOperationObj;
                    // An operation with no outputs counts as success; otherwise the first output's
                    // first fault code decides, and a non-numeric code throws
                    // NumberFormatException.
                    int errorCode=currentOperation.getOutput().length==0 ? 0 : Integer.parseInt(currentOperation.getOutput(0).getFault(0).getCode());
                    if(errorCode==0)
                    {
                        Output[] outputArray=currentOperation.getOutput();
                        for (Output currentOutput : outputArray) 
                        {
                            Part[] partArray=currentOutput.getPart();
                            String currentSubrack=currentOutput.getPart("subrackid").getValue();
                            boolean isContained=false;
                            // Merge step: a row whose subrackid equals this output's gets
                            // subrackname, nename and the part at index 1 appended.
                            for(RowParams historyRowParams: historyRowParamsArray)
                            {
                                if(null!=historyRowParams.getParam("subrackid")
                                        && null!=historyRowParams.getParam("subrackid").getValue()
                                        && historyRowParams.getParam("subrackid").
                                        getValue().equals(currentSubrack))
                                {
                                    historyRowParams.addParam(new Param("subrackname", 
                                            TEBoardUtil.getSubrackNameFromSubrackID(neid, Integer.parseInt(currentSubrack))));
                                    historyRowParams.addParam(new Param("nename",
                                            currentNE.getNEName()));
                                    int nextIndex=1;
                                    // isContained is set only when the output has at least two
                                    // parts, so a one-part output that matches a row still falls
                                    // through to a new row.
                                    if(nextIndex<partArray.length)
                                    {
                                        historyRowParams.addParam(new Param(partArray[nextIndex].getName(),partArray[nextIndex].getValue()));
                                        isContained=true;
                                    }
                                }
                            }
                            if(!isContained)
                            {
                                // No matching row: a new row holds every part of the output, plus
                                // subrackname derived from the numeric subrackid, plus nename.
                                RowParams currentRowParams=new RowParams();
                                for (int index = 0; index < partArray.length; index++) 
                                {
                                    currentRowParams.addParam(new Param(partArray[index].getName(),partArray[index].getValue()));
                                }
                                currentRowParams.addParam(new Param("subrackname", 
                                        TEBoardUtil.getSubrackNameFromSubrackID(neid, Integer.parseInt(currentSubrack))));
                                currentRowParams.addParam(new Param("nename",
                                        currentNE.getNEName()));
                                outputData.getBussinessParams().getRowParamList().add(currentRowParams);
                            }
                        }
                    }
                    else 
                    {
                        // Each failed operation adds its own error row alongside the rows from
                        // operations that succeeded.
                        outputData.getBussinessParams().addRowParams(handleErrorData(errorCode));
                    }
                }
            }
            else 
            {
                // A non-zero batch retCode yields a single error row and no data rows.
                outputData.getBussinessParams().addRowParams(handleErrorData(result.retCode));
            }
        }
    }

    /**
     * Builds one row holding a RowErrors with the code, its resource text, and neid and nename
     * params. It needs currentNE non-null, which holds because it is reached only after
     * validation.
     */
    private RowParams handleErrorData(int errorCode)
    {
        RowParams rowParams=new RowParams();  
        RowErrors rowError=new RowErrors();
        ErrorMessage errorMessage=new ErrorMessage();
        errorMessage.setErrorcode(String.valueOf(errorCode));
        errorMessage.setErrorinfo(TEErrorResourceUtil.
                getErrCodeResWithDot(errorCode));
        rowError.setErrorMessage(errorMessage);
        Param neidParam=new Param("neid", String.valueOf(neid));
        rowError.addParam(neidParam);
        Param nenameParam=new Param("nename", currentNE.getNEName());
        rowError.addParam(nenameParam);
        rowParams.addRowErrors(rowError);
        return rowParams;
    }    
}
