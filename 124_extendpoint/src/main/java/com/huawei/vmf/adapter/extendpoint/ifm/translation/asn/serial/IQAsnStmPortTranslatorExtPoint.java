/*
 * Follows the E1t1 translator's shape for StmPort. getMoClass returns the StmPort class, decode
 * copies a QAsnCesLbl into the port, and encode copies the port back into the label.
 */
package com.huawei.vmf.adapter.extendpoint.ifm.translation.asn.serial;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCesLbl;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.StmPort;

public interface IQAsnStmPortTranslatorExtPoint {
    public Class<StmPort> getMoClass();

    public void decode(QAsnCesLbl asnLogicLbl, StmPort moStmPort, IAsnTranslationContext context);

    public void encode(StmPort moStmPort, QAsnCesLbl asnCesLbl, IAsnTranslationContext context);
}
