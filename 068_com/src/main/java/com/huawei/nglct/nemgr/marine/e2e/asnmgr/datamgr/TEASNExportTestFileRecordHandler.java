/*
 * Exports a batch of stored test files for one NE. After a rights check, each requested name
 * becomes an ExportTask, and the tasks run on a pool of at most five threads. Each task's FileInfo
 * is then sorted either into the response file list or into the extra return list of per-file
 * failures. ExportTask first confirms that the name resolves inside the NE's data directory
 * through isInsideBase, then reads the file with TEASNFileUtil.readFile. A one-byte read result is
 * taken as an error code rather than as content. getDetailStr builds the operation log text from
 * the NE name, the line ID and the requested names.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.datamgr;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNExportTestFileReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNExportTestFileRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNFileNameList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNReturn;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNReturnList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNTestFile;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNTestFileList;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNHandlerAbstractEx;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.datamgr.imfile.TEASNFileUtil;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.datamgr.imfile.TEASNTestDataUtil;
import com.huawei.nglct.security.TESecurityVerifyUtil;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 导出测试数据处理
 * 
 * 
 */
public class TEASNExportTestFileRecordHandler
    extends
    TEASNHandlerAbstractEx<AsnASNExportTestFileReq, AsnASNExportTestFileRsp>
{
    /**
     * 处理请求
     * 
     * @param req
     *            入参
     * @param rsp
     *            出参
     * @return 处理结果
     */
    @Override
    protected int handleRequestImpl(AsnASNExportTestFileReq req,
        AsnASNExportTestFileRsp rsp)
    {
        int neID = req.neID.intValue();
        // The rights check uses the inherited userID and cmdID and runs before any file is
        // touched, so a refused request reads nothing.
        if (!TESecurityVerifyUtil.checkRight(neID, userID, cmdID))
        {
            return writeLog(1090615377);
        }
        AsnASNFileNameList fileNameList = req.fileNameList;
        // The base path is computed once and shared by every task; isInsideBase joins it directly
        // to the file name, so it must already end with a separator.
        String filePath = TEASNTestDataUtil.getAbstractPath(neID);
        List<ExportTask> exportTaskList = new ArrayList<ExportTask>(
            fileNameList.size());
        for (int i = 0, size = fileNameList.size(); i < size; i++)
        {
            // Names are decoded with the platform default charset and re-encoded the same way at
            // the end, so the names in the response match the request bytes under that charset.
            String fileName = new String((byte[]) fileNameList.get(i));
            ExportTask task = new ExportTask(fileName, filePath);
            exportTaskList.add(task);
        }
        List<Future<FileInfo>> futures = null;
        // The pool is capped at five threads: 12 names give 5 threads, 3 names give 3.
        ExecutorService pool = Executors.newFixedThreadPool(Math.min(
            exportTaskList.size(), 5));
        try
        {
            // invokeAll blocks until every task has finished and returns futures in the same order
            // as exportTaskList. If the wait is interrupted, futures stays null and the response
            // gets no file list.
            futures = pool.invokeAll(exportTaskList);
            pool.shutdownNow();
        }
        catch (InterruptedException e)
        {
            normalLogger.error("doexportfile failed,InterruptedException->"
                + e);
        }
        Future<FileInfo> future;
        FileInfo fileInfo;
        // futures is null only after an interrupt; writeLog() is still returned in that case.
        if (null != futures)
        {
            AsnASNTestFileList fileList = new AsnASNTestFileList();
            AsnASNReturnList asnASNReturnList = new AsnASNReturnList();
            for (int i = 0; i < futures.size(); i++)
            {
                future = futures.get(i);
                try
                {
                    // get() returns at once because invokeAll has already waited. An exception
                    // thrown inside call arrives as ExecutionException, and that file then appears
                    // in neither list.
                    fileInfo = future.get();
                    // errorcode 0 means content was read. fileData can also be null here, because
                    // call counts a null read result as success.
                    if (0 == fileInfo.errorcode)
                    {
                        AsnASNTestFile file = new AsnASNTestFile();
                        file.fileInfo = fileInfo.fileData;
                        file.fileName = fileInfo.fileName.getBytes();
                        fileList.add(file);
                    }
                    else
                    {
                        // A failure entry carries the file name, isSuccess false and the task's
                        // code, so the caller can tell which file failed and why.
                        AsnASNReturn asnSingleReturn = new AsnASNReturn();
                        asnSingleReturn.operObj = fileInfo.fileName.getBytes();
                        asnSingleReturn.isSuccess = false;
                        asnSingleReturn.retCode = BigInteger
                            .valueOf(fileInfo.errorcode);
                        asnASNReturnList.add(asnSingleReturn);
                    }
                }
                catch (InterruptedException e)
                {
                    normalLogger
                        .error("doexportfile failed,InterruptedException->"
                            + e);
                }
                catch (ExecutionException e)
                {
                    normalLogger
                        .error("doexportfile failed,InterruptedException->"
                            + e);
                }
            }
            rsp.fileList = fileList;
            // Failures are handed to the base class apart from rsp.fileList, so one response can
            // hold both successes and failures.
            addExtraReturnListToRsp(asnASNReturnList);
        }
        return writeLog();
    }

    /**
     * 获取具体操作内容
     * 
     * @param req
     *            请求
     * @return 操作内容
     */
    @Override
    protected String getDetailStr(AsnASNExportTestFileReq req)
    {
        // Produces "ne:<name>;lineid:<id>;fileName:a,b;" with labels from res. The loop stops one
        // short so the last name ends with ";" instead of ",".
        StringBuilder sb = new StringBuilder();
        TENE ne = TENEListMgr.getInstance().getNE(req.neID.intValue());
        sb.append(res.getString("ne")).append(':').append(ne.getNEName())
            .append(";");
        sb.append(res.getString("lineid")).append(':')
            .append(req.lineID.intValue()).append(";");
        sb.append(res.getString("fileName")).append(':');
        AsnASNFileNameList fileNameList = req.fileNameList;
        for (int i = 0, size = fileNameList.size(); i < size - 1; i++)
        {
            sb.append(new String((byte[]) fileNameList.get(i))).append(",");
        }
        sb.append(new String((byte[]) fileNameList.get(fileNameList.size() - 1)))
            .append(";");
        return sb.toString();
    }

    /**
     * 导出任务
     * 
     * 
     */
    class ExportTask implements Callable<FileInfo>
    {
        /**
         * Kept so that the result can be attributed to its request even when the read fails.
         */
        private String fileName;
        private String filePath;

        public ExportTask(String fileName, String filePath)
        {
            this.fileName = fileName;
            this.filePath = filePath;
        }

        /**
         * @return the fileInfo
         */
        @Override
        public FileInfo call()
        {
            // errorcode defaults to 0, and the name is set first so that rejected entries still
            // identify the file.
            FileInfo fileInfo = new FileInfo();
            fileInfo.fileName = fileName;
            // The path is checked before any read, so a name such as "../x" that leaves the base
            // yields only the rejection code.
            if (!isInsideBase(filePath, fileName))
            {
                fileInfo.errorcode = 1090744440;
                return fileInfo;
            }
            byte[] ret = TEASNFileUtil.readFile(filePath, fileName);
            // A one-byte array is read as an error code: a result of length 1 holding 5 gives
            // errorcode 5. Any other length, or null, is stored as content with errorcode 0.
            if ((null == ret) || (1 != ret.length))
            {
                fileInfo.fileData = ret;
                fileInfo.errorcode = 0;
            }
            else
            {
                fileInfo.errorcode = ret[0];
            }
            return fileInfo;
        }
    }

    /**
     * Resolves both paths canonically, which removes ".." and follows links, and accepts only
     * targets strictly below the base; the base itself and any IOException give false. With base
     * /d/ne/, "../x" becomes /d/x and is rejected, while "a.im" becomes /d/ne/a.im and is
     * accepted. Path.startsWith compares whole name elements, so /d/ne2 is not inside /d/ne.
     */
    private static boolean isInsideBase(String basePath, String fileName)
    {
        try
        {
            File base = new File(basePath).getCanonicalFile();
            File target = new File(basePath + fileName).getCanonicalFile();
            return target.toPath().startsWith(base.toPath())
                && !target.equals(base);
        }
        catch (IOException e)
        {
            return false;
        }
    }

    /**
     * The per-task result. Its private fields are still readable by the enclosing handler because
     * it is an inner class.
     */
    class FileInfo
    {
        private byte[] fileData;
  
        /**
         * 0 means success. Any other value is either the path-rejection code or the single byte
         * returned by readFile.
         */
        private int errorcode;
        
        private String fileName;
    }
}
