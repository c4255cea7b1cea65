/*
 * Builds the detail text for a software version query result. It loads a resource file chosen by
 * NE and language, scans the returned rows for the first whose verSignal is NSF1 or NSF2, and
 * appends the localized "edition" label with that row's versionStr. Without business parameters it
 * returns an empty string.
 */
package com.huawei.nglct.nemgr.sdh;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 功能：查询软件版本<br>
 */

public class TESccVersionBean extends TEOperationLogBean
{
    private TEResourceUtil res = null;

    /**
     * Read once at class initialization, so the resource file name keeps the language that was set
     * when the class loaded.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();// 设置资源文件语言
    private static final String FUNC_DES_RES = "res" + File.separator + "funcdesres_" + LANGUAGE + ".ini";

    public String getDetailInfo(RowParams[] rParamsArr)
    {
        StringBuffer strBuf = new StringBuffer();
        String filePath = TEGetFilePath.getFilePath(neid, FUNC_DES_RES);
        res = TEResourceUtil.getInstance(filePath);
        if (outputData.getBussinessParams() != null)
        {
            RowParams[] row_params = outputData.getBussinessParams().getRowParams();
            String ver_signal = "";
            String verString = null;
            int len = outputData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < len; i++)
            {
                ver_signal = Datainterface.getParam(row_params[i].getParam(), "verSignal").getValue();
                // Stops at the first matching row, so a later NSF row is never shown.
                if (ver_signal.equals("NSF1") || ver_signal.equals("NSF2"))
                {
                    String version_str = Datainterface.getParam(row_params[i].getParam(), "versionStr").getValue();
                    verString = res.getString("edition") + "：" + version_str;
                    break;
                }
            }
            strBuf.append(verString);
        }
        return strBuf.toString();
    }
}
