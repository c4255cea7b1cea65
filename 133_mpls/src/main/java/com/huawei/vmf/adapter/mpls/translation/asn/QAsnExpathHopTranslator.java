/*
 * Maps one explicit-path hop between the QAsnExpathHop ASN message and the ExplicitPathHop model.
 * For a list, it encodes every hop and then sorts them by hop number. Decode needs the parent
 * ExplicitPath to be in the context under its class name already, as QAsnExpathKeyTranslator
 * stores it. Decode copies the device, VR and path name onto the hop and reads the hop fields. It
 * then resolves add or delete from operation-mask bits 1 and 2 and stops early on a delete. Encode
 * writes every field plus one "interfaceStyle" name/value attribute, and ORs the field-change bits
 * into the outgoing operation mask.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathHop;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPath;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPathHop;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnExpathHopSpecTranslator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.springframework.util.CollectionUtils;

public class QAsnExpathHopTranslator extends AbstractAsnTranslator<QAsnExpathHop, ExplicitPathHop> {
    /**
     * Bits 1 and 2 of the operation mask mark add and delete. Bits 4 to 128 each flag one changed
     * field and match the values in Z_EXPLICIT_PATH_HOP_MASKS.
     */
    public static final int EXPATHHOP_ADD = 1;

    public static final int EXPATHHOP_DEL = 2;

    public static final int RI_EXPATH_STRNEXTHOP_CHG = 4;

    public static final int RI_IROUTINGSTYLE_CHG = 8;

    public static final int RI_MPLS_TUNNEL_HOP_INT_TYPE_VALUE_CHG = 16;

    public static final int RI_MPLS_TUNNEL_HOP_MODE_VALUE_CHG = 32;

    public static final int RI_MPLS_TUNNEL_HOP_SID_LABEL_VALUE_CHG = 64;

    public static final int RI_MPLS_TUNNEL_HOP_SID_LABEL_TYPE_VALUE_CHG = 128;

    /**
     * Each row pairs a model field name with its change bit. For example, a changed hop mode and
     * SID label together give 32 | 64 = 96.
     */
    private static final Object[][] Z_EXPLICIT_PATH_HOP_MASKS = new Object[][] {
            { "mplsTunnelHopIpAddr", Integer.valueOf(4) },
            { "mplsTunnelHopType", Integer.valueOf(8) },
            { "mplsTunnelHopIntType", Integer.valueOf(16) },
            { "mplsTunnelHopMode", Integer.valueOf(32) },
            { "mplsTunnelHopSidLabel", Integer.valueOf(64) },
            { "mplsTunnelHopSidLabelType", Integer.valueOf(128) } };

    private QAsnExpathHopSpecTranslator qasnExpathHopSpecTranslator = new QAsnExpathHopSpecTranslator();

    /**
     * Decode accepts only these two interfaceStyle strings. Any other value, or a missing one,
     * stores DEFAULT.
     */
    private static final String OUTGOING = "1";

    private static final String INCOMING = "2";

    /**
     * The interface type stored when the interfaceStyle attribute holds neither OUTGOING nor
     * INCOMING.
     */
    private final Integer DEFAULT = -1;

    @Override
    public void decode(QAsnExpathHop asn, ExplicitPathHop mo, IAsnTranslationContext context) throws VMFException {
        if ((asn != null) && (mo != null)) {
            decodeExplicitPathHop(asn, mo, context);
            // On a delete, the spec-translated path type and name are not decoded.
            if (isDelete(EXPATHHOP_DEL, asn.poOperMask, context)) {
                return;
            }

            qasnExpathHopSpecTranslator.decodePoExpathType(asn, mo, context);
            qasnExpathHopSpecTranslator.decodePoExpathName(asn, mo, context);
        }
    }

    public void decodeExplicitPathHop(QAsnExpathHop asn, ExplicitPathHop mo, IAsnTranslationContext context)
            throws VMFException {
        // The parent path must already be in the context, because its device, VR and name are
        // copied onto every hop.
        ExplicitPath explicitPath =
                (ExplicitPath) context.getProperty(ExplicitPath.class.getName());
        mo.setDevID(explicitPath.getDevID());
        mo.setVrID(explicitPath.getVrID());
        mo.setExplicitPathName(explicitPath.getExplicitPathName());

        mo.setMplsTunnelHopIndex(longValue(asn.iHopNo));

        getLogger().warn("decodeExplicitPathHop asn=" + asn);

        // Mode, SID label and SID label type are decoded before the add/delete check, so they are
        // filled even for a deleted hop.
        mo.setMplsTunnelHopMode(integerValue(asn.poHopMode, "mplsTunnelHopMode", Z_EXPLICIT_PATH_HOP_MASKS, mo,
                context));
        mo.setMplsTunnelHopSidLabel(integerValue(asn.poHopSidLabel, "mplsTunnelHopSidLabel",
                Z_EXPLICIT_PATH_HOP_MASKS, mo, context));
        mo.setMplsTunnelHopSidLabelType(integerValue(asn.poHopSidLabelType, "mplsTunnelHopSidLabelType",
                Z_EXPLICIT_PATH_HOP_MASKS, mo, context));

        // Registers the hop before the add/delete check, so later steps in the same pass can read
        // it from the context.
        context.addProperty(ExplicitPathHop.class.getName(), mo);

        // A missing mask or a mask of -1 is treated as 0, meaning neither add nor delete bits are
        // set.
        int operMask = 0;
        if ((null != asn.poOperMask) && (-1 != asn.poOperMask.intValue())) {
            operMask = asn.poOperMask.intValue();
        }

        EOperationType operType =
                setAddOrDeleted(mo, EXPATHHOP_ADD, EXPATHHOP_DEL, Integer.valueOf(operMask), context);
        // On a delete, the address, routing style and interface type stay unset.
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }

        mo.setMplsTunnelHopIpAddr(strValue(asn.strNextHop, "mplsTunnelHopIpAddr", Z_EXPLICIT_PATH_HOP_MASKS, mo,
                context));
        mo.setMplsTunnelHopType(integerValue(asn.iRoutingStyle, "mplsTunnelHopType", Z_EXPLICIT_PATH_HOP_MASKS, mo,
                context));

        // The interface type is touched only when the attribute list exists. Without the list, mo
        // keeps its previous value.
        if (null != asn.poExAttrList) {
            Collection<QAsnNameAndValueString> nameAndValueStrings = asn.poExAttrList;
            // If a name appears twice, the later entry overwrites the earlier one.
            HashMap<String, String> hopAttrMap = new HashMap<String, String>();
            for (QAsnNameAndValueString nameAndValueString : nameAndValueStrings) {
                hopAttrMap.put(AsnUtil.strValue(nameAndValueString.name), AsnUtil.strValue(nameAndValueString.value));
            }

            String mplsTunnelHopIntTypeValue = hopAttrMap.get("interfaceStyle");
            // For example, "2" passes this check and is converted through its byte form to an int
            // under the mplsTunnelHopIntType change bit, while "3" or a missing entry gives -1.
            if ((null != mplsTunnelHopIntTypeValue)
                    && (mplsTunnelHopIntTypeValue.equals(OUTGOING) || mplsTunnelHopIntTypeValue.equals(INCOMING))) {
                mo.setMplsTunnelHopIntType(AsnTranslatorUtil.integerValue(
                        AsnUtil.intValue(getBytes(mplsTunnelHopIntTypeValue)), "mplsTunnelHopIntType",
                        Z_EXPLICIT_PATH_HOP_MASKS, mo, context));
            } else {
                mo.setMplsTunnelHopIntType(DEFAULT);
            }
        }

        // Flags changed fields using the raw poOperMask, not the normalised operMask above.
        setChanged(mo, Z_EXPLICIT_PATH_HOP_MASKS, asn.poOperMask, context);
        getLogger().warn("decodeExplicitPathHop mo=" + mo);
    }

    @Override
    public Collection<QAsnExpathHop> encode(Collection<ExplicitPathHop> mos, IAsnTranslationContext context)
            throws VMFException {
        // The base class encodes each model object. The result is copied into an ArrayList so it
        // can be sorted.
        Collection<QAsnExpathHop> expathHops = super.encode(mos, context);
        List<QAsnExpathHop> expathHopList = new ArrayList<QAsnExpathHop>(expathHops);

        if (!CollectionUtils.isEmpty(expathHops)) {
            // Hops are sent in ascending hop-number order. For example, hop numbers 3, 1, 2 go out
            // as 1, 2, 3.
            Collections.sort(expathHopList, new QAsnExpathHopComparator());
        }

        return expathHopList;
    }

    @Override
    public void encode(ExplicitPathHop mo, QAsnExpathHop asn, IAsnTranslationContext context) throws VMFException {
        if ((asn != null) && (mo != null)) {
            encodeExplicitPathHop(mo, asn, context);

            // The spec-translated path type and name are written after the hop fields.
            qasnExpathHopSpecTranslator.encodePoExpathType(mo, asn, context);
            qasnExpathHopSpecTranslator.encodePoExpathName(mo, asn, context);
        }
    }

    public void encodeExplicitPathHop(ExplicitPathHop mo, QAsnExpathHop asn, IAsnTranslationContext context)
            throws VMFException {
        int mask = 0;
        // Every field is written whether or not it changed. The change mask below tells the
        // receiver which ones did.
        asn.iHopNo = intValue(mo.getMplsTunnelHopIndex());
        asn.strNextHop = getBytes(mo.getMplsTunnelHopIpAddr());
        asn.iRoutingStyle = intValue(mo.getMplsTunnelHopType());
 	 	 asn.poHopMode = intValue(mo.getMplsTunnelHopMode());
 	 	 asn.poHopSidLabel = intValue(mo.getMplsTunnelHopSidLabel());
 	 	 asn.poHopSidLabelType = intValue(mo.getMplsTunnelHopSidLabelType());
   QAsnNameAndValueString mplsTunnelHopIntTypeNVS = new QAsnNameAndValueString();
	 	 // A new attribute list replaces any existing one each time and holds only the
	 	 // interfaceStyle entry.
	 	 asn.poExAttrList = new QAsnNVSList();
	 	 asn.poExAttrList.add(mplsTunnelHopIntTypeNVS);
      mplsTunnelHopIntTypeNVS.name = getBytes("interfaceStyle");
      mplsTunnelHopIntTypeNVS.value = getBytes(mo.getMplsTunnelHopIntType());
        // Collects the change bits of the fields flagged in Z_EXPLICIT_PATH_HOP_MASKS.
        mask |= setChangeMask(mo, context, Z_EXPLICIT_PATH_HOP_MASKS, 0, 0);
        // Merges the field-change bits with the mask already on the message.
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    public Class<QAsnExpathHop> getAsnClass() {
        return QAsnExpathHop.class;
    }

    public Class<ExplicitPathHop> getMoClass() {
        return ExplicitPathHop.class;
    }

    /**
     * Orders hops by iHopNo ascending. A negative result puts hop1 first.
     */
    private static class QAsnExpathHopComparator implements Comparator<QAsnExpathHop>, Serializable {
        private static final long serialVersionUID = -3919018571665463231L;

        @Override
        public int compare(QAsnExpathHop hop1, QAsnExpathHop hop2) {
            return hop1.iHopNo - hop2.iHopNo;
        }
    }
}
