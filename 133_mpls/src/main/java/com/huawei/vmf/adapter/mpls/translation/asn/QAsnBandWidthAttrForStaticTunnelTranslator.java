/*
 * Translates a bandwidth attribute record to and from a StaticTunnel model object. Decoding first
 * fills the key properties through the spec translator. decodeStaticTunnel then registers the
 * tunnel in the context, decides add or delete from poOperMask and copies the committed rate. The
 * remaining fields are decoded only when the record is not a delete. Encoding runs the reverse
 * path: it writes the rate and a change mask built from Z_STATIC_TUNNEL_MASKS, then the spec
 * translator fills the other fields.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnBandWidthAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnBandWidthAttrForStaticTunnelSpecTranslator;

public class QAsnBandWidthAttrForStaticTunnelTranslator extends
        AbstractAsnTranslator<QAsnBandWidthAttr, StaticTunnel> {
    
    /**
     *<pre>Changed Mask iType
     *</pre>
     */
    public static final int RI_ITYPE_CHG = 1;
    
    /**
     *<pre>Changed Mask iValue
     *</pre>
     */
    public static final int RI_IVALUE_CHG = 2;
    
    /**
     *<pre>Changed Mask iRemainValue
     *</pre>
     */
    public static final int RI_IREMAINVALUE_CHG = 4;
    
    /**
     *<pre>Changed Mask poiPIR
     *</pre>
     */
    public static final int RI_POIPIR_CHG = 64;
    
    /**
     *<pre>Changed Mask poiCBS
     *</pre>
     */
    public static final int RI_POICBS_CHG = 128;
    
    /**
     *<pre>Changed Mask poiPBS
     *</pre>
     */
    public static final int RI_POIPBS_CHG = 256;
    
    /**
     *<pre>改动掩码--其对应的属性名
     *</pre>
     */
    private static final Object[][] Z_STATIC_TUNNEL_MASKS = {
        {"iType", RI_ITYPE_CHG},
        {"cir", RI_IVALUE_CHG},
        {"iRemainValue", RI_IREMAINVALUE_CHG},
        {"pir", RI_POIPIR_CHG},
        {"cbs", RI_POICBS_CHG},
        {"pbs", RI_POIPBS_CHG},
    };

    
    /**
     * Spec translator that handles the key properties and every field this class does not map
     * itself.
     */
    private QAsnBandWidthAttrForStaticTunnelSpecTranslator qasnBandWidthAttrSpecTranslator = 
            new QAsnBandWidthAttrForStaticTunnelSpecTranslator();
    
    /**
     * Array clone is shallow: callers can replace rows of the returned array without touching the
     * shared table, but each row is still the same inner array.
     */
    public static Object[][] getZStaticTunnelMasks() {
        return Z_STATIC_TUNNEL_MASKS.clone();
    }


    @Override
    public void decode(QAsnBandWidthAttr asn, StaticTunnel mo, IAsnTranslationContext context)
            throws VMFException {
        if (null == asn || null == mo) {
            return;
        }        

        // Key properties are decoded before anything else; decodeStaticTunnel then decodes the
        // spec keys as well before it registers the object.
        qasnBandWidthAttrSpecTranslator.decodeKeyProperties(asn, mo, context);
        
        decodeStaticTunnel(asn, mo, context);
        
        // For a delete, only the keys and the delete marking are applied, so the value fields
        // below are skipped.
        if (isDelete(0, asn.poOperMask, context)) {
            return;
        }

        qasnBandWidthAttrSpecTranslator.decodeIType(asn, mo, context);        
        qasnBandWidthAttrSpecTranslator.decodeIRemainValue(asn, mo, context);        
        qasnBandWidthAttrSpecTranslator.decodePoiPIR(asn, mo, context);      
        qasnBandWidthAttrSpecTranslator.decodePoiCBS(asn, mo, context);        
        qasnBandWidthAttrSpecTranslator.decodePoiPBS(asn, mo, context);
    }
    
    /**
     * 解码StaticTunnel对象
     *
     */
    public void decodeStaticTunnel(final QAsnBandWidthAttr asn, final StaticTunnel mo,
            final IAsnTranslationContext context) throws VMFException {
        qasnBandWidthAttrSpecTranslator.decodeQAsnBandWidthAttrSpecKeys(asn, mo, context);        
        
        // The tunnel is stored under its class name, so later steps that share this context can
        // look it up.
        context.addProperty(StaticTunnel.class.getName(), mo);
        
        // The operation type is derived from poOperMask; a DELETE ends the method here and leaves
        // cir and the change marks untouched.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }
        
        // The committed rate comes from iValue, and the name "cir" ties it to RI_IVALUE_CHG in the
        // mask table.
        mo.setCir(longValue(asn.iValue, "cir", Z_STATIC_TUNNEL_MASKS, mo, context));
        // lsp_tp is enabled and its change recorded only for a real rate whose mask bit is set.
        // For example, mask 2 with cir 1000 sets the flag, while mask 2 with cir -1, or mask 4
        // alone, does not.
        if ((null != mo.getCir()) && (-1 != mo.getCir())
                && AsnTranslatorUtil.isMaskChanged(asn.poOperMask, RI_IVALUE_CHG)) {
            mo.setLsp_tpEnable(true);
            MplsUtil.addModifyChangeRecord(true, null, "lsp_tpEnable", mo, context);
        }
        // Marks as changed each property in the table whose bit is set in poOperMask.
        setChanged(mo, Z_STATIC_TUNNEL_MASKS, asn.poOperMask, context);
    }
    

    @Override
    public void encode(StaticTunnel mo, QAsnBandWidthAttr asn, IAsnTranslationContext context)
            throws VMFException {
        if (null == asn || null == mo) {
            return;
        }
        
        // The tunnel is registered in the context before any field is encoded, the same order as
        // in decodeStaticTunnel.
        context.addProperty(StaticTunnel.class.getName(), mo);
        
        qasnBandWidthAttrSpecTranslator.encodeKeyProperties(mo, asn, context);
        
        encodeStaticTunnel(mo, asn, context);
        
        qasnBandWidthAttrSpecTranslator.encodeIType(mo, asn, context);        
        qasnBandWidthAttrSpecTranslator.encodeIRemainValue(mo, asn, context);        
        qasnBandWidthAttrSpecTranslator.encodePoiPIR(mo, asn, context);        
        qasnBandWidthAttrSpecTranslator.encodePoiCBS(mo, asn, context);
        
        qasnBandWidthAttrSpecTranslator.encodePoiPBS(mo, asn, context);        
        // The extra attribute list is encoded last and has no counterpart in decode.
        qasnBandWidthAttrSpecTranslator.encodePoExAttrList(mo, asn, context);
    }

    /**
     *<pre>编码StaticTunnel对象其它属性
     *</pre>
     */
    public void encodeStaticTunnel(StaticTunnel mo, QAsnBandWidthAttr asn,
            IAsnTranslationContext context) throws VMFException {
        // The mask starts at zero and collects the bits returned by setChangeMask; getOperMask
        // then combines them with any existing poOperMask.
        int mask = 0;
        
        // Only the rate is written here; the other fields come from the spec translator after this
        // method returns.
        asn.iValue = getBytes(mo.getCir());
        
        mask |= setChangeMask(mo, context, Z_STATIC_TUNNEL_MASKS, 0, 0);
        
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }
    
    public Class<QAsnBandWidthAttr> getAsnClass() {
        return QAsnBandWidthAttr.class;
    }

    public Class<StaticTunnel> getMoClass() {
        return StaticTunnel.class;
    }

}
