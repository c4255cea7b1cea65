/*
 * Exports engineering documents from a set of devices into a directory the caller names, and
 * reports a result per device. executeTask resolves device records and takes the FTP root from the
 * first device that yields one. It also takes a millisecond stamp that names a staging directory,
 * creates that directory, runs one export per device on a pool of worker threads, and moves the
 * staged files to the target path. Each worker creates a task on its device through
 * IbmsNetconfActionMgr and polls until the task reports success. It then fetches the zip over HFTP
 * for EQX devices, or with a transferFile request for other devices. Workers write outcomes into
 * shared synchronized maps, which executeTask reads after every worker has finished, so one
 * instance holds state for one run and ftpRoot and sufix must be set before any path helper is
 * used.
 */
package com.huawei.vmf.adapter.inventory.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asn1invnentorydefinition.AsnDevRet;
import com.huawei.network.qasn.asn1invnentorydefinition.QAsnExportIBMSEngDocReq;
import com.huawei.network.qasn.asn1invnentorydefinition.QAsnExportIBMSEngDocRsp;
import com.huawei.trans.hftp.FTU;
import com.huawei.trans.hftp.HFTP;
import com.huawei.trans.hftp.constants.HFTPTT;
import com.huawei.trans.hftp.error.HFTPException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.FileUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.inventory.Activator;
import com.huawei.vmf.adapter.inventory.task.IbmsNetconfActionMgr;
import com.huawei.vmf.common.exec.CmdResult;
import com.huawei.vmf.common.exec.RunCommandRunnable;
import com.huawei.vmf.common.ftpagent.FTPMgr;
import com.huawei.vmf.common.ftpagent.FtpInfo;
import com.huawei.vmf.netconf.common.service.IRpcReply;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 用于创建，查看IBMS工程文档<br/>
 */
public class IbmsExportIBMSEngDocTask extends AbstractQTask<QAsnExportIBMSEngDocReq, QAsnExportIBMSEngDocRsp> {
    /**
     * IPDOMAIN_ERR_OPERERROR_PART_SUCCESS
     */
    public static final int IPDOMAIN_ERR_OPERERROR_PART_SUCCESS = 1107329313;
    
    /**
     * TE_ERR_OPERERROR_FAILED
     */
    public static final int TE_ERR_OPERERROR_FAILED = 1107329312;

    /**
     * DMS_SUCCESS
     */
    public static final int DMS_SUCCESS = 0;

    /**
     * IPDOMAIN_ERR_NET_EXPORT_FAILED
     */
    public static final int IPDOMAIN_ERR_NET_EXPORT_FAILED = 1092089698;

    /**
     * NE连接失败错误码
     */
    public static final int EML_ENTITY_NE_CMD_GET_TELNET_FAIL = 570425574;

    /**
     * MAX_TIME_OUT
     */
    public static final int MAX_TIME_OUT = 60000;

    /**
     * WAIT_TIME
     */
    public static final int WAIT_TIME = 5000;

    /**
     * IBMS_TMP_DIR
     */
    private static final String IBMS_TMP_DIR = "/ftproot/ibms/";

    /**
     * Number of worker threads in startExportIbms; when there are more devices than this, the
     * extra exports wait in the queue until a thread is free.
     */
    private static final int TASK_POLL_SIZE = 10;

    /**
     * FTP server root with no trailing separator, taken from the first device that yields a
     * non-empty root; while it is empty, makeTmpDir does nothing.
     */
    private String ftpRoot;

    /**
     * Millisecond stamp taken at the start of executeTask that names the staging subdirectory;
     * e.g. sufix 123 with root /srv gives /srv/ftproot/ibms/123, and both getTempDir and
     * getDestFileName build on it.
     */
    private long sufix;

    /**
     * 设备IBMS结果
     */
    private Map<Integer, Boolean> resultTable = new Hashtable<Integer, Boolean>();

    /**
     * 设备IBMS错误码
     */
    private Map<Integer, Integer> devErrorInfo = new Hashtable<Integer, Integer>();

