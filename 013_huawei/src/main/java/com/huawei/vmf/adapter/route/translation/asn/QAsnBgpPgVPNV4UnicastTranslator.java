/*
 * Translates between the device-side QAsnBgpPgVPNV4Unicast record and the PeerGroupAF model
 * object, in both directions. Decoding takes the MO's VRF identity from the BgpVrfAF in the shared
 * translation context and its keys from the spec translator, then registers the MO in that context
 * and sets its add or delete state from poOperMask. If the MO is not deleted, decoding copies the
 * UPE, reflect-client, next-hop and preferred-value fields, and the spec translator then handles
 * the import and export policies. Encoding writes the same four fields back, folds the change mask
 * into poOperMask and encodes the two policies.
 */
package com.huawei.vmf.adapter.route.translation.asn;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPgVPNV4Unicast;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeerGroup;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerGroupAF;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.common.Utility;
import com.huawei.vmf.adapter.route.translation.asn.spec.bgp.QAsnBgpPgVPNV4UnicastSpecTranslator;

/**
 * QAsnBgpPgVPNV4Unicast与PeerGroupAF转换
 * 
 */
public class QAsnBgpPgVPNV4UnicastTranslator extends AbstractAsnTranslator < QAsnBgpPgVPNV4Unicast, PeerGroupAF >
{
    
    // PeerGroupAF的更改mask位
    public static final Object[][]          z_peerGroupAFMasks = { };
    
    // QAsnBgpPgVPNV4Unicast更改mask位
    public static final Object[][]          z_qasnBgpPgVPNV4UnicastMasks = { };
    
    /** QAsnBgpPgVPNV4UnicastSpec转换 */
    private QAsnBgpPgVPNV4UnicastSpecTranslator qasnBgpPgVPNV4UnicastSpecTranslator = new QAsnBgpPgVPNV4UnicastSpecTranslator();
        
    /**
     * 1.将QAsnBgpPgVPNV4Unicast解码到PeerGroupAF <br>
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
    public void decode(QAsnBgpPgVPNV4Unicast asn, PeerGroupAF mo, IAsnTranslationContext context)
        throws VMFException
    {
        // If either side is null, decode does nothing and leaves the context untouched.
        if (asn == null || mo == null)
        {
            return;
        }
        
        // 解码PeerGroupAF
        decodePeerGroupAF(asn, mo, context);
        
        // 如果MO删除才操作，则直接返回
        if (isDelete(0, asn.poOperMask, context))
        {
            // A deleted MO needs only its identity and keys, so policy decoding is skipped.
            return;
        }
            
        // 导入、导出策略的转换
        qasnBgpPgVPNV4UnicastSpecTranslator.decodePoImportPolicy(asn, mo, context);
        // Both policy steps run after decodePeerGroupAF, so the MO already has its identity and
        // keys and is registered in the context.
        qasnBgpPgVPNV4UnicastSpecTranslator.decodePoExportPolicy(asn, mo, context);
    
    }
    
    /**
     * The context must already hold a BgpVrfAF under its class name, and
     * TranslatorUtil.getParentMo must yield a BgpPeerGroup; if either lookup gives null, a
     * NullPointerException is thrown below.
     */
    public void decodePeerGroupAF(QAsnBgpPgVPNV4Unicast asn, PeerGroupAF mo,
        IAsnTranslationContext context) throws VMFException
    {
        // 从上下文获取BgpVrfAF
        BgpVrfAF bgpVrfAF = (BgpVrfAF)context.getProperty(BgpVrfAF.class.getName());
        // The device, VR, VRF name and address family come from the enclosing BgpVrfAF, not from
        // the ASN record.
        mo.setDevID(bgpVrfAF.getDevID());
        mo.setVrID(bgpVrfAF.getVrID());
        mo.setVrfName(bgpVrfAF.getVrfName());
        mo.setAfType(bgpVrfAF.getAfType());
        
        // QAsnBgpPgVPNV4Unicast的Key属性的转换
        qasnBgpPgVPNV4UnicastSpecTranslator.decodeQAsnBgpPgVPNV4UnicastSpecKeys(asn, mo, context);
        
        // The MO is registered before the delete check, so it is in the context even when decoding
        // stops early below.
        context.addProperty(PeerGroupAF.class.getName(), mo);
        
        // 设置add或者delete变化
        EOperationType operType = setAddOrDeleted(mo, 0, 0,
            asn.poOperMask, context);
        
        // 删除则直接返回
        if (operType.equals(EOperationType.DELETE))
        {
            // A deleted MO keeps only its identity and keys, and no attribute field is read.
            return;
        }
        
        // 仅公网实例下解码upeEnable
        if ("_public_".equals(mo.getVrfName()))
        {
            // upeEnable
            mo.setUpeEnable(parseBoolean(asn.upe, "upeEnable",
                z_peerGroupAFMasks, mo, context));
            // For any VRF other than "_public_", upeEnable keeps the value the MO already had and
            // no change record is added for it.
            Utility.addModifyChangeRecord(mo.getUpeEnable(), null, "upeEnable", mo, context);
        }
        
        // reflectClient，EBGP对等体组不支持
        Boolean reflectionClient= parseBoolean(asn.reflectClient, "reflectClient",
            z_peerGroupAFMasks, mo, context);
        BgpPeerGroup group = TranslatorUtil.getParentMo(context,BgpPeerGroup.class);
        // reflectClient is parsed first and then dropped for EBGP groups, so an EBGP group always
        // ends up with null here.
        if(group.getGroupType().equals(BgpPeerGroup.GROUP_TYPE_ENUM.EBGP))
        {
            reflectionClient = null ;
        }
        mo.setReflectClient(reflectionClient);
        // The change record uses the value after the EBGP override, so an EBGP group records null.
        Utility.addModifyChangeRecord(mo.getReflectClient(), null, "reflectClient", mo, context);
        
        mo.setNextHopConfigure(integerValue(asn.nextHopLocal, "nextHopConfigure",
            z_peerGroupAFMasks, mo, context));
        mo.setPreferredValue(longValue(asn.poPreferedVal, "preferredValue",
            z_peerGroupAFMasks, mo, context));
        
        Utility.addModifyChangeRecord(mo.getNextHopConfigure(), null, "nextHopConfigure", mo, context);
        Utility.addModifyChangeRecord(mo.getPreferredValue(), null, "preferredValue", mo, context);
                
        // This runs last, after every field above has been set on the MO.
        setChanged(mo, z_peerGroupAFMasks, asn.poOperMask, context);
    }
    
