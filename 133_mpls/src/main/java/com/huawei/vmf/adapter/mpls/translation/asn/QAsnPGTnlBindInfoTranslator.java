/*
 * Translates protection-group tunnel binding info between its ASN form and an RsvpTeTunnel model.
 * The info carries up to four tunnel keys: primary and secondary, each forward and reverse. One
 * shared key translator handles all four against the same model. Decode applies the keys present
 * through the spec translator, then the four tunnel keys, then stores the model in the context and
 * marks add or delete. Encode stores the model in the context first, writes the keys, then fills
 * each of the four tunnel keys, creating any that are missing with default values. It computes
 * change masks along the way but only logs them.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnPGTnlBindInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnPGTnlBindInfoSpecTranslator;

public class QAsnPGTnlBindInfoTranslator extends AbstractAsnTranslator<QAsnPGTnlBindInfo, RsvpTeTunnel>
{
    /**
     * Both mask tables are empty, so no property here is mapped to a change bit.
     */
    public final static Object[][] z_qasnPGTnlBindInfoMasks = {
    };
    
    public final static Object[][] z_rsvpTeTunnelMasks = {
    };
    
    /**
     * Handles the binding info's own key fields in both directions, separately from the four
     * tunnel keys.
     */
    private QAsnPGTnlBindInfoSpecTranslator qasnPGTnlBindInfoSpecTranslator = new QAsnPGTnlBindInfoSpecTranslator();
    
    /**
     * One instance serves all four tunnel keys; every call writes to or reads from the same
     * RsvpTeTunnel.
     */
    private IAsnTranslator<QAsnTunnelKeyInfo, RsvpTeTunnel> qasnTunnelKeyInfoTranslator = new QAsnTunnelKeyInfoTranslator();
    
    @Override
    public void decode(QAsnPGTnlBindInfo asn, RsvpTeTunnel mo, IAsnTranslationContext context) throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        // Key properties are decoded before the tunnel keys so that the model already carries its
        // identity.
        qasnPGTnlBindInfoSpecTranslator.decodeKeyProperties(asn, mo, context);
        decodeRsvpTeTunnel(asn, mo, context);
        if (isDelete(0, null, context))
        {
            return;
        }
    }
    
    public void decodeRsvpTeTunnel(QAsnPGTnlBindInfo asn, RsvpTeTunnel mo, IAsnTranslationContext context)
        throws VMFException
    {
        // The keys are decoded in this fixed order: secondary forward, primary forward, primary
        // reverse, secondary reverse. Any absent key is skipped.
        decodeOSecondaryForwardTunnelKey(asn, mo, context);
        decodeOPrimaryForwardTunnelKey(asn, mo, context);
        decodeOPrimaryReverseTunnelKey(asn, mo, context);
        decodeOSecondaryReverseTunnelKey(asn, mo, context);
        // Stored only after the four keys are decoded, so any translator that later reads the
        // model from the context sees them filled in.
        context.addProperty(RsvpTeTunnel.class.getName(), mo);
        EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
        if(operType.equals(EOperationType.DELETE))
        {
            return;
        }
        if (isDelete(0, null, context))
        {
            return;
        }
    }

    @Override
    public void encode(RsvpTeTunnel mo, QAsnPGTnlBindInfo asn, IAsnTranslationContext context) throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        // Stored before any nested encoding, so the spec and key translators called below can look
        // the model up under the class name.
        context.addProperty(RsvpTeTunnel.class.getName(), mo);
        qasnPGTnlBindInfoSpecTranslator.encodeKeyProperties(mo, asn, context);
        encodeRsvpTeTunnel(mo, asn, context);
    }
    
    public void encodeRsvpTeTunnel(RsvpTeTunnel mo, QAsnPGTnlBindInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        // The mask is built from the model against the empty table and is only logged; none of the
        // masks computed in this method are written into asn.
        int mask = setChangeMask(mo, context, z_rsvpTeTunnelMasks, 0, 0);
        getLogger().info("encodeBiStaticCrLspStateInfo mask: {}", mask);
        encodeOPrimaryForwardTunnelKey(mo, asn, context);
        // This overload starts from 0 and looks up the named field in the empty binding-info
        // table; the result is logged and then overwritten by the next call.
        mask = setChangeMask(0, z_qasnPGTnlBindInfoMasks, "oPrimaryForwardTunnelKey");
        getLogger().info("encodeBiStaticCrLspStateInfo mask: {}", mask);
        encodeOPrimaryReverseTunnelKey(mo, asn, context);
        mask = setChangeMask(0, z_qasnPGTnlBindInfoMasks, "oPrimaryReverseTunnelKey");
        getLogger().info("encodeBiStaticCrLspStateInfo mask: {}", mask);
        encodeOSecondaryForwardTunnelKey(mo, asn, context);
        mask = setChangeMask(0, z_qasnPGTnlBindInfoMasks, "oSecondaryForwardTunnelKey");
        getLogger().info("encodeBiStaticCrLspStateInfo mask: {}", mask);
        encodeOSecondaryReverseTunnelKey(mo, asn, context);
        mask = setChangeMask(0, z_qasnPGTnlBindInfoMasks, "oSecondaryReverseTunnelKey");
        getLogger().info("encodeBiStaticCrLspStateInfo mask: {}", mask);
    }

    public Class<QAsnPGTnlBindInfo> getAsnClass()
    {
        return QAsnPGTnlBindInfo.class;
    }

    public Class<RsvpTeTunnel> getMoClass()
    {
        return RsvpTeTunnel.class;
    }
    
    private void decodeOPrimaryForwardTunnelKey(QAsnPGTnlBindInfo asn, RsvpTeTunnel mo,
        IAsnTranslationContext context) throws VMFException
    {
        // An absent key leaves the model untouched rather than clearing any fields.
        if (null == asn.oPrimaryForwardTunnelKey)
        {
            return;
        }
        qasnTunnelKeyInfoTranslator.decode(asn.oPrimaryForwardTunnelKey, mo, context);
    }
    
    private void decodeOPrimaryReverseTunnelKey(QAsnPGTnlBindInfo asn, RsvpTeTunnel mo,
        IAsnTranslationContext context) throws VMFException
    {
        if (null == asn.oPrimaryReverseTunnelKey)
        {
            return;
        }
        qasnTunnelKeyInfoTranslator.decode(asn.oPrimaryReverseTunnelKey, mo, context);
    }
    
    private void decodeOSecondaryForwardTunnelKey(QAsnPGTnlBindInfo asn, RsvpTeTunnel mo,
        IAsnTranslationContext context) throws VMFException
    {
        if (null == asn.oSecondaryForwardTunnelKey)
        {
            return;
        }
        qasnTunnelKeyInfoTranslator.decode(asn.oSecondaryForwardTunnelKey, mo, context);
    }
    
    private void decodeOSecondaryReverseTunnelKey(QAsnPGTnlBindInfo asn, RsvpTeTunnel mo,
        IAsnTranslationContext context) throws VMFException
    {
        if (null == asn.oSecondaryReverseTunnelKey)
        {
            return;
        }
        qasnTunnelKeyInfoTranslator.decode(asn.oSecondaryReverseTunnelKey, mo, context);
    }
    
    private void encodeOPrimaryForwardTunnelKey(RsvpTeTunnel mo, QAsnPGTnlBindInfo asn,
        IAsnTranslationContext context) throws VMFException
    {
        // A missing key is created and filled with ASN default values first, so after encode all
        // four tunnel keys are present even when the model has no data for them.
        if (null == asn.oPrimaryForwardTunnelKey)
        {
            asn.oPrimaryForwardTunnelKey = new QAsnTunnelKeyInfo();
            AsnUtil.setDefaultAsnValue(asn.oPrimaryForwardTunnelKey);
        }
        qasnTunnelKeyInfoTranslator.encode(mo, asn.oPrimaryForwardTunnelKey, context);
    }
    
    private void encodeOPrimaryReverseTunnelKey(RsvpTeTunnel mo, QAsnPGTnlBindInfo asn,
        IAsnTranslationContext context) throws VMFException
    {
        if (null == asn.oPrimaryReverseTunnelKey)
        {
            asn.oPrimaryReverseTunnelKey = new QAsnTunnelKeyInfo();
            AsnUtil.setDefaultAsnValue(asn.oPrimaryReverseTunnelKey);
        }
        qasnTunnelKeyInfoTranslator.encode(mo, asn.oPrimaryReverseTunnelKey, context);
    }
    
    private void encodeOSecondaryForwardTunnelKey(RsvpTeTunnel mo, QAsnPGTnlBindInfo asn,
        IAsnTranslationContext context) throws VMFException
    {
        if (null == asn.oSecondaryForwardTunnelKey)
        {
            asn.oSecondaryForwardTunnelKey = new QAsnTunnelKeyInfo();
            AsnUtil.setDefaultAsnValue(asn.oSecondaryForwardTunnelKey);
        }
        qasnTunnelKeyInfoTranslator.encode(mo, asn.oSecondaryForwardTunnelKey, context);
    }
    
    private void encodeOSecondaryReverseTunnelKey(RsvpTeTunnel mo, QAsnPGTnlBindInfo asn,
        IAsnTranslationContext context) throws VMFException
    {
        if (null == asn.oSecondaryReverseTunnelKey)
        {
            asn.oSecondaryReverseTunnelKey = new QAsnTunnelKeyInfo();
            AsnUtil.setDefaultAsnValue(asn.oSecondaryReverseTunnelKey);
        }
        qasnTunnelKeyInfoTranslator.encode(mo, asn.oSecondaryReverseTunnelKey, context);
    }
    
}
