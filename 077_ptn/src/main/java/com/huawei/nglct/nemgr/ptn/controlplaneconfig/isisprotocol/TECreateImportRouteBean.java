/*
 * Supplies the operation log for creating an ISIS import route. Logging is always switched on, and
 * each row is described by its source route protocol type, overhead value and import level, with
 * labels read from a language-specific resource file.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.isisprotocol;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 创建ISIS导入路由
 */

public class TECreateImportRouteBean extends TENEExplorerBean
{
    /**
     * 语言类型
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * The path is built with File.separator, and the language is fixed when the class loads.
     */
    private static final String ISIS_PROTOCOL_RES = "ptn" + File.separator + "res" + File.separator
            + "controlplaneconfig" + File.separator + "isisprotocol_" + LANGUAGE + ".ini";

    private TEResourceUtil resourceUtil = null;



    @Override
    public boolean isNeedOperationlog()
    {
        return true;
    }
    
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        resourceUtil = TEGetFilePath.getResource(neid, ISIS_PROTOCOL_RES);
        StringBuffer operDesc = new StringBuffer();
        // Coded values are mapped to display text through derived keys. For example,
        // srcRouteProType "2" reads key srcRouteProType2, and importLevel "1" reads nodeLevel1.
        // The result has the form "label:text,label:value,label:text".
        String srcRouteProType = "srcRouteProType" + rowparams.getParam("srcRouteProType").getValue();
        String strLevel = "nodeLevel" + rowparams.getParam("importLevel").getValue();
        operDesc.append(resourceUtil.getString("srcRouteProType")).append(":").append(
                resourceUtil.getString(srcRouteProType)).append(",");
        operDesc.append(resourceUtil.getString("overheadValue")).append(":").append(
                rowparams.getParam("overheadValue").getValue()).append(",");
        operDesc.append(resourceUtil.getString("importLevel")).append(":").append(resourceUtil.getString(strLevel));
        return operDesc.toString();
    }

}
