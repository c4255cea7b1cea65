/*
 * Translates between the QAsnBgpPg message and the BgpPeerGroup model in both directions. Decoding
 * fills the group from the BgpVrf found in the translation context and decides add, delete or
 * modify from bits in poOperMask. Unless the group is being deleted, decoding then builds one
 * PeerGroupAF per address family (IPv4 unicast, VPNv4, EVPN, VPNv6) under the matching BgpVrfAF,
 * creating that AF when needed. The steps share state through the context, where the current
 * BgpPeerGroup, BgpVrfAF and PeerGroupAF are stored under their class names, so decodeBgpPeerGroup
 * has to run before the family steps. Encoding writes the group fields back, then hands each
 * PeerGroupAF keyed to the group to the translator for its family.
 */
package com.huawei.vmf.adapter.route.translation.asn.bgp;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeerPgEvpnUnicast;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPg;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPgIpv4Unicast;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPgVPNV4Unicast;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPgVPNV6Unicast;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeerGroup;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerGroupAF;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.common.Utility;
import com.huawei.vmf.adapter.route.service.BgpPeerGroupDBLinkageHandler;
import com.huawei.vmf.adapter.route.translation.asn.spec.bgp.QAsnBgpPeerSpecTranslator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;

public class QAsnBgpPgTranslator extends AbstractAsnTranslator<QAsnBgpPg, BgpPeerGroup> {

    /**
     * Each constant below is a single distinct bit of poOperMask, so several changes can be
     * reported together, e.g. 0x00000044 carries both the AS-number bit and the IPv4 unicast bit.
     */
    public static final int BGP_PG_ADD = 0x00000001;

    public static final int BGP_PG_DEL = 0x00000002;

    public static final int BGP_PG_ASNUMBER_CHG = 0x00000004;

    public static final int BGP_PG_EBGPMAXHOP_CHG = 0x00000008;

    public static final int BGP_PG_PASSWORDTYPE_CHG = 0x00000010;

    public static final int BGP_PG_PASSWORDTEXT_CHG = 0x00000020;

    public static final int BGP_PG_IPV4UNIC_CHG = 0x00000040;

    public static final int BGP_PG_IPV4MULTIC_CHG = 0x00000080;

    public static final int BGP_PG_VPNV4UNIC_CHG = 0x00000100;

    public static final int BGP_PG_IPV4LABELUNIC_CHG = 0x00000200;

    public static final int BGP_PG_IPV6UNIC_CHG = 0x00000400;

    public static final int BGP_PG_IPV6MULTIC_CHG = 0x00000800;

    /**
     * The BGP_PO_* bits share the same poOperMask with the BGP_PG_* bits; they flag the connect
     * interface, track delay and reconnect settings.
     */
    public static final int BGP_PO_CONN_IF = 0x00001000;

    public static final int BGP_PO_TRACKDELAY_CHG = 0x00002000;

    public static final int BGP_PO_RECONNECT_CHG = 0x00004000;

    public static final int BGP_PG_EVPNUNIC_CHG = 0x00008000;

    public static final int BGP_PEERGROUP_VPNV6_UNICAST_CHG = 0x00010000;

    /**
     * Maps model property names to the poOperMask bit that marks them changed; localIfAddress and
     * localIfName share BGP_PO_CONN_IF, and trackDelayTime and trackingEnable share
     * BGP_PO_TRACKDELAY_CHG, so one bit flags both properties of each pair.
     */
    private static final Object[][] BGP_PEER_AF_MASKS = {{"groupAs", BGP_PG_ASNUMBER_CHG},
            {"ebgpMaxHop", BGP_PG_EBGPMAXHOP_CHG}, {"localIfAddress", BGP_PO_CONN_IF},
            {"localIfName", BGP_PO_CONN_IF}, {"trackDelayTime", BGP_PO_TRACKDELAY_CHG},
            {"trackingEnable", BGP_PO_TRACKDELAY_CHG}, {"connectRetryTime", BGP_PO_RECONNECT_CHG}};

