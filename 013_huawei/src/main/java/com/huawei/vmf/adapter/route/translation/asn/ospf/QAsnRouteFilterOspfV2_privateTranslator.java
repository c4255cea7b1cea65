/*
 * Translates between the private OSPFv2 route-filter record and the FilterPolicyMT model object.
 * decodeFilterPolicyMT copies the device, VR, process, version and topology name from the
 * ProcessTopology held in the context. It maps direction, protocol and policy fields, normalises
 * the protocol and process ID, and on MODIFY uses the record's operation mask to register a
 * create, delete or routePolicy change. It reads the OspfSite that decodeOspfSite published in the
 * context and publishes the filter under its own class name. encode writes the fields back,
 * setting a process ID only for ISIS, OSPF and RIP.
 */
package com.huawei.vmf.adapter.route.translation.asn.ospf;

import com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnRouteFilterOspfV2_private;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.ospf.FilterPolicyMT;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.fservice.route.model.ospf.ProcessTopology;
import com.huawei.vmf.adapter.route.common.RouteConstants;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.spec.QAsnRouteFilterOspfV2_privateSpecTranslator;

public class QAsnRouteFilterOspfV2_privateTranslator extends
        AbstractAsnTranslator<QAsnRouteFilterOspfV2_private, FilterPolicyMT> {
    /**
     * decodeFilterPolicyMT compares these with the whole poOperMask using ==: 1 is add, 2 is
     * delete and 8 is a routePolicy (attrValue1) change.
     */
    public static final int ROUTE_FILTER_ADD = 1;
    
    public static final int ROUTE_FILTER_DEL = 2;
    
    public static final int ROUTE_FILTER_ATTRVALUE1_CHG = 8;
    
    public static final Object[][] z_filterPolicyMTMasks = {
    // {propName, propMask}
    };
    
    private QAsnRouteFilterOspfV2_privateSpecTranslator qasnRouteFilterOspfV2_privateSpecTranslator;
    
    /**
     * <p>
     * 构造方法</p>
     */
    public QAsnRouteFilterOspfV2_privateTranslator() {
        super();
        this.qasnRouteFilterOspfV2_privateSpecTranslator = new QAsnRouteFilterOspfV2_privateSpecTranslator();
    }
    
    /**
     * Returns without doing anything when either argument is null. The spec translator decodes
     * attrValue1 before the main fields are filled.
     */
    @Override
    public void decode(QAsnRouteFilterOspfV2_private asn, FilterPolicyMT mo,
            IAsnTranslationContext context) throws VMFException {
        if (asn == null || mo == null) {
            return;
        }
        
        this.qasnRouteFilterOspfV2_privateSpecTranslator
                .decodeAttrValue1(asn, mo, context);
        
        decodeFilterPolicyMT(asn, mo, context);
        if (isDelete(QAsnRouteFilterOspfV2_privateTranslator.ROUTE_FILTER_DEL,
                asn.poOperMask, context)) {
            return;
        }
        
    }
    
    public void decodeFilterPolicyMT(QAsnRouteFilterOspfV2_private asn,
            FilterPolicyMT mo, IAsnTranslationContext context)
            throws VMFException {
        // The parent topology and site, along with their change records, are read from the
        // context; the filter's key fields are then copied from the topology.
        ProcessTopology processTopology = (ProcessTopology) context
                .getProperty(ProcessTopology.class.getName());
        OspfSite ospfSite = (OspfSite) context.getProperty(OspfSite.class
                .getName());
        IMOChangeRecord<OspfSite> ospfSiteRcd = context
                .getTransactionContext().getChangeRecord(OspfSite.class);
        IMOChangeRecord<ProcessTopology> processTopologyRcd = context
                .getTransactionContext().getChangeRecord(ProcessTopology.class);
        
        mo.setDevID(processTopology.getDevID());
        mo.setVrID(processTopology.getVrID());
        mo.setProcessId(processTopology.getProcessId());
        mo.setVersion(processTopology.getVersion());
        mo.setTopoName(processTopology.getTopoName());
        
        mo.setFilterType(intValue(Integer.valueOf(asn.direction)));
        mo.setProtocolProcessId(longValue(Integer.valueOf(asn.procID)));
        mo.setProtocol(intValue(Integer.valueOf(asn.protocolType)));
        
        mo.setType(integerValue(asn.type, "type", z_filterPolicyMTMasks, mo,
                context));
        mo.setRoutePolicy(strValue(asn.attrValue1));
        // A missing or non-positive process ID is replaced with the default. For example, procID 0
        // decodes to 0 and then becomes PROTOCOL_PROCESSID_DAFAULT_VALUE.
        if (mo.getProtocolProcessId() == null
                || mo.getProtocolProcessId() <= 0) {
            mo.setProtocolProcessId(RouteConstants.PROTOCOL_PROCESSID_DAFAULT_VALUE);
        }
        
        // Import filters always use the DEFAULT protocol. Export filters do so only when the
        // protocol is missing or not above DEFAULT.
        if (FilterPolicyMT.FILTER_TYPE_ENUM.IMPORT.equals(mo.getFilterType())) {
            mo.setProtocol(FilterPolicyMT.PROTOCOL_ENUM.DEFAULT);
        }	
        
        if (FilterPolicyMT.FILTER_TYPE_ENUM.EXPORT.equals(mo.getFilterType()) &&
                (null == mo.getProtocol() || 
                        mo.getProtocol().intValue() <= FilterPolicyMT.PROTOCOL_ENUM.DEFAULT.intValue())) {
            mo.setProtocol(FilterPolicyMT.PROTOCOL_ENUM.DEFAULT);
        }  

        
        // Links the filter to its topology parent and publishes it in the context under its class
        // name.
        TranslatorUtil.setChild2Parent(mo, processTopology, context);
        context.addProperty(FilterPolicyMT.class.getName(), mo);
        EOperationType operType = EOperationType.NONE;
        
        // The whole mask is compared, so a combined value such as 9 matches none of the branches.
        // A site or topology created in the same transaction forces a create whatever the mask,
        // and in that case the create also goes into a FilterPolicyMT change record.
        if (context.getOperType().equals(EOperationType.MODIFY)
                && asn.poOperMask != null) {
            if (asn.poOperMask == QAsnRouteFilterOspfV2_privateTranslator.ROUTE_FILTER_ADD
                    || ospfSiteRcd.isCreated(ospfSite)
                    || processTopologyRcd.isCreated(processTopology)) {
                TranslatorUtil.addCreate2Context(mo, context);
                if (ospfSiteRcd.isCreated(ospfSite)
                        || processTopologyRcd.isCreated(processTopology)) {
                    context
                            .getTransactionContext()
                            .addChangeRecord(FilterPolicyMT.class)
                            .addCreate(mo);
                }
            } else if (asn.poOperMask == QAsnRouteFilterOspfV2_privateTranslator.ROUTE_FILTER_DEL) {
                TranslatorUtil.addDelete2Context(mo, context);
                operType = EOperationType.DELETE;
            } else if (asn.poOperMask == QAsnRouteFilterOspfV2_privateTranslator.ROUTE_FILTER_ATTRVALUE1_CHG) {
                TranslatorUtil
                        .addModifyProperty2Context(mo, "routePolicy", context);
            }
            
        }
        
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }
    }
    
    /**
     * Returns without doing anything on null input. The main fields are written before the spec
     * translator encodes attrValue1.
     */
    @Override
    public void encode(FilterPolicyMT mo, QAsnRouteFilterOspfV2_private asn,
            IAsnTranslationContext context) throws VMFException {
        if (asn == null || mo == null) {
            return;
        }
        
        encodeFilterPolicyMT(mo, asn, context);
        this.qasnRouteFilterOspfV2_privateSpecTranslator
                .encodeAttrValue1(mo, asn, context);
        
    }
    
    public void encodeFilterPolicyMT(FilterPolicyMT mo,
            QAsnRouteFilterOspfV2_private asn, IAsnTranslationContext context)
            throws VMFException {
        asn.direction = intValue(mo.getFilterType());
        
        asn.procID = 0;
        // only ISIS, OSPF and RIP carry a protocol process id
        if (mo.getProtocol().equals(FilterPolicyMT.PROTOCOL_ENUM.ISIS) 
        		|| mo.getProtocol().equals(FilterPolicyMT.PROTOCOL_ENUM.OSPF)
        		|| FilterPolicyMT.PROTOCOL_ENUM.RIP.equals(mo.getProtocol())) {
        	asn.procID = intValue(mo.getProtocolProcessId());
        }
        
        asn.protocolType = intValue(mo.getProtocol());
        
        asn.type = intValue(mo.getType());
        asn.direction = intValue(mo.getFilterType());
        // routePolicy is written to attrValue1, the same field decode reads it from.
        asn.attrValue1 = getBytes(mo.getRoutePolicy());
        
        setChangeMask(mo, context, z_filterPolicyMTMasks, 0, 0);
        
    }
    
    public Class<QAsnRouteFilterOspfV2_private> getAsnClass() {
        return QAsnRouteFilterOspfV2_private.class;
    }
    
    public Class<FilterPolicyMT> getMoClass() {
        return FilterPolicyMT.class;
    }
    
}
