/*
 * Maps whole clock ids to localized names read from a per-language resource file, and holds the
 * constants that other classes combine into slot- and port-based ids.
 */
package com.huawei.nglct.nemgr.device.rtn.ne_60.clock_v1r2c00;

import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;

import java.io.File;

public class TEClockUtils {
    private TEClockUtils() {

    }

    /**
     * Fixed at class load from the language in use at that moment.
     */
    public final static String RES_PATH = "sdh" + File.separator + "res"
            + File.separator + "clock" + File.separator + "clockres_"
            + TESysManagerBean.getInstance().getlanguage() + ".ini";

    /**
     * Compares the full id against the constants instead of splitting it into bytes. Ids 3 and 4
     * share the ethportclock text with 1 or 2 appended, and any id not listed returns null.
     */
    public static String getClockSourceName(int neid, int clockid) {
        String clockname = null;
        if (clockid == CLOCK_SOURCE_NONE_PORT) {
            clockname = TEGetFilePath.getResource(neid, RES_PATH).getString("noneportclock");
        }
        if (clockid == CLOCK_SOURCE_ETH_PORT1) {
            clockname = TEGetFilePath.getResource(neid, RES_PATH).getString("ethportclock") + "1";
        }
        if (clockid == CLOCK_SOURCE_ETH_PORT2) {
            clockname = TEGetFilePath.getResource(neid, RES_PATH).getString("ethportclock") + "2";
        }
        if (clockid == INNERCLOCK) {
            clockname = TEGetFilePath.getResource(neid, RES_PATH).getString("innerclcok");
        }
        return clockname;
    }

    public static final int CLOCK_SOURCE_NONE_PORT = 1;

    public static final int CLOCK_SOURCE_ETH_PORT1 = 3;

    public static final int CLOCK_SOURCE_ETH_PORT2 = 4;

    public static final int CLOCK_SOURCE_NONE_SLOT = 8;

    public static final int CLOCK_SOURCE_ETH_SLOT = 5;
    public static final int INNERCLOCK = 0xF101;
}
