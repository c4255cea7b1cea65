/*
 * Decodes and encodes a BGP import route, delegating each field to a spec translator and handling
 * here only the operation type, parent linkage and change records. decode sets the keys first,
 * puts the MO into the context, links it to the BgpVrfAF parent, and then either records a delete
 * or decodes the remaining fields. A BgpVrf must already be in the context, where
 * QAsnNeBgpInfoTranslator.decodeBgpVrf puts it. A non-delete decode needs it to check whether that
 * VRF was created in the same transaction.
 */
package com.huawei.vmf.adapter.route.translation.asn;

import com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnImportRouteBgp_private;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.ImportRoute;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.spec.bgp.QAsnImportRouteBgp_privateSpecTranslator;

/**
 * 类的详细描述：bgp路由引入的编解码<br>
 * 类全名: com.huawei.vmf.adapter.route.translation.asn.<br>
 * QAsnImportRouteBgp_privateTranslator<br>
 */
public class QAsnImportRouteBgp_privateTranslator
        extends AbstractAsnTranslator<QAsnImportRouteBgp_private, ImportRoute> {
    // *********************************************************************************************************
    // static fields
    // *********************************************************************************************************
    private static final int IMPORT_ROUTE_ADD = 0x1;

    /**
     * Bit flags of poOperMask: bit 0 is add, bit 1 delete, bit 2 med changed and bit 3 route
     * policy changed; e.g. a mask of 0x5 is an add with a med change.
     */
    private static final int IMPORT_ROUTE_DEL = 0x1 << 1;

    private static final int IMPORT_ROUTE_BGPMED_CHG = 0x1 << 2;

    private static final int IMPORT_ROUTE_ROUTEPOLICY_CHG = 0x1 << 3;

    /**
     * Pairs each model property name with the bit that marks it changed; setChanged reads these
     * pairs on decode.
     */
    private static final Object[][] z_importRouteMasks =
            new Object[][] {{"med",IMPORT_ROUTE_BGPMED_CHG}, {"importRoutePolicy",IMPORT_ROUTE_ROUTEPOLICY_CHG}};
    
    // *********************************************************************************************************
    // private fields
    // *********************************************************************************************************
    private QAsnImportRouteBgp_privateSpecTranslator qasnImportRouteBgp_privateSpecTranslator =
            new QAsnImportRouteBgp_privateSpecTranslator();

    // *********************************************************************************************************
    // public methods
    // *********************************************************************************************************
    
    @Override
    public void decode(QAsnImportRouteBgp_private asn, ImportRoute mo, IAsnTranslationContext context)
            throws VMFException {
        if (asn == null || mo == null) {
            return;
        }

        // 翻译关键属性
        qasnImportRouteBgp_privateSpecTranslator.decodeQAsnImportRouteBgp_privateSpecKeys(asn, mo, context);

        // Put into the context before the operation is known, so it is present on delete as well.
        context.addProperty(ImportRoute.class.getName(), mo);
        
        BgpVrfAF af = TranslatorUtil.getParentMo(context, BgpVrfAF.class);
        TranslatorUtil.setChild2Parent(mo, af, context);

        // Add and delete are told apart by bits 0 and 1 of poOperMask.
        EOperationType operType = setAddOrDeleted(mo, IMPORT_ROUTE_ADD, IMPORT_ROUTE_DEL, asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE)) {
            // On delete only the parents' change records are updated, and no field beyond the keys
            // is decoded.
            TranslatorUtil.setChangeRcdForParentsByChind(mo, context);
        }
        else {
            qasnImportRouteBgp_privateSpecTranslator.decodeKeyRefMoRoutePolicy(asn, mo, context);
            qasnImportRouteBgp_privateSpecTranslator.decodeProtocolType(asn, mo, context);
            qasnImportRouteBgp_privateSpecTranslator.decodeProcID(asn, mo, context);
            qasnImportRouteBgp_privateSpecTranslator.decodeBgpMed(asn, mo, context);
            qasnImportRouteBgp_privateSpecTranslator.decodeRoutePolicy(asn, mo, context);            
            
            
            // Marks med and importRoutePolicy as changed from bits 2 and 3, after the fields have
            // been decoded.
            setChanged(mo, z_importRouteMasks, asn.poOperMask, context);
            
            BgpVrf bgpVrf = (BgpVrf) context.getProperty(BgpVrf.class.getName());
            // When the parent VRF is itself new in this transaction, all import route change
            // records are cleared rather than being propagated to the parents.
            if(context.getTransactionContext().getChangeRecord(BgpVrf.class).isCreated(bgpVrf)){
                context.getTransactionContext().getChangeRecord(ImportRoute.class).clear();
            }else{
                TranslatorUtil.setChangeRcdForParentsByChind(mo, context);
            }         
            
        }
        
    }

    @Override
    public void encode(ImportRoute mo, QAsnImportRouteBgp_private asn, IAsnTranslationContext context)
            throws VMFException {
        if (asn == null || mo == null) {
            return;
        }

        
        // Writes the same five fields that decode reads, in the same order; no poOperMask is set
        // on encode.
        qasnImportRouteBgp_privateSpecTranslator.encodeKeyRefMoRoutePolicy(mo, asn, context);
        qasnImportRouteBgp_privateSpecTranslator.encodeProtocolType(mo, asn, context);
        qasnImportRouteBgp_privateSpecTranslator.encodeProcID(mo, asn, context);
        qasnImportRouteBgp_privateSpecTranslator.encodeBgpMed(mo, asn, context);
        qasnImportRouteBgp_privateSpecTranslator.encodeRoutePolicy(mo, asn, context);
        

    }

    @Override
    public Class<QAsnImportRouteBgp_private> getAsnClass() {
        return QAsnImportRouteBgp_private.class;
    }

    @Override
    public Class<ImportRoute> getMoClass() {
        return ImportRoute.class;
    }
}
