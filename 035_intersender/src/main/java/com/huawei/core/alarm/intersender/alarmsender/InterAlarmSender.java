/*
 * Routes alarm traffic to the alarm service over a process-local message proxy. New alarms and
 * events go into the AlmSvrBuffer send buffer, while clears are merged into one delete request and
 * sent straight away. The single instance uses a static proxy that is resolved once from the
 * runtime process info when the class loads, so sending needs no setup call. processDelEvent
 * builds the request with createDelAlarmReq and hands it to sendDelReqToAlarmSvr, logging any
 * exception instead of passing it on.
 */
package com.huawei.core.alarm.intersender.alarmsender;

import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.core.alarm.intersender.almsvrbuffer.AlmSvrBuffer;
import com.huawei.core.alarm.intersender.service.TEServiceCenter;
import com.huawei.core.alarm.overqx.alarmsender.IAlarmSender;
import com.huawei.core.alarm.overqx.buffer.IBufferFullHandler;
import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.buffer.almbuffer.IAEData;
import com.huawei.core.alarm.overqx.parser.hwitut.ItutParserUtil;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.exception.NemgrException;
import com.beldatra.imap.common.asn1.common.notify.AsnOtherOperateFaultStrcReq;
import com.beldatra.imap.common.asn1.common.specify.AsniFMSError;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InterAlarmSender implements IAlarmSender {
    protected static final Logger logger = LoggerFactory.getLogger(InterAlarmSender.class);

    /**
     * Eager singleton; the private constructor makes getInstance the only way to reach it.
     */
    private static final InterAlarmSender INSTANCE = new InterAlarmSender();

    private InterAlarmSender() {

    }

    /**
     * 获取单例
     * 
     * @return 单例
     */
    public static InterAlarmSender getInstance() {
        return INSTANCE;
    }

    /**
     * Used by every send and set once in the static block below, so a failure there surfaces when
     * the class is first loaded.
     */
    static IProxyService mdpproxy = null;

    static {
        ProcessInfo procInfo = ProcessInfoHelper.getRuntimeProcessInfo();
        mdpproxy = MsgProxy.getProxyService(procInfo);
    }

    /**
     * 发送清除告警消息
     * 
     * @param data 一组参数
     * @return 返回EventResponse实例
     */

    @Override
    public EventResponse processDelEvent(Collection<AEData> data) {
        // An entry whose FDN cannot be built is left out of the request without aborting it, and
        // any send exception is logged here, so the caller sees the same return whether or not the
        // clear arrived.
        AsnOtherOperateFaultStrcReq req = createDelAlarmReq(data);
        try {
            sendDelReqToAlarmSvr(req);
        } catch (Exception ex) {
            logger.error("exception in send to alarm server", ex);
        }
        return null;
    }

    /**
     * 添加数据到发送缓存
     * 
     * @param data 告警或者事件对象
     * @param fullHandler 满处理器
     */
    @Override
    public Result<?> addPacketSendBuffer(IAEData data, IBufferFullHandler<IAEData> fullHandler) {
        // Passes fullHandler on unchanged; the shared buffer alone decides when and how it is
        // invoked.
        return AlmSvrBuffer.getInstance().addPacketSendBuffer(data, fullHandler);
    }

    /**
     * 构造删除告警的请求
     * 
     * @param deldata 要删除的告警
     * @return 删除告警的请求
     */

    protected AsnOtherOperateFaultStrcReq createDelAlarmReq(Collection<AEData> deldata) {
        // Four empty parameter definitions are handed to the FDN formatter for each entry; the
        // list is built once and reused across the loop.
        List<TrapDescItemParam> paramDef = new ArrayList<TrapDescItemParam>();
        paramDef.add(new TrapDescItemParam());
        paramDef.add(new TrapDescItemParam());
        paramDef.add(new TrapDescItemParam());
        paramDef.add(new TrapDescItemParam());

        AsnOtherOperateFaultStrcReq req = new AsnOtherOperateFaultStrcReq();
        // Fixed operation type code sent with every clear request built here.
        req.lOperateType = BigInteger.valueOf(6L);
        for (AEData data : deldata) {
            try {
                boolean isGetLocate = false;
                // Builds the entry's FDN from its delete template; a NemgrException here or in the
                // ID lookup skips only this entry.
                String fdn = ItutParserUtil.formatString(data.getDelFDNTemplate(), paramDef, data, isGetLocate);
                int oneID = TEServiceCenter.getTEMOService().getOneID(data.getNeID());
                // For example, oneID 12 with FDN "NE=3" gives "ONE=12,NE=3", while 0 or -1 leaves
                // the FDN as formatted.
                if (oneID != 0 && oneID != -1) { // oneID 有效时在FDN前加 ONE 前缀
                    fdn = "ONE=" + oneID + "," + fdn;
                }
                // Bytes use the platform default charset, and entries follow the iteration order
                // of the input collection.
                req.lstTopoOID.add(fdn.getBytes());
            } catch (NemgrException e) {
                logger.error("Create FDN error. ", e);
            }
        }

        return req;
    }

    /**
     * 发送AsnFaultDel到告警服务
     * 
     * @param req AsnFaultDel的请求数据
     */
    private void sendDelReqToAlarmSvr(AsnOtherOperateFaultStrcReq req) {
        // Header values are fixed for this delete command and are not taken from the request.
        MSGHead msgHead = new MSGHead();
        msgHead.cmdCode = 0x11C1;
        msgHead.receiverModule = 5;
        msgHead.receiverProcID = 56;
        msgHead.msgType = 6;

        AsniFMSError rsp = new AsniFMSError();
        logger.debug(req.toString());
        // A non-zero return means the send itself failed, so rsp is not read; otherwise the error
        // code inside rsp decides the outcome.
        int result = mdpproxy.sendMessage(msgHead, req, rsp);
        if (result == 0) {
            logger.debug(rsp.toString());
            result = rsp.lError.intValue();
        }
        // Failures from either level are only logged and never reach the caller.
        if (result != 0) {
            logger.error("del alarm error code: " + result);
        }
    }
}
