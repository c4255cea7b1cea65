/*
 * Shows the function only on the DT version, whatever the NE, function, board or tree element.
 */
package com.huawei.nglct.nemgr.device.ngwdm;

import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import org.w3c.dom.Element;

public class TEOchRateLevelFuncProcess  implements TEFuncTreeInterface {
	// 仅DT版本支持该功能
	@Override
	public boolean isSupportFunc(int neid, int funcId, String boardType, Element element) {
		return TESysManagerBean.getInstance().isDTVersion();
	}

}
