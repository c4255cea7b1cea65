/*
 * Produces the operation-log text for creating an ISIS import route: isNeedOperationlog returns
 * true, and getDetailStr turns one row's parameters into a readable description. getDetailStr
 * loads a per-language resource file for the current neid on each call. It uses that file both for
 * the field labels and to turn coded values into display text.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.isisprotocol;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * To create ISIS import route
 */
public class TECreateImportRouteBean extends TENEExplorerBean
{
    /**
     * Read once when the class loads, so a later language change does not alter ISIS_PROTOCOL_RES.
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
        // Reloaded on each call for the current neid, so the field only ever holds the most recent
        // resource.
        resourceUtil = TEGetFilePath.getResource(neid, ISIS_PROTOCOL_RES);
        StringBuffer operDesc = new StringBuffer();
        // Codes become resource keys by prefixing, so a srcRouteProType value of 3 looks up key
        // srcRouteProType3, and an importLevel of 1 looks up nodeLevel1 on the next line.
        String srcRouteProType = "srcRouteProType" 
            + rowparams.getParam("srcRouteProType").getValue();
        String strLevel = "nodeLevel" + rowparams.getParam("importLevel").getValue();
        
        // The result is label:value pairs joined by commas with no trailing comma; the ID and cost
        // are logged raw, while the type and level go through the resource.
        operDesc.append(resourceUtil.getString("isisID"))
            .append(":").append(rowparams.getParam("isisID").getValue()).append(",")
            .append(resourceUtil.getString("srcRouteProType"))
            .append(":").append(resourceUtil.getString(srcRouteProType)).append(",")
            .append(resourceUtil.getString("overheadValue"))
            .append(":").append(rowparams.getParam("overheadValue").getValue()).append(",")
            .append(resourceUtil.getString("importLevel"))
            .append(":").append(resourceUtil.getString(strLevel));
            
        return operDesc.toString();
    }

}
