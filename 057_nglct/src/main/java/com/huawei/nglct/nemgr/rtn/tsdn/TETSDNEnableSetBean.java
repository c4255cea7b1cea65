/*
 * Turns the "enabledFlag" row parameter into a localized operation-log line for switching TSDN on
 * or off. getDetailStr loads the language-specific resource file for the inherited neid. It picks
 * the "enable" text when the flag equals 1 and the "disable" text otherwise, puts the "tsdnEnable"
 * label in front, and writes both the resource path and the chosen text to the normal log.
 */
package com.huawei.nglct.nemgr.rtn.tsdn;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * The TETSDNEnableSetBean class
 */
public class TETSDNEnableSetBean extends TENEExplorerBean {

    /**
     * ENABLE_TSDN constant
     */
    private static final int ENABLE_TSDN = 1;

    /**
     * Resolved once when the class loads, so STRING_SOURCE stays tied to the language active at
     * that moment.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * BASE_PATH
     */
    private static final String BASE_PATH = "rtn" + File.separator + "res" + File.separator;

    /**
     * STRING_SOURCE
     */
    private static final String STRING_SOURCE = BASE_PATH + "tsdn" + File.separator
        + "tsdnres_" + LANGUAGE + ".ini";
    
    /**
     * resourceUtil
     */
    private TEResourceUtil resourceUtil = null;


    /**
     * constructor
     */
    public TETSDNEnableSetBean() {
    }


    /**
     * Builds the operation log detail for enabling or disabling TSDN.
     * 
     * @param rowparams RowParams
     * @return String
     */
    public String getDetailStr(RowParams rowparams) {
        TELogFactory.getNormalLogger().info("TETSDNEnableSetBean:" + STRING_SOURCE);
        // The resource is reloaded on every call for the inherited neid, replacing any earlier
        // resourceUtil.
        resourceUtil = TEGetFilePath.getResource(this.neid, STRING_SOURCE);
        // 开启或关闭TSDN
        int enableFlag = Integer.parseInt(rowparams.getParam("enabledFlag").getValue());
        String enableFlagStr = "";
        // Any value other than 1, such as 0 or 2, maps to "disable"; a non-numeric flag makes
        // parseInt throw NumberFormatException.
        if (enableFlag == ENABLE_TSDN) {
            enableFlagStr = resourceUtil.getString("enable");
        } else {
            enableFlagStr = resourceUtil.getString("disable");
        }
        TELogFactory.getNormalLogger().info("TETSDNEnableSetBean:" + enableFlagStr);
        // For flag 1 the result is the "tsdnEnable" text directly followed by the "enable" text,
        // with no separator added here.
        return resourceUtil.getString("tsdnEnable") + enableFlagStr;
    }
}
