/*
 * Manages the local working folders of export tasks and ships their results to HFS. Each task
 * works in getFileTempPath(uuid), a folder named by its uuid under the configured temp root.
 * doZipAndTransToHfs zips that folder into a sibling uuid.zip, prepares the task's HFS directory
 * and copies the zip there, recording success or failure on the TaskContext. createTaskTempFolder,
 * removeTaskTempFolder and deleteAllTempFiles create and delete the local folders. Checked I/O
 * failures are logged and reported through boolean returns or the context result rather than
 * thrown.
 */
package com.huawei.u2020.u2020ipcommon.cbb.export.io;

import com.google.common.collect.Lists;
import com.huawei.baize.base.io.FileUtils;
import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.nce.hfs.api.HFSFile;
import com.huawei.nce.hfs.api.HFSFileOutputStream;
import com.huawei.nce.hfs.api.HFSUtil;
import com.huawei.u2020.u2020ipcommon.cbb.export.config.ConfigManager;
import com.huawei.u2020.u2020ipcommon.cbb.export.init.InitializeManager;
import com.huawei.u2020.u2020ipcommon.cbb.export.model.LabelModel;
import com.huawei.u2020.u2020ipcommon.cbb.export.model.StateEnum;
import com.huawei.u2020.u2020ipcommon.cbb.export.model.TaskContext;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>file io util. <p>
 */
public final class FileOperatorUtil {

    private static final Logger log = LoggerFactory.getLogger(FileOperatorUtil.class);

    private static final String ZIP = ".zip";

    private static final String PROCHANDLE = "prochandle";

    private static final String CONNECT = "_";

    private FileOperatorUtil() {

    }

    /**
     * do zip and trans.
     */
    public static boolean doZipAndTransToHfs(TaskContext taskContext) {
        log.info("begin zip file... {}", taskContext);
        // zipFile has already set the FAILED result when it returns false, so no transfer is
        // tried.
        if (!zipFile(taskContext)) {
            log.error("zip file error... then return.");
            return Boolean.FALSE;
        }
        log.info("begin copy file to HFS...");
        return transFile2Hfs(taskContext);
    }

    private static boolean transFile2Hfs(TaskContext context) {

        // The target directory is prefix, separator, domain path and data label; the domain path
        // and label are joined directly with no separator between them.
        HFSFile hfsFile = new HFSFile(InitializeManager.getInstance().getInitializer().getHfsPrefixPath()
                + File.separator
                + InitializeManager.getInstance().getInitializer().getHfsDomainPath()
                + context.getDataLabel());

        log.warn("hfs path = {}", hfsFile.getHFSPath());

        if (!hfsPre(context, hfsFile)) {
            return Boolean.FALSE;
        }

        // The name is uuid_prochandle_label_millis.zip, so uuid u1, prochandle p, label L and time
        // 1000 give u1_p_L_1000.zip. Because it starts with the uuid, clearHisFiles spares it when
        // called with the same uuid.
        String fileName = context.getUuid()
                + CONNECT
                + SystemUtil.getProperty(PROCHANDLE)
                + CONNECT
                + context.getDataLabel()
                + CONNECT
                + System.currentTimeMillis()
                + ZIP;

        String destFile = hfsFile.getHFSPath() + File.separator + fileName;

        // The source is the uuid.zip that zipFile wrote beside the task folder.
        boolean copyResult = copy(getFileTempPath(context.getUuid()) + ZIP, destFile);

        if (copyResult) {
            // The reported path leaves out the HFS prefix used for the physical copy: domain path,
            // label, separator, file name.
            context.setResult(StateEnum.SUCCESS.getState(), "",
                    Lists.newArrayList(InitializeManager.getInstance().getInitializer().getHfsDomainPath()
                            + context.getDataLabel()
                            + File.separator
                            + fileName));
            log.warn("success copy file to hfs, {}", destFile);
        } else {
            context.setResult(StateEnum.FAILED.getState(), "Copy file to HFS error.", null);
            log.warn("failed copy file to hfs, {}", destFile);
        }
        return copyResult;
    }

