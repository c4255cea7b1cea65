/*
 * Copies the explicit path key, made of device ID, VR ID and path name, between the ASN key and
 * the path model in both directions.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathKey;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPath;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnExpathKeyTranslator;

public class QAsnExpathKeySpecTranslator extends AbstractAsnSpecTranslator<QAsnExpathKeyTranslator>
{

    public void decodeKeyProperties(QAsnExpathKey asn, ExplicitPath mo, IAsnTranslationContext context)
        throws VMFException
    {
        mo.setDevID(asn.neID);
        if(null != asn.poVrID){
            mo.setVrID(asn.poVrID);
        }else{
            // A missing VR ID decodes as VR 0.
            mo.setVrID(0);
        }
        mo.setExplicitPathName(StringUtil.globalString(asn.strExpathName));
    }

    public void encodeKeyProperties(ExplicitPath mo, QAsnExpathKey asn, IAsnTranslationContext context)
        throws VMFException
    {
        asn.neID = mo.getDevID();
        // The VR ID is always written on encode, so after a decode and encode an absent VR comes
        // back as an explicit 0.
        asn.poVrID = mo.getVrID();
        asn.strExpathName = StringUtil.globalByte(mo.getExplicitPathName());
    }

}
