/*
 * Builds the log detail line for an RSTP state setting from localized strings in an ini resource
 * chosen by the system language. getDetailStr pairs the SET_RSTP_STATE label with the localized
 * text for the row's rstpstate value.
 */
package com.huawei.nglct.nemgr.necommon.necommunication;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * Builds the log detail text for setting the RSTP state.
 */
public class RstpStateLogInfoBean extends TENEExplorerBean {
    /**
     * Constant
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String BASE_PATH = "necommon" + File.separator + "res" + File.separator;

    private static final String STRING_SOURCE = BASE_PATH + File.separator + "restorehistorydata" + File.separator
            + "restorehistorydatares_" + LANGUAGE + ".ini";

    private TEResourceUtil resourceUtil = null;

    @Override
    public String getDetailStr(RowParams rowparams) {
        // The resource is fetched again on every call, using the inherited neid field.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);

        String des_rtn = "";
        String temp = "";
        // Appending to an empty string turns the value into a lookup key; a null value becomes the
        // key "null".
        temp += rowparams.getParam("rstpstate").getValue();
        // For example, an rstpstate of 1 yields the SET_RSTP_STATE text, a colon, then the text
        // stored under key 1.
        des_rtn += resourceUtil.getString("SET_RSTP_STATE") + ":" + resourceUtil.getString(temp);
        return des_rtn;
    }
}
