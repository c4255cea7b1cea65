/*
 * Builds a one-line, localized description of an operator-info change for the current NE. It loads
 * the per-language proprietorinfo resource file, then appends each label followed by the matching
 * row parameter value.
 */
package com.huawei.nglct.nemgr.marine.proprietorinfo;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetProprietorInfoBean extends TENEExplorerBean{
    public String getDetailStr(RowParams rowparams) {
        // The resource path is relative and language-specific, e.g.
        // marine/res/proprietorinfo/proprietorinfo_<lang>.ini using the platform separator.
        String strFilePath = "marine" +
        File.separator +
        "res" +
        File.separator +"proprietorinfo"+ File.separator +
        "proprietorinfo_" +
        TESysManagerBean.getInstance().getlanguage() +
        ".ini";
        // neid is the inherited NE id, so labels are resolved from that NE's resources.
        TEResourceUtil res = TEGetFilePath.getResource(neid, strFilePath);
        StringBuffer strBuf = new StringBuffer(res.getString("MODIFYOPERATORINFO"));
        strBuf.append(",");
        
        strBuf.append(res.getString("internationalid"));
        strBuf.append(rowparams.getParam("internationalid").getValue()).append(",");
        
        strBuf.append(res.getString("internalid"));
        strBuf.append(rowparams.getParam("internalid").getValue()).append(",");
        
        strBuf.append(res.getString("customid"));
        // Each label is appended directly before its value with no separator, giving header,labelA
        // valueA,labelB valueB,labelC valueC; ending in a semicolon.
        strBuf.append(rowparams.getParam("customid").getValue()).append(";");
        
        return strBuf.toString();
    }
}
