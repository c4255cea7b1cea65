/*
 * Runs one NE configuration request. For two request codes it first creates PWs from the input
 * rows, then sends each operation batch built by TEElanOperationXMLFactory to the NE, stopping at
 * the first transport error or rejected status operation, and builds the result through the
 * factory's output processor. After a successful run, follow-up steps depend on the request code:
 * vlan tag, vlan filter, vUNI QoS and an APS protect group for a newly created service, tag and
 * filter for added UNIs, or deletion of flagged PWs. When a vlan tag or filter step fails, the
 * service, PWs or UNIs just created are deleted again, and the results of those deletes are not
 * checked.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_u2kv1r3c00.TEEAggrUtil;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEBatchOperations;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthUtil;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEOutputProducer;
import com.huawei.nglct.util.command.TESMsgUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Declares no fields of its own: performBussinessProcess stores its arguments in the inherited
 * neid, subfunc and inputData fields and reads the inherited isLogFlag.
 */
public class TEElanBusinessProcessor extends TENEExplorerBean{
	
	/***********************************************************************
	 * func:      	获取CreatePW的RowParams
	 * 
	 * @return      List<RowParams>
	 * ***********************************************************************/
	private List<RowParams> getCreatePWRowParams(Datainterface inputData){
        // Keeps, in input order, only rows whose carrierType parses to 1, for example rows with
        // carrierType 1, 2 and none give a one-element list; rows without the param are skipped,
        // and a non-numeric value makes Integer.valueOf throw NumberFormatException.
        Param param = null;
        RowParams rowParams = null;
        List<RowParams> pwRowList = new ArrayList<RowParams>();
        RowParams[] rowParamses = inputData.getBussinessParams()
                .getRowParams();
        int m = rowParamses.length;
        for (int i = 0; i < m; i++) {
             rowParams = rowParamses[i];
             param = rowParams.getParam("carrierType");
             if (null != param) {
                  String carrierType = param.getValue();
				if (1 == Integer
						.valueOf(carrierType).intValue()) {
                      pwRowList.add(rowParams);
                 }
             }
         }

        return pwRowList;
    }
	
