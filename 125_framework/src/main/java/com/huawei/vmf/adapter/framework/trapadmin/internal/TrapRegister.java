/*
 * Registers with the fault service the set of fault IDs this process wants forwarded, and
 * withdraws that registration at shutdown, following the Spring bean lifecycle through
 * afterPropertiesSet and destroy. start builds one request from the configured fault groups,
 * stores it in req, and sends an unregister followed by a register. When the ITrapRegister
 * extension point exists it does this synchronously; otherwise a background thread retries both
 * messages every 10 seconds until registration succeeds or the thread is interrupted. stop sends
 * the stored request as an unregister notification over the message session. destroy interrupts
 * the retry thread, calls stop, then clears req, and start does nothing while req is set.
 */
package com.huawei.vmf.adapter.framework.trapadmin.internal;

import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.trapadmin.FaultConfiguration;
import com.huawei.vmf.adapter.framework.trapadmin.FaultGroup;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.extendpoint.framework.ITrapRegister;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.beldatra.imap.common.asn1.common.notify.AsnOtherToFMRegisteEFDCondition;
import com.beldatra.imap.common.asn1.common.notify.AsnOtherToFMRegisteEFDList;
import com.beldatra.imap.common.asn1.common.notify.AsnOtherToFMRegisteResp;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.util.CollectionUtils;

/**
 * 告警注册管理类
 */
public class TrapRegister implements InitializingBean, DisposableBean
{

    /**
     * Set as cDevType on every condition built by getRegistryFaultReq.
     */
    private static final BigInteger ALL_DEV_TYPES = BigInteger.valueOf(-1);

    private static final Logger logger = LoggerFactory.getLogger(TrapRegister.class);

    private static final int FAULT_CMDCODE_BASE = 0x00000800;

    private static final int FAULT_CMDCODE_BASE_EX = 0x00001100;

    /**
     * 向服务端发送注销的告警通知登记的消息ID
     */
    private static final int FAULT_CMD_LOGOUT_REGISTER_ALM = FAULT_CMDCODE_BASE_EX + 163;

    /**
     * 向服务端发送的告警通知登记的消息ID
     */
    private static final int FAULT_CMD_REGISTER_ALM = FAULT_CMDCODE_BASE + 202;

    /**
     * 告警的processID
     */
    private static final char FAULT_PROCESS_ID = 0x38;

    /**
     * 告警注册的moduleID
     */
    private static final byte FAULT_PROCESS_TASKMGR = 0x06;

    /**
     * 告警注册成功标识
     */
    private static final long REGISTRY_SUCCESS = 1;

    private IDeviceService deviceService;

    /**
     * Assigned by start before any message is sent and reused by stop. While it is non-null, start
     * returns at once, and only destroy resets it.
     */
    private AsnOtherToFMRegisteEFDList req;

    private IMessageSession session;

    private FaultConfiguration faultConfiguration;

    /**
     * Volatile so destroy, running on another thread, sees the thread created by the retry path.
     * It stays null when the extension point handles registration.
     */
    private volatile Thread registerThread;

    public TrapRegister()
    {
    }

    /**
     * Delegates to the ITrapRegister extension point. If none is registered, the call does nothing
     * and resp is left untouched.
     */
    private void synRequest(FStruct req, FStruct resp, int cmdID, int timeout) throws VMFException
    {
        MSGHead msgHead = this.createMSGHead(cmdID);
        ITrapRegister service = (ITrapRegister) FrameExtendPointServiceMgr.getInstance()
            .getExtendPoitService(ITrapRegister.class);
        if (null != service)
        {
            service.synRequest(msgHead, req, resp, timeout);
        }
    }

    /**
     * Every message goes to the same process and module, and msgType reuses the module constant,
     * so only cmdCode differs between messages.
     */
    private MSGHead createMSGHead(int cmd)
    {
        MSGHead msgHead = new MSGHead();
        msgHead.receiverProcID = FAULT_PROCESS_ID;
        msgHead.receiverModule = FAULT_PROCESS_TASKMGR;
        msgHead.msgType = FAULT_PROCESS_TASKMGR;
        msgHead.cmdCode = cmd;
        return msgHead;
    }

