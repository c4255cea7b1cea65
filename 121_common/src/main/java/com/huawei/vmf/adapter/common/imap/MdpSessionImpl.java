/*
 * Sends messages for the running process over three channels: direct proxy sends (sync requests,
 * async requests, responses), reliable events and non-reliable events.
 * sendNotification(AsnNotifyMessage) only queues a notification. flush later sends the queued ones
 * in insertion order, each as a reliable event or as a proxy response according to its flag. flush
 * does not empty the queue; only clear does. The proxy, reliable proxy and event util are created
 * lazily and can be replaced through setters. Event sends go through a registered ISubMessageMgr
 * extension first and fall back to the local channels.
 */
package com.huawei.vmf.adapter.common.imap;

import com.huawei.commextend.eventmgr.EventUtil;
import com.huawei.commextend.reliableevent.ReliableEvent;
import com.huawei.commextend.reliableevent.ReliableEventProxy;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGListener;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.vmf.adapter.common.exception.MdpCommunicationException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.extendpoint.framework.ISubMessageMgr;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MdpSessionImpl implements IMessageSession
{
    private static final Logger LOGGER = LoggerFactory.getLogger(MdpSessionImpl.class);

    /**
     * Created on first use by getNoReliableEventUtil and only used when no ISubMessageMgr
     * extension is registered.
     */
    private EventUtil noReliableEventUtil;

    /**
     * volatile so that the double-checked creation in getReliableProxy hands other threads a proxy
     * whose init has already run.
     */
    private volatile ReliableEventProxy reliableProxy;

    /**
     * Cached by getMdpproxy. Several send methods skip it and fetch a proxy from MsgProxy on every
     * call.
     */
    private IProxyService mdpproxy;

    /**
     * FIFO of pending notifications: sendNotification appends, flush reads without removing, clear
     * empties.
     */
    protected Deque<AsnNotifyMessage> buffer = new LinkedList<AsnNotifyMessage>();

    @Override
    public void clear()
    {
        buffer.clear();
    }

    @Override
    public void emitNotification(MSGHead head, FStruct notify)
    {
        LOGGER.info("send reliable message:[head={}, notify={}]", head,
            AsnUtil.toString(notify, AsnUtil.getAsnPrintTruncateSize()));
        // Only head.cmdCode and the payload go into the event; the rest of the header is not
        // carried.
        ReliableEvent event = new ReliableEvent(head.cmdCode, notify);
        ReliableEventProxy tmpProxy = getReliableProxy();
        tmpProxy.send(event);
    }

    @Override
    public void flush()
    {
        // Both proxies are fetched before the loop, so the reliable proxy and its database init
        // are set up even when every buffered message is non-reliable.
        IProxyService tmpMdpProxy = getMdpproxy();
        ReliableEventProxy tmpProxy = getReliableProxy();
        // Messages leave in the order they were buffered. Because the buffer is not drained, a
        // second flush without clear sends the same messages again.
        for (AsnNotifyMessage message : buffer)
        {
            if (message.isReliable())
            {
                LOGGER.info("send reliable message:[head={}, notify={}]", message.getHead(),
                    AsnUtil.toString(message.getNotify(), AsnUtil.getAsnPrintTruncateSize()));
                ReliableEvent event = new ReliableEvent(message.getHead().cmdCode, message.getNotify());
                tmpProxy.send(event);
            }
            else
            {
                LOGGER.info("send mdp message:[head={}, notify={}]", message.getHead(),
                    AsnUtil.toString(message.getNotify(), AsnUtil.getAsnPrintTruncateSize()));
                tmpMdpProxy.sendResponseMessage(message.getHead(), message.getNotify());
            }
        }
    }

    /**
     * 获取mdpproxy
     * 
     * @return IProxyService
     */
    public IProxyService getMdpproxy()
    {
        // Built from the runtime process info on first call and cached, so later calls get the
        // same instance until setMdpproxy replaces it.
        if (mdpproxy == null)
        {
            ProcessInfo procInfo = ProcessInfoHelper.getRuntimeProcessInfo();
            mdpproxy = MsgProxy.getProxyService(procInfo);
        }
        return mdpproxy;
    }

    public EventUtil getNoReliableEventUtil()
    {
        // Lazy and unlocked, unlike getReliableProxy.
        if (null == noReliableEventUtil)
        {
            // 创建EventUtil
            noReliableEventUtil = EventUtil.getEventUtil(ProcessInfoHelper.getRuntimeProcessInfo());
        }
        return noReliableEventUtil;
    }

    public ReliableEventProxy getReliableProxy()
    {
        // The first check skips the lock once the proxy exists. The second check, under the lock,
        // stops two threads from both creating and initialising one.
        if (reliableProxy == null)
        {
            synchronized (this)
            {
                if (reliableProxy == null)
                {
                    ProcessInfo procInfo = ProcessInfoHelper.getRuntimeProcessInfo();
                    ReliableEventProxy proxy = ReliableEventProxy.getInstance(procInfo);
                    // init runs on a local before the volatile field is assigned, so no thread can
                    // read a proxy that has not been initialised.
                    proxy.init(VmfCommonContants.DB_NAME);
                    reliableProxy = proxy;
                }
            }
        }

        return reliableProxy;
    }

    @Override
    public int sendAyncMessage(char procID, byte taskMgrID, int cmdCode, FStruct req)
    {
        MSGHead head = MSGCommon.getMSGHead(procID, taskMgrID, cmdCode);
        // Overrides whatever msgType MSGCommon.getMSGHead set.
        head.msgType = 6;
        LOGGER.info("send rpt:CMD={},RPID={},rpt={}", cmdCode, procID, AsnUtil.toString(req,
            AsnUtil.getAsnPrintTruncateSize()));

        // Returns 2 when no proxy is available; otherwise the proxy's return code goes back
        // unchanged.
        if (null == getMdpproxy())
        {
            LOGGER.error(" send rpt message failed, getMdpproxy() is null");
            return 2;
        }

        return getMdpproxy().sendAsyncMessage(head, req, null);
    }

    @Override
    public int sendAyncMessage(int cmdCode, FStruct req)
    {
        if (req == null)
        {
            LOGGER.debug("can't send null message, drop it.");
        }
        // Fetches a proxy afresh and sends by command code only, with no header, no listener and a
        // timeout argument of 60.
        IProxyService proxy = MsgProxy.getProxyService(ProcessInfoHelper.getRuntimeProcessInfo());

        int result = proxy.sendAsyncMessage(cmdCode, req, null, 60);
        LOGGER.debug("service.sendAsyncMessage result = {}", result);
        return result;
    }

    @Override
    public void sendMessageToClient(int cmdCode, FStruct message) throws VMFException
    {
        // Fixed destination: this receiver process id and module 0.
        final char clientCloudID = '\u0bbb';
        final byte clientModuleID = 0;
        // Any non-zero code becomes an exception, including 2 from a missing proxy.
        int ret = this.sendAyncMessage(clientCloudID, clientModuleID, cmdCode, message);
        if (ret != 0)
        {
            // The header is rebuilt only so the exception can describe the failed destination.
            throw new MdpCommunicationException(ret, MSGCommon.getMSGHead(clientCloudID,
                clientModuleID,
                cmdCode));
        }

    }

    @Override
    public void sendMessage(MSGHead head, FStruct req, FStruct resp, int timeout) throws MdpCommunicationException
    {
        if (req == null || head == null || resp == null)
        {
            LOGGER.debug("can't send null message, drop it.");
        }
        IProxyService proxy = MsgProxy.getProxyService(ProcessInfoHelper.getRuntimeProcessInfo());
        int rt = 0;
        // A timeout of zero or less falls back to 60. For example, -1 sends with 60, while 30 is
        // passed through as 30.
        if (timeout > 0)
            rt = proxy.sendMessage(head, req, resp, timeout);
        else
            rt = proxy.sendMessage(head, req, resp, 60);

        // Unlike sendSyncMessage, which returns the code, a non-zero code is thrown here.
        if (rt != 0)
        {
            throw new MdpCommunicationException(rt, head);
        }

    }

    @Override
    public void sendNoReliableEvent(int eventID, FStruct content) throws VMFException
    {
        ISubMessageMgr subMsgObj = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(
            ISubMessageMgr.class);
        // When the extension is registered it handles the event alone, and the local EventUtil is
        // never created.
        if (subMsgObj != null)
        {
            subMsgObj.sendNoReliableEvent(eventID, content);
        }
        else
        {
            EventUtil eventUtil = getNoReliableEventUtil();
            eventUtil.postEvent(eventID, content);
        }
    }

    @Override
    public void sendNotification(AsnNotifyMessage message)
    {
        if (message == null)
        {
            LOGGER.debug("can't notify null message, drop it.");
            return;
        }
        // Only queued; nothing leaves until flush.
        buffer.offerLast(message);
        LOGGER.debug("buffer a mdp message:[head={}, notify={}]", message.getHead(), message.getNotify().getClass());
    }

    @Override
    public void sendNotification(MSGHead head, FStruct notify) throws MdpCommunicationException
    {
        // Changes the caller's header object itself, so the caller sees msgType 1 afterwards.
        head.msgType = 1;
        IProxyService tmpMdpProxy = getMdpproxy();
        // A missing proxy only logs and returns with no exception, while a failed send throws.
        if (null == tmpMdpProxy)
        {
            LOGGER.warn("IProxyService is null.head={}", head);
            return;
        }
        int rt = tmpMdpProxy.sendResponseMessage(head, notify);
        LOGGER.info("send out mdp message:[head={}, notify={}, result={}]", head, notify.getClass(), rt);
        if (rt != 0)
        {
            throw new MdpCommunicationException(rt, head);
        }
    }

    @Override
    public void sendReliableEvent(int eventID, FStruct content) throws VMFException
    {
        // Null content is dropped with no log and no error.
        if (content == null)
        {
            return;
        }
        ISubMessageMgr subMsgObj = null;
        subMsgObj = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(ISubMessageMgr.class);
        if (subMsgObj != null)
        {
            try
            {
                subMsgObj.sendReliableEvent(eventID, content);
            }
            catch (Exception e)
            {
                LOGGER.error("construct subMsgObj failed!", e);
                throw new VMFException(1107498880, "send reliable event failed, eventID=" + eventID, e);
            }

        }
        else
        {
            LOGGER.info("send reliable event:eventID={},event={}", eventID, AsnUtil.toString(content,
                AsnUtil.getAsnPrintTruncateSize()));
            ReliableEvent event = new ReliableEvent(eventID, content);
            ReliableEventProxy reliableProxy = getReliableProxy();
            reliableProxy.send(event);
        }

    }

    @Override
    public void sendReliableEvent(int eventID, FStruct content, List<Integer> neids) throws VMFException
    {
        if (content == null)
        {
            return;
        }
        ISubMessageMgr subMsgObj = null;
        subMsgObj = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(ISubMessageMgr.class);
        if (subMsgObj != null)
        {
            try
            {
                subMsgObj.sendReliableEvent(eventID, content);
            }
            catch (Exception e)
            {
                LOGGER.error("construct subMsgObj failed!", e);
                throw new VMFException(1107498880, "send reliable event failed, eventID=" + eventID, e);
            }

        }
        else
        {
            LOGGER.info("send reliable event:eventID={},event={}", eventID, AsnUtil.toString(content,
                AsnUtil.getAsnPrintTruncateSize()));
            // The local fallback matches the two-argument overload: a ReliableEvent keyed by
            // eventID, sent through the lazily initialised reliable proxy.
            ReliableEvent event = new ReliableEvent(eventID, content);
            ReliableEventProxy reliableProxy = getReliableProxy();
            reliableProxy.send(event);
        }
    }

    @Override
    public int sendResponseMessage(char procID, byte taskMgrID, int cmdCode, FStruct resp)
    {
        MSGHead head = MSGCommon.getMSGHead(procID, taskMgrID, cmdCode);
        // Same header building as the async variant but with msgType 7. The proxy's code is
        // returned, not thrown.
        head.msgType = 7;
        LOGGER.info("send rpt:CMD={},RPID={},rpt={}", cmdCode, procID, AsnUtil.toString(resp,
            AsnUtil.getAsnPrintTruncateSize()));
        int ret = getMdpproxy().sendResponseMessage(head, resp);
        return ret;
    }

    @Override
    public int sendSyncMessage(char procID, byte taskMgrID, int cmdCode, FStruct req, FStruct resp)
    {
        // Delegates with a default timeout of 60.
        return sendSyncMessage(procID, taskMgrID, cmdCode, req, resp, 60);
    }

    @Override
    public int sendSyncMessage(char procID, byte taskMgrID, int cmdCode, FStruct req, FStruct resp, int timeout)
    {
        if (req == null || resp == null)
        {
            LOGGER.debug("can't send null message, drop it.");
        }
        // A fresh proxy is fetched on every call rather than the cached one.
        IProxyService proxy = MsgProxy.getProxyService(ProcessInfoHelper.getRuntimeProcessInfo());
        MSGHead head = MSGCommon.getMSGHead(procID, taskMgrID, cmdCode);
        head.msgType = 6;

        int rt = 0;
        // Same rule as sendMessage: a non-positive timeout becomes 60. The code is returned, so
        // callers must check it themselves.
        if (timeout > 0)
        {
            rt = proxy.sendMessage(head, req, resp, timeout);
        }
        else
        {
            rt = proxy.sendMessage(head, req, resp, 60);
        }

        return rt;
    }

    public void setReliableProxy(final ReliableEventProxy reliableProxy)
    {
        // An injected proxy is used as given; getReliableProxy will not call init on it.
        this.reliableProxy = reliableProxy;
    }

    @Override
    public int sendResponseMessage(Task task, FStruct rsp)
    {
        if (null == task)
        {
            LOGGER.error(" send rsp message failed, task is null");
            // Returns 2 for a missing task, the same code sendAyncMessage returns for a missing
            // proxy.
            return 2;
        }
        LOGGER.info("begin send rsp message,task info:{}", task.toString());
        TaskMgr taskMgr = task.getTaskMgr();
        // The response header is derived from the header of the request held by the task.
        MSGHead msgHead = MSGHeadBuilder.convertToResoponseMSGHead(task.getMsg().mheader);
        // A null rsp counts as success: 0 is returned and nothing is sent.
        if (null == rsp)
        {
            LOGGER.info("end send rsp message, rsp is null,msgHead:" + msgHead + ",task:" + task);
            return 0;
        }
        // Narrowing casts wrap out-of-range ids: a task manager id of 300 becomes byte 44, and a
        // task id of 70000 becomes char 4464 (70000 minus 65536).
        msgHead.senderModule = (byte) taskMgr.getTaskMgrID(); 
        msgHead.senderCmdHandle = (char) task.getTaskID();
        // Uses the proxy for the task manager's own process info, not the cached mdpproxy.
        int sendResult = MsgProxy.getProxyService(taskMgr.getProdInfo()).sendResponseMessage(msgHead,
            rsp,
            60);
        // A failed send is only logged; its code is still returned rather than thrown.
        if (0 != sendResult)
        {
            LOGGER.error("end send rsp message,send failed, result=" + sendResult + ",msgHead:" + msgHead + ",task:"
                + task);
        }

        LOGGER.info("end send rsp message,task info: {}, rsp Class : {}", task.toString(), rsp.getClass());
        LOGGER.debug("rsp:{} {} {}", rsp.getClass(), ":\r\n", rsp.toString());

        return sendResult;
    }

    @Override
    public void sendRspResult(FStruct rsp, Task task, boolean isFinished) throws VMFException
    {

        // The reply swaps the request's endpoints: it comes from the request's receiver process,
        // handle and this task manager, and goes to the request's sender process, module and
        // handle.
        MSGHead head = MSGCommon.getMSGHead('\u0bdc',
            task.getMsg().mheader.senderModule,
            task.getMsg().getCmdCode());
        head.msgType = 7;
        head.senderModule = (byte) task.getTaskMgr().getTaskMgrID();
        head.senderProcID = task.getMsg().mheader.receiverProcID;
        head.senderProcHandle = task.getMsg().mheader.receiverProcHandle;

        head.receiverModule = task.getMsg().mheader.senderModule;
        head.receiverProcID = task.getMsg().mheader.senderProcID;
        head.receiverProcHandle = task.getMsg().mheader.senderProcHandle;
        // The command handle is copied from the request's senderCmdHandle.
        head.cmdHandle = task.getMsg().mheader.senderCmdHandle;
        if (!isFinished)
        {
            // Only unfinished results get this flag value; a finished result keeps the value
            // MSGCommon set.
            head.commFlag = -128;
        }

        // Sent asynchronously with no listener. A non-zero code is thrown together with this reply
        // header.
        int errorCode = getMdpproxy().sendAsyncMessage(head, rsp, null);
        if (errorCode != 0)
        {
            throw new MdpCommunicationException(errorCode, head);
        }
    }

    public int sendAyncMessage(MSGHead head, FStruct req)
    {
        // Sends the caller's header as is, without touching msgType.
        return getMdpproxy().sendAsyncMessage(head, req, null);

    }

    @Override
    public int sendAyncMessage(int timeOut, MSGHead head, FStruct req, MSGListener listener)
    {

        // The timeout is the first parameter here but the last argument of the proxy call. The
        // listener is passed straight through.
        return getMdpproxy().sendAsyncMessage(head, req, listener, timeOut);

    }

    /**
     * 设置mdpproxy
     * 
     * @param mdpproxy
     *            IProxyService
     */
    public void setMdpproxy(IProxyService mdpproxy)
    {
        // Passing null makes the next getMdpproxy call fetch and cache a new proxy.
        this.mdpproxy = mdpproxy;
    }
}
