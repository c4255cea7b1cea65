package com.huawei.vmf.netconf.datadefination;

import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.FilterType;

/***
 * sync full rpc arg of SyncFullArgBySync12: the device uploads the files to an SFTP server
 */
public class SyncFullArgBySFTPAndSync12 extends SyncFullArgBySync12
{
    /**
     * The superclass constructor takes no FTP type, so it is set to SFTP afterwards. This replaces
     * whatever type the superclass chose.
     */
    public SyncFullArgBySFTPAndSync12(FilterType filter, String fileName, String user,
        String password, String ftpIp, int port, String path, String trnsferMethod, int fileSaveTime)
    {
        super(filter, fileName, user, password, ftpIp, port, path, trnsferMethod, fileSaveTime);
        setFtpType(FTPType.SFTP.name());
    }

    /**
     * Each form, sent and logged, plain and YANG, gets the sftp transfer-protocol element through
     * SyncFullArgBySFTP.bySftp, as in the plain SFTP argument.
     */
    @Override
    public String toCommand() throws NetconfException
    {
        return SyncFullArgBySFTP.bySftp(super.toCommand());
    }

    @Override
    public String toLogCommand() throws NetconfException
    {
        return SyncFullArgBySFTP.bySftp(super.toLogCommand());
    }

    @Override
    public String toYangCommand() throws NetconfException
    {
        return SyncFullArgBySFTP.bySftp(super.toYangCommand());
    }

    @Override
    public String toYangLogCommand() throws NetconfException
    {
        return SyncFullArgBySFTP.bySftp(super.toYangLogCommand());
    }
}
