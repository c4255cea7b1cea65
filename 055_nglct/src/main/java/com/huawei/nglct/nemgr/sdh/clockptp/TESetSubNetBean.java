/*
 * Produces the operation-log text for a PTP clock domain setting, taking its label from the
 * per-language clockptp resource of the current NE.
 */
package com.huawei.nglct.nemgr.sdh.clockptp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * TESetSubNet
 *
 */
public class TESetSubNetBean extends TENEExplorerBean
{

    /**
     * LANGUAGE
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * CLOCKPTP_RES
     */
    private static final String CLOCKPTP_RES = "sdh" + File.separator + "res"
            + File.separator + "clock_ptp" + File.separator + "clockptp_" 
            + LANGUAGE + ".ini";

    /**
     * 获取操作日志详细描述方法
     * @param rowParams Walkerbean上下文对象
     * @return 操作日志详细描述
     */
    @Override
    public String getDetailStr(RowParams rowParams)
    {
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, CLOCKPTP_RES);
        StringBuffer operDesc = new StringBuffer();

        /*时钟域*/
        Param param = rowParams.getParam("ptpdomain");
        // ptpdomain is optional; when the row lacks it, the result is an empty string.
        if (null != param)
        {
            // The domain is printed exactly as given, with no lookup for the value, so the text is
            // the resource label, a colon, the raw number and a space.
            operDesc.append(resourceUtil.getString("ptpdomain")).append(":").append(param.getValue()).append(" ");
        }

        return operDesc.toString();
    }
}
