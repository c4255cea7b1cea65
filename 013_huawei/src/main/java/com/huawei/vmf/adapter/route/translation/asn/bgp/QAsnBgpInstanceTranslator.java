/*
 * Translates in both directions between a device-side BGP instance record (QAsnBgpInstance) and
 * the management-side BgpVrf model. Decoding fills keys, router ID, deploy status, the peer and
 * peer-group lists, then each address-family section through its own translator, and finally marks
 * changed attributes from the operation mask. Encoding first attaches every PeerAF and PeerGroupAF
 * from the VRF's address families, plus any given through the two setters, to the peer or group
 * they match by address or name, then encodeBgpVrf writes the AS number, keys, peers, groups,
 * address families and result. Both directions register the BgpVrf in the context under its class
 * name before the peers and groups are translated.
 */
package com.huawei.vmf.adapter.route.translation.asn.bgp;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpInstEvpnUnicast;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpInstIpv4Unicast;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpInstVPNv4Unicast;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpInstVPNv6Unicast;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpInstance;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeer;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPg;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.fdn.BgpVrfFdnParser;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeer;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeerGroup;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpSite;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerGroupAF;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.common.Utility;
import com.huawei.vmf.adapter.route.translation.asn.spec.bgp.QAsnBgpPeerSpecTranslator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * QAsnBgpInstance 与  BgpVrf之间的转换器
 */
public class QAsnBgpInstanceTranslator extends AbstractAsnTranslator<QAsnBgpInstance, BgpVrf> {
    // 规格定义中定义的消息
    public static final int BGP_INST_ADD                = 1;             // 创建BGP对象
    /**
     * Each change code is a separate bit, so several can be ORed into one poOperMask; for example,
     * a router ID change plus a peer list change gives 8 | 16 = 24.
     */
    public static final int BGP_INST_DEL                = 1 << 1;        // 删除BGP对象

    // 下面是可修改参数的消息定义
    public static final int BGP_INST_ROUTERID_CHG       = 1 << 3;        // BGP对象的Router ID
    public static final int BGP_INST_BGPPEERLIST_CHG    = 1 << 4;        // BGPPeer列表中的某个或者多个属性变化
    public static final int BGP_INST_BGPPGLIST_CHG      = 1 << 5;        // 对等体组列表中的某个或者多个属性变化
    public static final int BGP_INST_AFIPV4UNIC_CHG     = 1 << 6;        // POAfIpv4Unicast中某个或者多个属性变化
    public static final int BGP_INST_AFVPNV4UNIC_CHG    = 1 << 9;        // POAfVPNv4Unicast中某个或者多个属性变化
    public static final int BGP_INST_AFEVPNUNIC_CHG     = 1 << 16;       // poAfEvpnUnicast中某一个或多个属性变化
    public static final int BGP_INST_AFVPNV6UNIC_CHG    = 1 << 17;       // POAfVPNv6Unicast attributes changed and op code for this

    /**
     * MO属性和变更码的映射关系，第一项是属性名称，第二项是变更码
     */
    private static final Object[][] BGP_VRF_MASKS = {
            { "bgpPeers",        BGP_INST_BGPPEERLIST_CHG },   // 对等体列表中
            { "bgpPeerGroups",   BGP_INST_BGPPGLIST_CHG },     // 对等体组列表中
            { "bgpVrfAFs",       BGP_INST_AFIPV4UNIC_CHG },    // POAfIpv4Unicast中
            { "bgpVrfAFs",       BGP_INST_AFVPNV4UNIC_CHG },   // POAfVPNv4Unicast中
            { "routerId",        BGP_INST_ROUTERID_CHG },      // BGP对象Router ID
            { "bgpVrfAFs",       BGP_INST_AFEVPNUNIC_CHG },    // poAfEvpnUnicast中某一个或者多个属性变化
            { "bgpVrfAFs",       BGP_INST_AFVPNV6UNIC_CHG }    // poAfVpnv6Unicast中某一个或者多个属性变化
    };

    /**
     * 需要新增的peer AF
     */
    private List<PeerAF> createPeerAF = new ArrayList<>();
    /**
     * This list and createPeerAF are instance state read by encode, so the setters must be called
     * before encode for their entries to be linked; they stay on this translator between calls.
     */
    private List<PeerGroupAF> createPeerGroupAF = new ArrayList<>();

