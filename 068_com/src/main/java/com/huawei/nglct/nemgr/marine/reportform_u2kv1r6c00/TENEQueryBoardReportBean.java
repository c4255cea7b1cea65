/*
 * Overrides get_NSCMD_CFG_GET_BDINFO so that it returns the command name NSCMD_CFG_GET_BDINFO_EX
 * for the superclass's board report.
 */
package com.huawei.nglct.nemgr.marine.reportform_u2kv1r6c00;

import com.huawei.nglct.nemgr.marine.reportform.TENEQueryBoardReportSuperBean;

public class TENEQueryBoardReportBean  extends TENEQueryBoardReportSuperBean{

	@Override
	protected String get_NSCMD_CFG_GET_BDINFO() {
		
		return "NSCMD_CFG_GET_BDINFO_EX";
	}

}
