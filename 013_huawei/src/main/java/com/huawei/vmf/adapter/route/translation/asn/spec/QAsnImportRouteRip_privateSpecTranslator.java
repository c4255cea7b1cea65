/*
 * Declares spec hooks, typed by QAsnImportRouteRip_privateTranslator through
 * AbstractAsnSpecTranslator, that pair an ImportRoute model object with a
 * QAsnImportRouteRip_private record field by field. The route policy reference, cost, route
 * policy, BGP MED, protocol type and process ID each get an encode and a decode hook, and there is
 * one spec-key decode hook. Every body is empty, so none of these calls changes either object or
 * the context.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnImportRouteRip_private;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.bgp.ImportRoute;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnImportRouteRip_privateTranslator;

/**
 * The default implemented methods for QAsnImportRouteRip_private spec import route info
 */
public class QAsnImportRouteRip_privateSpecTranslator
        extends AbstractAsnSpecTranslator<QAsnImportRouteRip_privateTranslator> {

    /**
     * Spec-key decoding copies no key fields, so the ImportRoute keeps whatever keys it already
     * held.
     */
    public void decodeQAsnImportRouteRip_privateSpecKeys(QAsnImportRouteRip_private asnMo, ImportRoute mo,
            IAsnTranslationContext context) throws VMFException {
    }

    /**
     * Encode hooks take the model object first and write into the QAsn record; decode hooks
     * reverse the argument order and write into the model.
     */
    public void encodeKeyRefMoRoutePolicy(ImportRoute mo, QAsnImportRouteRip_private asn,
            IAsnTranslationContext context) throws VMFException {
    }

    public void decodeKeyRefMoRoutePolicy(QAsnImportRouteRip_private asn, ImportRoute mo, IAsnTranslationContext context)
            throws VMFException {
    }

    /**
     * Cost is neither written to the record nor read back from it, so a round trip through these
     * hooks leaves both sides unchanged.
     */
    public void encodeCost(ImportRoute mo, QAsnImportRouteRip_private asn, IAsnTranslationContext context)
            throws VMFException {
    }

    public void decodeCost(QAsnImportRouteRip_private asn, ImportRoute mo, IAsnTranslationContext context)
            throws VMFException {
    }

    public void encodeRoutePolicy(ImportRoute mo, QAsnImportRouteRip_private asn, IAsnTranslationContext context)
            throws VMFException {
    }

    public void decodeRoutePolicy(QAsnImportRouteRip_private asn, ImportRoute mo, IAsnTranslationContext context)
            throws VMFException {
    }

    public void encodeBgpMed(ImportRoute mo, QAsnImportRouteRip_private asn, IAsnTranslationContext context)
            throws VMFException {
    }

    public void decodeBgpMed(QAsnImportRouteRip_private asn, ImportRoute mo, IAsnTranslationContext context)
            throws VMFException {
    }

    public void encodeProtocolType(ImportRoute mo, QAsnImportRouteRip_private asn, IAsnTranslationContext context)
            throws VMFException {
    }

    public void decodeProtocolType(QAsnImportRouteRip_private asn, ImportRoute mo, IAsnTranslationContext context)
            throws VMFException {
    }

    public void encodeProcID(ImportRoute mo, QAsnImportRouteRip_private asn, IAsnTranslationContext context)
            throws VMFException {
    }

    public void decodeProcID(QAsnImportRouteRip_private asn, ImportRoute mo, IAsnTranslationContext context)
            throws VMFException {
    }
}
