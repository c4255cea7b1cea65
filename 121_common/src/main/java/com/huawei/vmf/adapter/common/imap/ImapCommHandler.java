/*
 * Sends requests to a chosen receiver process and module through one message proxy, which is
 * resolved for the running process when the handler is built. Both send methods build the same
 * header with msgType 6 and pass a timeout value of 50000 to the proxy. Any exception thrown by
 * the proxy is logged and turned into a result of -1. Otherwise the proxy's own return code is
 * passed back unchanged.
 */
package com.huawei.vmf.adapter.common.imap;

import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * MDP相关消息处理类
 *
 */
@Deprecated
public class ImapCommHandler
{
    private static final Logger LOGGER = LoggerFactory.getLogger(ImapCommHandler.class);

    /**
     * Resolved once in the constructor and reused by every send, so each handler keeps the proxy
     * of the process it was built in.
     */
    private IProxyService service;
    
    public ImapCommHandler()
    {
        service = MsgProxy.getProxyService(ProcessInfoHelper.getRuntimeProcessInfo());
    }

    /**
     * Only cmdCode, the receiver process, the receiver module and msgType are set. All other
     * header fields keep whatever a new MSGHead holds.
     */
    private MSGHead createMSGHead(int cmdCode, char receiverProcID, byte receiverModule)
    {
        MSGHead head = new MSGHead();
        head.cmdCode = cmdCode;
        head.receiverProcID = receiverProcID;
        head.receiverModule = receiverModule;
        head.msgType = 6;
        return head;
    } 

    public int sendSyncMessage(int cmdCode, char receiverProcID, byte receiverModule, FStruct req, FStruct rsp)
    {
        MSGHead head = createMSGHead(cmdCode, receiverProcID, receiverModule);

        int result = 0;
        try
        {
            result = service.sendMessage(head, req, rsp, 50000);
        }
        catch (Exception e)
        {
            LOGGER.error("sendAsyncMessage exception:", e);
            result = -1;
        }

        return result;
    }

    public int sendAsyncMessage(int cmdCode, char receiverProcID, byte receiverModule, FStruct rsp)
    {
        MSGHead head = createMSGHead(cmdCode, receiverProcID, receiverModule);

        int result = 0;
        try
        {
            // The rsp argument is the outgoing body here and no listener is registered. Unlike
            // sendSyncMessage, no response structure is filled.
            result = service.sendAsyncMessage(head, rsp, null, 50000);
        }
        catch (Exception e)
        {
            LOGGER.error("sendAsyncMessage exception:", e);
            result = -1;
        }

        return result;
    }
}
