/*
 * Creates or deletes a link aggregation group on a network element by sending the operations built
 * by getOperation. The first NSCMD_ETHN_SET_LINKAGGNAME operation found is split off and sent in a
 * second round, only after the first round succeeds. The results of both rounds then go to
 * handleMessage together, and the operation log is written when isNeedOperationlog allows it.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.linkaggregation;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TECreateOrDeleteLAG extends TENEExplorerBean {
	/**
	 * Holds the clone of the name-setting operation taken out of the first round; it is assigned
	 * only when such an operation is found.
	 */
	private ArrayList secondOperList 				= null ;
    
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
		try{
			this.neid = neid;
			this.subfunc		= subFunc;
			this.inputData		= inputData;
			outputData			= new Datainterface();
		    operationList		= getOperation(neid, subFunc, inputData, memeryData);			
			if(null==(operationList) || operationList.size()==0){
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
				return outputData;
			}
			Operation operation		 =null;
			for(int i=0,m=operationList.size();i<m;i++){
				operation	= (Operation)operationList.get(i);
				// Only the first matching operation is moved, and break ends the loop right after
				// remove so the shifted indexes are never read.
				if(operation.getName().equalsIgnoreCase("NSCMD_ETHN_SET_LINKAGGNAME")){
					secondOperList	=	new ArrayList();
					secondOperList.add(operation.clone());
					operationList.remove(i);
					break;
				}
			}
			
		    int result	= sendMessage(neid,operationList);
		    if(result == 0 ){
		    	if(null!=(secondOperList) &&secondOperList.size()>0){
		    		operation	= (Operation)operationList.get(0);
				    // The second round depends on the first operation's first output reporting
				    // fault code "0", not only on the send returning 0.
				    if(operation.getOutput(0).getFault(0).getCode().equals("0")){
					    result	= sendMessage(neid,secondOperList);
					    if(result == 0 ){
					    	// Appending the rename result lets handleMessage see it together with
					    	// the first round.
					    	operationList.addAll(secondOperList);
					    }
				    }
		    	}
		    	handleMessage(neid,operationList,subFunc);
		    	if(result != 0){
		    		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
		    	}
		    } else{
		    	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
		    }
			if(isNeedOperationlog()){
				this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
			}
		}catch(Exception e){
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e);
			return null;
		}
		return outputData;
	}

	public String getDetailStr(RowParams rowparams) {
		return TELAGUtil.getDetailStr(neid,rowparams);
	}
	
}
