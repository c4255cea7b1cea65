/*
 * Builds the human-readable detail text for an energy-saving configuration log entry from a row of
 * submitted parameters. Labels come from a per-language resource file under the rtn resource tree,
 * which is looked up for the current network element on every call. Each parameter section is
 * appended only when that parameter is present in the row, in a fixed order: status, thresholds,
 * window time, start time, then stop time.
 */
package com.huawei.nglct.nemgr.rtn.energy;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.Date;

/**
 * 节能管理配置参数Bean
 */
public class TESetEnergyCfgBean extends TECommonWriteLogBean {
    /**
     * Read once when the class loads, so a later language switch is not seen by this class until
     * it is reloaded.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String BASE_PATH = "rtn" + File.separator + "res" + File.separator;

    /**
     * Relative resource path ending in the language suffix, such as energymgrres_<language>.ini;
     * TEGetFilePath resolves it per network element.
     */
    private static final String STRING_SOURCE = BASE_PATH + "energy"
            + File.separator + "energymgrres" + "_" + LANGUAGE + ".ini";

    private TEResourceUtil resourceUtil = null;

    public String getDetailStr(RowParams rowparams) {
        TELogFactory.getNormalLogger().info("TESetEnergyCfgBean:" + STRING_SOURCE);
        // Reloaded on each call with the inherited neid, so the labels always match the element
        // being logged.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        StringBuilder logString = new StringBuilder();
        Param status = rowparams.getParam("status");
        if (status != null) {
            // The status value picks its own label key, so a value of 1 is shown as the text
            // stored under status_1.
            logString.append(resourceUtil.getString("status")).append(
                    resourceUtil.getString("status_" + status.getValue()));
        }

        Param highthreshold = rowparams.getParam("highthreshold");
        if (highthreshold != null) {
            logString.append(resourceUtil.getString("highthreshold"))
                    .append(highthreshold);
        }

        Param lowthreshold = rowparams.getParam("lowthreshold");
        if (lowthreshold != null) {
            logString.append(resourceUtil.getString("lowthreshold"))
                    .append(lowthreshold);
        }

        Param windowtime = rowparams.getParam("windowtime");
        if (windowtime != null) {
            logString.append(resourceUtil.getString("windowtime"))
                    .append(windowtime);
        }

        Param starttime = rowparams.getParam("starttime");

        if (starttime != null) {
            // The value must be epoch milliseconds; a non-numeric string makes Long.parseLong
            // throw NumberFormatException. Hours and minutes come from the JVM default time zone
            // and are not zero-padded, so 9 hours 5 minutes appears as 9:5.
            Date d = new Date(Long.parseLong(starttime.getValue()));
            logString.append(resourceUtil.getString("starttime"))
                    .append(d.getHours()).append(":").append(d.getMinutes());
        }

        Param stoptime = rowparams.getParam("stoptime");

        if (stoptime != null) {
            // Same conversion as the start time: epoch milliseconds, default time zone, no
            // padding.
            Date d = new Date(Long.parseLong(stoptime.getValue()));
            logString.append(resourceUtil.getString("stoptime"))
                    .append(d.getHours()).append(":").append(d.getMinutes());
        }
        return logString.toString();
    }
}
