/*
 * Declares a translator between QAsnMappingSection and EthSubIf. Its decode and encode leave both
 * objects unchanged, its mask tables are empty, and both class accessors return null.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ethernet;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnMappingSection;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;

public class QAsnMappingSectionTranslator extends AbstractAsnTranslator<QAsnMappingSection, EthSubIf> {

    private static final Object[][] flowIdentifyMasks = {
    };

    private static final Object[][] qasnMappingSectionMasks = {
    };

    @Override
    public void decode(QAsnMappingSection asn, EthSubIf mo, IAsnTranslationContext context) throws VMFException {

    }

    @Override
    public void encode(EthSubIf mo, QAsnMappingSection asn, IAsnTranslationContext context) throws VMFException {

    }

    public Class<QAsnMappingSection> getAsnClass() {
        return null;
    }

    public Class<EthSubIf> getMoClass() {
        return null;
    }

}
