/*
 * Describes a static route deletion for display as the localized route ID label, a colon and the
 * row's route ID. It reads its label from the same createstaticroute resource file as the create
 * bean.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.routeprotocol;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 
 * 删除静态路由bean
 *  
 */

public class TEDeleteStaticRouteBean extends TENEExplorerBean
{
    /**
     * 当前语言
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /**
     * 静态路由资源文件
     */
    private static final String RES = "ip" + File.separator + "ptn" + File.separator + "res"
                                    + File.separator + "controlplaneconfig" + File.separator
                                    + "routeprotocol" + File.separator + "createstaticroute_"
                                    + LANGUAGE + ".ini";
    
    private TEResourceUtil resourceUtil = null;
    
    /*
     * 获取详细描述
     * @param rowparams RowParams
     * @return 详细描述
     * @see com.huawei.nglct.explorer.TENEExplorerBean#
     * getDetailStr(com.huawei.nglct.common.datainterface.RowParams)
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        // The resource is reloaded per call for the inherited neid, using the language captured at
        // class load.
        resourceUtil = TEGetFilePath.getResource(neid, RES);
        StringBuffer operDesc = new StringBuffer();
        // The label key is "routeID", while the row parameter read here is named "routeid".
        operDesc.append(resourceUtil.getString("routeID")).append(":").append(
                rowparams.getParam("routeid").getValue()).append(" ");
        
        return operDesc.toString();
    }
}
