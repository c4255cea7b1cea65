/*
 * Scheduled job that deletes stale or unexpected entries under the syncRsp folders of two FTP
 * subtrees.
 */
package com.huawei.vmf.adapter.framework.task;

import com.huawei.vmf.adapter.framework.syncdata.impl.AbstractSyncDataQuartzJob;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncConfigInfoMgr;
import com.huawei.vmf.common.common.RealPathUtil;
import com.huawei.vmf.common.commonutil.CommonUtil;

import java.io.File;
import java.io.IOException;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.FileSystemUtils;

public class SyncAndPnppClearTask extends AbstractSyncDataQuartzJob {
    private static final Logger LOGGER = LoggerFactory.getLogger(SyncAndPnppClearTask.class);
    private static final String SYNC_RSP = "syncRsp";
    private static final int DOUBLE_TIMEOUT = 2;

    @Override
    public void run() {
        LOGGER.info("start clean invalid files in syncRsp.");
        cleanFilesRegularly();
        LOGGER.info("end clean invalid files in syncRsp.");
    }

    /**
     * Clean expired or invalid files under the syncRsp directories of the ftp server.
     */
    public static void cleanFilesRegularly() {
        String ftpRootPath = RealPathUtil.getFtpServerRootPath();
        // Both paths sit under the FTP root, for example root/nemgr_vmf/syncRsp, and each is
        // cleaned the same way.
        String vmfPath = ftpRootPath + File.separator + "nemgr_vmf" + File.separator + SYNC_RSP;
        String v8ptnPath = ftpRootPath + File.separator + "nemgr_v8ptn" + File.separator + SYNC_RSP;
        cleanFilesAtSyncRspPath(vmfPath);
        cleanFilesAtSyncRspPath(v8ptnPath);
    }

    private static void cleanFilesAtSyncRspPath(String path) {
        LOGGER.info("sync and pnpp files path is {}.", CommonUtil.getRelativePath(path));
        // listFiles gives null when the path is not a readable directory; that case and an empty
        // folder are skipped.
        File[] listFiles = new File(path).listFiles();
        if (listFiles != null && listFiles.length > 0) {
            cleanListFiles(listFiles);
        }
    }

    private static void cleanListFiles(File[] files) {
        // 用于匹配sync or device data name like: sync_dev_sc-0bank_11_1519114552708.zip
        String regex = "((sync_dev).*(.zip))|(.*_pnpp.7z)|(.*.hw!)";
        // Matches names made only of digits, an underscore and digits, such as 123_456; these get
        // twice the normal timeout.
        String regexFtp = "\\d+_\\d+";
        int syncCleanTimeout = SyncConfigInfoMgr.getInstance().getSyncCleanTimeout();
        for (File file : files) {
            // 得到文件名
            String fileName = file.getName();
            // 得到文件存在了多长时间
            long existsTime = System.currentTimeMillis() - file.lastModified();
            try {
                if (Pattern.matches(regexFtp, fileName)) {
                    // With a timeout of 3600000, such an entry is removed only once existsTime
                    // passes 7200000, the same units as the millisecond age.
                    if (existsTime > syncCleanTimeout * DOUBLE_TIMEOUT) {
                        // Directories are removed with their contents; an IOException is
                        // logged and the loop continues with the next file.
                        FileSystemUtils.deleteRecursively(file.toPath());
                    }
                } else if (existsTime > syncCleanTimeout) {
                    FileSystemUtils.deleteRecursively(file.toPath());
                } else if (file.isDirectory() && !fileName.startsWith("sync_dev")) {
                    FileSystemUtils.deleteRecursively(file.toPath());
                } else if (!file.isDirectory() && !Pattern.matches(regex, fileName)) {
                    FileSystemUtils.deleteRecursively(file.toPath());
                }
            } catch (IOException e) {
                LOGGER.error("delete invalid file error,filename={}", fileName);
            }
        }
    }
}
