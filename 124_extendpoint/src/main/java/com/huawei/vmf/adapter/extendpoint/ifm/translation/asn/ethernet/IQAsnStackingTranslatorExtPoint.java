/*
 * Gives QAsnStacking and EthSubIf the same two-way contract. decode reads the ASN object into the
 * model and may throw VMFException. encode writes the model into the ASN object, and each takes
 * its source first.
 */
package com.huawei.vmf.adapter.extendpoint.ifm.translation.asn.ethernet;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnStacking;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;

public interface IQAsnStackingTranslatorExtPoint {
    public void decode(QAsnStacking asnModel, EthSubIf moModel, IAsnTranslationContext context) throws VMFException;

    public void encode(EthSubIf moModel, QAsnStacking asnModel, IAsnTranslationContext context);
}