    /**
     * One peer translator and one peer-group translator are kept per instance and used to decode
     * whole lists.
     */
    private IAsnTranslator<QAsnBgpPeer, BgpPeer> qasnBgpPeerTranslator = new QAsnBgpPeerTranslator();
    private IAsnTranslator<QAsnBgpPg, BgpPeerGroup> qasnBgpPgTranslator = new QAsnBgpPgTranslator();

    @Override
    public void decode(QAsnBgpInstance asn, BgpVrf mo, IAsnTranslationContext context) throws VMFException {
        // A null record or model makes decode a no-op, and no change flags are set.
        if (null == asn || null == mo) {
            return;
        }
        // decodeBgpVrf runs first because it sets the keys and the operation type; the
        // address-family decoders then hang their AFs off the same model.
        decodeBgpVrf(asn, mo, context);
        decodePoAfIpv4Unicast(asn, mo, context);
        decodePoAfVPNv4Unicast(asn, mo, context);
        decodePoAfEvpnUnicast(asn, mo, context);
        decodePoAfVPNv6Unicast(asn, mo, context);

        // Marks attributes whose bit is set in poOperMask; bgpVrfAFs is mapped from four different
        // bits, so a mask of 64 (IPv4 unicast) or 512 (VPNv4) both mark bgpVrfAFs as changed.
        setChanged(mo, BGP_VRF_MASKS, asn.poOperMask, context);
    }

    /**
     * <p>decode Bgp Inst<p/>
     *
     * @param asn 当前QAsnBgpInstance为网元ASN格式数据对象 目标数据源
     * @param mo 当前BgpInst为管控MO格式数据对象 需转化的目标对象
     * @param context 当前IAsnTranslationContext为消息上下文 消息上下文环境
     * @throws VMFException 异常信息
     */
    private void decodeBgpVrf(QAsnBgpInstance asn, BgpVrf mo, IAsnTranslationContext context) throws VMFException {
        // setAsnParaToMOSpecKeys
        mo.setDevID(asn.bgpInstKey.neID);
        // Keys are first copied straight from the record and then overridden below when the key
        // carries a valid FDN.
        mo.setVrID(asn.poVrID);
        mo.setSerialNum(StringUtil.globalString(asn.bgpInstKey.poSerialNum));
        // With a valid FDN, the parser's index object supplies the device ID, the VR ID and the
        // VRF name, replacing the values just set.
        if (Utility.isValidFdn(asn.bgpInstKey)) {
            BgpVrf indexMo = (BgpVrf) new BgpVrfFdnParser().getIndexMo(asn.bgpInstKey);
            mo.setDevID(indexMo.getDevID());
            mo.setVrID(indexMo.getVrID());
            mo.setVrfName(indexMo.getVrfName());
        }
        // A VRF with no name, whether from a missing FDN or an empty parsed name, is given the
        // name "_public_".
        if (StringUtil.isEmpty(mo.getVrfName())) {
            mo.setVrfName("_public_");
        }
        // 路由器ID
        mo.setRouterId(strValue(asn.routerID, "routerId", BGP_VRF_MASKS, mo, context));
        // 配置状态
        mo.setDeployStatus(TranslatorUtil.decodeDepolyStatus(asn.deployStatus));

        // 如果操作类型为删除
        EOperationType operType = setAddOrDeleted(mo, BGP_INST_ADD, BGP_INST_DEL, asn.poOperMask, context);
        // On delete, the method returns before the model is registered in the context and before
        // peers or groups are decoded; the address-family decoders in decode still run.
        if (operType.equals(EOperationType.DELETE)) {
            // 删除对象时直接返回
            return;
        }
        // Registered before the peer and group lists are decoded.
        context.addProperty(BgpVrf.class.getName(), mo);

        // 对等体列表
        decodeBgpPeerList(asn, mo, context);

        // 对等体组列表
        decodeBgpPgList(asn, mo, context);
    }

    /**
     * decodeBgpPeerList
     *
     * @param asn QAsnBgpInstance
     * @param mo BgpVrf 管控对象
     * @param context IAsnTranslationContext 消息上下文环境
     * @throws VMFException 异常信息
     */
    private void decodeBgpPeerList(QAsnBgpInstance asn, BgpVrf mo,
                                   IAsnTranslationContext context) throws VMFException {
        // A null peer list leaves the model's peers untouched and sets no change flag for them.
        if (null == asn.bgpPeerList) {
            return;
        }

        // Decoded peers are added to any already on the model, not put in their place.
        mo.addBgpPeers(qasnBgpPeerTranslator.decode(asn.bgpPeerList, context));
        // set peerlist attribute changed flag
        setChanged(mo, "bgpPeers", mo.getBgpPeers(), context);
    }

