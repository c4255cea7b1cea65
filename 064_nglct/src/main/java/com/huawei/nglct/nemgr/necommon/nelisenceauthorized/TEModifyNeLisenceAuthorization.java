/*
 * Builds the operation-log detail text for a license authorization change from one row's params,
 * with labels and value names looked up in a language-specific ini resource.
 */
package com.huawei.nglct.nemgr.necommon.nelisenceauthorized;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 网元许可授权修改，生成操作日志详情
 */
public class TEModifyNeLisenceAuthorization extends TENEExplorerBean {
    /**
     * 语言类型
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * 资源文件路径
     */
    private static final String RES_PATH = "necommon" + File.separator + "res" + File.separator
            + "nelisenceauthorized" + File.separator + "nelisenceauthorized_" + LANGUAGE + ".ini";

    /**
     * Reloaded on each getDetailStr call for the current neid.
     */
    private TEResourceUtil resourceUtil = null;

    @Override
    public String getDetailStr(RowParams rowparams) {
        resourceUtil = TEGetFilePath.getResource(neid, RES_PATH);
        StringBuffer operDesc = new StringBuffer();
        String functionItelog = rowparams.getParam("functionItemlog").getValue();
        String functionLevel = rowparams.getParam("functionLevel").getValue();
        String lisenStatusNum = rowparams.getParam("lisenStatusNum").getValue();
        String isNumLisence = rowparams.getParam("isNumLisence").getValue();
        // The text reads label:item, label:level name, label:status. For example, a level of "2"
        // is shown through the FUNCTIONLEVEL_2 resource key.
        operDesc.append(resourceUtil.getString("functionItem")).append(":");
        operDesc.append(functionItelog).append(", ");
        operDesc.append(resourceUtil.getString("functionLevel")).append(":");
        operDesc.append(resourceUtil.getString("FUNCTIONLEVEL_" + functionLevel)).append(", ");
        operDesc.append(resourceUtil.getString("lisenStatusNum")).append(":");
        // Only an isNumLisence of exactly "false" maps the status through a LICENSE_STATUS_ key;
        // any other value, null included, appends the raw number.
        if ("false".equals(isNumLisence)) {
            operDesc.append(resourceUtil.getString("LICENSE_STATUS_" + lisenStatusNum));
        }
        else {
            operDesc.append(lisenStatusNum);
        }

        return operDesc.toString();
    }
}
