/*
 * Sets the trace bytes on VC-4 paths, decoding the SDHVC4 and ETHVC4 STJ1 and SRJ1 values from hex
 * for the audit log. After the reply has been converted into outputData, each row error of the
 * last row gets a "VC4:n" param computed from its path. A default port name is added when the row
 * error has no port.
 */
package com.huawei.nglct.nemgr.sdh.ohpbytemgr;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;

import java.util.ArrayList;

public class TESetVc4OphbyteBean extends TESetVCOphbyteBean {
	@Override
	public boolean isNeedHandle(String attrId, String attrValue) {
		// The test ignores case. Only these four trace attribute IDs get hex decoding.
		if (!attrId.equalsIgnoreCase("SDHVC4_ATTR_STJ1") && !attrId.equalsIgnoreCase("SDHVC4_ATTR_SRJ1")
				&& !attrId.equalsIgnoreCase("ETHVC4_ATTR_STJ1") && !attrId.equalsIgnoreCase("ETHVC4_ATTR_SRJ1")) {
			return false;
		}
		return true;
	}

	public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList, ArrayList filterErrorCodeList) {
		outputData = TEGenCfgDataConvertor
				.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
		if (null != outputData && null != outputData.getBussinessParams()) {
			if (outputData.getBussinessParams().getRowParamsCount() == 0) {
				return;
			}
			RowParams rowparams = null;
			Param param = null;

			// 取最后一行参数
			int len = outputData.getBussinessParams().getRowParamsCount();
			rowparams = outputData.getBussinessParams().getRowParams(len - 1);
			RowErrors[] errRows = rowparams.getRowErrors();// 当前属性对应的行错误
			for (int j = 0; j < errRows.length; j++) {
				// Every row error here must carry a numeric "path" param. The same arithmetic as
				// for VC-3 is used: path 7 gives 7/3 + 1, which is VC4 3.
				int path = Integer.parseInt(errRows[j].getParam("path").getValue());
				int vc4 = (path % 3 == 0) ? path / 3 : path / 3 + 1;
				param = new Param();
				param.setName("vc4");
				param.setValue("VC4:" + vc4);
				errRows[j].addParam(param);

				// 行错误中没有端口时，补充默认的端口名
				if (errRows[j].getParam("port") == null) {
					// Only the port name is added here, with no "port" param.
					Param portNameParam = new Param("portname", "1(SDH-1)");
					errRows[j].addParam(portNameParam);
				}

			}
		}
	}
}