    /**
     * Refreshes the local view of the HFS directory first; an IllegalArgumentException from the
     * sync is only logged and the checks go on. A missing directory is created, while an existing
     * one has files not starting with this uuid removed; either failure sets FAILED and returns
     * false.
     */
    private static boolean hfsPre(TaskContext context, HFSFile hfsFile) {
        try {
            HFSUtil.syncFromServer(hfsFile.getHFSPath(), true);
        } catch (IllegalArgumentException e) {
            log.info(e.getMessage(), e);
        }

        if (!hfsFile.exists()) {
            if (!hfsFile.mkdirs()) {
                context.setResult(StateEnum.FAILED.getState(), "create temp file to HFS error.");
                return Boolean.FALSE;
            }
        } else {
            if (!clearHisFiles(hfsFile, context.getUuid())) {
                context.setResult(StateEnum.FAILED.getState(), "clear temp file in HFS error.");
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }

    /**
     * Deletes every entry whose name does not start with uuid and stops at the first failed
     * delete, returning false; files deleted before that stay deleted. An empty or unlistable
     * directory counts as success.
     */
    private static boolean clearHisFiles(HFSFile hfsFile, String uuid) {
        File[] files = hfsFile.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                if (!file.getName().startsWith(uuid)) {

                    HFSFile hfsFileTemp = new HFSFile(hfsFile.getHFSPath() + File.separator + file.getName());

                    boolean delResult = hfsFileTemp.delete();
                    if (!delResult) {
                        log.error("clear hfs history file failed.");
                        return delResult;
                    }
                }
            }
        }
        return Boolean.TRUE;
    }

    /**
     * The try-with-resources closes the HFS stream on both paths; an IOException from opening,
     * copying or closing returns false.
     */
    private static Boolean copy(String source, String dest) {
        try (HFSFileOutputStream fos = new HFSFileOutputStream(new HFSFile(dest))){
            Files.copy(Paths.get(source), fos);
        } catch (IOException e) {
            log.error(e.getMessage(), e);
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * delete all temp files.
     */
    public static void deleteAllTempFiles() {
        try {

            // Wipes the whole temp root and then recreates it empty; if the delete throws, the
            // recreate is skipped and the error is only logged.
            Path tempPath = Paths.get(InitializeManager.getInstance().getInitializer().getTempFolder());

            FileUtils.deleteRecursive(tempPath);
            log.info("delete all temp files in local success. {}", tempPath.toString());

            FileUtils.createDir(tempPath);
            log.info("create temp dir in local success. {}", tempPath.toString());

        } catch (IOException e) {
            log.error(e.getMessage(), e);
        }
    }

    /**
     * create a task temp folder.
     */
    public static boolean createTaskTempFolder(String uuid) {
        Path tempPath = getFileTempPath(uuid);
        try {
            // The uuid folder must exist before CsvWriterUtil.open can create files in it.
            FileUtils.createDir(tempPath);
        } catch (IOException e) {
            log.error(e.getMessage(), e);
            return false;
        }
        return true;
    }

    /**
     * remove a task temp folder.
     */
    public static void removeTaskTempFolder(String uuid) {

        try {

            // Both deletes share one try, so if deleting the folder throws, the zip is left in
            // place.
            Path path = getFileTempPath(uuid);

            FileUtils.deleteRecursive(path);

            FileUtils.deleteRecursive(Paths.get(path.toString() + ZIP));

        } catch (IOException e) {
            log.error(e.getMessage(), e);
        }
    }

    /**
     * The task's working folder is <tempFolder>/<uuid>; its zip sits beside it at the same path
     * plus .zip.
     */
    public static Path getFileTempPath(String uuid) {

        return Paths.get(InitializeManager.getInstance().getInitializer().getTempFolder()
                + File.separator
                + uuid);
    }

    private static boolean zipFile(TaskContext taskContext) {

        String desFile = getFileTempPath(taskContext.getUuid()).toString() + ZIP;

        try {
            // A data label with no model aborts as a ServiceException with a FAILED result.
            // Otherwise the label's dbName becomes the archive folder for task files whose names
            // lack @@.
            LabelModel labelModel = ConfigManager.queryLabelModel(taskContext.getDataLabel())
                    .orElseThrow(()->new ServiceException("Inner exception."));
            ZipAbilitysUtil.zipFiles(desFile, getFileTempPath(taskContext.getUuid()).toString(),labelModel.getDbName());
        } catch (IOException | ServiceException e) {
            taskContext.setResult(StateEnum.FAILED.getState(), "zip file error. ", null);
            log.error(e.getMessage(),e);
            return Boolean.FALSE;
        }

        return Boolean.TRUE;
    }

}