	/**
	 * On the normal path this returns the Datainterface built by the output processor; early
	 * returns give a new Datainterface that carries only an error, or the converted operation list
	 * when a status operation was rejected.
	 */
	@Override
	public Datainterface performBussinessProcess(
	int neID, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,String user,String ipAddress) {
		// Later steps, such as the rollback and the fault conversion, read neid and subfunc from
		// these inherited fields rather than from the parameters.
		this.neid = neID;
		this.subfunc = subFunc;
		this.inputData = inputData;
		// Filled by TEEAggrUtil.createPW with the indexes of the PWs it created, then reused for
		// rollback, for deleteELan and for the APS protect group.
		List<String> pwIndexList = new ArrayList<String>();
		
		/** PW创建处理 **/
		if(subFunc.getCode() == 2106398||subFunc.getCode() == 2106408){
			// For codes 2106398 and 2106408 the PWs must exist before any factory batch is sent; a
			// nonzero code from createPW ends the request with only that error message.
			List<RowParams> pwRowList = getCreatePWRowParams(inputData);
			if(!pwRowList.isEmpty()){
				int retCode=TEEAggrUtil.createPW(neID,pwRowList,pwIndexList);
				if(0 != retCode)
				{
			    	Datainterface outputData = new Datainterface();
					outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
					return outputData;
				}
			}
		}
		
		
		TEElanOperationXMLFactory factory = new TEElanOperationXMLFactory(neID, inputData);
		// A null list means no batch is sent, but output is still produced from the null list.
		List<TEBatchOperations> batchs = factory.createOperations(subFunc.getCode());
		
		Datainterface outputData = new Datainterface();
		boolean isSuccFlag=true;
		
		if(null!=batchs){
			int size = batchs.size();
			for(int i = 0;i<size;i++){
				TEBatchOperations batch = batchs.get(i);
				// The cast assumes the batch holds an ArrayList; transaction operations are
				// inserted into this same list, so the batch itself carries them.
				ArrayList<Operation> operList= (ArrayList<Operation>) batch.operations; 
				if(batch.needTrans){
				    TEDataConverter.addTRANSOper(neID,subFunc, inputData, operList);  
				}											  
				// Must run before sending, so that a vlan filter operation without a vUNI id gets
				// one copied from an add-UNI reply that an earlier batch already received.
				this.fillNullVuniID(batch,batchs);
				// Replies are read back from the same Operation objects after this call, both by
				// the checks below and by the output processor.
				OperationResult result = TECommuNEMgr.getInstance().sendCommand(neID, operList, 50, subFunc);
				// The flag accumulates across batches, and isSuccessFlag also removes accepted
				// status operations from operList, so the conversion and the later scans no longer
				// see them.
				isSuccFlag = isSuccFlag && isSuccessFlag(operList);
				// A null result is treated as success; only a nonzero retCode stops the loop here.
				if(null!=result&&result.retCode!=0){
					
					outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
					return outputData;
				}
				
				// A rejected status operation stops before later batches run and returns the
				// per-operation faults converted from this batch.
				if(!isSuccFlag){
					outputData = TEDataConverter.convertToDatainterface(neid,subfunc,operList,null);
					return outputData;
				}
			}        
		}
		

        
		// The processor is chosen by request code and reads the replies stored in every batch.
		TEOutputProducer op = factory.createQxResultProcessorWithIputParam(subFunc.getCode(),inputData);
		Datainterface data = (Datainterface) op.produceOutput(neID,batchs);
		// Rollback of PWs created up front: runs when output failed, but only if PWs were
		// actually created.
		// Skipped entirely when a batch returned early above, in which case created PWs are left
		// on the NE.
		if(!data.getErrorMessage().getErrorcode().equals("0")&&!pwIndexList.isEmpty()){
    		// The delete template is reused: pwIndex is set before each clone, so one delete is
    		// added per created PW, and the send result is ignored.
    		ArrayList operList = new ArrayList();
 			Operation operDelPW = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_DEL_PW");
    		for(int i = 0;i<pwIndexList.size();i++){
    			operDelPW.getInput().setPartValue("pwIndex", pwIndexList.get(i));
    			operList.add(operDelPW.clone());	
    		}
    		TECommuNEMgr.getInstance().sendCommand(neid, operList, 20, null);
		}
		// Maps the key "slotid-portid" to the vUNI id, e.g. slot "3" and port "1" give key "3-1";
		// unlike uniList, it also records entries whose id is empty.
		Map<String,String> uniMap = new HashMap<String,String>();
		// Follow-up for code 2106398 runs only when the output code is "0" and every status
		// operation was accepted.
		if(data.getErrorMessage().getErrorcode().equals("0")&&isSuccFlag&&2106398 == subFunc.getCode()){
			
			String serviceIndex = "";
			String nniId = "";
			List<TEuniObj> uniList = new ArrayList<TEuniObj>();
			// Stays -1 when no NSCMD_SERVICE_CRT_ETHSERV operation is found, which skips every
			// later step in this branch.
			int createVlanCode = -1;
			int size = batchs.size();
			for(int i = 0;i<size;i++){
				TEBatchOperations batchOper = batchs.get(i);
				int size1 = batchOper.operations.size();
				for(int j=0;j<size1;j++){
					Operation oper = batchOper.operations.get(j);
					// If several service-create operations exist, the last one's index and fault
					// code win.
					if("NSCMD_SERVICE_CRT_ETHSERV".equals(oper.getName())){
						serviceIndex = oper.getOutput(0).getPart("serviceIndex").getValue();
						createVlanCode = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());
					}
					if(("NSCMD_SERVICE_ADD_ETHVUNI_EX".equals(oper.getName()))||("NSCMD_CFG_SERVICE_ADD_ETHPBVUNI_EX".equals(oper.getName()))){
						TEuniObj uni = new TEuniObj();
						uni.uniid = oper.getOutput(0).getPart("vuniID").getValue();
						uni.slotid = oper.getInput().getPart("slotid").getValue();
						uni.portid = oper.getInput().getPart("portid").getValue();
						if(null!=uni.uniid&&!uni.uniid.equals(""))
							uniList.add(uni);
						uniMap.put(uni.slotid+"-"+uni.portid, uni.uniid);
					}
					if("NSCMD_SERVICE_ADD_ETHVNNI".equals(oper.getName())){
						nniId = oper.getOutput(0).getPart("vnniID").getValue();
					}
				}
			}
			
			if(0==createVlanCode){//无创建或绑定端口不成功则不设置
    			
    			if(null!=serviceIndex&&!serviceIndex.equals("")){
					// Tag rows get the new serviceIndex and vUNI id filled in; a failure deletes
					// the service and all created PWs before returning the error.
					List<RowParams> vlanTagRowList = getCreateVlanTagRowParams(serviceIndex,uniList,inputData);

					int addVlanTagCode = TEEthUtil.setVlanTag(neID, vlanTagRowList);
					if (0 != addVlanTagCode) {
						deleteELan(neID, serviceIndex, pwIndexList);  
						outputData = new Datainterface();
						outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(addVlanTagCode));
						return outputData;
					}
    			}
    			
    				// The filter and QoS steps need at least one add-UNI reply; a filter failure
    				// aborts only when isRTN950UF holds for the NE, and otherwise it is ignored
    				// and QoS still runs.
    				if (!uniMap.isEmpty()&&null!=serviceIndex&&!serviceIndex.equals("")) {
    					
    					List<RowParams> vlanFilterRowList = getCreateVlanFilterRowParams(serviceIndex,uniList,inputData);
    					int vlanFilterCode = TEEthUtil.setVlanFilter(neID, vlanFilterRowList);
    					if (TEEthUtil.isRTN950UF(neID)&&0 != vlanFilterCode) {
    						deleteELan(neID, serviceIndex, pwIndexList);  
    						outputData = new Datainterface();
    						outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(vlanFilterCode));
    						return outputData;
    					}
					
					// Errors are written into data in place, and the returned code is not used.
					setUniQosOperation(neID,serviceIndex,uniMap,inputData,data);
    				}
				
