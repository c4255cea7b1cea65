/*
 * Remaps the J2 byte-mode values in every input row before handing off to the parent bean. In the
 * parent bean, path conversion and the shared set processing follow. The mapping turns "0" into
 * "1" and "3" into "0", and leaves other values untouched.
 */
package com.huawei.nglct.nemgr.sdh.ohpbytemgr;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;

public class TESetEftVc12OphbyteBean_Ex extends TESetEftVc12OphbyteBean
{
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
		RowParams rowParams = null;
		RowParams[] rowParamses = inputData.getBussinessParams().getRowParams();
		int m = rowParamses.length;
		for (int i = 0; i < m; i++) {
			rowParams = rowParamses[i];
			//获取SDHTRACE_SRJ2模式下拉框
			Param param = rowParams.getParam("PDHPATH_ATTR_SRJ2BYTEMODE");
			convertMode(param);
			//获取SDHTRACE_STJ2模式下拉框
			param = rowParams.getParam("PDHPATH_ATTR_STJ2BYTEMODE");
			convertMode(param);
		}
		return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
	}

	/**
	 * The else-if applies at most one mapping per call, so a "3" turned into "0" is not then
	 * turned into "1". A null param is skipped.
	 */
	private void convertMode(Param param) {
		if(null != param)
		{
			String value = param.getValue();
			if(value.equals("0"))
			{
				param.setValue("1");
			}
			else if(value.equals("3"))
			{
				param.setValue("0");
			}
		}
	}
	
	
	
}
