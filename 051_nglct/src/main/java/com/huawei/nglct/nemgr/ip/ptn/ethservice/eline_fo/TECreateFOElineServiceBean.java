/*
 * Creates an E-Line service on a network element from the input rows. Before anything is sent, it
 * rejects the request with error 42175 when rows 1 and 2 carry the same vuniID value. Otherwise
 * TEFOElineUtils converts the rows into the service object, and the request and response are
 * logged at debug level. The command code comes from TEFOElineUtils.getRealCmd for this element
 * and subfunction. A failure reported by the device becomes result 2 with business error rows.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_fo;

import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.f_interface.ptn.service.line.AsnEthPtnAddElineReq;
import com.huawei.nglct.nemgr.f_interface.ptn.service.line.AsnEthPtnAddElineRsp;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;

public class TECreateFOElineServiceBean extends TENEExplorerBean {

	/**
	 * Error code returned when both endpoint rows name the same vuniID.
	 */
	private static final int ERROR_CODE_PORT = 42175;

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress) {
		this.neid = neid;
		this.subfunc = subFunc;
		this.inputData = inputData;
		this.ipAddress = ipAddress;
		Datainterface output = new Datainterface();
		RowParams[] rowParam = inputData.getBussinessParams().getRowParams();
		// The check runs only with at least three rows and a vuniID in both row 1 and row 2;
		// otherwise it is skipped and the create proceeds.
		if (rowParam.length >= 3
				&& rowParam[1].getParam("vuniID") != null
				&& rowParam[2].getParam("vuniID") != null
				&& rowParam[1].getParam("vuniID").getValue()
						.equals(rowParam[2].getParam("vuniID").getValue())) {
			// 端口被使用
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(ERROR_CODE_PORT));
			return outputData;
		}
		// 新建ptn专线服务
		AsnEthPtnAddElineReq req = new AsnEthPtnAddElineReq();
		req.neID = BigInteger.valueOf(neid);
		req.userID = BigInteger.valueOf(Long.parseLong(user));
		req.eline.service = TEFOElineUtils.convertRowParamsToObject(inputData);
		AsnEthPtnAddElineRsp rsp = new AsnEthPtnAddElineRsp();
		TELogFactory.getInterfaceLogger().debug(TEAsn1Util.getAsn1String(req));
		int result = TEFInterfaceUtils.sendCommand(this.ipAddress, neid, req, rsp,
				TEFOElineUtils.getRealCmd(neid, subFunc.getCode()));
		TELogFactory.getInterfaceLogger().debug(TEAsn1Util.getAsn1String(rsp));
		// Only a send that returned 0 but was rejected by the device is turned into result 2 with
		// error details.
		if (result == 0 && !rsp.result.isSuccess) {
			result = 2;
			output.setBussinessParams(TEFInterfaceUtils.convertErrorBussiness(neid, rsp.result.retCode.intValue()));
		}
		output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
		return output;
	}
}
