/*
 * Turns LDP virtual tunnel fault reports into create and delete change records of LdpLsp objects
 * and publishes them as one batch. handle shares a single Context across every alarm in the list.
 * For each alarm, handleAlarm builds an LdpLsp from the device ID in the FDN and the first Para
 * item. It files that object as a delete for the tunnel-down fault ID or as a create for the
 * tunnel-up fault ID. After all alarms are processed, the change notice is sent only if the record
 * holds changes, so a batch of malformed or unrelated alarms publishes nothing.
 */
package com.huawei.vmf.adapter.mpls.fault;

import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.trapadmin.FaultUtil;
import com.huawei.vmf.adapter.framework.trapadmin.IFaultListener;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpLsp;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

/**
 * 上报LDP虚通道的告警
 */
public class LdpLspFault implements IFaultListener
{
    private static int NE_MPLS_LDP_VIRTUAL_TUNNEL_DOWN = 2501049;
    
    private static int NE_MPLS_LDP_VIRTUAL_TUNNEL_UP = 2501050;
    
    private static final Logger LOGGER = RunLogger.getLogger(LdpLspFault.class);
    
    /** 多个故障为一组，比如 上下电等故障分一组。 */
    public static final String FAULT_GROUP_KEY = "com.huawei.vmf.adapter.mpls.ldplsp";
    
    /**
     * 处理故障
     * 
     * @param alarms 被修改的故障
     */
    @Override
    public void handle(List<AsnForwardFaultRptStrc> alarms)
    {
        Context context = new Context();
        for (AsnForwardFaultRptStrc alarm : alarms)
        {
            handleAlarm(alarm, context);
        }
        
        /** 发送或调用发送过程 */
        IMOChangeRecord<LdpLsp> record = context.addChangeRecord(LdpLsp.class);
        // The record is looked up again through the same context, and publishing is skipped when
        // no alarm produced a create or delete.
        if (record.hasChanges())
        {
            MOChangePublisher.getInstance().notifyAlarmChanges(context);
        }
    }//end method handle
    
    /**
     * 处理故障
     * 
     * @param alarm 被处理的故障
     * @param context　记录变更对象的上下文
     */
    private void handleAlarm(AsnForwardFaultRptStrc alarm, Context context)
    {
        /** 1)获取并检查当前告警Para，查看是否满足规格 */
        String param = StringUtil.globalString(alarm.strPara);
        List<String> params = new ArrayList<>();
        FaultUtil.splitString(param, params);
        // An empty Para gives no destination address, so the alarm is logged and dropped without
        // touching the context.
        if (CollectionUtils.isEmpty(params))
        {
            LOGGER.error("invalid alarm-format: para = {}", param);
            return;
        }
        
        Iterator<String> itor = params.iterator();
        // The first Para item is taken as the LSP destination address; the emptiness check above
        // guarantees it exists, and any further items are ignored.
        String destIpAddr = itor.next();
        
        /** 2)根据EMS返回的FDN信息构造LdpLsp对象 */
        LdpLsp ldpLsp = new LdpLsp();
        String fdn = StringUtil.globalString(alarm.strFdn);
        int devID = FaultUtil.getDevIdByFdn(fdn);
        ldpLsp.setDevID(devID);
        // The virtual router ID is always set to 0 here.
        ldpLsp.setVrID(0);
        ldpLsp.setLspAddr(destIpAddr);
        
        /** 3)根据告警产生或恢复情况将对象加入到context */
        IMOChangeRecord<LdpLsp> record = context.addChangeRecord(LdpLsp.class);
        int faultId = alarm.sFaultID.intValue();
        if (NE_MPLS_LDP_VIRTUAL_TUNNEL_DOWN == faultId)
        {
            record.addDelete(ldpLsp);
        }
        else if (NE_MPLS_LDP_VIRTUAL_TUNNEL_UP == faultId)
        {
            record.addCreate(ldpLsp);
        }
        else
        {
            /* 入参故障号不符合要求 */
            LOGGER.debug("faultId is {}.", faultId);
        }
        
    }//end method handleAlarm
    
}// end class LdpLspFault
