package com.huawei.trans.datamgr.pnpp;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.neinterface.neadapter.hfcpadapter.TEHFCPFileInfo;
import com.huawei.nglct.security.TEFileChecker;
import com.huawei.nglct.util.hfcpfiledata.TEHFCPFileUtil;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.datamgr.TEServiceCenter;
import com.huawei.trans.datamgr.mgr.ClientMissionID;
import com.huawei.trans.util.sysmanager.TESysManagerBean;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.FileUtil;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.pnp.domain.PnpForm;
import com.huawei.vmf.common.pnp.domain.PnpResult;
import com.huawei.vmf.common.pnp.file.FileHelper;
import com.huawei.vmf.common.pnp.offer.PnpOfferor;
import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.FileSystemUtils;

/**
 * Gets the corresponding network elements from the network element node and
 * uninstalls the network elements file
 * 
 */
public class TEHfcpPnpOfferorImpl implements PnpOfferor {
    /**
     * Fetches a device's pnp package through HFCP and unpacks it. The download path is kept in a
     * field between getPnpJar and handlePnpFile, so one instance serves one download at a time.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(TEHfcpPnpOfferorImpl.class);
    private static final long INVALID = -1L;
    
    private static final String PNP_TRANS_CORE_VERSION = "coreversion";
    
    private static final String RES_PATH = PnpConstants.getVmfResPath();
    
    /**
     * Set by getPnpJar only after a successful download and rename, and read by handlePnpFile. If
     * handlePnpFile runs without getPnpJar first, it is null and new File(null) throws.
     */
    private String downloadFilePathAndName;
    
    /** the file name of the local pnp.7z */
    private static final String LOCAL_PNP_FILE_NAME = "pnp.7z";
    
    /** The maximum size of the transmitted file */
    private static final long PNPP_MAXSIZE = 10L * 1024L * 1024L;

    
    /** boolean value of Debugger logger is enabled */
    private final boolean debugEnabled = LOGGER.isDebugEnabled();
    
    private FileHelper fileHelper = new TEFileHelperImpl();
    /**
     * 
     * Fetches the pnp package of the device and unpacks it.
     * 
     * @param deviceType
     *            The deviceType of the device
     * @param deviceVersion
     *            The deviceSubtype of the device
     * @param deviceIp
     *            The ip of the device
     * @param devId
     *            The id of the device
     * @param downloadFile
     *            The downloadFile which needs to be downloaded
     * @param commArg
     *            communicate info
     * @return package jar of the device
     */
    @Override
    public PnpResult offerPackage(final String deviceType, final String deviceVersion, final String deviceIp, 
            final Integer devId, final String downloadFile, final CommunicateArg commArg) {
        
        PnpForm pnpForm = null;
        // 获取包
        PnpResult result = getPnpJar(deviceType, deviceVersion, deviceIp, devId, downloadFile, commArg);
        
        // Unpacking is tried only when the fetch returned 0. Any other code is passed through
        // unchanged, with a null form.
        if (0 == result.getResult()) {
            // 获取包成功解压缩文件
            if (decompressAndMove(deviceType, deviceVersion)) {
                pnpForm = new PnpForm(deviceType, deviceVersion);
            } else {    // 解压缩失败
                // The fetch succeeded but unpacking or moving failed, so the result is overwritten
                // with this code. The original reason string is kept.
                result.setResult(1107525639);
            }
        }
        return new PnpResult(pnpForm, result.getResult(), result.getReason());
    }
    
    // 解压缩文件并移动
    protected boolean decompressAndMove(String deviceType, String deviceVersion) {
        File pnpWorkDir = new File(PnpConstants.PNP_DIR + File.separator + PnpConstants.regularDevType(deviceType) + File.separator + deviceVersion);                     
        File srcResDir = null;
        try {
            // If resolving the canonical path fails, srcResDir stays null and is passed on as null
            // to the resource move.
            srcResDir = new File(pnpWorkDir.getCanonicalPath() + PnpConstants.RES_RELATIVEPATH);
        } catch (IOException e) {
            LOGGER.error("decompressAndMove() IOException!");
        } 
        StringBuilder sb = new StringBuilder();
        // Prefix for renamed resource files. For type "X" and version "V1" it is "X_V1_", with the
        // type first passed through regularDevType.
        sb.append(PnpConstants.regularDevType(deviceType)).append("_").append(deviceVersion).append("_");
        return handlePnpFile(deviceType, pnpWorkDir, srcResDir, sb);
    }
    
