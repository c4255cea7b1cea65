/*
 * Downloads one performance file from a network element through the file-transfer adapter
 * registered under id 2, and returns the same PfmFile request once the file is in place. The
 * request supplies the NE id, remote path and file name, and the local directory and local name.
 * The NeTask is used only for status logging and for the task key. The adapter writes the file
 * under the local name plus ".temp", and it is renamed to the final name only after the adapter
 * returns code 0 and the temp file exists. Any failure is caught inside extract, logged to
 * NeTaskManager as an unknown error, and turned into a null return.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.extractor;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.trans.common.nefileoper.NeFileOperAdaperInterface;
import com.huawei.trans.common.nefileoper.NeFileOperAdapterMgr;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.NeTask;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.NeTaskManager;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.PerfCollectErrorCode;
import com.huawei.trans.ptn.vmtperformance.model.PfmFile;
import com.huawei.trans.util.task.TaskExecutor;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HftpExtractor extends TaskExecutor implements Extractor<PfmFile>
{
    private static final Logger LOGGER = LoggerFactory.getLogger(HftpExtractor.class);
    
    private static final int TRANSFERFILE_ADAPTER_HFTP = 2;
    
    private static final int SERVICE_TYPE = 0;

    private static final String TEMP_FILE_SUFFIX = ".temp";
    
    private NeTask neTask;
    
    private PfmFile request;

    @Override
    public PfmFile extract()
    {
        PfmFile response = null;
        // download
        try {
            logStage("Start to download, request: " + this.request.getFileName());
            String localFullPath = this.request.getLocalFilePath() + File.separator + this.request.getLocalFileName();
            NeFileOperAdaperInterface fileOperAdt = NeFileOperAdapterMgr.getInstance().findInterface(TRANSFERFILE_ADAPTER_HFTP);
            TENE neData = TENEListMgr.getInstance().getNE(this.request.getNeId());
            // Starts at -1 so that a missing adapter (findInterface returning null) is treated as
            // a failed download by the check below.
            int iRetCode = -1;
            if (null != fileOperAdt) {
                // Download into a temporary file first
                iRetCode = fileOperAdt.getFileFromNe(SERVICE_TYPE, neData.getRealNEID(), this.request.getNeFilePath(),
                    this.request.getLocalFilePath() + File.separator, this.request.getFileName(),
                    this.request.getLocalFileName() + TEMP_FILE_SUFFIX);
            }
            if (0 != iRetCode)
            {
                String errMsg = "Failed to download, filename: " + localFullPath + ", errcode=" + iRetCode + ".";
                // logger step 2
                NeTaskManager.loggerFileStatus(this.neTask, null, this.request.getLocalFileName(),
                    PerfCollectErrorCode.TE_UEASYERR_PERF_UNKNOW, errMsg);
                // Thrown only to reach the catch block, which logs the file status a second time
                // with a generic message and leaves the response null.
                throw new Exception(errMsg);
            }
            File file = new File(localFullPath + TEMP_FILE_SUFFIX);
            if (!file.exists()) {
                throw new Exception("File is not exists: " + localFullPath + TEMP_FILE_SUFFIX + ".");
            }
            // renameTo reports failure by returning false rather than throwing, so the result is
            // checked. For example, with directory /pm and local name a.dat, /pm/a.dat.temp
            // becomes /pm/a.dat.
            boolean renameRet = file.renameTo(new File(localFullPath));
            if (!renameRet) {
                throw new Exception("Failed to rename file: " + localFullPath + TEMP_FILE_SUFFIX + ".");
            }
            response = this.request;
            logStage("Success to download, filename: " + this.request.getLocalFileName());
        } catch (Exception e) {
            logStageErr("Failed to download, filename: " + e);
            // logger step 2
            NeTaskManager.loggerFileStatus(this.neTask, null, this.request.getLocalFileName(),
                PerfCollectErrorCode.TE_UEASYERR_PERF_UNKNOW, "HFTP download failed.");
        }
        // Null whenever any step failed, otherwise the request object itself.
        return response;
    }

    /**
     * Gets the task key.
     *
     * @return the task key
     */
    public String getTaskKey()
    {
        return getNeTask().getTaskKey();
    }
    
    public HftpExtractor(NeTask neTask, PfmFile request)
    {
        this.neTask = neTask;
        this.request = request;
    }

    public NeTask getNeTask()
    {
        return neTask;
    }

    public PfmFile getRequest()
    {
        return request;
    }

    public void setNeTask(NeTask neTask)
    {
        this.neTask = neTask;
    }

    public void setRequest(PfmFile request)
    {
        this.request = request;
    }

}
