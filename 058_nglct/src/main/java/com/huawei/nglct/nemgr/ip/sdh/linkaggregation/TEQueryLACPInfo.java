/*
 * Queries LACP packet statistics for a comma-separated list of ports on one slot. For every port,
 * three query commands are built, one for each packet type: received, received with faults and
 * sent. After a successful send, each good reply has its type and count parts replaced by a single
 * part whose name gives the type and whose value is the count. The replies are then converted into
 * the output data. A failed send only sets an error message, and logging happens in both cases.
 */
package com.huawei.nglct.nemgr.ip.sdh.linkaggregation;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * Description: 查询LACP信息
 * <p>Function List: 
 * 1、业务操作入口
 * 2、构造操作列表
 * 3、进行信息处理
 * 4、获取信息
 *
 */
public class TEQueryLACPInfo extends TENEExplorerBean {    
	//LACP报文类型
	private static final String RECIVIED_LACP = "1";
	/**
	 * These are the request codes for the lagpacType part. Replies carry the same code back, and
	 * handleMessage uses it to name the count.
	 */
	private static final String RECIVIED_FAULT_LACP = "2";
	private static final String SENT_LACP = "3";
	
	/**
	 * 业务操作入口
	 * @param neid 网元ID
	 * @param subFunc 子功能
	 * @param inputData 输入命令行
	 * @param memeryData 输入内存
	 * @return 状态数据
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
		this.neid = neid;
		this.subfunc = subFunc;
		this.inputData = inputData;
		this.outputData = new Datainterface();
		
		RowParams rowSdhParams = inputData.getBussinessParams().getRowParams(0);
		// The port parameter is a comma-separated list, and the one slot applies to all of those
		// ports.
		String ports = rowSdhParams.getParam("portid").getValue();
		String slotid = rowSdhParams.getParam("slotid").getValue();
		
		operationList = constructOperationList(ports, slotid, neid);
		
		int result = sendMessage(neid);
		if (0 == result) {
			handleMessage(neid, this.operationList, subFunc);
		} else {
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
		}
		
		writeLog(neid, this.subfunc, inputData, user,ipAddress,this.outputData);
		return this.outputData;
	}
	
	/**
	 * 构造操作列表
	 * @param neid 网元ID
	 * @param ports 端口
	 * @param slotid 槽道
	 * @return 构造结果
	 */
	private ArrayList constructOperationList(final String ports, final String slotid, final int neid) {
		String[] sdhPortList = ports.split(",");
		
		ArrayList sdhOperationList = new ArrayList();
		Operation oper = null;
		Input input = null;
		
		int len = sdhPortList.length;
		for (int i = 0; i < len; i++) {
			// One working copy per port is refilled three times, and cloning after each fill keeps
			// that type's values. For example, ports "1,2" yield six commands in the order
			// 1/received, 1/fault, 1/sent, 2/received, 2/fault, 2/sent.
			oper = (Operation) TECreateObjectFactory.getOperation(neid, 
					"NSCMD_ETHN_GET_LINKAGGPCK").clone();
			input = oper.getInput();
			
			input.setPartValue("slotid", slotid);
			input.setPartValue("port", sdhPortList[i]);
			input.setPartValue("lagpacType", RECIVIED_LACP);
			sdhOperationList.add(oper.clone());
			
			input = oper.getInput();
			input.setPartValue("slotid", slotid);
			input.setPartValue("port", sdhPortList[i]);
			input.setPartValue("lagpacType", RECIVIED_FAULT_LACP);
			sdhOperationList.add(oper.clone());
			
			input = oper.getInput();
			input.setPartValue("slotid", slotid);
			input.setPartValue("port", sdhPortList[i]);
			input.setPartValue("lagpacType", SENT_LACP);
			sdhOperationList.add(oper.clone());
		}	
		return sdhOperationList;		
	}
	
	/**
	 * 信息处理
	 * @param neid 网元ID
	 * @param operationList 操作列表
	 * @param subfunc 子功能
	 */
	@Override
	public void handleMessage(int neid, ArrayList operationList,
			SubFunc subfunc) {
		Operation oper = null;
		Output output = null;
		Part sdhPartType = null;
		Part partNum = null;
		
		int operLength = operationList.size();
		for (int i = 0; i < operLength; i++) {
			oper = (Operation) operationList.get(i);
			int outputLength = oper.getOutputCount();
			for (int j = 0; j < outputLength; j++) {
				output = oper.getOutput(j);
				// Only outputs whose first fault code is "0" are rewritten; failed ones keep their
				// original parts.
				if (output.getFault(0).getCode().equals("0")) {
					sdhPartType = output.getPart("lagpacType");
					partNum = output.getPart("lagpacNum");
					Part newPart = new Part();
					// An unknown type leaves the new part without a name, although its count is
					// still added and the original parts are removed.
					if (RECIVIED_LACP.equals(sdhPartType.getValue())) {
						newPart.setName("receivedLACP");
					} else if (RECIVIED_FAULT_LACP.equals(sdhPartType.getValue())) {
						newPart.setName("receivedFaultLACP");
					} else if (SENT_LACP.equals(sdhPartType.getValue())) {
						newPart.setName("sentLACP");
					}
					newPart.setValue(partNum.getValue());
					// For example, lagpacType "3" with lagpacNum "12" becomes a single part
					// sentLACP with value 12.
					output.addPart(newPart);
					output.removePart(sdhPartType);
					output.removePart(partNum);
				}
			}
		}
		// outputData is replaced by the converted operations, which drops any earlier content.
		this.outputData = TEDataConverter.convertToDatainterface(
				neid, subfunc, operationList);
	}
	
	/**
	 * 获取信息
	 * @param rowparams 相关参数
	 * @return  获取到的字符串
	 */
	@Override
	public String getDetailStr(RowParams rowparams) {
		int slotId = Integer.parseInt(rowparams.getParam("slotid").getValue());
		
		TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
		String boardName = mgr.getBoardTypeName(this.neid, mgr.getBoardType(this.neid, slotId));
		
		// The detail text is only the slot and board-type name, such as "4-<board>", without the
		// ports.
		return slotId + "-" + boardName;		
	}
}
