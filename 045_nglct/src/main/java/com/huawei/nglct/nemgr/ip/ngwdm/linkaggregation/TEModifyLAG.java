/*
 * Changes an existing link aggregation group by removing branch ports, adding branch ports or
 * renaming it, each sent to the network element as operations. When ports are removed, the delete
 * round is sent first, and the add round follows only if the delete operation reports fault code
 * "0". The rename goes with whichever round is sent last. The builder methods fill the inherited
 * operationList or the addOperationList field, and performBussinessProcess reads those lists to
 * pass the results to handleMessage and write the log.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.linkaggregation;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * 聚合组设置Facede类，继承自网元管理器类
 */
public class TEModifyLAG extends TENEExplorerBean {

	private static final int NSCMD_ETHN_SET_LINKAGGNAME    = 34225;
    
    private static final int NSCMD_ETHN_ADD_LINKAGGPORT    = 34222;
    
    private static final int NSCMD_ETHN_DEL_LINKAGGPORT    = 34223;
    
    /**
     * Filled by addLAGPort and read by the caller after it returns, so the add round stays apart
     * from operationList, which holds the delete round.
     */
    private ArrayList addOperationList                     = null;

	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        this.neid         = neid;
        this.subfunc      = subFunc;
		this.inputData    = inputData;
        this.outputData   = new Datainterface();
		try {
			// Only the first row is used. When it is null nothing is sent, but the log is still
			// written.
			RowParams rowParams           = inputData.getBussinessParams().getRowParams(0);
			if(null!=rowParams){
				int result            = 0;
				int deletePortNum     = Integer.parseInt(rowParams.getParam("deletePortNum").getValue());
				int addPortNum        = Integer.parseInt(rowParams.getParam("addPortNum").getValue());
				
		        // The branches exclude each other: a delete (with an optional add) comes first,
		        // then an add alone, then a pure rename when neither port count is positive.
		        if(deletePortNum>0){
		        	
		        	result = deleteLAGPort(rowParams,addPortNum);
		        	if(0==result){
		        		Operation operation	= (Operation)operationList.get(0);
		                // The add round is skipped when the delete operation's first output
		                // reports a non-zero fault code, even though the send itself returned 0.
		                if(operation.getOutput(0).getFault(0).getCode().equals("0")){
		                    if(addPortNum>0){
		                    	result = addLAGPort(rowParams);
		                    	if(0==result){
		                    		// Merging the add results into the delete list lets a single
		                    		// handleMessage call report both rounds.
		                    		operationList.addAll(addOperationList);
					            }
		                    }
		                }
					    this.handleMessage(neid,operationList,subfunc);
					    // A failed add leaves the delete in place. The general message uses code
					    // 1, while the row error carries the add's own code.
					    if(0!=result){
					    	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
				            outputData.getBussinessParams().getRowParams(0).getRowErrors(0).setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
					    }	
		        	}else{
		        		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
		        	}
		        }else if(addPortNum>0){
		        	
		        	result = addLAGPort(rowParams);
		        	if(0==result){
		        		this.handleMessage(neid,addOperationList,subfunc);		        	
		        	}else{
		        		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
		        	}
		        	
		        }else if(null!=rowParams.getParam("aggregationName")){
		        	
		        	result = setAggregationName(rowParams);
		        	if(0==result){
		        		this.handleMessage(neid,operationList,subfunc);		        	
		        	}else{
		        		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
		        	}
		        }
			}
			this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
			return null;
		}

		return outputData;
	}
	/**
	 * Sends a single NSCMD_ETHN_SET_LINKAGGNAME operation for the slot and aggregation number and
	 * returns sendMessage's code.
	 */
	private int setAggregationName(RowParams rowParams) {
		operationList           = new ArrayList();
		Operation operation	= TECreateObjectFactory.getOperation(neid,"NSCMD_ETHN_SET_LINKAGGNAME");
        Input input	= operation.getInput();
        input.setPartValue("slotid",		    rowParams.getParam("slotid").getValue());
        input.setPartValue("aggregationNO",		        rowParams.getParam("aggregationNO").getValue());
        input.setPartValue("aggregationName",		    rowParams.getParam("aggregationName").getValue());

        operationList = new ArrayList();
        operationList.add(operation);
        return  sendMessage(neid,operationList) ;
	}
	
	/**
	 * Builds the delete-port operation from deletePortNum and deletePortList. The rename is
	 * attached here only when no add round will follow: deletePortNum 2, addPortNum 0 and a name
	 * send the delete and the rename together.
	 */
	private int deleteLAGPort(RowParams rowParams,int addPortNum) {
		operationList           = new ArrayList();
		String slotId	= rowParams.getParam("slotid").getValue();
		String aggNo    = rowParams.getParam("aggregationNO").getValue();
		Operation operation	= TECreateObjectFactory.getOperation(neid,"NSCMD_ETHN_DEL_LINKAGGPORT");
        Input input	= operation.getInput();
        input.setPartValue("slotid",		     slotId);
        input.setPartValue("aggregationNO",		 aggNo);
        input.setPartValue("branchPortNum",		rowParams.getParam("deletePortNum").getValue());
        input.setPartValue("branchPort",		rowParams.getParam("deletePortList").getValue());

        operationList.add(operation.clone());

        if(addPortNum<=0&&null!=rowParams.getParam("aggregationName")){
            operation		= TECreateObjectFactory.getOperation(neid,"NSCMD_ETHN_SET_LINKAGGNAME");
            input			= operation.getInput();
            input.setPartValue("slotid",    slotId);
            input.setPartValue("aggregationNO",		        aggNo);
            input.setPartValue("aggregationName",		rowParams.getParam("aggregationName").getValue());
        	operationList.add(operation.clone());
        }
        
        return  sendMessage(neid,operationList) ;
	}

	/**
	 * Builds the add-port operation from addPortNum and addPortList, plus a rename whenever
	 * aggregationName is present, and sends them in one round. With deletePortNum 2, addPortNum 1
	 * and a name, the rename goes here instead of in the delete round.
	 */
	private int addLAGPort(RowParams rowParams) {
		addOperationList           = new ArrayList();
		String slotId	= rowParams.getParam("slotid").getValue();
		String aggNo    = rowParams.getParam("aggregationNO").getValue();
		Operation operation	= TECreateObjectFactory.getOperation(neid,"NSCMD_ETHN_ADD_LINKAGGPORT");
        Input input	= operation.getInput();
        input.setPartValue("slotid",		     slotId);
        input.setPartValue("aggregationNO",		 aggNo);
        input.setPartValue("branchPortNum",		rowParams.getParam("addPortNum").getValue());
        input.setPartValue("branchPort",		rowParams.getParam("addPortList").getValue());

        addOperationList.add(operation.clone());

        if(null!=rowParams.getParam("aggregationName")){
            operation		= TECreateObjectFactory.getOperation(neid,"NSCMD_ETHN_SET_LINKAGGNAME");
            input			= operation.getInput();
            input.setPartValue("slotid",    slotId);
            input.setPartValue("aggregationNO",		        aggNo);
            input.setPartValue("aggregationName",		rowParams.getParam("aggregationName").getValue());
        	addOperationList.add(operation.clone());
        }
        
        return  sendMessage(neid,addOperationList) ;
	}

	public String getDetailStr(RowParams rowparams) {
		return TELAGUtil.getDetailStr(neid,rowparams);
	}

}
