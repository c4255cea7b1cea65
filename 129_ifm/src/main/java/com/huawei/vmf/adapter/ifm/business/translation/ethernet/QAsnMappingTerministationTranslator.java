/*
 * Translates the QinQ mapping sections of a QAsnMappingTerministation to and from the QinqMapping
 * and FlowGroup collections of an EthSubIf. decode reads the SAP oper mask from the context and
 * loads the interface's stored flow groups. It sorts each section into added, changed, deleted or
 * kept mappings, using decodeVlanGrp to do the same for VLAN groups. It then records these in the
 * transaction change records and rewrites the MO's collections. encode builds one mapping section
 * per QinqMapping, and encodeVlanGroup reads the statistic flag from the stored FlowGroup.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ethernet;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnMappingSection;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnMappingSectionList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnMappingTerministation;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnVlanGroup;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.FlowGroup;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.QinqMapping;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.ifm.business.translation.util.ItemChangedUtil;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Set;

/**
 * QinqTermination translator
 * <p>
 * mapping QAsnMappingTerministation to EthSubIf
 */
public class QAsnMappingTerministationTranslator
        extends AbstractAsnTranslator<QAsnMappingTerministation, EthSubIf> {

    /**
     * qinq mapping section masks.
     */
    private static final Object[][] qasnQinQMappingSeciontMasks = {
        {"vlanId", 8},
        {"mappingVid", 16},
        {"groupId", 64}
    };

    /**
     * An oper mask of 1 means the whole SAP is being added. decode assumes this when the context
     * has no SAP or no SAP mask, and it sends every section to the created list.
     */
    private static final int OPER_MAST_ADD = 1;
    private static final int ENABLE_STATISTIC = 1;
    private static final int DISABLE_STATISTIC = 0;

    @SuppressWarnings("checkstyle:MethodLength")
    @Override
    public void decode(QAsnMappingTerministation asn, EthSubIf mo, IAsnTranslationContext context)
            throws VMFException {
        // A null list, as SetCTPInfoIfmTranslator gives for an empty one, is decoded as empty.
        final QAsnMappingSectionList mappingList = null == asn.mappingList ? new QAsnMappingSectionList() : asn.mappingList;
        // Any other SAP mask value lets unchanged sections be skipped and changed ones be recorded
        // field by field.
        int iIfOperMask = OPER_MAST_ADD;
        final QAsnSAP sap = (QAsnSAP) context.getProperty("sapAsn");
        if (null != sap && null != sap.poOperMask) {
            iIfOperMask = sap.poOperMask.intValue();
        }
        // mappings collects created mappings, delMappings deleted ones, and allMappings every
        // non-deleted mapping. allMappings is used to refresh the MO list.
        Collection<QinqMapping> mappings = new ArrayList<QinqMapping>();
        Collection<QinqMapping> delMappings = new ArrayList<QinqMapping>();
        Collection<QinqMapping> allMappings = new ArrayList<QinqMapping>();
        Collection<FlowGroup> flowGrps = new ArrayList<>();
        // Starts as every flow group stored for this interface. decodeVlanGrp removes each group a
        // section still references, so what remains can be deleted on MODIFY.
        Collection<FlowGroup> delFlowGrps = null;
        Collection<FlowGroup> allFlowGrps = new ArrayList<>();

        String[] flowGrpFieldNames = new String[] {"devID", "vrID", "ifName"};
        Collection<FlowGroup> fgs = new ArrayList<>();
        FlowGroup grp = new FlowGroup();
        grp.setDevID(mo.getDevID());
        grp.setVrID(mo.getVrID());
        grp.setIfName(mo.getIfName());
        fgs.add(grp);
        // Stored flow groups are found by interface (devID, vrID, ifName), not by group ID, so
        // every group on the interface is loaded.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        delFlowGrps = dao.queryByFields(FlowGroup.class, flowGrpFieldNames, fgs, false);
        if (null == delFlowGrps) {
            delFlowGrps = new ArrayList<FlowGroup>();
        }
        for (QAsnMappingSection section : mappingList) {

            // 1.if the SAP is Unchanged, both the mappings and groups is Unchanged.
            // 2.this mappingSection is not Changed, so ignore it if the SAP has no changed.
            if (1 != iIfOperMask && EOperationType.MODIFY == context.getOperType() && null != section.poOperMask
                    && 0 == section.poOperMask.intValue()) {
                // decode the unchanged vlan grp.
                if (null != section.poVlanGroup && -1 != section.poVlanGroup.vlanGrpID) {
                    // The unchanged section's group is still passed on, so it is removed from
                    // delFlowGrps and stays in allFlowGrps.
                    decodeVlanGrp(section.poVlanGroup, mo, context, section.poOperMask, flowGrps, delFlowGrps,
                            allFlowGrps);
                }
                continue;
            }

            final QinqMapping mapping = new QinqMapping();
            mapping.setDevID(mo.getDevID());
            mapping.setVrID(mo.getVrID());
            mapping.setIfName(mo.getIfName());
            // vlanId and mappingVid come from the section's C-VLAN fields; the group ID is set
            // only when a real group (not -1) is present.
            mapping.setVlanId(intValue(section.poicVlanID));
            mapping.setMappingVid(intValue(section.poiMapCVlanID));
            if (null != section.poVlanGroup && -1 != section.poVlanGroup.vlanGrpID) {
                mapping.setGroupId(intValue(section.poVlanGroup.vlanGrpID));
                decodeVlanGrp(section.poVlanGroup, mo, context, section.poOperMask, flowGrps, delFlowGrps, allFlowGrps);
            }
            // Bit 8192 marks the section for deletion. It is kept out of allMappings and is
            // removed from the MO below.
            if (AsnTranslatorUtil.isMaskChanged(section.poOperMask, 8192)) {
                delMappings.add(mapping);
            } else {
                allMappings.add(mapping);
                // On DEPLOY, when the SAP mask is 1, or when the section has bit 4096, the mapping
                // goes to the created list. Otherwise setChanged records only the fields whose
                // bits (8, 16, 64) are set.
                if (!context.getOperType().equals(EOperationType.DEPLOY) && 1 != iIfOperMask
                        && !AsnTranslatorUtil.isMaskChanged(section.poOperMask, 4096)) {
                    setChanged(mapping, qasnQinQMappingSeciontMasks, section.poOperMask, context);

                } else {
                    mappings.add(mapping);
                }
            }
        }
        // The context must hold a Boolean "isCover"; a missing value fails on unboxing.
        final boolean isCover = ((Boolean) context.getProperty("isCover")).booleanValue();
        if (isCover) {
            // In cover mode no flow groups are queued for deletion, and mappings are recorded from
            // the full list rather than from the added and deleted lists.
            ItemChangedUtil.setItemChangedInList(flowGrps, new ArrayList<>(), FlowGroup.class, EthSubIf.class, mo,
                    context);
            ItemChangedUtil.setItemChangedInList(allMappings,
                                                QinqMapping.class,
                                                EthSubIf.class,
                                                mo,
                                                context,
                                                false);
        } else {
            // Leftover stored groups are deleted only for MODIFY; other operations pass an empty
            // delete list.
            ItemChangedUtil.setItemChangedInList(flowGrps,
                    EOperationType.MODIFY == context.getOperType() ? delFlowGrps : new ArrayList<FlowGroup>(),
                    FlowGroup.class, EthSubIf.class, mo, context);
            ItemChangedUtil.setItemChangedInList(mappings, delMappings, QinqMapping.class, EthSubIf.class, mo, context);
        }
        IMOChangeRecord<QinqMapping> record = context.getTransactionContext().getChangeRecord(QinqMapping.class);
        IMOChangeRecord<FlowGroup> flowGrpRecord = context.getTransactionContext().getChangeRecord(FlowGroup.class);

        // On a deploy, every item first recorded as modified is added to the creates and the
        // modified set is then cleared, so both mappings and flow groups go down as creations.
        if (context.getOperType().equals(EOperationType.DEPLOY)) {
            Set<FlowGroup> flowGrpModifys = flowGrpRecord.getModifies();
            flowGrpRecord.addCreate(flowGrpModifys);
            flowGrpModifys.clear();
            Set<QinqMapping> modifys = record.getModifies();
            record.addCreate(modifys);
            modifys.clear();
        }

        // Entries equal to the refreshed or deleted mappings are removed first, so adding
        // allMappings replaces them instead of keeping the old copies.
        if (null != mo.getQinqMappings()) {
            mo.getQinqMappings().removeAll(allMappings);
            mo.getQinqMappings().removeAll(delMappings);
        }
        mo.addQinqMappings(allMappings);

        if (null != mo.getFlowGroups()) {
            mo.getFlowGroups().removeAll(allFlowGrps);
        }
        // When bit 2 of the composite mask is set, only new or changed groups are added back;
        // otherwise every group the sections referenced is added back.
        if (AsnTranslatorUtil.isMaskChanged(asn.poCompOperMask, 2)) {
            mo.addFlowGroups(flowGrps);
        } else {
            mo.addFlowGroups(allFlowGrps);
        }
    }

    @Override
    public void encode(EthSubIf mo, QAsnMappingTerministation asn, IAsnTranslationContext context)
            throws VMFException {
        Collection<QinqMapping> mappings = mo.getQinqMappings();

        // With no mappings, asn.mappingList is not touched and can stay null.
        if (null != mappings && !mappings.isEmpty()) {
            if (null == asn.mappingList) {
                asn.mappingList = new QAsnMappingSectionList();
            }
            for (QinqMapping mapping : mappings) {
                int mask = 0;
                QAsnMappingSection qsection = new QAsnMappingSection();
                // A group ID leads to a VLAN group in the section, whose statistic flag comes from
                // the stored FlowGroup, and it adds the groupId bit to the section mask.
                if (null != mapping.getGroupId()) {
                    FlowGroup flowGrp = new FlowGroup();
                    flowGrp.setDevID(mapping.getDevID());
                    flowGrp.setVrID(mapping.getVrID());
                    flowGrp.setIfName(mapping.getIfName());
                    flowGrp.setGroupId(mapping.getGroupId());
                    encodeVlanGroup(qsection, flowGrp);
                    mask = mask | setChangeMask(OPER_MAST_ADD, qasnQinQMappingSeciontMasks, "groupId");

                }
                qsection.poicVlanID = intValue(mapping.getVlanId());
                qsection.poiMapCVlanID = intValue(mapping.getMappingVid());
                // vlanId and mappingVid are always flagged, so every encoded section sends both
                // C-VLAN values.
                mask = mask | setChangeMask(OPER_MAST_ADD, qasnQinQMappingSeciontMasks, "vlanId");
                mask = mask | setChangeMask(OPER_MAST_ADD, qasnQinQMappingSeciontMasks, "mappingVid");
                qsection.poOperMask = mask;
                asn.mappingList.add(qsection);
            }
        }
    }

    public Class<QAsnMappingTerministation> getAsnClass() {
        return QAsnMappingTerministation.class;
    }

    public Class<EthSubIf> getMoClass() {
        return EthSubIf.class;
    }

    /**
     * Sorts one VLAN group into allFlowGrps (every group seen), flowGrps (new or changed) or keeps
     * it out of delFlowGrps. Group IDs of zero or below are ignored. A group counts as new or
     * changed when the mask is null or 0, or has bit 4096 or 64.
     */
    private void decodeVlanGrp(QAsnVlanGroup vlanGrp, EthSubIf mo, IAsnTranslationContext context, Integer mask,
            Collection<FlowGroup> flowGrps, Collection<FlowGroup> delFlowGrps, Collection<FlowGroup> allFlowGrps) {
        if (null == vlanGrp) {
            return;
        }
        int groupId = vlanGrp.vlanGrpID;
        if (groupId > 0) {
            FlowGroup flowGrp = new FlowGroup();
            flowGrp.setDevID(mo.getDevID());
            flowGrp.setVrID(mo.getVrID());
            flowGrp.setIfName(mo.getIfName());
            if (ENABLE_STATISTIC == vlanGrp.statistic) {
                flowGrp.setStatisEnable(true);
            } else {
                flowGrp.setStatisEnable(false);
            }
            flowGrp.setGroupId(vlanGrp.vlanGrpID);
            flowGrp.setDeployStatus(mo.getDeployStatus());
            // Sections can share a group ID, so equal groups are kept once.
            if (!allFlowGrps.contains(flowGrp)) {
                allFlowGrps.add(flowGrp);
            }
            if (null == mask || 0 == mask || AsnTranslatorUtil.isMaskChanged(mask, 4096)
                    || AsnTranslatorUtil.isMaskChanged(mask, 64)) {
                // On MODIFY a group that is already stored is only kept from deletion. It goes to
                // flowGrps only when its statistic flag differs from the stored one, and the
                // method returns early.
                if (EOperationType.MODIFY == context.getOperType()) {
                    IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
                    try {
                        Collection<FlowGroup> returnGroupIfs = dao.queryByKey(FlowGroup.class,
                                Arrays.asList(flowGrp), false);
                        if (returnGroupIfs.contains(flowGrp)) {
                            delFlowGrps.remove(flowGrp);
                            for (FlowGroup grp : returnGroupIfs) {
                                if (grp.equals(flowGrp)) {
                                    if (!InterfaceUtil.getBooleanValue(grp.getStatisEnable())
                                            .equals(InterfaceUtil.getBooleanValue(flowGrp.getStatisEnable()))) {
                                        if (!flowGrps.contains(flowGrp)) {
                                            flowGrps.add(flowGrp);
                                        }
                                    }
                                    break;
                                }
                            }
                            return;
                        }
                    } catch (VMFException e) {
                        // If the lookup fails, the error is logged and the group falls through to
                        // be treated as new.
                        getLogger().error("decodeVlanGrp has VMFException", e);
                    }
                }
                if (!flowGrps.contains(flowGrp)) {
                    flowGrps.add(flowGrp);
                }

            } else {
                // A group whose bits are unchanged is not re-recorded; it is only kept from
                // deletion.
                delFlowGrps.remove(flowGrp);
            }
        }
    }

    /**
     * Creates the VLAN group when the section has none and copies the group ID. The statistic flag
     * is filled only for a positive ID that matches a stored FlowGroup; otherwise it keeps its
     * default.
     */
    private void encodeVlanGroup(QAsnMappingSection qsection, FlowGroup flowGrp) {
        if (null == qsection.poVlanGroup) {
            qsection.poVlanGroup = new QAsnVlanGroup();
        }
        qsection.poVlanGroup.vlanGrpID = intValue(flowGrp.getGroupId());
        if (qsection.poVlanGroup.vlanGrpID > 0) {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            try {
                Collection<FlowGroup> returnGroupIfs = dao.queryByKey(FlowGroup.class,
                        Arrays.asList(flowGrp), false);
                for (FlowGroup fg : returnGroupIfs) {
                    if (fg.equals(flowGrp)) {
                        // The stored Boolean statistic flag is sent as 1 or 0.
                        qsection.poVlanGroup.statistic = fg.getStatisEnable().booleanValue() ? 1 : 0;
                    }
                }
            } catch (VMFException e) {
                getLogger().error("encodeVlanGroup query FlowGroup by key error ", e);
            }
        }
    }
}
