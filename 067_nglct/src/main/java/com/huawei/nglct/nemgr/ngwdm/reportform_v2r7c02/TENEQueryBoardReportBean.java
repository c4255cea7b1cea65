/*
 * Reuses the shared board report query, returning "NSCMD_CFG_GET_BDINFO_EX" from its command-name
 * hook.
 */
package com.huawei.nglct.nemgr.ngwdm.reportform_v2r7c02;

import com.huawei.nglct.nemgr.ngwdm.reportform.TENEQueryBoardReportSuperBean;

public class TENEQueryBoardReportBean extends TENEQueryBoardReportSuperBean
{

    @Override
    protected String get_NSCMD_CFG_GET_BDINFO()
    {
        return "NSCMD_CFG_GET_BDINFO_EX";
    }
    
}
