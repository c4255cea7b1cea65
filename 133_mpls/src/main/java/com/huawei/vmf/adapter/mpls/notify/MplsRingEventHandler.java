/*
 * Registers, in its constructor, how MplsRing and RingMapVirtualNode changes become report
 * messages. Each registration pairs a flag, a report class, a translator that fills the report, an
 * event ID and the path of the list inside the report where translated items go. Ring
 * modifications are split by two filters sharing one set of switch-status field names. Rings with
 * a changed switch-status field go to the switch-status report, and rings with a change outside
 * those fields go to the base-info modify report, so one ring can pass both. Virtual-node
 * modifications reuse the create report class and translator under their own event ID.
 */
package com.huawei.vmf.adapter.mpls.notify;

import com.huawei.network.qasn.m_q_ip_spring_op.QAsnCreateSPRingRpt;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnCreateVirtualNodeRpt;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnDeleteSPRingRpt;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnDeleteVirtrualNodeRpt;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnModifySPRingRpt;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnSPRingSwitchStatusRpt;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.notify.reportfm.DefaultRptAsn1constructor;
import com.huawei.vmf.adapter.framework.notify.reportfm.EventReportFrameOnMoChanged;
import com.huawei.vmf.adapter.framework.notify.reportfm.EventReportRegisterInfo;
import com.huawei.vmf.adapter.framework.notify.reportfm.MOFilter;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.RingMapVirtualNode;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSPRingBaseInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSPRingInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSPRingSwitchStatusTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSPRingVirtualNodeTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnSPRingKeyTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnVirtualNodeKeyTranslator;

import java.util.Collection;
import java.util.Iterator;

/**
 * 
 * mpls环网 的上报事件配置
 */
public class MplsRingEventHandler extends EventReportFrameOnMoChanged
{
    /**
     * 构造函数，
     */
    public MplsRingEventHandler()
    {
        // 环网虚拟节点地址创建
        EventReportRegisterInfo createRingMapVirtualNodeEvent = new EventReportRegisterInfo();
        // The same flag value, 9L, is used by the ring create registration below; 10L is used by
        // both modify registrations and 12L by both delete registrations.
        createRingMapVirtualNodeEvent.setFlag(9L);
        createRingMapVirtualNodeEvent.setReportAsnClazz(QAsnCreateVirtualNodeRpt.class);
        createRingMapVirtualNodeEvent.setTranslator(new QAsnSPRingVirtualNodeTranslator());
        createRingMapVirtualNodeEvent.setEventId(69832);
        // The list path must match the report's field name as spelled; the delete report below
        // uses virtralNodeList, the same field MplsRingChangeListener.encode fills directly.
        createRingMapVirtualNodeEvent.setAsnConstructor(new DefaultRptAsn1constructor("/virtualNodeList/"));
        // RingMapVirtualNode gets three registrations here, one per flag, each under its own event
        // ID.
        this.registerEventHandler(RingMapVirtualNode.class, createRingMapVirtualNodeEvent);

        // 环网虚拟节点地址删除
        EventReportRegisterInfo deleteRingMapVirtualNodeEvent = new EventReportRegisterInfo();
        deleteRingMapVirtualNodeEvent.setFlag(12L);
        deleteRingMapVirtualNodeEvent.setReportAsnClazz(QAsnDeleteVirtrualNodeRpt.class);
        deleteRingMapVirtualNodeEvent.setTranslator(new QAsnVirtualNodeKeyTranslator());
        // MplsRingChangeListener.handleDelete sends this same event ID when a whole ring is
        // deleted.
        deleteRingMapVirtualNodeEvent.setEventId(69833);
        deleteRingMapVirtualNodeEvent.setAsnConstructor(new DefaultRptAsn1constructor("/virtralNodeList/"));
        this.registerEventHandler(RingMapVirtualNode.class, deleteRingMapVirtualNodeEvent);

        // 环网虚拟节点地址修改——做创建操作
        EventReportRegisterInfo modifyRingMapVirtualNodeEvent = new EventReportRegisterInfo();
        // Only the flag and event ID differ from the create registration; the report class,
        // translator and list path are the same.
        modifyRingMapVirtualNodeEvent.setFlag(10L);
        modifyRingMapVirtualNodeEvent.setReportAsnClazz(QAsnCreateVirtualNodeRpt.class);
        modifyRingMapVirtualNodeEvent.setTranslator(new QAsnSPRingVirtualNodeTranslator());
        modifyRingMapVirtualNodeEvent.setEventId(69834);
        modifyRingMapVirtualNodeEvent.setAsnConstructor(new DefaultRptAsn1constructor("/virtualNodeList/"));
        this.registerEventHandler(RingMapVirtualNode.class, modifyRingMapVirtualNodeEvent);

        // create静态环分布信息上报
        EventReportRegisterInfo createSPRingEvent = new EventReportRegisterInfo();
        createSPRingEvent.setFlag(9L);
        createSPRingEvent.setReportAsnClazz(QAsnCreateSPRingRpt.class);
        createSPRingEvent.setTranslator(new QAsnSPRingInfoTranslator());
        createSPRingEvent.setEventId(11536352);
        createSPRingEvent.setAsnConstructor(new DefaultRptAsn1constructor("/lstSPRingInfo/"));
        this.registerEventHandler(MplsRing.class, createSPRingEvent);

        // Modify静态环基本信息上报
        EventReportRegisterInfo modifySPRingEvent = new EventReportRegisterInfo();
        modifySPRingEvent.setFlag(10L);
        modifySPRingEvent.setReportAsnClazz(QAsnModifySPRingRpt.class);
        modifySPRingEvent.setTranslator(new QAsnSPRingBaseInfoTranslator());
        modifySPRingEvent.setEventId(11536354);
        modifySPRingEvent.setAsnConstructor(new DefaultRptAsn1constructor("/modifyRingInfoList/"));
        // Rings whose changes are all switch-status fields are dropped from this report.
        modifySPRingEvent.setFilter(new RingBaseModifyMOFilter());
        this.registerEventHandler(MplsRing.class, modifySPRingEvent);
        // Delete静态环键
        EventReportRegisterInfo deleteSPRingEvent = new EventReportRegisterInfo();
        deleteSPRingEvent.setFlag(12L);
        deleteSPRingEvent.setReportAsnClazz(QAsnDeleteSPRingRpt.class);
        deleteSPRingEvent.setTranslator(new QAsnSPRingKeyTranslator());
        deleteSPRingEvent.setEventId(11536353);
        deleteSPRingEvent.setAsnConstructor(new DefaultRptAsn1constructor("/ringKeyList/"));
        this.registerEventHandler(MplsRing.class, deleteSPRingEvent);

        // 环网切换状态信息上报
        EventReportRegisterInfo spRingSwitchStatusEvent = new EventReportRegisterInfo();
        // 2L appears only on this registration.
        spRingSwitchStatusEvent.setFlag(2L);
        spRingSwitchStatusEvent.setReportAsnClazz(QAsnSPRingSwitchStatusRpt.class);
        spRingSwitchStatusEvent.setTranslator(new QAsnSPRingSwitchStatusTranslator());
        spRingSwitchStatusEvent.setEventId(11536355);
        spRingSwitchStatusEvent.setAsnConstructor(new DefaultRptAsn1constructor("/ringSwitchStatusList/"));
        // Only rings with at least one switch-status field modified reach this report.
        spRingSwitchStatusEvent.setFilter(new RingSwitchStatusChangeMOFilter());
        this.registerEventHandler(MplsRing.class, spRingSwitchStatusEvent);
    }

