package com.huawei.vmf.adapter.panel.file;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.monitor.FileAlterationListener;
import org.apache.commons.io.monitor.FileAlterationObserver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * File change listener
 */
public class FileChangeListener implements FileAlterationListener {
    private static final Logger LOGGER = LoggerFactory.getLogger(FileChangeListener.class);

    /**
     * The source path of files that need to sync
     */
    private String sourcePath;

    /**
     * The dest path of files that need to sync
     */
    private String destPath;
    
    /**
     * Remaining time until the next full sync; a full sync runs once per day.
     */
    private long cycleSum = 0;

    /**
     * File change listener constructor
     */
    public FileChangeListener(String sourcePath, String destPath) {
        this.sourcePath = sourcePath;
        this.destPath = destPath;
    }

    /**
     * Callback at the beginning of directory checking
     */
    @Override
    public void onStart(FileAlterationObserver observer) {
        // A full two-way sync runs on the first poll and then whenever the countdown reaches zero;
        // otherwise each poll subtracts one interval. With 5000 ms polls and a 24 h cycle, the
        // full sync repeats every 17281 polls.
        if (cycleSum <= 0) {
            long begin = System.currentTimeMillis();
            LOGGER.info("begin to sync files to hfs. {}, {}", sourcePath, destPath);
            // Local files are pushed to HFS first, then the HFS copy is pulled back, so the pull
            // sees the just-pushed files.
            SyncFileUtils.syncToHfs(sourcePath, destPath);
            long cost = System.currentTimeMillis() - begin;
            LOGGER.info("end to sync files to hfs. {}, {}, cost:{}", sourcePath, destPath, cost);
            
            begin = System.currentTimeMillis();
            LOGGER.info("begin to sync files from hfs. {}, {}", sourcePath, destPath);
            SyncFileUtils.syncFromHfs(destPath);
            cost = System.currentTimeMillis() - begin;
            LOGGER.info("end to sync files from hfs. {}, {}, cost:{}", sourcePath, destPath, cost);
            // The countdown resets only after both syncs return, so their duration does not count
            // toward the cycle.
            cycleSum = SyncFileUtils.SYNC_ALL_CYCLE;
        } else {
            cycleSum -= SyncFileUtils.INTERVAL;
        }
    }

    /**
     * Callback at the end of directory checking
     */
    @Override
    public void onStop(FileAlterationObserver observer) {

    }

    /**
     * File creation event handler
     */
    @Override
    public void onFileCreate(File file) {
        try {
            // The destination keeps the path below sourcePath. sourcePath is used as a regular
            // expression in replaceAll, so special characters in it change the match.
            SyncFileUtils.copyFileToHfs(file.getCanonicalPath(),
                    destPath + file.getCanonicalPath().replaceAll(sourcePath, ""));
        } catch (IOException e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    /**
     * File modification event handler
     */
    @Override
    public void onFileChange(File file) {
        try {
            // A change re-copies the whole file, the same way as a create.
            SyncFileUtils.copyFileToHfs(file.getCanonicalPath(),
                    destPath + file.getCanonicalPath().replaceAll(sourcePath, ""));
        } catch (IOException e) {
            LOGGER.error(e.getMessage(), e);
        }

    }

    /**
     * File deletion event handler
     */
    @Override
    public void onFileDelete(File file) {
        try {
            // Deletions are only logged; the HFS copy is kept.
            LOGGER.warn("del file but not need sync to hfs. {}", file.getCanonicalPath());
        } catch (IOException e) {
            LOGGER.error(e.getMessage(), e);
        }

    }

    /**
     * Directory creation event handler
     */
    @Override
    public void onDirectoryCreate(File directory) {
        try {
            // Only directory creation reaches HFS; directory change and delete are only logged.
            SyncFileUtils.mkDirsToHfs(destPath + directory.getCanonicalPath().replaceAll(sourcePath, ""));
        } catch (IOException e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    /**
     * Directory modification event handler
     */
    @Override
    public void onDirectoryChange(File directory) {
        try {
            LOGGER.warn("directory changed but not need sync to hfs. {}", directory.getCanonicalPath());
        } catch (IOException e) {
            LOGGER.error(e.getMessage(), e);
        }

    }

    /**
     * Directory deletion event handler
     */
    @Override
    public void onDirectoryDelete(File directory) {
        try {
            LOGGER.warn("del directory but not need sync to hfs. {}", directory.getCanonicalPath());
        } catch (IOException e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

}
