/*
 * Produces the operation-log text for deleting an ISIS import route, as the create bean does but
 * without the cost and level. getDetailStr loads the per-language resource file for the current
 * neid on each call. It maps the source protocol type code to display text.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.isisprotocol;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * To delete ISIS import route
 */
public class TEDeleteImportRouteBean extends TENEExplorerBean
{
    /**
     * Fixed at class load; a later language change does not alter the resource path built below.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    private static final String ISIS_PROTOCOL_RES = "ip" + File.separator + "ptn" 
             + File.separator + "res" + File.separator + "controlplaneconfig" + File.separator 
             + "isisprotocol_" + LANGUAGE + ".ini";
    
    private TEResourceUtil resourceUtil = null;
    /**
     * is need Operation Log
     * 
     * @return whether need Operation Log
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
        // A value of 2 becomes the key srcRouteProType2, and that key's resource text is logged in
        // place of the raw code.
        String srcRouteProType = "srcRouteProType" 
                        + rowparams.getParam("srcRouteProType").getValue();
        
        operDesc.append(resourceUtil.getString("isisID"))
            .append(":").append(rowparams.getParam("isisID").getValue()).append(",")
            .append(resourceUtil.getString("srcRouteProType"))
            .append(":").append(resourceUtil.getString(srcRouteProType));
            
        return operDesc.toString();
    }

}
