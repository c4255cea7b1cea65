/*
 * Subclass that only sets the requested operation name to NSCMD_CFG_GET_BDINFO_EX.
 */
package com.huawei.nglct.nemgr.wdm.reportform;

public class TENESaveBoardReportBean extends com.huawei.nglct.nemgr.ngwdm.reportform.TENESaveBoardReportBean
{
      /**
       * 返回网管服务器请求的模式名。
       * <p>
       * @return 请求服务器的模式<br>
       */
    protected String getOperationName()
    {
        return "NSCMD_CFG_GET_BDINFO_EX";
    }

}
