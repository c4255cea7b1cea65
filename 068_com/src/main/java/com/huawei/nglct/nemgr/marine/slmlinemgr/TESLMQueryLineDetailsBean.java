/*
 * Builds the detail text for a line query from the resource file for the current language: the
 * line id label followed directly by the row's "lineID".
 */
package com.huawei.nglct.nemgr.marine.slmlinemgr;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESLMQueryLineDetailsBean extends TENEExplorerBean
{

    // ////////////////////////////////////// 线路查询开始////////////////////////////////////////

    public String getDetailStr(RowParams rowparams)
    {
        // 资源文件路径
        StringBuffer filePath = new StringBuffer();
        // The path joins "marine", File.separator, RESOURCE_PROFILE_PATH, "slmlinemgr",
        // File.separator and "slmlinemgr_<language>.ini".
        filePath.append("marine").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH).append("slmlinemgr")
                .append(File.separator).append("slmlinemgr_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

        // 获取资源文件
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

        // 详细信息
        StringBuffer detailStr = new StringBuffer();
        // There is no separator between the label and the id.
        detailStr.append(res.getString("LINE_ID"))
                .append(rowparams.getParam("lineID").getValue());

        return detailStr.toString();
    }

    // ////////////////////////////////////// 线路查询结束/////////////////////////////////////////
}
