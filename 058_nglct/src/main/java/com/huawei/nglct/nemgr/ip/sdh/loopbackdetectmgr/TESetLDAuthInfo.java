/*
 * Builds the operation-log detail text for setting loopback-detection authentication. getDetailStr
 * loads a language-specific ini resource for this NE. getParamAndConvertRes then turns the
 * "authtype" parameter into a localized "label:value " pair. When the row has no authtype, the
 * pair is empty and the inherited detail string is used instead.
 */
package com.huawei.nglct.nemgr.ip.sdh.loopbackdetectmgr;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 环路检测认证信息设置功能
 *
 */
public class TESetLDAuthInfo extends TENEExplorerBean {

    public static final String AUTH_KEY = "authkey";
    
    /**
     * 生成日志详细信息（认证类型）
     * 
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer filePath = new StringBuffer();
        // The resource file name ends with the current language from TESysManagerBean, so each
        // language reads its own loopbackmgr ini.
        filePath.append("ip" + File.separator + "sdh" + File.separator 
                + TEPathManager.RESOURCE_PROFILE_PATH + "loopbackdetectmgr" + File.separator + "loopbackmgr_" + TESysManagerBean.getInstance().getlanguage() + ".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath.toString());
        StringBuilder sb = new StringBuilder();
        sb.append(getParamAndConvertRes(res, rowparams, "authtype"));
        if (sb.length() == 0) {
            return super.getDetailStr(rowparams);
        } else {
            return sb.toString();
        }
    }
    
    protected String getParamAndConvertRes(TEResourceUtil res, RowParams rowparams, String name) {
        String result = "";
        if (rowparams.getParam(name) != null) {
            // The value's text key is the name, an underscore and the raw value. For authtype with
            // value 1 it looks up authtype_1, which yields "label:text " with a trailing space.
            result = res.getString(name) + ":" + res.getString(name + "_" + rowparams.getParam(name).getValue()) + " ";
        }
        return result;
    }
}