    /**
     * decodeBgpPgList
     *
     * @param asn QAsnBgpInstance
     * @param mo BgpVrf 管控对象
     * @param context IAsnTranslationContext 消息上下文环境
     * @throws VMFException 异常信息
     */
    private void decodeBgpPgList(QAsnBgpInstance asn, BgpVrf mo, IAsnTranslationContext context) throws VMFException {
        if (null == asn.bgpPgList) {
            return;
        }

        // Decoded groups are appended first, and the whole collection is then rebuilt as a
        // HashSet, so groups that are equal under BgpPeerGroup's equals and hashCode end up as one
        // entry.
        mo.addBgpPeerGroups(qasnBgpPgTranslator.decode(asn.bgpPgList, context));
        // 去掉重复的对等体组
        if (!StringUtils.isEmpty(mo.getBgpPeerGroups())) {
            Set<BgpPeerGroup> bgpPeerGroupSet = new HashSet<>(mo.getBgpPeerGroups());
            mo.setBgpPeerGroups(bgpPeerGroupSet);
        }
        // set peer group list attribute changed flag
        setChanged(mo, "bgpPeerGroups", mo.getBgpPeerGroups(), context);
    }

    /**
     * <p>decode Bgp Inst Ipv4 Unicast<p/>
     *
     * @param asn 当前QAsnBgpInstance为网元ASN格式数据对象 目标数据源
     * @param mo 当前BgpInst为管控MO格式数据对象 需转化的目标对象
     * @param context 当前IAsnTranslationContext为消息上下文 消息上下文环境
     * @throws VMFException 异常信息
     */
    public void decodePoAfIpv4Unicast(QAsnBgpInstance asn, BgpVrf mo, IAsnTranslationContext context)
        throws VMFException {
        // The IPv4 unicast AF is first looked up on the model by afType; only when none is found
        // is one fetched or created through QAsnBgpPeerSpecTranslator.
        if (asn.poAfIpv4Unicast != null) {
            BgpVrfAF af = (BgpVrfAF) Utility.getPropertyOfMo(mo, "bgpVrfAFs",
                    "afType", BgpVrfAF.AF_TYPE_ENUM.IPV4UNI);
            if (af != null) {
                new QAsnBgpInstIpv4UnicastTranslator().decode(asn.poAfIpv4Unicast, af, context);
            } else {
                new QAsnBgpInstIpv4UnicastTranslator().decode(asn.poAfIpv4Unicast,
                        QAsnBgpPeerSpecTranslator.getOrCreateNewAF(mo, context, BgpVrfAF.AF_TYPE_ENUM.IPV4UNI.intValue()),
                        context);
            }
        }
    }

    /**
     * <p>decode Bgp Inst VPNv4 Unicast<p/>
     *
     * @param asn 当前QAsnBgpInstance为网元ASN格式数据对象 目标数据源
     * @param mo 当前BgpInst为管控MO格式数据对象 需转化的目标对象
     * @param context 当前IAsnTranslationContext为消息上下文 消息上下文环境
     * @throws VMFException 异常信息
     */
    public void decodePoAfVPNv4Unicast(QAsnBgpInstance asn, BgpVrf mo, IAsnTranslationContext context)
            throws VMFException {
        // VPNv4 goes straight to getOrCreateNewAF with the IPV4VPN type; it does not do the lookup
        // that IPv4 unicast does first.
        if (asn.poAfVPNv4Unicast != null) {
            new QAsnBgpInstVPNv4UnicastTranslator().decode(asn.poAfVPNv4Unicast,
                    QAsnBgpPeerSpecTranslator.getOrCreateNewAF(mo, context,
                            BgpVrfAF.AF_TYPE_ENUM.IPV4VPN.intValue()),
                    context);
        }
    }

    /**
     * <p>decode Bgp Inst VPNv6 Unicast<p/>
     *
     * @param asn QAsnBgpInstance
     * @param mo BgpVrf 管控对象
     * @param context IAsnTranslationContext 消息上下文环境
     * @throws VMFException 异常信息
     */
    public void decodePoAfVPNv6Unicast(QAsnBgpInstance asn, BgpVrf mo, IAsnTranslationContext context)
        throws VMFException {
        // Same pattern with the IPV6VPN type; a null section is skipped.
        if (asn.poAfVPNv6Unicast != null) {
            new QAsnBgpInstVPNv6UnicastTranslator().decode(asn.poAfVPNv6Unicast,
                    QAsnBgpPeerSpecTranslator.getOrCreateNewAF(mo, context,
                        BgpVrfAF.AF_TYPE_ENUM.IPV6VPN.intValue()), context);
        }
    }