    /**
     * chmod 命令超时时间
     */
    private static final int CHMOD_TIMEOUT = 3;

    private static final Logger logger = LoggerFactory.getLogger(IbmsExportIBMSEngDocTask.class);

    /**
     * 创建工程文档临时目录并修改其权限 <br>
     * 
     * @throws VMFException VMFException
     */
    private void makeTmpDir() throws VMFException {
        // No device supplied an FTP root, so nothing is staged; returning without error still lets
        // startExportIbms run.
        if (StringUtils.isEmpty(ftpRoot)) {
            return;
        }

        File ibmsDir = new File(getIbmsTempDir());
        // An existing parent directory is opened to 770 only when this process lacks execute or
        // write permission on it; a missing parent is left to FileUtil.mkdir below.
        if (ibmsDir.exists() && (!ibmsDir.canExecute() || !ibmsDir.canWrite())) {
            logger.warn("The directory ({}) isn't {}, thus its mode will be changed!",
                    getIbmsTempDir(), ibmsDir.canExecute() ? "writable" : "executable");
            setDirMode(getIbmsTempDir(), "770");
        }

        FileUtil.mkdir(new File(getTempDir()));

        // The staging directory of this run also gets mode 770. A nonzero exit becomes a
        // VMFException with the command's own code, a timeout becomes a fixed code, and either one
        // makes executeTask mark every device failed.
        String chmodCmd = "chmod 770 " + getTempDir();
        RunCommandRunnable exec = new RunCommandRunnable();
        CmdResult runCommand;
        try {
            runCommand = exec.runCommand(chmodCmd, CHMOD_TIMEOUT);
            if (0 != runCommand.getErrorCode()) {
                logger.error("chmod failed, cmd={}, result={}", chmodCmd, runCommand);
                throw new VMFException(runCommand.getErrorCode(), runCommand.getErrorMessage());
            }
        } catch (TimeoutException e) {
            logger.error(chmodCmd + " failed", e);
            throw new VMFException(1107498880, "change directory mod failed, "
                    + "file path = " + CommonUtil.getRelativePath(getTempDir()));
        }
    }

    /**
     * Same chmod-and-check as the staging step in makeTmpDir, but for any path; a failure or a
     * timeout raises VMFException.
     */
    private void setDirMode(String dirPath, String mode) throws VMFException {
        String chmodCmd = "chmod " + mode + " " + dirPath;
        RunCommandRunnable exec = new RunCommandRunnable();
        CmdResult runCommand;
        try {
            runCommand = exec.runCommand(chmodCmd, CHMOD_TIMEOUT);
            if (0 != runCommand.getErrorCode()) {
                logger.error("chmod failed, cmd={}, result={}", chmodCmd, runCommand);
                throw new VMFException(runCommand.getErrorCode(), runCommand.getErrorMessage());
            }
        } catch (TimeoutException e) {
            logger.error(chmodCmd + " failed", e);
            throw new VMFException(1107498880, "Change directory mode failed, "
                    + "file path = " + CommonUtil.getRelativePath(dirPath));
        }
    }

    private void moveIbmsFiles(String strFileDir) throws VMFException {
        File srcDir = new File(getTempDir());
        File destDir = new File(strFileDir);
        // Does nothing when either the staging directory or the target directory is missing, so
        // executeTask still reports the worker results.
        if (!srcDir.isDirectory() || !srcDir.exists() || !destDir.isDirectory()
                || !destDir.exists()) {
            return;
        }

        try {
            FileUtil.move(srcDir, destDir);
        } catch (VMFException e) {
            logger.info("Failed to move temp ibms files, source dir = {}, dest dir = {}", CommonUtil.getRelativePath(getTempDir()), CommonUtil.getRelativePath(strFileDir));
            // Rethrows with only the original error code, which sends executeTask into the path
            // where every device is marked failed.
            throw new VMFException(e.getErrorCode());
        }
    }

