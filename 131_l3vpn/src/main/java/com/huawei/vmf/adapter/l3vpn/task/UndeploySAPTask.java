/*
 * Undeploys service access points by turning each SAP in the request into an interface key through
 * InterfaceFdnParser, loading the full interface objects through Utility for the UNDEPLOY
 * operation, and cancelling the device-side deletion of four DHCP object types. encode later walks
 * the same ifms collection, reads each interface's error code from the transaction context, and
 * translates it into the response. decode must run before encode, because ifms stays null until
 * decode assigns it.
 */
package com.huawei.vmf.adapter.l3vpn.task;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeployVpnSapReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeployVpnSapRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpIntfOpt82Formate;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpOpt82Intf;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayIfCfg;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelaySourceOptAddr;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.l3vpn.common.Utility;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnSapTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * undeployVPN_SAP<br>
 */
public class UndeploySAPTask extends AbstractConfigQTask<QAsnDeployVpnSapReq, QAsnDeployVpnSapRsp> {
    
    /**
     * Assigned in decode and iterated in encode, so the response covers exactly the interfaces
     * resolved from the request.
     */
    private Collection<Interface> ifms;
    /**
     * Filled by encode with each interface that had a zero error code and was encoded without
     * exception.
     */
    private Collection<Interface> sucessIfms = new ArrayList<Interface>();
    /**
     * Static, so every instance passes UNDEPLOY both to the superclass and to the Utility lookup.
     */
    private static EOperationType operType = EOperationType.UNDEPLOY;
    
    private QAsnSapTranslator translator = new QAsnSapTranslator();
    
    /**
     * Keyed by DHCP class; each cancelDeleteFromDev call adds the objects whose device deletion it
     * cancelled.
     */
    final Map<Class<? extends VmfMO>, Collection<VmfMO>> canceldMOs = new HashMap<Class<? extends VmfMO>, Collection<VmfMO>>();
    private static final OssLog LOGGER = OssLogFactory.getLogger(UndeploySAPTask.class);
    
    protected UndeploySAPTask() {
        super(operType);
        addMoCompositeService(Interface.class, new DefaultCompositeService(Interface.class));
    }
    
    @Override
    protected void decode(QAsnDeployVpnSapReq req, Task task,
        IAsnTranslationContext asnTranslatorContext) {
        // 解析出操作对象
        IFdnParser<Interface> fdnParser = (IFdnParser)new InterfaceFdnParser();
        Collection<Interface> ifmkeys = new LinkedList<Interface>();
        for (Object asn : req.sapList) {
            QAsnSAP instance = (QAsnSAP)asn;
            Interface inst = fdnParser.getIndexMo(instance.ctpKey);
            ifmkeys.add(inst);
        }
        ifms = Utility.INSTANCE.getAllMosByIfmKeys(ifmkeys, asnTranslatorContext, operType);
        
        // 取消DHCP相关对象从设备上的删除操作
        Utility.INSTANCE.cancelDeleteFromDev(DhcpRelayIfCfg.class, asnTranslatorContext, canceldMOs);
        Utility.INSTANCE.cancelDeleteFromDev(DhcpOpt82Intf.class, asnTranslatorContext, canceldMOs);
        Utility.INSTANCE.cancelDeleteFromDev(DhcpIntfOpt82Formate.class, asnTranslatorContext, canceldMOs);
        Utility.INSTANCE.cancelDeleteFromDev(DhcpRelaySourceOptAddr.class, asnTranslatorContext, canceldMOs);
    }
    
    @Override
    protected void encode(QAsnDeployVpnSapRsp rsp, IAsnTranslationContext asnTranslatorContext) {
        // Starts at 0 and is only ever overwritten with the error code, so a single failed
        // interface marks the whole response as failed.
        rsp.result.result = 0;
        Context cxt = asnTranslatorContext.getTransactionContext();
        for (Interface ifm : ifms) {
            int err = cxt.getMoErrorCode(ifm);
            try {
                rsp.sapList.add(translator.encode(ifm, rsp.result, asnTranslatorContext));
            } catch (VMFException e) {
                LOGGER.error("encode error", e);
                // An encoding failure is treated like a transaction error, so the interface is
                // left out of sucessIfms.
                err = 1090646033;
            }
            // The encoded entry is added before this check, so an interface with a nonzero
            // transaction error still appears in sapList. For example, with three interfaces where
            // the second has an error, sapList gets three entries, sucessIfms gets two, and the
            // result becomes 1090646033.
            if (err != 0) {
                rsp.result.result = 1090646033;
                continue;
            }
            sucessIfms.add(ifm);
        }
    }
    
    @Override
    protected Integer getAsnBestEffort(QAsnDeployVpnSapReq req) {
        return req.poBestEffort;
    }
    
    @Override
    protected byte[] getAsnTaskFlag(QAsnDeployVpnSapReq req) {
        return req.poTaskFlg;
    }
    
}
