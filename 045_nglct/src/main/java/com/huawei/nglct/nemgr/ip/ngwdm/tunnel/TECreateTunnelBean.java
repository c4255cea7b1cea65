/*
 * Builds the command batch that creates a transit tunnel on a board, and describes the request for
 * the operation log. getOperation takes the inherited batch and rewrites the first command's
 * next-hop IP into packed hex. It appends a reverse-direction create command when the request is
 * bidirectional, appends port-enable commands for ordinary ports, and finally puts port-type
 * commands at the head of the list. Each step reads row 0 of the inherited inputData.
 * handleMessage filters reply error codes through getFilterErrorCodeList, which inspects the
 * replies to decide whether a wrong-port-type fault stays hidden.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.tunnel;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

public class TECreateTunnelBean extends TENEExplorerBean {

	private static final String NSCMD_ETHN_SET_PORTENABLE = "NSCMD_ETHN_SET_PORTENABLE";

	private static final String NSCMD_ETHN_CFG_CREATE_TRANSITTUNNEL_WBID= "NSCMD_ETHN_CFG_CREATE_TRANSITTUNNEL_WBID";
	
	private static final String NSCMD_ETHN_SET_PORT_TYPE = "NSCMD_ETHN_SET_PORT_TYPE";
	
	/**
	 * Port IDs above 0x8000 (32768) denote VC trunks: getDetailStr maps such an ID to trunk number
	 * ID minus 32768, and the enable step skips them.
	 */
	private static final int VCTURNK_BASE = 0x8000;


	/**
	 * These error codes are filtered from the reply; faults are compared as decimal strings, so
	 * this one matches "39691".
	 */
	private static final Integer WRONG_PORTTYPE = 0x9b0b;
	
	private static final Integer ERPS_EXIST = 0xABFC;
	
	public TEResourceUtil resourceUtil = null;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.huawei.nglct.explorer.TENEExplorerBean#getOperation(int,
	 */
	public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
		// processPositiveOperation relies on the forward create command still being at index 0, so
		// setPortsAsNNI, which inserts at the head, has to stay last. Final order: out-port type,
		// in-port type, inherited commands, optional reverse create, in-port enable, out-port
		// enable.
		ArrayList operList = super.getOperation(neid, subFunc, inputData, memeryData);
		
		
		processPositiveOperation(operList);
		whetherNeedToProcessReverseOperation(operList);
		
		processAllPortsEnableOperation(operList);
		
		setPortsAsNNI(operList);

		return operList;
	}

	private void processPositiveOperation(ArrayList operList) {
		// Assumes the superclass batch is non-empty and that its first command carries a nextHopIp
		// part.
		Operation op = (Operation) operList.get(0);
		Input input = op.getInput();
		Part nextHopIpPart = input.getPart("nextHopIp");
		String nextHopIp = nextHopIpPart.getValue();
		String protoNextHopIp = convertIpToPrototype(nextHopIp);
		nextHopIpPart.setValue(protoNextHopIp);
	}

	private void whetherNeedToProcessReverseOperation(ArrayList operList) {
		BussinessParams bp = inputData.getBussinessParams();
		RowParams rp = bp.getRowParams(0);
		Param dualDiretParam = rp.getParam("dualdiretion");
		String dualDiretion = dualDiretParam.getValue();
		if ("0".equals(dualDiretion)) { // means single,then no need to process reverse operation.
			return;
		}
		processReverseDirectionOperation(operList);
	}

	/**
	 * @param operList
	 */
	private void processReverseDirectionOperation(ArrayList operList) {
		BussinessParams bp = inputData.getBussinessParams();
		RowParams rp = bp.getRowParams(0);

		Param slotIdParam = rp.getParam("slotid");
		Param tunnelIndexParam = rp.getParam("tunnelIndexR");
		// The reverse direction swaps the ports, so the forward outPort becomes the ingress and
		// the forward inPort the egress; index, labels and next hop come from the ...R fields, and
		// the slot is shared.
		Param inPortParam = rp.getParam("outPort");
		Param inLabelParam = rp.getParam("inLabelR");
		Param outPortParam = rp.getParam("inPort");
		Param outLabelParam = rp.getParam("outLabelR");
		Param nextHopIpParam = rp.getParam("nextHopIpR");

		String slotId = slotIdParam.getValue();
		String tunnelIndex = tunnelIndexParam.getValue();
		String inPort = inPortParam.getValue();
		String inLabel = inLabelParam.getValue();
		String outPort = outPortParam.getValue();
		String outLabel = outLabelParam.getValue();
		String nextHopIp = nextHopIpParam.getValue();

		// Parsing and re-printing normalises the index, e.g. "0012" becomes "12"; a non-numeric
		// value throws NumberFormatException.
		long iTunnelIndex = Long.parseLong(tunnelIndex);
		tunnelIndex = "" + iTunnelIndex;
		
		nextHopIp = convertIpToPrototype(nextHopIp);

		// The reverse create command is placed after the inherited commands in the list.
		Operation oper = TECreateObjectFactory.getOperation(neid,
				NSCMD_ETHN_CFG_CREATE_TRANSITTUNNEL_WBID);

		Input input = oper.getInput();
		Part slotidPart = input.getPart("slotid");
		slotidPart.setValue(slotId);

		Part tunnelIndexPart = input.getPart("tunnelIndex");
		tunnelIndexPart.setValue(tunnelIndex);

		Part inPortPart = input.getPart("inPort");
		inPortPart.setValue(inPort);

		Part inLabelPart = input.getPart("inLabel");
		inLabelPart.setValue(inLabel);

		Part outPortPart = input.getPart("outPort");
		outPortPart.setValue(outPort);

		Part outLabelPart = input.getPart("outLabel");
		outLabelPart.setValue(outLabel);

		Part nextHopIpPart = input.getPart("nextHopIp");
		nextHopIpPart.setValue(nextHopIp);

		operList.add(oper);
	}
	
	/**
	 * process all enable operation.
	 * include inPort,outPort.
	 * @param operList
	 */
	private void processAllPortsEnableOperation(ArrayList operList){
		processPortEnableOperation(operList,true);
		processPortEnableOperation(operList,false);
	}

	private void processPortEnableOperation(ArrayList operList,boolean isInPort) {
		
		// isInPort selects both the port field and its matching enable field, so one method serves
		// both ports.
		String strPort = isInPort ? "inPort" : "outPort";
		String strPortEnable = isInPort?"inPortEnable" : "outPortEnable";
		
		BussinessParams bp = inputData.getBussinessParams();
		RowParams rp = bp.getRowParams(0);
		Param slotParam = rp.getParam("slotid");
		String slotId = slotParam.getValue();
		Param portParam = rp.getParam(strPort);
		String portValue = portParam.getValue();

		int portId = Integer.parseInt(portValue);
		// VC-trunk ports (above 0x8000) get no enable command, while 0x8000 itself still counts as
		// an ordinary port. E.g. port 32770 is skipped and port 5 gets a command.
		if (portId > VCTURNK_BASE) {
			return;
		}

		Param portEnableParam = rp.getParam(strPortEnable);
		String portEnableValue = portEnableParam.getValue();

		Operation oper = TECreateObjectFactory.getOperation(neid,NSCMD_ETHN_SET_PORTENABLE);

		Input input = oper.getInput();
		Part slotIdPart = input.getPart("slotid");
		slotIdPart.setValue(slotId);

		Part portPart = input.getPart("port");
		portPart.setValue(portValue);

		// The enable flag is copied through exactly as given in inPortEnable or outPortEnable.
		Part enablePart = input.getPart("ATTR_ETHOVERSDH_MAC_ENABLE");
		enablePart.setValue(portEnableValue);

		operList.add(oper);
	}

	private String convertIpToPrototype(String ip) {
		// Null or empty input yields "", which is then written into the command unchanged.
		if (ip == null || ("".equals(ip))) {
			return "";
		}
		String[] strMPIPArry = ip.replace('.', '-').split("-");
		StringBuffer strTemp = new StringBuffer();
		int len = strMPIPArry.length;
		for (int i = 0; i < len; i++) {
			strMPIPArry[i] = Integer.toHexString(Integer.parseInt(strMPIPArry[i]));
			if (2 > strMPIPArry[i].length()) {
				strMPIPArry[i] = "0" + strMPIPArry[i];
			}
			strTemp.append(strMPIPArry[i]);
		}
		return strTemp.toString();
	}


	private void setPortsAsNNI(ArrayList operList) {
		setPortAsNNI(operList,true);
		setPortAsNNI(operList,false);
	}

	/**
	 * for creating trasit tunnel
	 * 
	 * @param operList
	 * @param isInPort
	 */
	private void setPortAsNNI(ArrayList operList, boolean isInPort) {
		String strPort = isInPort ? "inPort" : "outPort";

		BussinessParams bp = inputData.getBussinessParams();
		RowParams rp = bp.getRowParams(0);
		Param slotParam = rp.getParam("slotid");
		String slotId = slotParam.getValue();
		Param portParam = rp.getParam(strPort);
		String portValue = portParam.getValue();

		Operation oper = TECreateObjectFactory.getOperation(neid,
				NSCMD_ETHN_SET_PORT_TYPE);
		oper.getInput().getPart("slotid").setValue(slotId);

		oper.getInput().getPart("port").setValue(portValue);

		oper.getInput().getPart("PE_TYPE").setValue("4"); // NNI

		// Inserting at index 0 puts the port-type command ahead of the create commands; because
		// the in-port call runs first, the out-port command ends up first.
		operList.add(0, oper);
		
	}
	
	public ArrayList getFilterErrorCodeList(ArrayList opList) {
		// Both codes are added to the list returned by subfunc, so by default they are filtered.
		ArrayList list = super.subfunc.getFilterErrCodeList();
		list.add(ERPS_EXIST);
		list.add(WRONG_PORTTYPE);
		
		if(opList != null){
			for (int i = 0; i < opList.size(); i++) {
				Operation op = (Operation)opList.get(i);
				// Only transit-tunnel create replies are checked, and only the first fault of the
				// first output.
				if(NSCMD_ETHN_CFG_CREATE_TRANSITTUNNEL_WBID.equals(op.getName())){
					String errorCode = op.getOutput(0).getFault(0).getCode();
					// If that create reported the wrong-port-type code, the code is taken off the
					// filter list so the fault is not filtered; ERPS_EXIST stays filtered.
					if((WRONG_PORTTYPE+"").equals(errorCode)){
						list.remove(WRONG_PORTTYPE);
						return list;
					}
				}
			}
		}
		return list;
	}
	
	public void handleMessage(int neid, 
			ArrayList operationList, 
			SubFunc subfunc){
		
		// Passing the operation list lets the filter decision depend on the faults in this
		// particular reply.
		handleMessage(neid, operationList, subfunc, getFilterErrorCodeList(operationList));
	}
	
	// *****************************************************************************
	// 函数名称: getDetailStr
	// 功能描述: 构建操作记录信息<br>
	// 参数描述:
	// param rowparams 参数
	// 返回描述:返回操作记录信息
	// *****************************************************************************
	public String getDetailStr(RowParams rowparams) {
		//传送隧道资源文件
		StringBuffer filePath = new StringBuffer();
		filePath.append("ip").append(File.separator).append("ngwdm").append(File.separator)
				.append(TEPathManager.RESOURCE_PROFILE_PATH).append("transtunnel").append(File.separator)
				.append("transtunnel_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
		// The resource file sits under ip/ngwdm and is chosen by UI language as transtunnel_ plus
		// the language plus .ini; the loaded table is kept in resourceUtil.
		resourceUtil = TEGetFilePath.getResource(neid, filePath);

		String operDes = "";
		// 参数
		String slotidPart = rowparams.getParam("slotid").getValue();
		String tunnelIndexPart = rowparams.getParam("tunnelIndex").getValue();
		String inPortPart = rowparams.getParam("inPort").getValue();
		String inLabelPart = rowparams.getParam("inLabel").getValue();
		String outPortPart = rowparams.getParam("outPort").getValue();
		String outLabelPart = rowparams.getParam("outLabel").getValue();
		String nextHopIpPart = rowparams.getParam("nextHopIp").getValue();
		String inPortEnablePart = rowparams.getParam("inPortEnable").getValue();
		String outPortEnablePart = rowparams.getParam("outPortEnable").getValue();
		String dualdiretionPart = rowparams.getParam("dualdiretion").getValue();
		String inPortName = "";
		String outPortName = "";
		
		// Port names follow the same rule as the enable step: above 32768 the name is VC trunk ID
		// minus 32768, e.g. 32771 names trunk 3; otherwise the ID names a MAC port.
		if(Integer.parseInt(inPortPart)>32768)
			inPortName = TEConfigurationDataMgr.getVCTrunkName((Integer.parseInt(inPortPart)-32768));
		else	
			inPortName = TEConfigurationDataMgr.getMACName((Integer.parseInt(inPortPart)));
		
		if(Integer.parseInt(outPortPart)>32768)
			outPortName = TEConfigurationDataMgr.getVCTrunkName((Integer.parseInt(outPortPart)-32768));
		else	
			outPortName = TEConfigurationDataMgr.getMACName((Integer.parseInt(outPortPart)));
		//资源串
		operDes = resourceUtil.getString("slotid")
				+ TEBoardUtil.getSlotIDFromSlot(neid, Integer.parseInt(slotidPart)) + ","
				+ resourceUtil.getString("tunnelIndex") + tunnelIndexPart
				+ "," + resourceUtil.getString("inPort") + inPortName
				+ "," + resourceUtil.getString("inLabel") + inLabelPart
				+ "," + resourceUtil.getString("outPort") + outPortName
				+ "," + resourceUtil.getString("outLabel") + outLabelPart
				+ "," + resourceUtil.getString("nextHopIp")+ nextHopIpPart
				+"," + resourceUtil.getString("inPortEnable")+resourceUtil.getString("enable_"+inPortEnablePart)
				+ "," + resourceUtil.getString("outPortEnable")+resourceUtil.getString("enable_"+outPortEnablePart)
				+ "," + resourceUtil.getString("dualdiretion") +resourceUtil.getString("dualdiretion_"+dualdiretionPart);
		// The result is comma-separated label/value pairs; enable and direction flags are shown
		// through resource keys built from their values, e.g. inPortEnable "1" reads key
		// "enable_1".
		return operDes;
	}
}
