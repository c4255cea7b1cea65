/*
 * Translates the IPv4 unicast address family of a routing instance between the ASN record
 * QAsnRoutingInstIpv4Unicast and the UniAf model object, delegating every field to a shared spec
 * translator. Decoding first reads the keys, registers the object in the context and derives the
 * operation type from poOperMask. For DELETE it stops there; otherwise it reads the policies, RT
 * list, route limit, alert settings, TTL mode and DS mode, then flags changed properties by
 * matching z_uniAfMasks against poOperMask. Encoding writes the keys and the same fields in the
 * same order, with no delete check.
 */
package com.huawei.vmf.adapter.route.translation.asn.common;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstIpv4Unicast;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.UniAf;
import com.huawei.vmf.adapter.route.translation.asn.spec.QAsnRoutingInstIpv4UnicastSpecTranslator;

public class QAsnRoutingInstIpv4UnicastTranslator extends
    AbstractAsnTranslator<QAsnRoutingInstIpv4Unicast, UniAf>
{
    /**
     * The three change flags are distinct single bits, so a mask of 0x60 carries route limit
     * (0x20) and alert percent (0x40) but not simply alert (0x80).
     */
    public static final int RI_IPV4UNIC_ALERTPERCENT_CHG = 0x00000040;

    public static final int RI_IPV4UNIC_ROUTELIMIT_CHG = 0x00000020;

    public static final int RI_IPV4UNIC_SIMPLYALERT_CHG = 0x00000080;

    /**
     * Each row pairs a UniAf property name with its change bit, and decode checks the table
     * against poOperMask.
     */
    private static final Object[][] z_uniAfMasks = new Object[][] {
        {"routeLimitNum", RI_IPV4UNIC_ROUTELIMIT_CHG},
        {"alertPercent", RI_IPV4UNIC_ALERTPERCENT_CHG}, {"simplyAlert", RI_IPV4UNIC_SIMPLYALERT_CHG}};

    private QAsnRoutingInstIpv4UnicastSpecTranslator qasnRoutingInstIpv4UnicastSpecTranslator = new QAsnRoutingInstIpv4UnicastSpecTranslator();

    @Override
    public void decode(QAsnRoutingInstIpv4Unicast asn, UniAf mo, IAsnTranslationContext context)
        throws VMFException
    {
        // A null on either side returns without touching the context.
        if (asn == null || mo == null)
        {
            return;
        }
        //解析QAsnRoutingInstIpv4UnicastSpec业务键
        qasnRoutingInstIpv4UnicastSpecTranslator.decodeKeyProperties(asn, mo, context);
        qasnRoutingInstIpv4UnicastSpecTranslator.decodeQAsnRoutingInstIpv4UnicastSpecKeys(asn, mo, context);
        
        // Registered before the operation type is decided, so a deleted object is still placed in
        // the context.
        context.addProperty(UniAf.class.getName(), mo);
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        // A delete carries only keys, so neither the field decoders nor setChanged run.
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        qasnRoutingInstIpv4UnicastSpecTranslator.decodeKeyRefMoRoutePolicy(asn, mo, context);
        qasnRoutingInstIpv4UnicastSpecTranslator.decodeExportPolicy(asn, mo, context);
        qasnRoutingInstIpv4UnicastSpecTranslator.decodeImportPolicy(asn, mo, context);
        qasnRoutingInstIpv4UnicastSpecTranslator.decodeRtList(asn, mo, context);
        qasnRoutingInstIpv4UnicastSpecTranslator.decodeRouteLimit(asn, mo, context);
        qasnRoutingInstIpv4UnicastSpecTranslator.decodeAlertPercent(asn, mo, context);
        qasnRoutingInstIpv4UnicastSpecTranslator.decodeSimplyAlert(asn, mo, context);
        qasnRoutingInstIpv4UnicastSpecTranslator.decodeTtlMode(asn, mo, context);
        qasnRoutingInstIpv4UnicastSpecTranslator.decodePoDsMode(asn, mo, context);
        
        // Runs last, after every field has been decoded.
        setChanged(mo, z_uniAfMasks, asn.poOperMask, context);
    }


    @Override
    public void encode(UniAf mo, QAsnRoutingInstIpv4Unicast asn, IAsnTranslationContext context)
        throws VMFException
    {
        // Same null guard as decode, so nothing is written.
        if (asn == null || mo == null)
        {
            return;
        }
        //编码QAsnRoutingInstIpv4UnicastSpec业务键
        qasnRoutingInstIpv4UnicastSpecTranslator.encodeKeyProperties(mo, asn, context);
         //QAsnRoutingInstIpv4UnicastSpec特有属性
        qasnRoutingInstIpv4UnicastSpecTranslator.encodeKeyRefMoRoutePolicy(mo, asn, context);
        // Field order matches decode, and there is no operation-type check, so all fields are
        // always encoded.
        qasnRoutingInstIpv4UnicastSpecTranslator.encodeExportPolicy(mo, asn, context);
        qasnRoutingInstIpv4UnicastSpecTranslator.encodeImportPolicy(mo, asn, context);
        qasnRoutingInstIpv4UnicastSpecTranslator.encodeRtList(mo, asn, context);
        qasnRoutingInstIpv4UnicastSpecTranslator.encodeRouteLimit(mo, asn, context);
        qasnRoutingInstIpv4UnicastSpecTranslator.encodeAlertPercent(mo, asn, context);
        qasnRoutingInstIpv4UnicastSpecTranslator.encodeSimplyAlert(mo, asn, context);
        qasnRoutingInstIpv4UnicastSpecTranslator.encodeTtlMode(mo, asn, context);
        qasnRoutingInstIpv4UnicastSpecTranslator.encodePoDsMode(mo, asn, context);
    }

    public Class<QAsnRoutingInstIpv4Unicast> getAsnClass()
    {
        return QAsnRoutingInstIpv4Unicast.class;
    }

    public Class<UniAf> getMoClass()
    {
        return UniAf.class;
    }

}
