/*
 * Translates a discrete link structure into a LinkdetectNeighbor and back. decode lets the spec
 * translator fill the key properties first and then the remaining fields. It then publishes the
 * neighbor in the context under the LinkdetectNeighbor class name and marks it as added or deleted
 * through setAddOrDeleted. encode publishes the neighbor the same way before the spec translator
 * writes the keys into the structure.
 */
package com.huawei.trans.ptn.lldp.translation.asn;

import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnDiscreteLinkStru;
import com.huawei.trans.ptn.lldp.translation.asn.spec.QAsnDiscreteLinkStruSpecTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.lldp.model.LinkdetectNeighbor;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

public class QAsnDiscreteLinkStruTranslator extends AbstractAsnTranslator<QAsnDiscreteLinkStru, LinkdetectNeighbor> {

    /**
     * Both mask tables are empty.
     */
    public static final Object[][] z_linkdetectNeighborMasks = {};
    public static final Object[][] z_QAsnDiscreteLinkStruMasks = {};
    private QAsnDiscreteLinkStruSpecTranslator QAsnDiscreteLinkStruSpecTranslator = new QAsnDiscreteLinkStruSpecTranslator();

    @Override
    public void decode(QAsnDiscreteLinkStru stru, LinkdetectNeighbor neighbor, IAsnTranslationContext context) throws VMFException {
        // A null structure or neighbor is ignored without error.
        if (stru == null || neighbor == null) {
            return;
        }
        QAsnDiscreteLinkStruSpecTranslator.decodeKeyProperties(stru, neighbor, context);
        QAsnDiscreteLinkStruSpecTranslator.decodeQAsnDiscreteLinkStruSpecKeys(stru, neighbor, context);
        // Keyed by class name, so each call replaces the neighbor stored by the previous one.
        context.addProperty(LinkdetectNeighbor.class.getName(), neighbor);
        // Both branches end the method, so the DELETE check does not change the outcome; the
        // result only matters through what setAddOrDeleted records.
        EOperationType operType = setAddOrDeleted(neighbor, 0, 0, context);
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }
    }

    @Override
    public void encode(LinkdetectNeighbor neighbor, QAsnDiscreteLinkStru stru, IAsnTranslationContext context) throws VMFException {
        if (stru == null || neighbor == null) {
            return;
        }
        // Published before key encoding, matching the order used in decode.
        context.addProperty(LinkdetectNeighbor.class.getName(), neighbor);
        QAsnDiscreteLinkStruSpecTranslator.encodeKeyProperties(neighbor, stru, context);
    }

    public Class<LinkdetectNeighbor> getMoClass() {
        return LinkdetectNeighbor.class;
    }

    public Class<QAsnDiscreteLinkStru> getAsnClass() {
        return QAsnDiscreteLinkStru.class;
    }

}
