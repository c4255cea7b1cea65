/*
 * Translates a BGP VRF IPv4 unicast address-family record in both directions, between the
 * QAsnBgpInstIpv4Unicast ASN structure and the BgpVrfAF model. On decode, decodeBgpVrfAF first
 * copies the keys from the parent BgpVrf already stored in the context, then the scalar fields,
 * the advertise-protocol route and the AS number, and records what changed. The spec translator
 * then maps the list and policy parts. On encode, the scalar fields go back into the ASN
 * structure, and poOperMask is rebuilt from the transaction's change records using the same
 * name-to-bit table.
 */
package com.huawei.vmf.adapter.route.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstance;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpInstIpv4Unicast;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpAdvRoute;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeer;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.dao.RouteDao;
import com.huawei.vmf.adapter.route.translation.asn.spec.bgp.QAsnBgpInstIpv4UnicastSpecTranslator;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class QAsnBgpInstIpv4UnicastTranslator extends AbstractAsnTranslator<QAsnBgpInstIpv4Unicast, BgpVrfAF> {
    /**
     * Bit flags carried in poOperMask, one per changeable field; decode tests them with
     * AsnTranslatorUtil, and encode sets them through the mask table below.
     */
    public static final int BGP_INST_IPV4UNIC_AUTOFRR_CHG = 1 << 6;

    public static final int BGP_INST_IPV4UNIC_VRFASNUM_CHG = 1 << 7;

    public static final int BGP_INST_IPV4UNIC_COMPAREDIFFASMED_CHG = 1 << 5;

    public static final int BGP_INST_IPV4UNIC_DEFAULTLOCALPREF_CHG = 1 << 4;

    public static final int BGP_INST_IPV4UNIC_LOADBALANCINGNUMBER_CHG = 1 << 3;

    public static final int BGP_INST_IPV4UNIC_NETWORKLIST_CHG = 1 << 1;

    public static final int BGP_INST_IPV4UNIC_ROUTEAGGRLIST_CHG = 1 << 2;

    public static final int BGP_INST_IPV4UNIC_POADVPROTOCOL_CHG = 1 << 20;

    public static final int BGP_INST_IPV4UNIC_DEFAULTRTIMPORTENABLE_CHG = 1 << 18;

    public static final int BGP_INST_IPV4UNIC_ROUTERID_CHG = 1 << 19;

    public static final int BGP_INST_IPV4UNIC_NEXTHOPDELAYTIME_CHG = 1 << 17;

    public static final int BGP_INST_IPV4UNIC_POIMPORTROUTEMULTIPATH_CHG = 1 << 24;

    public static final int BGP_INST_IPV4UNIC_ADVERTISEBGPROUTE_CHG = 1 << 26;

    public static final int BGP_INST_IPV4UNIC_NEXT_HOP_PRIORITY_CHG = 1 << 9;

    public static final int BGP_INST_IPV4UNIC_EX_ATTR_CHG = 1 << 9;

    /**
     * 路由选优等待延迟时间
     */
    private static final int BGP_INST_IPV4UNIC_ROUTESELECTDELAY_CHG = 1 << 25;

    /**
     * 最优路由误码检测使能（enBestRtBitErrDetection）
     */
    private static final int BGP_INST_IPV4UNIC_BIT_ERROR_DETECTION_CHG = 1 << 27;

    /**
     * 禁止EVPN路由反向注入VPN
     */
    private static final int BGP_INST_IPV4UNIC_DISABLE_EVPN_REORIGINATE_CHG = 1 << 28;

    /**
     * BgpVrfAF属性名与变更掩码的映射
     */
    private static final Object[][] Z_BGP_VRF_AF_MASKS = new Object[][]{{"maximumLoadBalance", 8},
            {"defaultLocalPref", 16}, {"alwaysCompareMed", 32}, {"autoFrrEnable", 64}, {"vrfAsNum", 128},
            {"networkRoutes", 2},
            {"bgpAdvRoutes", 1048576}, {"bgpAdvRoutes", 1 << 24}, {"defaultRtImportEnable", 262144},
            {"routerId", 1 << 19}, {"nexthopDelayTime", 1 << 17}, {"routeSelectDelay", 1 << 25},
            {"nextHopPriority", 512}, {"enBestRtBitErrDetection", 1 << 27},
            {"disableEvpnReoriginate", 1 << 28}};

    /**
     * Shared helper that both decode and encode use for key decoding and for the import-route,
     * network, aggregation, load-balance, preference, SRv6 and advertise-route parts.
     */
    private QAsnBgpInstIpv4UnicastSpecTranslator qasnBgpInstIpv4UnicastSpecTranslator =
            new QAsnBgpInstIpv4UnicastSpecTranslator();

    /**
     * 解码walkthrough:
     * 1．QAsnBgpInstIpv4Unicast与BgpVrfAF映射
     * 2．设备ID,VRID,AF_TYPE，VRFNAME
     *
     * @param asn 'IP-L3VPN-MODEL:BgpInstanceIpv4UCast'
     * @param mo BgpVrfAF
     * @param context IAsnTranslationContext
     * @throws VMFException VMFException
     */
    @Override
    public void decode(QAsnBgpInstIpv4Unicast asn, BgpVrfAF mo, IAsnTranslationContext context) throws VMFException {
        // Missing input is ignored silently rather than raising VMFException.
        if (null == asn || null == mo) {
            return;
        }
        // 映射BgpVrfAF
        decodeBgpVrfAF(asn, mo, context);
        // 删除场景只做删除转换，不再进行如下逻辑转换
        if (isDelete(0, asn.poOperMask, context)) {
            return;
        }
        // 映射BgpInstImportRoute的集合
        qasnBgpInstIpv4UnicastSpecTranslator.decodeImportRouteList(asn, mo, context);
        // 映射BgpNetworkRoute的集合
        qasnBgpInstIpv4UnicastSpecTranslator.decodeNetworkList(asn, mo, context);
        // 映射BgpRouteAggr的集合
        qasnBgpInstIpv4UnicastSpecTranslator.decodeRouteAggrList(asn, mo, context);
        // 映射PoBgpMaxLoadBalance
        qasnBgpInstIpv4UnicastSpecTranslator.decodePoBgpMaxLoadBalance(asn, mo, context);
        // 映射PoBgpPreference
        qasnBgpInstIpv4UnicastSpecTranslator.decodePoBgpPreference(asn, mo, context);
        // 映射SRv6Policy
        qasnBgpInstIpv4UnicastSpecTranslator.decodeSRv6Policy(asn, mo, context);
        // 映射Evpn-SRv6Policy
        qasnBgpInstIpv4UnicastSpecTranslator.decodeSRv6PolicyEvpn(asn, mo, context);
        // 映射AdvertiseRoute
        qasnBgpInstIpv4UnicastSpecTranslator.decodeAdvertiseRoute(asn, mo, context);
        // BgpVrf为新建时，清除BgpVrfAF与BgpPeer的变更记录
        BgpVrf bgpVrf = (BgpVrf) context.getProperty(BgpVrf.class.getName());
        // This check comes after every spec decoder, so when the parent BgpVrf is created in this
        // transaction, it wipes all BgpVrfAF and BgpPeer change records, including the ones just
        // added by this decode.
        if (context.getTransactionContext().getChangeRecord(BgpVrf.class).isCreated(bgpVrf)) {
            context.getTransactionContext().getChangeRecord(BgpVrfAF.class).clear();
            context.getTransactionContext().getChangeRecord(BgpPeer.class).clear();
        }
    }

    /**
     * Precondition: the context must already hold the parent BgpVrf under its class name, because
     * the device, VR and VRF-name keys are copied from it.
     */
    public void decodeBgpVrfAF(QAsnBgpInstIpv4Unicast asn, BgpVrfAF mo, IAsnTranslationContext context)
            throws VMFException {
        BgpVrf bgpVrf = (BgpVrf) context.getProperty(BgpVrf.class.getName());
        mo.setDevID(bgpVrf.getDevID());
        mo.setVrID(bgpVrf.getVrID());
        mo.setVrfName(bgpVrf.getVrfName());
        // The keys, including afType, must be decoded before handlePoAdvProtocol, because that
        // method copies mo.getAfType() into the BgpAdvRoute key.
        qasnBgpInstIpv4UnicastSpecTranslator.decodeQAsnBgpInstIpv4UnicastSpecKeys(asn, mo, context);
        if (asn.poAdvProtocol != null) {
            handlePoAdvProtocol(asn, mo, context, bgpVrf);
        }
        // Publishes this BgpVrfAF in the context before any child mapping, so the spec decoders
        // called later from decode can find it as the parent.
        context.addProperty(BgpVrfAF.class.getName(), mo);
        TranslatorUtil.setChild2Parent(mo, bgpVrf, context);
        // Each parseBoolean, integerValue and longValue call gets the property name together with
        // the mask table, so the helper can relate that field to its bit in the table.
        mo.setAutoFrrEnable(parseBoolean(asn.poEnableAutoFrr, "autoFrrEnable", Z_BGP_VRF_AF_MASKS, mo, context));
        mo.setDefaultRtImportEnable(
                parseBoolean(asn.poDefaultRouteEnable, "defaultRtImportEnable", Z_BGP_VRF_AF_MASKS, mo, context));

        // Route-select delay, router ID and next-hop delay are only overwritten when the ASN field
        // is present; a null leaves the model's current value in place.
        if (asn.poRouteSelectDelay != null) {
            mo.setRouteSelectDelay(asn.poRouteSelectDelay);
        }
        mo.setMaximumLoadBalance(
                integerValue(asn.loadBalancingNumber, "maximumLoadBalance", Z_BGP_VRF_AF_MASKS, mo, context));
        mo.setDefaultLocalPref(longValue(asn.defaultLocalPreference, "defaultLocalPref", Z_BGP_VRF_AF_MASKS, mo,
                context));
        mo.setAlwaysCompareMed(
                parseBoolean(asn.compareDifferentAsMed, "alwaysCompareMed", Z_BGP_VRF_AF_MASKS, mo, context));

        if (asn.poRouteID != null) {
            mo.setRouterId(AsnUtil.strValue(asn.poRouteID));
        }
        if (asn.poNextHopDelay != null) {
            mo.setNexthopDelayTime(asn.poNextHopDelay);
        }
        mo.setEnBestRtBitErrDetection(
                parseBoolean(asn.poBestRouteBitErrorDetection, "enBestRtBitErrDetection", Z_BGP_VRF_AF_MASKS, mo,
                        context));
        mo.setDisableEvpnReoriginate(
                parseBoolean(asn.poDisableEvpnReoriginate, "disableEvpnReoriginate", Z_BGP_VRF_AF_MASKS, mo,
                        context));
        // No ASN object is passed, because the AS number here is read from the context's
        // "poAttrNVSList" property rather than from the message.
        decodePoAttrNVSList(mo, null, context);
        decodeNextHopPriority(mo, asn, context);
        // This runs after decodePoAttrNVSList, so a non-empty bgpVrfAsNumber in poExAttrList
        // overrides the AS number taken from the context list.
        decodeAsNumber(mo, asn, context);
        // Marking the changed fields comes last, after every field above has been set on mo.
        setChanged(mo, Z_BGP_VRF_AF_MASKS, asn.poOperMask, context);
    }

    /**
     * 映射NextHopPriority
     * mask中含有下一跳优先级变更位且未携带值时，将下发值设置为-1，否则使用携带的值
     *
     * @param mo 数据对象
     * @param asn 映射对象
     * @param context 转换上下文
     */
    public void decodeNextHopPriority(BgpVrfAF mo, QAsnBgpInstIpv4Unicast asn, IAsnTranslationContext context) {
        // Example: if poOperMask contains 512 and poBestRouteNextHopPriority is null, a modify
        // record with no old or new value is added and the priority becomes -1. Without bit 512,
        // the carried value is copied as is, and that includes null.
        boolean priorityModified = false;
        if (AsnTranslatorUtil.isMaskChanged(asn.poOperMask, BGP_INST_IPV4UNIC_NEXT_HOP_PRIORITY_CHG)) {
            IMOChangeRecord<BgpVrfAF> recorder = context.getTransactionContext().addChangeRecord(BgpVrfAF.class);
            recorder.addModify(mo, new PropertyChangeItem("nextHopPriority", null, null));
            priorityModified = true;
        }
        if (priorityModified && asn.poBestRouteNextHopPriority == null) {
            mo.setNextHopPriority(-1);
        } else {
            mo.setNextHopPriority(asn.poBestRouteNextHopPriority);
        }
    }

    /**
     * 处理poAdvProtocol字段
     *
     * @param asn 映射对象
     * @param mo 数据对象
     * @param context 转换上下文
     * @param bgpVrf bgp vrf 对象
     */
    private void handlePoAdvProtocol(QAsnBgpInstIpv4Unicast asn, BgpVrfAF mo, IAsnTranslationContext context,
            BgpVrf bgpVrf) throws VMFException {
        // The route's key is made from the VRF's device, VR and VRF name plus the decoded afType;
        // protocol is set only when the message says ALL.
        BgpAdvRoute bgpAdvRoute = new BgpAdvRoute();
        bgpAdvRoute.setDevID(bgpVrf.getDevID());
        bgpAdvRoute.setVrID(bgpVrf.getVrID());
        bgpAdvRoute.setAfType(mo.getAfType());
        bgpAdvRoute.setVrfName(bgpVrf.getVrfName());
        if (BgpAdvRoute.PROTOCOL_ENUM.ALL.equals(asn.poAdvProtocol)) {
            bgpAdvRoute.setProtocol(asn.poAdvProtocol);
            // Only the value 1 enables multipath; any other number disables it. In this branch
            // poImportRouteMultipath must be present.
            bgpAdvRoute.setImportMultipath(1 == asn.poImportRouteMultipath.intValue());
            context.addProperty(BgpAdvRoute.class.getName(), mo);
            mo.addBgpAdvRoutes(Arrays.asList(bgpAdvRoute));
        }
        // The stored route is only consulted for a MODIFY that changes the advertise protocol (bit
        // 1<<20) or import multipath (bit 1<<24). It is looked up by afType, vrfName and protocol,
        // so the protocol that was set (or left unset) above is part of the lookup.
        if (context.getOperType() == EOperationType.MODIFY && (AsnTranslatorUtil.isModifyProperty(context,
                asn.poOperMask, BGP_INST_IPV4UNIC_POADVPROTOCOL_CHG) || AsnTranslatorUtil.isModifyProperty(context,
                asn.poOperMask, BGP_INST_IPV4UNIC_POIMPORTROUTEMULTIPATH_CHG))) {
            String[] filterNames = new String[]{"afType", "vrfName", "protocol"};
            Collection<BgpAdvRoute> bgpAdvRouteDbs = RouteDao.create()
                    .querySpecFieldsByKey(BgpAdvRoute.class, Arrays.asList(bgpAdvRoute), filterNames, false);
            handleBgpAdvRoute(asn, mo, context, bgpAdvRoute, bgpAdvRouteDbs);
        }
    }

    /**
     * 处理bgpAdvRoute
     *
     * @param asn 映射对象
     * @param mo 数据对象
     * @param context 转换上下文
     * @param bgpAdvRoute BgpAdvRoute 对象
     * @param bgpAdvRouteDbs BgpAdvRoute 集合
     */
    private void handleBgpAdvRoute(QAsnBgpInstIpv4Unicast asn, BgpVrfAF mo, IAsnTranslationContext context,
            BgpAdvRoute bgpAdvRoute, Collection<BgpAdvRoute> bgpAdvRouteDbs) {
        // With no stored route, a route is only created when the message asks for ALL; a non-ALL
        // request with nothing stored records nothing.
        if (CollectionUtils.isEmpty(bgpAdvRouteDbs)) {
            if (BgpAdvRoute.PROTOCOL_ENUM.ALL.equals(bgpAdvRoute.getProtocol())) {
                context.getTransactionContext().addChangeRecord(BgpVrfAF.class)
                        .addModify(mo, Arrays.asList("bgpAdvRoutes"));
                context.getTransactionContext().addChangeRecord(BgpAdvRoute.class).addCreate(bgpAdvRoute);
            }
        } else {
            // Only the first stored route is compared.
            BgpAdvRoute bgpAdvRouteDb = bgpAdvRouteDbs.iterator().next();
            if (BgpAdvRoute.PROTOCOL_ENUM.ALL.equals(asn.poAdvProtocol)) {
                // A stored route that is not ALL, or a changed multipath flag, records modifies of
                // both protocol and importMultipath. If ALL is already stored and multipath is
                // unchanged, nothing is recorded.
                if (!BgpAdvRoute.PROTOCOL_ENUM.ALL.equals(bgpAdvRouteDb.getProtocol())
                    || AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask,
                    BGP_INST_IPV4UNIC_POIMPORTROUTEMULTIPATH_CHG) ) {
                    context.getTransactionContext().addChangeRecord(BgpVrfAF.class)
                            .addModify(mo, Arrays.asList("bgpAdvRoutes"));
                    context.getTransactionContext().addChangeRecord(BgpAdvRoute.class)
                            .addModify(bgpAdvRoute, Arrays.asList("protocol"));
                    context.getTransactionContext().addChangeRecord(BgpAdvRoute.class)
                        .addModify(bgpAdvRoute, Arrays.asList("importMultipath"));
                }
            } else {
                // Moving away from ALL: the new route is given protocol ALL so that it matches the
                // stored route's key, it is attached to mo, and the stored route is recorded for
                // deletion.
                if (BgpAdvRoute.PROTOCOL_ENUM.ALL.equals(bgpAdvRouteDb.getProtocol())) {
                    bgpAdvRoute.setProtocol(BgpAdvRoute.PROTOCOL_ENUM.ALL);
                    mo.addBgpAdvRoutes(Arrays.asList(bgpAdvRoute));
                    context.addProperty(BgpAdvRoute.class.getName(), mo);
                    context.getTransactionContext().addChangeRecord(BgpVrfAF.class)
                            .addModify(mo, Arrays.asList("bgpAdvRoutes"));
                    context.getTransactionContext().addChangeRecord(BgpAdvRoute.class).addDelete(bgpAdvRouteDb);
                }
            }
        }
    }

    public void decodePoAttrNVSList(BgpVrfAF mo, QAsnRoutingInstance asn, IAsnTranslationContext context) {
        // Reads a list that another translator must have placed in the context earlier; when it is
        // absent, vrfAsNum is left untouched.
        QAsnNVSList poAttrNVSList = (QAsnNVSList) context.getProperty("poAttrNVSList");

        if (null == poAttrNVSList) {
            return;
        }
        for (int i = 0; i < poAttrNVSList.size(); i++) {
            QAsnNameAndValueString item = (QAsnNameAndValueString) poAttrNVSList.get(i);
            // The loop does not stop at a match, so if the name appears more than once, the last
            // entry wins.
            if ("QAsnBgpInstIpv4Unicast.asNo".equals(AsnUtil.strValue(item.name))) {
                String value = AsnUtil.strValue(item.value);
                // The value "--" is stored as an empty AS number instead of the literal dashes.
                if ("--".equals(value)) {
                    value = "";
                }
                mo.setVrfAsNum(value);
                // The change is only recorded for MODIFY operations; for other operations,
                // vrfAsNum is set but no modify record is added.
                if (context.getOperType() == EOperationType.MODIFY) {
                    // 修改场景下记录vrfAsNum的变更
                    IMOChangeRecord<BgpVrfAF> recorder = context.getTransactionContext().addChangeRecord(BgpVrfAF.class);
                    recorder.addModify(mo, new PropertyChangeItem("vrfAsNum", null, null));
                }
            }
        }
    }

    public void decodeAsNumber(BgpVrfAF mo, QAsnBgpInstIpv4Unicast asn, IAsnTranslationContext context) {

        // This reads the same "bgpVrfAsNumber" entry that encodeExAttrListForAsNumber writes, so
        // the AS number survives an encode/decode round trip.
        QAsnNVSList poExAttrList = asn.poExAttrList;
        if (null == poExAttrList) {
            return;
        }
        for (int i = 0; i < poExAttrList.size(); i++) {
            QAsnNameAndValueString item = (QAsnNameAndValueString) poExAttrList.get(i);
            // Entries with an empty value are skipped, and the loop stops at the first non-empty
            // match.
            if ("bgpVrfAsNumber".equals(AsnUtil.strValue(item.name))
                    && !StringUtils.isEmpty(AsnUtil.strValue(item.value))) {
                mo.setVrfAsNum(AsnUtil.strValue(item.value));
                break;
            }
        }
    }

    @Override
    public void encode(BgpVrfAF mo, QAsnBgpInstIpv4Unicast asn, IAsnTranslationContext context) throws VMFException {
        // As in decode, missing input returns without doing anything.
        if (null == asn || null == mo) {
            return;
        }
        // Scalar fields and the oper mask are set first; the spec translator then fills in the
        // list and policy parts.
        encodeBgpVrfAF(mo, asn, context);
        qasnBgpInstIpv4UnicastSpecTranslator.encodeImportRouteList(mo, asn, context);
        // 映射bgpNetworkRoutes的集合
        qasnBgpInstIpv4UnicastSpecTranslator.encodeNetworkList(mo, asn, context);
        // 映射bgpRouteAggrs的集合
        qasnBgpInstIpv4UnicastSpecTranslator.encodeRouteAggrList(mo, asn, context);
        // 映射PoBgpMaxLoadBalance
        qasnBgpInstIpv4UnicastSpecTranslator.encodePoBgpMaxLoadBalance(asn, mo, context);
        // 映射PoBgpPreference
        qasnBgpInstIpv4UnicastSpecTranslator.encodePoBgpPreference(asn, mo, context);
        // 映射SRv6Policy
        qasnBgpInstIpv4UnicastSpecTranslator.encodeSRv6Policy(asn, mo, context);
        // 映射Evpn-SRv6Policy
        qasnBgpInstIpv4UnicastSpecTranslator.encodeSRv6PolicyEvpn(asn, mo, context);
        // 映射AdvertiseRoute
        qasnBgpInstIpv4UnicastSpecTranslator.encodeAdvertiseRoute(asn, mo, context);
    }

    public void encodeBgpVrfAF(BgpVrfAF mo, QAsnBgpInstIpv4Unicast asn, IAsnTranslationContext context) {
        // Load balancing, local preference and compare-MED are always written, even when the model
        // value is null. Most of the other fields below are only written when the model has a
        // value.
        asn.loadBalancingNumber = intValue(mo.getMaximumLoadBalance());
        asn.defaultLocalPreference = getBytes(mo.getDefaultLocalPref());
        asn.compareDifferentAsMed = intValue(mo.getAlwaysCompareMed());
        if (null != mo.getAutoFrrEnable()) {
            asn.poEnableAutoFrr = intValue(mo.getAutoFrrEnable());
        }
        // Only the first BgpAdvRoute is sent, because the ASN structure holds a single protocol
        // and multipath flag.
        if (CollectionUtils.isNotEmpty(mo.getBgpAdvRoutes())) {
            BgpAdvRoute route = mo.getBgpAdvRoutes().iterator().next();
            asn.poAdvProtocol = route.getProtocol();
            asn.poImportRouteMultipath = intValue(route.getImportMultipath());
        }
        // Both delays are copied unconditionally, so a null in the model clears the ASN field.
        asn.poNextHopDelay = mo.getNexthopDelayTime();
        asn.poRouteSelectDelay = mo.getRouteSelectDelay();
        if (mo.getRouterId() != null) {
            asn.poRouteID = getBytes(mo.getRouterId());
        }
        if (mo.getDefaultRtImportEnable() != null) {
            asn.poDefaultRouteEnable = intValue(mo.getDefaultRtImportEnable());
        }
        if (mo.getEnBestRtBitErrDetection() != null) {
            asn.poBestRouteBitErrorDetection = intValue(mo.getEnBestRtBitErrDetection());
        }
        if (mo.getDisableEvpnReoriginate() != null) {
            asn.poDisableEvpnReoriginate = intValue(mo.getDisableEvpnReoriginate());
        }
        if (mo.getNextHopPriority() != null) {
            asn.poBestRouteNextHopPriority = mo.getNextHopPriority();
        }
        // The AS number is appended to poExAttrList before the mask is computed.
        encodeExAttrListForAsNumber(asn, mo);
        // The bits come from this transaction's change records through the mask table and are then
        // merged with any mask already in asn.poOperMask.
        int mask = setChangeMask(mo, context, Z_BGP_VRF_AF_MASKS, 0, 0);
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    /**
     * 将AsNumber的值存进poExAttrList的value中，转译成asn
     *
     * @param asn QAsnBgpInstIpv4Unicast asn
     * @param mo BgpVrfAf
     */
    public void encodeExAttrListForAsNumber(QAsnBgpInstIpv4Unicast asn, BgpVrfAF mo) {
        // mo、asn或AsNumber为空时不处理
        if (mo == null || asn == null || mo.getVrfAsNum() == null) {
            return;
        }
        // CollectionUtils.isEmpty is true for both null and empty lists, so a fresh list is only
        // created when nothing is there. An existing list is appended to, with no check for an
        // earlier bgpVrfAsNumber entry.
        if (CollectionUtils.isEmpty(asn.poExAttrList)) {
            asn.poExAttrList = new QAsnNVSList();
        }
        QAsnNameAndValueString nameAndValue = new QAsnNameAndValueString();
        // The name and the value are written as UTF-8 bytes, and AsnUtil.strValue reads them back
        // in decodeAsNumber.
        nameAndValue.name = "bgpVrfAsNumber".getBytes(StandardCharsets.UTF_8);
        nameAndValue.value = mo.getVrfAsNum().getBytes(StandardCharsets.UTF_8);
        asn.poExAttrList.add(nameAndValue);
    }

    /**
     * Gives the ASN type of the pair this translator converts.
     */
    @Override
    public Class<QAsnBgpInstIpv4Unicast> getAsnClass() {
        return QAsnBgpInstIpv4Unicast.class;
    }

    /**
     * Gives the model type of the pair this translator converts.
     */
    @Override
    public Class<BgpVrfAF> getMoClass() {
        return BgpVrfAF.class;
    }
}
