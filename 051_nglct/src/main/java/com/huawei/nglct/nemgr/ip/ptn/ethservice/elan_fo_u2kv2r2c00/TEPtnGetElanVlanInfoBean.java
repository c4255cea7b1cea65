/*
 * Queries the user-side and network-side ports of an ELAN and returns them as business rows. Row 0
 * of the input carries tagType, and each later row names a query block. sendAsnMsg runs a UNI or
 * an NNI query for each row and appends the converted rows to one shared output until a query
 * fails. getQueryOper, getPortType and the skip in addVUniToBussFromDB all read the tagType field,
 * so sendAsnMsg must set it first. Elements that have a particular special attribute are handed to
 * the YUNI query bean instead.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_fo_u2kv2r2c00;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.explorer.integrateexplorer.TEInterNEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnGetEthVNNIRsp;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnQueEthVNNIReq;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnVNNI;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnVUNI;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnGetElanCommonReq;
import com.huawei.nglct.nemgr.f_interface.ptn.service.vlan.AsnEthPtnGetElanVUniRsp;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_fo.TEElanCommonUtil;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_fo.TEPtnGetElanYUNIServiceBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;

/**
 * 查询ELAN U端口
 * u2000 v2r2扩展的查询方法
 *
 */
public class TEPtnGetElanVlanInfoBean extends TEInterNEExplorerBean {
	/**
	 * tag-type_p 标签类型 参数
	 */
	protected int tagType = 0;

	/**
	 * 查询模式 查询UNI
	 */
	protected static final String NSCMD_SERVICE_GET_ETHVUNI_EX = "NSCMD_SERVICE_GET_ETHVUNI_EX";

	/**
	 * 查询模式 查询nni
	 */
	protected static final String NSCMD_SERVICE_GET_EVNNI_EX = "NSCMD_SERVICE_GET_EVNNI_EX";

	/**
	 * 查询模式 查询UNI
	 */
	protected static final String NSCMD_CFG_SERVICE_GET_ETHPBVUNI_EX = "NSCMD_CFG_SERVICE_GET_ETHPBVUNI_EX";

	/**
	 * 查询模式 查询UNI and UVNI
	 */
	protected static final String NSCMD_SERVICE_GET_SAWAREPORT_ROLE = "NSCMD_SERVICE_GET_SAWAREPORT_ROLE";

	/**
	 * 命令编码，查询elan的U端口的命令
	 */
	protected static final int TECMDCODE_IPPTN_ETHSRV_GET_ELAN_V_UNI = 2106405;

	/**
	 * 命令编码，查询elan的NNI端口的命令
	 */
	protected static final int TECMDCODE_IPPTN_ETHSRV_GET_ELAN_V_NNI = 2106406;

	/**
	 * 查询操作 查询UNI
	 */
	protected static final int QUERY_UNI = 0;

	/**
	 * 查询操作 查询NNI
	 */
	protected static final int QUERY_NNI = 1;

