/*
 * Exposes the system manager bean's root path through one static call for script-service code.
 */
package com.huawei.trans.scriptservice.util;

import com.huawei.trans.util.sysmanager.TESysManagerBean;

public class TESysConfiguration {
	/**
     * 返回根目录路径
     * 
     * @return 根目录路径
     */
	public static String getIMapRootPath() {
		return TESysManagerBean.getInstance().getIMapRootPath();
	}
}
