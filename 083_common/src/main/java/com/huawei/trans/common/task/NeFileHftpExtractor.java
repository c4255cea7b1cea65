/*
 * Downloads a generated NE file over the HFTP transfer adapter into the local cache directory
 * named in the NeFile, then renames it from a .temp name to its final name. It takes the NeFile
 * built by NeFileGenerator and returns the same object, and any failure sets its state to ERROR.
 */
package com.huawei.trans.common.task;

import com.huawei.trans.common.nefileoper.NeFileOperAdaperInterface;
import com.huawei.trans.common.nefileoper.NeFileOperAdapterMgr;
import com.huawei.trans.util.task.TaskExecutor;

import java.io.File;

/**
 * 将Hftp协议的网元文件下载到指定路径
 *
 */
public class NeFileHftpExtractor<T extends NeFileState> extends TaskExecutor
    implements IExtractor<NeFile<T>, NeFile<T>> {
    /**
     * 下载适配器TransferFileAdapter接口的枚举值,值为2对应的是Hftp接口实现
     */
    private static final int TRANSFERFILE_ADAPTER_HFTP = 2;

    private static final int SERVICE_TYPE = 11;

    /**
     * The download writes to localFileName plus this suffix, and the file is renamed only after it
     * is found, so a partly written file never appears under the final name.
     */
    private static final String TEMP_FILE_SUFFIX = ".temp";

    public NeFileHftpExtractor() {
        super("", "");
    }

    /**
     * extract files.
     *
     * @param request generate result
     * @return extract result
     */
    @Override
    public NeFile<T> extract(NeFile<T> request) {
        // 判断指令是否成功发往网元执行,切下载之前请务必保证文件在网元上已生成，否则将出错
        if ((request == null) || (!NeFileState.SUCCESS.equals(request.getMo().getFileState()))) {
            // A request that is not in SUCCESS state is returned as it is, without being marked
            // ERROR.
            stageLogger.error("The request is invalid, {}.", request);
            return request;
        }

        try {
            // The task key is set per request because the constructor gave an empty one.
            setTaskKey(String.valueOf(request.getNeId()));

            int realNEID = request.getRealNEID();
            String localFilePath = request.getLocalFilePath();
            String localFileName = request.getLocalFileName();
            String neFilePath = request.getNeFilePath();
            String fileName = request.getMo().getFileName();

            logStage("Start to download, request: " + fileName);

            // For example, on a system whose separator is /, cache directory /x and name 5_cfg.dat
            // give /x/5_cfg.dat, and the download target /x/5_cfg.dat.temp.
            String localFullPath = localFilePath + File.separator + localFileName;

            NeFileOperAdaperInterface fileOperAdt =
                    NeFileOperAdapterMgr.getInstance().findInterface(TRANSFERFILE_ADAPTER_HFTP);
            // The code stays -1 when no adapter is registered for HFTP, so that case is reported
            // as a failed download.
            int iRetCode = -1;
            if (fileOperAdt != null) {
                iRetCode =
                        fileOperAdt.getFileFromNe(SERVICE_TYPE, realNEID, neFilePath,
                                localFilePath + File.separator, fileName, localFileName + TEMP_FILE_SUFFIX);
            }

            // 下载失败
            if (iRetCode != 0) {
                String errMsg = "Failed to download, filename: " + localFullPath + ", errcode=" + iRetCode + ".";
                throw new ExecutorException(String.valueOf(iRetCode), errMsg);
            }

            // Besides a zero return code, the temp file must exist before it is renamed.
            File file = new File(localFullPath + TEMP_FILE_SUFFIX);
            if (!file.exists()) {
                throw new ExecutorException(String.valueOf(1090646019),
                                            "File is not exists: " + localFullPath + TEMP_FILE_SUFFIX + ".");
            }

            // renameTo returns false instead of throwing, so the result is checked and turned into
            // an ExecutorException.
            boolean renameRet = file.renameTo(new File(localFullPath));
            if (!renameRet) {
                throw new ExecutorException(String.valueOf(1090646019),
                                            "Failed to rename file: " + localFullPath + TEMP_FILE_SUFFIX + ".");
            }

            logStage("Success to download, filename: " + localFileName);

        } catch (Exception e) {
            // Failures are logged and the file is marked failed, so the transform step skips it
            // and the delete step still stops the file operation on the NE.
            logStageErr("Failed to download, filename: " + e);
            request.getMo().setFileState(NeFileState.ERROR);
        }

        return request;
    }


}
