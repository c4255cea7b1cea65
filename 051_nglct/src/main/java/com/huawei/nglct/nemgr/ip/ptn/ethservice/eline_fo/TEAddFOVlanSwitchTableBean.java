/*
 * Adds one VLAN forwarding entry to an E-Line service on a network element. The first input row
 * supplies the activation state, service ID and index. The same row gives the entry's forwarding
 * ID and its inbound and outbound interface type, interface ID and VLAN. These go into a request
 * that holds exactly one entry and is sent with a fixed command code. A nonzero send result is
 * passed straight to the error message, while a failure reported by the device becomes code 2 with
 * business error rows.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_fo;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.f_interface.ptn.service.aggregation.AsnEthPtnAddVlanTblReq;
import com.huawei.nglct.nemgr.f_interface.ptn.service.aggregation.AsnEthPtnAddVlanTblRsp;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv.AsnEthPtnVlanFwdEntry;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class TEAddFOVlanSwitchTableBean extends TENEExplorerBean {
	/**
	 * Service type value written into every request built here.
	 */
	private static final int ELINE_TYPE = 4;

	@Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user ,String ipAddress)
    {
		this.ipAddress = ipAddress;
		RowParams row = inputData.getBussinessParams().getRowParams(0);
		AsnEthPtnAddVlanTblReq req = new AsnEthPtnAddVlanTblReq();
		req.neID = BigInteger.valueOf(neid);
		// The user string must parse as a long; a non-numeric user throws NumberFormatException
		// before any command is sent.
		req.userID = BigInteger.valueOf(Long.parseLong(user));
		req.tbl.activateState = TEFInterfaceUtils.convertParam2BigInt(row.getParam("activestate"));
		req.tbl.serviceType = BigInteger.valueOf(ELINE_TYPE);
		req.tbl.serviceID = TEFInterfaceUtils.convertParam2BigInt(row.getParam("serviceID"));
		req.tbl.serviceIndex = TEFInterfaceUtils.convertParam2BigInt(row.getParam("serviceIndex"));
		AsnEthPtnVlanFwdEntry e = new AsnEthPtnVlanFwdEntry();
		e.ftbID = TEFInterfaceUtils.convertParam2BigInt(row.getParam("vlanFwdID"));
		e.inIFType = TEFInterfaceUtils.convertParam2BigInt(row.getParam("inLogicInfType"));
		e.inIFID = TEFInterfaceUtils.convertParam2BigInt(row.getParam("inLogicInfID"));
		e.inVLAN = TEFInterfaceUtils.convertParam2BigInt(row.getParam("inVlanID"));
		e.outIFType = TEFInterfaceUtils.convertParam2BigInt(row.getParam("outLogicInfType"));
		e.outIFID = TEFInterfaceUtils.convertParam2BigInt(row.getParam("outLogicInfID"));
		e.outVLAN = TEFInterfaceUtils.convertParam2BigInt(row.getParam("outVlanID"));
		req.tbl.vfList.add(e);
		AsnEthPtnAddVlanTblRsp rsp = new AsnEthPtnAddVlanTblRsp();
		// 增加电层vlan交换表
		int result = TEFInterfaceUtils.sendCommand(this.ipAddress, neid, req, rsp, 2179404);
		Datainterface output = new Datainterface();
		// The device's own result is checked only when the send itself returned 0; result 2 then
		// marks a device-side rejection, and the forwarding ID from the row is attached under both
		// the autoVlanFwdID and vlanFwdID keys.
		if (result == 0 && !rsp.result.isSuccess) {
			result = 2;
			List<String[]> list = new ArrayList<String[]>();
			list.add(new String[] { "autoVlanFwdID", row.getParam("vlanFwdID").getValue() });
			list.add(new String[] { "vlanFwdID", row.getParam("vlanFwdID").getValue() });
			output.setBussinessParams(TEFInterfaceUtils.convertErrorBussiness(neid, rsp.result.retCode.intValue(), list));
		}
		// Any other nonzero send result reaches this message unchanged; 0 means success.
		output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
		return output;
    }
}
