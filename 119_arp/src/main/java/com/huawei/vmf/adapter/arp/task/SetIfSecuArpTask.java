/*
 * Handles a modify request that sets ARP security options on interfaces. decode resolves each
 * entry's port to an interface and loads the stored ArpInterface row by device ID and interface
 * name, or uses a fresh object when there is none. It copies the strict-learning and unicast-probe
 * values onto that row and marks the masked fields as changed. The request is kept in a field so
 * that encode, which must run after decode, can echo its list back. encode also matches each
 * changed interface's error to the interface FDN.
 */
package com.huawei.vmf.adapter.arp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_security_model.QAsnIfSecuArp;
import com.huawei.network.qasn.m_q_ip_security_model.QAsnSecurityArpInfo;
import com.huawei.network.qasn.m_q_ip_security_op.QAsnSetIfSecuArpReq;
import com.huawei.network.qasn.m_q_ip_security_op.QAsnSetIfSecuArpRsp;
import com.huawei.vmf.adapter.arp.service.ArpInterfaceCompositeService;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.arp.model.ArpInterface;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class SetIfSecuArpTask extends AbstractConfigQTask<QAsnSetIfSecuArpReq, QAsnSetIfSecuArpRsp> {
    /**
     * This request detect-mode value maps to probeUnicast true; any other value, or an absent one,
     * maps to false.
     */
    private static final int NBI_ARPSECU_IF_DETECT_MODE_UNICAST = 1;
    
    private static final int ARP_INTERFACE_LEARNSTRICT_MASK = 1;
    
    private static final int ARP_INTERFACE_DETECTMODE_MASK = 2;
    
    /**
     * Pairs each ArpInterface property with its bit in the request's operation mask:
     * arpLearnStrict is bit 1 and probeUnicast is bit 2. The table is handed to setChanged
     * together with poOperBit.
     */
    private static final Object[][] ARP_INTERFACE_MASKS = {{"arpLearnStrict", ARP_INTERFACE_LEARNSTRICT_MASK},
        {"probeUnicast", ARP_INTERFACE_DETECTMODE_MASK}};
    
    /**
     * Written by decode and read by encode; encode depends on decode having set it first.
     */
    private QAsnSetIfSecuArpReq qasnReq;
    
    public SetIfSecuArpTask() {
        super(EOperationType.MODIFY);
        this.addMoCompositeService(ArpInterface.class, new ArpInterfaceCompositeService(ArpInterface.class));
    }
    
    /**
     *
     * [解码]
     *
     */
    @Override
    @SuppressWarnings("rawtypes")
    protected void decode(QAsnSetIfSecuArpReq req, Task task, IAsnTranslationContext asnTranslatorContext) {
        // Stored before the empty check, so encode still echoes the request list when decode
        // returns early.
        qasnReq = req;
        if (CollectionUtils.isEmpty(req.ifSecuArpList)) {
            this.getLogger().error("QAsnSetIfSecuArpReq.ifSecuArpList is empty");
            return;
        }
        
        Context ctx = asnTranslatorContext.getTransactionContext();
        
        for (Object obj : req.ifSecuArpList) {
            if (!(obj instanceof QAsnIfSecuArp)) {
                continue;
            }
            QAsnIfSecuArp ifSecuArp = (QAsnIfSecuArp)obj;
            QAsnSecurityArpInfo secuArpInfo = ifSecuArp.arpInfo;
            QAsnUniResID resID = ifSecuArp.securityPort;
            ArpInterface arpIfMo = new ArpInterface();
            // Entries whose port resolves to no interface, or that carry no arpInfo, are skipped
            // without recording any result.
            Interface ifMo = new InterfaceFdnParser().getIndexMo(resID);
            if (null == ifMo || null == secuArpInfo) {
                continue;
            }
            
            arpIfMo.setDevID(ifMo.getDevID());
            arpIfMo.setIfName(ifMo.getIfName());
            
            // With no mask on either level, the interface is recorded with result code 0 and
            // nothing is marked as changed.
            if (null == ifSecuArp.operBit || null == secuArpInfo.poOperBit) {
                ctx.getOperResult().addMoOperResult(arpIfMo, 0);
                this.getLogger().info("arpInterface poOperMask not exist.");
                continue;
            }
            
            // If the query fails, its error code is already recorded and an empty list comes back,
            // so the fresh object is used below.
            Collection<ArpInterface> dbArpInterfaces = queryArpInfFromDB(arpIfMo, ctx);
            ArpInterface dbArpInterface;
            if (CollectionUtils.isEmpty(dbArpInterfaces)) {
                this.getLogger().info("arpInterfaces in db is empty.");
                dbArpInterface = arpIfMo;
            } else {
                // Only the first stored match is updated, even when several rows share the device
                // ID and interface name.
                dbArpInterface = dbArpInterfaces.iterator().next();
            }
            
            // Both values are overwritten on the row before marking; only the masked properties
            // are then flagged as changed.
            transArpSecuIfInfoFromNbi(dbArpInterface, secuArpInfo);
            
            AsnTranslatorUtil.setChanged(dbArpInterface, ARP_INTERFACE_MASKS, secuArpInfo.poOperBit,
                    asnTranslatorContext);
            
        }
    }
    
    private void transArpSecuIfInfoFromNbi(ArpInterface dbArpInterface, QAsnSecurityArpInfo secuArpInfo) {
        dbArpInterface.setArpLearnStrict(secuArpInfo.iArpStrictLearning);
        // For example, a detect mode of 1 sets true, while 2 or null sets false.
        dbArpInterface
                .setProbeUnicast(null != secuArpInfo.poArpDetectMode
                        && NBI_ARPSECU_IF_DETECT_MODE_UNICAST == secuArpInfo.poArpDetectMode);
    }
    
    @SuppressWarnings("unchecked")
    private Collection<ArpInterface> queryArpInfFromDB(ArpInterface mo, Context context) {
        String[] fieldNames = {"devID", "ifName"};
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // This empty list is what the caller gets when queryByFields throws.
        Collection<ArpInterface> arpInterfaces = new ArrayList<ArpInterface>();
        try {
            arpInterfaces = dao.queryByFields(ArpInterface.class, fieldNames, Collections.singletonList(mo), false);
        } catch (VMFException e) {
            context.getOperResult().addMoOperResult(mo, e.getErrorCode());
            this.getLogger().error("SetIfSecuArpTask queryArpInfFromDB error.", e);
        }
        return arpInterfaces;
    }
    
    /**
     *
     * 变更编码
     *
     */
    @Override
    protected void encode(QAsnSetIfSecuArpRsp rsp, IAsnTranslationContext asnTranslatorContext) {
        // The response echoes the request list unchanged.
        rsp.ifSecuArpList = this.qasnReq.ifSecuArpList;
        rsp.result.result = 0;
        Context context = asnTranslatorContext.getTransactionContext();
        OperResult operResult = context.getOperResult();
        Set<ArpInterface> arpInterfaces = context.getChangeRecord(ArpInterface.class).getAllChanges();
        
        QAsnErrInfoReturn ret = new QAsnErrInfoReturn();
        // The overall code is taken across every changed ArpInterface, and the error list is built
        // only when that code is nonzero.
        ret.result = AsnTranslatorUtil.getMosResultCode(arpInterfaces, operResult);
        if (ret.result != 0) {
            ret.errList = new QAsnErrInfoList();
            
            // One error entry is added per changed interface, including interfaces whose own code
            // is zero.
            for (ArpInterface mo : arpInterfaces) {
                QAsnErrInfo errorInfo = AsnTranslatorUtil.getMoQAsnErrInfo(mo, operResult);
                // Scans every request entry for one with the same device ID and interface name.
                // When several match, the last one sets objName. When none matches, objName keeps
                // whatever getMoQAsnErrInfo set.
                for (Object obj : this.qasnReq.ifSecuArpList) {
                    QAsnIfSecuArp ifSecuArp = (QAsnIfSecuArp)obj;
                    QAsnUniResID resID = ifSecuArp.securityPort;
                    Interface ifMo = new InterfaceFdnParser().getIndexMo(resID);
                    if (null != ifMo && (mo.getDevID().equals(ifMo.getDevID()) && mo.getIfName().equals(
                            ifMo.getIfName()))) {
                        errorInfo.objName = AsnUtil.getBytes(ifMo.getFdn());
                    }
                }
                ret.errList.add(errorInfo);
            }
            rsp.result.errList = ret.errList;
        }
        // This replaces the placeholder 0 written at the start of encode.
        rsp.result.result = ret.result;
    }
    
    @Override
    protected Integer getAsnBestEffort(QAsnSetIfSecuArpReq arg) {
        return null;
    }
    
    @Override
    protected byte[] getAsnTaskFlag(QAsnSetIfSecuArpReq arg) {
        return new byte[0];
    }
    
}
