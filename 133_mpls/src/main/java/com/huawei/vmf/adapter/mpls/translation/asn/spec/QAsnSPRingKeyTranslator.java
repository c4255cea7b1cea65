/*
 * Encode-only translator that writes an MplsRing's unique resource id into the QAsnUniResID it is
 * given. It builds an id with MplsRingFdnParser and copies the NE id, serial number, FDN string
 * and managed object class into the caller's instance, which is filled in place.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.OnlyEncodeAsnTranslator;
import com.huawei.vmf.adapter.fservice.mpls.fdn.MplsRingFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

public class QAsnSPRingKeyTranslator extends OnlyEncodeAsnTranslator<QAsnUniResID, MplsRing>
{

    @Override
    public void encode(MplsRing mo, QAsnUniResID asn, IAsnTranslationContext context) throws VMFException
    {
        // A new parser is created on every call; the target object is changed field by field
        // rather than swapped for tempAsn.
        IFdnParser<MplsRing> fdnParser = new MplsRingFdnParser();
        QAsnUniResID tempAsn = fdnParser.getUniResID(mo);
        asn.neID = tempAsn.neID;
        asn.poSerialNum = tempAsn.poSerialNum;
        asn.strFDN = tempAsn.strFDN;
        asn.strMOC = tempAsn.strMOC;
    }

    @Override
    public Class<QAsnUniResID> getAsnClass()
    {
        return QAsnUniResID.class;
    }

    @Override
    public Class<MplsRing> getMoClass()
    {
        return MplsRing.class;
    }
}
