/*
 * Builds the link-aggregation table and marks which ports of each aggregation are currently
 * selected. handleMessage reads the aggregations from the first operation's outputs and turns each
 * branch-port byte block into a comma list. For every aggregation that reported success, it clones
 * one per-aggregation query into operList. querySelectedPortList sends that batch and fills
 * selectedPortMapTemp under keys of the form "slot_aggregation". After the standard conversion,
 * each row gets "state" and "refState" parameters looked up from that map, so the query must
 * finish before the rows are annotated.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.linkaggregation;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * LAG信息处理类
 */
public class TEQueryLAG extends TENEExplorerBean{
	private ArrayList operList = new ArrayList(); //存放链路聚合当前选中端口的操作
	/**
	 * Maps "slot_aggregation number" to the list of selected port ids; a null value marks an
	 * aggregation that reported zero selected ports.
	 */
	private Map selectedPortMapTemp = new HashMap();
	private static final int BADCMD=0x9751;
	/**
	 * Also the success fault code that handleMessage compares against, and the value written for a
	 * port that is not selected.
	 */
	private static final String NONWORK = "0";
	private static final String WORK = "1";
	/**
	 * Written to both state parameters when no selected-port result exists for the row's
	 * aggregation.
	 */
	private static final String UNKNOWN = "255";
	private static final int NSCMD_ETHN_GET_LINKAGGREAL = 0x85B0;
	private static final int NSERR_CFG_GET_NULL = 0x9706;
	/**
	 * 解析链路聚合查询结果，并为每行补充主端口和分支端口的选中状态
	 */
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
		// One template operation is reused for every aggregation; only its clones go into
		// operList, so each clone keeps its own slot and aggregation values.
		Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_LINKAGGREAL");
		Operation oper;
        Output output = null;
		// Only the first operation in the list is scanned for aggregation outputs.
		oper = (Operation)operationList.get(0);
        int len = oper.getOutputCount();
        for(int i = 0; i < len ; i++) {
        	output = oper.getOutput(i);
        	if((NONWORK.equals(output.getFault(0).getCode()))) {
        		String slotid = output.getPartValue("slotid");
        		String aggNo = output.getPartValue("aggregationNO");
        		operation.getInput().setPartValue("slotid", slotid);
        		operation.getInput().setPartValue("aggregationNO", aggNo);
        		// The clone is taken after the inputs are set; adding the template itself would
        		// leave every entry with the last aggregation's values.
        		operList.add(operation.clone());
        		
				int branchPortNum = Integer.parseInt(output.getPartValue("branchPortNum"));

				if (branchPortNum > 0) {
					StringBuffer sb = new StringBuffer();

					// The part holds 4-byte port ids back to back; an 8-byte value yields two ids,
					// for example "5,7", and a trailing partial group is ignored.
					byte[] bValue = output.getPartValue("branchPort").getBytes();
					int nCount = 4;
					int nParaSize = bValue.length;
					// 读取分支端口列表
					int nPos;

					for (nPos = 0; nPos + nCount <= nParaSize; nPos += nCount) {
						byte[] bTmp = new byte[nCount];
						System.arraycopy(bValue, 0 + nPos, bTmp, 0, nCount);
						int portId = IOStreamConvertor.readPositiveInt(bTmp, 0);
						sb.append(portId).append(",");
					}

					// The final comma is cut off, so the part is rewritten from raw bytes to a
					// readable comma-separated list that the row loop later splits.
					output.setPartValue("branchPort",sb.substring(0, sb.length() - 1));
				} else {
					output.setPartValue("branchPort","");
				}
        	}	
        }
        // The batch query runs only when at least one aggregation reported success.
        if(null != operList && operList.size() > 0) {
        	querySelectedPortList();
        }
        
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);        
        int errorCodeTemp = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        // Rows are annotated only when the converted error code is 0 or 1; any other code leaves
        // them without state parameters.
        if(0 == errorCodeTemp || 1 == errorCodeTemp) {
        	RowParams[] rowParamsArray = outputData.getBussinessParams().getRowParams();
        	int rowCount = rowParamsArray.length;
        	for(int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
        		RowParams rowParams = rowParamsArray[rowIndex];
          	  	// Integer.valueOf normalises the text, so "03" and "3" give the same key "3_1"
          	  	// that querySelectedPortList builds.
          	  	String aggNo = Integer.valueOf(rowParams.getParam("slotid").getValue()) + "_"
          	  		+ Integer.valueOf(rowParams.getParam("aggregationNO").getValue());
          	  	if(selectedPortMapTemp.containsKey(aggNo)) {
          	  		List selectedPortList = (List)selectedPortMapTemp.get(aggNo);
          	  		// A null or empty list means the aggregation reported zero selected ports, so
          	  		// every port is written as not working.
          	  		if(null != selectedPortList && selectedPortList.size() > 0) {
          	  	 		Integer portId = Integer.valueOf(rowParams.getParam("mainPort").getValue());
          	  	 		// A main port found in the selected list gets WORK ("1"); otherwise it
          	  	 		// gets NONWORK ("0").
          	  	 		String state = selectedPortList.contains(portId) ? WORK : NONWORK;
          	  	 		Param stateParam = new Param("state", state);
          	  	 		rowParams.addParam(stateParam);
          	  	 		 
          	  	 		StringBuffer sb = new StringBuffer();
        					    
          	  	 		String portes = rowParams.getParam("branchPort").getValue();
          	  	 		if(null == portes || "".equals(portes)) {
      	  	 				stateParam = new Param("refState", portes);
      	  	 				rowParams.addParam(stateParam);
          	  	 		} else {
          	  	 			// With branchPort "5,7" and selected ports [5], refState becomes
          	  	 			// "1,0", one flag per branch port in the same order.
          	  	 			String[] portIds = portes.split(",");
          	  	 			int portCount = portIds.length;
          	  	 			for(int i=0; i < portCount; i++) {
          	  	 		  		portId = Integer.valueOf(portIds[i]);
          	  	 		  		state = selectedPortList.contains(portId) ? WORK : NONWORK;
          	  	 		  		sb.append(state).append(",");
          	  	 		  	}
          	  	 		  
          	  	 		  	stateParam = new Param("refState",sb.substring(0, sb.length() - 1));
          	  	 		  	rowParams.addParam(stateParam);
          	  	 		}
             	  	} else {
             	 		Param param = new Param("state", NONWORK);
             	 		rowParams.addParam(param);
             	 		
             	 		param = new Param("refState", NONWORK);
             	 		rowParams.addParam(param);
             	 	}
           	  	} else {
          	 		// A missing key means the selected-port query failed or returned nothing for
          	 		// this aggregation.
          	 		Param param = new Param("state", UNKNOWN);
          	 		rowParams.addParam(param);
          	 		
          	 		param = new Param("refState", UNKNOWN);
          	 		rowParams.addParam(param);
          	 	}
        	}
        } 
	}
	
	//查询已被选中的链路聚合端口列表
	private void querySelectedPortList(){
		Operation operation = null;
		Output outputTemp = null;
		// All per-aggregation queries go out in one batch; on a null result or a non-zero retCode
		// the map stays empty and every row later gets UNKNOWN.
		OperationResult resultTemp = TENECommMgr.getInstance().sendCommand(neid, operList, getTimeOut());
		if (null != resultTemp && 0 == resultTemp.retCode) {
			int m = operList.size();
			for(int i = 0; i < m; i++) {
				operation = (Operation)operList.get(i);
				outputTemp = operation.getOutput(0);
				if (outputTemp.getFault(0).getCode().equals("0")) {
					// The slot comes from the operation's input and the aggregation number from
					// its output, both normalised the same way as in handleMessage.
					String aggNo = Integer.valueOf(operation.getInput().getPartValue("slotid")) + "_"
						+ Integer.valueOf(outputTemp.getPartValue("aggregationNO"));
					int portNum = Integer.parseInt(outputTemp.getPartValue("portNum"));
					if(portNum > 0) {
						byte[] bValue = outputTemp.getPartValue("portList").getBytes();
						int nCount = 4;
						int nParaSize = bValue.length;
						int nPos;
						for (nPos = 0; nPos + nCount <= nParaSize; nPos += nCount) {
							byte[] bTmp = new byte[nCount];
							System.arraycopy(bValue, 0 + nPos, bTmp, 0, nCount);
							Integer portId = new Integer(IOStreamConvertor.readPositiveInt(bTmp, 0));
							List portListTemp = null;
							// Ids are appended one by one, so the key's list is created on the
							// first id and extended afterwards.
							if(selectedPortMapTemp.containsKey(aggNo)) {
								portListTemp = (ArrayList)selectedPortMapTemp.get(aggNo);
								portListTemp.add(portId);
							} else {
								portListTemp = new ArrayList();
								portListTemp.add(portId);
								selectedPortMapTemp.put(aggNo, portListTemp);
							}
						}
					} else {
						// A null value records "reported, but nothing selected", which
						// handleMessage tells apart from an absent key.
						selectedPortMapTemp.put(aggNo, null);
					}
				} 
			} 
		} 
	}

    /* 
     * <p>Method:生成展开行的详细信息
     * </p>
     * @param rowparams 为当前选中行
     * @return 返回展开行的详细信息
     * @see com.huawei.nglct.explorer.TENEExplorerBean#getDetailStr(com.huawei.nglct.common.datainterface.RowParams)
     */
    public String getDetailStr(RowParams rowparams) {
    	String boardName;
        int slotIdTemp = Integer.parseInt(rowparams.getParam("slotid").getValue());
        // The detail text is the shelf board name for the row's slot.
        boardName = TEBoardUtil.getShelfBoardName(neid, slotIdTemp); 
        return boardName;
    }
 
    public ArrayList getFilterErrorCodeList() {
        ArrayList listTemp = new ArrayList();
        // These values equal NSERR_CFG_GET_NULL and BADCMD; they are handed to the converter as
        // the codes to filter.
        listTemp.add(new Integer(0x9706));
        listTemp.add(new Integer(0x9751));
        return listTemp;
    }
}
