/*
 * Makes sure a local copy of a network element's pnpp package exists and fetches it from the
 * element when it is missing. checkPnppPkg looks up the element and fills the instance fields
 * devInfo and pnppCommon. It then calls checkPnppPackage, which checks for a local copy under a
 * static lock. When there is none, the method sends a command to learn the package path on the
 * element, downloads the file over HFCP, renames it and unpacks it in stages into the work and
 * resource directories. The steps share state only through the instance fields, so checkPnppPkg
 * must run before checkPnppPackage.
 */
package com.huawei.trans.cpportmgr.service;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.neinterface.neadapter.hfcpadapter.TEHFCPFileInfo;
import com.huawei.nglct.nelist.TEICheckPnppPkg;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.hfcpfiledata.TEHFCPFileMgr;
import com.huawei.nglct.util.hfcpfiledata.TEHFCPFileUtil;
import com.huawei.trans.cpportmgr.util.TEV8PnppCommon;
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
 * 检查网元上报上来的版本和本网管的替代pnpp包版本是否一致功能类
 *
 */
public class TEV8SgCheckPnppPkg implements TEICheckPnppPkg {
    private static final Logger logger = TELogFactory.getNormalLogger();

    /**
     * Static, so one lock is shared by every instance and every device. All check-and-download
     * runs are serialized, and the existence test and the download happen as one step.
     */
    private static Object inProcessPnppLock = new Object();

    /**
     * Built by checkPnppPkg and read by every later step.
     */
    private DevSysInfo devInfo;

    private TEV8PnppCommon pnppCommon = null;

    /**
     * Package path on the element, written only by queryPnpFilePath. If a query fails or returns
     * no matching part, the field keeps whatever it held before, including null.
     */
    private String pnppPkgNePath;

    /**
     * 设置pnpp包最大值
     */
    private static final long PNPP_MAXSIZE = 2097152L;

    /**
     * Relative path to the command description file that queryPnpFilePath passes to
     * TECreateObjectFactory.getOperation.
     */
    private static final String QX_DES_PATH = "conf" + File.separator + "qxdescrib.xml";

    @Override
    public void checkPnppPkg(int neID) {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // An unknown ID returns before any field is touched, so devInfo and pnppCommon keep their
        // earlier values.
        if (ne == null) {
            logger.error("[TEV8SgCheckPnppPkg]get tene failed! neid=" + neID);
            return;
        }
        String devTypeName = TEGetNEDomainVersion.getInstance().getNETypeName(ne.getNEType());
        String rVersion = ne.getHostVersion();
        // 构建设备信息
        devInfo = new DevSysInfo();
        // The element carries two IDs. The real NE ID is the physical ID used by the HFCP
        // transfer, while neID is the device ID used to send the path command.
        devInfo.setDevPhyID(ne.getRealNEID());
        devInfo.setDevID(neID);
        devInfo.setDevProductName(devTypeName);
        devInfo.setDevProductVersion(rVersion);
        pnppCommon = TEV8PnppCommon.getInstance();
        checkPnppPackage();
    }

    /**
     * 本地不存在pnpp包时从网元下载并解压
     */
    public void checkPnppPackage() {
        try {
            logger.info("[TEV8SgCheckPnppPkg]check pnpp package start! " + pnppCommon.getDevStr(devInfo));
            synchronized (inProcessPnppLock) {
                boolean existLocalPnppPkg = pnppCommon.existPnppPackage(devInfo);
                if (!existLocalPnppPkg) {
                    /** 此分支用于下载网元的pnpp包到本地 */
                    logger.info("[TEV8SgCheckPnppPkg]go to the process pnpp branch. " + pnppCommon.getDevStr(devInfo));
                    // A failed query is only logged here. It shows up later as return code 2 from
                    // getPnppPackage when pnppPkgNePath is still null.
                    queryPnpFilePath(devInfo);
                    // 从网元获取pnp包，保存到本地
                    int result = offerPackage(devInfo);
                    // A non-zero result is one of three codes: an HFCP code, 2 for a missing path
                    // or directory, or the fixed code from offerPackage when unpacking fails.
                    if (0 == result) {
                        logger.debug("[TEV8SgCheckPnppPkg]sucess to load pnpp package from ne. "
                                + pnppCommon.getDevStr(devInfo));
                    } else {
                        logger.error("[TEV8SgCheckPnppPkg]failed to load pnpp package from ne with errorCode[" + result
                                + "]");
                    }
                } else {
                    logger.debug("[TEV8SgCheckPnppPkg] The ne[" + devInfo.getDevProductName() + ","
                            + devInfo.getDevProductVersion() + "]pnpp is alreader exist.");
                }
            }
            logger.info("[TEV8SgCheckPnppPkg]check pnpp package end! " + pnppCommon.getDevStr(devInfo));
        } catch (Exception e) {
            // Runs on any exception inside the lock. It calls delFile for both the logical and the
            // physical ID, because the transfer was keyed by the physical one.
            TEHFCPFileMgr.instance().delFile(devInfo.getDevID());
            TEHFCPFileMgr.instance().delFile(devInfo.getDevPhyID());
            logger.error("[TEV8SgCheckPnppPkg]occure exception on checking pnpp package. "
                    + pnppCommon.getDevStr(devInfo), e);
        }
    }

