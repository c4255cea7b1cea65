/*
 * Singleton that sends request/response messages, async replies, broadcasts and events for FStruct
 * payloads. The constructor looks up a proxy service for the runtime process and stores it in a
 * static field, and every send method except sendNoReliableEvent goes through that proxy. Message
 * heads start from createMSGHead. The receiver is then filled in from an EM process lookup by
 * command and NE, from a fixed ID chosen by a selector, from a caller-supplied ProcessInfo, or
 * from the sender of a task's incoming message. sendNoReliableEvent uses a message session instead
 * and swallows its errors.
 */
package com.huawei.vmf.adapter.tpoam.service;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.communicate.proxy.ProxyUtil;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MessageSessionFactory;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public final class MsgService
{
    private static final Logger LOGGER = RunLogger.getLogger(MsgService.class);

    /**
     * Created eagerly during class initialization, so the proxy lookup in the constructor runs
     * when the class is first initialized.
     */
    private static final MsgService INSTANCE = new MsgService();

    /**
     * This field must keep having no initializer. INSTANCE's initializer runs first and sets it
     * through the constructor, so an explicit "= null" here would run afterwards and clear the
     * proxy.
     */
    private static IProxyService mdpproxy;

    private MsgService()
    {
        ProcessInfo procInfo = ProcessInfoHelper.getRuntimeProcessInfo();
        setIProxyService(MsgProxy.getProxyService(procInfo));
    }

    private static void setIProxyService(IProxyService newProxyService)
    {
        mdpproxy = newProxyService;
    }

    public static MsgService getInstance()
    {
        return INSTANCE;
    }

    /**
     * send request according to cmdCode and neID
     * 
     * @param cmdCode cmdcode
     * @param neID neid
     * @param request request
     * @param response response
     * @return result
     */
    public int sendMessage(int cmdCode, int neID, FStruct request, FStruct response)
    {
        // A failed EM process lookup makes msgHead null; nothing is sent then and -1 is returned.
        MSGHead msgHead = buildMSGHead(cmdCode, neID);
        if (null == msgHead)
        {
            return -1;
        }
        LOGGER.info("TPOAM Send Req asn:[head={}, cmdCode={}, class={}, rpt={}]",
                new Object[] { (null == msgHead ? "" : msgHead.toString()), cmdCode,
                        request.getClass().getName(), AsnUtil.toString(request, AsnUtil.getAsnPrintTruncateSize()) });

        // Returns the proxy's result code unchanged. Only the lookup failure above produces -1 in
        // this class.
        return mdpproxy.sendMessage(msgHead, request, response);
    }

    public int sendMessageByProcess(int cmdCode, int sendProcess, FStruct request, FStruct response)
    {
        // buildMSGHeadByProcess never returns null, so no guard is needed before the head is used.
        MSGHead msgHead = buildMSGHeadByProcess(cmdCode, sendProcess);
        LOGGER.info("TPOAM Send Req asn:[head={}, cmdCode={}, class={}, rpt={}]",
                new Object[] { msgHead.toString(), cmdCode, request.getClass().getName(),
                        AsnUtil.toString(request, AsnUtil.getAsnPrintTruncateSize()) });

        return mdpproxy.sendMessage(msgHead, request, response);
    }

    /**
     * Asks ProxyUtil for the EM process that handles cmdCode on neID. Any non-zero result is
     * logged and yields null. Otherwise the head is addressed to the found process ID and handle.
     */
    private MSGHead buildMSGHead(int cmdCode, int neID)
    {
        ProcessInfo processInfo = new ProcessInfo();
        int result = ProxyUtil.queryEMProcess(cmdCode, neID, processInfo);
        if (0 != result)
        {
            LOGGER.error("MsgService buildMSGHead(), ProxyUtil.queryEMProcess error, errorCode = " + result);
            return null;
        }
        MSGHead head = createMSGHead(cmdCode);
        head.receiverProcID = processInfo.getProcID();
        head.receiverProcHandle = processInfo.getProcHandle();

        return head;
    }

    /**
     * Base head shared by the builders: message type 6 plus the command code. Each caller sets the
     * receiver fields itself.
     */
    public MSGHead createMSGHead(int cmdCode)
    {
        MSGHead head = new MSGHead();
        head.msgType = 6;
        head.cmdCode = cmdCode;
        return head;
    }

    /**
     * @param cmdCode msg id
     * @param sendProcess target process selector
     * @return msg header
     */
    public MSGHead buildMSGHeadByProcess(int cmdCode, int sendProcess)
    {
        MSGHead head = createMSGHead(cmdCode);
        if (2 == sendProcess)
        {
            head.receiverProcID = '~';
        }
        else
        {
            head.receiverProcID = '\u0fb9';
        }
        head.receiverProcHandle = '\0';
        return head;
    }

    /**
     * send broadcast annoucement
     * 
     * @param cmdCode cmdcode
     * @param fstruct asn1 struct
     */
    public void sendBroadcastMessage(int cmdCode, FStruct fstruct)
    {
        LOGGER.info("Enter into sendBroadcastMessage:[cmdCode={}, fstruct={}]", new Object[] { cmdCode,
                AsnUtil.toString(fstruct, AsnUtil.getAsnPrintTruncateSize()) });
        mdpproxy.sendBroadcastMessage(cmdCode, fstruct);
    }

    /**
     * @param cmdCode msg id
     * @param task taskobject
     * @param req asn1 request
     */
    public void sendAsysMessage(int cmdCode, Task task, FStruct req)
    {
        // 发送信息
        MSGHead msgHead = getMSGHead(task, (byte) 6, cmdCode);
        LOGGER.info("NEDiag Send rpt asn:[head={}, cmdCode={}, class={}, rpt={}]", new Object[] { msgHead.toString(),
                cmdCode, req.getClass().getName(), AsnUtil.toString(req, AsnUtil.getAsnPrintTruncateSize()) });
        // Passes no response structure, so no reply is collected for this message.
        mdpproxy.sendAsyncMessage(msgHead, req, null);
    }

    /**
     * Addresses the message back to whoever sent the task's message by copying the sender's desk,
     * handle and process IDs into the receiver fields. Unlike createMSGHead, this also sets
     * receiverDeskID.
     */
    private MSGHead getMSGHead(Task task, byte messageType, int cmdCode)
    {
        MSGPacketExt msg = task.getMsg();
        char senderProcID = msg.mheader.senderProcID;
        char senderProcHandle = msg.mheader.senderProcHandle;
        char senderDeskID = msg.mheader.senderDeskID;

        MSGHead msgHead = new MSGHead();
        msgHead.receiverDeskID = senderDeskID;
        msgHead.receiverProcHandle = senderProcHandle;
        msgHead.receiverProcID = senderProcID;
        msgHead.msgType = messageType;
        msgHead.cmdCode = cmdCode;

        return msgHead;
    }

    public void sendNoReliableEvent(int eventID, FStruct content)
    {
        // Any exception from getting the session or sending is caught and only logged, so the
        // caller is never told about a failure.
        try
        {
            IMessageSession session = MessageSessionFactory.getSession();
            session.sendNoReliableEvent(eventID, content);
        }
        catch (Exception e)
        {
            LOGGER.error("sendNoReliableEvent error." + e.getMessage() + "eventID = " + eventID);
        }
    }

    public List<ProcessInfo> queryAllEMProcessByProcID(int procID)
    {
        char procId = 0;
        if (2 == procID)
        {
            procId = '~';
        }
        else
        {
            procId = '\u0fb9';
        }

        List<ProcessInfo> processes = new ArrayList<ProcessInfo>();
        int result = ProxyUtil.queryAllEMProcess(procId, processes);
        // On a non-zero result, null is returned instead of a list, and anything already added to
        // processes is dropped. Callers must check for null.
        if (0 != result)
        {
            LOGGER.error("MsgService.queryAllEMProcessByProcID(procID), query EM Process failed, "
                    + "getALLReqList will return!");
            return null;
        }
        LOGGER.info("MsgService.queryAllEMProcessByProcID(procID) processes:[procID={}, processes={}]", procID,
                processes.toString());

        return processes;
    }

    /**
     * @param cmdCode msg id
     * @param processInfo process id and handle
     * @return message header
     */
    public MSGHead buildMSGHeadByProcessInfo(int cmdCode, ProcessInfo processInfo)
    {
        // Like buildMSGHead, but the caller supplies the ProcessInfo, such as one entry from
        // queryAllEMProcessByProcID, so no per-call lookup runs.
        MSGHead head = createMSGHead(cmdCode);
        head.receiverProcID = processInfo.getProcID();
        head.receiverProcHandle = processInfo.getProcHandle();

        return head;
    }

    /**
     * 发送服务请求
     * 
     * @param cmdCode 消息号
     * @param queryProcess 服务端进程信息
     * @param request 请求信息
     * @param response 响应信息
     * @return 消息发送结果
     */
    public int sendMessageByProcessInfo(int cmdCode, ProcessInfo queryProcess, FStruct request, FStruct response)
    {
        // There is no null guard here. Unlike sendMessage, a head is always built from the given
        // ProcessInfo and sent.
        MSGHead msgHead = buildMSGHeadByProcessInfo(cmdCode, queryProcess);
        LOGGER.info("TPOAM Send Req asn:[head={}, cmdCode={}, class={}, req={}]",
                new Object[] { msgHead.toString(), cmdCode, request.getClass().getName(),
                        AsnUtil.toString(request, AsnUtil.getAsnPrintTruncateSize()) });

        return mdpproxy.sendMessage(msgHead, request, response);
    }

}
