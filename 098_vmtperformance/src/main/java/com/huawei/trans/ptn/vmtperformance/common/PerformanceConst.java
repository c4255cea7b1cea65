package com.huawei.trans.ptn.vmtperformance.common;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Performance constants of the PTN performance module: those of the ASON performance module, plus
 * the NA period code, the paths of scheduled history data and the NE-to-NM error code mapping.
 */
public class PerformanceConst extends com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.PerformanceConst {
    /**
     * Period code of "no collection period" in a query's period list (15M is 1, 24H is 2).
     */
    public static final Integer PERIOD_STR_NA = 0;

    private static final String SCH_PFM_ROOT = IMAP_ROOT + File.separator + "var" + File.separator + "oss_tmp"
            + File.separator + "nemgr" + File.separator + "performance";

    // 网元性能文件经HFTP下载到本地的目录
    public static final String SCH_PFM_HFTP_LOCAL_FILE_PATH = SCH_PFM_ROOT + File.separator + "hftp";

    // 定时历史性能转储的TXT文件目录
    public static final String SCH_PFM_DUMP_TXT_PATH = SCH_PFM_ROOT + File.separator + "txt";

    // 定时历史性能保存的CSV文件目录
    public static final String SCH_PFM_SAVE_CSV_PATH = SCH_PFM_ROOT + File.separator + "csv";

    /**
     * Error code reported to the NM for an error of a query to the NE. No code is translated: the NE
     * path already reports the platform's codes.
     */
    public static int getNmError(int neError) {
        return neError;
    }

    /**
     * Fills the maps of event type to NBI id and group type to NBI ids of a scheduled task. No NBI
     * id table ships with this module, so both stay empty.
     */
    public static void initEvtMap(Map<Integer, Integer> evtMap, Map<Integer, List<Integer>> groupMap) {
        evtMap.clear();
        groupMap.clear();
    }
}
