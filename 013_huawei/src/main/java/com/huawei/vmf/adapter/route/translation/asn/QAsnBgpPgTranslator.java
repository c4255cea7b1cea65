/*
 * Converts BGP peer-group records to and from BgpPeerGroup objects. decodeBgpPeerGroup takes the
 * device and VRF identity from the BgpVrf in the context, fills group name, description, type, AS,
 * hop limit, password and timers, and marks changed properties from poOperMask. When the delete
 * bit is set, decode hands the group to a BgpPeerGroupDBLinkageHandler shared through the context
 * and stops. Otherwise it decodes the timers and five address-family sub-records. Encode mirrors
 * this: encodeBgpPeerGroup fills the record and its operation mask, and the spec encoders follow.
 */
package com.huawei.vmf.adapter.route.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPg;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeerGroup;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.common.Utility;
import com.huawei.vmf.adapter.route.service.BgpPeerGroupDBLinkageHandler;
import com.huawei.vmf.adapter.route.translation.asn.spec.bgp.QAsnBgpPgSpecTranslator;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 *
 * QAsnBgpPgTranslator.
 * <p>
 * PeerGroup
 *
 */
public class QAsnBgpPgTranslator extends AbstractAsnTranslator<QAsnBgpPg, BgpPeerGroup> {
    /**
     * BGP_PG_ADD.
     */
    public static final int BGP_PG_ADD = 0x00000001;


    /**
     * BGP_PG_DEL.
     */
    public static final int BGP_PG_DEL = 0x00000002;

    /**
     * BGP_PG_ASNUMBER_CHG.
     */
    public static final int BGP_PG_ASNUMBER_CHG = 0x00000004;

    /**
     * BGP_PG_EBGPMAXHOP_CHG.
     */
    public static final int BGP_PG_EBGPMAXHOP_CHG = 0x00000008;

    /**
     * BGP_PG_PASSWORDTYPE_CHG.
     */
    public static final int BGP_PG_PASSWORDTYPE_CHG = 0x00000010;

    /**
     * BGP_PG_PASSWORDTEXT_CHG.
     */
    public static final int BGP_PG_PASSWORDTEXT_CHG = 0x00000020;


    /**
     * BGP_PG_KEEPALIVETIME_CHG.
     */
    private static final int BGP_PG_KEEPALIVETIME_CHG = 0x00010000;

    /**
     * BGP_PG_HOLDTIME_CHG.
     */
    private static final int BGP_PG_HOLDTIME_CHG = 0x00020000;

    /**
     * BGP_PG_DESCRIPTION_CHG
     */
    public static final int BGP_PG_DESCRIPTION_CHG = 0x00040000;

    /**
     * Z_BGP_PEER_GROUP_MASKS.
     */
    private static final Object[][] Z_BGP_PEER_GROUP_MASKS = new Object[][] {
            {"groupAs",BGP_PG_ASNUMBER_CHG},
            {"ebgpMaxHop",BGP_PG_EBGPMAXHOP_CHG},
            {"pswdCipherText",BGP_PG_PASSWORDTEXT_CHG},
            {"pswdType",BGP_PG_PASSWORDTYPE_CHG},
            {"keepaliveTime", BGP_PG_KEEPALIVETIME_CHG},
            {"description",BGP_PG_DESCRIPTION_CHG},
            {"holdTime", BGP_PG_HOLDTIME_CHG}
    };

    /**
     * Spec translator for timers and per-address-family sub-records, built once in the
     * constructor.
     */
    private QAsnBgpPgSpecTranslator qasnBgpPgSpecTranslator;

    /**
     * The default constructor.
     */
    public QAsnBgpPgTranslator() {
        qasnBgpPgSpecTranslator = new QAsnBgpPgSpecTranslator();
    }


    @Override
    public void decode(QAsnBgpPg asn, BgpPeerGroup mo, IAsnTranslationContext context) throws VMFException {
        if (asn == null || mo == null) {
            return;
        }

        decodeBgpPeerGroup(asn, mo, context);
        // BGP_PG_DEL is bit 0x2 of poOperMask. The group fields were already decoded above, so the
        // object queued for deletion carries its keys.
        if (isDelete(BGP_PG_DEL, asn.poOperMask, context)) {
            BgpPeerGroupDBLinkageHandler bgpPeerGroupDBLinkageHandler;
            // The handler is created lazily, once per context. The first delete builds it,
            // registers it with the transaction and stores it under its class name. Later deletes
            // reuse it, so all deleted groups collect in one handler.
            Object tmp = context.getProperty(BgpPeerGroupDBLinkageHandler.class.getName());
            if (tmp == null) {
                bgpPeerGroupDBLinkageHandler = new BgpPeerGroupDBLinkageHandler();
                context.getTransactionContext().addDBLinkageHandler(bgpPeerGroupDBLinkageHandler);
                context.addProperty(BgpPeerGroupDBLinkageHandler.class.getName(), bgpPeerGroupDBLinkageHandler);
            } else {
                bgpPeerGroupDBLinkageHandler = (BgpPeerGroupDBLinkageHandler)tmp;
            }

            bgpPeerGroupDBLinkageHandler.addToDelete(mo);
            // Skips the timer and address-family decoding for a deleted group.
            return;
        }

        qasnBgpPgSpecTranslator.decodeBgpTimer(asn, mo, context);
        qasnBgpPgSpecTranslator.decodePoPgIpv4Unicast(asn, mo, context);
        qasnBgpPgSpecTranslator.decodePoPgIpv4Multicast(asn, mo, context);
        qasnBgpPgSpecTranslator.decodePoPgVPNV4Unicast(asn, mo, context);
        qasnBgpPgSpecTranslator.decodePoPgIpv6Unicast(asn, mo, context);
        qasnBgpPgSpecTranslator.decodePoPgIpv6Multicast(asn, mo, context);
    }

