/*
 * Decodes a request to deploy VPN service access points into interface objects, then encodes a
 * per-SAP response with an overall result code. For each SAP in the request, decode parses its CTP
 * key into an Interface key, stores the SAP in the translation context under a device-plus-VRF
 * key, and loads the interfaces for a deploy operation into the ifms field. Encode revises deploy
 * status, translates each loaded interface back into a SAP entry, and sets a single error code if
 * any interface failed. Encode reads ifms, so decode must run first on the same task instance.
 */
package com.huawei.vmf.adapter.l3vpn.task;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeployVpnSapReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeployVpnSapRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.l3vpn.common.Utility;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnSapTranslator;

import java.util.Collection;
import java.util.LinkedList;

public class DeploySAPTask
        extends AbstractConfigQTask<QAsnDeployVpnSapReq, QAsnDeployVpnSapRsp> {
    /**
     * Filled by decode and iterated by encode; it is instance state, so one task object serves one
     * request.
     */
    private Collection<Interface> ifms;
    
    /**
     * Static and shared by all instances; passed both to the superclass and to the interface
     * loading in decode.
     */
    private static EOperationType operType =
            EOperationType.DEPLOY;
    
    private QAsnSapTranslator translator = new QAsnSapTranslator();
    
    private static final OssLog LOGGER = OssLogFactory.getLogger(DeploySAPTask.class);
    
    public DeploySAPTask() {
        super(operType);
        
        addMoCompositeService(Interface.class, new DefaultCompositeService(Interface.class));
    }
    
    @SuppressWarnings({"unchecked"})
    @Override
    protected void decode(QAsnDeployVpnSapReq req, Task task,
            IAsnTranslationContext asnTranslatorContext) {
        IFdnParser<Interface> fdnParser = (IFdnParser) new InterfaceFdnParser();
        Collection<Interface> ifmkeys = new LinkedList<Interface>();
        for (Object asn : req.sapList) {
        	QAsnSAP instance = (QAsnSAP)asn;
            Interface inst = fdnParser.getIndexMo(instance.ctpKey);    
            // The key combines device ID and VRF name, and the raw SAP is stored under it in the
            // context for later translation steps.
            String strKey = CommonUtil.composeTmpKey(inst.getDevID(), inst.getVrfName());
            ifmkeys.add(inst);
            asnTranslatorContext.addProperty(strKey, instance);
        }
        // The keys parsed above only identify interfaces; this call loads the interface objects
        // for the deploy operation.
        ifms = Utility.INSTANCE.getAllMosByIfmKeys(ifmkeys, 
                            asnTranslatorContext, operType);
    }
    
    @SuppressWarnings({"unchecked"})
    @Override
    protected void encode(QAsnDeployVpnSapRsp rsp, IAsnTranslationContext asnTranslatorContext) {
        Utility.reviseDeployStatus(asnTranslatorContext, Interface.class);
        
        // Starts at 0 and is overwritten with the fixed error code when any interface has a
        // nonzero framework error or fails to encode; the remaining SAPs are still processed.
        rsp.result.result = 0;
        Context cxt = asnTranslatorContext.getTransactionContext();
        for (Interface ifm : ifms) {
            int err = cxt.getMoErrorCode(ifm);
            try {
                rsp.sapList.add(translator.encode(ifm, rsp.result, asnTranslatorContext));
            } catch (VMFException e) {
            	LOGGER.error("encode error", e);
                // An encoding failure is treated like a framework error so the check below marks
                // the whole response as failed.
                err = 1090646033;
            }
            if (err != 0) {
                rsp.result.result = 1090646033;
            }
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
