/*
 * Post-processes the replies of an Ethernet-interface attribute query before they become display
 * data. handleMessage trims or drops outputs of some commands. For each encapsulation-protocol
 * reply it builds a follow-up query for the matching GFP, LAPS or HDLC parameters, sends all
 * follow-ups in one command and appends them to the replies. It then converts the list into
 * outputData. adjustAttributes then replaces each row's port-enable value with an up, down or
 * invalid status. That status comes from the reply, from local ETH LOS alarms in single-system
 * mode, or is set to invalid otherwise.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethinterface;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEAlarm;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 以太接口属性扩展，这个类只处理查询，不处理修改。
 */
public class TEEthInterfaceQueryBean extends TEGenCfgQueryBean {
	private static final int ATTR_ETHOVERSDH_VCG_MAPPING_PROTOCOL_INDEX = 2; // 协议类型
	private static final int GFP_PROTOCOL = 5; // GFP协议
	private static final int LAPS_PROTOCOL = 24; // LAPS协议
	private static final int HDLC_PROTOCOL = 1; // HDLC协议

	private static final String MAC_LOOPBACK_TYPE = "1"; // MAC层环回类型
	private static final String PHY_LOOPBACK_TYPE = "2"; // PHY层环回类型
	private static final String PORT_ENABLED = "1"; // 端口使能
	private static final String PORT_STATUS_DOWN = "0"; // 端口状态down
	private static final String PORT_STATUS_UP = "1"; // 端口状态Up
	private static final String PORT_STATUS_INVALID = "255"; // 端口状态invalid -
																// 端口未创建
	private static final int ETH_LOS = 235; // 以太网LOS告警号

