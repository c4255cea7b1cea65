/*
 * Builds the operation-log detail text for creating an import route. getDetailStr loads the
 * language-specific ISIS resource file for the current NE and joins labelled fields from one row
 * into a comma-separated "label:value" string. isisID and overheadValue are shown raw, while
 * srcRouteProType and importLevel are shown through resource keys formed by prefixing the raw
 * value.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.isisprotocol_v2r7c03;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TECreateImportRouteBean extends TENEExplorerBean
{
    /**
     * 获取语言小类
     */
    private final static String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /**
     * Isis协议页面国际化资源文件
     */
    private final static String ISIS_PROTOCOL_RES = "ptn" + File.separator + "res" + File.separator + "controlplaneconfig" + File.separator
        + "isisprotocol_" + LANGUAGE + ".ini";
    
    private TEResourceUtil resourceUtil = null;
    
    /**
     * <功能描述: 是否记录operationLog<br>
     * 
     * @return
     */
    public boolean isNeedOperationlog() {
    	return true;
    }
    
    public String getDetailStr(RowParams rowparams){        
    	// The resource is reloaded on every call because its lookup depends on the inherited neid.
    	resourceUtil = TEGetFilePath.getResource(neid, ISIS_PROTOCOL_RES);
        StringBuffer operDesc = new StringBuffer();
        // Turns the code into a resource key: a value of "2" becomes "srcRouteProType2", and that
        // key's localized text is printed instead of the number.
        String srcRouteProType = "srcRouteProType"+rowparams.getParam("srcRouteProType").getValue();
        // The level is looked up under the "nodeLevel" prefix, not "importLevel", so a value of
        // "1" reads the key "nodeLevel1".
        String strLevel = "nodeLevel"+rowparams.getParam("importLevel").getValue();

        operDesc.append(resourceUtil.getString("isisID")).append(":")
        .append(rowparams.getParam("isisID").getValue()).append(",")
        .append(resourceUtil.getString("srcRouteProType")).append(":")
        .append(resourceUtil.getString(srcRouteProType)).append(",")
        .append(resourceUtil.getString("overheadValue")).append(":")
        .append(rowparams.getParam("overheadValue").getValue()).append(",")
        .append(resourceUtil.getString("importLevel")).append(":")
        .append(resourceUtil.getString(strLevel));
            
        return operDesc.toString();
}
}