    /**
     * 
     * Decompress the pnppjar Package Copy the contents of the directory and res
     * beyond the searched pnpp version to the version directory, renames the
     * current version. Deletes the original Directory file
     *
     * @param deviceType  subType
     * @param pnpWorkDir
     * @param srcResDir
     * @param sb
     * @return true : operation success false: operation fail
     */
    private boolean handlePnpFile(final String deviceType, final File pnpWorkDir, 
        final File srcResDir, final StringBuilder sb) {
        try {
            String localFilePath = getLocalFilePath();
            // Two-stage unpack. The downloaded pnp.7z is expanded into the mission directory,
            // which must yield pnp/pnpp.7z. That inner archive is type-checked and then expanded
            // in turn.
            if (localFilePath != null && fileHelper.decompressAndDeleteFile(new File(downloadFilePathAndName), new File(localFilePath), null)) {
                /* 计算本地文件类型 */
                String filetype = TEFileChecker.getFileType(getLocalPNPP7ZFilePath());
                // A null type means the checker could not classify the inner archive, so the inner
                // archive is never unpacked.
                if (filetype == null) {
                    if (debugEnabled) {
                        LOGGER.error("TEFileChecker check file type is null.");
                    }
                    return false;
                } else if (!"7z".equals(filetype)) {
                    /* Check 7z File */
                    if (debugEnabled) {
                        LOGGER.error("TEFileChecker check file type error, file {} is not a standard 7Z file", getLocalPNPP7ZFilePath());
                    }
                    return false;
                } else {
                    // null from doDecompressFile means the inner unpack failed. Control then falls
                    // through to the failure log below instead of returning.
                    Boolean decompressFile = doDecompressFile(deviceType, pnpWorkDir, srcResDir, sb);
                    if (decompressFile != null) {
                        return decompressFile;
                    }
                }
                if (debugEnabled) {
                    LOGGER.error("decompressAndDeleteFile {},{} failed!", getLocalPNPP7ZFilePath(), getLocalTaskFilePath());
                }
                return false;
            } else {
                if (debugEnabled) {
                    LOGGER.error("decompressAndDeleteFile {},{} failed!", downloadFilePathAndName, getLocalFilePath());
                }
                return false;
            }
        } catch (VMFException | IOException e) {
            // Errors are logged only when debug is enabled, and the method then returns false.
            if (debugEnabled) {
                LOGGER.error("", e);
            }
        } finally {
            //clean up temp files
            FileSystemUtils.deleteRecursively(new File(downloadFilePathAndName).getParentFile());
        }
        return false;
    }

    /**
     * do Decompress File
     * @param deviceType
     * @param pnpWorkDir
     * @param srcResDir
     * @param sb
     * @return null if the pnpp package could not be decompressed, otherwise whether the resources were moved
     * @throws VMFException
     * @throws IOException
     */
    private Boolean doDecompressFile(final String deviceType, final File pnpWorkDir,
            final File srcResDir, final StringBuilder sb) throws VMFException, IOException {
        // The three-valued result lets the caller tell an unpack failure (null) apart from a move
        // failure (false).
        if (fileHelper.decompressAndDeleteFile(getLocalPNPP7ZFilePath(), getLocalTaskFilePath(), null)) {
            // Device files are copied into the work dir before the resources are moved. The work
            // dir is then touched only after the move succeeds.
            copyTaskToPnpDir(deviceType, pnpWorkDir.getCanonicalPath());
            //移动[相对]资源目录
            if (fileHelper.moveAndRenameFiles(null, srcResDir, new File(RES_PATH), sb.toString())) {
                updatePnppLastModifyTime(pnpWorkDir);
                return true;
            }
            return false;
        }
        return null;
    }
    
