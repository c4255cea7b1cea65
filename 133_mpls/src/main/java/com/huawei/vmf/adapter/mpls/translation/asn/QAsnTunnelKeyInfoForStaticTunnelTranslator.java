/*
 * Converts between a QAsnTunnelKeyInfo message and a StaticTunnel model object. Decode resolves
 * the message's tunnel key through StaticTunnelFdnParser into an index object and copies the
 * device and VR ids and the key fields from it. It then overwrites the LSR ids, tunnel id, name
 * and role with the message's own fields, mapping the position code to a role. If the name is
 * still empty, it falls back to the stored tunnel found by FDN. Encode derives the key from the
 * same parser, writes fixed transport and signal types, and maps the role back to a position code.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;

import java.util.Arrays;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

class QAsnTunnelKeyInfoForStaticTunnelTranslator extends AbstractAsnTranslator<QAsnTunnelKeyInfo, StaticTunnel>
{
    /**
     * Written to iTransportType on every encode.
     */
    public static final int TRANSPORT_TYPE_MPLS_TE = 1;
    
    /**
     * Written to iSignalType on every encode.
     */
    public static final int PROTOCOL_TYPE_STCR_LSP = 1;
    
    @Override
    public void decode(QAsnTunnelKeyInfo asn, StaticTunnel mo, IAsnTranslationContext context)
        throws VMFException
    {
        
        StaticTunnelFdnParser fdnParser = new StaticTunnelFdnParser();
        // If the key does not resolve to an index object, decode returns and the model stays
        // untouched, even if the message carries other fields.
        StaticTunnel tempMo = fdnParser.getIndexMo(asn.oTunnelKey);
        if (null == tempMo)
        {
            return;
        }
        
        // The device and VR ids come only from the key-resolved object, since the message fields
        // below do not set them.
        AsnTranslatorUtil.copyDevAndVrId(tempMo, mo);
        mo.setIngressLsrId(tempMo.getIngressLsrId());
        mo.setEgressLsrId(tempMo.getEgressLsrId());
        mo.setTunnelId(tempMo.getTunnelId());
        mo.setLsrRole(tempMo.getLsrRole());
        
        // The message fields are applied last, so they replace the ingress, egress, tunnel id and
        // role just copied from the key.
        mo.setIngressLsrId(AsnUtil.strValue(asn.strIngressLsrID));
        mo.setEgressLsrId(AsnUtil.strValue(asn.strEgressLsrID));
        mo.setTunnelId(AsnUtil.intValue(asn.iTunnelID));
        mo.setTunnelName(AsnUtil.strValue(asn.strTunnelName));
        // A position code outside 1 to 3 becomes a role of -1.
        mo.setLsrRole(decodePosition(asn.iPosition));
        
        // If the name is empty, it is taken from storage using the FDN of the key-resolved object.
        if (StringUtil.isEmpty(mo.getTunnelName()))
        {
            
            Collection<StaticTunnel> dbMoArray =
                MplsDao.newInstance().queryStaticTunnelByFdn(Arrays.asList(tempMo.getFdn()), false);
            if (!CollectionUtils.isEmpty(dbMoArray))
            {
                // Only the first returned tunnel is used. If the query returns several, the
                // collection's iteration order decides which name applies.
                mo.setTunnelName(dbMoArray.iterator().next().getTunnelName());
            }
        }
    }
    
    @Override
    public void encode(StaticTunnel mo, QAsnTunnelKeyInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        
        StaticTunnelFdnParser fdnParser = new StaticTunnelFdnParser();
        // The key is built by the same parser that decode uses to resolve it, so a key written
        // here can be read back on decode.
        asn.oTunnelKey = fdnParser.getUniResID(mo);
        asn.iTransportType = TRANSPORT_TYPE_MPLS_TE;
        asn.iSignalType = PROTOCOL_TYPE_STCR_LSP;
        
        asn.strIngressLsrID = AsnUtil.getBytes(mo.getIngressLsrId());
        asn.strEgressLsrID = AsnUtil.getBytes(mo.getEgressLsrId());
        asn.iTunnelID = AsnUtil.intValue(mo.getTunnelId());
        asn.strTunnelName = AsnUtil.getBytes(mo.getTunnelName());
        // A role with no matching position, including null, is sent as -1.
        asn.iPosition = encodePosition(mo.getLsrRole());
    }
    
    @Override
    public Class<QAsnTunnelKeyInfo> getAsnClass()
    {
        return QAsnTunnelKeyInfo.class;
    }
    
    @Override
    public Class<StaticTunnel> getMoClass()
    {
        return StaticTunnel.class;
    }
    
    /**
     * Maps a message position code to a StaticTunnel role. For example, 1 gives INGRESS, 2 gives
     * TRANSIT and 3 gives EGRESS, while any other value, such as 0, gives -1.
     */
    private int decodePosition(int position)
    {
        
        if (POSITION_ENUM.INGRESS == position)
        {
            return StaticTunnel.LSR_ROLE_ENUM.INGRESS;
        }
        else if (POSITION_ENUM.EGRESS == position)
        {
            return StaticTunnel.LSR_ROLE_ENUM.EGRESS;
        }
        else if (POSITION_ENUM.TRANSIT == position)
        {
            return StaticTunnel.LSR_ROLE_ENUM.TRANSIT;
        }
        else
        {
            return -1;
        }
    }
    
    /**
     * Reverse of decodePosition. Each check calls equals on the role constant, so a null lsrRole
     * matches nothing and yields -1 instead of throwing.
     */
    private int encodePosition(Integer lsrRole)
    {
        if (StaticTunnel.LSR_ROLE_ENUM.INGRESS.equals(lsrRole))
        {
            return POSITION_ENUM.INGRESS;
        }
        else if (StaticTunnel.LSR_ROLE_ENUM.EGRESS.equals(lsrRole))
        {
            return POSITION_ENUM.EGRESS;
        }
        else if (StaticTunnel.LSR_ROLE_ENUM.TRANSIT.equals(lsrRole))
        {
            return POSITION_ENUM.TRANSIT;
        }
        else
        {
            return -1;
        }
    }
    
    /**
     * Position codes used in the message. The codes do not follow the declaration order of the
     * names: 2 is transit and 3 is egress.
     */
    private static class POSITION_ENUM
    {
        public static final int INGRESS = 1;
        
        public static final int TRANSIT = 2;
        
        public static final int EGRESS = 3;
    }
}