    /**
     * 1.将PeerGroupAF编码到QAsnBgpPgVPNV4Unicast <br>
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
    public void encode(PeerGroupAF mo, QAsnBgpPgVPNV4Unicast asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        
        // 编码PeerGroupAF
        encodePeerGroupAF(mo, asn, context);
        
        // 导入、导出策略的转换
        qasnBgpPgVPNV4UnicastSpecTranslator.encodePoImportPolicy(mo, asn, context);
        // The policies are encoded after the main fields, in the same order that decode uses.
        qasnBgpPgVPNV4UnicastSpecTranslator.encodePoExportPolicy(mo, asn, context);              
    }
    
    public void encodePeerGroupAF(PeerGroupAF mo, QAsnBgpPgVPNV4Unicast asn,
        IAsnTranslationContext context) throws VMFException
    {
        int mask = 0;
        
        // All four fields are written whatever the VRF name or group type, unlike decode, which
        // filters upeEnable and reflectClient.
        asn.upe = intValue(mo.getUpeEnable());
        asn.reflectClient = intValue(mo.getReflectClient());
        asn.nextHopLocal = intValue(mo.getNextHopConfigure());
        asn.poPreferedVal = intValue(mo.getPreferredValue());
        
        mask = setChangeMask(mo, context, z_peerGroupAFMasks, 0, 0);
                
        // The computed mask and the current poOperMask are passed to getOperMask, and its result
        // replaces poOperMask.
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }
    
    /**
     * getAsnClass and getMoClass return the same type pair that is fixed by the generic parameters
     * of AbstractAsnTranslator.
     */
    @Override
    public Class < QAsnBgpPgVPNV4Unicast > getAsnClass()
    {
        return QAsnBgpPgVPNV4Unicast.class;
    }
    
    @Override
    public Class < PeerGroupAF > getMoClass()
    {
        return PeerGroupAF.class;
    }
    
}
