/*
 * Overrides the business process so that it sends nothing to the NE and returns the inherited
 * outputData as it stands, whatever the input.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

/**
 * 设置端口属性
 *
 */
public class TESetUNIOrNNIPortBean extends TENEExplorerBean {

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
		return outputData;
	}
	

}
