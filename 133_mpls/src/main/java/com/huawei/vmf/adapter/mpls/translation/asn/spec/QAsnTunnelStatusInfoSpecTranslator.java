/*
 * Translates RSVP-TE tunnel status records. The key travels as a unique resource id: one shared
 * FDN parser builds it on encode and splits it back into device id, VR id, serial number and
 * tunnel name on decode. Encoding also copies the tunnel's admin status into the enable status
 * field and its operational status into the running status field, each converted to an int through
 * AsnUtil.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelStatusInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelStatusInfoTranslator;

public class QAsnTunnelStatusInfoSpecTranslator extends AbstractAsnSpecTranslator<QAsnTunnelStatusInfoTranslator>
{
    /**
     * One parser instance per translator serves both directions, so key encode and key decode use
     * the same FDN layout.
     */
    private final IFdnParser<RsvpTeTunnel> fdnParser = new RsvpTeTunnelFdnParser();
    
    public void decodeIEnableStatus(QAsnTunnelStatusInfo asnTunnelStatusInfo, RsvpTeTunnel moRsvpTeTunnel, IAsnTranslationContext context)
            throws VMFException {
    }
    
    public void decodeIRunningStatus(QAsnTunnelStatusInfo asnTunnelStatusInfo, RsvpTeTunnel moRsvpTeTunnel, IAsnTranslationContext context)
            throws VMFException {
    }
    
    public void decodeKeyProperties(QAsnTunnelStatusInfo asnTunnelStatusInfo, RsvpTeTunnel moRsvpTeTunnel,
            IAsnTranslationContext context) throws VMFException {
        // The parser returns a separate index object built from oTunnelKey. Its four key fields
        // are copied onto the target rather than replacing it, because the caller keeps its own
        // reference to moRsvpTeTunnel.
        RsvpTeTunnel indexMo = fdnParser.getIndexMo(asnTunnelStatusInfo.oTunnelKey);
        moRsvpTeTunnel.setDevID(indexMo.getDevID());
        moRsvpTeTunnel.setVrID(indexMo.getVrID());
        moRsvpTeTunnel.setSerialNum(indexMo.getSerialNum());
        moRsvpTeTunnel.setTunnelName(indexMo.getTunnelName());
    }
    
    public void decodeQAsnTunnelStatusInfoSpecKeys(QAsnTunnelStatusInfo asnTunnelStatusInfo, RsvpTeTunnel moRsvpTeTunnel, IAsnTranslationContext context)
            throws VMFException {
    }
    
    public void encodeIEnableStatus(RsvpTeTunnel moRsvpTeTunnel, QAsnTunnelStatusInfo asnTunnelStatusInfo, IAsnTranslationContext context)
            throws VMFException {
        asnTunnelStatusInfo.iEnableStatus = AsnUtil.intValue(moRsvpTeTunnel.getAdminStatus());
    }
    
    public void encodeIRunningStatus(RsvpTeTunnel moRsvpTeTunnel, QAsnTunnelStatusInfo asnTunnelStatusInfo, IAsnTranslationContext context)
            throws VMFException {
        asnTunnelStatusInfo.iRunningStatus = AsnUtil.intValue(moRsvpTeTunnel.getOperStatus());
    }
    
    public void encodeKeyProperties(RsvpTeTunnel moRsvpTeTunnel, QAsnTunnelStatusInfo asnTunnelStatusInfo, IAsnTranslationContext context)
            throws VMFException {
        // This is the inverse of decodeKeyProperties: the tunnel's four key fields are folded into
        // one resource id by the same parser.
        asnTunnelStatusInfo.oTunnelKey = fdnParser.getUniResID(moRsvpTeTunnel);
    }
    
    private static final class IRUNNING_STATUS_ENUM {
        /** Invalidate */
        private static final int INVALIDATE = -1;
        
        /** Down */
        private static final int DOWN = 0;
        
        /** Up */
        private static final int UP = 1;
    }
    
    private static final class IENABLESTATUS_ENUM {
        /** Disable */
        private static final int DISABLE = 0;
        
        /** Enable */
        private static final int ENABLE = 1;
    }
}