    @Override
    public void decode(QAsnBgpPg asn, BgpPeerGroup mo, IAsnTranslationContext context) throws VMFException {
        if (asn == null || mo == null) {
            return;
        }

        // The group's own fields are decoded first because the family steps read the BgpPeerGroup
        // that this call stores in the context.
        decodeBgpPeerGroup(asn, mo, context);

        // 如果是删除Peer Group，则不需要进行下述操作
        if (isDelete(BGP_PG_DEL, asn.poOperMask, context)) {
            // One BgpPeerGroupDBLinkageHandler is kept per translation context: the first deleted
            // group creates it and registers it with the transaction, and later deletes in the
            // same context reuse the stored instance, so it is registered only once.
            Object tmp = context.getProperty(BgpPeerGroupDBLinkageHandler.class.getName());
            BgpPeerGroupDBLinkageHandler bgpPeerGroupDBLinkageHandler;
            if (tmp == null) {
                bgpPeerGroupDBLinkageHandler = new BgpPeerGroupDBLinkageHandler();
                context.getTransactionContext().addDBLinkageHandler(bgpPeerGroupDBLinkageHandler);
                context.addProperty(BgpPeerGroupDBLinkageHandler.class.getName(), bgpPeerGroupDBLinkageHandler);
            } else {
                bgpPeerGroupDBLinkageHandler = (BgpPeerGroupDBLinkageHandler) tmp;
            }
            bgpPeerGroupDBLinkageHandler.addToDelete(mo);
            // A deleted group gets no address-family processing.
            return;
        }

        // 对PeerGroup地址族进行分析
        decodePoPgIpv4Unicast(asn, mo, context);
        decodePoPgVPNV4Unicast(asn, mo, context);
        decodePoPeerEvpnUnicast(asn, mo, context);
        decodePoPgVPNV6Unicast(asn, mo, context);
    }

    /**
     * 对PeerGroup地址族VPNV4Unicast进行分析
     *
     * @param asn     源对象VPNV4Unicast
     * @param mo      BgpPeerGroup对象
     * @param context 转换器上下文
     * @throws VMFException 异常
     */
    private void decodePoPgVPNV4Unicast(QAsnBgpPg asn, BgpPeerGroup mo, IAsnTranslationContext context)
            throws VMFException {
        // The four family steps all find the parent BgpVrf through getParentMo; a missing BgpVrf
        // is an error and aborts decoding with a VMFException.
        if (asn == null || mo == null) {
            return;
        }

        BgpVrf bgpVrf = TranslatorUtil.getParentMo(context, BgpVrf.class);
        if (bgpVrf == null) {
            getLogger().error("bgpVrf == null");
            throw new VMFException(1107498880);
        }

        // Looks up an existing VPNv4 AF among the VRF's bgpVrfAFs; a new one is obtained only when
        // the message carries VPNv4 data or the VPNv4 change bit (0x100) is set.
        BgpVrfAF vpnv4AF = (BgpVrfAF) Utility.getPropertyOfMo(bgpVrf, "bgpVrfAFs",
                "afType", BgpVrfAF.AF_TYPE_ENUM.IPV4VPN);
        if ((asn.poPgVPNV4Unicast != null || AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask,
                BGP_PG_VPNV4UNIC_CHG)) && vpnv4AF == null) {
            vpnv4AF = QAsnBgpPeerSpecTranslator.getOrCreateNewAF(bgpVrf, context, BgpVrfAF.AF_TYPE_ENUM.IPV4VPN);
            context.addProperty(BgpVrfAF.class.getName(), vpnv4AF);
        }

        // Records this family's AF as the current BgpVrfAF in the context before the child
        // translator runs, replacing the AF stored by an earlier family step.
        context.addProperty(BgpVrfAF.class.getName(), vpnv4AF);
        // No existing AF, no VPNv4 data and no VPNv4 change bit means there is nothing to do for
        // this family.
        if (vpnv4AF == null) {
            return;
        }

        TranslatorUtil.setChild2Parent(vpnv4AF, bgpVrf, context);

