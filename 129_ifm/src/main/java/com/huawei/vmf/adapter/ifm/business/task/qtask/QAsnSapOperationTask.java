/*
 * Runs a configuration operation for a single interface object described by SAP entries. The
 * constructor passes the object class, operation type, decode and encode translators, both SAP
 * collections and the best-effort and task-flag values to the base task. It then registers a
 * composite service for Interface objects.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnCreateCTPInfoReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnCreateCTPInfoRsp;
import com.huawei.vmf.adapter.framework.task.DefaultSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.ifm.business.task.InterfaceCompositeService;

import java.util.Collection;

public class QAsnSapOperationTask extends
        DefaultSingleMoConfigQTask<QAsnCreateCTPInfoReq, QAsnCreateCTPInfoRsp, QAsnSAP, QAsnSAP, Interface> {

    protected QAsnSapOperationTask(Class<Interface> moClazz,
                                   EOperationType operType,
                                   IAsnTranslator<QAsnSAP, Interface> decodeTranslator,
                                   IAsnTranslator<QAsnSAP, Interface> encodeTranslator,
                                   Collection<QAsnSAP> decodeAsns,
                                   Collection<QAsnSAP> encodeAsns,
                                   Integer asnBestEffort, byte[] asnTaskFlag) {
        super(moClazz, operType, decodeTranslator, encodeTranslator, decodeAsns, encodeAsns, asnBestEffort, asnTaskFlag);
        // The base task runs without this service unless it is registered here, before any work
        // starts.
        this.addMoCompositeService(Interface.class, new InterfaceCompositeService(Interface.class));
    }

}