    /**
     * decodeBgpPeerGroup.
     * @param asn -asn
     * @param mo -mo
     * @param context -context
     * @throws VMFException -VMFException
     */
    public void decodeBgpPeerGroup(QAsnBgpPg asn, BgpPeerGroup mo, IAsnTranslationContext context) throws VMFException {
        // Requires a BgpVrf stored in the context under its class name. Its devID, vrID and
        // vrfName are copied into the group together with groupName.
        BgpVrf bgpVrf = (BgpVrf)context.getProperty(BgpVrf.class.getName());
        mo.setDevID(bgpVrf.getDevID());
        mo.setVrID(bgpVrf.getVrID());
        mo.setVrfName(bgpVrf.getVrfName());
        mo.setGroupName(strValue(asn.groupName));
        mo.setDescription(strValue(asn.poDescription));
        TranslatorUtil.setChild2Parent(mo, bgpVrf, context);
        // Type 1 maps to IBGP; every other value, including 0 and 2, maps to EBGP.
        if (asn.type == 1) {
            mo.setGroupType(BgpPeerGroup.GROUP_TYPE_ENUM.IBGP);
        } else {
            mo.setGroupType(BgpPeerGroup.GROUP_TYPE_ENUM.EBGP);
        }

        qasnBgpPgSpecTranslator.decodeQAsnBgpPgSpecKeys(asn, mo, context);
        context.addProperty(BgpPeerGroup.class.getName(), mo);

        // BGP_PG_ADD is 0x1 and BGP_PG_DEL is 0x2. On delete, the AS, password, timers and change
        // marking below are all skipped.
        EOperationType operType = setAddOrDeleted(mo, BGP_PG_ADD, BGP_PG_DEL, asn.poOperMask, context);
        /*已删除，直接返回*/
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }

        // Types 0 and 1 clear groupAs. Any other type, such as 2, takes asNumber, with the groupAs
        // mask entry passed along.
        if ((asn.type == 0) || (asn.type == 1)) {
            mo.setGroupAs(null);
        } else {
            mo.setGroupAs(strValue(asn.asNumber, "groupAs", Z_BGP_PEER_GROUP_MASKS, mo, context));
        }

        // The int hop count is boxed so it can go through the same value helper as the other
        // masked properties.
        mo.setEbgpMaxHop(longValue(Integer.valueOf(asn.ebgpMaxHop), "ebgpMaxHop", Z_BGP_PEER_GROUP_MASKS, mo, context));


        // For a password type other than -1 or 0 with an empty text, for example type 2 with no
        // text, the pending pswdType and pswdCipherText changes are cancelled and neither field is
        // written.
        if (-1 != asn.passwordType && 0 != asn.passwordType
                && StringUtils.isEmpty(StringUtil.globalString(asn.passwordText))) {
            TranslatorUtil.cancelChangedProperty(context, mo, "pswdType");
            TranslatorUtil.cancelChangedProperty(context, mo, "pswdCipherText");
        } else {
            mo.setPswdType(integerValue(asn.passwordType, "pswdType", Z_BGP_PEER_GROUP_MASKS, mo, context));
            // Cipher text is kept only when the decoded type is not the NULL enum; otherwise it is
            // cleared.
            if (!BgpPeerGroup.PSWD_TYPE_ENUM.NULL.equals(mo.getPswdType())) {
                mo.setPswdCipherText(StringUtil.globalString(asn.passwordText));
            } else {
                mo.setPswdCipherText(null);
            }
        }

        // trackDelayTime has no entry in Z_BGP_PEER_GROUP_MASKS. Its modify record is added
        // separately when bit 8192 (0x2000) is set in poOperMask.
        mo.setTrackDelayTime(integerValue(asn.poTrackdelay, "trackDelayTime", Z_BGP_PEER_GROUP_MASKS, mo, context));
        if (AsnTranslatorUtil.isMaskChanged(asn.poOperMask, 8192)) {
            Utility.addModifyChangeRecord(mo.getTrackDelayTime(), null, "trackDelayTime", mo, context);
        }

        // Tracking is enabled exactly when a delay time was decoded.
        mo.setTrackingEnable(mo.getTrackDelayTime() != null ? Boolean.TRUE : Boolean.FALSE);