    /**
     * 
     * Copy  pnpp files from task dir to pnp(is wrokdir) dir
     * 
     * @param deviceType  subType
     * @param pnpDir  pnp work dir
     * @throws VMFException 
     */
    private void copyTaskToPnpDir(final String deviceType, final String pnpDir) throws VMFException {
        File taskPnppDeviceTypeDir = getLocalNETypPnPPPath(PnpConstants.regularDevType(deviceType));
        File pnpWorkDir = new File(pnpDir);
        
        // The copy is skipped, not attempted, when the work dir cannot be created. No error
        // reaches the caller in that case.
        boolean createFlag = true;
        if (!pnpWorkDir.exists()) {
            createFlag = pnpWorkDir.mkdirs();
        }
         
        if (createFlag) {
            FileUtil.copy(taskPnppDeviceTypeDir, pnpWorkDir);
        } else if (debugEnabled) {
            LOGGER.error("Create pnp dir[ {} ] failed.", pnpWorkDir.getPath());
        }
    }
    
    /**
     * 
     * Description: Copy the core directory and pnp version file from the task directory
     * to the trans plugin directory when the package version is newer
     * 
     * @throws VMFException
     */
    private void copyTransToPnpDir() throws VMFException {
        // get the pnp version core 
        File transTaskCoreDir = getTaskTransCorePath();
        // Either version reads as -1 when its file is missing or unreadable. A missing local file
        // therefore lets any valid package version win.
        long localVersion = getTransDirVersion(getTransDirVersionPath() + File.separator + "latestpnpver.properties");
        long pnppVersion = getTransDirVersion(getLocalTaskFilePath() + File.separator + "latestpnpver.properties");
        // Avoid occur exception when version file not exists in pnp package
        if (pnppVersion != -1 && pnppVersion > localVersion) {
            // The core is copied before the version file. If the core copy throws, the old version
            // stays recorded and the next run retries.
            FileUtil.copy(transTaskCoreDir, new File(getTransDirVersionPath() + File.separator + "core"));
            FileUtil.copy(new File(getLocalTaskFilePath() + File.separator + "latestpnpver.properties"),
                    new File(getTransDirVersionPath() + File.separator + "latestpnpver.properties"));
            sendPnpprocessEndEvent();
        }
    }
    
    /**
     * 
     * Send PnpprocessEnd Event
     * 
     */
    private void sendPnpprocessEndEvent() {
        // send PNPP Module reload event
        MapEvent pnppEndEvent = new MapEvent("com.huawei.nglct.cbb.pnp.TOPIC_PNP_MODULE_RELOAD");
        // The same event is sent both synchronously and asynchronously, so listeners on either
        // channel receive it.
        TEServiceCenter.getNemgrEventService().sendSyncEvent(pnppEndEvent);
        TEServiceCenter.getNemgrEventService().sendAsyncEvent(pnppEndEvent);
    }

