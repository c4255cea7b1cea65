/*
 * Looks up a service's carriers on the NE, then queries the QoS bandwidth of each carrier whose
 * type is QINQ, and returns the result rows. performBussinessProcess sends the carrier query built
 * from QX mapping 0. For each successful QINQ output, consturctQinqQosQueryOper builds a mapping 1
 * query, and these are sent as a second batch. handleMessage turns the replies into output rows
 * and adds a bandwidthlimit flag. The inherited neid, subfunc, inputData, outputData and
 * operationList are reset at the start of each call, and the helper methods read them.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述
 * 查询业务的Qinq QOS带宽参数
 */
public class TEQueryQinqQosBean extends TENEExplorerBean {
	
	/**
	 * Default only; each call overwrites it with the ethType value from the first input row.
	 */
	private String ethType = "1";
	
	private String serviceIndex = "";
	
	/**
	 * 载体类型:QINQ
	 */
	public static final String CARRIER_TYPE_QINQ = "4";
	
	/**
	 * Receives one RowErrors entry for each carrier output whose fault code is nonzero.
	 */
	private List rowErrorList = new ArrayList();
	
	/**
	 * Any exception, such as a missing serviceIndex or ethType param or an empty row array, is
	 * logged, and the method returns null instead of outputData.
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
		try {			
			this.neid = neid;
			this.subfunc = subFunc;
			this.inputData = inputData;
			this.outputData = new Datainterface();
			this.operationList = new ArrayList();
			
			// 业务实例参数
			RowParams[] rowParam = inputData.getBussinessParams().getRowParams();
			// Only the first input row is read; later rows are ignored.
			serviceIndex = rowParam[0].getParam("serviceIndex").getValue();
			ethType = rowParam[0].getParam("ethType").getValue();
			
			// 先设置事务处理支持
			subFunc.setTransSupport(true);
			
			// 查询业务的载体信息
			Operation operation = TECreateObjectFactory.getOperation(neid, subFunc.getQxMapping(0).getContent());
			Input input = operation.getInput();
			// 网管协议入参
			input.setPartValue("ethType", this.ethType);
			input.setPartValue("serviceIndex", serviceIndex);
			// vnniID is always sent as "0".
			input.setPartValue("vnniID", "0");
			operationList.add(operation);
			 
			int resCode = 0;
			// 发送到网元
			OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT); 
			// A null result leaves resCode at 0, so processing goes on as if the send had
			// succeeded.
			if(null != result) {
				resCode = result.retCode;
			}
			// 组装字段对象
			if(resCode == 0)
			{
				Operation oper = (Operation)operationList.get(0);
				int outputs = oper.getOutputCount();
				Output output = null;
				// Qinq QOS查询
				ArrayList secOperList = new ArrayList();
				for(int i = 0; i < outputs; i++) {
					output = oper.getOutput(i);
					// Only the first fault of each output is read; a non-numeric code throws and
					// the method returns null.
					int code = Integer.parseInt(output.getFault(0).getCode());
					if(code == 0) {
						String carrierType = output.getPartValue("carrierType");
						if (carrierType.equals(CARRIER_TYPE_QINQ)) {
							// 查询QINQ配置
							secOperList.add(consturctQinqQosQueryOper(subFunc, 
									output.getPartValue("carrierID3")));
						}
					} else {
						RowErrors rowError = new RowErrors();
						rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
						this.rowErrorList.add(rowError);
					}
				}
				
				// 发送Qinq qos 查询到网元
				if(!secOperList.isEmpty()) {
					// The carrier query already succeeded at this point, so resCode is reset and
					// now reflects only the QoS batch.
					resCode = 0;
					result = TENECommMgr.getInstance().sendCommand(neid, secOperList, TIME_OUT); 
					if(null != result) {
						resCode = result.retCode;
					}
					// Appended after sending, so the failure path below reports on both the
					// carrier query and the QoS queries.
					operationList.addAll(secOperList);
					// 将返回的带宽设置到输出参数
					if(resCode == 0) {
						// On success only the QoS operations are converted, so carrier query
						// outputs never become rows.
						handleMessage(neid, secOperList, subFunc, this.getFilterErrorCodeList());
					} else {
						super.handleMessage(neid, this.operationList, subFunc, this.getFilterErrorCodeList());
					}
				} else {
					// With no QINQ carrier found, the carrier query reply alone is converted by
					// the base handler.
					super.handleMessage(neid, this.operationList, subFunc, this.getFilterErrorCodeList());
				}
			}
			else
			{
				// 将错误代码转化成错误描述返回前台
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resCode));
			}
		}catch(Exception e){
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
			return null;
		}
		
		return outputData;
	}
	/*
	 * 构造Qinq qos操作对象
	 */
	public Operation consturctQinqQosQueryOper(SubFunc subFunc, String linkid) {
		Operation operation = null;
		Input input = null;
		// Mapping 1 is the QoS query, while mapping 0 is the carrier query sent first.
		String QxName = subFunc.getQxMapping(1).getContent();
		operation = TECreateObjectFactory.getOperation(neid, QxName);
		input = operation.getInput();
		// 字段入参
		input.setPartValue("linkid", linkid);
		input.setPartValue("direction", "0");
		return operation;
	}
	/**
	 * 功能描述
	 * 处理输出结果
	 * 
	 * @param operationList
	 *            - 返回的操作列表
	 * @param filterErrorCodeList
	 *            - 不需要显示的错误码列表
	 */
	@Override
	public void handleMessage(int neid, ArrayList operationList,
			SubFunc subfunc, ArrayList filterErrorCodeList) {
		// Converts every operation first; the first output with a nonzero fault code then sets the
		// error and stops, and the rows already converted stay in outputData.
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
		for (int i=0; i<operationList.size(); i++) {
			Operation operation = (Operation) operationList.get(i);
			Output[] outputArr = operation.getOutput();
			int retCode = 0;
			for (Output output : outputArr) {
				String statusTmp = output.getFault()[0].getCode();
				retCode = Integer.parseInt(statusTmp);
				if (0 != retCode) {
					outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, retCode));
					return;
				}
			}
		}
		
		// rowpara.length is fixed before the loop, so rows appended below are not scanned again.
		RowParams[] rowpara = outputData.getBussinessParams().getRowParams();
		for(int i = 0; i < rowpara.length; i++) 
		{
			String cir = rowpara[i].getParam("cir").getValue();
			String cbs = rowpara[i].getParam("cbs").getValue();
			String pir = rowpara[i].getParam("pir").getValue();
			String pbs = rowpara[i].getParam("pbs").getValue();
			// All four at -1 gives a bandwidthlimit of "1", and any other value gives "0". For
			// example, cir=-1, cbs=-1, pir=-1 and pbs=-1 gives "1", but cir=1000 gives "0". The
			// flag goes into a new appended row, not into rowpara[i]. A non-numeric value throws,
			// and performBussinessProcess then returns null.
			if(Long.valueOf(cir)==-1&&Long.valueOf(cbs)==-1&&Long.valueOf(pir)==-1&&Long.valueOf(pbs)==-1){
				RowParams rParam = new RowParams();
		    	rParam.addParam("bandwidthlimit", "1");
		    	outputData.getBussinessParams().addRowParams(rParam);
			}else{
				RowParams rParam = new RowParams();
		    	rParam.addParam("bandwidthlimit", "0");
		    	outputData.getBussinessParams().addRowParams(rParam);
			}
		}
	}


	/**
	 * 初始化不显示的错误码号
	 */
	@Override
	public ArrayList getFilterErrorCodeList() {
		ArrayList errorCodeList = new ArrayList();
		// Passed to the converter and to the base handler as a code to filter out.
		errorCodeList.add(38662);
		return errorCodeList;
	}
}
