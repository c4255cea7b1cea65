/*
 * Takes the link aggregation groups returned by an earlier query and rewrites each group's packed
 * branch-port bytes into a comma-separated list of port ids. For every successful group it also
 * queues a follow-up command. querySelectedPortList sends those commands together and fills
 * selectedPortMap with the ports the device reports as selected. After the converter turns the
 * operations into rows, each row gets a "state" for its main port and a comma-separated "refState"
 * for its branch ports. Both instance collections keep growing across calls on the same bean,
 * because nothing clears them.
 */
package com.huawei.nglct.nemgr.ip.sdh.linkaggregation;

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
 * 查询链路聚合组，并给出主端口和分支端口的选中状态。
 */
public class TEQueryLAG extends TENEExplorerBean {

	//返回码
	private static final int NSERR_CFG_GET_NULL = 38662; //配置信息未获取
	
	private static final int NSERR_CFG_GET_LAG_TYPE_ERR = 41334;
	
	private static final int NSERR_CFG_GET_LAG_TYPE_NUMERR  = 40062;

	private static final String NONWORK = "0";//端口未被选中
	
	private static final String WORK = "1";   //端口被选中
	
	private static final String UNKNOWN = "255";//状态未知
	
	/**
	 * Keys are "slot_group" strings, with both parts normalized through Integer.valueOf so "03"
	 * and "3" give the same key. Each value is a list of selected port ids as Integer, or null
	 * when the device reported zero ports for that group.
	 */
	private Map selectedPortMap = new HashMap();

	/**
	 * Holds the follow-up commands, one per successful group. They are sent as one batch, and the
	 * results are read back from the same objects in the same order.
	 */
	private ArrayList operList = new ArrayList();
	
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
		
		// Serves as a template whose slotid and aggregationNO inputs are overwritten per group and
		// then cloned. The clone matters: without it every queued entry would be the same object
		// carrying the last group's values.
		Operation operation = TECreateObjectFactory.getOperation(neid,"NSCMD_ETHN_GET_LINKAGGREAL");
		Output output = null;
		// Only the first operation is examined, and each of its outputs describes one group.
		Operation oper = (Operation) operationList.get(0);
		int len = oper.getOutputCount();
		for (int i = 0; i < len; i++) {
			output = oper.getOutput(i);
			// Only outputs whose first fault code is "0" get a follow-up query and branch-port
			// decoding; failed outputs go to the converter unchanged.
			if("0".equals(output.getFault(0).getCode())){
				String slotid = output.getPartValue("slotid");
				String aggNo = output.getPartValue("aggregationNO");
				operation.getInput().setPartValue("slotid",slotid);
				operation.getInput().setPartValue("aggregationNO",aggNo);
				operList.add(operation.clone());
				
				int branchPortNum = Integer.parseInt(output.getPartValue("branchPortNum"));
				if(branchPortNum>0){
					StringBuffer sb=new StringBuffer();
					byte[] bValue = output.getPartValue("branchPort").getBytes();
					//每个端口占nCount字节，端口号取其末4字节
					int nCount = bValue.length / branchPortNum;
					int nParaSize = bValue.length;
					// For example, 3 branch ports in 24 bytes gives nCount 8, so ids are read from
					// bytes 4-7, 12-15 and 20-23, giving something like "5,6,7". Leftover bytes
					// beyond a whole multiple of nCount are skipped by the loop bound.
					for (int nPos = 0; (nPos + nCount) <= nParaSize; nPos += nCount) {
						byte[] bTmp = new byte[4];
						System.arraycopy(bValue, nPos + (nCount - 4), bTmp, 0, 4);
						int portId = (int)IOStreamConvertor.readPositiveInt(bTmp,0);
						sb.append(portId).append(",");
					}
					// Drops the trailing comma.
					output.setPartValue("branchPort",sb.substring(0,sb.length()-1));
				}else{
					// Zero branch ports leaves an empty string, which later becomes an empty
					// refState.
					output.setPartValue("branchPort","");
				}
			}
		}
	
		// The follow-up query runs only when at least one group succeeded. Otherwise no new map
		// entries are added, and rows without an entry receive "255".
		if(null!=operList&&operList.size()>0){
			querySelectedPortList();
		}	
		
		// Conversion runs after the branchPort rewrite, so the rows carry the comma list rather
		// than raw bytes.
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
		int errorCode = Integer.parseInt(this.outputData.getErrorMessage().getErrorcode());
		