    /**
     * 
     * Description: Get trans version
     * 
     * @param verFileDir the version file path
     * @return the version number, or -1 if it cannot be read
     */
    private long getTransDirVersion(final String verFileDir) {
        // The value stays INVALID when the key is absent, not a number, or the file cannot be
        // read.
        long transpnppVer = INVALID;
        File verFile = new File(verFileDir);
        InputStream is = null;
        try {
            is = new FileInputStream(verFile);
            Properties verProper = new Properties();
            verProper.load(is);
            // Get the transpnpp version numver
            if (verProper.containsKey(PNP_TRANS_CORE_VERSION)) {
                transpnppVer = Long.parseLong(verProper.getProperty(PNP_TRANS_CORE_VERSION));
            }
        } catch (FileNotFoundException e) {
            LOGGER.info("latestpnpver.properties is not exist in pnpp");
        } catch (IOException e) {
            LOGGER.error("Get latestpnpver.properties failed in pnpp", e);
        } catch (NumberFormatException e) {
            LOGGER.error("Get latestpnpver.properties PNP_TRANS_CORE_VERSION failed in pnpp", e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    LOGGER.error("Close latestpnpver.properties failed.", e);
                }
            }
        }
        return transpnppVer;
    }
    
    private String getTransDirVersionPath() {
        return TESysManagerBean.getInstance().getIMapRootPath() + File.separator + "nemgr" 
            + File.separator + "weblct" + File.separator + "plugins"
            + File.separator + "com.huawei.weblct.pnp";
    }
    
    /**
     * 
     * Description: [Get the entity equipment package]
     * <p>
     * [Get the entity equipment package]
     * 
     * @param deviceType
     * 
     *            The deviceType of the network element
     * @param deviceVersion
     *            The deviceSubtype of the network element
     * @param deviceIp
     *            The ip of the network element
     * @param devId
     *            The id of the network element
     * @param downloadFile
     *            The file which needs to be downloaded
     * @param commArg
     *            The request parameters
     * @return object of results
     */
    protected PnpResult getPnpJar(final String deviceType, final String deviceVersion, final String deviceIp,
            final Integer devId, final String downloadFile, final CommunicateArg commArg) {
        
        Result<String> pnpResult = TEServiceCenter.getITENEQxCommonOperationService().queryPnpFilePath(devId);
        
        if (pnpResult.isSucess()) {
             // This only gets the device's package path. The file itself is fetched below.
             LOGGER.debug("TEHfcpPnpOfferorImpl.getPnpJar get ne sucess for {} ", devId + pnpResult.toString());
             
             DevSysInfo devInfo = TEDeviceCache.getInstance().getDevice(devId);
             
             String localFilePath = getLocalFilePath();
             // A null path means no missionID is in the task context. The call then fails with
             // this code before anything is downloaded.
             if (localFilePath == null) {
                 return new PnpResult(new PnpForm(deviceType, deviceVersion), 
                         1090646019);
             }
             
             File localDir = new File(localFilePath);
             // mkdirs returns false when the directory already exists as well, so this is logged
             // but does not stop the download.
             if (!localDir.mkdirs()) {
                 LOGGER.error("TEHfcpPnpOfferorImpl:failed to mk file:" + localFilePath);
             }
             
             if (null != devInfo) {
                 TEHFCPFileInfo fileInfo = getTehfcpFileInfo(pnpResult, devInfo, localFilePath);
                 // The download is capped at PNPP_MAXSIZE, which is 10 * 1024 * 1024 = 10485760
                 // bytes.
                 int iretcode = TEHFCPFileUtil.getFileFromNE(null, fileInfo);
                 if (0 != iretcode) {
                     LOGGER.error("getPnpJar failed, neid=" + devId);
                     return new PnpResult(new PnpForm(deviceType, deviceVersion), iretcode);
                 }
                 
                 // localFilePath ends with a separator, so concatenation gives for example
                 // ".../task/7/" + "a.7z".
                 downloadFilePathAndName = localFilePath + this.getNeFileName(pnpResult.getResultObj());
                 if (!new File(downloadFilePathAndName).renameTo(new File(localFilePath + LOCAL_PNP_FILE_NAME))) {
                     LOGGER.error("TEHfcpPnpOfferorImpl:failed to renameTo:" + downloadFilePathAndName);
                 }
                 // The fixed name is assigned even when the rename failed. A failed rename then
                 // surfaces later as an unpack failure.
                 downloadFilePathAndName =  localFilePath + LOCAL_PNP_FILE_NAME;
                 
                 return new PnpResult(new PnpForm(deviceType, deviceVersion), 0);
            } else { // 网元在设备缓存中没有记录
                LOGGER.error("TEHfcpPnpOfferorImpl.getPnpJar get ne failed for " + devId 
                        + " because TEDeviceCache cannot find ne.");
                return new PnpResult(new PnpForm(deviceType, deviceVersion), 
                        1090596385);
            }
        } else { // 查询网元对应的pnp路径失败
            LOGGER.error("TEHfcpPnpOfferorImpl.getPnpJar get ne failed for " + devId + " " + pnpResult.toString());
            return new PnpResult(new PnpForm(deviceType, deviceVersion),
                    pnpResult.getErrcode());
        }
    }

    private TEHFCPFileInfo getTehfcpFileInfo(Result<String> pnpResult, DevSysInfo devInfo, String localFilePath) {
        TEHFCPFileInfo fileInfo = new TEHFCPFileInfo();
        fileInfo.setNeid(devInfo.getDevPhyID());
        fileInfo.setNeFilePath(getNeFilePath(pnpResult.getResultObj()));
        fileInfo.setLocalFilePath(localFilePath);
        fileInfo.setFileName(getNeFileName(pnpResult.getResultObj()));
        fileInfo.setFileMaxSize(PNPP_MAXSIZE);
        return fileInfo;
    }
    
    /**
     * Gets the path of the nefile on the netelement
     * 
     * @param filePathAndName
     *            The path and the name of the netelement file
     * @return the entire path of the netelemet
     */
    protected String getNeFilePath(String filePathAndName) {
        // The device path is split at the last '/'. For "/opt/pnp/a.7z" this gives "/opt/pnp".
        // With no '/', lastIndexOf is -1 and substring(0, -1) throws.
        filePathAndName = filePathAndName.trim();
        int pos = filePathAndName.lastIndexOf('/');
        return filePathAndName.substring(0, pos);
    }
    
    /**
     * Gets the name of the nefile on the netelement
     * 
     * @param filePathAndName
     *            The path and the name of the netelement file
     * @return file name of the nefile
     */
    protected String getNeFileName(String filePathAndName) {
        // For "/opt/pnp/a.7z" this gives "a.7z". With no '/', the whole trimmed string is
        // returned.
        filePathAndName = filePathAndName.trim();
        int pos = filePathAndName.lastIndexOf('/');
        return filePathAndName.substring(pos + 1);
    }
    
    /**
     * 
     * Get the pnppzip file path
     * 
     * @return file the file path of the pnpp
     */
    protected File getLocalPNPP7ZFilePath() {
        return new File(getLocalTaskFilePath() + (File.separator + "pnpp.7z"));
    }
    
    protected File getLocalTRANS7ZFilePath() {
        return new File(getLocalTaskFilePath() + (File.separator + "trans.7z"));
    }
    
    protected File getLocalTaskFilePath() {
        // getLocalFilePath ends with a separator, so "pnp" forms a subdirectory. If no missionID
        // is set, this becomes the literal "nullpnp".
        return new File(getLocalFilePath() + "pnp");
    }
    
    protected File getLocalNETypPnPPPath(String neType) {
        return new File(getLocalTaskFilePath() + File.separator + "pnpp_" + neType);
    }
    
    protected File getTaskTransCorePath() {
        return new File(getLocalTaskFilePath() + File.separator + "core");
    }
    
    /**
     * 
     * Gets the local file path of the pnpp jar package
     * 
     * @return String file path of the pnpp jar package
     */
    protected String getLocalFilePath() {
        // Obtains missionID
        Object misObj = TaskContext.getObject("missionID");
        if (null == misObj) {
            LOGGER.error("Cannot find missionID.");
            return null;
        }
        // The object stored under "missionID" must be a ClientMissionID, otherwise the cast throws
        // ClassCastException.
        int missionID = ((ClientMissionID) misObj).getMissionID();
        
        // The path of the Package of the generated download task file
        String relativePath = TESysManagerBean.getInstance().getAPPShareDir()
                + File.separator + "var" + File.separator
                + "devicepackage" + File.separator + "task"
                + File.separator + missionID + File.separator;

        return relativePath;
    }

    /*
     * [保证pnpp目录修改时间的变更]
     */
    private void updatePnppLastModifyTime(File pnpWorkDir) {
        String pnpWorkDirPath = null;
        try {
            pnpWorkDirPath = pnpWorkDir.getCanonicalPath();
        } catch (IOException e) {
            LOGGER.error("pnpWorkDir IOException!");
            return;
        }
        //保证pnpp更新后pnpp目录修改时间的变更
        File versionFile = new File(pnpWorkDirPath + File.separator + "version.ini");
        
        // Only version.ini is touched to mark the update. If that file is absent, nothing is
        // changed.
        if (versionFile.exists()) {
            if (!(versionFile.setLastModified(System.currentTimeMillis()))) {
                LOGGER.error("TEHfcpPnpOfferorImpl.updatePnppLastModifyTime failed for " 
                        + pnpWorkDirPath + File.separator + "version.ini");
            }
        }
    }

    public FileHelper getFileHelper() {
        return fileHelper;
    }
    
    public void setFileHelper(FileHelper fileHelper) {
        this.fileHelper = fileHelper;
    }
}
