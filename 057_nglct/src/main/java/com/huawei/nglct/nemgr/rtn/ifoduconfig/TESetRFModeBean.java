/*
 * After a radio-frequency mode setting is sent, re-queries the network element's boards and then
 * runs the parent reply handling with this bean's filtered error-code list.
 */
package com.huawei.nglct.nemgr.rtn.ifoduconfig;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;

import java.util.ArrayList;

/**
 * 射频模式配置事件派发
 *
 */
public class TESetRFModeBean extends TENEExplorerBean {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.huawei.nglct.explorer.TENEExplorerBean#handleMessage(int,
	 * java.util.ArrayList, com.huawei.nglct.common.functions.SubFunc)
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
		// 先刷新板卡
		TENE currentNE = TENEListMgr.getInstance().getNE(neid);
		// The board query runs before the parent call, which gets the list from
		// getFilterErrorCodeList rather than using the three-argument form.
		currentNE.queryBoard();
		// 封装设置反应数据
		super.handleMessage(neid, operationList, subfunc,  getFilterErrorCodeList());
	}

}
