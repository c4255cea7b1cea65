/*
 * Answers a cluster-subrack query for one NE by building rows of business parameters in
 * outputData. performBussinessProcess first sets the NE, input and a fresh outputData, then fills
 * subrackTypeMap from a shelf command. After validation it sends the operation list from the
 * superclass and turns each returned output into one row. Subracks whose cluster subrack id
 * reaches the cluster threshold get a second batch of threshold and status commands, whose extra
 * parts are appended to the matching rows. Failures are written into outputData as an error
 * message and, in most cases, an error row.
 */
package com.huawei.nglct.nemgr.ngwdm.cluster;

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
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;

public class TEQueryClusterSubrackInfo extends TENEExplorerBean {
    
    private Logger currentLogger = TELogFactory.getNormalLogger();
    
    /**
     * Set on each call from TENEListMgr; it stays null when the NE id is not found, and
     * validatePrimaryResources rejects that case.
     */
    protected TENE currentNE = null;
    
    /**
     * A row whose clustersubrackid value is this number or more counts as in the cluster, for
     * example 7 is collected and 4 is not.
     */
    private static final int DEFAULT_CLUSTER_INDEX = 5;
    
    /**
     * Count of leading parts of each follow-up output that produceRowParams skips, so with parts
     * [a, b, c, d] only c and d are appended to the row.
     */
    private static final int DEFAULT_SUBRACK_FILTER_INDEX = 2;
    
    /**
     * Command names passed to TECreateObjectFactory; each template is cloned once per collected
     * cluster subrack.
     */
    private static final String OPERATION_CLUSTER_BANDWIDTH_ALMTH = "NSCMD_CFG_GET_CLUSTER_SUBRACK_BANDWIDTH_ALMTH";
    
    private static final String OPERATION_CLUSTER_SUBRACK_STATUS = "NSCMD_CFG_GET_CLUSTER_ENABLE_FLAG";
    
    /**
     * Logical subrack ids collected while rows are built; it decides whether the second query runs
     * and which subracks it covers.
     */
    private List<String> clusterSubrackList = new ArrayList<String>();
    
    /**
     * Subrack type by subrack id from the shelf command; it is cleared at the start of each
     * querySubrackType call.
     */
    private HashMap<String, String> subrackTypeMap = new HashMap<String, String>();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        
        // Must run first, because the shelf query needs neid and validation writes into the new
        // outputData.
        initParimaryResource(neid, inputData, subFunc);
        
        // Runs before validation, so the shelf command is sent even when the NE lookup failed.
        querySubrackType();
        
        if (validatePrimaryResources(subFunc))
        {
            queryExistSubrackInCluster(subFunc);
        }
        
