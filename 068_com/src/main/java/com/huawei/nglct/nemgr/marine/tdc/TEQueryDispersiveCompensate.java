/*
 * Post-processes query replies around the TENEExplorerBean base handling. Before the base call it
 * walks every output of every operation. For the value and range commands with fault code "0", it
 * rewrites cdvalue, cdminvalue and cdmaxvalue as signed 16-bit numbers. For the scan and fine-tune
 * commands answering NOTSUPPORT, it records which parameter to drop. After the base call fills
 * outputData, the recorded names are removed from every row.
 */
package com.huawei.nglct.nemgr.marine.tdc;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

public class TEQueryDispersiveCompensate extends TENEExplorerBean {
	private static final String NOTSUPPORT = "38737";

	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
		Operation oOperation = null;

		// 记录无效的参数名称
		List list = new ArrayList();

		int size = operationList.size();
		for (int i = 0; i < size; i++) {
			oOperation = (Operation) operationList.get(i);
			String cmdName = oOperation.getName();
			Output[] output = oOperation.getOutput();
			for (int j = 0; j < output.length; j++) {
				if ("NSCMD_CFG_GET_TDCVALUE".equals(cmdName) || "NSCMD_CFG_GET_TDCRANGE".equals(cmdName)) {
					// Only replies with fault code "0" are converted, and any others keep their
					// raw text.
					if ("0".equals(output[j].getFault(0).getCode())) {
						if ("NSCMD_CFG_GET_TDCRANGE".equals(cmdName)) {
							output[j].setPartValue("cdminvalue", convertValue(output[j], "cdminvalue"));
							output[j].setPartValue("cdmaxvalue", convertValue(output[j], "cdmaxvalue"));
						} else {
							output[j].setPartValue("cdvalue", convertValue(output[j], "cdvalue"));
						}
					}

				} else if ("NSCMD_CFG_GET_TDCSCAN".equals(cmdName)) {
					if (NOTSUPPORT.equals(output[j].getFault(0).getCode())) {
						list.add("scanstatus");
					}
				} else if ("NSCMD_CFG_GET_TDCFINETUNE".equals(cmdName)) {
					if (NOTSUPPORT.equals(output[j].getFault(0).getCode())) {
						list.add("isable");
					}
				}
			}

		}
		// outputData is read only after this call, so the removal loop depends on the base having
		// filled it.
		super.handleMessage(neid, operationList, subfunc);

		RowParams[] rowparams = outputData.getBussinessParams().getRowParams();
		for (int i = 0; i < rowparams.length; i++) {
			RowParams rowparam = rowparams[i];
			Param[] param = rowparam.getParam();
			for (int j = 0; j < param.length; j++) {
				String paramName = param[j].getName();
				if (list.contains(paramName)) {
					rowparam.removeParam(param[j]);
				}
			}
		}

	}

	/**
	 * Parses the part as an int and keeps its low 16 bits as a signed short, so "65535" gives "-1"
	 * and "65436" gives "-100". Text outside int range, or non-numeric text, throws
	 * NumberFormatException.
	 */
	private String convertValue(Output oOutput, String paramName) {
		String oldValue = oOutput.getPartValue(paramName);
		return String.valueOf((Integer.valueOf(oldValue)).shortValue());
	}

	@Override
	public ArrayList getFilterErrorCodeList() {
		ArrayList errorCodeList = new ArrayList();
		// NOTSUPPORT is a string, so it is parsed here to an Integer for the filter list.
		errorCodeList.add(new Integer(NOTSUPPORT));
		return errorCodeList;
	}

}
