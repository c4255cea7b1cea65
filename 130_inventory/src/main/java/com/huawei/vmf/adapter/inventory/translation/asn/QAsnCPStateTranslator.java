/*
 * Encodes a Card's status into a QAsnCPState. encode always writes administrativeState as the
 * constant 2, writes operState and workState from the card's operStatus, and writes cpIndex
 * through the inherited encodeIndex. The three public encode*State methods each set only
 * workState; a null status there gives the constant 2.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.network.qasn.m_q_inventory_basic.QAsnCPState;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
import com.huawei.vmf.adapter.inventory.translation.abstrct.AbstractQAsnCPTranslator;

public class QAsnCPStateTranslator extends AbstractQAsnCPTranslator<QAsnCPState, Card> {

    /**
     * Declared but not read by any method shown in this class.
     */
    private static final int OPERSTATE_OS_DISABLED = 2;
    /**
     * Value 2 is used both for administrativeState and as the workState written when a status is
     * null.
     */
    private static final int WORKSTATE_NOTSUPPORT = 2;

    @Override
    public void decode(QAsnCPState asn, Card mo, IAsnTranslationContext context) throws VMFException {
        // do nothing
    }

    @Override
    public void encode(Card mo, QAsnCPState asn, IAsnTranslationContext context) throws VMFException {
        this.encodeAdminStatus(mo, asn);
        this.encodeOperStatus(mo, asn);

        // The same inherited index helper the CP info translator uses, so state and info records
        // share one cpIndex.
        asn.cpIndex = encodeIndex(mo);
    }

    public void encodeAdministrativeState(Card card, QAsnCPState asn, IAsnTranslationContext ctx) {
        asn.workState = WORKSTATE_NOTSUPPORT;
    }

    /**
     * A null operStatus gives 2 rather than the -1 fallback, so this method never writes -1 for a
     * missing status.
     */
    public void encodeOperState(Card card, QAsnCPState asn, IAsnTranslationContext ctx) {
        if (card.getOperStatus() == null) {
            asn.workState = WORKSTATE_NOTSUPPORT;
        } else {
            asn.workState = intValue(card.getOperStatus(), -1);
        }
    }

    /**
     * Same null rule as encodeOperState, but the value comes from standby status.
     */
    public void encodeWorkState(Card card, QAsnCPState asn, IAsnTranslationContext ctx) {
        if (card.getStandbyStatus() == null) {
            asn.workState = WORKSTATE_NOTSUPPORT;
        } else {
            asn.workState = intValue(card.getStandbyStatus(), -1);
        }
    }

    public Class<QAsnCPState> getAsnClass() {
        return QAsnCPState.class;
    }

    @Deprecated
    public Class<Card> getMoClass() {
        return Card.class;
    }

    private void encodeAdminStatus(Card card, QAsnCPState asnObj) {
        asnObj.administrativeState = WORKSTATE_NOTSUPPORT;
    }

    /**
     * Both fields take operStatus, with -1 passed as the fallback; workState therefore always
     * equals operState after encode.
     */
    private void encodeOperStatus(Card card, QAsnCPState asnObj) {
        asnObj.operState = intValue(card.getOperStatus(), -1);
        asnObj.workState = intValue(card.getOperStatus(), -1);
    }
}
