/*
 * Builds the operation-log text for an ERPS switch setting. On each call it loads the
 * language-specific ERPS resource file for the element and turns the erpsid and switchtype row
 * values into labelled text.
 */
package com.huawei.nglct.nemgr.ip.ptn.erps_u2kv1r6c00;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * [功能描述] <br>
 * <ERPS倒换设置>
 */
public class TEERPSSetSwitchBean extends TENEExplorerBean {
    /**
     * 根据行集描述Log生成业务的描述Log，其各个业务单元描述内容可以不同<br>
     * @param rowparams
     * @return String 操作描述
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer filePath = new StringBuffer();
        // The relative path takes the form ip/ptn/res/erps/erps_<language>.ini, joined with the
        // platform file separator.
        filePath.append("ip").append(File.separator).append("ptn").append(File.separator).append("res")
                .append(File.separator).append("erps").append(File.separator).append("erps_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

        TEResourceUtil res = TEGetFilePath.getResource(this.neid, filePath);

        // With neither parameter present, the result stays empty.
        String strResult = "";

        Param erpsid = rowparams.getParam("erpsid");

        if (erpsid != null) {
            strResult += res.getString("erpsid") + ": ";
            strResult += erpsid.getValue();
        }

        Param switchtype = rowparams.getParam("switchtype");
        if (switchtype != null) {
            strResult += " " + res.getString("switchtype") + ": ";
            // The switch type is shown as the text under key switchtype_<value>; for example,
            // value 2 reads switchtype_2.
            strResult += res.getString("switchtype_" + switchtype.getValue());
        }

        return strResult;
    }

}
