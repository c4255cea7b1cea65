/*
 * Supplies NSCMD_CFG_GET_BDINFO as the board-info command name for TENEQueryBoardReportSuperBean.
 */
package com.huawei.nglct.nemgr.ngwdm.reportform;

public class TENEQueryBoardReportBean extends TENEQueryBoardReportSuperBean {

    @Override
    protected String get_NSCMD_CFG_GET_BDINFO() {
        return "NSCMD_CFG_GET_BDINFO";
    }

}
