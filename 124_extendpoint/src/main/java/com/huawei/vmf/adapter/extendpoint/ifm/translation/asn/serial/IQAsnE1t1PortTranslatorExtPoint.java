/*
 * Declares a translator between QAsnCesLbl and E1t1Port. getMoClass names the model type it
 * handles, decode copies the label into the port, and encode copies the port back; neither throws
 * checked exceptions.
 */
package com.huawei.vmf.adapter.extendpoint.ifm.translation.asn.serial;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCesLbl;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port;

public interface IQAsnE1t1PortTranslatorExtPoint {
    public Class<E1t1Port> getMoClass();

    public void decode(QAsnCesLbl asnLogicLbl, E1t1Port moE1t1Port, IAsnTranslationContext context);

    public void encode(E1t1Port moE1t1Port, QAsnCesLbl asnCesLbl, IAsnTranslationContext context);
}
