/*
 * Deletes heartbeat line test records whose file-name timestamp is older than a given cutoff,
 * walking the record storage directory one plan subdirectory at a time. deleteResultForTime checks
 * the root path, returning early if it is unsafe, missing, not a directory or empty. It then hands
 * the listing to handleFilePlanDirectorys, which parses each subdirectory's plan id and passes
 * stale or malformed file names to TEHbLineDataMgr.deleteTestRecord. The cutoff is compared as a
 * plain string, so it must share the file timestamps' fixed-width digit format.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.util;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.filedata.TEHbLineDataMgr;
import com.huawei.nglct.otdr.TESLMConstants;
import com.huawei.nglct.util.io.TEFileUtil;

import java.io.File;

import org.slf4j.Logger;

/**
 * Function description :ClearResult
 */
public final class TEHbAutoDeleteResultUtil {
    private static final Logger NORMAL_LOGGER = TELogFactory.getNormalLogger();
    /**
     * A well-formed record name splits on "_" into exactly two parts; the second part holds the
     * timestamp followed by ".html".
     */
    private static final int FILENAME_SPLIT_LENGH = 2;
    private static final int TIME_STRING_INDEX = 1;

    private TEHbAutoDeleteResultUtil() {
    }

    /**
     * Method description:Delete Data before param time
     * 
     * @param agoTime time before N
     */
    public static void deleteResultForTime(String agoTime) {
        NORMAL_LOGGER.info("deleteResultForTime enter !");
        String fileDirectoryPath = TESLMConstants.HBLINE_RECORD_STORAGE_PATH;
        if (!TEFileUtil.isSafePath(fileDirectoryPath)) {
            NORMAL_LOGGER.error("MARINE ---- fileDirectoryPath not safe!");
            return;
        }
        File fileDirectory = new File(fileDirectoryPath);
        if (!fileDirectory.exists() || !fileDirectory.isDirectory()) {
            return;
        }
        File[] filePlanDirectorys = fileDirectory.listFiles();
        if (filePlanDirectorys == null || filePlanDirectorys.length == 0) {
            return;
        }
        // The returned count covers both expired files and malformed names, and is used only for
        // the closing log line.
        int deleteCount = handleFilePlanDirectorys(filePlanDirectorys, agoTime);
        NORMAL_LOGGER.info("deleteResultForTime end ! total file : {}", Integer.valueOf(deleteCount));
    }

    private static int handleFilePlanDirectorys(File[] filePlanDirectorys, String agoTime) {
        int deleteCount = 0;
        for (File filePlanDirectory : filePlanDirectorys) {
            String planName = filePlanDirectory.getName();
            // Each subdirectory name is expected to be "Plan" followed by digits. Any other entry
            // at this level, including a plain file, makes parseInt throw NumberFormatException,
            // which ends the whole sweep.
            int planId = Integer.parseInt(planName.replace(TEMarineHbConstants.PLANDIRECTORY_FREFIX, ""));
            File[] files = filePlanDirectory.listFiles();
            if (files == null || files.length == 0) {
                continue;
            }
            for (File file : files) {
                String fileName = file.getName();
                String[] fileNames = fileName.split(TEMarineHbConstants.FILENAME_UNDERLINE);
                // Names that do not split into exactly two parts are deleted and counted rather
                // than skipped.
                if (fileNames.length != FILENAME_SPLIT_LENGH) {
                    NORMAL_LOGGER.warn("fileName is illegal !");
                    TEHbLineDataMgr.deleteTestRecord(planId, fileName);
                    deleteCount++;
                    continue;
                }
                String timeStr = fileNames[TIME_STRING_INDEX].replace(TEMarineHbConstants.FILENAME_FIX, "");
                // With equal-width digit strings, string order matches time order. A file stamp
                // one second below the cutoff sorts lower and is deleted, while a stamp equal to
                // the cutoff is kept.
                if (timeStr.compareTo(agoTime) < 0) {
                    TEHbLineDataMgr.deleteTestRecord(planId, fileName);
                    deleteCount++;
                }
            }
        }
        return deleteCount;
    }
}