		// Rows are annotated only for converter codes 0 and 1. Under any other code they get no
		// state fields.
		if(0==errorCode||1==errorCode){
			RowParams[] rowParamses = this.outputData.getBussinessParams().getRowParams();
			int n = rowParamses.length;
			for(int j=0;j<n;j++) {
				RowParams rowParams = rowParamses[j];
				// The key is built exactly as in querySelectedPortList so lookups match.
				String aggNo = Integer.valueOf(rowParams.getParam("slotid").getValue()) + "_"
					+ Integer.valueOf(rowParams.getParam("aggregationNO").getValue());
				if(selectedPortMap.containsKey(aggNo)){
					List selectedPortList = (List)selectedPortMap.get(aggNo);
					if(selectedPortList!=null&&selectedPortList.size()>0){
						Integer portId =  Integer.valueOf(rowParams.getParam("mainPort").getValue());
						// Port ids are compared as Integer values, so the parsed
						// types must match those stored by querySelectedPortList.
						String state = selectedPortList.contains(portId)?"1":"0";
						Param param = new Param("state",state);
						rowParams.addParam(param);
						StringBuffer sb=new StringBuffer();
						// refState follows branchPort order. For example, branchPort "5,6,7" with
						// selected ports [5,7] gives "1,0,1".
						String portes = rowParams.getParam("branchPort").getValue();
						if(null != portes && !"".equals(portes)){	
							String[] portIds = portes.split(",");
							int portCount = portIds.length;
							for(int i=0;i<portCount;i++){
								portId = Integer.valueOf(portIds[i]);
								state = selectedPortList.contains(portId)?"1":"0";
								sb.append(state).append(",");
							}
							param = new Param("refState",sb.substring(0,sb.length()-1));
						}else{
							param = new Param("refState",portes);
						}
						rowParams.addParam(param);
					}else{//无数据
						// When the map holds null or an empty list for the group, state is "0" and
						// refState is a single "0", whatever the branch count.
						Param param = new Param("state","0");
						rowParams.addParam(param);
						param = new Param("refState","0");
						rowParams.addParam(param);
					}
				}else{
					// A group missing from the map, whose follow-up failed or was never sent, gets
					// "255" for both fields.
					Param param = new Param("state","255");
					rowParams.addParam(param);
					param = new Param("refState","255");
					rowParams.addParam(param);
				}
			}
			
		}
	}
	
	/**
	 * 查询各聚合组中已选中的端口，结果按槽位号和聚合组号存入selectedPortMap。
	 */
	private void querySelectedPortList(){
	
		// All queued commands go in one call with the bean's timeout, and their outputs are then
		// read from the same Operation objects.
		OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, getTimeOut());
		
		// A null result or a nonzero retCode leaves the map unchanged.
		if (null != result && 0 == result.retCode) {
			Operation operation = null;
			Output output = null;
			int m = operList.size();
			for (int i = 0 ; i < m ; i++) {
				operation = (Operation) operList.get(i);
				output = operation.getOutput(0);
				if (output.getFault(0).getCode().equals("0")) {
					// The slot comes from the request input and the group number from the response
					// output.
					String aggNo = Integer.valueOf(operation.getInput().getPartValue("slotid")) + "_"
						+ Integer.valueOf(output.getPartValue("aggregationNO"));
					int portNum = Integer.parseInt(output.getPartValue("portNum"));
					if(portNum>0){
						byte[] bValue = output.getPartValue("portList").getBytes();
						// The ports use the same packed layout as the branch ports: nCount bytes
						// per port, with the id in the last 4.
						int nCount = bValue.length / portNum;
						int nParaSize = bValue.length;
						for (int nPos = 0; (nPos + nCount) <= nParaSize; nPos += nCount) {
							byte[] bTmp = new byte[4];
							System.arraycopy(bValue, nPos + (nCount - 4), bTmp, 0, 4);
							Integer portId = new Integer((int)IOStreamConvertor.readPositiveInt(bTmp,0));
							List portList = null;
							if(selectedPortMap.containsKey(aggNo)){
								portList = (ArrayList)selectedPortMap.get(aggNo);
								portList.add(portId);
							}else{
								portList=new ArrayList();
								portList.add(portId);
								selectedPortMap.put(aggNo,portList);
							}
						}
					}else{
						// Zero reported ports stores null, which the row pass turns into state
						// "0".
						selectedPortMap.put(aggNo,null);
					}
				}
			}
		}
	}
	
	@Override
	public String getDetailStr(RowParams rowparams) {
		// The detail text is the shelf board name for the row's slot.
		int slotId = Integer.parseInt(rowparams.getParam("slotid").getValue());
		return TEBoardUtil.getShelfBoardName(neid, slotId);
	}
	
	@Override
	public ArrayList getFilterErrorCodeList() {
		// Builds a fresh list on each call, holding the three named codes and one further literal
		// code.
		ArrayList list = new ArrayList();
		list.add(NSERR_CFG_GET_NULL);
		list.add(NSERR_CFG_GET_LAG_TYPE_ERR);
		list.add(NSERR_CFG_GET_LAG_TYPE_NUMERR);
		list.add(37898);
		return list;
	}
}
