/*
 * Translates an IS-IS site model object to and from a QAsnIsisInstance record. Key properties
 * travel through isisInstKey, which IsSiteFdnParser builds and parses. Import routes are passed
 * one by one to QAsnImportRouteIsIs_privateTranslator: on encode they are read from the site's
 * default multi-topology entry, and on decode they are added to an IsSiteMT. MPLS TE attributes
 * are derived from the site's referenced IsisTE objects on encode only. The IPv6 hooks, the TE
 * decode hook and both spec-key decode hooks are empty.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnIsisInstance;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnIsisMPLSTEAttr;
import com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnImportRouteIsIs_private;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnImportRoute;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.IsisTE;
import com.huawei.vmf.adapter.fservice.route.fdn.IsSiteFdnParser;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsImportRoute;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSiteMT;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSummaryRoute;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.common.Utility;
import com.huawei.vmf.adapter.route.translation.asn.isis.QAsnImportRouteIsIs_privateTranslator;
import com.huawei.vmf.adapter.route.translation.asn.isis.QAsnIsisInstanceTranslator;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * The default implemented methods for QAsnIsisInstance spec isis routing process info
 */
public class QAsnIsisInstanceSpecTranslator extends AbstractAsnSpecTranslator<QAsnIsisInstanceTranslator> {

    public void decodeQAsnIsisInstanceSpecKeys(QAsnIsisInstance asnMo, IsSiteMT mo, IAsnTranslationContext context)
            throws VMFException {

    }

    public void decodeQAsnIsisInstanceSpecKeys(QAsnIsisInstance asnMo, IsSummaryRoute mo,
            IAsnTranslationContext context) throws VMFException {

    }

    public void decodeKeyProperties(QAsnIsisInstance asnMo, IsSite mo, IAsnTranslationContext context)
            throws VMFException {
        // Device and virtual router come from the parsed key, and the serial number comes from the
        // key's raw poSerialNum bytes, on every call; instance ID, VPN name and FDN are copied
        // only when Utility.isValidFdn accepts the key.
        IsSiteFdnParser fdnParser = new IsSiteFdnParser();
        IsSite temp = (IsSite) fdnParser.getIndexMo(asnMo.isisInstKey);
        mo.setDevID(temp.getDevID());
        mo.setVrID(temp.getVrID());
        mo.setSerialNum(StringUtil.globalString(asnMo.isisInstKey.poSerialNum));
        if (Utility.isValidFdn(asnMo.isisInstKey)) {
            mo.setInstanceId(temp.getInstanceId());
            mo.setVpnName(temp.getVpnName());
            mo.setFdn(temp.getFdn());
        }
    }

    public void encodeKeyProperties(IsSite mo, QAsnIsisInstance asn, IAsnTranslationContext context)
            throws VMFException {
        IsSiteFdnParser fdnParser = new IsSiteFdnParser();
        asn.isisInstKey = fdnParser.getUniResID(mo);
    }

    public void decodeImportRouteList(QAsnIsisInstance asnMo, IsSiteMT mo, IAsnTranslationContext context)
            throws VMFException {
        if (mo == null) {
            return;
        }
        // On MODIFY the list is decoded only when an operation mask is present and either
        // AsnTranslatorUtil.isModifyProperty accepts it for the import-route bit 0x0080 or the
        // mask equals 0x0001 exactly. For example, a MODIFY with mask 0x0001 decodes the list even
        // if the import-route check fails. Any other operation type skips both checks.
        if (context.getOperType().equals(EOperationType.MODIFY) && null == asnMo.poOperMask) {
            return;
        }
        if (context.getOperType().equals(EOperationType.MODIFY) && !AsnTranslatorUtil.isModifyProperty(
                context,
                asnMo.poOperMask,
                IS_IMPORT_ROUTE_MASK) && asnMo.poOperMask != ASN_REP_ALL_MASK) {
            return;
        }

        QAsnImportRouteIsIs_privateTranslator qasnImportRouteIsIsTranslator =
                new QAsnImportRouteIsIs_privateTranslator();
        // Each entry is cast to QAsnImportRoute and wrapped as a QAsnImportRouteIsIs_private
        // before decoding, and the result is added to the IsSiteMT as a one-element list.
        for (Object item : asnMo.importRouteList) {
            QAsnImportRoute importAsn = (QAsnImportRoute) item;
            mo.addIsImportRoutes(Arrays.asList((IsImportRoute) qasnImportRouteIsIsTranslator
                    .decode(new QAsnImportRouteIsIs_private(importAsn), context)));
        }
    }

