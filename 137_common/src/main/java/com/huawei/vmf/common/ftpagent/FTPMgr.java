/*
 * Works out which FTP or SFTP server a device should use and makes sure the application's syncRsp
 * directory exists on that server's local disk. In independent deployment the details come from an
 * IFtpService; otherwise FTPIpMgr looks them up by device IP, toFtpInfo converts the result, and
 * parseFtpInfo overrides the account and paths when an app name is given. The get* methods only
 * fetch the details. The qry* and query* methods also pass through queryFtpOrSftpInfo, which
 * creates the root directory and fails if it is still missing. Every directory creation step locks
 * on the one singleton instance.
 */
package com.huawei.vmf.common.ftpagent;

import com.huawei.commextend.necoordinator.FTPAccountInfo;
import com.huawei.commextend.necoordinator.FTPAgent;
import com.huawei.commextend.necoordinator.FTPSvcInfo;
import com.huawei.nce.hfs.api.HFSFile;
import com.huawei.uflight.platformadapter.SystemUtil;
import com.huawei.vmf.common.Activator;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.commonutil.MessageUtil;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.exec.CmdResult;
import com.huawei.vmf.common.exec.RunCommandRunnable;
import com.huawei.vmf.common.tool.PlatformCipherTool;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.common.util.LVSUtil;
import com.huawei.vmf.netconf.datadefination.FTPType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * FTP管理器。<br>
 */
public final class FTPMgr
{
    /**
     * XFTP进程非正常状态，不能再次调用
     */
    public static final int XFTP_PROCESS_ABNORMAL = 1107525635;
    
    /** ftp服务器根目录 */
    private static final String FTPROOT = "ftproot";
    
    /** windows环境下,ftp服务根目录 */
    private static final String FTPBOOT = "ftpboot";
    
    /** FTP单例 */
    private static final FTPMgr INSTANCE = new FTPMgr();
    
    /**
     * The application name, used as a directory segment between the work or ftproot prefix and the
     * syncRsp leaf.
     */
    private static final String NEMGR_VMF = VmfCommonContants.APP_NAME;
    
    private static final String OS_WINDOWS_NAME = "windows";
    
    /**
     * Leaf directory name that ends every non-LVS relative path this class builds.
     */
    private static final String SYNCRSP = "syncRsp";
    
    /**
     * logger of class FTPMgr.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(FTPMgr.class);
    
    /**
     * 客户端使用的FTP应用名
     */
    public static final String FTP_CLIENT_APP = "ipCommonApp_Client";
    
    /**
     * 网元使用的FTP应用名
     */
    public static final String FTP_NE_APP = "ipCommonApp_Ne";
    
    /** chmod执行命令的超时时间：3秒 */
    private static final int CHMOD_TIMEOUT = 3;
    
    /**
     * 不带参数的构造函数.
     */
    private FTPMgr()
    {
        //do nothing
    }
    
    /**
     * @return 返回 INSTANCE
     */
    public static FTPMgr getInstance()
    {
        // Only one instance exists, so the synchronized(this) blocks in this class serialize
        // directory creation for all callers in this class loader.
        return INSTANCE;
    }
    
    /**
     * 获取FTP信息。
     * @param devIP 设备的IP
     * @return FtpInfo FTP信息
     */
    public FtpInfo getFtpInfo(String devIP)
    {
        // Only fetches the details and does not create or check any directory. A VMFException is
        // logged and turned into null, so callers must check for null.
        try
        {
            return getFtpOrSftpInfo(devIP, FTPType.FTP, null);
        }
        catch (VMFException e) //CHECKSTYLE:OFF
        {
            LOGGER.error("get ftp info failed.", e);
            return null;
        }
    }
    
    /**
     * 获取FTP信息。
     * @param devIP 设备的IP
     * @param appName string
     * @return FtpInfo FTP信息
     */
    public FtpInfo getFtpInfo(String devIP, String appName)
    {
        try
        {
            return getFtpOrSftpInfo(devIP, FTPType.FTP, appName);
        }
        catch (VMFException e) //CHECKSTYLE:OFF
        {
            LOGGER.error("get ftp info failed.", e);
            return null;
        }
    }
    
    /**
     * 获取给定设备所属NMS的信息，由网元IP取NMS的IP.
     * 
     * @param devIP
     *            设备IP
     *            
     * @return ftp服务器IP 
     *            
     */
    public String getNmsIPByNEIPFromMC(String devIP)
    {
        // Goes through the deprecated queryFtpInfo, so the server directory is also created and
        // checked here. Null means the lookup or that check failed.
        FtpInfo ftpInfo = queryFtpInfo(devIP);
        if (null != ftpInfo)
        {
            return ftpInfo.getServerIP();
        }

        getLogger().error("can't get the NMS Server IP infomation, devIP=" + devIP);

        return null;
    }
    
