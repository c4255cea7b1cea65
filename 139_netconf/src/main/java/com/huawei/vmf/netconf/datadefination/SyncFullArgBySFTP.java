package com.huawei.vmf.netconf.datadefination;

import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.FilterType;

/***
 * sync full rpc arg: the device uploads the files to an SFTP server
 */
public class SyncFullArgBySFTP extends SyncFullArg
{
    public SyncFullArgBySFTP(FilterType filter, String fileName, String user,
        String password, String ftpIp, int port, String path)
    {
        // The transfer type passed up is the enum name, "SFTP"; the sftp transfer-protocol element
        // is added to each command form below.
        super(filter, fileName, user, password, ftpIp, port, path, FTPType.SFTP.name());
    }

    /**
     * Puts the transfer protocol before the target of a sync-full command.
     */
    static String bySftp(String command)
    {
        return command.replaceFirst("<target>", "<transfer-protocol>sftp</transfer-protocol><target>");
    }

    /**
     * All four forms are rewritten the same way, so the sent command and the logged command match.
     */
    @Override
    public String toCommand() throws NetconfException
    {
        return bySftp(super.toCommand());
    }

    @Override
    public String toLogCommand() throws NetconfException
    {
        return bySftp(super.toLogCommand());
    }

    @Override
    public String toYangCommand() throws NetconfException
    {
        return bySftp(super.toYangCommand());
    }

    @Override
    public String toYangLogCommand() throws NetconfException
    {
        return bySftp(super.toYangLogCommand());
    }
}
