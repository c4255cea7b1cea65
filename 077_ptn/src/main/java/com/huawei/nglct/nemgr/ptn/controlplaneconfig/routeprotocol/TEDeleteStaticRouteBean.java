/*
 * Builds the operation description for deleting a static route. It reads the route ID label from
 * the same language-specific ini file that route creation uses, and appends the route ID from the
 * row.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.routeprotocol;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 删除静态路由实体
 * 
 */
public class TEDeleteStaticRouteBean extends TENEExplorerBean {
    /** 当前语言资源 */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /** 控制平面资源路径 */
    private static final String RES = "ptn" + File.separator + "res" + File.separator
        + "controlplaneconfig" + File.separator + "routeprotocol" + File.separator
        + "createstaticroute_" + LANGUAGE + ".ini";
    
    private TEResourceUtil resourceUtil = null;

    /**
     * 删除route的详细描述
     * 
     * @param rowparams
     *        表单值对象
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        // The resource is reloaded on every call for the current neid; the value comes from the
        // row key routeid, while the label comes from the key routeID.
        resourceUtil = TEGetFilePath.getResource(neid, RES);
        StringBuffer operDesc = new StringBuffer();
        operDesc.append(resourceUtil.getString("routeID")).append(":").append(
            rowparams.getParam("routeid").getValue()).append(" ");
        return operDesc.toString();
    }
}
