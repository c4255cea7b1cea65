/*
 * Builds the Ethernet service list from ELINE and ELAN query replies and picks one error message
 * for the whole batch. handleMessage first turns each successful output of the two query kinds
 * into a TEEthServiceData tagged ELINE or ELAN. It then writes one row per service with index, ID,
 * name and numeric type, and finally scans every output of every operation for a failing code. The
 * rows are set even when an error is reported.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.serviceview;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEGetEthServiceInfoBean extends TENEExplorerBean {
	// ELINE服务
	public static int ELINE = 1;
	// ELAN服务
	public static int ELAN = 2;

	public void handleMessage(int neid, ArrayList operationList,
			SubFunc subfunc) {
		boolean isSuccess = true;
		ArrayList ethServiceArray = new ArrayList();
		int size = operationList.size();
		//获取服务信息
		for (int i = 0; i < size; i++) {
			Operation oper = (Operation) operationList.get(i);
			//Eline服务
			if ("NSCMD_SERVICE_GET_ELINEINFO".equals(oper
					.getName())) {
				int outputs = oper.getOutputCount();
				for (int j = 0; j < outputs; j++) {
					// Only outputs whose first fault code is "0" become services; failed outputs
					// are skipped here and surface in the error scan below.
					if (oper.getOutput(j).getFault(0).getCode().equals(
							String.valueOf(0))) {
						String serviceIndex = oper.getOutput(j).getPartValue("serviceIndex");
						String serviceID = oper.getOutput(j).getPartValue("serviceID");
						String serviceName = oper.getOutput(j).getPartValue("serviceName").trim();
						TEEthServiceData svcData = new TEEthServiceData(serviceIndex, serviceName,
								serviceID, ELINE);
						ethServiceArray.add(svcData);
					}
				}
			} else if ("NSCMD_SERVICE_GET_ELANINFO".equals(oper
					.getName())) {
				int outputs = oper.getOutputCount();
				for (int j = 0; j < outputs; j++) {
					if (oper.getOutput(j).getFault(0).getCode().equals(
							String.valueOf(0))) {
						// ELAN replies carry the index under "indexID"; it is stored in the same
						// serviceIndex field as the ELINE value.
						String serviceIndex = oper.getOutput(j).getPartValue("indexID");
						String serviceID = oper.getOutput(j).getPartValue("serviceID");
						String serviceName = oper.getOutput(j).getPartValue("serviceName").trim();
						TEEthServiceData svcData = new TEEthServiceData(serviceIndex, serviceName,
								serviceID, ELAN);
						ethServiceArray.add(svcData);
					}
				}
			}
		}
		
		//封装结果
		BussinessParams bParams = new BussinessParams();
		int size1 = ethServiceArray.size();
		for (int i = 0; i < size1; i++) {
			TEEthServiceData serviceData = (TEEthServiceData) ethServiceArray
					.get(i);
			RowParams rParams = new RowParams();
			Param param = null;

			param = new Param("serviceIndex",
					serviceData.serviceIndex);
			rParams.addParam(param);

			param = new Param("serviceID",
					serviceData.serviceID);
			rParams.addParam(param);

			param = new Param("serviceName",
					serviceData.serviceName);
			rParams.addParam(param);

			// The type becomes the string "1" for ELINE or "2" for ELAN.
			param = new Param("serviceType",
					String.valueOf(serviceData.serviceType));
			rParams.addParam(param);
			
			bParams.addRowParams(rParams);
		}
		int errCode = 0;
		int size2 = operationList.size();
		//判断错误码
		for (int i = 0; i < size2; i++) {
			Operation operation = (Operation) operationList.get(i);
			int rowLen = operation.getOutputCount();
			for (int j = 0; j < rowLen; j++) {
				Output output = operation.getOutput(j);
				int code = Integer.parseInt(output.getFault(0).getCode());
				// Codes 0 and 0x9706 are not failures. The break leaves only the inner loop, so
				// each operation can still overwrite errCode: if one operation fails with code A
				// and a later one with code B, B is reported.
				if (code != 0 && code != 0x9706) {
					// 只记录失败的错误码，避免被后续成功的回执覆盖
					errCode = code;
					isSuccess = false;
					break;
				}
			}
		}
		// With no failing output, isSuccess stays true and the message for code 0 is set.
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(isSuccess ? 0
				: errCode));
		outputData.setBussinessParams(bParams);

	}
}