    /**
     * 获取格式化后的目标文件名(相对FTP根目录)
     * @param devInfo DevSysInfo
     * @return String
     * @throws VMFException VMFException
     */
    private String getDestFileName(DevSysInfo devInfo) throws VMFException {
        Assert.notNull(devInfo, "devinfo cannot be null.");

        String strDevProductName = devInfo.getDevProductName();

        // Spaces are removed from the product name; a null name stays null and is written into the
        // path as "null".
        if (!StringUtils.isEmpty(strDevProductName)) {
            strDevProductName = strDevProductName.replaceAll(" ", "");
        }

        // Path relative to the FTP root; e.g. product "A B", ID 7 and sufix 123 give
        // /ftproot/ibms/123/IB_U2000_AB_7.7z, and the HFTP branch adds the server root in front,
        // which puts the file under getTempDir.
        return "/ftproot/ibms/" + sufix + "/IB_U2000_" + strDevProductName + "_" + devInfo.getDevID()
                + ".7z";
    }

    /**
     * Absolute staging directory of this run; it is only meaningful once both ftpRoot and sufix
     * are set.
     */
    private String getTempDir() {
        return getFtpRoot() + IBMS_TMP_DIR + sufix;
    }

    private String getIbmsTempDir() {
        // Parent of all staging directories without its trailing slash; e.g. root /srv gives
        // /srv/ftproot/ibms.
        String tmp = getFtpRoot() + IBMS_TMP_DIR;
        return tmp.substring(0, tmp.length() - 1);
    }

    /**
     * 获取在网元上保存的工程文档的格式化文件名(相对路径)
     * @param taskName 任务名
     * @param devInfo 设备信息
     * @return String
     */
    private String getSrcFileName(String taskName, DevSysInfo devInfo) {
        // Name of the file the device is asked to create; it is built from the same task name that
        // is used for polling.
        return "IB_U2000_" + taskName + "_" + devInfo.getDevID() + ".txt";
    }
    
    /**
     * 获取在网元上保存的工程文档的格式化文件名(相对路径)
     * @param taskName 任务名
     * @param devInfo 设备信息
     * @return String
     */
    private String getSrcZipFileName(String taskName, DevSysInfo devInfo) {
        // Name of the zip fetched from the device; the HFTP branch builds the same string inline.
        return "IB_U2000_" + taskName + "_" + devInfo.getDevID() + ".zip";
    }

    /**
     * 从生成绝对路径中获取任务名
     * @param strFileDir 
     * @return String
     */
    private String getTaskName(String strFileDir) {
        // Returns the last path segment, e.g. /data/out/job1 gives job1; a path with no slash, or
        // one ending in a slash, is returned whole.
        int lastFlag = strFileDir.lastIndexOf("/");
        if (lastFlag > -1 && lastFlag < strFileDir.length() - 1) {
            return strFileDir.substring(lastFlag + 1);
        }
        return strFileDir;
    }
    
