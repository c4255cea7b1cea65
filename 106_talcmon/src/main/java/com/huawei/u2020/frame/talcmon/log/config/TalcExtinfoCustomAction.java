/*
 * Implements a Log4j rolling action that tidies rolled-over log files in one directory.
 * getOldFiles collects the rolled files: names that contain fileName and end with filePostfix, but
 * not the active file ending with fileName plus filePostfix. execute sorts those paths by name and
 * treats the last one as the newest. It applies the configured POSIX permissions to that file,
 * then deletes the files at the front of the sorted list until at most max remain.
 */
package com.huawei.u2020.frame.talcmon.log.config;

import com.huawei.talc.config.TalcConfigure;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFileAttributes;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.core.appender.rolling.action.AbstractAction;
import org.apache.logging.log4j.core.config.plugins.Plugin;
import org.apache.logging.log4j.core.config.plugins.PluginAttribute;
import org.apache.logging.log4j.core.config.plugins.PluginFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 自定义删除超过限定数量的旧文件，同时对最新的旧文件进行授权
 */

@Plugin(name = TalcExtinfoCustomAction.PLUGIN_NAME, category = "Core", printObject = true)
public class TalcExtinfoCustomAction extends AbstractAction {

    private static final Logger LOGGER = LoggerFactory.getLogger(TalcExtinfoCustomAction.class);

    public static final String PLUGIN_NAME = "TalcExtinfoCustom";

    private final String basePath;

    // action参数，表示文件的数量，默认为15
    private final int max;

    // 文件名(去除扩展)
    private final String fileName;

    // 文件扩展名
    private final String filePostfix;

    /**
     * Log4j builds instances through the plugin factory below. Each instance only holds the
     * settings, so execute can run again after every rollover.
     */
    TalcExtinfoCustomAction(final String basePath, final int max, final String fileName,
            final String filePostfix) {
        this.basePath = basePath;
        this.max = max;
        this.fileName = fileName;
        this.filePostfix = filePostfix;
    }

    @Override
    public boolean execute() throws IOException {
        // Paths come back in directory listing order, so the sort below is what sets which file
        // counts as newest and which are deleted.
        List<String> oldFileList = getOldFiles();
        int oldFileNum = oldFileList.size();
        // 没有旧文件时直接返回
        if (oldFileNum <= 0) {
            return true;
        }
        // 将获得的文件以文件名从小到大排序
        Collections.sort(oldFileList);
        // 获得最新创建的文件，并进行授权
        File latestFile = new File(oldFileList.get(oldFileNum - 1));
        // The permission string is read from configuration each time this runs and falls back to
        // owner-read plus group-read. A malformed value makes PosixFilePermissions.fromString
        // throw IllegalArgumentException.
        String perm = TalcConfigure.getInstance().getProprty("talc_perm_key", "r--r-----");
        chmodLogFile(latestFile, perm);
        // 当前文件数不大于最大文件数时,直接返回不删除文件
        if (oldFileNum <= max) {
            return true;
        }
        // Example: with 18 old files and max 15, delNum is 3, so the three paths that sort first
        // are deleted and the 15 that sort last are kept.
        int delNum = oldFileNum - max;
        for (int i = 0; i < oldFileNum; i++) {
            if (i < delNum) {
                File f = new File(oldFileList.get(i));
                deleteFile(f);
            } else {
                break;
            }
        }
        return true;

    }

    /**
     * The "max" attribute defaults to 15 when the configuration omits it.
     */
    @PluginFactory
    public static TalcExtinfoCustomAction createTalcCustomAction(
            @PluginAttribute("basePath") final String basePath,
            @PluginAttribute(value = "max", defaultInt = 15) final int max,
            @PluginAttribute("fileName") final String fileName,
            @PluginAttribute("filePostfix") final String filePostfix) {
        return new TalcExtinfoCustomAction(basePath, max, fileName, filePostfix);
    }

    /**
     * 删除文件
     */
    private void deleteFile(File file) {
        // A failed or refused delete is only logged, so the loop in execute still goes on to the
        // remaining files.
        if (file.exists()) {
            try {
                boolean delSuccess = file.delete();
                if (!delSuccess) {
                    LOGGER.info("Fail to delete oldFile.");
                }
            } catch (SecurityException e) {
                LOGGER.info("Delete oldFile exception.");
            }
        }
    }

    /**
     * 文件授权
     */
    private void chmodLogFile(File file, String permission) throws IOException {
        Set<PosixFilePermission> perms = PosixFilePermissions.fromString(permission);
        PosixFileAttributes attr = Files
                .readAttributes(file.toPath(), PosixFileAttributes.class);
        attr.permissions().clear();
        // Replaces the file's whole permission set with the parsed one. It throws IOException,
        // which execute passes on, and on a non-POSIX file system the attribute read above throws
        // UnsupportedOperationException.
        Files.setPosixFilePermissions(file.toPath(), perms);
    }

    /**
     * 获取所有符合规范的文件名。
     */
    protected List<String> getOldFiles() {
        File file = new File(this.basePath);
        List<String> filePathList = new ArrayList<String>();
        // A missing or non-directory basePath, or a listing that fails and returns null, yields an
        // empty list, so execute does nothing.
        if (!file.isDirectory()) {
            return filePathList;
        }
        File[] files = file.listFiles(new TalcFileFilter());
        if (files == null) {
            return filePathList;
        }

        for (File f : files) {
            // Example: with fileName "extinfo" and postfix ".log", "extinfo.log" is skipped as the
            // active file, "extinfo.2.log" is kept, and "extinfo.log.gz" is dropped.
            String currentFilename = f.getName();
            // 当前文件已经是最新文件，跳过
            if (currentFilename.endsWith(this.fileName + this.filePostfix)) {
                continue;
            } else if (!currentFilename.endsWith(this.filePostfix)) {
                // 仅判断扩展名
                continue;
            }
            filePathList.add(f.getPath());
        }
        return filePathList;
    }

    /**
     * 文件过滤类
     */
    class TalcFileFilter implements FileFilter {

        @Override
        public boolean accept(File pathname) {
            // Only regular files pass. Their name must contain fileName anywhere, not just at the
            // start.
            if (!pathname.isFile() || !pathname.getName().contains(fileName)) {
                return false;
            }
            return true;
        }

    }
}