    public void encodeImportRouteList(IsSite mo, QAsnIsisInstance asn, IAsnTranslationContext context)
            throws VMFException {
        // Import routes are read only from the site's default IsSiteMT; if there is no such entry
        // or it has no routes, importRouteList is left untouched.
        IsSiteMT isSiteMT = Utility.getDefaultIsSiteMT(mo);
        if (isSiteMT == null) {
            return;
        }
        QAsnImportRouteIsIs_privateTranslator qasnImportRouteIsIsTranslator =
                new QAsnImportRouteIsIs_privateTranslator();
        if (CollectionUtils.isEmpty(isSiteMT.getIsImportRoutes())) {
            return;
        }
        for (IsImportRoute importRoute : isSiteMT.getIsImportRoutes()) {
            QAsnImportRoute importAsn = new QAsnImportRoute();
            // The private translator returns its own record type, and
            // TranslatorUtil.privateAsn2Super copies it into the plain QAsnImportRoute that the
            // list holds, mirroring the wrapping done on decode.
            TranslatorUtil.privateAsn2Super(qasnImportRouteIsIsTranslator.encode(importRoute, context), importAsn);
            asn.importRouteList.add(importAsn);
        }
    }

    public void decodePoIpv6Enable(QAsnIsisInstance asnMo, IsSite mo, IAsnTranslationContext context)
            throws VMFException {

    }

    public void encodePoIpv6Enable(IsSite mo, QAsnIsisInstance asn, IAsnTranslationContext context)
            throws VMFException {

    }

    public void decodePoIpv6ImportRouteList(QAsnIsisInstance asnMo, IsSite mo, IAsnTranslationContext context)
            throws VMFException {

    }

    public void encodePoIpv6ImportRouteList(IsSite mo, QAsnIsisInstance asn, IAsnTranslationContext context)
            throws VMFException {

    }

    public void decodePoIsisMplsTEattr(QAsnIsisInstance asnMo, IsSite mo, IAsnTranslationContext context)
            throws VMFException {

    }

    public void encodePoIsisMplsTEattr(IsSite mo, QAsnIsisInstance asn, IAsnTranslationContext context)
            throws VMFException {
        Collection<IsisTE> isisTes = mo.getKeyRefMos(IsisTE.class);
        // With no referenced IsisTE objects, poIsisMplsTEattr is not created at all; referenced
        // but disabled ones still produce an attribute with all three flags at 0.
        if (CollectionUtils.isEmpty(isisTes)) {
            return;
        }
        asn.poIsisMplsTEattr = new QAsnIsisMPLSTEAttr();
        // Both locals alias the attribute just created, so the three zero assignments below all
        // write to the same object.
        QAsnIsisMPLSTEAttr poIsisMplsTEattr = asn.poIsisMplsTEattr;
        QAsnIsisMPLSTEAttr poIsisMplsTEattr1 = asn.poIsisMplsTEattr;
        asn.poIsisMplsTEattr.level2TEEnable = 0;
        poIsisMplsTEattr1.level1TEEnable = 0;
        poIsisMplsTEattr.level12TEEnable = 0;
        boolean l2 = false;
        boolean l1 = false;
        for (IsisTE isisTe : isisTes) {
            // A TE counts only when getEnable is Boolean.TRUE, so null is treated as disabled.
            // Levels are compared with Objects.equals against the boxed long constants, so a level
            // matches only as a Long equal to 1 or 2.
            if (!Boolean.TRUE.equals(isisTe.getEnable())) {
                continue;
            }
            if (Objects.equals(IS_LEVEL_1, isisTe.getIntLevel())) {
                l1 = true;
            }
            if (Objects.equals(IS_LEVEL_2, isisTe.getIntLevel())) {
                l2 = true;
            }
        }
        // Enabled TEs at both levels set only level12TEEnable and leave level1TEEnable and
        // level2TEEnable at 0. For example, levels 1 and 2 give flags 0, 0 and 1, while level 2
        // alone sets only level2TEEnable to 1.
        if (l1 && l2) {
            asn.poIsisMplsTEattr.level12TEEnable = 1;
            return;
        }
        if (l1) {
            asn.poIsisMplsTEattr.level1TEEnable = 1;
        }
        if (l2) {
            asn.poIsisMplsTEattr.level2TEEnable = 1;
        }
    }

    /**
     * ASN_REP_ALL_MASK and IS_IMPORT_ROUTE_MASK are the operation-mask values tested in
     * decodeImportRouteList; the level constants are the IsisTE levels tested in
     * encodePoIsisMplsTEattr.
     */
    private static final int ASN_REP_ALL_MASK = 0x0001;
    private static final int IS_IMPORT_ROUTE_MASK = 0x0080;
    private static final long IS_LEVEL_1 = 1L;
    private static final long IS_LEVEL_2 = 2L;
}
