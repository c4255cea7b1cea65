/*
 * Translates BGP instance data in both directions between a QAsnBgpInstance record and a BgpVrf
 * model object. decode fills the VRF name, default address-family type, router id, deploy status
 * and the nested peer and peer-group lists, then hands the per-address-family and status fields to
 * the spec translator. On delete it stops after the key and site reference. encode mirrors this:
 * it builds the nested lists and an operation mask from the change flags, and sets the operation
 * result last. The BgpVrf is put in the context under its class name before the nested lists are
 * translated in either direction.
 */
package com.huawei.vmf.adapter.route.translation.asn;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpInstance;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeer;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeerList;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPg;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPgList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeer;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeerGroup;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.spec.bgp.QAsnBgpInstanceSpecTranslator;

import java.util.HashSet;
import java.util.Set;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class QAsnBgpInstanceTranslator
        extends AbstractAsnTranslator<QAsnBgpInstance, BgpVrf> {
    /**
     * Bit flags for poOperMask, each a distinct power of two, so several changes can be OR-ed into
     * one mask.
     */
    public static final int BGP_INST_ADD = 1;
    public static final int BGP_INST_ADVANCEDATTR_CHG = 4096;
    public static final int BGP_INST_AFIPV4LABELUNIC_CHG = 256;
    public static final int BGP_INST_AFIPV4MULTIC_CHG = 128;
    public static final int BGP_INST_AFIPV4UNIC_CHG = 64;
    public static final int BGP_INST_AFIPV6MULTICA_CHG = 2048;
    public static final int BGP_INST_AFIPV6UNIC_CHG = 1024;
    public static final int BGP_INST_AFVPNV4UNIC_CHG = 512;
    public static final int BGP_INST_ASNO_CHG = 4;
    public static final int BGP_INST_BGPPEERLIST_CHG = 16;
    public static final int BGP_INST_BGPPGLIST_CHG = 32;
    public static final int BGP_INST_DEL = 2;
    private static final int BGP_INST_DEPLOYSTATUS_CHG = 32768;
    public static final int BGP_INST_ENABLESTATUS_CHG = 8192;
    private static final int BGP_INST_ROUTERID_CHG = 8;
    public static final int BGP_INST_RUNNINGSTATUS_CHG = 16384;
    public static final int SEC_RI_VRF_S_NUMBER_CHG = 16;
    /**
     * Maps BgpVrf property names to poOperMask bits; a property may map to several bits, as
     * bgpVrfAFs does with 64, 512 and 1024.
     */
    private static final Object[][] Z_BGP_VRF_MASKS = {
        {"routerId", Integer.valueOf(8)},
        {"bgpVrfAFs", Integer.valueOf(64)},
        {"bgpVrfAFs", Integer.valueOf(512)},
        {"bgpVrfAFs", Integer.valueOf(1024)},
        {"bgpPeers", Integer.valueOf(16)},
        {"bgpPeerGroups", Integer.valueOf(32)},
        {"deployStatus", Integer.valueOf(32768)},  // 部署状态
        {"routerId", Integer.valueOf(8)}
    };
    /**
     * Maps QAsnBgpInstance field names to poOperMask bits; encodeBgpVrf looks up "bgpPeerList"
     * (16) and "bgpPgList" (32) here.
     */
    private static final Object[][] Z_QASN_BGP_INSTANCE_MASKS = {
        {"add", Integer.valueOf(1)},
        {"delete", Integer.valueOf(2)},
        {"asNo", Integer.valueOf(4)},
        {"routerID", Integer.valueOf(8)},
        {"bgpPeerList", Integer.valueOf(16)},
        {"bgpPgList", Integer.valueOf(32)},
        {"poAfIpv4Unicast", Integer.valueOf(64)},
        {"poAfIpv4Multicast", Integer.valueOf(128)},
        {"poAfIpv4LabelUnicast", Integer.valueOf(256)},
        {"poAfVPNv4Unicast", Integer.valueOf(512)},
        {"poAfIpv6Unicast", Integer.valueOf(1024)},
        {"poAfIpv6Multicast", Integer.valueOf(2048)},
        {"bgpAdvancedAttr", Integer.valueOf(4096)},
        {"enableStatus", Integer.valueOf(8192)},
        {"runningStatus", Integer.valueOf(16384)},  // 运行状态
        {"deployStatus", Integer.valueOf(32768)}  // 部署状态
    };

    private QAsnBgpInstanceSpecTranslator qasnBgpInstanceSpecTranslator = new QAsnBgpInstanceSpecTranslator();
    private IAsnTranslator<QAsnBgpPeer, BgpPeer> qasnBgpPeerTranslator = new QAsnBgpPeerTranslator();
    private IAsnTranslator<QAsnBgpPg, BgpPeerGroup> qasnBgpPgTranslator = new QAsnBgpPgTranslator();

    @Override
    public void decode(QAsnBgpInstance asn, BgpVrf mo, IAsnTranslationContext context)
            throws VMFException {
        if ((asn == null) || (mo == null)) {
            return;
        }

        // Keys are decoded first so that decodeBgpVrf and the spec steps work on an identified
        // object.
        qasnBgpInstanceSpecTranslator.decodeKeyProperties(asn, mo, context);

        decodeBgpVrf(asn, mo, context);

        qasnBgpInstanceSpecTranslator.decodeKeyRefMoBgpSite(asn, mo, context);
        // Bit 2 is BGP_INST_DEL: a deleted instance needs only its keys, VRF name and site
        // reference, so the address-family and status fields are skipped.
        if (isDelete(2, asn.poOperMask, context)) {
            return;
        }

        qasnBgpInstanceSpecTranslator.decodePoAfIpv4Unicast(asn, mo, context);
        qasnBgpInstanceSpecTranslator.decodePoAfIpv4Multicast(asn, mo, context);
        qasnBgpInstanceSpecTranslator.decodePoAfVPNv4Unicast(asn, mo, context);
        qasnBgpInstanceSpecTranslator.decodePoAfIpv6Unicast(asn, mo, context);
        qasnBgpInstanceSpecTranslator.decodePoAfIpv6Multicast(asn, mo, context);
        qasnBgpInstanceSpecTranslator.decodeBgpAdvancedAttr(asn, mo, context);
        qasnBgpInstanceSpecTranslator.decodeRunningStatus(asn, mo, context);
        qasnBgpInstanceSpecTranslator.decodePoVrfType(asn, mo, context);
    }

    public void decodeBgpVrf(QAsnBgpInstance asn, BgpVrf mo, IAsnTranslationContext context)
            throws VMFException {
        // A name already on mo is kept when the record carries none; "_public_" is used only when
        // both are empty.
        String vrfName = strValue(asn.vrfName);
        if (!StringUtil.isEmpty(vrfName)) {
            mo.setVrfName(vrfName);
        }

        if (StringUtil.isEmpty(mo.getVrfName())) {
            mo.setVrfName("_public_");
        }

        // Registered before the peer and peer-group lists are decoded, so the BgpVrf is already in
        // the context while they are translated.
        context.addProperty(BgpVrf.class.getName(), mo);

        // Add is bit 1 and delete is bit 2; a DELETE result skips all remaining properties.
        EOperationType operType = setAddOrDeleted(mo, 1, 2, asn.poOperMask, context);

        if (operType.equals(EOperationType.DELETE)) {
            return;
        }

        // Only IPV6UNI selects the IPv6 default; a null or any other vrf type falls back to IPv4
        // unicast.
        if((null != asn.poVrfType) && (BgpVrf.DEFAULT_AF_TYPE_ENUM.IPV6UNI.equals(asn.poVrfType))){
            // 如果实例类型为ipv6
            mo.setDefaultAfType(
                    AsnTranslatorUtil.integerValue(BgpVrf.DEFAULT_AF_TYPE_ENUM.IPV6UNI));
        }else{
            // 如果实例类型为ipv4或者没有实例类型
            mo.setDefaultAfType(
                    AsnTranslatorUtil.integerValue(BgpVrf.DEFAULT_AF_TYPE_ENUM.IPV4UNI));
        }

        mo.setRouterId(strValue(asn.routerID, "routerId", Z_BGP_VRF_MASKS, mo, context));
        // deployStatus
        mo.setDeployStatus(TranslatorUtil.decodeDepolyStatus(asn.deployStatus));

        decodeBgpPeerList(asn, mo, context);
        decodeBgpPgList(asn, mo, context);

        // Runs after every property has been decoded, so change flags are applied against the
        // fully populated object.
        setChanged(mo, Z_BGP_VRF_MASKS, asn.poOperMask, context);
    }


    @Override
    public void encode(BgpVrf mo, QAsnBgpInstance asn, IAsnTranslationContext context)
            throws VMFException {
        if ((asn == null) || (mo == null)) {
            return;
        }

        qasnBgpInstanceSpecTranslator.encodeKeyProperties(mo, asn, context);

        // Key properties are encoded before the VRF body, and poOperResult is set only after every
        // other field.
        encodeBgpVrf(mo, asn, context);

        qasnBgpInstanceSpecTranslator.encodeKeyRefMoBgpSite(mo, asn, context);

        qasnBgpInstanceSpecTranslator.encodePoAfIpv4Unicast(mo, asn, context);
        qasnBgpInstanceSpecTranslator.encodePoAfIpv4Multicast(mo, asn, context);
        qasnBgpInstanceSpecTranslator.encodePoAfVPNv4Unicast(mo, asn, context);
        qasnBgpInstanceSpecTranslator.encodePoAfIpv6Unicast(mo, asn, context);
        qasnBgpInstanceSpecTranslator.encodePoAfIpv6Multicast(mo, asn, context);
        qasnBgpInstanceSpecTranslator.encodeBgpAdvancedAttr(mo, asn, context);

        qasnBgpInstanceSpecTranslator.encodeRunningStatus(mo, asn, context);
        qasnBgpInstanceSpecTranslator.encodePoVrfType(mo, asn, context);

        asn.poOperResult = getQAsnSingleReturn(mo, context);
    }

    public void encodeBgpVrf(BgpVrf mo, QAsnBgpInstance asn, IAsnTranslationContext context)
            throws VMFException {
        int mask = 0;

        // vrfID and instID are always sent as 0; the VRF is identified by vrfName instead.
        asn.vrfID = Integer.valueOf(0);
        asn.vrfName = TranslatorUtil.encodeVrfName(mo.getVrfName());
        asn.routerID = getBytes(mo.getRouterId());
        asn.instID = Integer.valueOf(0);

        // Starts the mask from the model's own change flags, with 1 for add and 2 for delete.
        mask |= setChangeMask(mo, context, Z_BGP_VRF_MASKS, 1, 2);

        context.addProperty(BgpVrf.class.getName(), mo);
        encodeBgpPeerList(mo, asn, context);
        // ORs in bit 16 when the peer list carries changes and bit 32 for the peer-group list; for
        // example a change to peers only turns a mask of 8 into 24.
        mask |= getChangeMask(asn.bgpPeerList, Z_QASN_BGP_INSTANCE_MASKS, "bgpPeerList");

        encodeBgpPgList(mo, asn, context);
        mask |= getChangeMask(asn.bgpPgList, Z_QASN_BGP_INSTANCE_MASKS, "bgpPgList");

        // Merges the computed bits with any poOperMask already on the record through getOperMask.
        asn.poOperMask = getOperMask(asn.poOperMask, mask);

        // Copied as is, while decode passes the record value through
        // TranslatorUtil.decodeDepolyStatus.
        asn.deployStatus = (mo.getDeployStatus());
    }

    public Class<QAsnBgpInstance> getAsnClass() {
        return QAsnBgpInstance.class;
    }

    public Class<BgpVrf> getMoClass() {
        return BgpVrf.class;
    }

    private void decodeBgpPeerList(QAsnBgpInstance asn, BgpVrf mo, IAsnTranslationContext context)
            throws VMFException {
        if (null == asn.bgpPeerList) {
            return;
        }

        // The decoded peers are added to those already on mo rather than replacing them.
        mo.addBgpPeers(qasnBgpPeerTranslator.decode(asn.bgpPeerList, context));
        setChanged(mo, "bgpPeers", mo.getBgpPeers(), context);
    }

    private void decodeBgpPgList(QAsnBgpInstance asn, BgpVrf mo, IAsnTranslationContext context)
            throws VMFException {
        if (null == asn.bgpPgList) {
            return;
        }
        mo.addBgpPeerGroups(qasnBgpPgTranslator.decode(asn.bgpPgList, context));

        // StringUtils.isEmpty(Object) is true only for null or the empty string, so for a
        // collection this block runs whenever the groups are non-null, even when empty. The
        // HashSet copy drops groups that are equal by equals/hashCode and loses their order.
        if (!StringUtils.isEmpty(mo.getBgpPeerGroups())) {
            Set<BgpPeerGroup> BgpPeerGroupSet = new HashSet<>(mo.getBgpPeerGroups());
            mo.setBgpPeerGroups(BgpPeerGroupSet);
        }

        setChanged(mo, "bgpPeerGroups", mo.getBgpPeerGroups(), context);
    }

    private void encodeBgpPeerList(BgpVrf mo, QAsnBgpInstance asn, IAsnTranslationContext context)
            throws VMFException {
        // With no peers the record's list stays untouched, possibly null, which getChangeMask then
        // sees.
        if (null == mo.getBgpPeers()) {
            return;
        }

        if (null == asn.bgpPeerList) {
            asn.bgpPeerList = new QAsnBgpPeerList();
        }

        // The encoded peers are appended, so entries already in the list are kept.
        asn.bgpPeerList.addAll(qasnBgpPeerTranslator.encode(mo.getBgpPeers(), context));
    }

    private void encodeBgpPgList(BgpVrf mo, QAsnBgpInstance asn, IAsnTranslationContext context)
            throws VMFException {
        if (CollectionUtils.isEmpty(mo.getBgpPeerGroups())) {
            return;
        }

        if (null == asn.bgpPgList) {
            asn.bgpPgList = new QAsnBgpPgList();
        }

        for (BgpPeerGroup group : mo.getBgpPeerGroups()) {
            // Only IPv4 and IPv6 unicast groups are sent; any other afType, including null, is
            // skipped.
            if ((!BgpPeerGroup.AF_TYPE_ENUM.IPV4UNI.equals(group.getAfType())) && (!BgpPeerGroup.AF_TYPE_ENUM.IPV6UNI.equals(group.getAfType())))
            {
                continue;
            }
            asn.bgpPgList.add(qasnBgpPgTranslator.encode(group, context));
        }
    }
}
