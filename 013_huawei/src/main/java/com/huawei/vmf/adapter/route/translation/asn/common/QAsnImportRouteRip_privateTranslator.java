/*
 * Translates a RIP import-route record between QAsnImportRouteRip_private and the ImportRoute
 * model, delegating each field to a spec translator held by this instance. Decoding reads the keys
 * first, registers the model in the shared context, then checks the add/delete flags; a delete
 * stops after the keys. Encoding writes the route-policy reference, protocol type, process ID,
 * route policy, cost and BGP MED in the same order decode reads them.
 */
package com.huawei.vmf.adapter.route.translation.asn.common;

import com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnImportRouteRip_private;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.bgp.ImportRoute;
import com.huawei.vmf.adapter.route.translation.asn.spec.QAsnImportRouteRip_privateSpecTranslator;

/**
 * 导入引用
 * 
 *
 */
public class QAsnImportRouteRip_privateTranslator extends
        AbstractAsnTranslator<QAsnImportRouteRip_private, ImportRoute> {
    
    /**
     * Flag value passed to setAddOrDeleted to mark a newly added import route; IMPORT_ROUTE_DEL
     * below marks a removed one.
     */
    public static final int IMPORT_ROUTE_ADD = 0x01;
    
    public static final int IMPORT_ROUTE_DEL = 0x02;
    
    /**
     * One spec translator per instance does the per-field work for both decode and encode.
     */
    private QAsnImportRouteRip_privateSpecTranslator qasnImportRouteRip_privateSpecTranslator = new QAsnImportRouteRip_privateSpecTranslator();
    
    @Override
    public void decode(QAsnImportRouteRip_private asn, ImportRoute mo, IAsnTranslationContext context) throws VMFException {
        if (asn == null || mo == null) {
            return;
        }
        
        // Keys are decoded before the model is put in the context, so anything that reads it from
        // there sees them already set.
        qasnImportRouteRip_privateSpecTranslator.decodeQAsnImportRouteRip_privateSpecKeys(asn, mo, context);
        // 入队列
        context.addProperty(ImportRoute.class.getName(), mo);
        
        // 调用add/del公共方法处理:分别是对应IMPORT_ROUTE_ADD、IMPORT_ROUTE_DEL
        EOperationType operType = this.setAddOrDeleted(mo, IMPORT_ROUTE_ADD, IMPORT_ROUTE_DEL, context);
        
        // 如果是删除操作，直接结束
        if (operType.equals(EOperationType.DELETE)) {
            // A deleted route keeps only its keys; no other field is decoded.
            return;
        }
        
        // decode普通字段
        qasnImportRouteRip_privateSpecTranslator.decodeKeyRefMoRoutePolicy(asn, mo, context);
        qasnImportRouteRip_privateSpecTranslator.decodeProtocolType(asn, mo, context);
        qasnImportRouteRip_privateSpecTranslator.decodeProcID(asn, mo, context);
        qasnImportRouteRip_privateSpecTranslator.decodeRoutePolicy(asn, mo, context);
        qasnImportRouteRip_privateSpecTranslator.decodeCost(asn, mo, context);
        qasnImportRouteRip_privateSpecTranslator.decodeBgpMed(asn, mo, context);
        
    }
    
    @Override
    public void encode(ImportRoute mo, QAsnImportRouteRip_private asn, IAsnTranslationContext context) throws VMFException {
        
        // Null arguments are ignored silently, with no log or exception.
        if (asn == null || mo == null) {
            return;
        }
        
        qasnImportRouteRip_privateSpecTranslator.encodeKeyRefMoRoutePolicy(mo, asn, context);
        qasnImportRouteRip_privateSpecTranslator.encodeProtocolType(mo, asn, context);
        qasnImportRouteRip_privateSpecTranslator.encodeProcID(mo, asn, context);
        qasnImportRouteRip_privateSpecTranslator.encodeRoutePolicy(mo, asn, context);
        qasnImportRouteRip_privateSpecTranslator.encodeCost(mo, asn, context);
        qasnImportRouteRip_privateSpecTranslator.encodeBgpMed(mo, asn, context);
    }
    
    public Class<QAsnImportRouteRip_private> getAsnClass() {
        return QAsnImportRouteRip_private.class;
    }
    
    public Class<ImportRoute> getMoClass() {
        return ImportRoute.class;
    }
    
}