    /**
     * 
     * 只保留切换状态有变化的静态环
     */
    private static class RingSwitchStatusChangeMOFilter implements MOFilter<MplsRing>
    {
    	/**
    	 * Matched by exact string against changed property names, so the entries must keep the
    	 * model's spelling; RingBaseModifyMOFilter reuses this array.
    	 */
    	private static final String[] SWITCH_STATUS_FIELDS = {"eastSwtichResult","eastState","westSwtichResult","westState"};
        /**
         * Removes entries from mos in place and returns the same collection, reading modified
         * fields from the transaction's MplsRing change record.
         */
        public Collection<MplsRing> filte(Collection<MplsRing> mos, IAsnTranslationContext context)
        {
            IMOChangeRecord<MplsRing> record = context.getTransactionContext()
                .getChangeRecord(MplsRing.class);
            for (Iterator<MplsRing> iter = mos.iterator(); iter.hasNext();)
            {
                MplsRing ring = iter.next();
                boolean hasStatusChanged = false;
                for(String fieldName : SWITCH_STATUS_FIELDS){
                	// One modified status field is enough to keep the ring; for example, a ring
                	// with only westState changed is kept.
                	if(record.isModified(ring, fieldName)){
                		hasStatusChanged = true;
                		break;
                	}
                }
                if(!hasStatusChanged){
                	// Removing through the iterator keeps the loop valid; calling mos.remove
                	// inside it would throw ConcurrentModificationException on the standard
                	// collections.
                	iter.remove();
                }
            }
            return mos;
        }
    }
    
    /**
     * 
     * 过滤静态环只有切换状态变化的
     */
    private static class RingBaseModifyMOFilter implements MOFilter<MplsRing>
    {

        /**
         * Keeps a ring only when at least one modified property is outside SWITCH_STATUS_FIELDS; a
         * ring with both kinds of change passes this filter and the switch-status filter.
         */
        public Collection<MplsRing> filte(Collection<MplsRing> mos, IAsnTranslationContext context)
        {
            IMOChangeRecord<MplsRing> record = context.getTransactionContext()
                .getChangeRecord(MplsRing.class);
            for (Iterator<MplsRing> iter = mos.iterator(); iter.hasNext();)
            {
                MplsRing ring = iter.next();
                Collection<PropertyChangeItem> itemList = record.getModifyPropertyItems(ring);
                // Starting at true means a ring with no recorded property items is also removed.
                boolean onlyStatusChanged = true;
                for (PropertyChangeItem item : itemList)
                {
                	boolean isStatusName = false;
                	 for(String fieldName : RingSwitchStatusChangeMOFilter.SWITCH_STATUS_FIELDS){
                     	if(fieldName.equals(item.getPropertyName())){
                     		isStatusName = true;
                     		break;
                     	}
                     }
                    // The first non-status property settles it; for example, eastState plus any
                    // other changed property keeps the ring here.
                    if (!isStatusName)
                    {
                        onlyStatusChanged = false;
                        break;
                    }
                }
                // 如果只有切换状态属性变化，删除
                if (onlyStatusChanged)
                {
                    iter.remove();
                }
            }
            return mos;
        }
    }
}