    /**
     * 获取SFTP信息
     * 
     * @param devIP 设备的IP
     * @return FTP信息
     */
    public FtpInfo getSFTPInfo(String devIP)
    {
        try
        {
            return getFtpOrSftpInfo(devIP, FTPType.SFTP, null);
        }
        catch (VMFException e) //CHECKSTYLE:OFF
        {
            LOGGER.error("get sftp info failed.", e);
            return null;
        }
    }
    
    /**
     * 获取SFTP信息
     * 
     * @param devIP devIP
     * @param appName appName
     * @return FTP信息
     */
    public FtpInfo getSFTPInfo(String devIP, String appName)
    {
        try
        {
            return getFtpOrSftpInfo(devIP, FTPType.SFTP, appName);
        }
        catch (VMFException e) //CHECKSTYLE:OFF
        {
            LOGGER.error("get sftp info failed.", e);
            return null;
        }
    }
    
    /**
     * 获取FTP信息。
     * @param devIP 设备的IP
     * @return FtpInfo FTP信息
     * @throws VMFException 异常
     */
    public FtpInfo qryFtpInfo(String devIP)
        throws VMFException
    {
        return queryFtpOrSftpInfo(devIP, FTPType.FTP, null);
    }
    
    /**
     * 获取SFTP信息
     * 
     * @param devIP 设备的IP
     * @return FTP信息
     * @throws VMFException 异常
     */
    public FtpInfo qrySftpInfo(String devIP)
        throws VMFException
    {
        return queryFtpOrSftpInfo(devIP, FTPType.SFTP, null);
    }
    
    /**
     * 查询FTP信息。
     * 
     * @param devIP 设备的IP
     * @return FtpInfo FTP信息
     */
    @Deprecated
    public FtpInfo queryFtpInfo(String devIP)
    {
        try
        {
            return queryFtpOrSftpInfo(devIP, FTPType.FTP, null);
        }
        catch (VMFException e) //CHECKSTYLE:OFF
        {
            LOGGER.error("get ftp info failed.", e);
            return null;
        }
    }
    
    /**
     * 获取FTP信息。
     * @param devIP 设备的IP
     * @param appName string
     * @return FtpInfo FTP信息
     * @throws VMFException 异常
     */
    public FtpInfo qryFtpInfo(String devIP, String appName)
        throws VMFException
    {
        return queryFtpOrSftpInfo(devIP, FTPType.FTP, appName);
    }
    
    /**
     * 获取SFTP信息
     * 
     * @param devIP 设备的IP
     * @param appName string
     * @return FTP信息
     * @throws VMFException 异常
     */
    public FtpInfo qrySftpInfo(String devIP, String appName)
        throws VMFException
    {
        return queryFtpOrSftpInfo(devIP, FTPType.SFTP, appName);
    }
    
    /**
     * 查询SFTP信息
     * 
     * @param devIP 设备的IP
     * @return FTP信息
     */
    @Deprecated
    public FtpInfo querySFTPInfo(String devIP)
    {
        try
        {
            return queryFtpOrSftpInfo(devIP, FTPType.SFTP, null);
        }
        catch (VMFException e) //CHECKSTYLE:OFF
        {
            LOGGER.error("get sftp info failed.", e);
            return null;
        }
    }
    
    // 双检锁创建FTP服务器上的VMF根目录
    private void createVmfFtpDir(File ftpServerVmfRootDir)
            throws VMFException
    {
        // The first exists check skips the lock in the common case. The second check, under the
        // lock, ensures only one thread creates the directory.
        if (ftpServerVmfRootDir.exists())
        {
            return;
        }
        synchronized (this)
        {
            if (ftpServerVmfRootDir.exists())
            {
                return;
            }

            // With LVS the directory is created through HFS at the HFS root path. The local File
            // must be visible afterwards, otherwise the HFS and local views disagree and this
            // throws.
            if (LVSUtil.isSupportLvs())
            {
                HFSFile rootDir = new HFSFile(LVSUtil.HFS_ROOT_PATH);
                if (!rootDir.mkdirs())
                {
                    LOGGER.error("Cannot create ftp server vmf root dir for LVS");
                    throw new VMFException("Cannot create ftp server vmf root dir for LVS");
                }
                if (!ftpServerVmfRootDir.exists())
                {
                    LOGGER.error("HFSFile mkdirs success but local dir still not created.");
                    throw new VMFException("HFSFile mkdirs success but local dir still not created.");
                }

            }
            // Runs even after the LVS branch. Off Windows and without LVS nothing is created here,
            // and the caller's exists check decides the outcome. A failed Windows mkdirs is only
            // logged.
            if (isWindows()
                    && !ftpServerVmfRootDir.mkdirs())
            {
                LOGGER.warn("create FTP dir fail. {}", CommonUtil.getRelativePath(ftpServerVmfRootDir.toString()));
            }
        }
    }