	public Datainterface sendAsnMsg() {
		Datainterface output = new Datainterface();
		BussinessParams bsParams = inputData.getBussinessParams();
		// 网元具备该特殊属性时转由YUNI查询处理
		if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TECMDCODE_QUERY_FOPORTQOS",
				"QOS_CONFIG_NOT_SUPPORT_QOS_NEW")) {
			// The delegated bean's output is returned unchanged, so none of the tagType handling
			// below runs for such elements.
			return new TEPtnGetElanYUNIServiceBean().performBussinessProcess(neid, subfunc, inputData, memeryData, user, ipAddress);
		}
		// Integer.valueOf throws NumberFormatException on a non-numeric tagType, and it does so
		// before any query is sent.
		tagType = Integer.valueOf(bsParams.getRowParams(0).getParam("tagType").getValue());
		int operResult = 0;
		BussinessParams bussiness = new BussinessParams();
		output.setBussinessParams(bussiness);

		int len = bsParams.getRowParamsCount();

		// Row 0 only holds tagType, so the port queries start at row 1. Rows whose block is
		// NSCMD_SERVICE_GET_EVNNI_EX are skipped entirely.
		for (int i = 1; i < len; i++) {
			RowParams inputRow = bsParams.getRowParams(i);
			String block = inputRow.getParam("block").getValue();
			// 查询方式不是NNI的
			if (!NSCMD_SERVICE_GET_EVNNI_EX.equals(block)) {
				// With tagType 2, a NSCMD_SERVICE_GET_ETHVUNI_EX row is answered by an NNI query,
				// and every other block uses the UNI query.
				if (getQueryOper(inputRow) == QUERY_NNI) {
					operResult = addVNniToBussFromDB(bussiness, inputRow);
				} else {
					operResult = addVUniToBussFromDB(bussiness, inputRow);
				}
				// The first non-zero result stops the loop. Rows added by earlier queries stay in
				// the output next to that result's error message.
				if (operResult != 0) {
					break;
				}
			}
		}
		output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(operResult));
		return output;
	}

	protected int addVUniToBussFromDB(BussinessParams buss, RowParams inptRow) {
		int result = 0;
		// The request is built from the whole input rather than from inptRow, so every UNI query
		// in one call sends the same request. Only the block changes how the results are
		// converted.
		AsnEthPtnGetElanCommonReq req = TEElanCommonUtil
				.convertRowData2AsnEthPtnGetElanCommonReq(inputData.getBussinessParams(), neid, user);

		AsnEthPtnGetElanVUniRsp rsp = new AsnEthPtnGetElanVUniRsp();
		result = super.sendCommand(neid, req, rsp, TECMDCODE_IPPTN_ETHSRV_GET_ELAN_V_UNI);
		if (result == 0) {
			if (rsp.result.isSuccess) {
				int len = rsp.vUniList.size();
				for (int i = 0; i < len; i++) {
					String block = inptRow.getParam("block").getValue();
					// The block does not change inside the loop, so with tagType 2 and
					// NSCMD_SERVICE_GET_SAWAREPORT_ROLE every returned UNI is skipped. The query
					// still runs, adds no rows and returns 0.
					if (tagType == 2
							&& block.equals(NSCMD_SERVICE_GET_SAWAREPORT_ROLE)) {
						// tag-type_p == 2 时跳过该查询方式
						continue;
					}
					AsnEthPtnVUNI vuni = (AsnEthPtnVUNI) rsp.vUniList.get(i);
					RowParams row = convertAsnEthPtnVUNIToRowParams(vuni, inptRow);
					buss.addRowParams(row);
				}
			} else {
				// A failed response without a retCode leaves result at 0, so the caller treats it
				// as success with no rows.
				if (rsp.result.retCode != null) {
					result = rsp.result.retCode.intValue();
				}
			}
		}
		return result;
	}

	protected int addVNniToBussFromDB(BussinessParams buss, RowParams inptRow) {
		int result = 0;
		AsnEthPtnQueEthVNNIReq req = new AsnEthPtnQueEthVNNIReq();

		req.userID = BigInteger.valueOf(Long.parseLong(user));
		req.neID = BigInteger.valueOf(neid);
		// Unlike the UNI query, the NNI request takes the service ID, service index and activation
		// state from the current row.
		req.serviceID = TEFInterfaceUtils.convertParam2BigInt(inptRow.getParam("serviceID"));
		req.srvIdx = TEFInterfaceUtils.convertParam2BigInt(inptRow.getParam("serviceIndex"));
		req.actState = TEFInterfaceUtils.convertParam2BigInt(inptRow.getParam("activateState"));

		AsnEthPtnGetEthVNNIRsp rsp = new AsnEthPtnGetEthVNNIRsp();

		result = super.sendCommand(neid, req, rsp, TECMDCODE_IPPTN_ETHSRV_GET_ELAN_V_NNI);
		if (result == 0) {
			if (rsp.result.isSuccess) {
				int len = rsp.vNniList.size();
				for (int i = 0; i < len; i++) {
					AsnEthPtnVNNI vnni = (AsnEthPtnVNNI) rsp.vNniList.get(i);
					RowParams row = convertAsnEthPtnVNNIToRowParams(vnni, inptRow);
					buss.addRowParams(row);
				}
			} else {
				if (rsp.result.retCode != null) {
					result = rsp.result.retCode.intValue();
				}
			}
		}
		return result;
	}

	protected RowParams convertAsnEthPtnVUNIToRowParams(AsnEthPtnVUNI vuni, RowParams inputRow) {
		// The VLAN list is rendered once, and that text both selects the port type and becomes the
		// tag or filter value.
		String tagID = TEFInterfaceUtils.convertVLAN2Str(vuni.vlanList);

		String portType = getPortType(inputRow, tagID);

		TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
		RowParams row = new RowParams();

		row.addParam("block", inputRow.getParam("block").getValue());
		row.addParam("serviceIndex", inputRow.getParam("serviceIndex").getValue());
		row.addParam("vuniID", TEFInterfaceUtils.convertBigInt2Str(vuni.vuniID));
		row.addParam("slotid", TEFInterfaceUtils.convertBigInt2Str(vuni.slotID));

		String boardName = mgr.getBoardName(neid, vuni.slotID.intValue());
		row.addParam("boardName", boardName);
		row.addParam("porttype", portType);
		row.addParam("subslotid", "255");

		// The device port ID is converted to a relative ID, which is both stored and used to look
		// up the port name.
		int tmpPortID = TEConfigurationDataMgr.getPortRelativeID(vuni.portID.intValue());
		row.addParam("portid", String.valueOf(tmpPortID));

		String portName = mgr.getPortName(neid, vuni.slotID.intValue(), tmpPortID);
		row.addParam("portname", portName);

		// When isVlanFilter is 1, the VLANs go under vlanfilter and tagID is blank. Otherwise they
		// go under tagID and no vlanfilter is added.
		if (vuni.isVlanFilter.toString().equals("1")) {
			row.addParam("tagID", "");
			row.addParam("vlanfilter", tagID);
		} else {
			row.addParam("tagID", tagID);
		}

		// getPortType returns 3 or 4 only for tagType 2 with the PB UNI block, so only those rows
		// carry svlan.
		if ("3".equals(portType)
				|| "4".equals(portType)) {
			row.addParam("svlan", TEFInterfaceUtils.convertBigInt2Str(vuni.svlanID));
		}

		return row;
	}

	protected RowParams convertAsnEthPtnVNNIToRowParams(AsnEthPtnVNNI vnni, RowParams inputRow) {
		// NNI rows have no VLAN text here, so an empty tag is passed. Through sendAsnMsg this
		// method runs only for tagType 2 with the ETHVUNI block, which makes portType 5, so svlan
		// is added.
		String portType = getPortType(inputRow, "");
		TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
		RowParams row = new RowParams();

		row.addParam("block", inputRow.getParam("block").getValue());
		row.addParam("serviceIndex", inputRow.getParam("serviceIndex").getValue());
		row.addParam("vnniID", TEFInterfaceUtils.convertBigInt2Str(vnni.vnniID));
		// carrierIdx1 serves as the slot and carrierIdx2 as the device port ID, matching slotID
		// and portID on the UNI side.
		row.addParam("slotid", TEFInterfaceUtils.convertBigInt2Str(vnni.carrierIdx1));

		String boardName = mgr.getBoardName(neid, vnni.carrierIdx1.intValue());
		row.addParam("boardName", boardName);
		row.addParam("porttype", portType);
		row.addParam("subslotid", "255");

		int tmpPortID = TEConfigurationDataMgr.getPortRelativeID(vnni.carrierIdx2.intValue());
		row.addParam("portid", String.valueOf(tmpPortID));

		String portName = mgr.getPortName(neid, vnni.carrierIdx1.intValue(), tmpPortID);
		row.addParam("portname", portName);
		row.addParam("tagID", "");
		if ("5".equals(portType)) {
			row.addParam("svlan", TEFInterfaceUtils.convertVLAN2Str(vnni.ad.svlanList));
		}
		return row;
	}

	protected int getQueryOper(RowParams row) {
		int result = QUERY_UNI;
		String block = row.getParam("block").getValue();
		if(tagType == 2 && NSCMD_SERVICE_GET_ETHVUNI_EX.equals(block)){
			// tag-type_p == 2; block == NSCMD_SERVICE_GET_ETHVUNI_EX
			result = QUERY_NNI;
		}		
		return result;
	}

	protected String getPortType(RowParams row, String tag) {
		String portType = "1";

		String block = row.getParam("block").getValue();

		// Example: tagType 2 with the PB UNI block gives 3 for tag "" or "0" and 4 for tag "100".
		// tagType 2 with the ETHVUNI block gives 5. Any other combination keeps 1.
		if (tagType == 2
				&& block.equals(NSCMD_CFG_SERVICE_GET_ETHPBVUNI_EX)) {
			// tag-type_p == 2; block == NSCMD_CFG_SERVICE_GET_ETHPBVUNI_EX
			portType = (tag.equals("") || tag.equals("0")) ? "3"
					: "4";
		} else if (tagType == 2
				&& block.equals(NSCMD_SERVICE_GET_ETHVUNI_EX)) {
			// tag-type_p == 2; block == NSCMD_SERVICE_GET_ETHVUNI_EX
			portType = "5";
		}

		return portType;
	}
}
