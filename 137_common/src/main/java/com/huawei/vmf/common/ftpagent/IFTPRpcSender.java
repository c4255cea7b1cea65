package com.huawei.vmf.common.ftpagent;

import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.IRpcReply;

/**
 * FTP下发RPC的接口<br>
 */
public interface IFTPRpcSender
{
    
    /**
     * 通过FTP方式下发
     * 
     * @param ftpInfo ftpInfo
     * @return IRpcReply
     * @throws NetconfException NetconfException
     * @throws VMFException VMFException
     */
    IRpcReply sendRpcByFtp(FtpInfo ftpInfo)
        throws NetconfException, VMFException;

    /**
     * 通过SFTP方式下发
     * 
     * @param ftpInfo ftpInfo
     * @return IRpcReply
     * @throws NetconfException NetconfException
     * @throws VMFException VMFException
     */
    IRpcReply sendRpcBySftp(FtpInfo ftpInfo)
        throws NetconfException, VMFException;
}
