/*
 * Builds the operation-log detail text and the operation result for setting the SRLG list on a
 * link of an NE. The detail joins localized labels with the row's source index, prefixed with "0x"
 * as-is, and its srlg value; the result comes from the first error row.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c01;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.TEASONCommon;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.TEASONWriteLog;
import com.huawei.nglct.util.string.TEResourceUtil;

/**
 * 网元上链路配置SrlgList业务对象
 * 提供了获取日志信息和操作结果的方法
 *
 */
public class TEAsonSetTeLinkSrlg extends TEASONWriteLog
{
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        TEResourceUtil res = TEASONCommon.getResource(neid);//资源文件;
        String srcIndexName = res.getString("sourceindex");
        String sourceIndex = "0x" + rowparams.getParam("sourceindex").getValue();
        String srlgName = res.getString("srlg");
        String srlg = rowparams.getParam("srlg").getValue();
        return srcIndexName + ":" + sourceIndex + "," + srlgName + ":" + srlg;
    }

    @Override
    public int getOperResult(RowParams rowparams, RowParams errorRowParams)
    {
        // Parses the error code of row error 0 as an int, so a code such as "40457" yields 40457
        // and a non-numeric code throws NumberFormatException.
        return Integer.parseInt(errorRowParams.getRowErrors(0).getErrorMessage().getErrorcode());
    }
}
