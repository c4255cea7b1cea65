/*
 * Variant of the current-performance data bean that never asks for an operation log entry.
 */
package com.huawei.nglct.nemgr.necommon.performance_v2r7c02.pfmbrowse;

public class TEPrintCurrentPfmDataBean extends TECurrentPfmDataBean {

	@Override
	public boolean isNeedOperationlog() {
		return false;
	}
}