    /**
     * 从网元获取pnp包，保存到本地
     */
    public int offerPackage(DevSysInfo devInfo) {
        int result = 0;
        // Unpacking runs only after a download that returned 0. Any download code is passed back
        // unchanged.
        result = getPnppPackage(devInfo);
        if (0 == result) {
            if (!decompressAndMove(devInfo)) {
                result = 1090646019;
            }
        }
        return result;
    }

    /**
     * <p>
     * 从网元获取pnp包，保存到本地 <br>
     */
    private int getPnppPackage(DevSysInfo devInfo) {
        // Returns 2 when either the element path or the local temp directory is null. Otherwise it
        // returns the HFCP return code, or 0 on success.
        String localTempPnppRDir = pnppCommon.getLocalTempPnppRDir(devInfo);
        if (pnppPkgNePath != null && localTempPnppRDir != null) {
            TEHFCPFileInfo fileInfo = new TEHFCPFileInfo();
            fileInfo.setNeid(devInfo.getDevPhyID());
            // The full element path is split by pnppCommon into a directory and a file name for
            // the transfer request.
            fileInfo.setNeFilePath(pnppCommon.getPnppDirOnNE(pnppPkgNePath));
            fileInfo.setLocalFilePath(localTempPnppRDir + File.separator);
            fileInfo.setFileName(pnppCommon.getPnppFileNameOnNE(pnppPkgNePath));
            // Caps the transfer at 2097152 bytes (2 × 1024 × 1024).
            fileInfo.setFileMaxSize(PNPP_MAXSIZE);
            int retCode = TEHFCPFileUtil.getFileFromNE(null, fileInfo);
            if (0 != retCode) {
                logger.error(
                        "[TEV8SgCheckPnppPkg]get Pnp package result:" + retCode + ". " + pnppCommon.getDevStr(devInfo));
                return retCode;
            } else {
                File sourceFile = new File(
                        localTempPnppRDir + File.separator + pnppCommon.getPnppFileNameOnNE(pnppPkgNePath));
                File targetFile = new File(pnppCommon.getLocalTempPnppFile(devInfo));
                // A failed rename is only logged and the method still returns 0. decompressAndMove
                // then reads from the target path given by getLocalTempPnppFile.
                if (!sourceFile.renameTo(targetFile)) {
                    logger.error("[TEV8SgCheckPnppPkg]failed to renameTo:" + pnppCommon.getLocalTempPnppFile(devInfo));
                }
            }
        } else {
            logger.error("[TEV8SgCheckPnppPkg]getPnpJar failed, localdir or pnppfilefullpath is null."
                    + pnppCommon.getDevStr(devInfo));
            return 2;
        }
        return 0;
    }

