/*
 * Translates a simple link structure into a LinkdetectNeighbor and back. decode fills key
 * properties and then the other fields through the spec translator, stores the neighbor in the
 * context under the LinkdetectNeighbor class name, and marks it added or deleted with
 * setAddOrDeleted. encode first resets the structure to its default values, then publishes the
 * neighbor and lets the spec translator write the keys. Null input in either direction is ignored.
 */
package com.huawei.trans.ptn.lldp.translation.asn;

import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnSimpLinkStru;
import com.huawei.trans.ptn.lldp.translation.asn.spec.QAsnSimpLinkStruSpecTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.lldp.model.LinkdetectNeighbor;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

public class QAsnSimpLinkStruTranslator extends AbstractAsnTranslator<QAsnSimpLinkStru, LinkdetectNeighbor> {
    /**
     * Both mask tables are empty.
     */
    public static final Object[][] z_qasnSimpLinkStruMasks = {};
    public static final Object[][] z_linkdetectNeighborMasks = {};
    private QAsnSimpLinkStruSpecTranslator qAsnSimpLinkStruSpecTranslator = new QAsnSimpLinkStruSpecTranslator();
    @Override
    public void decode(QAsnSimpLinkStru asn, LinkdetectNeighbor mo,
            IAsnTranslationContext context) throws VMFException {
        if (asn == null || mo == null) {
            return;
        }

        /* 填充LinkdetectNeighbor中的键值和状态 */
        qAsnSimpLinkStruSpecTranslator.decodeKeyProperties(asn, mo, context);
        /* 填充LinkdetectNeighbor中的其他属性 */
        qAsnSimpLinkStruSpecTranslator.decodeQAsnSimpLinkStruSpecKeys(asn, mo, context);
        // Stored under the class name, so a later call overwrites this entry.
        context.addProperty(LinkdetectNeighbor.class.getName(), mo);

        // Returning on DELETE has the same effect as falling through; the operation type is
        // decided inside setAddOrDeleted.
        EOperationType operTypes = setAddOrDeleted(mo, 0, 0, context);
        if (operTypes.equals(EOperationType.DELETE)) {
            return;
        }
    }

    @Override
    public void encode(LinkdetectNeighbor mo, QAsnSimpLinkStru qAsnSimpLinkStru,
            IAsnTranslationContext context) throws VMFException {
        if (qAsnSimpLinkStru == null || mo == null) {
            return;
        }
        // Defaults are set before the key fields, so any field the spec translator leaves alone
        // keeps its default value.
        setDefaultAsnValue(qAsnSimpLinkStru);
        context.addProperty(LinkdetectNeighbor.class.getName(), mo);
        qAsnSimpLinkStruSpecTranslator.encodeKeyProperties(mo, qAsnSimpLinkStru, context);
    }

    public Class<LinkdetectNeighbor> getMoClass() {
        return LinkdetectNeighbor.class;
    }

    public Class<QAsnSimpLinkStru> getAsnClass() {
        return QAsnSimpLinkStru.class;
    }

}
