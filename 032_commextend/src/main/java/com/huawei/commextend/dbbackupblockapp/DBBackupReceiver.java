/*
 * Handles the backup start and finish commands that DBBackupFrame registers it for, moving the
 * work onto the shared thread pool so the message callback returns at once. A start command runs
 * clean, which can block for minutes, and only then answers the sender with an AsnCleanEnvRes.
 * That reply carries the default process's ID and handle and a result of zero. Every other command
 * code runs cancelClean and sends no reply.
 */
package com.huawei.commextend.dbbackupblockapp;

import com.huawei.commextend.dbbackupblockapp.asn.AsnCleanEnvRes;
import com.huawei.communicate.core.Configuration;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.communicate.util.receive.ILiteReceiver;
import com.huawei.communicate.util.threadpool.ThreadPool;

import java.math.BigInteger;

class DBBackupReceiver implements ILiteReceiver
{
    
    @Override
    public boolean receiveMessage(final MSGPacketExt packet)
    {
        ThreadPool.getInstance().execute(new Runnable()
        {
            @Override
            public void run()
            {
                if (packet.getCmdCode() == DBBackupFrame.UF_CMD_DBBACKUP_START)
                {
                    DBBackupFrame.clean();
                    ProcessInfo process = Configuration.getInstance()
                        .getDefaultProcessInfo();
                    AsnCleanEnvRes res = new AsnCleanEnvRes();
                    res.iProcID = BigInteger.valueOf(process.getProcID());
                    res.iProcHandle = BigInteger.valueOf(process.getProcHandle());
                    res.iResult = BigInteger.ZERO;
                    
                    MsgProxy.getProxyService(process)
                        .sendResponseMessage(MSGHeadBuilder
                            .convertToResoponseMSGHead(packet.mheader), res);
                }
                else
                {
                    DBBackupFrame.cancelClean();
                }
            }
        });
        // Reports the message as handled whatever its command, before the pooled task has run.
        return true;
    }
    
    @Override
    public void timeout(int cmdCode, Character cmdHandle)
    {
    }
    
}
