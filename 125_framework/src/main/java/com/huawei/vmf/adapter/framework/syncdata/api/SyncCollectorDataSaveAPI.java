/*
 * Copies a device's downloaded sync zip into a fixed syncRsp log directory and cleans up
 * afterwards. The directory is created lazily and cached in a static flag. dealSyncfile copies the
 * file when the sync failed or when saving successful files is configured. It then trims the
 * directory to the newest files and removes the device's files from the download directory. On
 * applications that do not support saving, it only deletes the device's downloaded files.
 */
package com.huawei.vmf.adapter.framework.syncdata.api;

import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.util.FileUtil;
import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.commextend.frameutil.CommonDBInfoUtil;

import java.io.File;
import java.util.Arrays;

import org.slf4j.Logger;
import org.springframework.util.StringUtils;

/**
 * synccollector生成的 NE_\d+_SyncDataFile_\d+_T_\d+.zip 这种名称的sync文件下载到nemgr.zip之后拷贝这类文件到特定的目录
 * 
 */
public class SyncCollectorDataSaveAPI {
    /**
     * 每次同步后,会将同步文件下载到这个目录
     */
    public static final String SYNC_ZIP_FILE_DIR = SystemUtil.getenv("_APP_LOG_DIR")
        + File.separator + "var" + File.separator + "logs" + File.separator + "Develop" + File.separator
        + ("nemgr_v8ptn".equals(DefaultConstants.getAppName())
            ? "uflight_nemgr_v8ptn_server"
            : "uflight_nemgr_vmf_server")
        + File.separator + "syncRsp";
    
    /**
     * 同步压缩文件目录是否存在
     */
    private static boolean syncZipFileDirExist = false;
    
    /**
     * Eagerly created shared instance; the class holds no per-instance state.
     */
    private static SyncCollectorDataSaveAPI singleton = new SyncCollectorDataSaveAPI();
    
    private static final Logger LOGGER = RunLogger.getLogger(SyncCollectorDataSaveAPI.class);
    
    /** 设备类型 */
    private static final String IP_V8COMMON = "IP_V8COMMON";
    
    /**
     * Number of newest files kept in the syncRsp directory.
     */
    private static final int SYNCRSP_LIMIT = 10;
    
    public static SyncCollectorDataSaveAPI getInstance() {
        return singleton;
    }
    
    /**
     * Synchronized so concurrent callers do not race on the flag and directory creation; after one
     * success, later calls skip the file system. Returns null only when mkdirs fails.
     */
    private static synchronized String getSyncZipFileDir() {
        if (syncZipFileDirExist) {
            return SYNC_ZIP_FILE_DIR;
        }
        //syncRsp文件夹不存在则创建
        File syncZipFile = FileGenerator.generate(SYNC_ZIP_FILE_DIR);
        
        if (syncZipFile.exists()) { // 已经建立的
            syncZipFileDirExist = true;
            return SYNC_ZIP_FILE_DIR;
        }
        if (!syncZipFile.mkdirs()) {
            syncZipFileDirExist = false;
            LOGGER.error("create SyncZipFileDir fail. {}", syncZipFile);
            return null;
        }
        
        syncZipFileDirExist = true;
        return SYNC_ZIP_FILE_DIR;
    }
    
    /**
     * Requires a supporting application and the user setting "isSupportSaveSucessSyncFile" equal
     * to "true"; an empty or missing setting means false.
     */
    private boolean isSaveSucessFile() {
        if (!isSupportSaveSyncFile()) {
            return false;
        }
        
        String flag = CommonDBInfoUtil.getUserCfgInfo(
            StringUtil.toDefaultLocaleUpperCase(VmfCommonContants.APP_NAME),
            "isSupportSaveSucessSyncFile");
        
        if (StringUtils.hasLength(flag)) {
            return "true".equals(flag);
        }
        
        // 默认不下载
        return false;
    }
    
    public boolean isSupportSaveSyncFile() {
        return "nemgr_v8ptn".equals(DefaultConstants.getAppName()) || "nemgr_vmf".equals(DefaultConstants.getAppName());
    }
    
    /**
     * Any VMFException or RuntimeException is logged and swallowed, so callers never see a failure
     * here.
     */
    public void dealSyncfile(String ftpDir, String prefixFileName,
        String fileName, boolean syncResult) {
        try {
            if (!isSupportSaveSyncFile()) {
                // 不支持保存同步文件的，删除该设备的同步文件
                FileUtil.deleteFileByKey(ftpDir, prefixFileName);
                return;
            }
            
            if (getSyncZipFileDir() == null) {
                LOGGER.error("getSyncZipFileDir failed!");
                return;
            }
            
            File src = FileGenerator.generate(ftpDir + File.separator + fileName);
            if (!src.exists()) {
                return;
            }
            
            // Device id is the text between the first two underscores:
            // "NE_123_SyncDataFile_1_T_2.zip" gives "123". A name with fewer than two underscores
            // makes substring throw, which is caught below.
            int first = fileName.indexOf('_');
            String splitFileName = fileName.substring(first + 1);
            String devIDName = splitFileName.substring(0, splitFileName.indexOf('_'));
            // 目标目录下已存在部分同devId文件，则先全部删除
            FileUtil.deleteFileByKey(getSyncZipFileDir(), devIDName);
            
            File dest = FileGenerator.generate(getSyncZipFileDir() + File.separator + fileName);
            
            // Failed syncs are always kept; successful ones only when configured.
            if (isSaveSucessFile() || !syncResult) {
                // 拷贝同步文件
                com.huawei.vmf.adapter.common.utilty.FileUtil.copy(src, dest);
                if (!dest.setReadOnly()) {
                    LOGGER.error("Set sync file to readonly failed.");
                }
            }
            
            // 删除旧文件
            deleteOldFiles(FileGenerator.generate(SYNC_ZIP_FILE_DIR), SYNCRSP_LIMIT);
            
            // 删除ftpDir目录下对应的
            FileUtil.deleteFileByKey(ftpDir, devIDName);
        } catch (VMFException | RuntimeException e) {
            LOGGER.error("dealSyncfile failed!", e);
        }
    }
    
    /**
     * Sorts newest first and deletes from index limit on: with 13 files and limit 10, the three
     * oldest go. Does nothing when the path is missing, not a directory or cannot be listed.
     */
    private void deleteOldFiles(File syncZipFileDir, int limit) {
        if (!syncZipFileDir.exists() || !syncZipFileDir.isDirectory()) {
            return;
        }
        
        File[] files = syncZipFileDir.listFiles();
        if (files == null) {
            return;
        }
        
        // 按修改时间从新到旧排序，保留最新的limit个文件
        Arrays.sort(files, (o1, o2) -> Long.compare(o2.lastModified(), o1.lastModified()));
        
        for (int i = limit; i < files.length; i++) {
            FileUtil.deleteFileByKey(getSyncZipFileDir(), files[i].getName());
        }
    }
}
