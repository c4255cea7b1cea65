/*
 * Supplies the operation log for deleting an ISIS import route. Logging is always switched on, and
 * each row is described only by its source route protocol type, read from a language-specific
 * resource file.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.isisprotocol;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 删除ISIS导入路由
 */

public class TEDeleteImportRouteBean extends TENEExplorerBean
{
    /**
     * 语言类型
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String ISIS_PROTOCOL_RES = "ptn" + File.separator + "res" + File.separator
            + "controlplaneconfig" + File.separator + "isisprotocol_" + LANGUAGE + ".ini";

    private TEResourceUtil resourceUtil = null;


    /**
     * Returning true makes the inherited flow write an operation log for every delete.
     */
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
        // The value is appended to the key prefix, so "3" is looked up as srcRouteProType3. The
        // text has no trailing separator.
        String srcRouteProType = "srcRouteProType" + rowparams.getParam("srcRouteProType").getValue();
        operDesc.append(resourceUtil.getString("srcRouteProType")).append(":").append(
                resourceUtil.getString(srcRouteProType));
        return operDesc.toString();
    }

}
