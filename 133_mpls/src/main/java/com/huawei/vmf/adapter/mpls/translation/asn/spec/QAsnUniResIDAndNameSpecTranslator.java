/*
 * Encodes an RSVP-TE tunnel into a record that pairs its unique resource id with a display name.
 * Both values are written during the name step: the user-defined name is converted to bytes
 * through StringUtil, and the resource id comes from a field-held RSVP-TE FDN parser.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnUniResIDAndName;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnUniResIDAndNameTranslator;

public class QAsnUniResIDAndNameSpecTranslator extends AbstractAsnSpecTranslator<QAsnUniResIDAndNameTranslator>
{
    /**
     * This field is package-private and shared by all calls on this translator instance.
     */
    IFdnParser<RsvpTeTunnel> fdnParser = new RsvpTeTunnelFdnParser();
    
    public void decodeKeyProperties(QAsnUniResIDAndName asnQAsnUniResIDAndName, RsvpTeTunnel moRsvpTeTunnel, IAsnTranslationContext context)
            throws VMFException {
    }
    
    public void decodeName(QAsnUniResIDAndName asnQAsnUniResIDAndName, RsvpTeTunnel moRsvpTeTunnel, IAsnTranslationContext context)
            throws VMFException {
    }
    
    public void decodeQAsnUniResIDAndNameSpecKeys(QAsnUniResIDAndName asnQAsnUniResIDAndName, RsvpTeTunnel moRsvpTeTunnel,
            IAsnTranslationContext context) throws VMFException {
    }
    
    public void encodeKeyProperties(RsvpTeTunnel moRsvpTeTunnel, QAsnUniResIDAndName asnQAsnUniResIDAndName, IAsnTranslationContext context)
            throws VMFException {
    }
    
    public void encodeName(RsvpTeTunnel moRsvpTeTunnel, QAsnUniResIDAndName asnQAsnUniResIDAndName, IAsnTranslationContext context)
            throws VMFException {
        // Without a user-defined name, the name field keeps its prior value, but the resource id
        // below is still written.
        if (null != moRsvpTeTunnel.getUserDefinedName())
        {
            asnQAsnUniResIDAndName.name = StringUtil.globalByte(moRsvpTeTunnel.getUserDefinedName());
        }
        // The key is set in encodeName, not encodeKeyProperties, so the record gets its resource
        // id whenever the name is encoded.
        asnQAsnUniResIDAndName.resID = fdnParser.getUniResID(moRsvpTeTunnel);
    }
    
}
