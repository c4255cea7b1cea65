/*
 * Translates between the QAsnBgpVpnV4Info record and the PeerAF model object, and hands the nested
 * VPNv4 unicast block to a QAsnBgpPeerVPNV4UnicastTranslator held in a field. Decoding copies the
 * VRF identity from the BgpVrfAF in the shared context, converts the peer address, registers the
 * PeerAF and marks it added or deleted. The nested block is decoded only when the MO is not
 * deleted and the block is present. Encoding writes the address and device ID, creates a nested
 * block with default values if none exists, encodes it, and attaches the device's BGP AS number as
 * an extended attribute when a BgpSite is found.
 */
package com.huawei.vmf.adapter.route.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeerVPNV4Unicast;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpVpnV4Info;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpSite;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerAF;
import com.huawei.vmf.adapter.route.common.Utility;

/**
 * QAsnBgpVpnV4Info与PeerAF转换
 * 
 */
public class QAsnBgpVpnV4InfoTranslator extends AbstractAsnTranslator < QAsnBgpVpnV4Info, PeerAF >
{
    // PeerAF的更改mask位
    public static final Object[][]          z_peerAFMasks = { };
    
    // QAsnBgpVpnV4Info更改mask位
    public static final Object[][]          z_qasnBgpVpnV4InfoMasks = { };
    
    /**
     * One child translator is created with this object and used for every decode and encode call
     * it makes.
     */
    private IAsnTranslator < QAsnBgpPeerVPNV4Unicast, PeerAF > qasnBgpPeerVPNV4UnicastTranslator = new QAsnBgpPeerVPNV4UnicastTranslator();
    
    /**
     * 1.将QAsnBgpVpnV4Info解码到PeerAF <br>
     * 
     * @param asn
     *            ASN对象
     * @param mo
     *            MO对象
     * @param context
     *            转换器上下文
     * @throws VMFException
     *             其他系统异常
     */
    public void decode(QAsnBgpVpnV4Info asn, PeerAF mo, IAsnTranslationContext context)
        throws VMFException
    {
        // If either side is null, decode does nothing.
        if (asn == null || mo == null)
        {
            return;
        }
        
        // 解码PeerAF
        decodePeerAF(asn, mo, context);
        
        // 如果MO删除才操作，则直接返回
        if (isDelete(0, null, context))
        {
            return;
        }
    }
    
    /**
     * The context must hold a BgpVrfAF under its class name; if the lookup gives null, the next
     * line throws a NullPointerException.
     */
    public void decodePeerAF(QAsnBgpVpnV4Info asn, PeerAF mo, IAsnTranslationContext context)
        throws VMFException
    {
        // 从上下文获取BgpVrfAF
        BgpVrfAF bgpVrfAF = (BgpVrfAF)context.getProperty(BgpVrfAF.class.getName());
        mo.setDevID(bgpVrfAF.getDevID());
        mo.setVrID(bgpVrfAF.getVrID());
        mo.setVrfName(bgpVrfAF.getVrfName());
        mo.setAfType(bgpVrfAF.getAfType());
        
        // StringMo和AsnIP之间的转换
        mo.setRemoteAddress(strValue(asn.peerAddr));
        
        // The PeerAF is registered before setAddOrDeleted and before the nested decode, so it is
        // in the context during both.
        context.addProperty(PeerAF.class.getName(), mo);
        
        // 设置add或者delete变化
        EOperationType operType = setAddOrDeleted(mo, 0, 0,
            context);
        
        // 删除则直接返回
        if (operType.equals(EOperationType.DELETE))
        {
            // A deleted peer skips the nested unicast block.
            return;
        }
        
        decodePeerVPNV4Unicast(asn, mo, context);
    }
    
    /**
     * 1.将PeerAF编码到QAsnBgpVpnV4Info <br>
     * 
     * @param mo
     *            MO对象
     * @param asn
     *            ASN对象
     * @param context
     *            转换器上下文
     * @throws VMFException
     *             其他系统异常
     */
    public void encode(PeerAF mo, QAsnBgpVpnV4Info asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        
        // 编码PeerAF
        encodePeerAF(mo, asn, context);
    }
    
    public void encodePeerAF(PeerAF mo, QAsnBgpVpnV4Info asn, IAsnTranslationContext context)
        throws VMFException
    {
        // The address and device ID are written before the nested block is encoded.
        asn.peerAddr = getBytes(mo.getRemoteAddress());
        
        asn.neID = mo.getDevID();
        
        setChangeMask(mo, context, z_peerAFMasks, 0, 0);
        
        encodePeerVPNV4Unicast(mo, asn, context);
        
        // 携带网元BGP的AS号作为扩展属性
        BgpSite bgpSite = Utility.queryNeBgpSite(mo);
        // If no BgpSite is found, poExAttrList is left as it was; if one is found, any existing
        // list is replaced by a new list holding only this entry.
        if (bgpSite != null)
        {
            asn.poExAttrList = new QAsnNVSList();
            QAsnNameAndValueString nv = new QAsnNameAndValueString();
            // The AS number goes as a name/value pair, both converted to bytes with
            // AsnUtil.getBytes.
            nv.name = AsnUtil.getBytes("BGP.Peer.AsNumber");
            nv.value = AsnUtil.getBytes(bgpSite.getAsNumber());
            asn.poExAttrList.add(nv);
        }
    }
    
    @Override
    public Class < QAsnBgpVpnV4Info > getAsnClass()
    {
        return QAsnBgpVpnV4Info.class;
    }
    
    @Override
    public Class < PeerAF > getMoClass()
    {
        return PeerAF.class;
    }
    
    /**
     * VPNV4Unicast的转换
     */
    private void decodePeerVPNV4Unicast(QAsnBgpVpnV4Info asn, PeerAF mo,
        IAsnTranslationContext context) throws VMFException
    {
        // A missing nested block is not an error, and the PeerAF keeps only its identity and
        // address.
        if (null == asn.peerVPNV4Unicast)
        {
            return;
        }
        qasnBgpPeerVPNV4UnicastTranslator.decode(asn.peerVPNV4Unicast, mo, context);
    }
    
    /**
     * VPNV4Unicast的转换
     */
    private void encodePeerVPNV4Unicast(PeerAF mo, QAsnBgpVpnV4Info asn,
        IAsnTranslationContext context) throws VMFException
    {
        if (null == asn.peerVPNV4Unicast)
        {
            // A new block goes through AsnUtil.setDefaultAsnValue before the child translator
            // writes into it; an existing block is reused as it is.
            asn.peerVPNV4Unicast = new QAsnBgpPeerVPNV4Unicast();
            AsnUtil.setDefaultAsnValue(asn.peerVPNV4Unicast);
        }
        qasnBgpPeerVPNV4UnicastTranslator.encode(mo, asn.peerVPNV4Unicast, context);
    }
    
}
