/*
 * Adds display fields to the results of a VLAN unicast query before they go back to the upper
 * layer. It first loads the VB's link-port bindings, keyed by VB port number, for the queried vbid
 * (default 1) on the slot read from the inherited input data. Each successful output then gets two
 * parts appended: physicalport holds the bound port's name, or 0 when that VB port has no binding,
 * and oldstatus is always 0. The changed operation list is converted into outputData.
 * getFilterErrorCodeList supplies three fixed codes as Integers.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEVBMgrSuperBean;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEVBInfoListUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEQueryVLANUnicast extends TEVBMgrSuperBean
{
	// 调web、网管等接口返回的异常码
	private static final String QUERYRESULT_EMPTY = "38662";// 查询结果为空
	private static final String MACADDRESS_ERROR = "41243";// MAC地址错误
	private static final String VLAN_NOT_EXIST = "38900";// VLAN不存在
	/**
	 * 处理接口返回的数据，组织返回给上层的数据
	 * 
	 * @param neid
	 *            网元ID
	 * @param operationList
	 *            底层返回的数据
	 * @param subfunc
	 *            保存入参和出参的类
	 */
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
	{
		Operation operation = null;
		Output output = null;
		Part part = null;
		String vbid = "1";
		if (!operationList.isEmpty())
		{
			// Only the first operation's input is read for vbid; a null or empty value keeps the
			// default of "1".
			String inVbid = ((Operation) operationList.get(0)).getInput().getPartValue("vbid");
			if (inVbid != null && !inVbid.equals(""))
			{
				vbid = inVbid;
			}
		}
		int slotID=TEVBInfoListUtil.getSlotID(inputData);
		TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid,slotID)
				.getVBList(neid);
		Map<Integer, List<TELinkPortInfo>> linkPortMap = new HashMap<Integer, List<TELinkPortInfo>>();
		// The map is filled keyed by integer VB port number, so vbid must parse as a decimal
		// integer or parseInt throws NumberFormatException.
		vbInfoList.getTELinkPortInfoDB(neid, slotID, Integer.parseInt(vbid), linkPortMap);
		String lpNo = "";
		int listlen = operationList.size();
		for (int i = 0; i < listlen; i++) {
			operation = (Operation) operationList.get(i);
			if (vbid.equals(""))
			{
				vbid = operation.getInput().getPartValue("vbid");
			}
			int outputlen = operation.getOutputCount();
			for (int j = 0; j < outputlen; j++) {
				output = operation.getOutput(j);
				// Only outputs whose first fault code is "0" get the extra parts; other outputs
				// pass through unchanged.
				if (output.getFault(0).getCode().equals("0")) {
					part = new Part();
					part.setName("physicalport");
					// vbportnum作为参数
					lpNo = output.getPartValue("vbport");
					// The vbport value must be numeric to look up the map; a port with no entry or
					// an empty list takes the else branch and shows "0".
					List<TELinkPortInfo> linkPortList = linkPortMap.get(Integer.parseInt(lpNo));
					if (null != linkPortList && !linkPortList.isEmpty())
					{
						TELinkPortInfo linkPort = linkPortList.get(0);
						part.setValue(linkPort.getPortName());	
					}else
					{
                       part.setValue("0");	//物理端口在界面上可能显示为"-",在监控动态数据时处理
					}
					output.addPart(part);
					part = new Part();
					part.setName("oldstatus");
					part.setValue("0");
					output.addPart(part);
				}
			}
		}
		// Conversion runs only after every output has been changed, so the added parts are
		// included in outputData.
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
				operationList, filterErrorCodeList);
	}

	@Override
	public ArrayList getFilterErrorCodeList() 
	{
		ArrayList errcodeList = new ArrayList();
		// Each string constant is parsed by new Integer into an Integer, and the list keeps the
		// order of the three constants.
		errcodeList.add(new Integer(QUERYRESULT_EMPTY));
		errcodeList.add(new Integer(MACADDRESS_ERROR));
		errcodeList.add(new Integer(VLAN_NOT_EXIST));
		return errcodeList;
	}

}
