/*
 * Deletes one or more E-Line services on a network element in a single request. Each input row
 * yields a service object that TEFOElineUtils.initPtnLeService initializes and that then gets the
 * row's serviceIndex and serviceID. After a device-reported failure, the response's per-service
 * list is scanned. Each failed service adds an error, tagged with its serviceID and serviceIndex,
 * to one shared error row.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_fo;

import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.f_interface.ptn.service.line.AsnEthPtnDelElineReq;
import com.huawei.nglct.nemgr.f_interface.ptn.service.line.AsnEthPtnDelElineRsp;
import com.huawei.nglct.nemgr.f_interface.ptn.service.line.AsnEthPtnElineService;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;

public class TEDeleteFOElineServiceBean extends TENEExplorerBean {

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress) {
		this.neid = neid;
		this.subfunc = subFunc;
		this.inputData = inputData;
		this.ipAddress = ipAddress;
		// 删除PTN专线服务
		AsnEthPtnDelElineReq req = new AsnEthPtnDelElineReq();
		// Mission ID is fixed at 0 for this request.
		req.missionID = BigInteger.valueOf(0);
		req.neID = BigInteger.valueOf(neid);
		req.userID = BigInteger.valueOf(Long.parseLong(user));
		RowParams row = null;
		AsnEthPtnElineService eline = null;
		for (int i = 0, len = inputData.getBussinessParams().getRowParamsCount(); i < len; i++) {
			row = inputData.getBussinessParams().getRowParams(i);
			eline = new AsnEthPtnElineService();
			TEFOElineUtils.initPtnLeService(eline.service);
			// Both serviceIndex and serviceID must parse as longs; a non-numeric value throws
			// NumberFormatException before anything is sent.
			eline.service.serviceIndex = BigInteger
					.valueOf(Long.parseLong(row.getParam("serviceIndex").getValue()));
			eline.service.serviceID = BigInteger
					.valueOf(Long.parseLong(row.getParam("serviceID").getValue()));
			req.elineList.add(eline);
		}
		AsnEthPtnDelElineRsp rsp = new AsnEthPtnDelElineRsp();
		int result = TEFInterfaceUtils.sendCommand(this.ipAddress, neid, req, rsp,
				TEFOElineUtils.getRealCmd(neid, subFunc.getCode()));
		TELogFactory.getInterfaceLogger().debug(TEAsn1Util.getAsn1String(rsp));
		Datainterface output = new Datainterface();
		// The container is set before the failure check, so the output carries an empty one on
		// success too.
		output.setBussinessParams(new BussinessParams());
		if (result == 0 && !rsp.result.isSuccess) {
			result = 2;
			AsnEthPtnElineService service = null;
			RowParams rowparams = new RowParams();
			for (int i = 0, len = rsp.elineList.size(); i < len; i++) {
				service = (AsnEthPtnElineService) rsp.elineList.get(i);
				RowErrors error = null;
				// A service's own retCode takes precedence; without one, a failed flag alone is
				// reported as generic code 2, and a service with neither adds no error.
				if (service.errCode.retCode != null) {
					error = TEFInterfaceUtils.convertRowErrors(neid, service.errCode.retCode.intValue());
				} else if (!service.errCode.isSuccess) {
					error = TEFInterfaceUtils.convertRowErrors(neid, 2);
				}
				if (error != null) {
					// Tagging each error with the service's ID and index ties it to the input row
					// that named that service.
					error.addParam(new Param("serviceID", service.service.serviceID.toString()));
					error.addParam(new Param("serviceIndex",
							service.service.serviceIndex.toString()));
					rowparams.addRowErrors(error);
				}
			}
			// A nonzero overall retCode replaces the generic 2; when it is absent or 0, the result
			// stays 2.
			if (null != rsp.result.retCode && rsp.result.retCode.intValue() != 0) {
				result = rsp.result.retCode.intValue();
			}
			output.getBussinessParams().addRowParams(rowparams);
		}
		output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
		return output;
	}

}
