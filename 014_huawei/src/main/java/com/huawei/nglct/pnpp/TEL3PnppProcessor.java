/*
 * Copies a device's PNPP package to the local host when no local package exists or the local one
 * is older than the device's. The constructor builds device info from the NE list.
 * checkPnppPackage then asks the device for the package path and version and keeps them in two
 * fields that the later steps read, so that query must run before offerPackage. Under a lock
 * shared by every instance, it downloads the file through TEHFCPFileUtil into a temporary
 * directory and decompresses it into a work directory. It then moves the resource files to a fixed
 * resource path, touches the version file and deletes the temporary directory.
 */
package com.huawei.nglct.pnpp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.neinterface.neadapter.hfcpadapter.TEHFCPFileInfo;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.TENeConvertor;
import com.huawei.nglct.util.TEPnppCommon;
import com.huawei.nglct.util.hfcpfiledata.TEHFCPFileUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;
import com.huawei.vmf.adapter.common.utilty.FileUtil;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.common.pnp.constants.PnpConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.util.FileSystemUtils;

/**
 * 
 * Title: L3商用设备的PNPP流程 
 */
public class TEL3PnppProcessor
{
    private static final Logger logger = TELogFactory.getNormalLogger();

    /**
     * The lock is static, so the existence check and any load are serialized across all processor
     * instances, not per device; the path query runs outside it.
     */
    private static Object inProcessPnppLock = new Object();

    /**
     * 设备信息
     */
    private DevSysInfo devInfo;

    /**
     * pnpp公有函数集合
     */
    private TEPnppCommon pnppCommon = null;

    /**
     * 设备上Pnpp包的路径
     */
    private String pnppPkgNePath;

    /**
     * Holds the package version reported by the device. It stays null when the query fails, which
     * makes checkPnppPackage stop before loading.
     */
    private String pnppPkgNeVer;

    /**
     * 设备返回的pnpp的文件的最大值
     */
    private final long PNPP_MAXSIZE = 2 * 1024 * 1024;

    /**
     * 
     * Description: 根据网元构建设备信息<br>
     * 
     *
     * @param neID
     */
    public TEL3PnppProcessor(int neID)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (ne == null)
        {
            logger.error("[TEL3PnppProcessor]get tene failed! neid="+ neID);
            // Returning here leaves pnppCommon and devInfo null. checkPnppPackage tests both and
            // skips, while offerPackage needs both to be set.
            return;
        }
        pnppCommon = TEPnppCommon.getInstance();
        
        String realDevTypeName = TENeConvertor.getInstance().getNeTypeNameByNeType(ne.getNEType());
        String finalDevName = pnppCommon.getDevTypeNameByRtn(neID, realDevTypeName);
        logger.info("[TEL3PnppProcessor]get devTypeName is {} ", finalDevName);
        