        // Same pattern as the delay time: connectRetryTime has no mask-table entry and uses bit
        // 16384 (0x4000).
        mo.setConnectRetryTime(integerValue(asn.poReconnect, "connectRetryTime", Z_BGP_PEER_GROUP_MASKS, mo, context));
        if (AsnTranslatorUtil.isMaskChanged(asn.poOperMask, 16384)) {
            Utility.addModifyChangeRecord(mo.getConnectRetryTime(), null, "connectRetryTime", mo, context);
        }

        // Only type 2 groups store a new single-entry map from this group to 2 in the transaction
        // under the key "ebgp".
        Map<BgpPeerGroup, Integer> map = new HashMap<>();
        if (asn.type == 2) {
            map.put(mo, asn.type);
            context.getTransactionContext().addProperty("ebgp", map);
        }

        /*属性操作标记*/
        setChanged(mo, Z_BGP_PEER_GROUP_MASKS, asn.poOperMask, context);
        // Runs after the properties selected by poOperMask have been marked changed.
        TranslatorUtil.setChangeRcdForParentsByChind(mo, context);
    }

    @Override
    public void encode(BgpPeerGroup mo, QAsnBgpPg asn, IAsnTranslationContext context) throws VMFException {
        if (asn == null || mo == null) {
            return;
        }

        // The group is published in the context before the spec encoders run, so they can read it
        // by class name.
        context.addProperty(BgpPeerGroup.class.getName(), mo);
        encodeBgpPeerGroup(mo, asn, context);
        qasnBgpPgSpecTranslator.encodeBgpTimer(mo, asn, context);
        qasnBgpPgSpecTranslator.encodePoPgIpv4Unicast(mo, asn, context);
        qasnBgpPgSpecTranslator.encodePoPgIpv4Multicast(mo, asn, context);
        qasnBgpPgSpecTranslator.encodePoPgVPNV4Unicast(mo, asn, context);
        qasnBgpPgSpecTranslator.encodePoPgIpv6Unicast(mo, asn, context);
        qasnBgpPgSpecTranslator.encodePoPgIpv6Multicast(mo, asn, context);
    }

    /**
     * encodeBgpPeerGroup.
     * @param mo -mo
     * @param asn -asn
     * @param context -context
     * @throws VMFException -VMFException
     */
    public void encodeBgpPeerGroup(BgpPeerGroup mo, QAsnBgpPg asn, IAsnTranslationContext context) throws VMFException {
        // Accumulates the change bits that are merged into poOperMask at the end.
        int mask = 0x0;

        asn.groupName = getBytes(mo.getGroupName());
        asn.poDescription = getBytes(mo.getDescription());

        // Reverses the decode mapping. EBGP with an empty AS or a single space gives type 0, EBGP
        // with a real AS gives 2, and any other group type gives 1.
        if (BgpPeerGroup.GROUP_TYPE_ENUM.EBGP.equals(mo.getGroupType())) {
            if (StringUtil.isEmpty(mo.getGroupAs())) {
                asn.type = 0;
            } else if (!StringUtil.isEmpty(mo.getGroupAs()) &&
                    mo.getGroupAs().equals(" ")) {
                asn.type = 0;
            } else {
                asn.type = 2;  /*ebgp*/
            }
        } else {
            asn.type = 1;
        }

        // asNumber is written from groupAs whatever type was chosen above.
        asn.asNumber = getBytes(mo.getGroupAs());
        asn.ebgpMaxHop = intValue(mo.getEbgpMaxHop());
        asn.passwordType = intValue(mo.getPswdType());

        // A null or empty list is replaced with a new one before the extra attribute is appended.
        if (CollectionUtils.isEmpty(asn.poExAttrList)) {
            asn.poExAttrList = new QAsnNVSList();
        }

        QAsnNameAndValueString nameAndValue = new QAsnNameAndValueString();
        nameAndValue.name = "BgpPgAf".getBytes(StandardCharsets.UTF_8);
        // The value is the string form of the address-family type; String.valueOf turns a null
        // into the text "null".
        nameAndValue.value = String.valueOf(mo.getAfType()).getBytes(StandardCharsets.UTF_8);
        asn.poExAttrList.add(nameAndValue);

        // poTrackdelay is written only when tracking is enabled; otherwise the record keeps its
        // existing value.
        if (Boolean.TRUE.equals(mo.getTrackingEnable())) {
            asn.poTrackdelay = intValue(mo.getTrackDelayTime());
        }

        asn.poReconnect = intValue(mo.getConnectRetryTime());
        /*处理属性掩码：*/
        mask |= setChangeMask(mo, context, Z_BGP_PEER_GROUP_MASKS, BGP_PG_ADD, BGP_PG_DEL);
        // The change mask, built from the property table plus the add and delete bits, is combined
        // with the record's existing poOperMask.
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    public Class<QAsnBgpPg> getAsnClass() {
        return QAsnBgpPg.class;
    }

    public Class<BgpPeerGroup> getMoClass() {
        return BgpPeerGroup.class;
    }


}