				if (null != nniId && null != serviceIndex && !nniId.equals("")&&!serviceIndex.equals("")) {
					Param param = null;
					RowParams rowParams = null;
					RowParams protectGroupParams = null;

					// When several rows carry apsid the last one is used; if none does, null is
					// passed on, together with the first row and the PW indexes.
					RowParams[] rowParamses = inputData.getBussinessParams()
							.getRowParams();
					int m = rowParamses.length;
					for (int i = 0; i < m; i++) {
						rowParams = rowParamses[i];
						param = rowParams.getParam("apsid");
						if (null != param) {
							// 需要创建保护组
							protectGroupParams = rowParams;
						}
					}

					int retcode = TEEAggrUtil.createAPSProtectGroup(
							protectGroupParams, neID, pwIndexList, rowParamses[0], nniId, serviceIndex,subFunc);
					
					// An APS failure only replaces the error in data; nothing created earlier is
					// deleted.
					if(0 != retcode)
					{
						ErrorMessage err = new ErrorMessage();
						err.setErrorcode(String.valueOf(retcode));
						err.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(retcode));
						data.setErrorMessage(err);
					}					
				}
			}				  
		}
		// Follow-up for code 2106407, where UNIs are added to an existing service; serviceIndex
		// comes from the input of the last add-UNI operation.
		if(data.getErrorMessage().getErrorcode().equals("0")&&isSuccFlag&&2106407 == subFunc.getCode()){
			List<RowParams> vlanFilterRowList = new ArrayList<RowParams>();
			List<RowParams> vlanTagRowList = new ArrayList<RowParams>();
			List<TEuniObj> uniList = new ArrayList<TEuniObj>();
			
			String serviceIndex = "";
			
			int size = batchs.size();
			for(int i = 0;i<size;i++){
				TEBatchOperations batchOper = batchs.get(i);
				int size1 = batchOper.operations.size();
				for(int j=0;j<size1;j++){
					Operation oper = batchOper.operations.get(j);
					if(("NSCMD_SERVICE_ADD_ETHVUNI_EX".equals(oper.getName()))||("NSCMD_CFG_SERVICE_ADD_ETHPBVUNI_EX".equals(oper.getName()))){
						serviceIndex = oper.getInput().getPart("serviceIndex").getValue();
						TEuniObj obj = new TEuniObj();
						obj.uniid = oper.getOutput(0).getPart("vuniID").getValue();
						obj.slotid = oper.getInput().getPart("slotid").getValue();
						obj.portid = oper.getInput().getPart("portid").getValue();
						if(null!=obj.uniid&&!obj.uniid.equals(""))
							uniList.add(obj);	
						uniMap.put(obj.slotid+"-"+obj.portid, obj.uniid);
					}
				}
			}	
			// A null serviceIndex leaves each row's own serviceIndex value untouched.
			vlanTagRowList.addAll(getCreateVlanTagRowParams(null,uniList,inputData));			
			int addVlanTagCode = TEEthUtil.setVlanTag(neID, vlanTagRowList);
			if (0 != addVlanTagCode) {
				// deleteUNI removes only the UNIs that have a non-empty id, because only those
				// were put in uniList.
				deleteUNI(neID, serviceIndex, uniList);   
				return construnctErrorDateInf(neID,addVlanTagCode);
			}
			vlanFilterRowList.addAll(getCreateVlanFilterRowParams(null,uniList,inputData));
			int vlanFilterCode = TEEthUtil.setVlanFilter(neID, vlanFilterRowList);
			if (TEEthUtil.isRTN950UF(neID)&&0 != vlanFilterCode) {
				deleteUNI(neID, serviceIndex, uniList); 
				return construnctErrorDateInf(neID,vlanFilterCode);
			}
		}
		// Follow-up for code 2106408: every row flagged "deletepw" must also carry pwIndex, and
		// each such row gives one PW delete.
		if(data.getErrorMessage().getErrorcode().equals("0")&&isSuccFlag&&2106408 == subFunc.getCode()){
			Operation pwOper = TECreateObjectFactory.getOperation(neID, "NSCMD_PTN_MPLS_PW_DEL_PW");
			Input pwInput = pwOper.getInput();
			
			
			Param param = null;
			RowParams rowParams = null;
			ArrayList operList = new ArrayList();
	        RowParams[] rowParamses = inputData.getBussinessParams()
	                .getRowParams();
	        int m = rowParamses.length;
	        for (int i = 0; i < m; i++) {
	             rowParams = rowParamses[i];
	             param = rowParams.getParam("flag");
	             if (null != param&&param.getValue()!=null&&param.getValue().equals("deletepw")) {
	            	 pwInput.setPartValue("pwIndex", rowParams.getParam("pwIndex").getValue());
	            	 operList.add(pwOper.clone());
	             }
	         }
	        // The emptiness check keeps an empty transaction from being sent; begin and end wrap
	        // the deletes, and the result is ignored.
	        if(null!= operList && !operList.isEmpty()){
	        	Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_TRANSACTION_BEGIN");
				operList.add(0, oper.clone());
				oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_TRANSACTION_END");
				operList.add(oper.clone());
				TENECommMgr.getInstance().sendCommand(neID, operList, null, 30, false);
				
	        }
		}
		
		
		// Reads only the first row, so the input needs at least one row; a value of "0" turns off
		// the inherited logging flag.
		Param isLogFlagParam = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
		if(isLogFlagParam!=null){
			if(isLogFlagParam.getValue().equals("0")){
				isLogFlag=false;
			}
		}
		if(isLogFlag && isNeedOperationlog()){
			writeLog(neID, subFunc, inputData, user, ipAddress, outputData);			
		}
		
		return data;
	}
	/**
	 * The overall message uses code 1, while the row error carries the real code plus the NE id
	 * and name.
	 */
	private Datainterface construnctErrorDateInf(int neID,int errcode){
		Datainterface df = new Datainterface();
		BussinessParams bp = new BussinessParams();
		
		df.setBussinessParams(bp);
		RowParams row = new RowParams();
		row.addRowErrors(this.constructRowErrors(neID, errcode));
		bp.getRowParamList().add(row);
		df.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
		return df;
	}
	private RowErrors constructRowErrors(int neid,int errcode){
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.setErrorcode(String.valueOf(errcode));
        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(errcode));
        rowError.setErrorMessage(errorMessage);
        rowError.addParam(this.constructParam("neid", String
                .valueOf(neid)));
        // Assumes the NE list has an entry for this id.
        rowError.addParam(this.constructParam("nename", TENEListMgr.getInstance().getNE(neid).getNEName()));
        return rowError;
	}
	
	/**
	 * Checks only the three status operation names: a fault code of "0" or "38737" accepts the
	 * operation and removes it from the list, and any other code returns false at once. Other
	 * operations are left alone, so an empty list gives true.
	 */
	private boolean isSuccessFlag(ArrayList<Operation> operList){
		
		Iterator<Operation> iter = operList.iterator();
		Output[] outPutList;
		Fault[] faultList;
		while(iter.hasNext()){
			Operation oper = iter.next();
			if(oper.getName().equals("NSCMD_PTNETY_SET_WORKMODE_EX")||oper.getName().equals("NSCMD_PTNETH_SET_ENABLE_EX")||oper.getName().equals("NSCMD_SERVICE_SET_ETHVUNITAG_EXT")){
				outPutList = oper.getOutput();
				int outSize = outPutList.length;
				Output outPut;
				Fault fault;
				for(int t=0;t<outSize;t++){
					outPut = outPutList[t];
					faultList = outPut.getFault();
					int faultSize = faultList.length;
					for(int l=0;l<faultSize;l++){
						fault = faultList[l];
						if(fault.getCode().equals("38737")||fault.getCode().equals("0")){
							iter.remove();
						}else{
							return false;
						}
					}
				}
			}
		}
		return true;

	}
	
	/**************************************************************************
	 * func: 根据传入的slotid portid取出uniid
	 * @param uniList
	 * @param slotid
	 * @param portid
	 * @return 
	 * ***********************************************************************/
	private static TEuniObj getUniObjFromList(List<TEuniObj> uniList,String slotid,String portid){
		// Linear search with exact string matching: it returns the first UNI on that slot and
		// port, or null when none matches.
		for(int i=0;i<uniList.size();i++){
			TEuniObj obj = uniList.get(i);
			if(obj.slotid.equals(slotid)&&obj.portid.equals(portid)){
				return obj;
			}
		}
		return null;
		
	}
	
	/***************************************************************************
	 * func: 得到rowParamList
	 * ***********************************************************************/
	private List<RowParams> getCreateVlanTagRowParams(String serviceIndex,List<TEuniObj> uniList,Datainterface inputData){
		// Keeps only rows that have tagID, slotid and portid and whose port got a UNI; these rows
		// are changed in place and the same objects are returned, so the input is changed too.
		List<RowParams> vlanTagRowList = new ArrayList<RowParams>();
		RowParams[] rowParamses = inputData.getBussinessParams().getRowParams();
		RowParams rowParams = null;
		int m = rowParamses.length;
		for (int i = 0; i < m; i++) {
			rowParams = rowParamses[i];
			
			if(rowParams.getParam("tagID")!= null && rowParams.getParam("slotid")!= null && rowParams.getParam("portid")!= null){
				String slotId = rowParams.getParam("slotid").getValue();
				String portId = rowParams.getParam("portid").getValue();
				TEuniObj uniObj = getUniObjFromList(uniList, slotId, portId);
				if(uniObj != null){
					if(null!=serviceIndex){
						// The row must already hold serviceIndex and vuniID params to receive the
						// values.
						rowParams.getParam("serviceIndex").setValue(serviceIndex);
					}
					rowParams.getParam("vuniID").setValue(uniObj.uniid);
					vlanTagRowList.add(rowParams);
				}				
			}
		}
		
		return vlanTagRowList;
	}
	
	private List<RowParams> getCreateVlanFilterRowParams(String serviceIndex,List<TEuniObj> uniList,Datainterface inputData){
        // Selects rows flagged "create"; a flag param with a null value throws, and a row matching
        // no UNI is dropped.
        List<RowParams> pwRowList = new ArrayList<RowParams>();
        RowParams[] rowParamses = inputData.getBussinessParams().getRowParams();
        int m = rowParamses.length;
        for (int i = 0; i < m; i++) {
            Param param = null;
            RowParams rowParams = null;
            rowParams = rowParamses[i];
            param = rowParams.getParam("flag");
            if (null != param&&param.getValue().equals("create")) {
				String slotId = rowParams
						.getParam("slotid").getValue();
				String portId = rowParams
						.getParam("portid").getValue();
				TEuniObj uniObj = getUniObjFromList(uniList, slotId, portId);
				if (uniObj != null) {
					if (null != serviceIndex) {
						rowParams.getParam("serviceIndex").setValue(serviceIndex);
					}
					rowParams.getParam("vuniID").setValue(
							uniObj.uniid);
					param = rowParams
							.getParam("vlanNum");
					// Trims the vlan id in place, e.g. " 100 " becomes "100".
					String orgTagID = rowParams.getParam("vlanID").getValue().trim();

					rowParams.getParam("vlanID").setValue(orgTagID);

					pwRowList.add(rowParams);
				}

            }
        }
        return pwRowList;
	}
	
    /**
     * Deletes the service first and then each created PW in a single send whose result is ignored.
     */
    private void deleteELan(int neid,String serviceIndex,List<String> pwIndexList){
    	ArrayList operList = new ArrayList();

		Operation operDelSrv = TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_DEL_ETHSERV");
		operDelSrv.getInput().setPartValue("serviceIndex", serviceIndex);
		operList.add(operDelSrv);
		Operation operDelPW = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_DEL_PW");
		if(!pwIndexList.isEmpty()){
			for(int i = 0;i<pwIndexList.size();i++){
				operDelPW.getInput().setPartValue("pwIndex", pwIndexList.get(i));
				operList.add(operDelPW.clone());	
			}
		}
		TECommuNEMgr.getInstance().sendCommand(neid, operList, 20, null);
    }
    
    /**
     * Sends one vUNI delete per listed UNI; an empty list still makes a send call with no
     * operations.
     */
    private void deleteUNI(int neid,String serviceIndex,List<TEuniObj> uniList){
    	ArrayList operList = new ArrayList();

		Operation operDelUNI = TECreateObjectFactory.getOperation(neid,
                "NSCMD_SERVICE_DEL_ETHVUNI");
		for (int i = 0; i < uniList.size(); i++) {
			TEuniObj obj = uniList.get(i);
			operDelUNI.getInput().setPartValue("serviceIndex", serviceIndex);
			operDelUNI.getInput().setPartValue("vuniID", obj.uniid);
			operList.add(operDelUNI.clone());
		}
		TECommuNEMgr.getInstance().sendCommand(neid, operList, 20, null);
    }
	
	/**
	 * Handles three QoS block types for rows whose "slotid-portid" key is in uniMap; the queue
	 * rows use the param names vuniid and servIndex, while the other two use vuniId and
	 * serviceIndex. Always returns 0, and failures are reported only through outputData.
	 */
	private int setUniQosOperation(int neID,String serviceIndex,Map<String,String> uniMap,Datainterface inputData,Datainterface outputData) {
		BussinessParams businessparams = inputData.getBussinessParams(); 
		RowParams rowParam = null;
		List<Operation> opers = new ArrayList<Operation>();
		int m = businessparams.getRowParamsCount();

		for (int i = 0; i < m; i++) {
			rowParam = businessparams.getRowParams(i);
			if(rowParam.getParam("block")!=null){
				if("NSCMD_PTN_QOS_CRT_VUNI_QUEUE".equals(rowParam.getParam("block").getValue())){
						String slotId = rowParam.getParam("slotid").getValue();
						String portId = rowParam.getParam("portid").getValue();

						if(uniMap.containsKey(slotId+"-"+portId)){	
							rowParam.getParam("vuniid").setValue(uniMap.get(slotId+"-"+portId));
							rowParam.getParam("servIndex").setValue(serviceIndex);
							opers.add(TESMsgUtil.createOperation(rowParam,neID,"NSCMD_PTN_QOS_CRT_VUNI_QUEUE"));
						}
				}else if("NSCMD_PTN_QOS_SET_VUNI_QOSPOLICY".equals(rowParam.getParam("block").getValue())){
						String slotId = rowParam.getParam("slotid").getValue();
						String portId = rowParam.getParam("portid").getValue();
						if(uniMap.containsKey(slotId+"-"+portId)){
							rowParam.getParam("vuniId").setValue(uniMap.get(slotId+"-"+portId));
							rowParam.getParam("serviceIndex").setValue(serviceIndex);
							opers.add(TESMsgUtil.createOperation(rowParam,neID,"NSCMD_PTN_QOS_SET_VUNI_QOSPOLICY"));
						}				
				}else if("NSCMD_PTN_QOS_SET_VUNI_FORWARDTYPE".equals(rowParam.getParam("block").getValue())){
						String slotId = rowParam.getParam("slotid").getValue();
						String portId = rowParam.getParam("portid").getValue();
						if(uniMap.containsKey(slotId+"-"+portId)){
							rowParam.getParam("vuniId").setValue(uniMap.get(slotId+"-"+portId));
							rowParam.getParam("serviceIndex").setValue(serviceIndex);
							opers.add(TESMsgUtil.createOperation(rowParam,neID,"NSCMD_PTN_QOS_SET_VUNI_FORWARDTYPE"));
						}
				}
			}
		}
		if (null != opers && !opers.isEmpty()) {
			Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_TRANSACTION_BEGIN");
			// The begin and end operations are counted in the fault check below along with the QoS
			// operations.
			opers.add(0, oper);
			oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_TRANSACTION_END");
			opers.add(oper);
			OperationResult result;
			result = TENECommMgr.getInstance().sendCommand(neID,
					(ArrayList<Operation>)opers, null,
					30, false);
			// When the send fails as a whole, no row errors are added.
			if (result.retCode == 0) {
				String errorCode = null;
				int len = opers.size();
				for (int i=0; i<len; i++){
					errorCode = opers.get(i).getOutput(0).getFault(0).getCode();
					// Each operation whose first fault is not "0" adds one row error with its code
					// and sets the overall message to code 1, so three failures give three rows.
					if (!String.valueOf(0).equals(errorCode)){
						RowParams row = new RowParams();
						RowErrors rowError = new RowErrors();
						ErrorMessage errorMessage = new ErrorMessage();
						errorMessage.setErrorcode(errorCode);
						errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
						rowError.setErrorMessage(errorMessage);
						rowError.addParam(this.constructParam("neid", String.valueOf(neID)));
						rowError.addParam(this.constructParam("nename", TENEListMgr.getInstance().getNE(neID).getNEName()));
						row.addRowErrors(rowError);
						outputData.getBussinessParams().getRowParamList().add(row);
						outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
					}
				}
			}
		}
		return 0;
	}
    
    private Param constructParam(String key,String value) {
        Param param = new Param();
        param.setName(key);
        param.setValue(value);
        return param;
    }
    
    
    /**
     * Picks the last vlan filter operation in this batch. If its vUNI id is missing or "0", the
     * break ends only the inner loop, so each batch can overwrite the value, and the id from the
     * last batch with a successful add-UNI reply wins: for example, ids "5" and "7" in two batches
     * give "7".
     */
    private void  fillNullVuniID(TEBatchOperations batch,List<TEBatchOperations> batchs){
    	Operation tempOper = null;
    	for (Operation oper :batch.operations){
    		if(oper.getName().trim().equals("NSCMD_SERVICE_SET_VLANFILTER_EXT") || oper.getName().trim().equals("NSCMD_SERVICE_SET_VLANFILTER")){
    			tempOper = oper;
    		}
    	}

    	if(tempOper != null && (tempOper.getInput().getPartValue("vuniID") == null || tempOper.getInput().getPartValue("vuniID").equals("0"))){
    		for(TEBatchOperations batchOpers : batchs){
    			for (Operation oper :batchOpers.operations) {
    				Output output = oper.getOutput(0);
    	    		if(oper.getName().equals("NSCMD_SERVICE_ADD_ETHVUNI_EX") || oper.getName().equals("NSCMD_CFG_SERVICE_ADD_ETHPBVUNI_EX")){
    	    			if(output.getFault(0).getCode().equals("0") && output.getPart("vuniID") != null){
    	        			tempOper.getInput().setPartValue("vuniID",output.getPart("vuniID").getValue());
    	        			break;
    	    			}
    	    		}
    			}
    		}
    	}
    }
 

}