	/**
	 * operationList holds the replies of the base query and is changed in place: outputs are
	 * removed and follow-up operations appended before conversion. filterErrorCodeList is only
	 * passed on to the converter.
	 */
	public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList, ArrayList filterErrorCodeList) {
		int neType = TEConfigurationDataMgr.getInstance().getNE(neid).getNEType();

		ArrayList<Operation> queryProAttrList = new ArrayList<Operation>();
		Operation tmpOper = null;
		Operation addOper = null;
		int protocolType = 0x01;
		// Guards the five extra attribute names so they are appended to queryAttrListBuff once per
		// call, however many encapsulation replies there are.
		boolean flag = false;
		int len = operationList.size();
		for (int i = 0; i < len; i++) {
			tmpOper = (Operation) operationList.get(i);
			addOper = null;
			// 去掉速率属性
			if ("NSCMD_ETHN_GET_PORT_CURRENT_RATE".equals(tmpOper.getName()) && tmpOper.getOutputCount() > 0) {
				// Keeps only the first output of the current-rate reply and drops the rest.
				Output tempOutput = tmpOper.getOutput()[0];
				tmpOper.clearOutput();
				tmpOper.addOutput(tempOutput);
				continue;
			}
			// 去掉以太网侧PHY、MAC环回属性
			if ("NSCMD_ETHN_GET_ETHLOOP".equals(tmpOper.getName()) && tmpOper.getOutputCount() > 0) {
				// Removes at most one output: the first whose loop type is MAC but which carries
				// the PHY loopback part, or whose type is PHY but which carries the MAC loopback
				// part. The break also keeps the index from running on over the shortened list.
				for (int j = 0, tmplen = tmpOper.getOutputCount(); j < tmplen; j++) {
					Output tmpOut = tmpOper.getOutput(j);
					if (tmpOut.getPart("loopBackType") != null && tmpOut.getPart("loopBackType").getValue() != null
							&& tmpOut.getPart("loopBackType").getValue().equals(MAC_LOOPBACK_TYPE)
							&& tmpOut.getPart("ATTR_ETHOVERSDH_MAC_PHY_LOOPBACK") != null) {
						tmpOper.removeOutput(j);
						break;
					} else if (tmpOut.getPart("loopBackType") != null && tmpOut.getPart("loopBackType").getValue() != null
							&& tmpOut.getPart("loopBackType").getValue().equals(PHY_LOOPBACK_TYPE)
							&& tmpOut.getPart("ATTR_ETHOVERSDH_MAC_MAC_LOOPBACK") != null) {
						tmpOper.removeOutput(j);
						break;
					}
				}
				continue;
			}

			// 封装协议的类型
			if ("NSCMD_ETHN_GET_ENCPROTOCAL".equals(tmpOper.getName())) {
				if (!flag) {
					queryAttrListBuff.append(",").append(res.getString("ATTR_ETHOVERSDH_VCG_SCRAMBLE"));
					queryAttrListBuff.append(",").append(res.getString("ATTR_ETHOVERSDH_VCG_INVERSE_CRC"));
					queryAttrListBuff.append(",").append(res.getString("ATTR_ETHOVERSDH_VCG_EXTENSION_OPTION"));
					queryAttrListBuff.append(",").append(res.getString("ATTR_ETHOVERSDH_VCG_FIELD_LENGTH"));
					queryAttrListBuff.append(",").append(res.getString("ATTR_ETHOVERSDH_VCG_FCS_SEQUENCE"));
					flag = true;
				}

				int size = tmpOper.getOutputCount();
				for (int index = 0; index < size; index++) {
					// Only outputs whose first fault code is "0" get a follow-up. The protocol
					// code sits in part index 2: 5 picks GFP, 24 LAPS and 1 HDLC, and any other
					// value adds nothing. For example, part 2 "24" on an NE of type 76 builds
					// NSCMD_ETHN_GET_LAPSPARA_WBID.
					if (tmpOper.getOutput(index).getFault(0).getCode().equals("0")) {
						protocolType = Integer.parseInt(tmpOper.getOutput(index).getPart(
								ATTR_ETHOVERSDH_VCG_MAPPING_PROTOCOL_INDEX).getValue());

						if (protocolType == GFP_PROTOCOL) { // 是否为gfp协议

							addOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_GFPPARA");
						} else if (protocolType == LAPS_PROTOCOL) { // 是否为laps协议

							if (isRTN900(neType)) {
								addOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_LAPSPARA_WBID");
							} else {
								addOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_LAPSPARA");
							}
						} else if (protocolType == HDLC_PROTOCOL) {

							if (isRTN900(neType)) {
								addOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_HDLCPARA_WBID");
							} else {
								addOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_HDLCPARA");
							}
						}

						if (null != addOper) {
							// Copies the first two part values of the reply into the first two
							// input parts of the follow-up.
							addOper.getInput().getPart(0).setValue(
									tmpOper.getOutput(index).getPart(0).getValue());
							addOper.getInput().getPart(1).setValue(
									tmpOper.getOutput(index).getPart(1).getValue());
							queryProAttrList.add(addOper);
						}
					}
				}
			} else if ("NSCMD_ETHN_GET_LCAS_ALMTHR_DOWN".equals(tmpOper.getName())
					&& tmpOper.getOutputCount() > 0) {
				// For the LCAS down-threshold reply the first output is dropped; for the
				// up-threshold reply below, the second one is dropped.
				tmpOper.removeOutput(0);
			} else if ("NSCMD_ETHN_GET_LCAS_ALMTHR_UP".equals(tmpOper.getName())
					&& tmpOper.getOutputCount() > 0) {
				tmpOper.removeOutput(1);
			}
		}
		// 查询封装协议参数
		if (0 != queryProAttrList.size()) {
			// All follow-ups go out in one command with the bean's timeout. On a nonzero return
			// code, that code is written as the fault of the first output of every follow-up. The
			// follow-ups are appended to the replies either way.
			OperationResult result = TENECommMgr.getInstance().sendCommand(neid, queryProAttrList, getTimeOut());
			if (0 != result.retCode) {
				int len1 = queryProAttrList.size();
				for (int i = 0; i < len1; i++) {
					tmpOper = (Operation) queryProAttrList.get(i);
					tmpOper.getOutput(0).getFault(0).setValue(result.retCode + "");
				}
			}
			operationList.addAll(queryProAttrList);
		}

		// outputData must exist before adjustAttributes, which reads and rewrites its rows.
		outputData = TEGenCfgDataConvertor.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);

		adjustAttributes();
	}

	/**
	 * 根据端口使能和告警信息调整端口状态属性。
	 */
	private void adjustAttributes() {

		BussinessParams bussinessParams = outputData.getBussinessParams();
		RowParams[] rowParamses = bussinessParams.getRowParams();
		RowParams rowParams = null;
		String temp = "";
		int portId = 0;
		int slotId = 0;
		// Rows are iterated in order so that slot and port carry over from preceding rows.
		for (int i = 0; i < bussinessParams.getRowParamsCount(); i++) {
			rowParams = rowParamses[i];
			if (null != rowParams.getParam("port")) {
				portId = Integer.parseInt(rowParams.getParam("port").getValue());
			}
			if (null != rowParams.getParam("slotid")) {
				slotId = Integer.parseInt(rowParams.getParam("slotid").getValue());
			}
			// For example, MAC_STATUS "0" becomes "255", and "1" with an up-down param of "1"
			// stays "1". The enable value is overwritten, so after this pass the column holds a
			// status, not an enable flag.
			if (null != rowParams.getParam("ATTR_ETHOVERSDH_MAC_STATUS")) {

				temp = rowParams.getParam("ATTR_ETHOVERSDH_MAC_STATUS").getValue();
				String portStatus = PORT_STATUS_INVALID;
				if (PORT_ENABLED.equals(temp)) {
					Param param_status = rowParams.getParam("ATTR_ETHOVERPTN_MAC_UPDOWNSTATUS");
					if (null != param_status) {
						portStatus = param_status.getValue();
					} else {
						if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
							// Derived from local alarms, using the bean's neid and the slot and
							// port carried so far.
							portStatus = getPortUpDownStatus(neid, slotId, portId);
						} else {
							// 非单机模式下端口状态置为无效
							portStatus = PORT_STATUS_INVALID;
						}
					}
				}
				rowParams.getParam("ATTR_ETHOVERSDH_MAC_STATUS").setValue(portStatus);
			}

		}
	}

	/**
	 * 本地模式下 从本地的告警判断端口状态。
	 * 
	 * @param neid
	 *            网元id
	 * @param slotid
	 *            槽位
	 * @param portid
	 *            端口
	 * @return 端口的状态
	 */
	private String getPortUpDownStatus(int neid, int slotid, int portid) {
		// Starts as up and turns down only on a matching alarm.
		String portstatus = PORT_STATUS_UP;
		TENE ne = TEConfigurationDataMgr.getInstance().getNE(neid);
		TEBoard board = ne.getBoard(slotid);
		TEBoard phyboard = ne.getPhyBoard(slotid);
		// Invalid when no physical board sits in the slot or its type differs from the configured
		// board.
		if (phyboard == null || phyboard.getBoardType() != board.getBoardType()) {
			return PORT_STATUS_INVALID;
		}
		// Iterates over a shallow copy of the NE's alarm Vector, so changes to the live list
		// during the loop do not affect it.
		List alarmList = (Vector) ((Vector) ne.getAlarmList()).clone();
		TEAlarm tempAlarm = null;
		int len = alarmList.size();
		for (int i = 0; i < len; i++) {
			tempAlarm = (TEAlarm) alarmList.get(i);
			// 不管是不是上送告警，都认为端口已经Down掉
			if (tempAlarm.getAlarmID() == ETH_LOS && tempAlarm.getSlotID() == slotid && tempAlarm.getPort() == portid) {
				portstatus = PORT_STATUS_DOWN;
				break;
			}
		}

		return portstatus;
	}

	/**
	 * 判断是否属于RTN900网元
	 * 
	 * @param netype
	 *            网元类型
	 * @return 是否属于RTN900网元
	 */
	private boolean isRTN900(int netype) {
		// True only for the four type codes listed; for those, the LAPS and HDLC follow-ups use
		// the _WBID commands.
		boolean flag = false;
		if (netype == 76 || netype == 77 || netype == 114
				|| netype == 83) {
			flag = true;
		}
		return flag;
	}

	@Override
	public boolean isNeedExpandOperObj(String attrId) {
		// Expansion is requested for every attribute id.
		return true;
	}
}