        decodeVpnV4AF(asn.poPgVPNV4Unicast, vpnv4AF, context);

        // This PeerGroupAF is the object decodeVpnV4AF just built; its translator stores it under
        // PeerGroupAF in the context.
        PeerGroupAF peerGroupAF = (PeerGroupAF) context.getProperty(PeerGroupAF.class.getName());
        TranslatorUtil.setChild2Parent(peerGroupAF, vpnv4AF, context);

        // 不存在则需要新增
        if ((null != asn.poPgVPNV4Unicast) && CollectionUtils.isEmpty(
                Utility.exist(PeerGroupAF.class, Arrays.asList(peerGroupAF)))) {
            TranslatorUtil.addCreate2Context(peerGroupAF, context);
            // 删除没有了需要删除
        } else if ((null == asn.poPgVPNV4Unicast) && AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask,
                BGP_PG_VPNV4UNIC_CHG)) {
            TranslatorUtil.addDelete2Context(peerGroupAF, context);
        }
    }


    /**
     * 对PeerGroup地址族VPNV6Unicast进行分析
     *
     * @param asn     源对象VPNV6Unicast
     * @param mo      BgpPeerGroup对象
     * @param context 转换器上下文
     * @throws VMFException 异常
     */
    private void decodePoPgVPNV6Unicast(QAsnBgpPg asn, BgpPeerGroup mo, IAsnTranslationContext context)
            throws VMFException {
        if (asn == null || mo == null) {
            return;
        }

        BgpVrf bgpVrf = TranslatorUtil.getParentMo(context, BgpVrf.class);
        if (bgpVrf == null) {
            getLogger().error("bgpVrf == null");
            throw new VMFException(1107498880);
        }

        // Same flow as the VPNv4 step, keyed on IPV6VPN and on the VPNv6 change bit 0x00010000.
        BgpVrfAF vpnv6AF = (BgpVrfAF) Utility.getPropertyOfMo(bgpVrf, "bgpVrfAFs",
                "afType", BgpVrfAF.AF_TYPE_ENUM.IPV6VPN);
        if ((asn.poPgVpnv6Unicast != null || AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask,
                BGP_PEERGROUP_VPNV6_UNICAST_CHG)) && vpnv6AF == null) {
            vpnv6AF = QAsnBgpPeerSpecTranslator.getOrCreateNewAF(bgpVrf, context, BgpVrfAF.AF_TYPE_ENUM.IPV6VPN);
            context.addProperty(BgpVrfAF.class.getName(), vpnv6AF);
        }

        context.addProperty(BgpVrfAF.class.getName(), vpnv6AF);
        if (vpnv6AF == null) {
            return;
        }

        TranslatorUtil.setChild2Parent(vpnv6AF, bgpVrf, context);
        decodeVpnV6AF(asn.poPgVpnv6Unicast, vpnv6AF, context);

        // Reads the PeerGroupAF that decodeVpnV6AF built; its translator stores it in the context.
        PeerGroupAF peerGroupAF = (PeerGroupAF) context.getProperty(PeerGroupAF.class.getName());
        TranslatorUtil.setChild2Parent(peerGroupAF, vpnv6AF, context);

        // 不存在则需要新增
        if ((null != asn.poPgVpnv6Unicast) && CollectionUtils.isEmpty(
                Utility.exist(PeerGroupAF.class, Arrays.asList(peerGroupAF)))) {
            TranslatorUtil.addCreate2Context(peerGroupAF, context);
            // 删除没有了需要删除
        } else if ((null == asn.poPgVpnv6Unicast) && AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask,
                BGP_PEERGROUP_VPNV6_UNICAST_CHG)) {
            TranslatorUtil.addDelete2Context(peerGroupAF, context);
        }
    }

    /**
     * vpnv4 参数处理
     *
     * @param asn     QSPF 源对象
     * @param vpnv4AF VPNV4地址族对象
     * @param context 转换器上下文
     * @throws VMFException 异常
     */
    public void decodeVpnV4AF(QAsnBgpPgVPNV4Unicast asn, BgpVrfAF vpnv4AF, IAsnTranslationContext context)
            throws VMFException {
        // Builds a fresh PeerGroupAF keyed from the parent AF and appends it to that AF's
        // peerGroupAFs list before decoding, so the new object is already linked when the child
        // translator fills it. asn may be null when only the change bit brought this family in.
        PeerGroupAF peerGroupAF = new PeerGroupAF();
        TranslatorUtil.setChildMoKeyByParentMo(peerGroupAF, vpnv4AF);
        Utility.getListPropertyOfMo(vpnv4AF, "peerGroupAFs").add(peerGroupAF);

        TranslatorUtil.setChild2Parent(peerGroupAF, vpnv4AF, context);

        QAsnBgpPeerPgVPNV4UnicastPgTranslator translator = new QAsnBgpPeerPgVPNV4UnicastPgTranslator();
        translator.decode(asn, peerGroupAF, context);
    }


    /**
     * vpnv6 参数处理
     *
     * @param asn     QSPF 源对象
     * @param vpnv6AF VPNV6地址族对象
     * @param context 转换器上下文
     * @throws VMFException 异常
     */
    public void decodeVpnV6AF(QAsnBgpPgVPNV6Unicast asn, BgpVrfAF vpnv6AF, IAsnTranslationContext context)
            throws VMFException {
        // Same construction as decodeVpnV4AF, with the VPNv6 child translator filling the
        // PeerGroupAF.
        PeerGroupAF peerGroupAF = new PeerGroupAF();
        TranslatorUtil.setChildMoKeyByParentMo(peerGroupAF, vpnv6AF);
        Utility.getListPropertyOfMo(vpnv6AF, "peerGroupAFs").add(peerGroupAF);
        TranslatorUtil.setChild2Parent(peerGroupAF, vpnv6AF, context);
        QAsnBgpPeerPgVPNV6UnicastPgTranslator translator = new QAsnBgpPeerPgVPNV6UnicastPgTranslator();
        translator.decode(asn, peerGroupAF, context);
    }


    /**
     * 处理BgpPeerGroup参数
     *
     * @param asn     QSPF 源对象
     * @param mo      FSP模型对象
     * @param context 转换器上下文
     * @throws VMFException 异常
     */
    public void decodeBgpPeerGroup(QAsnBgpPg asn, BgpPeerGroup mo, IAsnTranslationContext context) throws VMFException {
        // The BgpVrf is read from a context property rather than through getParentMo, so the
        // caller must store it under BgpVrf's class name before decoding; its device, VR and VRF
        // name become the group's keys.
        BgpVrf bgpVrf = (BgpVrf) context.getProperty(BgpVrf.class.getName());

        // A type-2 group with an empty AS number gets operation result code 555802656 attached;
        // decoding still carries on.
        if (asn.type == 2 && StringUtil.globalString(asn.asNumber)
                .equals("")) {
            AsnTranslatorUtil.addMoOperResult(mo, context.getTransactionContext(),
                    555802656);
        }

        mo.setDevID(bgpVrf.getDevID());
        mo.setVrID(bgpVrf.getVrID());
        mo.setVrfName(bgpVrf.getVrfName());

        mo.setGroupName(strValue(asn.groupName));

        // 类型1为IBGP，其余类型均设置为EBGP
        if (asn.type == 1) {
            mo.setGroupType(BgpPeerGroup.GROUP_TYPE_ENUM.IBGP);
        } else {
            mo.setGroupType(BgpPeerGroup.GROUP_TYPE_ENUM.EBGP);
        }

        // The afType set here is always PUBLIC, whatever the group type.
        mo.setAfType(BgpPeerGroup.AF_TYPE_ENUM.PUBLIC);

        TranslatorUtil.setChild2Parent(mo, bgpVrf, context);

        // Stored before the add/delete decision so that the family steps, which fetch the group
        // with getParentMo, see this object.
        context.addProperty(BgpPeerGroup.class.getName(), mo);
        // setAddOrDeleted picks the operation from the BGP_PG_ADD and BGP_PG_DEL bits; for a
        // delete only the key fields set above are needed, so attribute decoding stops here.
        EOperationType operType = setAddOrDeleted(mo, BGP_PG_ADD, BGP_PG_DEL, asn.poOperMask, context);

        if (operType.equals(EOperationType.DELETE)) {
            return;
        }

        // Types 0 and 1 carry no group AS, so it is cleared; any other type takes the AS number,
        // with the change tracked under groupAs.
        if (asn.type == 0 || asn.type == 1) {
            mo.setGroupAs(null);
        } else {
            mo.setGroupAs(strValue(asn.asNumber, "groupAs", BGP_PEER_AF_MASKS, mo, context));
        }
        // 如果外部IF变化了，需要标记变化
        decodePoConnIf(asn, mo, context);

        mo.setTrackDelayTime(integerValue(asn.poTrackdelay, "trackDelayTime", BGP_PEER_AF_MASKS, mo, context));
        // Tracking is derived, not decoded: if the decoded track delay is null the flag becomes
        // FALSE, otherwise TRUE, e.g. poTrackdelay decoding to 30 gives trackingEnable TRUE.
        mo.setTrackingEnable(mo.getTrackDelayTime() != null ? Boolean.TRUE : Boolean.FALSE);

        mo.setConnectRetryTime(integerValue(asn.poReconnect, "connectRetryTime", BGP_PEER_AF_MASKS, mo, context));

        // For type-2 groups a new single-entry map from this group to its type is put into the
        // transaction context under "ebgp".
        Map<BgpPeerGroup, Integer> map = new HashMap<BgpPeerGroup, Integer>();
        if (asn.type == 2) {
            map.put(mo, asn.type);
            context.getTransactionContext().addProperty("ebgp", map);
        }

        // Marks as changed each property in BGP_PEER_AF_MASKS whose bit is set in poOperMask; the
        // group's change is then recorded on its parent objects.
        setChanged(mo, BGP_PEER_AF_MASKS, asn.poOperMask, context);

        TranslatorUtil.setChangeRcdForParentsByChind(mo, context);
    }

    /**
     * 解析连接接口：仅处理_public_ VRF，设置localIfName；修改操作时如果与DB中BgpPeerGroup的localIfName不同，则标记localIfName属性变化
     *
     * @param asn     QSPF 源对象
     * @param mo      FSP模型对象
     * @param context 转换器上下文
     */
    public void decodePoConnIf(QAsnBgpPg asn, BgpPeerGroup mo, IAsnTranslationContext context) throws VMFException {
        // Only groups in the _public_ VRF get a connect interface; in other VRFs localIfName is
        // left untouched.
        if (!"_public_".equals(mo.getVrfName())) {
            return;
        }
        // With no poConnIf in the message the name becomes null, which also counts as a change
        // below if the stored group has one.
        String newConnecIfName = asn.poConnIf == null ? null
                : new InterfaceFdnParser().getIndexMo(asn.poConnIf).getIfName();
        mo.setLocalIfName(newConnecIfName);

        // The comparison with the stored group is made only for MODIFY operations; adds and
        // deletes skip it.
        if (!EOperationType.MODIFY.equals(context.getOperType())) {
            return;
        }
        BgpPeerGroup peerInDB = TranslatorUtil.<BgpPeerGroup>getMOInDBByKey(mo, context);
        if (null == peerInDB) {
            return;
        }
        // Objects.equals treats two nulls as equal; e.g. stored "GE0/0/1" against a new null
        // differs, so localIfName is marked modified.
        if (Objects.equals(mo.getLocalIfName(), peerInDB.getLocalIfName())) {
            return;
        }
        TranslatorUtil.addModifyProperty2Context(mo, "localIfName", context);
    }

    /**
     * 对PeerGroup地址族IPv4Unicast进行分析
     *
     * @param asn     源对象IPv4Unicast
     * @param mo      BgpPeerGroup对象
     * @param context 转换器上下文
     * @throws VMFException 异常
     */
    public void decodePoPgIpv4Unicast(QAsnBgpPg asn, BgpPeerGroup mo, IAsnTranslationContext context)
            throws VMFException {
        // Unlike the other family steps there is no null check on asn or mo here, and the literal
        // 64 below is the same bit as BGP_PG_IPV4UNIC_CHG (0x40).
        BgpVrf bgpVrf = TranslatorUtil.getParentMo(context, BgpVrf.class);
        if (bgpVrf == null) {
            getLogger().error("bgpVrf == null");
            throw new VMFException(1107498880);
        }
        BgpVrfAF af = (BgpVrfAF) Utility.getPropertyOfMo(bgpVrf, "bgpVrfAFs",
                "afType", BgpVrfAF.AF_TYPE_ENUM.IPV4UNI);

        if ((asn.poPgIpv4Unicast != null || AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask, 64))
                && af == null) {
            af = QAsnBgpPeerSpecTranslator.getOrCreateNewAF(bgpVrf, context, BgpVrfAF.AF_TYPE_ENUM.IPV4UNI);
            context.addProperty(BgpVrfAF.class.getName(), af);
        }

        context.addProperty(BgpVrfAF.class.getName(), af);
        if (null == af) {
            return;
        }

        TranslatorUtil.setChild2Parent(af, bgpVrf, context);
        // This family builds its PeerGroupAF inline and copies the group name and type from the
        // BgpPeerGroup stored in the context, then stores the PeerGroupAF itself before the child
        // translator decodes into it.
        PeerGroupAF groupAF = new PeerGroupAF();
        TranslatorUtil.setChildMoKeyByParentMo(groupAF, af);

        Utility.getListPropertyOfMo(af, "peerGroupAFs").add(groupAF);
        BgpPeerGroup pg = TranslatorUtil.getParentMo(context, BgpPeerGroup.class);

        // 设置组名和组类型
        groupAF.setGroupName(pg.getGroupName());
        groupAF.setGroupType(pg.getGroupType());

        TranslatorUtil.setChild2Parent(groupAF, af, context);
        context.addProperty(PeerGroupAF.class.getName(), groupAF);

        new QAsnBgpPgIpv4UnicastTranslator().decode(asn.poPgIpv4Unicast, groupAF, context);

        // 设置bgp的普通地址族的删除和新增
        if (asn.poOperMask != null && asn.poOperMask == 0x00000001) {
            TranslatorUtil.addCreate2Context(groupAF, context);
        } else if (null == asn.poPgIpv4Unicast && AsnTranslatorUtil
                .isModifyProperty(context, asn.poOperMask, BGP_PG_IPV4UNIC_CHG)) {
            TranslatorUtil.addDelete2Context(groupAF, context);
        } else if ((null != asn.poPgIpv4Unicast) && CollectionUtils
                .isEmpty(Utility.exist(PeerGroupAF.class, Arrays.asList(groupAF)))) {
            TranslatorUtil.addCreate2Context(groupAF, context);
        }
    }

    /**
     * 对PeerGroup地址族evpn进行分析
     *
     * @param asn     源对象evpn
     * @param mo      BgpPeerGroup对象
     * @param context 转换器上下文
     * @throws VMFException 异常
     */
    private void decodePoPeerEvpnUnicast(QAsnBgpPg asn, BgpPeerGroup mo, IAsnTranslationContext context)
            throws VMFException {
        if (asn == null || mo == null) {
            return;
        }

        BgpVrf bgpVrf = TranslatorUtil.getParentMo(context, BgpVrf.class);
        if (bgpVrf == null) {
            getLogger().error("bgpVrf == null");
            throw new VMFException(1107498880);
        }

        // Same flow as the VPNv4 step, keyed on EVPN and the EVPN change bit 0x8000.
        BgpVrfAF evpnAF = (BgpVrfAF) Utility
                .getPropertyOfMo(bgpVrf, "bgpVrfAFs", "afType",
                        BgpVrfAF.AF_TYPE_ENUM.EVPN);
        if ((asn.poPeerEvpnUnicast != null || AsnTranslatorUtil
                .isModifyProperty(context, asn.poOperMask, BGP_PG_EVPNUNIC_CHG)) && evpnAF == null) {
            evpnAF = QAsnBgpPeerSpecTranslator.getOrCreateNewAF(bgpVrf, context, BgpVrfAF.AF_TYPE_ENUM.EVPN);
            context.addProperty(BgpVrfAF.class.getName(), evpnAF);
        }

        context.addProperty(BgpVrfAF.class.getName(), evpnAF);
        if (null == evpnAF) {
            return;
        }

        TranslatorUtil.setChild2Parent(evpnAF, bgpVrf, context);

        decodeEvpnAF(asn.poPeerEvpnUnicast, evpnAF, context);
        // Reads the PeerGroupAF that decodeEvpnAF built; its translator stores it in the context.
        PeerGroupAF peerGroupAF = (PeerGroupAF) context.getProperty(PeerGroupAF.class.getName());
        TranslatorUtil.setChild2Parent(peerGroupAF, evpnAF, context);

        // 不存在则需要新增
        if ((null != asn.poPeerEvpnUnicast) && CollectionUtils.isEmpty(
                Utility.exist(PeerGroupAF.class, Arrays.asList(peerGroupAF)))) {
            TranslatorUtil.addCreate2Context(peerGroupAF, context);
            // 删除没有了需要删除
        } else if ((null == asn.poPeerEvpnUnicast) && AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask,
                BGP_PG_EVPNUNIC_CHG)) {
            TranslatorUtil.addDelete2Context(peerGroupAF, context);
        }
    }


    /**
     * evpn 参数处理
     *
     * @param asn     QSPF 源对象
     * @param evpnAF  EVPN地址族对象
     * @param context 转换器上下文
     * @throws VMFException 异常
     */
    public void decodeEvpnAF(QAsnBgpPeerPgEvpnUnicast asn, BgpVrfAF evpnAF, IAsnTranslationContext context)
            throws VMFException {
        // Same construction as decodeVpnV4AF, with the EVPN child translator filling the
        // PeerGroupAF.
        PeerGroupAF peerGroupAF = new PeerGroupAF();
        TranslatorUtil.setChildMoKeyByParentMo(peerGroupAF, evpnAF);
        Utility.getListPropertyOfMo(evpnAF, "peerGroupAFs").add(peerGroupAF);
        TranslatorUtil.setChild2Parent(peerGroupAF, evpnAF, context);
        QAsnBgpPeerPgEvpnUnicastPgTranslator translator = new QAsnBgpPeerPgEvpnUnicastPgTranslator();
        translator.decode(asn, peerGroupAF, context);
    }


    @Override
    public void encode(BgpPeerGroup mo, QAsnBgpPg asn, IAsnTranslationContext context) throws VMFException {
        if (asn == null || mo == null) {
            return;
        }
        // Stores the group in the context so the family translators called below can find it.
        context.addProperty(BgpPeerGroup.class.getName(),mo);
        encodeBgpPeerGroup(mo,asn,context);
        // Each PeerGroupAF referencing this group by key is routed by its afType. The matching
        // message sub-structure is created with default values only on first need, so several AFs
        // of one type write into the same structure. AF types other than the four below are
        // skipped.
        List<PeerGroupAF> pgs = mo.getKeyRefMos(PeerGroupAF.class);
        for(PeerGroupAF gpAf:pgs){
            if(BgpVrfAF.AF_TYPE_ENUM.IPV4VPN.equals(gpAf.getAfType())){
                if(asn.poPgVPNV4Unicast==null) {
                    asn.poPgVPNV4Unicast = new QAsnBgpPgVPNV4Unicast();
                    AsnUtil.setDefaultAsnValue(asn.poPgVPNV4Unicast);
                }
                new QAsnBgpPeerPgVPNV4UnicastPgTranslator().encode(gpAf,asn.poPgVPNV4Unicast,context);
            }else if(BgpVrfAF.AF_TYPE_ENUM.IPV4UNI.equals(gpAf.getAfType())){
                if(asn.poPgIpv4Unicast==null){
                    asn.poPgIpv4Unicast = new QAsnBgpPgIpv4Unicast();
                    AsnUtil.setDefaultAsnValue(asn.poPgIpv4Unicast);
                }
                new QAsnBgpPgIpv4UnicastTranslator().encode(gpAf,asn.poPgIpv4Unicast,context);
            }else if(BgpVrfAF.AF_TYPE_ENUM.EVPN.equals(gpAf.getAfType())){
                if(asn.poPeerEvpnUnicast==null){
                    asn.poPeerEvpnUnicast = new QAsnBgpPeerPgEvpnUnicast();
                    AsnUtil.setDefaultAsnValue(asn.poPeerEvpnUnicast);
                }
                new QAsnBgpPeerPgEvpnUnicastPgTranslator().encode(gpAf,asn.poPeerEvpnUnicast,context);
            }else if(BgpVrfAF.AF_TYPE_ENUM.IPV6VPN.equals(gpAf.getAfType())){
                if(asn.poPgVpnv6Unicast==null){
                    asn.poPgVpnv6Unicast = new QAsnBgpPgVPNV6Unicast();
                    AsnUtil.setDefaultAsnValue(asn.poPgVpnv6Unicast);
                }
                new QAsnBgpPeerPgVPNV6UnicastPgTranslator().encode(gpAf,asn.poPgVpnv6Unicast,context);
            }
        }
    }

    public void encodeBgpPeerGroup(BgpPeerGroup mo, QAsnBgpPg asn, IAsnTranslationContext context)throws VMFException{
        // Group name and AS number are written as byte arrays, and keepalive and hold times are
        // copied directly.
        asn.groupName = getBytes(mo.getGroupName());
        asn.asNumber = getBytes(mo.getGroupAs());
        asn.keepaliveTime = mo.getKeepaliveTime();
        asn.holdTime = mo.getHoldTime();
        // The track delay is written only when tracking is enabled; otherwise the field keeps
        // whatever value it already had.
        if(Boolean.TRUE.equals(mo.getTrackingEnable())){
            asn.poTrackdelay = intValue(mo.getTrackDelayTime());
        }
        // This inverts the decode mapping. An EBGP group with an empty or single-space AS encodes
        // as type 0, one with an AS as type 2, and any other group type as 1. For example, a
        // message of type 0 decodes to EBGP with a null AS and encodes back to type 0.
        if(BgpPeerGroup.GROUP_TYPE_ENUM.EBGP.equals(mo.getGroupType())){
            if (StringUtil.isEmpty(mo.getGroupAs())) {
                asn.type = 0;
            } else if(!StringUtil.isEmpty(mo.getGroupAs()) && mo.getGroupAs().equals(" ")) {
                asn.type = 0;
            } else {
                asn.type = 2;
            }
        }else {
            asn.type = 1;
        }
        // The interface resource ID is resolved from a temporary Interface built from the name
        // plus the group's device and VR IDs.
        if(!StringUtil.isEmpty(mo.getLocalIfName())) {
        	Interface ifMo = new Interface();
        	ifMo.setIfName(mo.getLocalIfName());
        	ifMo.setDevID(mo.getDevID());
        	ifMo.setVrID(mo.getVrID());
            asn.poConnIf = new InterfaceFdnParser().getUniResID(ifMo);
        }
        // The reconnect time is written only when set; a null leaves the message field as it was.
        if(mo.getConnectRetryTime()!=null)
            asn.poReconnect = intValue(mo.getConnectRetryTime());
    }


    /**
     * These two methods report the message and model types this translator pairs.
     */
    @Override
    public Class<QAsnBgpPg> getAsnClass() {
        return QAsnBgpPg.class;
    }

    @Override
    public Class<BgpPeerGroup> getMoClass() {
        return BgpPeerGroup.class;
    }

}