    /**
     * IBMS任务 <br/>
     */
    @Override
    protected void executeTask(QAsnExportIBMSEngDocReq req, QAsnExportIBMSEngDocRsp rsp, Task task) {
        // A missing device list fails the whole request before any state is set.
        if (req.lstDevID == null) {
            rsp.iReturnCode = BigInteger.valueOf(IPDOMAIN_ERR_NET_EXPORT_FAILED);
            return;
        }

        // Must be set before any path helper runs, because getTempDir and getDestFileName read it.
        sufix = System.currentTimeMillis(); // 后缀

        String tmpDir = AsnUtil.strValue(req.strPath); // 工程文档上传路径
        String strFileDir;
        // Only one trailing separator is removed, so getTaskName sees a real last segment; e.g.
        // "/out/job1/" becomes "/out/job1".
        if (tmpDir.endsWith("\\") || tmpDir.endsWith("/")) {
            strFileDir = tmpDir.substring(0, tmpDir.length() - 1);
        } else {
            strFileDir = tmpDir;
        }
        // 收集网元ID
        Set<Integer> neIDs = new HashSet<Integer>();
        // 设备信息
        Set<DevSysInfo> devInfos = new HashSet<DevSysInfo>();
        // IDs whose lookup throws or returns null are skipped, so they get no result entry and are
        // not counted in neIDs.
        for (int i = 0; i < req.lstDevID.size(); i++) {
            Integer qasnNeid = (Integer) req.lstDevID.get(i);
            try {
                DevSysInfo devInfo = Activator.getDeviceService().getDevSysInfo(qasnNeid);
                if (null != devInfo) {
                    neIDs.add(qasnNeid);
                    devInfos.add(devInfo);

                    // Only the first device that yields a non-empty root sets ftpRoot; later calls
                    // return early.
                    setFtpRoot(devInfo);
                }
            } catch (VMFException e) {
                logger.error("getDevicesService Error: devId= {}", qasnNeid);
            }
        }
        logger.info("[Step1 OK]Get file directory ({}) and set ftp root path", strFileDir);
        try {
            // The order matters: the staging directory must exist before workers write into it,
            // and the move runs only after every worker has finished.
            makeTmpDir();
            logger.info("[Step2.1 OK]Make temporary directory ({}) for engineering document", getTempDir());
            startExportIbms(devInfos, strFileDir);
            logger.info("[Step2.2 OK]Export {} IBMS files", devInfos.size());
            moveIbmsFiles(strFileDir);
            logger.info("[Step2.3 OK]Move IBMS files from ({}) to ({})", getTempDir(), strFileDir);
        } catch (VMFException e) {
            // Any VMFException from the three steps marks every resolved device failed with
            // TE_ERR_OPERERROR_FAILED. Clearing resultTable keeps the loop below from adding
            // second entries, so succCount stays zero.
            processAlldevErrorCode(devInfos, false, rsp);
            resultTable.clear();
            logger.error("IbmsExportIBMSEngDocTask:executeTask:: " + e.getMessage(), e);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }

        // Each worker result becomes one entry; a failure takes the code saved in devErrorInfo, or
        // the default from getErrorCode.
        int succCount = 0;
        for (Map.Entry<Integer, Boolean> entry : resultTable.entrySet()) {
            AsnDevRet asnDevRet = new AsnDevRet();
            asnDevRet.iDevID = entry.getKey();
            asnDevRet.iRet = entry.getValue() ? BigInteger.valueOf(DMS_SUCCESS) : getErrorCode(entry.getKey());
            rsp.lstRet.add(asnDevRet);

            if (entry.getValue()) {
                succCount++;
            }
        }

        // E.g. with three resolved devices: zero successes gives the export-failed code, three
        // gives success, and one or two gives partial success.
        if (0 == succCount) {
            rsp.iReturnCode = BigInteger.valueOf(IPDOMAIN_ERR_NET_EXPORT_FAILED);
        } else if (succCount == neIDs.size()) {
            rsp.iReturnCode = BigInteger.valueOf(DMS_SUCCESS);
        } else {
            rsp.iReturnCode = BigInteger.valueOf(IPDOMAIN_ERR_OPERERROR_PART_SUCCESS);
        }

        logger.info("[Step3 OK]Get exporting result");
    }

    private void processAlldevErrorCode(Set<DevSysInfo> devInfos, Boolean errorCode,
            QAsnExportIBMSEngDocRsp rsp) {
        // true marks each device successful and false marks each device failed; executeTask passes
        // false.
        for (DevSysInfo dev : devInfos) {
            AsnDevRet asnDevRet = new AsnDevRet();
            asnDevRet.iDevID = dev.getDevID();
            asnDevRet.iRet = errorCode ? BigInteger.valueOf(DMS_SUCCESS) : BigInteger
                    .valueOf(TE_ERR_OPERERROR_FAILED);
            rsp.lstRet.add(asnDevRet);
        }

    }

