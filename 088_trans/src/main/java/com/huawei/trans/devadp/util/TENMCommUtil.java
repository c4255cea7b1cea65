/*
 * Sends asynchronous messages through a channel proxy, which the static initializer obtains once
 * from the current process information. Message headers are built by copying the sender
 * identifiers of the task's incoming message into the receiver fields, so each message is
 * addressed back to whoever sent the task. The int-code overload builds such a header with message
 * type 6 and the given command code, then delegates to the header overload, which logs and sends.
 */
package com.huawei.trans.devadp.util;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 通道层消息发送相关的工具类
 *
 */
public class TENMCommUtil
{
    private final static Logger LOGGER = LoggerFactory.getLogger(TENMCommUtil.class);

    /**
     * Set once by the static initializer and shared by every send in this class.
     */
    private static IProxyService mdpproxy;

    static
    {
        // 获取当前进程信息
        ProcessInfo procInfo = ProcessInfoHelper.getRuntimeProcessInfo();
        // 通过进程信息获取通道层的代理服务类，用于消息的发送
        mdpproxy = MsgProxy.getProxyService(procInfo);
    }

    /**
     * 发送异步消息
     * @param cmdCode 消息码
     * @param task 任务
     * @param req 消息内容
     */
    public static void sendAsysMessage(int cmdCode, Task task, FStruct req)
    {
        // Message type 6 is passed as given. The header carries cmdCode and uses the task's sender
        // as its receiver.
        MSGHead msgHead = constructMSGHead(task, (byte) 6, cmdCode);
        sendAsysMessage(msgHead, req);
    }
    
    /**
     * 发送异步消息
     * @param msgHead 消息头
     * @param req 消息内容
     */
    public static void sendAsysMessage(MSGHead msgHead, FStruct req)
    {
        LOGGER.info("send rpt asn:[procID={}, head={}, cmdCode={}, class={}, rpt={}]",
                msgHead.receiverProcID, msgHead, 2109466,
                req.getClass().getName(),
                AsnUtil.toString(req, 10240000));
        mdpproxy.sendAsyncMessage(msgHead, req, null);
    }

    /**
     * 设置头消息信息
     * @param task 任务
     * @param messageType 消息类型
     * @param cmdCode 命令码
     * @return 消息头
     */
    public static MSGHead constructMSGHead(Task task, byte messageType, int cmdCode)
    {
        MSGHead msgHead = constructMSGHead(task, messageType);
        msgHead.cmdCode = cmdCode;
        return msgHead;
    }

    /**
     * 设置头消息信息
     * @param task 任务对象
     * @param messageType 消息类型
     * @return 消息头
     */
    public static MSGHead constructMSGHead(Task task, byte messageType)
    {
        // The task must carry a message. Its sender process ID, handle and desk ID become the
        // receiver fields, so the reply goes back to where the task came from.
        MSGPacketExt msg = task.getMsg();
        char senderProcID = msg.mheader.senderProcID;
        char senderProcHandle = msg.mheader.senderProcHandle;
        char senderDeskID = msg.mheader.senderDeskID;
        MSGHead msgHead = new MSGHead();
        msgHead.receiverDeskID = senderDeskID;
        msgHead.receiverProcHandle = senderProcHandle;
        msgHead.receiverProcID = senderProcID;
        msgHead.msgType = messageType;
        return msgHead;

    }
}
