package com.huawei.nglct.nemgr.ngwdm.cluster;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.jsonbase.JSONUtil;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.slf4j.Logger;

/**
 * Queries the cluster information of the subracks of an NE
 */
public class TEQueryClusterSubrackInfoResource extends TENEExplorerBean {
    
    private Logger currentLogger = TELogFactory.getNormalLogger();
    
    protected TENE currentNE = null;
    
    /** the cluster subrack id of a subrack that is not in the cluster */
    private static final String DEFAULT_CLUSTER_SUBRACK_ID_NOT_EXISTS = "0";
    
    /** the group id of a subrack that is not in the cluster */
    private static final String DEFAULT_GROUP_ID_NOT_IN_CLUSTER = "0";

    /** the group id of a subrack that is in the cluster */
    private static final String DEFAULT_GROUP_ID_IN_CLUSTER = "1";
    
    private List<ClusterSubrackInfo> clusterSubrackInfoList = new ArrayList<ClusterSubrackInfo>();
    
    /**
     * Maps logical subrack id to cluster subrack id, taken only from responses with valid parts.
     */
    private Map<String, String> subrackInClusterMap = new HashMap<String, String>();
    
    private static final String QUERY_EXIST_CLUSTER_SUBRACK_COMMAND = "NSCMD_CFG_GET_CLUSTER_SUBRACKINFO";

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        
        initParimaryResource(neid, inputData);
        
        if (validatePrimaryResources(subFunc))
        {
            queryClusterSubrackInfo();
        }
        return outputData;

    }
    
    /**
     * validate the primary resource in query action
     * 
     * @param subFunc
     */
    private boolean validatePrimaryResources(SubFunc subFunc)
    {
        if (null == currentNE) {
            currentLogger.info("TEQueryClusterSubrackInfoResource Get current NE object fail!");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596385));
            return false;
        }
        
        if (null == subFunc) {
            currentLogger.info("TEQueryClusterSubrackInfoResource subFunc is null!");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            return false;
        }
        
        // Empty when the query operation could not be created for this NE, so no command is sent.
        if (operationList.isEmpty())
        {
            currentLogger.info("TEQueryClusterSubrackInfoResource genereate operationList is empty!");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            return false;
        }
        
        return true;
    }
    
    private void initParimaryResource(int neid, Datainterface inputData)
    {
        initNEParameter(neid);
        initDataInterface(inputData);
        // Builds the operation list after neid is set, because the operation is created for that
        // NE.
        initBasicOperationList();
    }
    
    /**
     * initialize NE parameters
     * @param neid
     */
    private void initNEParameter(int neid)
    {
        this.neid = neid;
        currentNE = TENEListMgr.getInstance().getNE(neid);
    }

    /**
     * initialize several data structure member of this class
     * @param inputData
     */
    private void initDataInterface(Datainterface inputData) {
        
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        this.inputData = inputData;
        
    }
    
    /**
     * initialize basic operation list, which is used to query successfully added subracks in the cluster
     */
    private void initBasicOperationList()
    {
        operationList = new ArrayList<Operation>();
        Operation queryClusterSubrackOperation = TECreateObjectFactory.getOperation(neid, QUERY_EXIST_CLUSTER_SUBRACK_COMMAND);
        
        if (queryClusterSubrackOperation !=null)
        {
            operationList.add(queryClusterSubrackOperation);
        }
    }
    
    /**
     * list the resource of the cluster management, include added subrack id and subrackname
     */
    private void generateClusterResource()
    {
        // Rows follow the NE's own subrack list, so subracks reported by the NE but not on that
        // list never appear.
        Vector subrackList = currentNE.getSubrackList();
        for (Object subrackInstance : subrackList)
        {
            TESubrack currentSubrack = (TESubrack)subrackInstance;
            String currentSubrackID = currentSubrack.getSubrackID();
            
            if (subrackInClusterMap.containsKey(currentSubrackID))
            {
                String currentClusterSubrackID = subrackInClusterMap.get(currentSubrackID);
                clusterSubrackInfoList.add(new ClusterSubrackInfo(currentNE, currentSubrack, currentClusterSubrackID,DEFAULT_GROUP_ID_IN_CLUSTER));
            }
            else
            {
                clusterSubrackInfoList.add(new ClusterSubrackInfo(currentNE, currentSubrack, DEFAULT_CLUSTER_SUBRACK_ID_NOT_EXISTS,DEFAULT_GROUP_ID_NOT_IN_CLUSTER));
            }
        }
    }
    
    /**
     * convert cluster subrack list to JSON format, then produce RowParams object
     */
    private RowParams convertJSONRowParams()
    {
        generateClusterResource();
        RowParams resourceRowParam = new RowParams();
        // The whole list goes into one row as a single JSON string parameter.
        Param resourceParam = new Param("subrackinfo", JSONUtil.getInstance().toJSONString(clusterSubrackInfoList));
        resourceRowParam.addParam(resourceParam);
        return resourceRowParam;
    }
    
    /**
     * send query command to the NE and write parameters to the RowParams object
     * 
     * query command response format:
     * 	Output 0:logicalsubrackid:0
     * 	Output 1:logicalsubrackid:1
     * 	Output 2:logicalsubrackid:2
     * 	..
     * 	
     * 	each output is composed of the following parts:logicalsubrackid, clustersubrackid
     */
    private void queryClusterSubrackInfo()
    {
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
            operationList, 60);
        
        if (result.retCode == 0)
        {
            Operation currentOperation = (Operation) operationList.get(0);
            
            String errorCode = currentOperation.getOutput(0).getFault(0).getCode();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(errorCode)));

            // On a failing code the map stays empty, so every subrack is still listed as outside
            // the cluster.
            if (errorCode.equals(String.valueOf(0)))
            {
                parseOutputArray(currentOperation);
            }
            
            RowParams rowParams = convertJSONRowParams();           
            if (rowParams != null)
            {
                outputData.getBussinessParams().addRowParams(rowParams);
            }
            
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
        }
        
    }
    
    /**
     * parse output list of the DCN response, write them to the HashMap object
     * @param currentOperation
     */
    private void parseOutputArray(Operation currentOperation)
    {
        Output[] outputArray = currentOperation.getOutput();
        for (Output currentOutput : outputArray)
        {
            Part logicalSubrackPart = currentOutput.getPart("logicalsubrackid");
            Part clusterSubrackPart = currentOutput.getPart("clustersubrackid");
            
            // Both parts are checked, and the pair is stored only when
            // ClusterCommonUtils.isValidPart returns false for each of them.
            if ((!ClusterCommonUtils.isValidPart(logicalSubrackPart))
                && (!ClusterCommonUtils.isValidPart(clusterSubrackPart)))
            {
                // A repeated logical subrack id keeps the last cluster id reported.
                subrackInClusterMap.put(logicalSubrackPart.getValue(), clusterSubrackPart.getValue());
            }
        }
    }

}