    /**
     * 从设备错误码集合中获取对应错误码
     * @param devId
     * @return
     */
    private BigInteger getErrorCode(Integer devId) {
        // A device with no recorded code, such as one whose task never finished in time, gets
        // EML_ENTITY_NE_CMD_GET_TELNET_FAIL.
        if (CollectionUtils.isEmpty(devErrorInfo) || (devErrorInfo.get(devId) == null)) {
            return BigInteger.valueOf(EML_ENTITY_NE_CMD_GET_TELNET_FAIL);
        }
        return BigInteger.valueOf(devErrorInfo.get(devId));
    }

    private void startExportIbms(Set<DevSysInfo> devInfos, String strFileDir)
            throws InterruptedException {
        // One count per device; an empty set gives a count of zero, and await then returns at
        // once.
        final CountDownLatch latch = new CountDownLatch(devInfos.size());

        // 线程池
        ExecutorService exe = Executors.newFixedThreadPool(TASK_POLL_SIZE);
        // 为每个设备创建导出任务
        for (final DevSysInfo dev : devInfos) {
            exe.execute(new Runnable() {

                @Override
                public void run() {
                    // countDown sits in finally so the latch still reaches zero when a worker
                    // throws; without it await would block forever. A worker that throws stores no
                    // result.
                    try {
                        boolean isSucc = startExportIbms(dev, strFileDir, MAX_TIME_OUT);
                        resultTable.put(dev.getDevID(), isSucc);
                    } finally {
                        latch.countDown();
                    }
                }

            });
        }
        // shutdown lets queued tasks run but accepts no new ones; the latch decides when all of
        // them are done.
        exe.shutdown();
        latch.await();
    }

    /**
     * 文件是否为空
     * @param fileName String
     * @return boolean
     */
    public boolean isFileEmpty(String fileName) {
        // A null name, a missing path and a path that is not a regular file all count as empty.
        if (null == fileName) {
            return true;
        }

        File file = new File(fileName);
        if (!file.exists() || !file.isFile()) {
            return true;
        }

        return (0 == file.length());
    }

