/*
 * Variant of the history-performance data bean that never asks for an operation log entry.
 */
package com.huawei.nglct.nemgr.necommon.performance_v2r7c02.pfmbrowse;

public class TEPrintHistoryPfmDataBean extends TEHistoryPfmDataBean {

	@Override
	public boolean isNeedOperationlog() {
		return false;
	}
}
