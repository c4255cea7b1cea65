/*
 * Declares a two-way translator for QAsnMappingTerministation and EthSubIf. decode may throw
 * VMFException and encode declares nothing. The argument order differs between the two: each takes
 * its source object first.
 */
package com.huawei.vmf.adapter.extendpoint.ifm.translation.asn.ethernet;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnMappingTerministation;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;

public interface IQAsnMappingTerministationTranslatorExtPoint {
    public void decode(QAsnMappingTerministation asnModel, EthSubIf moModel, IAsnTranslationContext context)
        throws VMFException;

    public void encode(EthSubIf moModel, QAsnMappingTerministation asnModel, IAsnTranslationContext context);
}
