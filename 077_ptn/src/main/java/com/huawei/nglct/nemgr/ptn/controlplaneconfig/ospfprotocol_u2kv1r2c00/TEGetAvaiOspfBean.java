/*
 * Runs two rounds of device queries and returns one row per OSPF instance, with that instance's
 * area IDs as options. performBussinessProcess parses the Qx definitions and calls
 * doQueryOspfIdList, which fills ospfIDList and rowErrorList. It then queues one
 * NSCMD_OSPF_GET_AREAINFO operation per instance ID in the inherited operationList and sends them
 * with sendMessage. handleMessage groups the replies into outputData. Both rounds accept result
 * code 0 and NULL_QUERY as success.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ospfprotocol_u2kv1r2c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class TEGetAvaiOspfBean extends TENEExplorerBean {
	/**
	 * language setting
	 */
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
	/**
	 * string resource
	 */
	private static final String OSPF_PROTOCOL_RES = "ptn"+File.separator+"res"+File.separator+
		"controlplaneconfig"+File.separator+"ospfprotocol_"+LANGUAGE+".ini";
	private TEResourceUtil resourceUtil = null;
	/**
	 * Set in performBussinessProcess before doQueryOspfIdList runs, because that method reads
	 * operations from it.
	 */
	private Definitions definitions = null;
	/**
	 * 记录查询OSPF实例时网元返回的错误
	 */
	private ArrayList rowErrorList = new ArrayList();
	// 超时时间，网元操作超时，未得到返回
	private int TIMEOUT = 20;
	/**
	 * 结果码
	 */
	private static final int NULL_QUERY = 0x00009706;
	
	/**OSPF实例ID列表*/
	private List ospfIDList = new ArrayList();
	
	/**
	 * Sets the inherited neid, subfunc, operationList and outputData first, because
	 * doQueryOspfIdList, sendMessage and handleMessage all read them.
	 */
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData,
			String user, String ipAddress) {

        this.neid = neid;
		this.subfunc = subFunc;		
		operationList = new ArrayList();
				
		outputData = new Datainterface();
		outputData.setBussinessParams(new BussinessParams());
		resourceUtil = TEGetFilePath.getResource(neid, OSPF_PROTOCOL_RES);
		try {
			// If parsing fails, the method returns error code -1 before any command is sent.
			definitions = TECreateObjectFactory.parseQxDesFile(neid);
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("getOperation fail!", e);
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(-1));
			return outputData;
		}
		
		/** 查询返回结果码*/
		int resultCode = -1;
        // Returns -1 when the reply holds no fault entries at all, so an empty reply takes the
        // error branch below.
        resultCode = doQueryOspfIdList(ospfIDList);      
        
        if(	resultCode != 0 &&
        	resultCode != NULL_QUERY ) {
			ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(resultCode);
			outputData.setErrorMessage(bigErr);

	        // Each recorded device error goes into its own row. A transport failure returns
	        // retCode and records no row error, so this loop can add nothing.
	        int size = rowErrorList.size();
	        for(int i = 0 ; i < size ; i++){
	        	RowParams rParam = new RowParams();
	        	RowErrors rError = (RowErrors) rowErrorList.get(i);
	        	rParam.addRowErrors(rError);
	        	outputData.getBussinessParams().addRowParams(rParam);
	        }
			
			return outputData;
		}
        
        
        int size = ospfIDList.size();
        for(int i = 0 ; i < size ; i++){
    		Operation oper = definitions.getOperation("NSCMD_OSPF_GET_AREAINFO");
    		Input input = oper.getInput();
    		
    		// The area query is sent once per instance. For example, IDs "1" and "2" queue two
    		// operations that differ only in ospfID.
    		input.setPartValue("ospfID", (String) ospfIDList.get(i));    		
    		operationList.add(oper);         
        }
		
        // 判断该操作下发是否有意义
		if (null == operationList || operationList.size() == 0) {
			// Reached when the instance query returned NULL_QUERY or listed no IDs. The reply then
			// has result code 0 and no rows.
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
			return outputData;
		}        
		
		int result = sendMessage(neid);
		// Fault codes inside the replies are checked per reply in handleMessage. This check covers
		// only the overall send result.
		if (result != 0 && result != NULL_QUERY) {
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
		} else {
			handleMessage(neid, operationList, subFunc);
		}	
		
		// 写入操作日志
		if (isNeedOperationlog() ){
			writeLog( neid, subfunc, inputData, user ,ipAddress, outputData ); 
		}		
		return outputData;
	}

	/**
	 * Sends the instance query with ospfID "0" and waits up to TIMEOUT (20). For each fault entry
	 * of each reply: a nonzero code records a row error tagged with the queryOSPF label and
	 * returns that code at once. A zero code adds the reply's protocolID to idlist. Faults [0],[0]
	 * add two IDs and return 0. Faults [0],[NULL_QUERY] add one ID and return NULL_QUERY, and the
	 * caller still goes on to query that one ID.
	 */
	private int doQueryOspfIdList(List idlist){
		int resultNode = -1;

		ArrayList operList = new ArrayList();
		Operation oper = definitions.getOperation("NSCMD_PTN_OSPF_GET_OSPFINSTANCE");
		Input input = oper.getInput();    		
		input.setPartValue("ospfID", "0");
		operList.add(oper);
				
		OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, TIMEOUT);
		// A transport-level failure is returned as is, before any reply is read.
		if (result.retCode != 0){
			return result.retCode;
		}
		
        Operation tmpOper = (Operation) operList.get(0);
        Output[] outputArr = tmpOper.getOutput(); 
        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            Output output = outputArr[i];        
			Fault[] faultArr = output.getFault();
			int faultCount = faultArr.length;
			for(int j = 0 ; j < faultCount ; j++){
				Fault fault = faultArr[j];
				int code = Integer.parseInt(fault.getCode());
				if (code != 0) {
					TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, code));						
					
					RowErrors rowError = new RowErrors();
					Param errorParam = new Param("errObj", resourceUtil.getString("queryOSPF"));
					rowError.addParam(errorParam);
					rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
					rowErrorList.add(rowError);
					return code;
				}
				
				resultNode = code;
				//获取列表中OSPF实体标志信息
				idlist.add(output.getPart("protocolID").getValue());
			}
		}
		operList.clear();
		return resultNode;
	}	
	

	/**
     * 处理查询OSPF区域信息
     * 将相同ospfID的区域信息放一条记录中
     */
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc){
		
		//按ospfID归集区域ID，保持查询顺序
		LinkedHashMap ospfIDMap = new LinkedHashMap();
		
		// Only fault entries with code 0 contribute. Replies with any other code are dropped
		// without a row error. The group key is the ospfID read back from the reply, not the one
		// that was sent.
		int size = operationList.size();
		for(int j = 0 ; j < size ; j++){	
			Operation oper = (Operation) operationList.get(j);
			Output[] outputArr = oper.getOutput();
			int len = outputArr.length;
	        for(int i = 0 ; i < len ; i++){
	        	Output output = outputArr[i];
				Fault[] faultArr = output.getFault();
				int faultCount = faultArr.length;
				for (int k = 0 ; k < faultCount; k++) {
					Fault fault = faultArr[k];
					int code = Integer.parseInt(fault.getCode());
					if(code == 0){				
						String ospfID = output.getPart("ospfID").getValue();
						String areaid = output.getPart("areaid").getValue();
						
						// The LinkedHashMap keeps the order in which instances first appear.
						// Repeated area IDs are kept, not merged.
						List areaidList = (List) ospfIDMap.get(ospfID);
						if(null == areaidList) {
							areaidList = new ArrayList();
							ospfIDMap.put(ospfID, areaidList);
						}
						areaidList.add(areaid);
					}
				}
			}
        }
 
        BussinessParams bParams = new BussinessParams();
        for (Iterator it = ospfIDMap.keySet().iterator(); it.hasNext();) {
        	String ospfid = (String) it.next();
        	List areaidList = (List) ospfIDMap.get(ospfid);
        	
        	if(null == areaidList || areaidList.isEmpty()) {
        		continue;
        	}
        	
        	RowParams rParams = new RowParams();
        	Param param = null;
        	
        	param = new Param("ospfID", ospfid);
        	rParams.addParam(param);
        
        	// The area parameter has the placeholder value "-", and each area ID becomes an
        	// option. Replies (1,a), (2,b), (1,c) give row 1 with options a and c, then row 2 with
        	// option b.
        	param = new Param("areaid", "-");
        	int areaCount = areaidList.size();
        	for(int j = 0 ; j < areaCount ; j ++) {
        		Option option = new Option((String) areaidList.get(j));
        		param.addOption(option);
        	}
        	rParams.addParam(param);
        	
        	bParams.addRowParams(rParams);
        }
        
        // Replaces the BussinessParams created in performBussinessProcess. The message is set to
        // code 0 even if every reply had a nonzero fault.
        outputData.setBussinessParams(bParams);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
	}
	
	/**
	 * 功能：不记录操作日志。
	 */
	public boolean isNeedOperationlog(){
		return false;
	}
}
