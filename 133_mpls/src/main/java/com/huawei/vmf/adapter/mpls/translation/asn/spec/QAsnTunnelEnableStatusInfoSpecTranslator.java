/*
 * Maps the enable status and tunnel key of a QAsnTunnelEnableStatusInfo to and from an
 * RsvpTeTunnel. On decode, the notify tunnel key is parsed back into a tunnel object, and that
 * object's device ID, VR ID and tunnel name are copied onto the target. The ASN enable status
 * becomes the tunnel's admin status. On encode, the admin status is converted to an int, and the
 * key is rebuilt from the tunnel by the same parser type.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelEnableStatusInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelEnableStatusInfoTranslator;

public class QAsnTunnelEnableStatusInfoSpecTranslator extends
        AbstractAsnSpecTranslator<QAsnTunnelEnableStatusInfoTranslator>
{

    public void decodeIEnableStatus(QAsnTunnelEnableStatusInfo asn,
            RsvpTeTunnel mo, IAsnTranslationContext context)
            throws VMFException
    {
        // The conversion is given the admin status field name, the generated translator's mask
        // table, the target tunnel and the context.
        mo.setAdminStatus(AsnTranslatorUtil.integerValue(
            asn.iEnableStatus,
            "adminStatus",
            QAsnTunnelEnableStatusInfoTranslator.getZRsvpTeTunnelMasks(),
            mo,
            context));
    }

    public void decodeKeyProperties(QAsnTunnelEnableStatusInfo asn,
            RsvpTeTunnel mo, IAsnTranslationContext context)
            throws VMFException
    {
        RsvpTeTunnelFdnParser parser = new RsvpTeTunnelFdnParser();
        // The parsed index object only supplies the three key fields copied below; none of its
        // other attributes reach the target.
        RsvpTeTunnel temp = (RsvpTeTunnel) parser.getIndexMo(
            asn.oNotifyTnlKey);
        mo.setDevID(temp.getDevID());
        mo.setVrID(temp.getVrID());
        mo.setTunnelName(temp.getTunnelName());
    }

    /**
     * Left empty, so no spec keys are decoded beyond the key properties above.
     */
    public void decodeQAsnTunnelEnableStatusInfoSpecKeys(
            QAsnTunnelEnableStatusInfo asn, RsvpTeTunnel mo,
            IAsnTranslationContext context) throws VMFException
    {

    }

    public void encodeIEnableStatus(RsvpTeTunnel mo,
            QAsnTunnelEnableStatusInfo asn, IAsnTranslationContext context)
            throws VMFException
    {
        asn.iEnableStatus = AsnUtil.intValue(mo.getAdminStatus());
    }

    public void encodeKeyProperties(RsvpTeTunnel mo,
            QAsnTunnelEnableStatusInfo asn, IAsnTranslationContext context)
            throws VMFException
    {
        RsvpTeTunnelFdnParser parser = new RsvpTeTunnelFdnParser();
        // This is the inverse of decodeKeyProperties: the key built here is what getIndexMo parses
        // back into device ID, VR ID and tunnel name.
        asn.oNotifyTnlKey = parser.getUniResID(mo);
    }

}