    private String ftpSvcInfoToString(FTPSvcInfo ftpSvcInfo)
    {
        // The password is left out of this string, and the path is logged in relative form, so it
        // can go into info and error logs.
        return "FTPSvcInfo ipAddress=" + ftpSvcInfo.ipAddress + ", path="
                + CommonUtil.getRelativePath(ftpSvcInfo.path) + ", port=" + ftpSvcInfo.port + ", state="
                + ftpSvcInfo.state + ", location=" + ftpSvcInfo.location + ", user=" + ftpSvcInfo.user;
    }

    private FtpInfo getFtpOrSftpInfo(String devIP, FTPType ftpType, String appName)
            throws VMFException
    {
        getLogger().info("query (S)FTP {},{},{}", devIP, ftpType, appName);
        // The independent-deployment service gets only the device IP and type, so appName has no
        // effect on this path.
        if (VmfCommonContants.isDeploymentIndependent())
        {
            IFtpService ftpService = Activator.getService(IFtpService.class);
            return ftpService.getFtpInfo(devIP, ftpType);
        }
        else
        {
            FTPSvcInfo ftpNatInfo = new FTPSvcInfo();
            // A nonzero return code or a nonzero state in the filled FTPSvcInfo both lead to the
            // exception at the end of this branch.
            int result = new FTPIpMgr().getFtpSFTPInfoByNEIP(ftpNatInfo, devIP, ftpType, 0);
            if ((0 == result) && (0 == ftpNatInfo.state))
            {
                FtpInfo ftpInfo = toFtpInfo(ftpNatInfo);

                // With no app name, the account from the NAT lookup is used. Its password is
                // encrypted into FtpInfo and the source bytes are then cleared.
                if (StringUtils.isEmpty(appName))
                {
                    ftpInfo.setPassword(PlatformCipherTool.encrypt(CommonUtil.encodePwdTypeXML(ftpNatInfo.password)));
                    StringUtil.clearBytes(ftpNatInfo.password);

                    return ftpInfo;
                }

                List<FTPAccountInfo> infoList = new ArrayList<FTPAccountInfo>();
                // Account lookup by app name. A nonzero return code is raised as the same error
                // code used for a failed NAT lookup.
                result = FTPAgent.getFTPAccountInfoByAppName(appName, infoList);
                if (0 != result)
                {
                    VMFException ex = new VMFException(1107499895, "");
                    getLogger().error("query (S)FTP fail, result=" + result +
                            ", devIP=" + devIP +
                            ", ftpType=" + ftpType, ex);
                    throw ex;
                }

                // Starts as the error code, so an empty list, or a list with no local-server
                // account, ends in the exception below. The first local account found wins because
                // of the break.
                result = 1107499895;
                for (FTPAccountInfo info : infoList)
                {
                    if (info.localServer) // 只使用本地的FTP服务器
                    {
                        result = 0;
                        parseFtpInfo(info, ftpInfo, ftpType);
                        getLogger().info("query (S)FTP  info success, devIP="
                                + devIP + ", ftpType=" + ftpType
                                + ", AccoountName= " + info.accountName
                                + ", serverName = " + info.serverName
                                + ", path=" + info.path);
                        break;
                    }
                }

                if (0 != result)
                {
                    VMFException ex = new VMFException(1107492889, "");
                    getLogger().error(
                            "query (S)FTP  info fail, no userful server . result=" + result
                                    + ", devIP=" + devIP
                                    + ", ftpType=" + ftpType, ex);
                    throw ex;
                }

                return ftpInfo;
            }

            VMFException ex = new VMFException(1107499895, "");
            getLogger().error("query (S)FTP NAT info fail, result=" + result +
                    ", devIP=" + devIP +
                    ", ftpType=" + ftpType + ", ftpSvcInfo=" + ftpSvcInfoToString(ftpNatInfo), ex);
            throw ex;
        }
    }

