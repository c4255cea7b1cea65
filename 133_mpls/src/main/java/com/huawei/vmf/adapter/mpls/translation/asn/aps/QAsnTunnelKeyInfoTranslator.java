/*
 * Converts the tunnel references of a tunnel protection group between their ASN form and the MO
 * model, for both RSVP-TE and static tunnels. On decode, docodeTunnel parses the tunnel-key FDN to
 * choose RSVP-TE or static handling, and decodePrimaryTunnel or decodeSecondaryTunnel records the
 * result on the group as its work or protection tunnel. On encode, static tunnels are written
 * field by field here, while RSVP-TE tunnels and their reverse LSPs are passed to the same-named
 * translator in the parent package. Position values are mapped in both directions through the
 * private POSITION_ENUM codes.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.aps;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.TunnelKey;
import com.huawei.vmf.adapter.fservice.mpls.fdn.TunnelKeyFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroup;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ReverseRsvpTeLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;

import java.util.Arrays;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

class QAsnTunnelKeyInfoTranslator
{
    /**
     * Written to iSignalType for every static tunnel that encodeStaticTunnel emits.
     */
    private static final int PROTOCOL_TYPE_STCR_LSP = 1;
    
    /**
     * Written to iTransportType for every static tunnel that encodeStaticTunnel emits.
     */
    private static final int TRANSPORT_TYPE_MPLS_TE = 1;
    
    /**
     * 将主隧道的ASN对象解析成MO对象
     * @param primaryTnl 主隧道的ASN对象
     * @param mo 解析成的MO对象
     * @param context 解析需要用到的上下文
     * @throws VMFException 解析中带出的异常
     */
    public void decodePrimaryTunnel(QAsnTunnelKeyInfo primaryTnl, PtnTunnelGroup mo,
        IAsnTranslationContext context) throws VMFException
    {
        VmfMO tunnel =  docodeTunnel(primaryTnl, context);
        if (tunnel == null)
        {
            return;
        }
        // An RSVP-TE tunnel is accepted as soon as the FDN parser returns it; unlike the static
        // branch, its tunnel id is not checked.
        if(tunnel instanceof RsvpTeTunnel)
        {
            RsvpTeTunnel rsvpTeTunnel = (RsvpTeTunnel)tunnel;
            mo.setWorkTnlName(rsvpTeTunnel.getTunnelName());
            mo.addKeyRefMo(rsvpTeTunnel);
            return;
        }
        // A decoded object that is neither RSVP-TE nor static leaves the group untouched.
        StaticTunnel staticTunnel = tunnel instanceof StaticTunnel?(StaticTunnel)tunnel:null;
        if (staticTunnel == null)
        {
            return;
        }
        // A static tunnel is linked only when its id is zero or more; a missing or negative id
        // leaves the work name and key references as they were.
        if(AsnUtil.intValue(staticTunnel.getTunnelId()) > -1)
        {
            mo.setWorkTnlName(staticTunnel.getTunnelName());
            mo.addKeyRefMo(staticTunnel);
        }
    }
    
    /**
     * 将备用隧道的ASN对象解析成MO对象
     * @param secondaryTnl 备用隧道的ASN对象
     * @param mo 解析成的MO对象
     * @param context 解析需要用到的上下文
     * @throws VMFException 解析中带出的异常
     */
    public void decodeSecondaryTunnel(QAsnTunnelKeyInfo secondaryTnl, PtnTunnelGroup mo,
        IAsnTranslationContext context) throws VMFException
    {
        VmfMO tunnel =  docodeTunnel(secondaryTnl, context);
        if (tunnel == null)
        {
            return;
        }

        if(tunnel instanceof RsvpTeTunnel)
        {
            RsvpTeTunnel rsvpTeTunnel = (RsvpTeTunnel)tunnel;
            mo.setProtTnlName(rsvpTeTunnel.getTunnelName());
            mo.addKeyRefMo(rsvpTeTunnel);
            return;
        }
        StaticTunnel staticTunnel = tunnel instanceof StaticTunnel?(StaticTunnel)tunnel:null;
        if (staticTunnel == null)
        {
            return;
        }
        // Same id check as for the primary tunnel, but the name goes to the protection-tunnel
        // field instead.
        if(AsnUtil.intValue(staticTunnel.getTunnelId()) > -1)
        {
            mo.setProtTnlName(staticTunnel.getTunnelName());
            mo.addKeyRefMo(staticTunnel);
        }
    }
    
    /**
     * 将RSVP-TE隧道及其反向LSP的MO对象编码成ASN对象
     * @param mo RSVP-TE隧道对应的MO对象
     * @param reverseRsvpTeLsp 反向LSP对象
     * @param asn  编码成的ASN对象
     * @param context 转换过程需要的上下文
     * @throws VMFException 转换过程中带出的异常
     */
    public void encodeReverseTunnel(RsvpTeTunnel mo, ReverseRsvpTeLsp reverseRsvpTeLsp,
        QAsnTunnelKeyInfo asn, IAsnTranslationContext context) throws VMFException
    {
        // Returns without touching asn when either object is missing, so the caller's reverse key
        // stays as it was.
        if (mo == null || reverseRsvpTeLsp == null)
        {
            return;
        }
        
        new com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelKeyInfoTranslator().
            encodeReverseTunnel(mo, reverseRsvpTeLsp, asn, context);
    }
    
    /**
     * 将静态隧道的MO对象解析成ASN对象
     * @param mo 静态隧道对应的MO对象
     * @param asn  解析成的ASN对象
     * @param context 转换过程需要的上下文
     * @throws VMFException 转换过程中带出的异常
     */
    public void encodeStaticTunnel(StaticTunnel mo, QAsnTunnelKeyInfo asn,
        IAsnTranslationContext context) throws VMFException
    {
        StaticTunnelFdnParser fdnParser = new StaticTunnelFdnParser();
        // The key comes from the MO's FDN; the fields below then fill in the readable attributes
        // alongside it.
        asn.oTunnelKey = fdnParser.getUniResID(mo);
        asn.iTransportType = TRANSPORT_TYPE_MPLS_TE;
        asn.iSignalType = PROTOCOL_TYPE_STCR_LSP;

        asn.strIngressLsrID = AsnUtil.getBytes(mo.getIngressLsrId());
        asn.strEgressLsrID = AsnUtil.getBytes(mo.getEgressLsrId());
        
        asn.iTunnelID = AsnUtil.intValue(mo.getTunnelId());
        asn.strTunnelName = AsnUtil.getBytes(mo.getTunnelName());
        
        // Roles outside ingress, egress and transit are encoded as -1.
        asn.iPosition = encodePosition(mo.getLsrRole());
    }
    
    /**
     * 将RSVP-TE隧道的MO对象解析成ASN对象
     * @param mo 隧道MO对象
     * @param asn 解析成的ASN对象
     * @param context 转换过程需要的上下文
     * @throws VMFException 转换过程带出的异常
     */
    public void encodeTunnel(RsvpTeTunnel mo, QAsnTunnelKeyInfo asn,
        IAsnTranslationContext context) throws VMFException
    {
        if (mo == null)
        {
            return;
        }
        new com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelKeyInfoTranslator().
            encode(mo, asn, context);
    }
    
    /**
     * Maps ASN position codes to LSR roles: 1 to ingress, 3 to egress, 2 to transit; any other
     * code gives -1.
     */
    private int decodePosition(int position)
    {
        if (POSITION_ENUM.INGRESS == position)
        {
            return StaticTunnel.LSR_ROLE_ENUM.INGRESS;
        }
        
        if (POSITION_ENUM.EGRESS == position)
        {
            return StaticTunnel.LSR_ROLE_ENUM.EGRESS;
        }
        
        if (POSITION_ENUM.TRANSIT == position)
        {
            return StaticTunnel.LSR_ROLE_ENUM.TRANSIT;
        }
        
        return -1;
    }
    
    private StaticTunnel decodeStaticTunnel(QAsnTunnelKeyInfo asn,IAsnTranslationContext context)
        throws VMFException
    {
        // The result is a new object; tempMo comes from parsing the key and only supplies device,
        // VR id and name.
        StaticTunnel mo = new StaticTunnel();
        StaticTunnelFdnParser fdnParser = new StaticTunnelFdnParser();
        // A key the parser cannot resolve ends decoding with null, which both decode entry points
        // treat as nothing to link.
        StaticTunnel tempMo = (StaticTunnel)fdnParser.getIndexMo(asn.oTunnelKey);
        if(tempMo == null)
        {
            return null;
        }
        AsnTranslatorUtil.copyDevAndVrId(tempMo, mo);
        mo.setIngressLsrId(tempMo.getIngressLsrId());
        mo.setEgressLsrId(tempMo.getEgressLsrId());
        mo.setTunnelId(tempMo.getTunnelId());
        mo.setLsrRole(tempMo.getLsrRole());

        // These ASN values replace the ingress, egress, tunnel id and role just copied from
        // tempMo, so the ASN message takes precedence over the parsed key.
        mo.setIngressLsrId(AsnUtil.strValue(asn.strIngressLsrID));
        mo.setEgressLsrId(AsnUtil.strValue(asn.strEgressLsrID));
        mo.setTunnelId(AsnUtil.intValue(asn.iTunnelID));
        mo.setTunnelName(tempMo.getTunnelName());
        
        mo.setLsrRole(decodePosition(asn.iPosition));
        
        // When the parsed key carries no name, the name is read from the stored static tunnel with
        // the same FDN; if several come back, the first one is used.
        if(StringUtil.isEmpty(mo.getTunnelName()))
        {
            Collection<StaticTunnel> dbStaticTunnels =
                MplsDao.newInstance().queryStaticTunnelByFdn(Arrays.asList(tempMo.getFdn()), false);
            if(!CollectionUtils.isEmpty(dbStaticTunnels))
            {
                mo.setTunnelName(dbStaticTunnels.iterator().next().getTunnelName());
            }
        }
        return mo;
    }
    
    /**
     * 将单个隧道的ASN对象解析成MO对象
     * @param tnlInfo 带解析的ASN对象
     * @param context 解析过程中需要用到的上下文
     * @return 返回解析后的MO
     * @throws VMFException 转换过程中带出的异常
     */
    private VmfMO docodeTunnel(QAsnTunnelKeyInfo tnlInfo, IAsnTranslationContext context)
        throws VMFException
    {
        // Both parsers read the same FDN string: TunnelKey only decides the tunnel kind, and the
        // RSVP-TE parser then builds the full tunnel object.
        TunnelKeyFdnParser parser = new TunnelKeyFdnParser();
        TunnelKey tunnelKey = (TunnelKey)parser.getIndexMo(AsnUtil.strValue(tnlInfo.oTunnelKey.strFDN));
        if(tunnelKey.isRsvpTeIngressTunnel())
        {
            RsvpTeTunnelFdnParser rsvpParser = new RsvpTeTunnelFdnParser();
            return (RsvpTeTunnel)rsvpParser.getIndexMo(AsnUtil.strValue(tnlInfo.oTunnelKey.strFDN));
        }
        else 
        {
            return decodeStaticTunnel(tnlInfo, context);
        }
    }
    
    /**
     * Inverse of decodePosition: ingress becomes 1, egress 3, transit 2; null or any other role
     * gives -1.
     */
    private int encodePosition(Integer lsrRole)
    {
        if (StaticTunnel.LSR_ROLE_ENUM.INGRESS.equals(lsrRole))
        {
            return POSITION_ENUM.INGRESS;
        }
        
        if (StaticTunnel.LSR_ROLE_ENUM.EGRESS.equals(lsrRole))
        {
            return POSITION_ENUM.EGRESS;
        }
        
        if (StaticTunnel.LSR_ROLE_ENUM.TRANSIT.equals(lsrRole))
        {
            return POSITION_ENUM.TRANSIT;
        }
        
        return -1;
    }
    
    /**
     * ASN position codes; transit is 2 and egress is 3, so these numbers do not run in path order.
     */
    private static class POSITION_ENUM
    {
        public static final int INGRESS = 1;

        public static final int EGRESS = 3;

        public static final int TRANSIT = 2;
    }
}
