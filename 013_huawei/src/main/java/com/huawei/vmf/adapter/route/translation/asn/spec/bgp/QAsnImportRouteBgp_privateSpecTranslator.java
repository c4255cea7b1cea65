/*
 * Translates BGP import-route settings between the private ASN record QAsnImportRouteBgp_private
 * and the ImportRoute MO, with one decode and one encode method per ASN attribute. The key decode
 * fills the MO key from the parent BgpVrfAF found through the context, copies the protocol type,
 * and restores the process ID. For OSPF, ISIS, RIP and OSPFV3 the ASN side holds the process ID in
 * a signed int, while the MO holds it as a long in the unsigned 32-bit range; PROCEID_MAX and
 * INT_MAX carry that conversion both ways. MED and route policy are read through AsnTranslatorUtil
 * and written through StringUtil.globalByte.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec.bgp;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.ImportRoute;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.QAsnImportRouteBgp_privateTranslator;

/**
 * The hooks with empty bodies make no change for their attribute; on decode, process ID and
 * protocol type are set by decodeQAsnImportRouteBgp_privateSpecKeys instead of by decodeProcID and
 * decodeProtocolType.
 */
public class QAsnImportRouteBgp_privateSpecTranslator
    extends com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator<QAsnImportRouteBgp_privateTranslator>
{

    /**
     * 属性decode方法
     */
    public void decodeBgpMed(
        com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnImportRouteBgp_private asnElement,
        ImportRoute moElement, com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext context)
        throws VMFException
    {
        // Counterpart of encodeBgpMed, which writes the MED as its decimal text; the MO attribute
        // name "med" is passed along with the MO and the context.
        moElement.setMed(AsnTranslatorUtil.longValue(asnElement.bgpMed, "med", null, moElement, context));
    }

    /**
     * 属性decode方法
     */
    public void decodeKeyRefMoRoutePolicy(
        com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnImportRouteBgp_private asnElement,
        ImportRoute moElement, com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext context)
        throws VMFException
    {

    }

    /**
     * 属性decode方法
     */
    public void decodeProcID(
        com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnImportRouteBgp_private asnElement,
        ImportRoute moElement, com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext context)
        throws VMFException
    {

    }

    /**
     * 属性decode方法
     */
    public void decodeProtocolType(
        com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnImportRouteBgp_private asnElement,
        ImportRoute moElement, com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext context)
        throws VMFException
    {

    }

    /**
     * Spec级别自定义主键转换，包括Spec类自身的主键，不包括父类主键；
     * 
     * @throws VMFException
     */
    public void decodeQAsnImportRouteBgp_privateSpecKeys(
        com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnImportRouteBgp_private asnElement,
        ImportRoute moElement, com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext context)
        throws VMFException
    {
        // The enclosing BgpVrfAF is looked up through the context, and its key is then copied into
        // this route's key by setChildMoKeyByParentMo.
        BgpVrfAF parent = TranslatorUtil.getParentMo(context, BgpVrfAF.class);
        TranslatorUtil.setChildMoKeyByParentMo(moElement, parent);
        // The protocol type is copied unchanged, and the same value decides below whether the
        // process ID is read as unsigned.
        moElement.setImportProtocol(asnElement.protocolType);

        if (ImportRoute.IMPORT_PROTOCOL_ENUM.OSPF.equals(asnElement.protocolType)
            || ImportRoute.IMPORT_PROTOCOL_ENUM.ISIS.equals(asnElement.protocolType)
            || ImportRoute.IMPORT_PROTOCOL_ENUM.RIP.equals(asnElement.protocolType) || ImportRoute.IMPORT_PROTOCOL_ENUM.OSPFV3.equals(asnElement.protocolType))
        {
            // 负数进程号按无符号32位数还原
            long procesId = asnElement.procID;
            // Example: a stored int of -1 gives 4294967296 + (-1) = 4294967295, and
            // Integer.MIN_VALUE gives 2147483648, so negative ints land in the upper half of
            // 0..4294967295.
            if (procesId < 0)
            {
                procesId = PROCEID_MAX + procesId;
            }

            moElement.setImportProcessId(procesId);
        }
        else
        {
            // Other protocols keep the signed value widened to long, so a negative procID stays
            // negative in the MO.
            moElement.setImportProcessId((long) asnElement.procID);
        }

    }

    /**
     * 属性转换
     */
    public void decodeRoutePolicy(
        com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnImportRouteBgp_private asnElement,
        com.huawei.vmf.adapter.fservice.route.model.bgp.ImportRoute moElement, IAsnTranslationContext context)
        throws VMFException
    {
        // The route policy name is read through AsnTranslatorUtil.strValue under the MO attribute
        // name importRoutePolicy.
        moElement.setImportRoutePolicy(AsnTranslatorUtil.strValue(asnElement.routePolicy, "importRoutePolicy", null,
                moElement, context));
    }

    public void encodeBgpMed(com.huawei.vmf.adapter.fservice.route.model.bgp.ImportRoute moElement,
        com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnImportRouteBgp_private asnElement,
        com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext context)
        throws VMFException
    {
        // Only a non-null MED is written, as its decimal text (100 becomes "100"); with null,
        // bgpMed keeps whatever it held before.
        if (moElement.getMed() != null)
            asnElement.bgpMed = StringUtil.globalByte(moElement.getMed() + "");
    }

    public void encodeKeyRefMoRoutePolicy(com.huawei.vmf.adapter.fservice.route.model.bgp.ImportRoute moElement,
        com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnImportRouteBgp_private asnElement,
        com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext context)
        throws VMFException
    {

    }

    public void encodeProcID(com.huawei.vmf.adapter.fservice.route.model.bgp.ImportRoute moElement,
        com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnImportRouteBgp_private asnElement,
        com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext context)
        throws VMFException
    {
        // Reset to 0 first, so any protocol outside the four tested below encodes a process ID of
        // 0.
        asnElement.procID = 0;
        // getImportProtocol() must not be null here, since the first test calls equals on it.
        if (moElement.getImportProtocol().equals(ImportRoute.IMPORT_PROTOCOL_ENUM.ISIS)
            || moElement.getImportProtocol().equals(ImportRoute.IMPORT_PROTOCOL_ENUM.OSPF)
            || ImportRoute.IMPORT_PROTOCOL_ENUM.OSPFV3.equals(moElement.getImportProtocol())
            || moElement.getImportProtocol().equals(ImportRoute.IMPORT_PROTOCOL_ENUM.RIP))
        {
            // 超出int范围的进程号按无符号32位数编码
            long processID = moElement.getImportProcessId();
            // Values above Integer.MAX_VALUE do not fit an int; subtracting 2^32 wraps them to the
            // negative int with the same low 32 bits.
            if (processID > INT_MAX)
            {
                // Example: 4294967295 - 4294967296 = -1, which the key decode turns back into
                // 4294967295.
                processID = processID - PROCEID_MAX;
            }
            // Values from 0 to 2147483647 pass through unchanged; after the adjustment above the
            // cast keeps every value from 0..4294967295.
            asnElement.procID = (int) processID;
        }
    }

    public void encodeProtocolType(com.huawei.vmf.adapter.fservice.route.model.bgp.ImportRoute moElement,
        com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnImportRouteBgp_private asnElement,
        com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext context)
        throws VMFException
    {
        // Copied as-is; the key decode does the reverse copy into the import protocol.
        asnElement.protocolType = moElement.getImportProtocol();
    }

    public void encodeRoutePolicy(com.huawei.vmf.adapter.fservice.route.model.bgp.ImportRoute moElement,
        com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnImportRouteBgp_private asnElement,
        IAsnTranslationContext context)
        throws VMFException
    {
        asnElement.routePolicy = StringUtil.globalByte(moElement.getImportRoutePolicy());
    }

    /**
     * Equals 2^32: added to a negative int on decode and subtracted on encode to move between
     * signed int and unsigned 32-bit form.
     */
    public static final long PROCEID_MAX = 0x100000000L;

    /**
     * Threshold above which encodeProcID wraps a process ID into the negative int range.
     */
    public static final int INT_MAX = Integer.MAX_VALUE; // 2147483647
}
