/*
 * Maps the key of an explicit-path Q-ASN record to and from an ExplicitPath model object. Decoding
 * copies the device id and MPLS instance id from oExpathKey into the model, and encoding writes
 * them back into oExpathKey.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpath;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPath;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnExpathTranslator;

/**
 * Q-ASN对象映射关系QAsnExpathTranslator的特殊实现类.
 */
public class QAsnExpathSpecTranslator extends
    AbstractAsnSpecTranslator<QAsnExpathTranslator>
{
    /**
     * {@inheritDoc}
     */
    public void decodeKeyProperties(final QAsnExpath asn, final ExplicitPath mo,
        final IAsnTranslationContext context) throws VMFException
    {
        // 设备id
        mo.setDevID(asn.oExpathKey.neID);

        // MPLS实例id，未上报时取0
        if (null != asn.oExpathKey.poVrID)
        {
            // poVrID is a nullable value, so it is checked before it is copied.
            mo.setVrID(asn.oExpathKey.poVrID);
        }
        else
        {
            // Falls back to 0 when poVrID is absent, so the decoded object always carries an
            // instance id.
            mo.setVrID(0);
        }

    }

    /**
     * {@inheritDoc}
     */
    public void encodeKeyProperties(final ExplicitPath mo, final QAsnExpath asn,
        final IAsnTranslationContext context) throws VMFException
    {
        // 设备ID
        asn.oExpathKey.neID = AsnUtil.intValue(mo.getDevID());

        // 实例ID
        asn.oExpathKey.poVrID = AsnUtil.intValue(mo.getVrID());
    }

}