    /**
     * Replaces the port, user and encrypted password chosen from the FTP or SFTP fields, but keeps
     * the server IP from the NAT lookup. It then sets the paths and creates the directories they
     * name.
     */
    private void parseFtpInfo(FTPAccountInfo info, FtpInfo ftpInfo, FTPType ftpType)
    {
        if (FTPType.FTP == ftpType)
        {
            ftpInfo.setPort(info.ftpPort);
            ftpInfo.setUserName(info.userName);
            ftpInfo.setPassword(PlatformCipherTool.encrypt(CommonUtil.encodePwdTypeXML(info.password)));
            StringUtil.clearBytes(info.password);
        }
        else // sftp
        {
            ftpInfo.setPort(info.sftpPort);
            ftpInfo.setUserName(info.sftpUserName);
            ftpInfo.setPassword(PlatformCipherTool.encrypt(CommonUtil.encodePwdTypeXML(info.sftpPassword)));
            StringUtil.clearBytes(info.sftpPassword);
        }

        String ftpServerRootPath = info.path;
        // If workPath is "work", the relative path becomes "work/<app>/syncRsp" on a Unix
        // separator. If it is empty or null, the path is just "<app>/syncRsp".
        String ftpServerWorkPath = StringUtils.isEmpty(info.workPath) ? "" : info.workPath + File.separator;
        ftpInfo.setServerRootPath(ftpServerRootPath);
        ftpInfo.setServerVmfRelativePath(ftpServerWorkPath + NEMGR_VMF + File.separator + SYNCRSP);

        // LVS replaces both paths with the fixed HFS locations, whatever the account reported.
        if (LVSUtil.isSupportLvs())
        {
            ftpInfo.setServerRootPath(LVSUtil.HFS_SERVER_PATH);
            ftpInfo.setServerVmfRelativePath(LVSUtil.HFS_ROOT_PATH);
        }

        createVmfRelativeDir(ftpInfo);
    }

    /**
     * Directories are created here without throwing. Any failure is only logged, and
     * queryFtpOrSftpInfo's later exists check turns a missing directory into an error.
     */
    private void createVmfRelativeDir(FtpInfo ftpInfo)
    {
        synchronized (this)
        {
            try
            {
                /*
                 * 由syncRsp目录路径得到其上级的VMF根目录；
                 * 两级目录不存在时依次创建，非windows环境下赋予权限
                 */
                String vmfSyncRspPath = ftpInfo.getServerVmfRootPath();
                // The parent is everything before the last separator of the syncRsp path. A path
                // with no separator makes substring throw, and the catch below logs it.
                String vmfRootPath = vmfSyncRspPath.substring(0, vmfSyncRspPath
                        .lastIndexOf(File.separator));
                File vmfFile = FileGenerator.generate(vmfRootPath);

                // The parent must be created before syncRsp because mkDir uses File.mkdir, which
                // creates a single level only.
                if (!vmfFile.exists())
                {
                    //创建目录
                    mkDir(vmfFile);

                    if (!isWindows())
                    {
                        //赋予权限
                        chmod(vmfRootPath);
                    }
                }
                File syncFile = FileGenerator.generate(vmfSyncRspPath);
                if (!syncFile.exists())
                {
                    //创建syncRsp目录
                    mkDir(syncFile);
                    if (!isWindows())
                    {
                        //赋予权限
                        chmod(vmfSyncRspPath);
                    }
                }
            }
            catch (Exception e) //CHECKSTYLE:OFF
            {
                LOGGER.error("createVmfRelativeDir error", e);
            }
        }
    }
    
    private void mkDir(File vmfFile)
    {
        // A failed single-level mkdir is only logged, so the caller goes on to chmod or to the
        // child directory regardless.
        if (!vmfFile.mkdir())
        {
            LOGGER.error("mkDir error {}", vmfFile.getName());
        }
    }
    
    private void chmod(String fileName)
    {
        // Mode 770 gives the owner and group full access and others none. The shell command has a
        // 3-second timeout, and a nonzero exit code or an exception is only logged.
        String chmodCmd = "chmod 770 " + fileName;
        RunCommandRunnable exec = new RunCommandRunnable();
        try
        {
            CmdResult runCommand = exec.runCommand(chmodCmd, CHMOD_TIMEOUT);
            if (0 != runCommand.getErrorCode())
            {
                LOGGER.error("chmod file failed");
            }
        }
        catch (Exception e) //CHECKSTYLE:OFF
        {
            LOGGER.error("chmod file failed", e);
        }
    }
    
    private Logger getLogger()
    {
        return LOGGER;
    }

