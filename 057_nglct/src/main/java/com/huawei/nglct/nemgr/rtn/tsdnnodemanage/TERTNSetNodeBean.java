/*
 * Builds the operation-log detail for setting a node ID, showing the numeric "nodeid" parameter in
 * dotted four-byte form after the localized "nodeid" label. The per-language resource file is
 * loaded for the inherited neid on each call, and the finished text is also written to the normal
 * log.
 */
package com.huawei.nglct.nemgr.rtn.tsdnnodemanage;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * The TERTNSetNodeBean class
 */
public class TERTNSetNodeBean extends TENEExplorerBean {

    /**
     * Resolved once at class load, so the resource file name keeps the language active at that
     * moment.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * BASE_PATH
     */
    private static final String BASE_PATH = "rtn" + File.separator + "res" + File.separator;

    /**
     * STRING_SOURCE
     */
    private static final String STRING_SOURCE = BASE_PATH + "tsdnnodemanage" + File.separator
        + "tsdnnodemgrres_" + LANGUAGE + ".ini";
    
    /**
     * resourceUtil
     */
    private TEResourceUtil resourceUtil = null;

    /**
     * constructor
     */
    public TERTNSetNodeBean() {
    }


    /**
     * Builds the operation log detail for setting the node ID.
     * 
     * @param rowparams RowParams
     * @return String
     */
    public String getDetailStr(RowParams rowparams) {
        TELogFactory.getNormalLogger().info("TERTNSetNodeBean:" + STRING_SOURCE);
        resourceUtil = TEGetFilePath.getResource(this.neid, STRING_SOURCE);
        // 从网元ID转换成节点1.1.1.1(网元ID是32位)
        long nodeid = Long.parseLong(rowparams.getParam("nodeid").getValue());
        String strNodeID = String.format("%d.%d.%d.%d", (nodeid >> 24) & 0xff, (nodeid >> 16) & 0xff, (nodeid >> 8) & 0xff, (nodeid & 0xff));
        StringBuilder logString = new StringBuilder();
        logString.append(resourceUtil.getString("nodeid")).append(strNodeID);
        TELogFactory.getNormalLogger().info("TERTNSetNodeBean:" + logString);
        return logString.toString();
    }
}
