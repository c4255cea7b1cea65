/*
 * Holds one routing-instance record and moves it between objects and a tagged, sequence-based
 * binary encoding. Nineteen fields are mandatory and are written untagged in declaration order.
 * The other forty are optional: each is null when absent and carries its own tag, built from (2,
 * n) with n running from 0 to 39 in declaration order. serialize and deserialize walk the fields
 * in exactly the same order, so any change to one has to be matched in the other. The copy
 * constructor makes an independent deep copy, and print and toString render the record as an
 * indented text block.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDhcpRelay;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfoList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTunnelSelectionList;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpInstanceList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Fields are public and mutable, and no method checks them. Mandatory object fields start as empty
 * instances so they can be filled in place. Optional fields start as null, and the null check is
 * the only presence marker serialize consults. The three byte-array fields vrfName, vrfRD and
 * description start as null, yet the copy constructor and serialize use them without a null check,
 * so callers must set them before copying or encoding.
 */
public class QAsnRoutingInstance
implements FStruct
{
    /**
     * Written first inside the sequence and read first by deserialize, which fills this existing
     * instance rather than replacing it. Assigning null here would make serialize, deserialize and
     * print fail on the first step.
     */
    public QAsnUniResID l3vpnKey = new QAsnUniResID();
    /**
     * Nullable Integer used as an optional value; null means the field is left out of the encoding
     * and out of the printed text.
     */
    public java.lang.Integer poVrID = null;
    /**
     * Mandatory integer. The -1 initializer survives decoding when the decoder returns null for
     * this slot, so a freshly decoded object can still hold -1 for it.
     */
    public int vrfID = -1;
    /**
     * No initializer, so the field is null until assigned. The copy constructor reads its length
     * unconditionally and would throw NullPointerException on a null source value.
     */
    public byte[] vrfName;
    public byte[] vrfRD;
    /**
     * Optional octet string with tag index 1; the copy constructor duplicates the array, so the
     * copy and the source do not share bytes.
     */
    public byte[] poRouterID = null;
    public java.lang.Integer poAsNumber = null;
    /**
     * Mandatory integer that sits between the optional AS number (tag 2) and the mandatory tunnel
     * policy list. Its position in the stream is what identifies it, because it has no tag.
     */
    public int labelAssignMode = -1;
    /**
     * Mandatory list fields are created eagerly so deserialize can call deserialize on them
     * directly and serialize never sees null unless a caller has reassigned them.
     */
    public QAsnTunnelSelectionList tnlPolicyList = new QAsnTunnelSelectionList();
    public QAsnSAPList sapList = new QAsnSAPList();
    public byte[] description;
    public QAsnBgpInstanceList bgpInstList = new QAsnBgpInstanceList();
    public QAsnStaticRouteList staticRouteList = new QAsnStaticRouteList();
    public QAsnOspfInstanceList ospfInstList = new QAsnOspfInstanceList();
    public QAsnIsisInstanceList isisInstList = new QAsnIsisInstanceList();
    public QAsnRipInstanceList ripInstList = new QAsnRipInstanceList();
    public QAsnArpItemList arpItemList = new QAsnArpItemList();
    /**
     * The four address-family blocks are optional nested structures with tags 3 to 6; deserialize
     * creates a new instance only when the block is present in the input.
     */
    public QAsnRoutingInstIpv4Unicast poAfIpv4Unicast = null;
    public QAsnRoutingInstIpv4Multicast poAfIpv4Multicast = null;
    public QAsnRoutingInstIpv6Unicast poAfIpv6Unicast = null;
    public QAsnRoutingInstIpv6Multicast poAfIpv6Multicast = null;
    public byte[] poUserLabel = null;
    public QAsnDhcpRelay poDhcpRelayInfo = null;
    /**
     * The three status integers are mandatory and are encoded back to back after the optional DHCP
     * relay block (tag 8) and before the optional operation mask (tag 9).
     */
    public int enableStatus = -1;
    public int runningStatus = -1;
    public int deployStatus = -1;
    public java.lang.Integer poOperMask = null;
    public QAsnSingleReturn poOperResult = null;
    public QAsnL3VPNMulticastInfo poMulticastInfo = null;
    public QAsnL3VPNPIMInfo poPimInfo = null;
    public java.lang.Integer poIgnoreDscp = null;
    public java.lang.Integer poVrfType = null;
    public QAsnVrfQos poVrfQos = null;
    public QAsnUpePeerList poUpePeerList = null;
    public java.lang.Integer poAutoSelTunnel = null;
    public java.lang.Integer poL3vpnType = null;
    public java.lang.Integer poInnerLabel = null;
    /**
     * Mandatory list that is encoded between optional tags 19 and 20; moving it in either method
     * alone would shift every later field.
     */
    public QAsnVpnPeerList vpnPeerList = new QAsnVpnPeerList();
    public QAsnFrr poFrr = null;
    public QAsnAggrRouteList poRoutAggrList = null;
    public QAsnLoopbackIPList poLoopBackIpList = null;
    public java.lang.Integer poTransitVpn = null;
    public java.lang.Integer poSecOperMask = null;
    public QAsnNVSList poAttrNVSList = null;
    /**
     * Kept as BigInteger and passed to the encoder unchanged, so unlike the Integer fields its
     * value is not limited to 32 bits.
     */
    public java.math.BigInteger poDcnVrf = null;
    public java.lang.Integer poSliceID = null;
    public java.lang.Integer poPerInstanceLabel = null;
    public QAsnL3VPNDgmpInfoList poDgmpInfoList = null;
    public java.math.BigInteger poVniId = null;
    /**
     * Mandatory list encoded between optional tags 30 and 31, eagerly created like the other
     * mandatory lists.
     */
    public QAsnMultiCastVpnApsList multiCastVpnApsList = new QAsnMultiCastVpnApsList();
    public QAsnMultiCastVmTunnelList poMultiCastVmTunnelList = null;
    public java.lang.Integer poPerRoutePopGo = null;
    /**
     * Optional despite lacking the po prefix: it is null by default, guarded by a null check
     * everywhere, and uses tag index 33.
     */
    public QAsnL3vpnIGMPSsmmapingList lstL3vpnIGMPSsmmaping = null;
    public java.lang.Integer poVpnMode = null;
    public java.lang.Integer poAutoFrr = null;
    public java.lang.Integer poWtr = null;
    public QAsnDhcpRelay poDhcpV6RelayInfo = null;
    public java.lang.Integer poIpv6InnerLabel = null;
    public QAsnBfdInfoList poBfdInfoList = null;

    /**
     * Leaves every field at its initializer: mandatory lists empty, mandatory integers at -1, byte
     * arrays and all optional fields null. Such an instance is the intended target for
     * deserialize.
     */
    public QAsnRoutingInstance()
    {
    }

    /**
     * Deep copy of arg. Byte arrays are duplicated with arraycopy, and nested structures and lists
     * go through their own copy constructors. Integer and BigInteger values are reassigned, which
     * is enough because those types are immutable. arg itself, its key, its mandatory lists,
     * vrfName, vrfRD and description must all be non-null, or this constructor throws
     * NullPointerException.
     */
    public QAsnRoutingInstance(QAsnRoutingInstance arg)
    {
        l3vpnKey = new QAsnUniResID(arg.l3vpnKey);
        // When the source value is null, the assignment is skipped and the field keeps its own
        // null default. The same pattern repeats for every optional field below.
        if(arg.poVrID != null)
            poVrID = arg.poVrID;
        vrfID = arg.vrfID;
        // Allocates a new array of the same length and copies into it, so later edits to
        // arg.vrfName do not show through in this copy. A zero-length array is copied as a
        // zero-length array.
        vrfName = new byte[arg.vrfName.length];
        java.lang.System.arraycopy(arg.vrfName, 0, vrfName, 0, arg.vrfName.length);
        vrfRD = new byte[arg.vrfRD.length];
        java.lang.System.arraycopy(arg.vrfRD, 0, vrfRD, 0, arg.vrfRD.length);
        if(arg.poRouterID != null)
        {
            // Copied only when present, so an absent router ID stays null rather than becoming an
            // empty array; serialize relies on null to omit the tag.
            poRouterID = new byte[arg.poRouterID.length];
            java.lang.System.arraycopy(arg.poRouterID, 0, poRouterID, 0, arg.poRouterID.length);
        }
        if(arg.poAsNumber != null)
            poAsNumber = arg.poAsNumber;
        labelAssignMode = arg.labelAssignMode;
        // Each mandatory list gets its own copy constructor call, so the two objects do not share
        // list instances, provided those constructors copy their elements.
        tnlPolicyList = new QAsnTunnelSelectionList(arg.tnlPolicyList);
        sapList = new QAsnSAPList(arg.sapList);
        description = new byte[arg.description.length];
        java.lang.System.arraycopy(arg.description, 0, description, 0, arg.description.length);
        bgpInstList = new QAsnBgpInstanceList(arg.bgpInstList);
        staticRouteList = new QAsnStaticRouteList(arg.staticRouteList);
        ospfInstList = new QAsnOspfInstanceList(arg.ospfInstList);
        isisInstList = new QAsnIsisInstanceList(arg.isisInstList);
        ripInstList = new QAsnRipInstanceList(arg.ripInstList);
        arpItemList = new QAsnArpItemList(arg.arpItemList);
        // Nested optional blocks are copied with new instances only when present. A shallow
        // assignment here would let changes through one object alter the other.
        if(arg.poAfIpv4Unicast != null)
            poAfIpv4Unicast = new QAsnRoutingInstIpv4Unicast(arg.poAfIpv4Unicast);
        if(arg.poAfIpv4Multicast != null)
            poAfIpv4Multicast = new QAsnRoutingInstIpv4Multicast(arg.poAfIpv4Multicast);
        if(arg.poAfIpv6Unicast != null)
            poAfIpv6Unicast = new QAsnRoutingInstIpv6Unicast(arg.poAfIpv6Unicast);
        if(arg.poAfIpv6Multicast != null)
            poAfIpv6Multicast = new QAsnRoutingInstIpv6Multicast(arg.poAfIpv6Multicast);
        if(arg.poUserLabel != null)
        {
            poUserLabel = new byte[arg.poUserLabel.length];
            java.lang.System.arraycopy(arg.poUserLabel, 0, poUserLabel, 0, arg.poUserLabel.length);
        }
        if(arg.poDhcpRelayInfo != null)
            poDhcpRelayInfo = new QAsnDhcpRelay(arg.poDhcpRelayInfo);
        // Plain int copies; the -1 default from the source is carried over as is.
        enableStatus = arg.enableStatus;
        runningStatus = arg.runningStatus;
        deployStatus = arg.deployStatus;
        if(arg.poOperMask != null)
            poOperMask = arg.poOperMask;
        if(arg.poOperResult != null)
            poOperResult = new QAsnSingleReturn(arg.poOperResult);
        if(arg.poMulticastInfo != null)
            poMulticastInfo = new QAsnL3VPNMulticastInfo(arg.poMulticastInfo);
        if(arg.poPimInfo != null)
            poPimInfo = new QAsnL3VPNPIMInfo(arg.poPimInfo);
        if(arg.poIgnoreDscp != null)
            poIgnoreDscp = arg.poIgnoreDscp;
        if(arg.poVrfType != null)
            poVrfType = arg.poVrfType;
        if(arg.poVrfQos != null)
            poVrfQos = new QAsnVrfQos(arg.poVrfQos);
        if(arg.poUpePeerList != null)
            poUpePeerList = new QAsnUpePeerList(arg.poUpePeerList);
        if(arg.poAutoSelTunnel != null)
            poAutoSelTunnel = arg.poAutoSelTunnel;
        if(arg.poL3vpnType != null)
            poL3vpnType = arg.poL3vpnType;
        if(arg.poInnerLabel != null)
            poInnerLabel = arg.poInnerLabel;
        // Copied between the optional inner label and FRR fields, in the same order the encoder
        // uses, though order does not matter in this constructor.
        vpnPeerList = new QAsnVpnPeerList(arg.vpnPeerList);
        if(arg.poFrr != null)
            poFrr = new QAsnFrr(arg.poFrr);
        if(arg.poRoutAggrList != null)
            poRoutAggrList = new QAsnAggrRouteList(arg.poRoutAggrList);
        if(arg.poLoopBackIpList != null)
            poLoopBackIpList = new QAsnLoopbackIPList(arg.poLoopBackIpList);
        if(arg.poTransitVpn != null)
            poTransitVpn = arg.poTransitVpn;
        if(arg.poSecOperMask != null)
            poSecOperMask = arg.poSecOperMask;
        if(arg.poAttrNVSList != null)
            poAttrNVSList = new QAsnNVSList(arg.poAttrNVSList);
        // BigInteger is immutable, so sharing the reference with arg is enough to keep the copies
        // independent.
        if(arg.poDcnVrf != null)
            poDcnVrf = arg.poDcnVrf;
        if(arg.poSliceID != null)
            poSliceID = arg.poSliceID;
        if(arg.poPerInstanceLabel != null)
            poPerInstanceLabel = arg.poPerInstanceLabel;
        if(arg.poDgmpInfoList != null)
            poDgmpInfoList = new QAsnL3VPNDgmpInfoList(arg.poDgmpInfoList);
        if(arg.poVniId != null)
            poVniId = arg.poVniId;
        // Mandatory list, copied unconditionally; arg.multiCastVpnApsList must therefore be
        // non-null.
        multiCastVpnApsList = new QAsnMultiCastVpnApsList(arg.multiCastVpnApsList);
        if(arg.poMultiCastVmTunnelList != null)
            poMultiCastVmTunnelList = new QAsnMultiCastVmTunnelList(arg.poMultiCastVmTunnelList);
        if(arg.poPerRoutePopGo != null)
            poPerRoutePopGo = arg.poPerRoutePopGo;
        if(arg.lstL3vpnIGMPSsmmaping != null)
            lstL3vpnIGMPSsmmaping = new QAsnL3vpnIGMPSsmmapingList(arg.lstL3vpnIGMPSsmmaping);
        if(arg.poVpnMode != null)
            poVpnMode = arg.poVpnMode;
        if(arg.poAutoFrr != null)
            poAutoFrr = arg.poAutoFrr;
        if(arg.poWtr != null)
            poWtr = arg.poWtr;
        if(arg.poDhcpV6RelayInfo != null)
            poDhcpV6RelayInfo = new QAsnDhcpRelay(arg.poDhcpV6RelayInfo);
        if(arg.poIpv6InnerLabel != null)
            poIpv6InnerLabel = arg.poIpv6InnerLabel;
        // The BFD list is the last optional field, with tag index 39, and is deep-copied like the
        // other nested blocks.
        if(arg.poBfdInfoList != null)
            poBfdInfoList = new QAsnBfdInfoList(arg.poBfdInfoList);
    }

    /**
     * Writes one sequence containing the fields in declaration order. Mandatory fields are written
     * untagged. Each optional field that is non-null is written after setNextImplicit with its own
     * tag, and null ones are skipped entirely. Any exception from the encoder propagates as
     * FStruException, and the sequence is then left unfinished.
     */
    public void serialize(Encoder enc)
    throws FStruException
    {
        // The number returned here identifies the open sequence and must be handed to finishedBy
        // at the end to close the same sequence.
        int seq_nr = enc.serializeSequence();
        l3vpnKey.serialize(enc);
        if(poVrID != null)
        {
            // setNextImplicit applies the tag to the very next value written, so it must come
            // immediately before the matching serialize call with nothing written in between. The
            // tag index is 0 here and rises by one for each later optional field.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            // Integer fields are widened to BigInteger before encoding. For example, poVrID = 7 is
            // written as BigInteger 7, and a negative value keeps its sign.
            enc.serializeInteger(java.math.BigInteger.valueOf(poVrID.intValue()));
        }
        // vrfID is always written, even when it still holds the -1 default.
        enc.serializeInteger(java.math.BigInteger.valueOf(vrfID));
        // vrfName and vrfRD are mandatory octet strings written without tags; they must already be
        // set.
        enc.serializeOctetString(vrfName);
        enc.serializeOctetString(vrfRD);
        if(poRouterID != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(poRouterID);
        }
        if(poAsNumber != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(java.math.BigInteger.valueOf(poAsNumber.intValue()));
        }
        // labelAssignMode is written untagged, directly after the optional AS number, so the
        // decoder finds it by position.
        enc.serializeInteger(java.math.BigInteger.valueOf(labelAssignMode));
        // The nested lists write themselves in a fixed order; deserialize must read them back in
        // the same order.
        tnlPolicyList.serialize(enc);
        sapList.serialize(enc);
        // description is a mandatory octet string written between the SAP list and the BGP
        // instance list.
        enc.serializeOctetString(description);
        bgpInstList.serialize(enc);
        staticRouteList.serialize(enc);
        ospfInstList.serialize(enc);
        isisInstList.serialize(enc);
        ripInstList.serialize(enc);
        arpItemList.serialize(enc);
        // Nested optional structures follow the same pattern: set the tag, then let the object
        // serialize itself under it.
        if(poAfIpv4Unicast != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            poAfIpv4Unicast.serialize(enc);
        }
        if(poAfIpv4Multicast != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            poAfIpv4Multicast.serialize(enc);
        }
        if(poAfIpv6Unicast != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            poAfIpv6Unicast.serialize(enc);
        }
        if(poAfIpv6Multicast != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            poAfIpv6Multicast.serialize(enc);
        }
        if(poUserLabel != null)
        {
            // Optional byte arrays are written as octet strings under their tag; an empty but
            // non-null array is still written as present.
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeOctetString(poUserLabel);
        }
        if(poDhcpRelayInfo != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            poDhcpRelayInfo.serialize(enc);
        }
        // The three status integers are written untagged, one after another, in the order enable,
        // running, deploy.
        enc.serializeInteger(java.math.BigInteger.valueOf(enableStatus));
        enc.serializeInteger(java.math.BigInteger.valueOf(runningStatus));
        enc.serializeInteger(java.math.BigInteger.valueOf(deployStatus));
        if(poOperMask != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeInteger(java.math.BigInteger.valueOf(poOperMask.intValue()));
        }
        if(poOperResult != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            poOperResult.serialize(enc);
        }
        if(poMulticastInfo != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            poMulticastInfo.serialize(enc);
        }
        if(poPimInfo != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 12));
            poPimInfo.serialize(enc);
        }
        if(poIgnoreDscp != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 13));
            enc.serializeInteger(java.math.BigInteger.valueOf(poIgnoreDscp.intValue()));
        }
        if(poVrfType != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 14));
            enc.serializeInteger(java.math.BigInteger.valueOf(poVrfType.intValue()));
        }
        if(poVrfQos != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 15));
            poVrfQos.serialize(enc);
        }
        if(poUpePeerList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 16));
            poUpePeerList.serialize(enc);
        }
        if(poAutoSelTunnel != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 17));
            enc.serializeInteger(java.math.BigInteger.valueOf(poAutoSelTunnel.intValue()));
        }
        if(poL3vpnType != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 18));
            enc.serializeInteger(java.math.BigInteger.valueOf(poL3vpnType.intValue()));
        }
        if(poInnerLabel != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 19));
            enc.serializeInteger(java.math.BigInteger.valueOf(poInnerLabel.intValue()));
        }
        // vpnPeerList is untagged and mandatory, so it sits at a fixed position between the
        // optional fields with tags 19 and 20.
        vpnPeerList.serialize(enc);
        if(poFrr != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 20));
            poFrr.serialize(enc);
        }
        if(poRoutAggrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 21));
            poRoutAggrList.serialize(enc);
        }
        if(poLoopBackIpList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 22));
            poLoopBackIpList.serialize(enc);
        }
        if(poTransitVpn != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 23));
            enc.serializeInteger(java.math.BigInteger.valueOf(poTransitVpn.intValue()));
        }
        if(poSecOperMask != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 24));
            enc.serializeInteger(java.math.BigInteger.valueOf(poSecOperMask.intValue()));
        }
        if(poAttrNVSList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 25));
            poAttrNVSList.serialize(enc);
        }
        if(poDcnVrf != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 26));
            // poDcnVrf is already a BigInteger and is written without the int conversion used for
            // the Integer fields.
            enc.serializeInteger(poDcnVrf);
        }
        if(poSliceID != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 27));
            enc.serializeInteger(java.math.BigInteger.valueOf(poSliceID.intValue()));
        }
        if(poPerInstanceLabel != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 28));
            enc.serializeInteger(java.math.BigInteger.valueOf(poPerInstanceLabel.intValue()));
        }
        if(poDgmpInfoList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 29));
            poDgmpInfoList.serialize(enc);
        }
        if(poVniId != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 30));
            // poVniId is likewise written as a BigInteger without conversion, under tag index 30.
            enc.serializeInteger(poVniId);
        }
        // Mandatory list written at its fixed position between tags 30 and 31.
        multiCastVpnApsList.serialize(enc);
        if(poMultiCastVmTunnelList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 31));
            poMultiCastVmTunnelList.serialize(enc);
        }
        if(poPerRoutePopGo != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 32));
            enc.serializeInteger(java.math.BigInteger.valueOf(poPerRoutePopGo.intValue()));
        }
        if(lstL3vpnIGMPSsmmaping != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 33));
            lstL3vpnIGMPSsmmaping.serialize(enc);
        }
        if(poVpnMode != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 34));
            enc.serializeInteger(java.math.BigInteger.valueOf(poVpnMode.intValue()));
        }
        if(poAutoFrr != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 35));
            enc.serializeInteger(java.math.BigInteger.valueOf(poAutoFrr.intValue()));
        }
        if(poWtr != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 36));
            enc.serializeInteger(java.math.BigInteger.valueOf(poWtr.intValue()));
        }
        if(poDhcpV6RelayInfo != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 37));
            poDhcpV6RelayInfo.serialize(enc);
        }
        if(poIpv6InnerLabel != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 38));
            enc.serializeInteger(java.math.BigInteger.valueOf(poIpv6InnerLabel.intValue()));
        }
        if(poBfdInfoList != null)
        {
            // Tag index 39 is the highest in this record; a new optional field added after it
            // would take the next index in both methods.
            enc.setNextImplicit(Encoder.buildTag(2, 39));
            poBfdInfoList.serialize(enc);
        }
        // Closes the sequence opened at the top of this method, using the same number.
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads fields in exactly the order serialize writes them, into this existing object.
     * Mandatory lists and the key are filled in place. Optional fields are read only when
     * isNextOptional returns false for their tag. An optional field missing from the input is not
     * reset, so it keeps whatever value it had before. Use a freshly constructed instance to get
     * nulls for missing fields.
     */
    public void deserialize(Decoder dec)
    throws FStruException
    {
        // The returned number is matched with finishedBy at the end so the decoder closes the same
        // sequence it opened.
        int seq_nr = dec.deserializeSequence();
        l3vpnKey.deserialize(dec);
        // A false result from isNextOptional leads to reading the field under this tag; otherwise
        // the tagged value is treated as not present and nothing is consumed.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // Set to 0 before reading, so if the decoder returns null the field ends up as 0
            // rather than staying null. A present field with no integer value therefore reads back
            // as 0.
            poVrID = new java.lang.Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            java.math.BigInteger bi = dec.deserializeInteger();
            if(null != bi)
            {
                // intValue keeps only the low 32 bits of the BigInteger. For example, 4294967301
                // (2^32 + 5) becomes 5, and 2147483648 becomes -2147483648.
                poVrID = bi.intValue();
            }
        }
        // Mandatory integers are read without a tag check. A null result leaves vrfID unchanged,
        // which is -1 on a fresh object.
        java.math.BigInteger bi = dec.deserializeInteger();
        if(null != bi)
        {
            vrfID = bi.intValue();
        }
        // Octet strings are assigned exactly as the decoder returns them, without copying or
        // checking for null.
        vrfName = dec.deserializeOctetString();
        vrfRD = dec.deserializeOctetString();
        if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            // poRouterID is read only when its tag is found; otherwise it keeps its previous
            // value, which is null on a fresh instance.
            poRouterID = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            poAsNumber = new java.lang.Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            java.math.BigInteger bi2 = dec.deserializeInteger();
            if(null != bi2)
            {
                poAsNumber = bi2.intValue();
            }
        }
        // labelAssignMode follows the same rule as vrfID: it is overwritten only when the decoder
        // returns a non-null integer.
        java.math.BigInteger bi3 = dec.deserializeInteger();
        if(null != bi3)
        {
            labelAssignMode = bi3.intValue();
        }
        // These mandatory lists decode into the instances already held by this object, so the
        // fields must not be null at this point.
        tnlPolicyList.deserialize(dec);
        sapList.deserialize(dec);
        description = dec.deserializeOctetString();
        bgpInstList.deserialize(dec);
        staticRouteList.deserialize(dec);
        ospfInstList.deserialize(dec);
        isisInstList.deserialize(dec);
        ripInstList.deserialize(dec);
        arpItemList.deserialize(dec);
        if(!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            // A new instance is created only when the block is present, then filled under the tag
            // just set. On a fresh object an absent block stays null, which keeps the next
            // serialize from writing it.
            poAfIpv4Unicast = new QAsnRoutingInstIpv4Unicast();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poAfIpv4Unicast.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            poAfIpv4Multicast = new QAsnRoutingInstIpv4Multicast();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poAfIpv4Multicast.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 5)))
        {
            poAfIpv6Unicast = new QAsnRoutingInstIpv6Unicast();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            poAfIpv6Unicast.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 6)))
        {
            poAfIpv6Multicast = new QAsnRoutingInstIpv6Multicast();
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            poAfIpv6Multicast.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 7)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            poUserLabel = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 8)))
        {
            poDhcpRelayInfo = new QAsnDhcpRelay();
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            poDhcpRelayInfo.deserialize(dec);
        }
        // The three status integers are read in the order enable, running, deploy, matching
        // serialize. Each keeps its previous value if the decoder yields null.
        java.math.BigInteger aux7 = dec.deserializeInteger();
        if(null != aux7)
        {
            enableStatus = aux7.intValue();
        }
        java.math.BigInteger aux8 = dec.deserializeInteger();
        if(null != aux8)
        {
            runningStatus = aux8.intValue();
        }
        java.math.BigInteger aux9 = dec.deserializeInteger();
        if(null != aux9)
        {
            deployStatus = aux9.intValue();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 9)))
        {
            // Same placeholder pattern as poVrID: the value is 0 unless the decoder returns an
            // integer.
            poOperMask = new java.lang.Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            java.math.BigInteger bi10 = dec.deserializeInteger();
            if(null != bi10)
            {
                poOperMask = bi10.intValue();
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 10)))
        {
            poOperResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            poOperResult.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 11)))
        {
            poMulticastInfo = new QAsnL3VPNMulticastInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            poMulticastInfo.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 12)))
        {
            poPimInfo = new QAsnL3VPNPIMInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 12));
            poPimInfo.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 13)))
        {
            poIgnoreDscp = new java.lang.Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 13));
            java.math.BigInteger bi15 = dec.deserializeInteger();
            if(null != bi15)
            {
                poIgnoreDscp = bi15.intValue();
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 14)))
        {
            poVrfType = new java.lang.Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 14));
            java.math.BigInteger bi16 = dec.deserializeInteger();
            if(null != bi16)
            {
                poVrfType = bi16.intValue();
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 15)))
        {
            poVrfQos = new QAsnVrfQos();
            dec.setNextImplicit(Decoder.buildTag(2, 15));
            poVrfQos.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 16)))
        {
            poUpePeerList = new QAsnUpePeerList();
            dec.setNextImplicit(Decoder.buildTag(2, 16));
            poUpePeerList.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 17)))
        {
            poAutoSelTunnel = new java.lang.Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 17));
            java.math.BigInteger bi18 = dec.deserializeInteger();
            if(null != bi18)
            {
                poAutoSelTunnel = bi18.intValue();
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 18)))
        {
            poL3vpnType = new java.lang.Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 18));
            java.math.BigInteger bi19 = dec.deserializeInteger();
            if(null != bi19)
            {
                poL3vpnType = bi19.intValue();
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 19)))
        {
            poInnerLabel = new java.lang.Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 19));
            java.math.BigInteger bi20 = dec.deserializeInteger();
            if(null != bi20)
            {
                poInnerLabel = bi20.intValue();
            }
        }
        // Read at the same fixed position serialize uses, between optional tags 19 and 20.
        vpnPeerList.deserialize(dec);
        if(!dec.isNextOptional(Decoder.buildTag(2, 20)))
        {
            poFrr = new QAsnFrr();
            dec.setNextImplicit(Decoder.buildTag(2, 20));
            poFrr.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 21)))
        {
            poRoutAggrList = new QAsnAggrRouteList();
            dec.setNextImplicit(Decoder.buildTag(2, 21));
            poRoutAggrList.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 22)))
        {
            poLoopBackIpList = new QAsnLoopbackIPList();
            dec.setNextImplicit(Decoder.buildTag(2, 22));
            poLoopBackIpList.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 23)))
        {
            poTransitVpn = new java.lang.Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 23));
            java.math.BigInteger bi24 = dec.deserializeInteger();
            if(null != bi24)
            {
                poTransitVpn = bi24.intValue();
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 24)))
        {
            poSecOperMask = new java.lang.Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 24));
            java.math.BigInteger bi25 = dec.deserializeInteger();
            if(null != bi25)
            {
                poSecOperMask = bi25.intValue();
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 25)))
        {
            poAttrNVSList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 25));
            poAttrNVSList.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 26)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 26));
            // Assigned directly from the decoder with no placeholder, so this field is null if the
            // decoder returns null, unlike the Integer fields, which fall back to 0.
            poDcnVrf = dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 27)))
        {
            poSliceID = new java.lang.Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 27));
            java.math.BigInteger bi27 = dec.deserializeInteger();
            if(null != bi27)
            {
                poSliceID = bi27.intValue();
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 28)))
        {
            poPerInstanceLabel = new java.lang.Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 28));
            java.math.BigInteger bi28 = dec.deserializeInteger();
            if(null != bi28)
            {
                poPerInstanceLabel = bi28.intValue();
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 29)))
        {
            poDgmpInfoList = new QAsnL3VPNDgmpInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 29));
            poDgmpInfoList.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 30)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 30));
            // poVniId is read the same way as poDcnVrf and keeps full BigInteger precision.
            poVniId = dec.deserializeInteger();
        }
        // Mandatory list read at its fixed position between tags 30 and 31.
        multiCastVpnApsList.deserialize(dec);
        if(!dec.isNextOptional(Decoder.buildTag(2, 31)))
        {
            poMultiCastVmTunnelList = new QAsnMultiCastVmTunnelList();
            dec.setNextImplicit(Decoder.buildTag(2, 31));
            poMultiCastVmTunnelList.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 32)))
        {
            poPerRoutePopGo = new java.lang.Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 32));
            java.math.BigInteger bi31 = dec.deserializeInteger();
            if(null != bi31)
            {
                poPerRoutePopGo = bi31.intValue();
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 33)))
        {
            lstL3vpnIGMPSsmmaping = new QAsnL3vpnIGMPSsmmapingList();
            dec.setNextImplicit(Decoder.buildTag(2, 33));
            lstL3vpnIGMPSsmmaping.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 34)))
        {
            poVpnMode = new java.lang.Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 34));
            java.math.BigInteger bi33 = dec.deserializeInteger();
            if(null != bi33)
            {
                poVpnMode = bi33.intValue();
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 35)))
        {
            poAutoFrr = new java.lang.Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 35));
            java.math.BigInteger bi34 = dec.deserializeInteger();
            if(null != bi34)
            {
                poAutoFrr = bi34.intValue();
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 36)))
        {
            poWtr = new java.lang.Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 36));
            java.math.BigInteger bi35 = dec.deserializeInteger();
            if(null != bi35)
            {
                poWtr = bi35.intValue();
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 37)))
        {
            poDhcpV6RelayInfo = new QAsnDhcpRelay();
            dec.setNextImplicit(Decoder.buildTag(2, 37));
            poDhcpV6RelayInfo.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 38)))
        {
            poIpv6InnerLabel = new java.lang.Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 38));
            java.math.BigInteger bi37 = dec.deserializeInteger();
            if(null != bi37)
            {
                poIpv6InnerLabel = bi37.intValue();
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 39)))
        {
            poBfdInfoList = new QAsnBfdInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 39));
            poBfdInfoList.deserialize(dec);
        }
        // Closes the sequence opened at the top of this method; the decoder uses the number to
        // match the two calls.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes a text rendering that starts on the caller's current line. Each field goes on its own
     * line, indented by indent + 2 spaces, as name = value followed by a comma. Mandatory fields
     * are always printed and optional ones only when non-null. Nested objects print themselves
     * with indent + 2. With indent 0, fields start at column 2 and the closing brace at column 0;
     * with indent 4 they start at column 6, and nested objects are called with 6.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        // No leading spaces are printed before the opening line, because the caller has already
        // written "name = " on the current line.
        os.println("{ -- SEQUENCE --");
        // This loop for indentation is repeated before every field, so all fields at this level
        // line up at the same column.
        for(int ii = 0; ii < (indent+2); ii++)
            os.print(' ');
        os.print("l3vpnKey = ");
        l3vpnKey.print(os, indent+2);
        os.println(',');
        if(poVrID != null)
        {
            for(int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("poVrID = ");
            os.print(poVrID.toString());
            os.println(',');
        }
        for(int ii = 0; ii < (indent+2); ii++)
            os.print(' ');
        os.print("vrfID = ");
        // Mandatory integers are printed even when they still hold the -1 default, so -1 shows up
        // for unset values.
        os.print(vrfID);
        os.println(',');
        for(int ii = 0; ii < (indent+2); ii++)
            os.print(' ');
        os.print("vrfName = ");
        // Byte arrays go through FStruFormat.convertToString rather than being printed directly,
        // since printing a Java array would show only its type and identity.
        os.print(FStruFormat.convertToString(vrfName));
        os.println(',');
        for(int ii = 0; ii < (indent+2); ii++)
            os.print(' ');
        os.print("vrfRD = ");
        os.print(FStruFormat.convertToString(vrfRD));
        os.println(',');
        if(poRouterID != null)
        {
            for(int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("poRouterID = ");
            os.print(FStruFormat.convertToString(poRouterID));
            os.println(',');
        }
        if(poAsNumber != null)
        {
            for(int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("poAsNumber = ");
            os.print(poAsNumber.toString());
            os.println(',');
        }
        for(int ii = 0; ii < (indent+2); ii++)
            os.print(' ');
        os.print("labelAssignMode = ");
        os.print(labelAssignMode);
        os.println(',');
        for(int ii = 0; ii < (indent+2); ii++)
            os.print(' ');
        os.print("tnlPolicyList = ");
        tnlPolicyList.print(os, indent+2);
        os.println(',');
        for(int ii = 0; ii < (indent+2); ii++)
            os.print(' ');
        os.print("sapList = ");
        sapList.print(os, indent+2);
        os.println(',');
        for(int ii = 0; ii < (indent+2); ii++)
            os.print(' ');
        os.print("description = ");
        os.print(FStruFormat.convertToString(description));
        os.println(',');
        for(int ii = 0; ii < (indent+2); ii++)
            os.print(' ');
        os.print("bgpInstList = ");
        bgpInstList.print(os, indent+2);
        os.println(',');
        for(int ii = 0; ii < (indent+2); ii++)
            os.print(' ');
        os.print("staticRouteList = ");
        staticRouteList.print(os, indent+2);
        os.println(',');
        for(int ii = 0; ii < (indent+2); ii++)
            os.print(' ');
        os.print("ospfInstList = ");
        ospfInstList.print(os, indent+2);
        os.println(',');
        for(int ii = 0; ii < (indent+2); ii++)
            os.print(' ');
        os.print("isisInstList = ");
        isisInstList.print(os, indent+2);
        os.println(',');
        for(int ii = 0; ii < (indent+2); ii++)
            os.print(' ');
        os.print("ripInstList = ");
        ripInstList.print(os, indent+2);
        os.println(',');
        for(int ii = 0; ii < (indent+2); ii++)
            os.print(' ');
        os.print("arpItemList = ");
        arpItemList.print(os, indent+2);
        os.println(',');
        if(poAfIpv4Unicast != null)
        {
            for(int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("poAfIpv4Unicast = ");
            poAfIpv4Unicast.print(os, indent+2);
            os.println(',');
        }
        if(poAfIpv4Multicast != null)
        {
            for(int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("poAfIpv4Multicast = ");
            poAfIpv4Multicast.print(os, indent+2);
            os.println(',');
        }
        if(poAfIpv6Unicast != null)
        {
            for(int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("poAfIpv6Unicast = ");
            poAfIpv6Unicast.print(os, indent+2);
            os.println(',');
        }
        if(poAfIpv6Multicast != null)
        {
            for(int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("poAfIpv6Multicast = ");
            poAfIpv6Multicast.print(os, indent+2);
            os.println(',');
        }
        if(poUserLabel != null)
        {
            for(int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("poUserLabel = ");
            os.print(FStruFormat.convertToString(poUserLabel));
            os.println(',');
        }
        if(poDhcpRelayInfo != null)
        {
            for(int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("poDhcpRelayInfo = ");
            poDhcpRelayInfo.print(os, indent+2);
            os.println(',');
        }
        for(int ii = 0; ii < (indent+2); ii++)
            os.print(' ');
        os.print("enableStatus = ");
        os.print(enableStatus);
        os.println(',');
        for(int ii = 0; ii < (indent+2); ii++)
            os.print(' ');
        os.print("runningStatus = ");
        os.print(runningStatus);
        os.println(',');
        for(int ii = 0; ii < (indent+2); ii++)
            os.print(' ');
        os.print("deployStatus = ");
        os.print(deployStatus);
        os.println(',');
        if(poOperMask != null)
        {
            for(int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        if(poOperResult != null)
        {
            for(int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("poOperResult = ");
            poOperResult.print(os, indent+2);
            os.println(',');
        }
        if(poMulticastInfo != null)
        {
            for(int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("poMulticastInfo = ");
            poMulticastInfo.print(os, indent+2);
            os.println(',');
        }
        if(poPimInfo != null)
        {
            for(int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("poPimInfo = ");
            poPimInfo.print(os, indent+2);
            os.println(',');
        }
        if(poIgnoreDscp != null)
        {
            for(int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("poIgnoreDscp = ");
            os.print(poIgnoreDscp.toString());
            os.println(',');
        }
        if(poVrfType != null)
        {
            for(int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("poVrfType = ");
            os.print(poVrfType.toString());
            os.println(',');
        }
        if(poVrfQos != null)
        {
            for(int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("poVrfQos = ");
            poVrfQos.print(os, indent+2);
            os.println(',');
        }
        if(poUpePeerList != null)
        {
            for(int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("poUpePeerList = ");
            poUpePeerList.print(os, indent+2);
            os.println(',');
        }
        if(poAutoSelTunnel != null)
        {
            for(int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("poAutoSelTunnel = ");
            os.print(poAutoSelTunnel.toString());
            os.println(',');
        }
        if(poL3vpnType != null)
        {
            for(int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("poL3vpnType = ");
            os.print(poL3vpnType.toString());
            os.println(',');
        }
        if(poInnerLabel != null)
        {
            for(int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("poInnerLabel = ");
            os.print(poInnerLabel.toString());
            os.println(',');
        }
        for(int ii = 0; ii < (indent+2); ii++)
            os.print(' ');
        os.print("vpnPeerList = ");
        vpnPeerList.print(os, indent+2);
        os.println(',');
        if(poFrr != null)
        {
            for(int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("poFrr = ");
            poFrr.print(os, indent+2);
            os.println(',');
        }
        if(poRoutAggrList != null)
        {
            for(int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("poRoutAggrList = ");
            poRoutAggrList.print(os, indent+2);
            os.println(',');
        }
        if(poLoopBackIpList != null)
        {
            for(int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("poLoopBackIpList = ");
            poLoopBackIpList.print(os, indent+2);
            os.println(',');
        }
        if(poTransitVpn != null)
        {
            for(int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("poTransitVpn = ");
            os.print(poTransitVpn.toString());
            os.println(',');
        }
        if(poSecOperMask != null)
        {
            for(int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("poSecOperMask = ");
            os.print(poSecOperMask.toString());
            os.println(',');
        }
        if(poAttrNVSList != null)
        {
            for(int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("poAttrNVSList = ");
            poAttrNVSList.print(os, indent+2);
            os.println(',');
        }
        if(poDcnVrf != null)
        {
            for(int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("poDcnVrf = ");
            // BigInteger fields print through their decimal toString.
            os.print(poDcnVrf.toString());
            os.println(',');
        }
        if(poSliceID != null)
        {
            for(int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("poSliceID = ");
            os.print(poSliceID.toString());
            os.println(',');
        }
        if(poPerInstanceLabel != null)
        {
            for(int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("poPerInstanceLabel = ");
            os.print(poPerInstanceLabel.toString());
            os.println(',');
        }
        if(poDgmpInfoList != null)
        {
            for(int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("poDgmpInfoList = ");
            poDgmpInfoList.print(os, indent+2);
            os.println(',');
        }
        if(poVniId != null)
        {
            for(int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("poVniId = ");
            os.print(poVniId.toString());
            os.println(',');
        }
        for(int ii = 0; ii < (indent+2); ii++)
            os.print(' ');
        os.print("multiCastVpnApsList = ");
        multiCastVpnApsList.print(os, indent+2);
        os.println(',');
        if(poMultiCastVmTunnelList != null)
        {
            for(int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("poMultiCastVmTunnelList = ");
            poMultiCastVmTunnelList.print(os, indent+2);
            os.println(',');
        }
        if(poPerRoutePopGo != null)
        {
            for(int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("poPerRoutePopGo = ");
            os.print(poPerRoutePopGo.toString());
            os.println(',');
        }
        if(lstL3vpnIGMPSsmmaping != null)
        {
            for(int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("lstL3vpnIGMPSsmmaping = ");
            lstL3vpnIGMPSsmmaping.print(os, indent+2);
            os.println(',');
        }
        if(poVpnMode != null)
        {
            for(int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("poVpnMode = ");
            os.print(poVpnMode.toString());
            os.println(',');
        }
        if(poAutoFrr != null)
        {
            for(int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("poAutoFrr = ");
            os.print(poAutoFrr.toString());
            os.println(',');
        }
        if(poWtr != null)
        {
            for(int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("poWtr = ");
            os.print(poWtr.toString());
            os.println(',');
        }
        if(poDhcpV6RelayInfo != null)
        {
            for(int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("poDhcpV6RelayInfo = ");
            poDhcpV6RelayInfo.print(os, indent+2);
            os.println(',');
        }
        if(poIpv6InnerLabel != null)
        {
            for(int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("poIpv6InnerLabel = ");
            os.print(poIpv6InnerLabel.toString());
            os.println(',');
        }
        if(poBfdInfoList != null)
        {
            for(int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("poBfdInfoList = ");
            poBfdInfoList.print(os, indent+2);
            // The last optional field ends with a bare newline and no comma. If it is null, the
            // previous field's line, which ends in a comma, is the last line before the brace.
            os.println();
        }
        // The closing brace is indented to the caller's level and printed without a newline, so
        // the enclosing structure can add its own comma or line break.
        for(int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    /**
     * Top-level form of print that starts at indent 0.
     */
    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public java.lang.String toString()
    {
        // Collects print output in memory. baos.toString decodes the bytes with the platform
        // default charset, the same one the PrintStream used to encode them. Closing the stream
        // before reading flushes any buffered output.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
