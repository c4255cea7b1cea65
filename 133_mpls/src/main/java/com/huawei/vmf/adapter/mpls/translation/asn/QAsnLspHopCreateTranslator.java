/*
 * Translates between a static LSP hop ASN record and a StaticTunnel model object in both
 * directions. Decoding reads the device ID from an RsvpTeTunnel that an earlier step must have
 * stored in the translation context, copies the key fields, then registers the tunnel in the
 * context and decides add or delete before mapping managed fields. Encoding registers the tunnel,
 * copies keys and fields back, and finally sets the operation result.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLspHop;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;

public class QAsnLspHopCreateTranslator extends AbstractAsnTranslator<QAsnLspHop, StaticTunnel>
{

    /**对象的属性掩码对象数组*/
    public static final Object[][] z_biStaticCrLspStateInfoMasks = new Object[0][];
    
    public QAsnLspHopCreateTranslator()
    {
    }

    @Override
    public void decode(QAsnLspHop asn, StaticTunnel mo, IAsnTranslationContext translationContext)
        throws VMFException
    {
        // A null record or model makes decode a no-op, so nothing is added to the context.
        if (asn == null || mo == null)
        {
            return;
        }
        // Key属性
        decodeKeyProperties(asn, mo, translationContext);

        // Managed Properties
        decodeStaticTunnel(asn, mo, translationContext);

        // Directly Contained Managed Objects and Containment hierarchy
        if (isDelete(0, asn.poOperMask, translationContext))
            return;

    }

    /*Key属性*/
    public void decodeKeyProperties(QAsnLspHop asn, StaticTunnel mo, IAsnTranslationContext translationContext)
    {
        // The cast result is used without a check, so decode requires an RsvpTeTunnel stored under
        // its class name; without one, getDevID throws NullPointerException.
        RsvpTeTunnel rsvpTeTunnel = (RsvpTeTunnel)translationContext.getProperty(RsvpTeTunnel.class.getName());
        mo.setDevID(rsvpTeTunnel.getDevID());
        mo.setVrID(asn.poVrID);
        mo.setTunnelName(strValue(asn.strHopName));

    }

    /*管理属性*/
    public void decodeStaticTunnel(QAsnLspHop asn, StaticTunnel mo, IAsnTranslationContext translationContext)
        throws VMFException
    {
        // Registered before the operation check, so the tunnel is in the context even when the
        // operation is a delete.
        translationContext.addProperty(StaticTunnel.class.getName(), mo);
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, translationContext);
        // On DELETE, lsrRole, userLabel and setChanged are skipped, leaving only the key fields
        // set.
        if (operType.equals(EOperationType.DELETE))
            return;

        mo.setLsrRole(integerValue(asn.iLsrType, "lsrRole", z_biStaticCrLspStateInfoMasks, mo, translationContext));
        // Unlike lsrRole, userLabel is decoded with a null mask table.
        mo.setUserLabel(strValue(asn.userLabel, "userLabel", (Object[][]) null, mo, translationContext));
        setChanged(mo, z_biStaticCrLspStateInfoMasks, asn.poOperMask, translationContext);
    }

    @Override
    public void encode(StaticTunnel mo, QAsnLspHop asn, IAsnTranslationContext translationContext)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        translationContext.addProperty(StaticTunnel.class.getName(), mo);

        encodeKeyProperties(mo, asn, translationContext);

        encodeStaticTunnel(mo, asn, translationContext);

        // Set last, after every field has been written.
        asn.poOperResult = getAsnOperResult(mo, translationContext);

    }

    /**Key属性*/
    public void encodeKeyProperties(StaticTunnel mo, QAsnLspHop asn, IAsnTranslationContext translationContext)
        throws VMFException
    {
    	// Only VrID is written here; the hop name is written in encodeStaticTunnel.
    	asn.poVrID =mo.getVrID();

    }

    /*管理属性*/
    public void encodeStaticTunnel(StaticTunnel mo, QAsnLspHop asn, IAsnTranslationContext translationContext)
        throws VMFException
    {
        int mask = 0;
        asn.strHopName=getBytes(mo.getTunnelName());

        asn.iLsrType = intValue(mo.getLsrRole());
        // The mask is computed before userLabel is written, so the userLabel write adds nothing to
        // it.
        mask |= setChangeMask(mo, translationContext, z_biStaticCrLspStateInfoMasks, 0, 0);

        // Combines the existing poOperMask with the mask computed above.
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
        
        asn.userLabel = getBytes(mo.getUserLabel());
        
        
    }

    public Class<QAsnLspHop> getAsnClass()
    {
        return QAsnLspHop.class;
    }

    public Class<StaticTunnel> getMoClass()
    {
        return StaticTunnel.class;
    }
    
}