    /**
     * Merges the fault IDs of all groups into a set, then packs them into conditions of at most 31
     * IDs each. For example, 70 distinct IDs give three conditions holding 31, 31 and 8. Groups
     * with no IDs give an empty request, and the ID order follows HashSet iteration, not the
     * configuration.
     */
    AsnOtherToFMRegisteEFDList getRegistryFaultReq(Collection<FaultGroup> faults)
    {
        AsnOtherToFMRegisteEFDList reqTmp = new AsnOtherToFMRegisteEFDList();

        // 对告警ID去重
        Set<Integer> faultIDs = new HashSet<Integer>();
        Iterator<FaultGroup> it = faults.iterator();
        while (it.hasNext())
        {
            faultIDs.addAll(it.next().getFaultIDs());
        }
        int faultGroupLimit = 31;
        Iterator<Integer> fit = faultIDs.iterator();
        while (fit.hasNext())
        {
            AsnOtherToFMRegisteEFDCondition c = new AsnOtherToFMRegisteEFDCondition();
            // Each condition carries the same fixed node type, device type and FDN; only its ID
            // list differs.
            c.lNodeType = BigInteger.ONE;
            c.cDevType = ALL_DEV_TYPES;
            c.strFdn = "".getBytes(StandardCharsets.UTF_8);
            // The inner loop also checks hasNext, so the last condition takes whatever IDs are
            // left.
            for (int i = 0; i < faultGroupLimit && fit.hasNext(); i++)
            {
                c.lstFaultID.add(BigInteger.valueOf(fit.next()));
            }
            reqTmp.add(c);
        }

        return reqTmp;
    }

