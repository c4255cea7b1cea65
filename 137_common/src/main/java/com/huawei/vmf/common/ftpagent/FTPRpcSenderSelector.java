/*
 * Sends a NETCONF RPC through a caller-supplied IFTPRpcSender, using FTP or SFTP according to a
 * configured mode. In independent deployment the mode comes from an IFtpService. Otherwise it is
 * read from the user configuration and defaults to SFTP when unset. Mode 3 tries SFTP first and
 * falls back to FTP when SFTP throws or does not return an OK reply. Each transfer first gets the
 * server details through FTPMgr's qry methods, which also create and check the server directory,
 * then passes them to the sender.
 */
package com.huawei.vmf.common.ftpagent;

import com.huawei.vmf.common.Activator;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.commextend.frameutil.CommonDBInfoUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

/**
 * FTP下发RPC的选择器,根据FTP模式选择FTP或SFTP下发<br>
 */
public final class FTPRpcSenderSelector
{
    
    /**
     * Configuration key read under the "IP_BASE" category to get the FTP mode.
     */
    private static final  String IPCOMMON_SYNC_FTP_MODE = "IPCOMMON_SYNC_FTP_MODE"; // IPCOMMON同步ftp配置ID
    
    private static final Logger LOGGER = LoggerFactory.getLogger(FTPRpcSenderSelector.class);

    private static final int FTP = 1;

    private static final int SFTP = 2;

    /**
     * Mode values that getFtpMode can yield. Any other value is rejected with a VMFException by
     * sendRpc.
     */
    private static final int SFTP2FTP = 3;        // FTP和SFTP，优先使用SFTP
    
    /**
     * Set once in the constructor and checked to be non-null, so the send helpers call it without
     * a null check.
     */
    private IFTPRpcSender ftpRpcSender = null;
    
    /**
     * 构造方法
     * 
     * @param ftpRpcSender ftpRpcSender
     */
    public FTPRpcSenderSelector(IFTPRpcSender ftpRpcSender)
    {
        Assert.notNull(ftpRpcSender, "IFTPRpcSender is null");
        this.ftpRpcSender = ftpRpcSender;
    }
    
    /**
     * 根据FTP模式调用FTP或SFTP<br>
     * 
     * @param netconfAccessInfo netconfAccessInfo
     * @return IRpcReply
     * @throws VMFException vmf异常
     * @throws NetconfException netconf异常
     */
    public IRpcReply sendRpc(NetconfAccessInfo netconfAccessInfo)
        throws VMFException, NetconfException
    {
        Assert.notNull(netconfAccessInfo, "netconfAccessInfo is null");
        // Never null: the service's int is autoboxed, and the configuration path either parses a
        // number or throws.
        Integer ftpMode = getFtpMode();

        switch (ftpMode)
        {
            case FTP:
                return sendRpcByFtp(netconfAccessInfo, null);
            case SFTP:
                return sendRpcBySftp(netconfAccessInfo, null);
            // Any exception from SFTP, including a failed server lookup, is logged and swallowed.
            // A null or non-OK reply also triggers the FTP attempt, whose exceptions do propagate.
            case SFTP2FTP:
                IRpcReply rpcReply = null;
                try
                {
                    rpcReply = sendRpcBySftp(netconfAccessInfo, null);
                }
                catch (Exception exception) //CHECKSTYLE:OFF
                {
                    if (LOGGER.isErrorEnabled())
                    {
                        LOGGER.error("sendRpcBySftp ex." + netconfAccessInfo.getDevId() + ","
                                + netconfAccessInfo.getDevIp(), exception);
                    }
                }
                if (null != rpcReply && rpcReply.isOK())
                {
                    return rpcReply;
                }
                LOGGER.info("sendRpcBySftp fail.{},{}", netconfAccessInfo.getDevId(), netconfAccessInfo.getDevIp());
                return sendRpcByFtp(netconfAccessInfo, null);
            // For example, a configured "0" or "4" reaches this branch and fails.
            default:
                VMFException ex = new VMFException(1107498880, "ftpMode invalide:"
                        + ftpMode);
                LOGGER.error("ftpMode invalide: {} ",ftpMode, ex);
                throw ex;
        }
    }
    