    /**
     * 查询网元的 pnp 包路径
     *
     * @param devInfo
     */
    private void queryPnpFilePath(DevSysInfo devInfo) {
        // The command timeout comes from the system manager setting rather than a constant.
        int timeOut = TESysManagerBean.getInstance().getExplorerBeanTimeout();

        Operation oper = TECreateObjectFactory.getOperation(QX_DES_PATH, "NSCMD_PNP_GET_PNPFILE_PATH_AND_NAME");
        List<Operation> operationList = new ArrayList<Operation>();
        operationList.add(oper);
        // A non-zero transport code ends the query with pnppPkgNePath unchanged.
        OperationResult operResult = TENECommMgr.getInstance().sendCommand(devInfo.getDevID(), operationList, timeOut);
        if (operResult.retCode != 0) {
            logger.error("[TEV8SgCheckPnppPkg]query pnpp path failed! retcode:" + operResult.retCode);
            return;
        }
        // Only the first output and its first fault are read. A fault code of the string "0" means
        // the element accepted the command.
        Output output = oper.getOutput()[0];
        Fault fault = output.getFault()[0];
        if (!fault.getCode().equals(String.valueOf(0))) {
            logger.error("[TEV8SgCheckPnppPkg]query pnpp path failed! retcode:" + fault.getCode());
            return;
        }
        Part[] partArr = output.getPart();
        // Every part is scanned, so if several are named filePathAndName the last one wins. Its
        // value is trimmed before it is stored.
        for (Part part : partArr) {
            if (part.getName().equals("filePathAndName")) {
                pnppPkgNePath = part.getValue().trim();
            }
        }
        logger.info("[TEV8SgCheckPnppPkg]pnpp path is " + pnppPkgNePath);
    }

    /**
     * 更新和解压和重命名
     */
    private boolean decompressAndMove(DevSysInfo devInfo) {
        // Runs a chain of steps, and the first failure stops it with false. First the downloaded
        // file is unpacked into the temp directory, then the second-level file from that output.
        // Next the third-level directory is copied into the work directory. Last, the resource
        // files are moved into RES_ABSOLUTEPATH under the device prefix and the version file's
        // time is refreshed.
        boolean result = true;
        File pnpWorkDir = new File(pnppCommon.getPnppWorkDir(devInfo));
        File srcResDir = new File(pnppCommon.getPnppResDir(devInfo));
        String resFileNamePrefix = pnppCommon.getResFilePrefix(devInfo);
        try {
            if (pnppCommon.decompressAndDeleteFile(new File(pnppCommon.getLocalTempPnppFile(devInfo)),
                    new File(pnppCommon.getLocalTempPnppRDir(devInfo)), pnpWorkDir)) {
                if (pnppCommon.decompressAndDeleteFile(new File(pnppCommon.getLocalSecondPnppFile(devInfo)),
                        new File(pnppCommon.getLocalTempPnppRDir(devInfo)), pnpWorkDir)) {
                    FileUtil.copy(new File(pnppCommon.getLocalThirdPnppDir(devInfo)), pnpWorkDir);
                    if (pnppCommon.moveAndRenameFiles(srcResDir, new File(PnpConstants.RES_ABSOLUTEPATH),
                            resFileNamePrefix)) {
                        // 要写入一个日期，标记上次更新的时间
                        updatePnppLastModifyTime(devInfo);
                    } else {
                        logger.error("[TEV8SgCheckPnppPkg]rname res file failed!");
                        result = false;
                    }
                } else {
                    logger.error(
                            "[TEV8SgCheckPnppPkg]decompressAndDeleteFile failed!" + pnppCommon.getDevStr(devInfo));
                    result = false;
                }
            } else {
                result = false;
                logger.error("[TEV8SgCheckPnppPkg]decompressAndDeleteFile failed!" + pnppCommon.getDevStr(devInfo));
            }

        } catch (Exception e) {
            result = false;
            logger.error(
                    "[TEV8SgCheckPnppPkg]process decompress or move or rname occure excpetion!"
                            + pnppCommon.getDevStr(devInfo),
                    e);
        } finally {
            // Always removes the temp directory, whether the chain succeeded, failed or threw.
            FileSystemUtils.deleteRecursively(new File(pnppCommon.getLocalTempPnppRDir(devInfo)));
        }
        return result;
    }

    /**
     * 更新上次保留的pnpp包的时间，这里执行的时间就是设置为创建的时间
     */
    private void updatePnppLastModifyTime(DevSysInfo devInfo) {
        // The version file's modification time serves as the record of the last update. A missing
        // file is logged and skipped without failing the unpack.
        File versionFile = new File(pnppCommon.getPnppVerFPath(devInfo));
        if (!versionFile.exists()) {
            logger.error("[TEV8SgCheckPnppPkg]version.ini not dexist! for " + pnppCommon.getDevStr(devInfo));
            return;
        }
        // 设置文件最后修改时间为当前时间
        if (!versionFile.setLastModified(System.currentTimeMillis())) {
            logger.error("[TEV8SgCheckPnppPkg]updatePnppLastModifyTime failed for " + pnppCommon.getDevStr(devInfo));
        }
    }
}