        // The log is written on every path, with whatever outputData holds at that point.
        super.writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        return outputData;

    }
    
    private void initParimaryResource(int neid, Datainterface inputData, SubFunc subFunc)
    {
        initNEParameter(neid, subFunc);
        initDataInterface(inputData);
    }
    
    /**
     * validate the primary resource in query action
     * 
     * @param subFunc
     */
    private boolean validatePrimaryResources(SubFunc subFunc)
    {
        // Returns false at the first missing resource after setting its error message, so the NE
        // check takes precedence over the subFunc check.
        if (null == currentNE) {
            currentLogger.info("Get ne object fail!");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596385));
            return false;
        }
        
        if (null == subFunc) {
            currentLogger.info("subFunc is null!");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            return false;
        }
        return true;
    }

    private void initDataInterface(Datainterface inputData) {
        
        // A new Datainterface per call keeps rows from earlier calls out of this result.
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        this.inputData = inputData;
        
    }

    private void initNEParameter(int neid, SubFunc subFunc) {
        
        this.neid = neid;
        currentNE = TENEListMgr.getInstance().getNE(neid);
        subfunc = subFunc;
        
    }

    /**
     * query whether the subrack has been in the cluster.
     * <li>generate the operation list
     * <li>send query command to the NE
     * <li>parse the response
     * @param subFunc
     * 
     * query command response format:
     * 	Output 0:logicalsubrackid:0
     * 	Output 1:logicalsubrackid:1
     * 	Output 2:logicalsubrackid:2
     * 	..
     * 	
     * 	each output is composed of the following parts:logicalsubrackid, clustersubrackid
     */
    private void queryExistSubrackInCluster(SubFunc subFunc) {
        
        // The superclass builds the commands from the input data; the response is read back
        // through the same Operation objects.
        operationList = super.getOperation(neid, subFunc, inputData, memeryData);
        
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
            operationList, 60);
        
        // A retCode of 0 only means the exchange completed; the command's own result is the fault
        // code of the first output of the first operation.
        if (result.retCode == 0)
        {
            Operation currentOperation = (Operation) operationList.get(0);
            
            // Integer.parseInt throws NumberFormatException if the NE returns a non-numeric code.
            int errorCode = Integer.parseInt(currentOperation.getOutput(0).getFault(0).getCode());
            
            if (errorCode == 0)
            {
                // The message is set from code 0 too, so a successful query still carries a result
                // message.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,errorCode));
                
                Output[] outputArray = currentOperation.getOutput();
                
                for (Output currentOutput : outputArray)
                {
                    
                    RowParams currentRowParam = new RowParams();
                    Part[] partArray = currentOutput.getPart();
                    Part subrackIDPart = currentOutput.getPart("logicalsubrackid");
                    Part clusterIDPart = currentOutput.getPart("clustersubrackid");
                    // Only this threshold check decides membership, for example clustersubrackid
                    // "5" adds its logicalsubrackid to clusterSubrackList.
                    if (Integer.parseInt(clusterIDPart.getValue()) >= TEQueryClusterSubrackInfo.DEFAULT_CLUSTER_INDEX)
                    {
                        clusterSubrackList.add(subrackIDPart.getValue());
                    }
                    
                    // The type is added only when the shelf query filled the map; a subrack
                    // missing from the map gets a param with a null value.
                    if (subrackTypeMap.size() > 0)
                    {
                        currentRowParam.addParam(new Param("logicalSubrackType",subrackTypeMap.get(subrackIDPart.getValue())));
                    }
                    
                    // The subrack id string is parsed as an integer to look up the display name.
                    currentRowParam.addParam(new Param("logicalsubrackname", TEBoardUtil.getSubrackNameFromSubrackID(neid, Integer.parseInt(subrackIDPart.getValue()))));
                    currentRowParam.addParam(new Param("nename", currentNE.getNEName()));
                    
                    // Every part is copied, including logicalsubrackid, which produceRowParams
                    // later uses to find this row.
                    for (Part currentPart : partArray)
                    {
                        currentRowParam.addParam(new Param(currentPart.getName(), currentPart.getValue()));
                    }
                    outputData.getBussinessParams().addRowParams(currentRowParam);
                }
                
                // The second round trip to the NE happens only when at least one subrack passed
                // the threshold.
                if (!clusterSubrackList.isEmpty())
                {
                    querySubrackRelatedParameter();
                }
                
            }
            else
            {
            	//error codes in the filter list are not reported
            	if (!getFilterErrorCodeList().contains(errorCode)) 
            	{
            		// The row carries the NE's own code, while the message uses the fixed code 2.
            		outputData.getBussinessParams().addRowParams(getErrorData(errorCode));
            		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,2));
            	}
                
            }
        }
        else
        {
            // Transport failure: both the message and the error row use retCode.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,result.retCode));
            outputData.getBussinessParams().addRowParams(getErrorData(result.retCode));
        }
        
    }
    
    /**
     * build an error row carrying the error code, the NE id and the NE name
     */
    private RowParams getErrorData(int errorCode)
    {
        // The error row holds the code, its text from TEErrorResourceUtil, the NE id and the NE
        // name, and it needs currentNE to be non-null.
        RowParams rowParams = new RowParams();        
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null;
        
        errorMessage.setErrorcode(String.valueOf(errorCode));
        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        rowError.setErrorMessage(errorMessage);
        errorparam = new Param("neid", String.valueOf(neid));
        rowError.addParam(errorparam);
        errorparam = new Param("nename", currentNE.getNEName());
        rowError.addParam(errorparam);
        rowParams.addRowErrors(rowError);
        
        return rowParams;
    }
    
    /**
     * generate operation list for getting subrack related parameters
     */
    private List<Operation> produceSubrackParameterOperation()
    {
        // The initial capacity is one per subrack but two operations are added per subrack, and
        // the list grows as needed.
        List<Operation> parameterOperationList = new ArrayList<Operation>(clusterSubrackList.size());
        
        Operation thresholdOperation = TECreateObjectFactory.getOperation(neid, OPERATION_CLUSTER_BANDWIDTH_ALMTH);
        Operation statusOperation = TECreateObjectFactory.getOperation(neid, OPERATION_CLUSTER_SUBRACK_STATUS);
        
        Operation currentThresholdOperation;
        Operation currentStatusOperation;
        
        for (String currentSubarck : clusterSubrackList)
        {
            // Cloning the template gives each subrack its own input part, so the order becomes
            // threshold then status per subrack, for example ids "1","3" give [threshold 1, status
            // 1, threshold 3, status 3].
            currentThresholdOperation = (Operation)thresholdOperation.clone();
            currentThresholdOperation.getInput().getPart("logicalsubrackid").setValue(currentSubarck);
            
            currentStatusOperation = (Operation)statusOperation.clone();
            currentStatusOperation.getInput().getPart("logicalsubrackid").setValue(currentSubarck);
            
            parameterOperationList.add(currentThresholdOperation);
            parameterOperationList.add(currentStatusOperation);
        }
        
        return parameterOperationList;
    }
    
    /**
     * Each output is matched to the first earlier row with the same logicalsubrackid and extends
     * that row. Both the threshold and the status outputs of a subrack land on the same row, and
     * outputs with no matching row are dropped.
     */
    private void produceRowParams(List<Operation> parameterOperationList, RowParams[] historyRowParamsArray)
    {
        for (Operation parameterOperation : parameterOperationList)
        {
            Output[] outputArray = parameterOperation.getOutput();
            for (Output currentOutput: outputArray)
            {

                Part[] partArray = currentOutput.getPart();

                String currentSubrack = currentOutput.getPart("logicalsubrackid").getValue();
                
                for (RowParams historyRowParams : historyRowParamsArray)
                {
                    if (historyRowParams.getParam("logicalsubrackid").getValue().equals(currentSubrack))
                    {
                        for (int index = TEQueryClusterSubrackInfo.DEFAULT_SUBRACK_FILTER_INDEX; index < partArray.length; index++)
                        {
                            historyRowParams.addParam(new Param(partArray[index].getName(), partArray[index].getValue()));
                        }
                        break;
                    }
                }
            }
        }
    }
    
    
    /**
     * send query command to the NE and write parameters to the RowParams object
     */
    private void querySubrackRelatedParameter()
    {
        List<Operation> parameterOperationList = produceSubrackParameterOperation();
        
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
            parameterOperationList, 60);
        
        if (result.retCode == 0)
        {
            // Only the first fault of the first operation is checked, and it decides for the whole
            // batch.
            Operation currentOperation = parameterOperationList.get(0);
            
            String errorCode = currentOperation.getOutput(0).getFault(0).getCode();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, Integer.parseInt(errorCode)));
            
            // These are the rows built by queryExistSubrackInCluster, which are extended in place.
            RowParams[] historyRowParamsArray = outputData.getBussinessParams().getRowParams();            

            if (errorCode.equals(String.valueOf(0)))
            {
                produceRowParams(parameterOperationList, historyRowParamsArray);
            }           
            
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, result.retCode));
            outputData.getBussinessParams().addRowParams(getErrorData(result.retCode));
        }
    }

    /**
     * error codes that are not reported as a failure of the query
     */
    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        // A new list is built on each call; a first-query code in this list leaves no error row
        // and no error message.
        ArrayList<Integer> codeList = new ArrayList<Integer>();
        
        codeList.add(Integer.valueOf(38662));
        codeList.add(Integer.valueOf(58623));
        
        return codeList;
    }
    
    public void querySubrackType()
    {
        subrackTypeMap.clear();
        ArrayList<Operation> subrackTypeOperationList = new ArrayList<Operation>();
        // If the factory returns null, an empty list is still sent and the loop below does
        // nothing.
        Operation subrackTypeOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_SHELF");
        
        if(null != subrackTypeOperation)
        {
        	subrackTypeOperationList.add(subrackTypeOperation);
        }
        
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
            subrackTypeOperationList, 60);
        
        if(result.retCode == 0)
        {
            for(int operationIndex = 0;operationIndex < subrackTypeOperationList.size(); operationIndex++)
            {
                Operation currentOperation = subrackTypeOperationList.get(operationIndex);
                
                // Each operation's types are stored only when its first fault code is 0.
                int errorCode = Integer.parseInt(currentOperation.getOutput(0).getFault(0).getCode());
                
                if(errorCode == 0)
                {
                    Output[] outputArray = currentOperation.getOutput();
                    for (int i = 0; i < outputArray.length; i++)
                    {
                        Output output = outputArray[i];
                        // Later outputs with the same subrackID overwrite earlier ones in the map.
                        String subrackID = output.getPartValue("subrackID");
                        String subrackType = output.getPartValue("subrackType");
                        subrackTypeMap.put(subrackID, subrackType);
                    }
                }
            }
        }
    }

}
