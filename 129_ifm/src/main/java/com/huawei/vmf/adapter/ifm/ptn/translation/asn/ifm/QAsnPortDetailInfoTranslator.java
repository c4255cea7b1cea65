package com.huawei.vmf.adapter.ifm.ptn.translation.asn.ifm;

import com.huawei.network.qasn.m_q_common.QAsnAddress;
import com.huawei.network.qasn.m_q_common.QAsnIPAddress;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.QAsnIPAddressTranslator;

/**
 * Port detail info of a PTN port from one of its IPv4 addresses: the address goes into the
 * port's IP address list.
 */
public class QAsnPortDetailInfoTranslator
{
    public void encode(Ipv4Address mo, QAsnPortDetailInfo asn, IAsnTranslationContext context) throws VMFException
    {
        // Created on first use, so repeated calls for one port add to the same address list.
        if (null == asn.poIpAddress)
        {
            asn.poIpAddress = new QAsnAddress();
        }
        QAsnIPAddress address = new QAsnIPAddress();
        new QAsnIPAddressTranslator().encode(mo, address, context);
        // Appends and never replaces: each encoded IPv4 address becomes one more entry.
        asn.poIpAddress.addrList.add(address);
    }
}
