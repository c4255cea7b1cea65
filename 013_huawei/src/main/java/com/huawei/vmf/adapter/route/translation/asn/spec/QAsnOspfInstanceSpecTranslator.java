/*
 * Translates OSPF instance settings between QAsnOspfInstance and the OspfSite model, covering the
 * instance key, the protocol version and the imported-route list. In both directions, import
 * routes pass through the private OSPFv2 form and its own translator, and they are stored under
 * the site's ProcessTopology. Only version 1 is accepted on decode and written on encode.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnOspfInstance;
import com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnImportRouteOspfV2_private;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnImportRoute;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.fdn.OspfSiteFdnParser;
import com.huawei.vmf.adapter.fservice.route.model.ospf.ImportRouteMT;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.fservice.route.model.ospf.ProcessTopology;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.ospf.QAsnImportRouteOspfV2_privateTranslator;
import com.huawei.vmf.adapter.route.translation.asn.ospf.QAsnOspfInstanceTranslator;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Ospf实例翻译器
 * 
 */
public class QAsnOspfInstanceSpecTranslator extends AbstractAsnSpecTranslator<QAsnOspfInstanceTranslator>
{

	/**
	 * Used by decodeKeyProperties; decodeImportRouteList logs through getLogger() instead.
	 */
	private final Logger logger = LoggerFactory.getLogger(QAsnOspfInstanceSpecTranslator.class);
    
    /**
     * Does nothing for a null or empty list. Otherwise mo must already carry a ProcessTopology.
     * Each entry is cast to QAsnImportRoute, wrapped in the private OSPFv2 form, decoded by a new
     * translator and appended to the topology one at a time.
     */
    public void decodeImportRouteList(QAsnOspfInstance asn, OspfSite mo, IAsnTranslationContext context)
            throws VMFException
    {
        if (CollectionUtils.isEmpty(asn.importRouteList))
        {
            return;
        }
        ProcessTopology processTopology = mo.getProcessTopology();
        if (null == processTopology){
            getLogger().error("processTopology == null");
            throw new VMFException(1107498880);
        }
        for(Object tempAsn : asn.importRouteList){
            QAsnImportRoute importRouteAdn = (QAsnImportRoute)tempAsn;
            QAsnImportRouteOspfV2_private myAsn = new QAsnImportRouteOspfV2_private(importRouteAdn);
            processTopology.addImportRouteMTs(Arrays.asList((ImportRouteMT)new QAsnImportRouteOspfV2_privateTranslator()
                    .decode(myAsn, context)));
        }
            
    }

    public void decodeKeyProperties(QAsnOspfInstance asn, OspfSite mo, IAsnTranslationContext context)
            throws VMFException
    {
        // The serial number comes straight from the key; the device, VR and process ID are copied
        // from a temporary OspfSite that OspfSiteFdnParser builds from the same key.
        mo.setSerialNum(StringUtil.globalString(asn.ospfInstKey.poSerialNum));

        OspfSiteFdnParser fdnParser = new OspfSiteFdnParser();
        OspfSite tmp = (OspfSite) fdnParser.getIndexMo(asn.ospfInstKey);
        mo.setDevID(tmp.getDevID());
        mo.setVrID(tmp.getVrID());
        mo.setProcessId(tmp.getProcessId());

        // Null and 1 pass; any other version, say 3, is logged and rejected with VMFException
        // after mo's key fields have already been set.
        if (null != asn.poVersion && 1 != asn.poVersion.intValue())
        {
            // QSOL只支持1(OSPF_VERSION_V2)
            logger.error("asn.poVersion must be null or 1 : " + asn.poVersion);
            throw new VMFException(1107498880);
        }

    }

    public void decodePoVersion(QAsnOspfInstance asn, OspfSite mo, IAsnTranslationContext context) throws VMFException
    {
        // QSOL只支持1(OSPF_VERSION_V2)
    }

    public void decodeQAsnOspfInstanceSpecKeys(QAsnOspfInstance asn, OspfSite mo, IAsnTranslationContext context)
            throws VMFException
    {
    }

    public void encodeImportRouteList(OspfSite mo, QAsnOspfInstance asn, IAsnTranslationContext context)
            throws VMFException
    {
        ProcessTopology processTopology = mo.getProcessTopology();
        // A null topology, or a null or empty route list, leaves asn unchanged.
        if (null == processTopology || CollectionUtils.isEmpty(processTopology.getImportRouteMTs()))
        {
            return;
        }
        for (ImportRouteMT importRoute : processTopology.getImportRouteMTs())
        {
            QAsnImportRoute importRouteAsn = new QAsnImportRoute();
            // Each route is encoded to the private form, then only the fields that QAsnImportRoute
            // defines are copied into a plain instance; asn.importRouteList must already exist,
            // since add on null throws.
            QAsnImportRouteOspfV2_private myAsn = (QAsnImportRouteOspfV2_private)new QAsnImportRouteOspfV2_privateTranslator().encode(importRoute, context);
            //只使用QAsnImportRoute中定义的属性
            TranslatorUtil.privateAsn2Super(myAsn, importRouteAsn);	
            asn.importRouteList.add(importRouteAsn);
        }
    }

    public void encodeKeyProperties(OspfSite mo, QAsnOspfInstance asn, IAsnTranslationContext context)
            throws VMFException
    {
        OspfSiteFdnParser parser = new OspfSiteFdnParser();
        asn.ospfInstKey = parser.getUniResID(mo);
    }

    /**
     * Always 1, the only value decodeKeyProperties lets through, so an encoded instance decodes
     * without a version error.
     */
    public void encodePoVersion(OspfSite mo, QAsnOspfInstance asn, IAsnTranslationContext context)
            throws VMFException
    {
        // QSOL只支持1(OSPF_VERSION_V2)
        asn.poVersion = 1;
    }

}
