/*
 * Builds the operation-log detail text for deleting an import route. getDetailStr loads the
 * language-specific ISIS resource file for the current NE and returns "label:isisID,label:type
 * text". The type text comes from the key "srcRouteProType" followed by the raw value.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.isisprotocol_v2r7c03;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEDeleteImportRouteBean extends TENEExplorerBean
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

    public String getDetailStr(RowParams rowparams)
    {
    	// The resource is resolved on each call from the inherited neid, so the field only holds
    	// the resource from the last call.
    	resourceUtil = TEGetFilePath.getResource(neid, ISIS_PROTOCOL_RES);
        StringBuffer operDesc = new StringBuffer();
        // For example, a value of "3" becomes the key "srcRouteProType3".
        String srcRouteProType = "srcRouteProType"+rowparams.getParam("srcRouteProType").getValue();

        operDesc.append(resourceUtil.getString("isisID")).append(":")
            .append(rowparams.getParam("isisID").getValue()).append(",")
            .append(resourceUtil.getString("srcRouteProType")).append(":")
            .append(resourceUtil.getString(srcRouteProType));

        return operDesc.toString();
    }
}
