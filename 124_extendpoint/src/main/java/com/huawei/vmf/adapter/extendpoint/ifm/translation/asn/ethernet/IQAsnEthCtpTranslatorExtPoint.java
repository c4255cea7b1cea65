/*
 * Declares VLAN translation hooks between QAsnEthCtp and EthSubIf. decode fills the EthSubIf, also
 * takes a caller-supplied two-dimensional Object array, and may throw VMFException; encode
 * declares no checked exception.
 */
package com.huawei.vmf.adapter.extendpoint.ifm.translation.asn.ethernet;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnEthCtp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;

public interface IQAsnEthCtpTranslatorExtPoint {
    public void decodePoEthVlan(QAsnEthCtp objEthCtp, EthSubIf meEthSubIf, IAsnTranslationContext context,
        Object[][] arrEthVlanNetMom) throws VMFException;

    public void encodePoEthVlan(QAsnEthCtp asnObj, EthSubIf udm, IAsnTranslationContext context);
}