    private boolean isWindows()
    {
        String osName = System.getProperty("os.name");
        LOGGER.info("create ftp dir. osName={}", StringUtil.filterLog(osName));
        // Lowercasing with the English locale keeps "Windows" matching under locales with special
        // case rules. A missing os.name property counts as not Windows.
        return null != osName && osName.toLowerCase(Locale.ENGLISH).contains(OS_WINDOWS_NAME);
    }

    private FtpInfo queryFtpOrSftpInfo(String devIP, FTPType ftpType, String appName)
            throws VMFException
    {
        // Any failure in the lookup propagates as a VMFException before any directory work is
        // done.
        FtpInfo ftpInfo = getFtpOrSftpInfo(devIP, ftpType, appName);

        File ftpServerVmfRootDir = FileGenerator.generate(ftpInfo.getServerVmfRootPath());
        createVmfFtpDir(ftpServerVmfRootDir);

        // 检查FTP服务器上是否存在VMF根目录
        if (!ftpServerVmfRootDir.exists())
        {
            // The error text is localized to the system language before it goes into the
            // exception.
            String errorMsg = MessageUtil
                    .getI18NMsg("ftpServerVmfRootDir.not.exist", SystemUtil.getLanguage());
            VMFException ex = new VMFException(1107498880, errorMsg);
            getLogger().error("vmf ftp subdir not exist. devIP=" + StringUtil.filterLog(devIP) + ", ftpType=" + ftpType
                    + ", ftpServerVmfRootDir=" + CommonUtil.getRelativePath(ftpServerVmfRootDir));
            throw ex;
        }

        getLogger().info("query (s)ftp success, devIP=" + StringUtil.filterLog(devIP) + ", ftpType=" + ftpType
                + ", ftpServerFilePath=" + CommonUtil.getRelativePath(ftpServerVmfRootDir) + ", ftpInfo=" + ftpInfo);
        return ftpInfo;
    }

    private FtpInfo toFtpInfo(FTPSvcInfo ftpSvcInfo)
            throws VMFException
    {
        // Copies the IP, port and user. The password is not copied here; getFtpOrSftpInfo or
        // parseFtpInfo sets it later.
        getLogger().info(ftpSvcInfoToString(ftpSvcInfo));

        FtpInfo ftpInfo = new FtpInfo();
        ftpInfo.setServerIP(ftpSvcInfo.ipAddress);
        ftpInfo.setPort(ftpSvcInfo.port);
        ftpInfo.setUserName(ftpSvcInfo.user);

        // Under LVS both paths are fixed HFS locations, and the path reported by the service is
        // ignored.
        if (LVSUtil.isSupportLvs())
        {
            ftpInfo.setServerRootPath(LVSUtil.HFS_SERVER_PATH);
            ftpInfo.setServerVmfRelativePath(LVSUtil.HFS_ROOT_PATH);
            return ftpInfo;
        }

        String ftpServerRootPath = ftpSvcInfo.path;

        // 路径为空时报错；以ftproot结尾时去掉ftproot得到FTP服务器根目录
        if (null == ftpServerRootPath)
        {
            VMFException ex = new VMFException(1107499895, "");
            getLogger().error("FTPSvcInfo path is null.");
            throw ex;
        }
        else if (ftpServerRootPath.endsWith(FTPROOT))
        {
            // Drops "ftproot" (7 characters) plus the one separator before it. For example,
            // "/srv/ftproot" has length 12, and substring(0, 12 - 7 - 1) gives "/srv".
            ftpInfo.setServerRootPath(ftpServerRootPath.substring(0, ftpServerRootPath.length()
                    - FTPROOT.length() - 1));

            if (LVSUtil.isSupportLvs())
            {
                ftpInfo.setServerVmfRelativePath(LVSUtil.HFS_ROOT_PATH);
                return ftpInfo;
            }
            else
            {
                // Because the root now stops above ftproot, the relative path adds it back, giving
                // "ftproot/<app>/syncRsp".
                ftpInfo.setServerVmfRelativePath(FTPROOT + File.separator + NEMGR_VMF + File.separator + SYNCRSP);
            }

        }
        else
        {
            // Any other path is used unchanged as the root, and the relative path is
            // "<app>/syncRsp".
            ftpInfo.setServerRootPath(ftpServerRootPath);

            if (LVSUtil.isSupportLvs())
            {
                ftpInfo.setServerVmfRelativePath(LVSUtil.HFS_ROOT_PATH);
            }
            else
            {
                ftpInfo.setServerVmfRelativePath(NEMGR_VMF + File.separator + SYNCRSP);

            }
        }

        return ftpInfo;
    }
}