        // Only the R version derived from the host version is kept as the product version.
        String rVersion = TENeConvertor.getInstance().getRVersion(ne.getHostVersion());
        devInfo = new DevSysInfo();
        // Two IDs are kept: the real NE ID as the physical ID, which the file transfer uses, and
        // the list ID as the device ID, which the path query uses.
        devInfo.setDevPhyID(ne.getRealNEID());
        devInfo.setDevID(neID);
        devInfo.setDevProductName(finalDevName);
        devInfo.setDevProductVersion(rVersion);
    }

    /**
     * [检测 并触发 Pnpp包的加载]<br>
     * 
     *
     */
    public void checkPnppPackage()
    {
        if (null == pnppCommon || null == devInfo)
        {
            logger.error("[TEL3PnppProcessor]check pnpp package skipped, device info is not available.");
            return;
        }
        try
        {
            logger.info("[TEL3PnppProcessor]check pnpp package start! " + pnppCommon.getDevStr(devInfo));
            // Fills pnppPkgNePath and pnppPkgNeVer. A failure only logs and leaves both fields at
            // their previous values.
            queryPnpFilePath(devInfo);

            // 获取设备的pnpp路径失败
            if (pnppPkgNeVer == null)
            {
                // Only the version is tested. A missing path with a present version is caught
                // later by getPnppPackage, which returns 2.
                return;
            }

            synchronized (inProcessPnppLock)
            {
                // 如果不存在或要更新，从设备加载pnp包
                boolean existLocalPnppPkg = pnppCommon.existPnppPackage(devInfo);
                // Loads when no local package exists or when the local one is older than
                // pnppPkgNeVer; otherwise it only logs.
                if (!existLocalPnppPkg || (existLocalPnppPkg && pnppCommon.isLocalPnppPkgOld(devInfo, pnppPkgNeVer)))
                {
                    logger.info("[TEL3PnppProcessor]go to the process pnpp branch. " + pnppCommon.getDevStr(devInfo));
                    // Runs inside the lock, so two checks cannot download and extract at the same
                    // time.
                    int result = offerPackage(devInfo);
                    if (0 == result)
                    {
                        logger.debug("[TEL3PnppProcessor]sucess to load pnpp package from ne. " + pnppCommon.getDevStr(devInfo));
                    }
                    else
                    {
                        logger.error("[TEL3PnppProcessor]failed to load pnpp package from ne with errorCode[" + result + "]");
                    }
                }
                else
                {
                    logger.debug("[TEL3PnppProcessor] The ne[" + devInfo.getDevProductName() + "," + devInfo.getDevProductVersion()
                            + "]pnpp is alreader exist.");
                }
            }
            logger.info("[TEL3PnppProcessor]check pnpp package end! " + pnppCommon.getDevStr(devInfo));
        }
        catch (Exception e)
        {
            // Any exception, including an index error from an empty reply in queryPnpFilePath, is
            // logged here and not rethrown.
            logger.error("[TEL3PnppProcessor]occure exception on checking pnpp package. " + pnppCommon.getDevStr(devInfo), e);
        }
    }

    /**
     * [加载Pnpp包的通用流程, 可以被主动调用]<br>
     * 
     *
     * @param devInfo
     */
    public int offerPackage(DevSysInfo devInfo)
    {
        int result = 0;
        // Returns 0 on success, the download's own code when the download fails, or a fixed
        // nonzero code when the download worked but extraction failed. Extraction runs only after
        // a successful download.
        result = getPnppPackage(devInfo);
        if (0 == result)
        {
            if (!decompressAndMove(devInfo))
            {
                result = 1090646019;
            }
        }
        
        return result;
    }

    /**
     * [从设备下载Pnpp包]<br>
     * 
     *
     * @param devInfo
     * @return
     */
    private int getPnppPackage(DevSysInfo devInfo)
    {
        String localTempPnppRDir = pnppCommon.getLocalTempPnppRDir(devInfo);
        // Returns 2 without contacting the device when the device-side path is unknown or no
        // temporary directory is available.
        if (null == pnppPkgNePath || null == localTempPnppRDir)
        {
            logger.error("[TEL3PnppProcessor]getPnpJar failed, localdir or pnppfilefullpath is null." + pnppCommon.getDevStr(devInfo));
            // 参数非法
            return 2;
        }

        TEHFCPFileInfo fileInfo = new TEHFCPFileInfo();
        fileInfo.setNeid(devInfo.getDevPhyID());
        // The device path is split into a directory and a file name, and the local directory gets
        // a trailing separator.
        fileInfo.setNeFilePath(pnppCommon.getPnppDirOnNE(pnppPkgNePath));
        fileInfo.setLocalFilePath(localTempPnppRDir + File.separator);
        fileInfo.setFileName(pnppCommon.getPnppFileNameOnNE(pnppPkgNePath));
        // Passes the limit of 2 * 1024 * 1024 = 2097152 bytes to the transfer.
        fileInfo.setFileMaxSize(PNPP_MAXSIZE);

        // 调用底层接口下载pnp包文件
        int iretcode = TEHFCPFileUtil.getFileFromNE(null, fileInfo);
        // A nonzero transfer code is returned unchanged, so offerPackage and the caller's log
        // report it.
        if (0 != iretcode)
        {
            logger.error("[TEL3PnppProcessor]get Pnp package result:" + iretcode + ". " + pnppCommon.getDevStr(devInfo));
            return iretcode;
        }

        return 0;
    }

    /**
     * [查询Pnpp路径及版本]<br>
     * 
     *
     * @param devInfo
     */
    private void queryPnpFilePath(DevSysInfo devInfo)
    {
        // The query waits for the explorer timeout taken from the system settings.
        int timeOut = TESysManagerBean.getInstance().getExplorerBeanTimeout();
        Operation oper = TECreateObjectFactory.getOperation(devInfo.getDevID(), "NSCMD_L3CFG_GET_FILE_PATH_AND_NAME");
        List<Operation> operationList = new ArrayList<Operation>();
        operationList.add(oper);
        // Only retCode is checked here; a nonzero value leaves both fields untouched.
        OperationResult operResult = TENECommMgr.getInstance().sendCommand(devInfo.getDevID(), operationList, timeOut);

        // 发送报文失败
        if (operResult.retCode != 0)
        {
            logger.error("[TEL3PnppProcessor]query pnpp path failed! retcode:" + operResult.retCode);
            return;
        }

        // 处理结果为失败
        oper = operationList.get(0);
        Output output = oper.getOutput()[0];
        Fault fault = output.getFault()[0];
        // The fault code is compared as a string with "0".
        if (!fault.getCode().equals(String.valueOf(0)))
        {
            logger.error("[TEL3PnppProcessor]query pnpp path failed! retcode:" + fault.getCode());
            return;
        }
        
        Part pathPart = output.getPart("filePath");
        Part verPart = output.getPart("ver");

        // Each value is trimmed and stored only when its part is present; a missing part keeps
        // that field's previous value.
        if (pathPart != null && pathPart.getValue() != null)
        {
            pnppPkgNePath = pathPart.getValue().trim();
        }
        if (verPart != null && verPart.getValue() != null)
        {
            pnppPkgNeVer = verPart.getValue().trim();
        }
        logger.error("[TEL3PnppProcessor]pnpp path is " + pnppPkgNePath + ", version is " + pnppPkgNeVer);
    }

    /**
     * [解压并移动到指定目录]<br>
     * 
     *
     * @param devInfo
     * @return
     */
    private boolean decompressAndMove(DevSysInfo devInfo)
    {
        boolean result = true;
        // The work directory, the resource directory and the resource prefix are all derived from
        // devInfo by pnppCommon.
        File pnpWorkDir = new File(pnppCommon.getPnppWorkDir(devInfo));
        File srcResDir = new File(pnppCommon.getPnppResDir(devInfo));
        String resFileNamePrefix = pnppCommon.getResFilePrefix(devInfo);

        try
        {
            // 1、解压并移动文件到指定目录
            if (pnppCommon.decompressAndDeleteFile(new File(pnppCommon.getLocalTempPnppFile(devInfo)), new File(pnppCommon
                    .getLocalTempPnppRDir(devInfo)), pnpWorkDir))
            {
                // Runs only after decompression succeeds: the whole temporary directory is copied
                // into the work directory.
                FileUtil.copy(new File(pnppCommon.getLocalTempPnppRDir(devInfo)), pnpWorkDir);
                // Resource files are moved from the resource directory into the fixed resource
                // path and renamed with the prefix.
                if (pnppCommon.moveAndRenameFiles(srcResDir, new File(PnpConstants.RES_ABSOLUTEPATH), resFileNamePrefix))
                {
                    // 更新文件修改时间
                    updatePnppLastModifyTime(devInfo);
                }
                else
                {
                    logger.error("[TEL3PnppProcessor]rname res file failed!");
                    // A rename failure leaves the version file's time unchanged and reports
                    // failure.
                    result = false;
                }
            }
            else
            {
                result = false;
                logger.error("[TEL3PnppProcessor]decompressAndDeleteFile failed!" + pnppCommon.getDevStr(devInfo));
            }
        }
        catch (Exception e)
        {
            result = false;
            logger.error("[TEL3PnppProcessor]process decompress or move or rname occure excpetion!" + pnppCommon.getDevStr(devInfo), e);
        }
        finally
        {
            // Runs on success, on failure and on exception, so the temporary directory is deleted
            // whatever the outcome; the null check avoids building a File from null.
            if (null != pnppCommon.getLocalTempPnppRDir(devInfo))
            {
                FileSystemUtils.deleteRecursively(new File(pnppCommon.getLocalTempPnppRDir(devInfo)));
            }
        }
        return result;
    }

    /**
     * [更新pnpp的修改文件时间]<br>
     * 
     *
     * @param devInfo
     */
    private void updatePnppLastModifyTime(DevSysInfo devInfo)
    {
        File versionFile = new File(pnppCommon.getPnppVerFPath(devInfo));
        // A missing version file is only logged, and decompressAndMove still reports success.
        if (!versionFile.exists())
        {
            logger.error("[TEL3PnppProcessor]version.ini not dexist! for " + pnppCommon.getDevStr(devInfo));
            return;
        }
        
        long now = System.currentTimeMillis();
        // setLastModified returns false on failure, and that is only logged.
        if(!versionFile.setLastModified(now))
        {
            logger.error("[TEL3PnppProcessor]updatePnppLastModifyTime failed for " + pnppCommon.getDevStr(devInfo));
        }
    }
}
