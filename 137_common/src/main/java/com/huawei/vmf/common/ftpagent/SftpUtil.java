/*
 * Sends one CLI action over NETCONF so that the device's SSH client accepts the SFTP server's key
 * on first connection. Failures of the action are logged rather than thrown to the caller.
 */
package com.huawei.vmf.common.ftpagent;

import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpcReply;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * SFTP辅助类<br>
 */
public final class SftpUtil
{
    private static final Logger LOGGER = LoggerFactory.getLogger(SftpUtil.class);

    /**
     * 使能设备SSH客户端首次认证（命令行 ssh client first-time enable）的action：设备首次连接SFTP服务器时接受并保存服务器公钥
     */
    private static final String SSH_FIRST_TIME_ENABLE_ACTION =
            "<execute-cli xmlns=\"http://www.vendor.example/netconf/capability/base/1.0\">"
            + "<cmd>ssh client first-time enable</cmd></execute-cli>";

    private SftpUtil()
    {
    }

    /**
     * 第一次发送Ssh协议请求，为设备能够保存公钥文件。失败只记录日志，后续的SFTP请求照常下发。
     *
     * @param client netconf client
     */
    public static void sendSshFirstTimeEnable(INetconfClient client)
    {
        // A null client is logged and skipped instead of failing with a NullPointerException.
        if (null == client)
        {
            LOGGER.error("sendSshFirstTimeEnable: netconf client is null");
            return;
        }
        try
        {
            IRpcReply reply = client.executeAction(SSH_FIRST_TIME_ENABLE_ACTION, SSH_FIRST_TIME_ENABLE_ACTION);
            // A missing reply and a reply that is not OK both count as failure, and each is logged
            // only as a warning.
            if (null == reply || !reply.isOK())
            {
                LOGGER.warn("ssh client first-time enable failed, reply={}", reply);
            }
        }
        catch (NetconfException e)
        {
            // The NETCONF error is logged with its stack trace and then swallowed.
            LOGGER.error("ssh client first-time enable failed.", e);
        }
    }
}