    /**
     * 根据FTP模式调用FTP或SFTP
     * 
     * @param netconfAccessInfo netconfAccessInfo
     * @param ftpAppName ftpAppName
     * @return IRpcReply
     * @throws VMFException vmf异常
     * @throws NetconfException netconf异常
     */
    public IRpcReply sendRpc(NetconfAccessInfo netconfAccessInfo, String ftpAppName)
        throws VMFException, NetconfException
    {
        // Same selection as the one-argument version. The app name is passed on so FTPMgr picks
        // that application's local account.
        Assert.notNull(netconfAccessInfo, "netconfAccessInfo is null");
        Integer ftpMode = getFtpMode();

        switch (ftpMode)
        {
            case FTP:
                return sendRpcByFtp(netconfAccessInfo, ftpAppName);
            case SFTP:
                return sendRpcBySftp(netconfAccessInfo, ftpAppName);
            case SFTP2FTP:
                IRpcReply rpcReply = null;
                try
                {
                    rpcReply = sendRpcBySftp(netconfAccessInfo, ftpAppName);
                }
                catch (Exception exception) //CHECKSTYLE:OFF
                {
                    if (LOGGER.isErrorEnabled())
                    {
                        LOGGER.error("sendRpcBySftp ex." + netconfAccessInfo.getDevId() + ","
                                + netconfAccessInfo.getDevIp(), exception);
                    }
                }
                if (null != rpcReply && rpcReply.isOK())
                {
                    return rpcReply;
                }
                LOGGER.info("sendRpcBySftp fail.{},{}", netconfAccessInfo.getDevId(), netconfAccessInfo.getDevIp());
                return sendRpcByFtp(netconfAccessInfo, ftpAppName);
            default:
                VMFException ex = new VMFException(1107498880,
                        "ftpMode invalide:" + ftpMode);
                LOGGER.error("ftpMode invalide: {} ", ftpMode, ex);
                throw ex;
        }
    }
    
    private Integer getFtpMode()
        throws VMFException
    {
        String ftpModeStr = null;
        try
        {
            if (VmfCommonContants.isDeploymentIndependent())
            {
                IFtpService ftpService = Activator.getService(IFtpService.class);
                return ftpService.getFtpMode();
            }
            else
            {
                ftpModeStr = CommonDBInfoUtil.getUserCfgInfo("IP_BASE", IPCOMMON_SYNC_FTP_MODE);
                if (ftpModeStr == null)
                {
                    // An unset key defaults to "2", so SFTP is the default.
                    ftpModeStr = "2";
                }
                // A non-numeric value such as "abc" throws NumberFormatException, which is
                // rethrown below as a VMFException carrying the raw string.
                return Integer.valueOf(ftpModeStr);
            }
        }
        catch (NumberFormatException e) //CHECKSTYLE:OFF
        {
            VMFException ex = new VMFException(1107498880, "get FtpMode fail:"
                    + ftpModeStr);
            LOGGER.error("parse FtpMode ex:{}", ftpModeStr, ex);
            throw ex;
        }
    }
    
    private IRpcReply sendRpcByFtp(NetconfAccessInfo netconfAccessInfo, String ftpAppName)
        throws VMFException, NetconfException
    {
        // A failed lookup or a missing server directory throws a VMFException here, before the
        // sender is called.
        FtpInfo ftpInfo = FTPMgr.getInstance().qryFtpInfo(netconfAccessInfo.getDevIp(), ftpAppName);
        IRpcReply rpcReply = null;
        rpcReply = ftpRpcSender.sendRpcByFtp(ftpInfo);
        return rpcReply;
    }
    
    private IRpcReply sendRpcBySftp(NetconfAccessInfo netconfAccessInfo, String ftpAppName)
        throws VMFException, NetconfException
    {
        // Uses the SFTP port, user and password when an app name selects an account.
        FtpInfo ftpInfo = FTPMgr.getInstance().qrySftpInfo(netconfAccessInfo.getDevIp(), ftpAppName);
        IRpcReply rpcReply = null;
        rpcReply = ftpRpcSender.sendRpcBySftp(ftpInfo);
        return rpcReply;
    }
}
