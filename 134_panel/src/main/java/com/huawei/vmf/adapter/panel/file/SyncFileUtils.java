package com.huawei.vmf.adapter.panel.file;

import com.huawei.nce.hfs.api.HFSFile;
import com.huawei.nce.hfs.api.HFSFileOutputStream;
import com.huawei.nce.hfs.api.HFSUtil;
import com.huawei.vmf.common.common.VmfCommonContants;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sync file utils of sync files  to or from hfs
 */
public final class SyncFileUtils {

    /**
     * Polling period.
     */
    public static final long INTERVAL = 5000;

    /**
     * Complete synchronization cycle.
     */
    public static final long SYNC_ALL_CYCLE = 24 * 3600 * 1000;
    
    /**
     * Path of images in hfs.
     */
    public static final String IMAGEPATH = "/conf/devicepanel/config_files/common_image";
    
    /**
     * local path of images.
     */
    public static final String IMAGEPATH_LOCAL = VmfCommonContants.APP_PATH + IMAGEPATH;
    
    /**
     * remote path of images.
     */
    public static final String IMAGEPATH_REMOTE = "ip" + "/" + VmfCommonContants.APP_NAME + IMAGEPATH;

    /**
     * Utility class, not instantiable
     */
    private SyncFileUtils() {

    }

    /**
     * The logger of SyncFileUtils
     */
    private static final Logger LOGGER = LoggerFactory
            .getLogger(SyncFileUtils.class);

    /**
     * Sync all files of sourcePath to destPath
     * @param sourcePath  The source directory
     * @param destPath The dest directory
     */
    public static void syncToHfs(String sourcePath, String destPath) {
        // A directory is copied recursively into destPath; a single file is copied as
        // destPath/name.
        File sourceFile = new File(sourcePath);
        if (sourceFile.isDirectory()) {
            doCopyDirectory(destPath, sourceFile);
        } else {
            doCopyFile(destPath, sourceFile);
        }

    }

    /**
     * Copy file to HFS directory
     * @param destPath The dest directory path
     * @param sourceFile The source to copy
     */
    private static void doCopyFile(String destPath, File sourceFile) {
        try {
            boolean copyRtn = copyFileToHfs(sourceFile.getCanonicalPath(),
                    destPath + File.separator + sourceFile.getName());
            LOGGER.debug("File copy result: {},   {}", sourceFile.getCanonicalPath(), copyRtn);
        } catch (IOException e) {
            LOGGER.error("copy file failed, ", e);
        }
    }

    /**
     * Copy directory to HFS directory
     * @param destPath The dest directory path
     * @param sourceFile The source directory to copy
     */
    private static void doCopyDirectory(String destPath, File sourceFile) {
        // If the destination directory cannot be created, or the source cannot be listed, nothing
        // below it is copied and no error is raised.
        boolean rtnMkds = mkDirsToHfs(destPath);
        File[] sourceFiles = sourceFile.listFiles();
        if (rtnMkds && null != sourceFiles) {
            Arrays.asList(sourceFiles).forEach(file -> {
                try {
                    if (file.isDirectory()) {
                        // A subdirectory recurses with destPath extended by its name, so the tree
                        // shape is kept.
                        syncToHfs(file.getCanonicalPath(), 
                                destPath + File.separator + file.getName());
                    } else {
                        // A failed file copy is only logged and the remaining files are still
                        // copied.
                        doCopyFile(destPath, file);
                    }
                } catch (IOException e) {
                    LOGGER.error("copy directory failed, ", e);
                }
            });
        }
    }
   
    /**
     * Create directory to HFS
     * @param destPath The directory path to created
     * @return
     */
    public static boolean mkDirsToHfs(String destPath) {
        HFSFile hfsFile = new HFSFile(destPath);
        boolean rtn = hfsFile.mkdirs();
        LOGGER.info("mkdirs destPath : {}, success : {}", destPath, rtn);
        return rtn;
    }

    /**
     * Sync files from HFS
     * @param destPath
     * @return
     */
    public static boolean syncFromHfs(String destPath) {
        // syncFromServer returning 0 counts as success; any other code gives false.
        return (0 == HFSUtil.syncFromServer(new HFSFile(destPath).getHFSPath(), true));
    }

    /**
     * Copy file to HFS
     * 
     * @param sourceFilePath
     *            Source of file to copy to hfs
     * @param destFilePath
     *            Dest of file copied to hfs
     * @return Operation result status, return true if successful, otherwise return false
     */
    public static boolean copyFileToHfs(String sourceFilePath,
            String destFilePath) {
        // The HFS stream is closed by try-with-resources even when the copy fails; a failure in
        // open, copy or close returns false.
        try (HFSFileOutputStream fos = new HFSFileOutputStream(new HFSFile(destFilePath))) {
            Files.copy(Paths.get(sourceFilePath), fos);
        } catch (IOException e) {
            LOGGER.error(e.getMessage(), e);
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

}