    /**
     * 在设备上创建IBMS任务，等待其完成后获取工程文档 <br>
     * 
     * @param dev DevSysInfo
     * @param strFileDir String
     * @param maxTimeOut int
     * @return boolean
     */
    protected boolean startExportIbms(DevSysInfo dev, String strFileDir, int maxTimeOut) {
        // Every failure path returns false; a VMFException also stores its code in devErrorInfo
        // for getErrorCode.
        boolean succ = false;
        boolean isEQX = false;
        
        // If the transport-type lookup fails, isEQX stays false and the file is fetched with
        // transferFile.
        try {
            isEQX = Activator.getTransportTypeService().isEQX(dev.getDevID());
        } catch (VMFException e) {
            logger.error("startExportIbms(): getTransportTypeService exception.", e);
        }

        try {
            String taskName = getTaskName(strFileDir);
            String srcFileName = getSrcFileName(taskName, dev);
            String srcZipFileName = getSrcZipFileName(taskName, dev);
            String destFileName = getDestFileName(dev);
            // 创建IBMS任务
            IbmsNetconfActionMgr.getInstance().createTask(dev.getDevID(), getTaskName(strFileDir), srcFileName);
            logger.info("[Step2.2.1 OK]Create IBMS task [taskName={},srcFileName={},srcZipFileName={},destFileName={}]", taskName, srcFileName, srcZipFileName, destFileName);
            
            // Polls every WAIT_TIME ms while tryTimes*WAIT_TIME is below maxTimeOut; with 60000
            // and 5000 that is up to 12 queries, the first after 5 s, about 60 s in all.
            int tryTimes = 0;
            boolean fileOK = false;
            while (tryTimes * WAIT_TIME < maxTimeOut) {
                Thread.sleep(WAIT_TIME);
                tryTimes++;
                
                // 查询状态
                fileOK = IbmsNetconfActionMgr.getInstance().queryStatusIsSuccess(dev.getDevID(), getTaskName(strFileDir));
                if (fileOK) {
                    break;
                }
            }
            logger.info("[Step2.2.2 OK]Check IBMS file for device ({}-{}): created {}", dev.getDevID(), dev.getDevIP(), true == fileOK ? "OK" : "NOK");
            
            // When polling ran out of time, nothing is fetched and no error code is recorded.
            if (fileOK) {
                // 获取文件: EQX设备通过HFTP, 其他设备通过SFTP
                if (isEQX) {
                    FtpInfo ftpInfo = FTPMgr.getInstance().getFtpInfo(dev.getDevIP());

                    FTU ftu = new FTU();
                    ftu.setSourceFile("IB_U2000_" + taskName + "_" + dev.getDevID() + ".zip");
                    // Absolute local target: this device's FTP server root followed by the
                    // relative destination path.
                    String sinkFileName = ftpInfo.getServerRootPath() + destFileName;

                    ftu.setSinkFile(sinkFileName);
                    int serviceType = IbmsNetconfActionMgr.getInstance().getQueriedIbmsSrvType();
                    ftu.setServiceType(serviceType);

                    logger.info("startExportIbms(): ftpInfo={}, SourceFile={}, SinkFile={}, ServiceType={}", ftpInfo, ftu.getSourceFile(), sinkFileName, serviceType);

                    List<FTU> ftuList = new ArrayList<FTU>();
                    ftuList.add(ftu);

                    // Any exception from execute fails this device without storing a code, so
                    // getErrorCode falls back to its default.
                    HFTP hftp = new HFTP(dev.getDevID(), ftuList, HFTPTT.UPLOAD);
                    try {
                        logger.info("startExportIbms(): hftp begin at {}", hftp);
                        hftp.execute();
                        logger.info("startExportIbms(): hftp end at {}", hftp);
                        
                    } catch (HFTPException e) {
                        logger.error("getFileFromNe failed", e);
                        return false;
                    } catch (Exception e) {
                        logger.error("getFileFromNe failed", e);
                        return false;
                    }
                    logger.info("[Step2.2.3 OK]Get IBMS file from device ({}-{}) via hftp", dev.getDevID(), dev.getDevIP());

                    // An empty or missing fetched file is only logged; the device still counts as
                    // successful.
                    if (isFileEmpty(sinkFileName)) {
                        logger.warn("File ({}) is empty!", sinkFileName);
                    }
                    succ = true;
                } else {

                    IRpcReply rpcReply = IbmsNetconfActionMgr.getInstance().transferFile(dev.getDevID(), srcZipFileName, destFileName);
                    // The result depends only on rpcReply.isOK(); the step log below is written in
                    // both cases.
                    if (rpcReply.isOK()) {
                        succ = true;
                    }
                    logger.info("[Step2.2.3 OK]Get IBMS file from device ({}-{}) via sftp", dev.getDevID(), dev.getDevIP());
                }
            }
        } catch (VMFException e) {
            // Saved for getErrorCode; the map is a Hashtable because several workers write to it
            // at the same time.
            devErrorInfo.put(dev.getDevID(), e.getErrorCode());
            logger.error("startExportIbms(): VMFException.", e);
        } catch (InterruptedException e) {
            // An interrupted sleep ends polling, and the device reports failure with no stored
            // code.
            logger.error("startExportIbms(): InterruptedException.", e);
        }

        return succ;
    }

    public void setFtpRoot(DevSysInfo devInfo) {
        // Keeps the first non-empty root; the FTP info is looked up by device IP and one trailing
        // separator is removed, e.g. /srv/ gives /srv.
        if (!StringUtils.isEmpty(ftpRoot)) {
            return;
        }

        FtpInfo ftpInfo = FTPMgr.getInstance().getFtpInfo(devInfo.getDevIP());
        String ftpRoot = ftpInfo.getServerRootPath();
        if (ftpRoot.endsWith("\\") || ftpRoot.endsWith("/")) {
            ftpRoot = ftpRoot.substring(0, ftpRoot.length() - 1);
        }
        setFtpRoot(ftpRoot);
    }

    public void setFtpRoot(String ftpRoot) {
        this.ftpRoot = ftpRoot;
    }

    public String getFtpRoot() {
        return ftpRoot;
    }
}