    /**
     * <p>decode Bgp Inst Evpn Unicast<p/>
     *
     * @param asn 当前QAsnBgpInstance为网元ASN格式数据对象 目标数据源
     * @param mo 当前BgpInst为管控MO格式数据对象 需转化的目标对象
     * @param context 当前IAsnTranslationContext为消息上下文 消息上下文环境
     * @throws VMFException 异常信息
     */
    public void decodePoAfEvpnUnicast(QAsnBgpInstance asn, BgpVrf mo, IAsnTranslationContext context)
            throws VMFException {
        // A missing EVPN section leaves the model's AFs unchanged.
        if (null == asn.poAfEvpnUnicast) {
            return;
        }

        new QAsnBgpInstEvpnUnicastTranslator().decode(asn.poAfEvpnUnicast,
                QAsnBgpPeerSpecTranslator.getOrCreateNewAF(mo, context,
                    BgpVrfAF.AF_TYPE_ENUM.EVPN.intValue()),
                context);
    }

    /**
     * <p>encode Bgp Vrf<p/>
     *
     * @param mo BgpVrf管控MO格式数据对象
     * @param asn QAsnBgpInstance管控ASN格式数据对象
     * @param context IAsnTranslationContext 消息语境
     * @throws VMFException 异常信息
     */
    @Override
    public void encode(BgpVrf mo, QAsnBgpInstance asn, IAsnTranslationContext context) throws VMFException {
        // A null model or record makes encode a no-op, so no key references are attached.
        if (null == asn || null == mo) {
            return;
        }

        // Peers are indexed by peer address and groups by group name; if two entries share a key,
        // the later one replaces the earlier one in the map.
        Map<String, BgpPeer> peers = new HashMap<>();
        Map<String, BgpPeerGroup> groups = new HashMap<>();
        // Linking happens only when the VRF has at least one address family; without any,
        // encodeBgpVrf still runs on the unlinked peers and groups.
        if (!CollectionUtils.isEmpty(mo.getBgpVrfAFs())) {
            if (!CollectionUtils.isEmpty(mo.getBgpPeers())) {
                for (BgpPeer peer : mo.getBgpPeers()) {
                    peers.put(peer.getPeerAddr(), peer);
                }
            }
            if (!CollectionUtils.isEmpty(mo.getBgpPeerGroups())) {
                for (BgpPeerGroup group : mo.getBgpPeerGroups()) {
                    groups.put(group.getGroupName(), group);
                }
            }
            for (BgpVrfAF af : mo.getBgpVrfAFs()) {
                if (!CollectionUtils.isEmpty(af.getPeerAFs())) {
                    for (PeerAF peerAF : af.getPeerAFs()) {
                        // A PeerAF whose remote address matches no peer is skipped rather than
                        // raising an error.
                        if (peers.get(peerAF.getRemoteAddress()) == null) {
                            continue;
                        }
                        peers.get(peerAF.getRemoteAddress()).addKeyRefMo(peerAF);
                    }
                }
                if (!CollectionUtils.isEmpty(af.getPeerGroupAFs())) {
                    for (PeerGroupAF peerGroupAF : af.getPeerGroupAFs()) {
                        if (groups.get(peerGroupAF.getGroupName()) == null) {
                            continue;
                        }
                        groups.get(peerGroupAF.getGroupName()).addKeyRefMo(peerGroupAF);
                    }
                }
            }
            // Entries supplied through setCreatePeerAF are linked the same way, in addition to
            // those found on the address families.
            if (!CollectionUtils.isEmpty(createPeerAF)) {
                for (PeerAF peerAF : createPeerAF) {
                    if (peers.get(peerAF.getRemoteAddress()) == null) {
                        continue;
                    }
                    peers.get(peerAF.getRemoteAddress()).addKeyRefMo(peerAF);
                }
            }
            if (!CollectionUtils.isEmpty(createPeerGroupAF)) {
                for (PeerGroupAF peerGroupAF : createPeerGroupAF) {
                    if (groups.get(peerGroupAF.getGroupName()) == null) {
                        continue;
                    }
                    groups.get(peerGroupAF.getGroupName()).addKeyRefMo(peerGroupAF);
                }
            }
        }
        // Runs whether or not any address families exist.
        encodeBgpVrf(mo, asn, context);
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list are seen by
     * encode.
     */
    public void setCreatePeerAF(List<PeerAF> createPeerAF) {
        this.createPeerAF = createPeerAF;
    }

    public void setCreatePeerGroupAF(List<PeerGroupAF> createPeerGroupAF) {
        this.createPeerGroupAF = createPeerGroupAF;
    }

    /**
     * 编码
     *
     * @param mo BgpVrf 管控对象
     * @param asn BgpVrf ASN 对象
     * @param context IAsnTranslationContext 消息上下文环境
     * @throws VMFException 异常信息
     */
    public void encodeBgpVrf(BgpVrf mo, QAsnBgpInstance asn, IAsnTranslationContext context) throws VMFException {
        // encodeBaseParam
        // 自治系统号
        if (!CollectionUtils.isEmpty(mo.getKeyRefMos(BgpSite.class))) {
            // The AS number comes from the first BgpSite key reference in iteration order; with no
            // BgpSite, asNo is left unchanged.
            asn.asNo = AsnUtil.getBytes(((BgpSite) mo.getKeyRefMos(BgpSite.class).iterator().next()).getAsNumber());
        }

        // 设置管理id和网元id
        new BgpVrfFdnParser().setUniResID(asn.bgpInstKey, mo);
        // The model is registered before peers and groups are encoded, matching decode.
        context.addProperty(BgpVrf.class.getName(), mo);

        // 对等体
        asn.bgpPeerList.addAll(new QAsnBgpPeerTranslator().encode(mo.getBgpPeers(), context));

        // 对等体组
        asn.bgpPgList.addAll(new QAsnBgpPgTranslator().encode(mo.getBgpPeerGroups(), context));

        // 查询目标ipv4af
        BgpVrfAF ipv4Af = (BgpVrfAF) Utility.getPropertyOfMo(mo, "bgpVrfAFs",
                "afType", BgpVrfAF.AF_TYPE_ENUM.IPV4UNI);
        // Each address-family section is written only when an AF of that type exists on the model;
        // otherwise the record's field is left as it was.
        if (ipv4Af != null) {
            asn.poAfIpv4Unicast = (QAsnBgpInstIpv4Unicast) new QAsnBgpInstIpv4UnicastTranslator().encode(ipv4Af, context);
        }

        // 查询目标vpnv4af
        BgpVrfAF vpnv4Af = (BgpVrfAF) Utility.getPropertyOfMo(mo, "bgpVrfAFs",
                "afType", BgpVrfAF.AF_TYPE_ENUM.IPV4VPN);
        if (vpnv4Af != null) {
            // The translator result is cast through Object before being stored as the VPNv4
            // section.
            asn.poAfVPNv4Unicast =
                    (QAsnBgpInstVPNv4Unicast) (Object) new QAsnBgpInstVPNv4UnicastTranslator().encode(vpnv4Af, context);
        }

        // 查询目标evpnaf
        BgpVrfAF evpnAf = (BgpVrfAF) Utility.getPropertyOfMo(mo, "bgpVrfAFs",
                "afType", BgpVrfAF.AF_TYPE_ENUM.EVPN);
        if (evpnAf != null) {
            asn.poAfEvpnUnicast =
                    (QAsnBgpInstEvpnUnicast) (Object) new QAsnBgpInstEvpnUnicastTranslator().encode(evpnAf, context);
        }

        // 查询目标vpnv6af
        BgpVrfAF vpnv6Af = (BgpVrfAF) Utility.getPropertyOfMo(mo, "bgpVrfAFs",
                "afType", BgpVrfAF.AF_TYPE_ENUM.IPV6VPN);
        if (vpnv6Af != null) {
            asn.poAfVPNv6Unicast =
                    (QAsnBgpInstVPNv6Unicast) (Object) new QAsnBgpInstVPNv6UnicastTranslator().encode(vpnv6Af, context);
        }
        // The operation result is filled in last, after every section has been encoded.
        asn.poOperResult = getQAsnSingleReturn(mo, context);
    }

    @Override
    public Class<QAsnBgpInstance> getAsnClass() {
        // Pairs with getMoClass to declare the record and model types this translator handles.
        return QAsnBgpInstance.class;
    }

    @Override
    public Class<BgpVrf> getMoClass() {
        return BgpVrf.class;
    }
}
