/*
 * Deletes VLAN forwarding entries from an E-Line service on a network element. Activation state,
 * service ID and index come from the first input row only. Each row adds one entry whose
 * forwarding ID comes from its vlanFwdID and whose other fields stay at -1. All entries go into
 * one request sent with a fixed command code. A failure reported by the device becomes result 2,
 * with a single row holding the converted error.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_fo;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.f_interface.ptn.service.aggregation.AsnEthPtnDelVlanTblReq;
import com.huawei.nglct.nemgr.f_interface.ptn.service.aggregation.AsnEthPtnDelVlanTblRsp;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv.AsnEthPtnVlanFwdEntry;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;

public class TEDelFOVlanSwitchTableBean extends TENEExplorerBean{
	private static final int ELINE_TYPE = 4;

	@Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
		this.neid = neid;
		subfunc = subFunc;
		this.inputData = inputData;
		this.ipAddress = ipAddress;
		// An empty row array makes rows[0] below throw ArrayIndexOutOfBoundsException.
		RowParams[] rows = inputData.getBussinessParams().getRowParams();
		AsnEthPtnDelVlanTblReq req = new AsnEthPtnDelVlanTblReq();
		// Mission ID is fixed at 0 for this request.
		req.missionID = BigInteger.valueOf(0);
		req.neID = BigInteger.valueOf(neid);
		req.userID = BigInteger.valueOf(Long.parseLong(user));
		req.tbl.activateState = TEFInterfaceUtils.convertParam2BigInt(rows[0].getParam("activestate"));
		req.tbl.serviceType = BigInteger.valueOf(ELINE_TYPE);
		req.tbl.serviceID = TEFInterfaceUtils.convertParam2BigInt(rows[0].getParam("serviceID"));
		req.tbl.serviceIndex = TEFInterfaceUtils.convertParam2BigInt(rows[0].getParam("serviceIndex"));
		AsnEthPtnVlanFwdEntry entry = null;
		for (int i = 0, len = rows.length; i < len; i++) {
			entry = new AsnEthPtnVlanFwdEntry();
			// Every field is preset to -1 and only ftbID is then overwritten from the row, so a
			// delete entry identifies its table row by forwarding ID alone.
			initEthPtnVlanPwdEntry(entry);
			entry.ftbID = TEFInterfaceUtils.convertParam2BigInt(rows[i].getParam("vlanFwdID"));
			req.tbl.vfList.add(entry);
		}
		AsnEthPtnDelVlanTblRsp rsp = new AsnEthPtnDelVlanTblRsp();
		// 删除电层vlan交换表
		int result = TEFInterfaceUtils.sendCommand(this.ipAddress, neid, req, rsp, 2179406);
		Datainterface output = new Datainterface();
		// The send result is kept as-is unless it was 0 and the device reported failure.
		if (result == 0 && !rsp.result.isSuccess) {
			result = 2;
			RowParams rowparams = new RowParams();
			rowparams.addRowErrors(TEFInterfaceUtils.convertRowErrors(neid, rsp.result.retCode.intValue()));
			output.setBussinessParams(new BussinessParams());
			output.getBussinessParams().addRowParams(rowparams);
		}
		output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
		return output;
    }

	/**
	 * Sets all seven fields of the entry to -1.
	 */
	private void initEthPtnVlanPwdEntry(AsnEthPtnVlanFwdEntry e) {
		e.ftbID = BigInteger.valueOf(-1);
		e.inIFID = BigInteger.valueOf(-1);
		e.inIFType = BigInteger.valueOf(-1);
		e.inVLAN = BigInteger.valueOf(-1);
		e.outIFID = BigInteger.valueOf(-1);
		e.outIFType = BigInteger.valueOf(-1);
		e.outVLAN = BigInteger.valueOf(-1);
	}
}
