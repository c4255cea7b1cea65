/*
 * Shows a QoS function-tree entry only when the NE reports a work mode other than standalone.
 * isSupportFunc records the neid, and getNEWorkMode queries sub-function 0x203019 with a one-row
 * request for that neid, returning the parsed "neworkmode" value. Every error code and exception
 * maps to standalone, so query failures hide the entry.
 */
package com.huawei.nglct.nemgr.device.sdh.ne_37;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Functions;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import org.w3c.dom.Element;

public class TEQoSFuncTreeProcess extends TENEExplorerBean implements TEFuncTreeInterface {
	private int neid;
	private static final int ALONE_MODE = 0x00;
	private static final int CMD_NOT_REG = 0x940A;

	@Override
	public boolean isSupportFunc(int neid, int funcId, String boardType, Element subFuncEle) {
		// getNEWorkMode reads this field, so it must be assigned first.
		this.neid = neid;
		final int neWorkMode = getNEWorkMode();
		// With a mode of 0 the entry is unsupported; with 1 or any other value it is supported.
		if (ALONE_MODE == neWorkMode) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Queries the NE work mode; returns ALONE_MODE on any failure.
	 */
	private int getNEWorkMode() {
		try {
			Functions functions = TECreateObjectFactory.parseFuncDesFile(neid);
			SubFunc subFunc = functions.getSubFunc(0x203019);
			Datainterface inputData = new Datainterface();
			RowParams rowparams = new RowParams();
			rowparams.addParam(new Param("neid", neid + ""));

			inputData.setBussinessParams(new BussinessParams());
			inputData.getBussinessParams().addRowParams(rowparams);

			// The three trailing nulls are passed straight through to the inherited
			// business-process call.
			Datainterface outputData = performBussinessProcess(neid, subFunc, inputData, null, null, null);
			int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
			if (0 == errorCode) {
				int enabledFlag = Integer
						.parseInt(outputData.getBussinessParams().getRowParams(0).getParam("neworkmode").getValue());

				return enabledFlag;
			} else if (2 == errorCode) {
				int rowCount = outputData.getBussinessParams().getRowParamsCount();
				errorCode = Integer.parseInt(outputData.getBussinessParams().getRowParams(rowCount - 1).getRowErrors(0)
						.getErrorMessage().getErrorcode());
				if (CMD_NOT_REG == errorCode) {
					return ALONE_MODE;
				} else {
					return ALONE_MODE;
				}
			} else {
				return ALONE_MODE;
			}
		} catch (Exception e) {
			// A failure to build, send or parse the query is logged, and the method then returns
			// ALONE_MODE.
			TELogFactory.getNormalLogger().error("Get NE SCB fail!", e);
		}

		return ALONE_MODE;
	}

	/**
	 * Returning false declares that no operation log is needed for this check.
	 */
	@Override
	public boolean isNeedOperationlog() {
		return false;
	}
}