    /**
     * Returns as soon as the thread is started, so resp is filled asynchronously. start's result
     * log may run before any reply has arrived.
     */
    private void synRequest(int unRegisterCmd, int registerCmd, FStruct req, AsnOtherToFMRegisteResp resp, int timeout)
        throws VMFException
    {

        // This check only logs; the same call's result is still passed to MsgProxy below.
        if (ProcessInfoHelper.getRuntimeProcessInfo() == null)
        {
            logger.error("ProcessInfoHelper.getRuntimeProcessInfo() == null");
        }

        IProxyService proxy = MsgProxy.getProxyService(ProcessInfoHelper.getRuntimeProcessInfo());
        // A missing proxy is the only case here that throws, and start catches that exception.
        if (proxy == null)
        {
            throw new VMFException(-1, "MsgProxy.getProxyService, IProxyService null");
        }

        final MSGHead headUnRegister = createMSGHead(unRegisterCmd);
        final MSGHead headRegister = createMSGHead(registerCmd);

        // Each round sends unregister and then register with the same req and resp objects.
        // Success needs both return codes to be 0 and ucResult to equal REGISTRY_SUCCESS. Any
        // failure, including a failed unregister, waits 10 seconds and starts the next round from
        // the unregister.
        registerThread = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted())
            {
                boolean isAllSucc = Boolean.TRUE;
                int rt = proxy.sendMessage(headUnRegister, req, resp, timeout);
                isAllSucc = isAllSucc && (0 == rt);
                // The interrupt is checked between the two sends, so destroy can end a round
                // before the register message goes out.
                if (isAllSucc && !Thread.currentThread().isInterrupted())
                {
                    rt = proxy.sendMessage(headRegister, req, resp, timeout);
                    isAllSucc = isAllSucc && (0 == rt) && (null != resp)
                        && (REGISTRY_SUCCESS == resp.ucResult.intValue());
                    if (isAllSucc)
                    {
                        logger.info("Registe alarm info success.");
                        return;
                    }
                }
                try
                {
                    logger.error(
                        "Registe alarm info failed, the service 'imfs_agent' is down, will wait 10s then retry again.");
                    // An interrupt ends the retry loop.
                    Thread.sleep(10000L);
                }
                catch (InterruptedException e)
                {
                    logger.error(e.getMessage(), e);
                    // Catching the exception clears the interrupt flag, so the loop condition
                    // would not see it; returning is what ends the thread.
                    return;
                }
            }
        });
        registerThread.start();
    }

    /**
     * Logs any VMFException instead of throwing it, so afterPropertiesSet never fails on it. req
     * is assigned before sending, so a start that throws still leaves req set, and later start
     * calls will not resend.
     */
    public void start()
    {
        try
        {
            if (req != null)
            {
                return;
            }

            Collection<FaultGroup> faults = this.getFaultConfiguration().getFaultGroups();
            // With no configured groups, req stays null, so a later start will build the request
            // again.
            if (CollectionUtils.isEmpty(faults))
            {
                logger.debug("concern alarm id collection is empty.");
                return;
            }
            req = getRegistryFaultReq(faults);

            AsnOtherToFMRegisteResp rsp = new AsnOtherToFMRegisteResp();
            ITrapRegister trapRegister = (ITrapRegister) FrameExtendPointServiceMgr.getInstance()
                .getExtendPoitService(ITrapRegister.class);
            if (null != trapRegister)
            {
                logger.info("unregister fault:{}" + AsnUtil.toString(req, AsnUtil.getAsnPrintTruncateSize()));
                // Both calls run synchronously with a 60-second timeout and share one response
                // object, so the register reply overwrites the unregister reply.
                this.synRequest(req, rsp, FAULT_CMD_LOGOUT_REGISTER_ALM, 60);
                logger.info("register fault:{}" + AsnUtil.toString(req, AsnUtil.getAsnPrintTruncateSize()));
                this.synRequest(req, rsp, FAULT_CMD_REGISTER_ALM, 60);
            }
            else
            {
                // 告警注册信息
                this.synRequest(FAULT_CMD_LOGOUT_REGISTER_ALM, FAULT_CMD_REGISTER_ALM, req, rsp, 30);
            }

            // 扩展点自行输出日志时不再打印注册结果
            if (null == trapRegister || !trapRegister.isSupportLogOutPut())
            {
                // A null ucResult logs false; on the threaded path this is likely because no reply
                // has been written yet.
                logger.info("registry fault listeners:result={}",
                    rsp.ucResult != null && rsp.ucResult.longValue() == REGISTRY_SUCCESS);
            }
        }
        catch (VMFException e)
        {
            logger.error("FAULT_CMD_REGISTER_ALM exception.", e);
        }
    }

    /**
     * Sends a one-way notification over the session rather than through the extension point or the
     * proxy. Nothing is sent while req is null, and stop never clears req itself.
     */
    public void stop()
    {
        try
        {
            if (req != null)
            {
                logger.info("unregister fault:{}" + AsnUtil.toString(req, AsnUtil.getAsnPrintTruncateSize()));
                this.getSession().sendNotification(createMSGHead(FAULT_CMD_LOGOUT_REGISTER_ALM), req);
            }
            else
            {
                logger.info("AsnOtherToFMRegisteEFDList is null, no need send FAULT_CMD_LOGOUT_REGISTER_ALM");
            }
        }
        catch (VMFException e)
        {
            logger.error("FAULT_CMD_LOGOUT_REGISTER_ALM exception.", e);
        }
    }

    /**
     * Spring calls this after setting properties, so an injected session or configuration is
     * already in place when start runs.
     */
    public void afterPropertiesSet() throws Exception
    {
        start();
    }

    /**
     * The retry thread is interrupted before stop sends the unregister. The finally block clears
     * req even if stop throws an unchecked exception, which lets a later start register again.
     */
    public void destroy() throws Exception
    {
        try
        {
            Thread thread = registerThread;
            if (thread != null)
            {
                thread.interrupt();
            }
            stop();
        }
        finally
        {
            req = null;
        }
    }

    /**
     * Creates a default MdpSessionImpl on first use unless setSession supplied one.
     */
    public IMessageSession getSession()
    {
        if (session == null)
        {
            session = new MdpSessionImpl();
        }
        return session;
    }

    /**
     * Falls back to the default configuration, the same one TrapReceiver uses to route faults,
     * unless another configuration is injected.
     */
    public FaultConfiguration getFaultConfiguration()
    {
        if (faultConfiguration == null)
        {
            faultConfiguration = FaultConfiguration.getDefaultConfiguration();
        }
        return faultConfiguration;
    }

    public IDeviceService getDeviceService()
    {
        return deviceService;
    }

    public void setDeviceService(IDeviceService deviceService)
    {
        this.deviceService = deviceService;
    }

    public void setSession(IMessageSession session)
    {
        this.session = session;
    }

    public void setFaultConfiguration(FaultConfiguration faultConfiguration)
    {
        this.faultConfiguration = faultConfiguration;
    }

}
