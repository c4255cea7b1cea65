/*
 * Converts an OSPFv3 instance between its ASN message and the OspfSiteV3 model, covering the
 * instance key and the list of imported routes. Decoding takes the serial number straight from the
 * ASN key, and takes the device, VR and process IDs from an index object that the FDN parser
 * builds from the key. The version is then fixed to 3. The import routes are gathered under one
 * "base" ProcessTopologyV3 that copies those IDs from mo, so key decoding must run before route
 * decoding. Encoding reverses both steps: the parser rebuilds the ASN key from the model, and each
 * import route is encoded in its private ASN form, then copied into a plain QAsnImportRoute.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnOspfInstance;
import com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnImportRouteOspfV3_private;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnImportRoute;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.fdn.OspfSiteV3FdnParser;
import com.huawei.vmf.adapter.fservice.route.model.ospf.ImportRouteMTV3;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSiteV3;
import com.huawei.vmf.adapter.fservice.route.model.ospf.ProcessTopologyV3;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.ospf.QAsnImportRouteOspfV3_privateTranslator;
import com.huawei.vmf.adapter.route.translation.asn.ospf.QAsnOspfInstanceTranslator;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Asn spec translator
 */
public class QAsnOspfV3InstanceSpecTranslator extends AbstractAsnSpecTranslator<QAsnOspfInstanceTranslator> {
    /**
     * LOGGER
     */
    private final Logger logger = LoggerFactory.getLogger(QAsnOspfV3InstanceSpecTranslator.class);

    public void decodeKeyProperties(QAsnOspfInstance asn, OspfSiteV3 mo, IAsnTranslationContext context)
            throws VMFException {
        // The serial number is the only key field read directly from the raw ASN key. The other
        // IDs come from the parsed index object below.
        mo.setSerialNum(StringUtil.globalString(asn.ospfInstKey.poSerialNum));
        OspfSiteV3FdnParser parser = new OspfSiteV3FdnParser();
        // The parser builds a temporary OspfSiteV3 from the ASN key. Only its device, VR and
        // process IDs are copied onto mo; the rest of the temporary object is dropped.
        OspfSiteV3 tmp = (OspfSiteV3) parser.getIndexMo(asn.ospfInstKey);

        mo.setDevID(tmp.getDevID());
        mo.setVrID(tmp.getVrID());
        mo.setProcessId(tmp.getProcessId());
        // The version is always set to 3, whatever the key contains.
        mo.setVersion(OspfSite.VERSION_ENUM.VERSION_ENUM_3);
    }

    public void decodeImportRouteList(QAsnOspfInstance asn, OspfSiteV3 mo, IAsnTranslationContext context)
            throws VMFException {
        // A null or empty route list returns early and leaves mo without any ProcessTopologyV3.
        if (CollectionUtils.isEmpty(asn.importRouteList)) {
            return;
        }
        ProcessTopologyV3 processTopology = new ProcessTopologyV3();

        processTopology.setDevID(mo.getDevID());
        processTopology.setVrID(mo.getVrID());
        // A missing process ID becomes 0, so the topology always carries a numeric process ID.
        processTopology.setProcessId(mo.getProcessId() == null ? Long.valueOf(0) : mo.getProcessId());
        processTopology.setTopoName("base");
        // The topology goes into the context under its class name before the loop, so it is
        // already reachable through the context while each route is decoded.
        context.addProperty(ProcessTopologyV3.class.getName(), processTopology);
        for (Object tempAsn : asn.importRouteList) {
            // Every list element must be a QAsnImportRoute; any other type fails this cast. Each
            // element is wrapped in the private OSPFv3 view before it is decoded.
            QAsnImportRoute importRouteAdn = (QAsnImportRoute) tempAsn;
            QAsnImportRouteOspfV3_private myAsn = new QAsnImportRouteOspfV3_private(importRouteAdn);
            // Each decoded route is appended as a one-element list, and a new route translator is
            // created for each element.
            processTopology.addImportRouteMTV3s(Arrays
                    .asList(new QAsnImportRouteOspfV3_privateTranslator().decode(myAsn, context)));
        }
        // The topology is attached to mo only after every route has been added to it.
        mo.setProcessTopologyV3(processTopology);
    }

    public void encodeImportRouteList(OspfSiteV3 mo, QAsnOspfInstance asn, IAsnTranslationContext context)
            throws VMFException {
        // With no topology or no routes, encoding returns and asn.importRouteList is left as it
        // was.
        if (mo.getProcessTopologyV3() == null
                || CollectionUtils.isEmpty(mo.getProcessTopologyV3().getImportRouteMTV3s())) {
            return;
        }

        for (ImportRouteMTV3 importRoute : mo.getProcessTopologyV3().getImportRouteMTV3s()) {
            QAsnImportRoute importRouteAsn = new QAsnImportRoute();
            QAsnImportRouteOspfV3_private myAsn;
            // The encode result is cast to the private OSPFv3 type. privateAsn2Super then copies
            // it into the base QAsnImportRoute, which is the type the ASN list holds.
            myAsn = (QAsnImportRouteOspfV3_private) new QAsnImportRouteOspfV3_privateTranslator().encode(importRoute,
                    context);
            TranslatorUtil.privateAsn2Super(myAsn, importRouteAsn);
            // Routes are appended to the list already on asn, so that list must exist before this
            // runs.
            asn.importRouteList.add(importRouteAsn);
        }
    }

    public void encodeKeyProperties(OspfSiteV3 mo, QAsnOspfInstance asn, IAsnTranslationContext context)
            throws VMFException {
        OspfSiteV3FdnParser parser = new OspfSiteV3FdnParser();

        // The whole ASN key is rebuilt by the parser from mo and replaces any key already on asn.
        asn.ospfInstKey = parser.getUniResID(mo);
    }
}
