/*
 * Registers event reports for Board and SubCard MO changes with the reporting framework in the
 * constructor. One shared registration builds a CP create report from QAsnCPInfoTranslator output,
 * and a registration per class builds slot change reports tied to the userLabel attribute. A
 * nested MOFilter drops card MOs whose only changed properties are memo or owner.
 */
package com.huawei.vmf.adapter.inventory.notify;

import com.huawei.network.qasn.m_q_inventory_basic.QAsnSlotChgRpt;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCreateCPRpt;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.notify.reportfm.DefaultRptAsn1constructor;
import com.huawei.vmf.adapter.framework.notify.reportfm.EventReportFrameOnMoChanged;
import com.huawei.vmf.adapter.framework.notify.reportfm.EventReportRegisterInfo;
import com.huawei.vmf.adapter.framework.notify.reportfm.MOFilter;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnCPInfoTranslator;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnNESlotInfoForSlotChgRptTranslator;

import java.util.Arrays;
import java.util.Collection;

/**
 * 槽位变化事件处理类
 *
 */
public class SlotEventHandler extends EventReportFrameOnMoChanged {
    private static final String STR_CP = "/cpInfoList/";

    private static final String STR_NECP = "/neSlotInfoList/";

    /**
     * A single registration object is shared by Board and SubCard, so its settings apply to both
     * classes.
     */
    private final EventReportRegisterInfo createSlotEvent = new EventReportRegisterInfo();

    /**
     * 槽位变化处理：监听槽位MO Board、SubCard的变化，确定是否发送上报
     */
    public SlotEventHandler() {

        createSlotEvent.setFlag(9L);
        createSlotEvent.setReportAsnClazz(QAsnCreateCPRpt.class);
        createSlotEvent.setTranslator(new QAsnCPInfoTranslator());
        createSlotEvent.setEventId(2191372);
        // STR_CP is handed to the default report constructor here, while STR_NECP goes to the slot
        // change registrations below.
        createSlotEvent.setAsnConstructor(new DefaultRptAsn1constructor(STR_CP));

        registerEventHandler(Board.class, createSlotEvent);
        registerEventHandler(SubCard.class, createSlotEvent);

        // Board and SubCard each get their own translator instance for the slot change report,
        // with the same flag, event ID and userLabel attribute list.
        registerEventHandler(Board.class, 10L, QAsnSlotChgRpt.class, new QAsnNESlotInfoForSlotChgRptTranslator(),
                STR_NECP, 65554, Arrays.asList("userLabel"));

        registerEventHandler(SubCard.class, 10L, QAsnSlotChgRpt.class, new QAsnNESlotInfoForSlotChgRptTranslator(),
                STR_NECP, 65554, Arrays.asList("userLabel"));
    }

    /**
     * 保留仅修改了简单字段的卡MO
     *
     */
    private static class SlotModifyMOFilter implements MOFilter<Card> {
        private static String[] fieldNames = {"memo", "owner"};

        @Override
        public Collection<Card> filte(Collection<Card> mos, IAsnTranslationContext asnTranslationContext) {
            // Works in place, so the passed collection must be mutable. Null entries are kept, and
            // a card is removed unless it changed at least one property other than memo and owner.
            mos.removeIf((mo) -> !(mo == null || isSimpleFieldModify(mo, asnTranslationContext)));
            return mos;
        }

        /**
         * 判断MO是否修改了简单字段以外的属性
         * @param mo 遍历的修改记录
         * @param asnTranslationContext asn翻译上下文
         * @return 是否修改了简单字段以外的属性
         */
        private boolean isSimpleFieldModify(Card mo, IAsnTranslationContext asnTranslationContext) {
            // Reads the card's property changes from the transaction's change record and returns
            // true as soon as one property name is neither memo nor owner. For example, changes to
            // memo alone give false, memo plus name gives true, and no changes give false.
            IMOChangeRecord<Card> record = asnTranslationContext.getTransactionContext().getChangeRecord(Card.class);
            Collection<PropertyChangeItem> items = record.getModifyPropertyItems(mo);
            boolean changed = false;
            for (PropertyChangeItem item : items) {
                boolean isSimpleField = false;
                for (String fieldName : fieldNames) {
                    if (fieldName.equals(item.getPropertyName())) {
                        isSimpleField = true;
                        break;

                    }
                }
                if (!isSimpleField) {
                    changed = true;
                    break;
                }
            }
            return changed;

        }
    }
}
