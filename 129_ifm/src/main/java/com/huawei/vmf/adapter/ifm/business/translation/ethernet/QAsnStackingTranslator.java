/*
 * Translates between a QAsnStacking message and an Ethernet sub-interface's stacking flows
 * (FlowDot1q), priority policies (Policy) and VLAN flow groups (FlowGroup). A QAsnStacking message
 * is a list of VLAN ID sections, each with an optional priority and VLAN group. decode walks every
 * section and sorts the resulting objects into add, delete and full lists. It then reports them to
 * the transaction change records through ItemChangedUtil and swaps them into the sub-interface.
 * encode goes the other way, emitting one section per flow and then one per policy. Both
 * directions read existing flow groups through the default DAO, and decode also reads the context
 * properties "sapAsn" and "isCover".
 */
package com.huawei.vmf.adapter.ifm.business.translation.ethernet;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnEthPri;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnStacking;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnVlanGroup;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnVlanIDSection;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.FlowDot1q;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.FlowGroup;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.Policy;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.ifm.business.translation.util.ItemChangedUtil;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.common.tool.BitMapUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Binds QAsnStacking to EthSubIf; the static mask tables below pair model field names with the
 * operation-mask bits that mark them changed.
 */
public class QAsnStackingTranslator extends AbstractAsnTranslator<QAsnStacking, EthSubIf> {

    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnStackingTranslator.class);

    /**
     * 标记操作：ADD
     */
    private static final int OPER_MAST_ADD = 1;

    /**
     * 操作ppp0e
     */
    private static final int PRI_ETH_TYPE_PPPOE = 1;

    private static final int ENABLE_STATISTIC = 1;
    private static final int DISABLE_STATISTIC = 0;

    /**
     * Used by setChangeMask in encodeStackingVlan to build the VLAN group's operation mask from
     * the flow's changed fields.
     */
    private static final Object[][] QASN_VLAN_GROUP_MASK = new Object[][]{{"vlanGrpID", 1}, {"statistic", 2}};

    /**
     * Applied through setChanged to a FlowDot1q when a section is modified rather than added.
     */
    private static final Object[][] QASN_VLAN_ID_SECTION_MASKS = new Object[][]{{"vlanIdBgn", 1}, {"vlanIdEnd", 1},
            {"groupId", 2}};

    /**
     * Applied through setChanged to a Policy using the section's mask; the next table uses the
     * priority's own mask.
     */
    private static final Object[][] QASN_VLAN_ID_SECTION_MASKS_PRI = new Object[][]{{"vlanIdBgn", 1}, {"vlanIdEnd", 1},
            {"groupId", 2}};

    private static final Object[][] QASN_ETH_PRI_MASKS = new Object[][]{{"policyType", 1}, {"dscpValues", 2},
            {"dscpValuesToDb", 2}, {"value8021p", 2}, {"value8021pToDb", 2}};

    @Override
    public void decode(QAsnStacking asn, EthSubIf mo, IAsnTranslationContext context) throws VMFException {
        // An empty section list leaves the sub-interface and the change records untouched.
        if (asn.vlanIDList.isEmpty()) {
            return;
        }

        // Defaults to 1, the add value, so every flow and policy lands in the add lists unless the
        // SAP message carries its own mask.
        int iIfOperMask = 1;
        QAsnSAP sap = (QAsnSAP) context.getProperty("sapAsn");
        if (null != sap && null != sap.poOperMask) {
            iIfOperMask = sap.poOperMask;
        }

        // 子接口需要判断是否已经部署父接口，用来区分cr实体
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = new String[]{"devID", "ifName"};
        Collection<Interface> ifs = new ArrayList<>();
        Interface ifEth = new Interface();
        ifEth.setDevID(mo.getDevID());
        ifEth.setVrID(mo.getVrID());
        ifEth.setIfName(mo.getIfName());
        ifs.add(ifEth);
        // Matches only on devID and ifName, because vrID is not in fieldNames. bUndeployif becomes
        // true if any matching interface has deploy status 0.
        Collection<Interface> returnIfs = (Collection) dao.queryByFields(Interface.class, fieldNames, ifs, false);
        boolean bUndeployif = false;
        if (!CollectionUtils.isEmpty(returnIfs)) {
            for (Interface ifDb : returnIfs) {
                if (ifDb.getDeployStatus().intValue() == 0) {
                    bUndeployif = true;
                }
            }
        }

        Collection<FlowDot1q> flows = new ArrayList<>();
        Collection<FlowDot1q> delFlows = new ArrayList<>();
        Collection<FlowDot1q> allFlows = new ArrayList<>();

        Collection<Policy> policys = new ArrayList<>();
        Collection<Policy> delPolicys = new ArrayList<>();
        Collection<Policy> allPolicys = new ArrayList<>();

        Collection<FlowGroup> flowGrps = new ArrayList<>();
        Collection<FlowGroup> delFlowGrps = null;
        Collection<FlowGroup> allFlowGrps = new ArrayList<>();

        // 先查询出已经存在的组
        String[] flowGrpFieldNames = new String[]{"devID", "vrID", "ifName"};
        Collection<FlowGroup> fgs = new ArrayList<>();
        FlowGroup grp = new FlowGroup();
        grp.setDevID(mo.getDevID());
        grp.setVrID(mo.getVrID());
        grp.setIfName(mo.getIfName());
        fgs.add(grp);
        // Every group already stored for this sub-interface starts as a delete candidate.
        // decodeVlanGrp removes each group a section still references, so whatever remains is
        // deleted in non-cover mode.
        delFlowGrps = (Collection) dao.queryByFields(FlowGroup.class, flowGrpFieldNames, fgs, false);
        if (null == delFlowGrps) {
            delFlowGrps = new ArrayList<>();
        }

        List<QAsnVlanIDSection> vlanlst = asn.vlanIDList;
        for (QAsnVlanIDSection vlan : vlanlst) {
            // On a MODIFY of a non-added interface, a section with mask 0 is left as is. Only its
            // group is passed on, so that group is not deleted and is updated only if its
            // statistic flag changed.
            if (1 != iIfOperMask
                    && (EOperationType.MODIFY == context.getOperType() && null != vlan.poOperMask)
                        && 0 == vlan.poOperMask.intValue()) {
                // 特殊保留，不做任何变化
                if (null != vlan.vlanGroup && -1 != vlan.vlanGroup.vlanGrpID) {
                    decodeVlanGrp(vlan.vlanGroup, mo, context, bUndeployif, vlan.poOperMask, flowGrps, delFlowGrps,
                            allFlowGrps);
                }
                continue;
            }

            // 处理优先级flow
            if (null != vlan.poOperPri) {
                mo.setFlowType(EthSubIf.FLOW_TYPE_ENUM.STACKING_POLICY);
                decodeEthPri(vlan, mo, context, policys, delPolicys, allPolicys, iIfOperMask, bUndeployif);
                // 解析vlan组
                if (null != vlan.vlanGroup && -1 != vlan.vlanGroup.vlanGrpID) {
                    decodeVlanGrp(vlan.vlanGroup, mo, context, bUndeployif, vlan.poOperMask, flowGrps, delFlowGrps,
                            allFlowGrps);
                }
                continue;
            } else {
                FlowDot1q flow = new FlowDot1q();
                flow.setDevID(mo.getDevID());
                flow.setVrID(mo.getVrID());
                flow.setIfName(mo.getIfName());
                flow.setDeployStatus(mo.getDeployStatus());

                flow.setEthType(3);

                // The range comes from the first and last bound elements. For example, bounds
                // 100,101,102 give begin 100 and end 102, with the begin stored as Long and the
                // end as Integer.
                if (!vlan.vlanBound.isEmpty()) {
                    flow.setVlanIdBgn(Long.valueOf(vlan.vlanBound.firstElement().toString()));
                    flow.setVlanIdEnd(Integer.valueOf(vlan.vlanBound.lastElement().toString()));
                }
                // Mask bit 16 marks the section for removal. The flow goes only to the delete and
                // full lists, and its group is not passed to decodeVlanGrp, so it stays a delete
                // candidate unless another section uses it.
                if (AsnTranslatorUtil.isMaskChanged(vlan.poOperMask, 16)) {
                    if (null != vlan.vlanGroup && -1 != vlan.vlanGroup.vlanGrpID) {
                        flow.setGroupId(Integer.valueOf(vlan.vlanGroup.vlanGrpID));
                    }
                    delFlows.add(flow);
                    allFlows.add(flow);
                    continue;
                }
                if (null != vlan.vlanGroup && -1 != vlan.vlanGroup.vlanGrpID) {
                    flow.setGroupId(vlan.vlanGroup.vlanGrpID);
                    // 解析vlan组
                    decodeVlanGrp(vlan.vlanGroup, mo, context, bUndeployif, vlan.poOperMask, flowGrps, delFlowGrps,
                            allFlowGrps);
                }

                // allFlows keeps every flow seen, deleted ones included. It feeds cover mode and
                // the replacement on the sub-interface below.
                allFlows.add(flow);

                // A DEPLOY, a whole-interface add or mask bit 8 makes this a new flow. Otherwise
                // the flow is a modify, and setChanged flags its fields from the section mask.
                if (context.getOperType().equals(EOperationType.DEPLOY) || 1 == iIfOperMask ||
                        AsnTranslatorUtil.isMaskChanged(vlan.poOperMask, 8)) {
                    flows.add(flow);
                    continue;
                }

                setChanged(flow, QASN_VLAN_ID_SECTION_MASKS, vlan.poOperMask, context);
            }
        }

        // In cover mode the full lists go to ItemChangedUtil, with an empty list as the group
        // delete list. Otherwise only the add lists are passed, together with the delete lists
        // built above.
        boolean isCover = ((Boolean) context.getProperty("isCover")).booleanValue();
        if (isCover) {
            ItemChangedUtil.setItemChangedInList(flowGrps, new ArrayList(), FlowGroup.class, EthSubIf.class, mo,
                    context);
            ItemChangedUtil.setItemChangedInList(allFlows, FlowDot1q.class, EthSubIf.class, mo, context, false);
            ItemChangedUtil.setItemChangedInList(allPolicys, Policy.class, EthSubIf.class, mo, context);
        } else {
            ItemChangedUtil.setItemChangedInList(flowGrps, delFlowGrps, FlowGroup.class, EthSubIf.class, mo,
                    context);
            ItemChangedUtil.setItemChangedInList(flows, delFlows, FlowDot1q.class, EthSubIf.class, mo,
                    context);
            ItemChangedUtil.setItemChangedInList(policys, delPolicys, Policy.class, EthSubIf.class, mo, context);
        }

        IMOChangeRecord<FlowDot1q> record =
                context.getTransactionContext().getChangeRecord(FlowDot1q.class);
        IMOChangeRecord<Policy> policyRecord =
                context.getTransactionContext().getChangeRecord(Policy.class);
        IMOChangeRecord<FlowGroup> flowGrpRecord =
                context.getTransactionContext().getChangeRecord(FlowGroup.class);

        // 部署时，修改记录需要都变为create记录
        if (context.getOperType().equals(EOperationType.DEPLOY)) {
            Set<FlowGroup> flowGrpModifys = flowGrpRecord.getModifies();
            flowGrpRecord.addCreate(flowGrpModifys);
            flowGrpModifys.clear();

            Set<FlowDot1q> modifys = record.getModifies();
            record.addCreate(modifys);
            modifys.clear();

            Set<Policy> policyModifys = policyRecord.getModifies();
            policyRecord.addCreate(policyModifys);
            policyModifys.clear();
        }

        // removeAll followed by add replaces entries that are equal under the model's equals with
        // the freshly decoded ones.
        if (null != mo.getFlowDot1qs()) {
            mo.getFlowDot1qs().removeAll(allFlows);
        }
        mo.addFlowDot1qs(allFlows);

        if (null != mo.getPolicys()) {
            mo.getPolicys().removeAll(allPolicys);
        }
        mo.addPolicys(allPolicys);

        // Unlike flows and policies, groups are re-added selectively below.
        if (null != mo.getFlowGroups()) {
            mo.getFlowGroups().removeAll(allFlowGrps);
        }

        // Composite mask bit 2 attaches only the groups needing an add or update; otherwise every
        // group referenced by a section is attached.
        if (AsnTranslatorUtil.isMaskChanged(asn.poCompOperMask, 2)) {
            mo.addFlowGroups(flowGrps);
        } else {
            mo.addFlowGroups(allFlowGrps);
        }

        // 堆叠vid赋值给subIf
        Integer peVid = asn.poPevid;
        // The stacking PE VID, when present, becomes the sub-interface's control VID, widened to
        // Long.
        if (null != peVid) {
            LOGGER.debug("QAsnStackingTranslator. peVid is {}", peVid);
            mo.setControlVid(Long.valueOf(peVid.longValue()));
        }
    }

    @Override
    public void encode(EthSubIf mo, QAsnStacking asn, IAsnTranslationContext context) throws VMFException {
        // Only flow type 3 or STACKING_POLICY produce sections; any other type leaves the message
        // unchanged.
        if (3 != intValue(mo.getFlowType()) &&
                EthSubIf.FLOW_TYPE_ENUM.STACKING_POLICY.intValue() != intValue(mo.getFlowType())) {
            return;
        }

        // Flow sections are appended first and policy sections after them, which fixes their order
        // in vlanIDList.
        if ((null != mo.getFlowDot1qs()) && !CollectionUtils.isEmpty(mo.getFlowDot1qs())) {
            Collection<FlowDot1q> flows = mo.getFlowDot1qs();
            for (FlowDot1q flow : flows) {
                encodeStackingVlan(flow, asn, context);
            }
        }

        // 设置优先级
        if (null != mo.getPolicys() && !mo.getPolicys().isEmpty()) {
            encodeEthPri(asn, mo);
        }
    }

    @Override
    public Class<QAsnStacking> getAsnClass() {
        return QAsnStacking.class;
    }

    @Override
    public Class<EthSubIf> getMoClass() {
        return EthSubIf.class;
    }

    /**
     * Builds one Policy from a section's priority and files it into the delete, add or full list
     * the same way decode handles flows.
     */
    private void decodeEthPri(QAsnVlanIDSection vlan, EthSubIf mo, IAsnTranslationContext context,
            Collection<Policy> policys, Collection<Policy> delPolicys, Collection<Policy> allPolicys,
            int iIfOperMask, boolean bUndeployif) {
        if (null == vlan.poOperPri) {
            return;
        }
        boolean isSupportYang = false;
        Integer devID = mo.getDevID();
        if (null != devID) {
            isSupportYang = InterfaceUtil.isSupportYang(devID, null);
        }

        Policy policy = new Policy();
        policy.setDevID(mo.getDevID());
        policy.setVrID(mo.getVrID());
        policy.setIfName(mo.getIfName());
        policy.setPolicyType(vlan.poOperPri.priType);

        if (Policy.POLICY_TYPE_ENUM.POLICY_TYPE_ENUM_8021P.intValue() == vlan.poOperPri.priType) {
            String value8021pStr = InterfaceUtil.getStringFromSequenceOfInt(vlan.poOperPri.priIDList);
            // YANG devices take the priority list as a string. Other devices take a bitmap, 8 wide
            // for 802.1p and 64 wide for DSCP. The ToDb field always keeps the list string, which
            // encodeEthPri parses back.
            if (isSupportYang) {
                policy.setValue8021p(value8021pStr);
            } else {
                String value8021pBitmap = BitMapUtil.convertToNeValue(value8021pStr, null, 8);
                policy.setValue8021p(value8021pBitmap);
            }
            policy.setValue8021pToDb(value8021pStr);
        }

        if (Policy.POLICY_TYPE_ENUM.DSCP.intValue() == vlan.poOperPri.priType) {
            String dscpValueStr = InterfaceUtil.getStringFromSequenceOfInt(vlan.poOperPri.priIDList);
            if (isSupportYang) {
                policy.setDscpValues(dscpValueStr);
            } else {
                String dscpValueBitmap = BitMapUtil.convertToNeValue(dscpValueStr, null, 64);
                policy.setDscpValues(dscpValueBitmap);
            }
            policy.setDscpValuesToDb(dscpValueStr);
        }

        if (!vlan.vlanBound.isEmpty()) {
            policy.setVlanIdBgn(Integer.valueOf(vlan.vlanBound.firstElement().toString()));
            policy.setVlanIdEnd(Integer.valueOf(vlan.vlanBound.lastElement().toString()));
        }

        // Mask bit 16 means delete, and the policy goes only to the delete and full lists.
        if (AsnTranslatorUtil.isMaskChanged(vlan.poOperMask, 16)) {
            if (null != vlan.vlanGroup && -1 != vlan.vlanGroup.vlanGrpID) {
                policy.setGroupId(Integer.valueOf(vlan.vlanGroup.vlanGrpID));
            }
            delPolicys.add(policy);
            allPolicys.add(policy);
        } else {

            // 解析生成子接口优先级策略
            if (null != vlan.vlanGroup && -1 != vlan.vlanGroup.vlanGrpID) {
                policy.setGroupId(Integer.valueOf(vlan.vlanGroup.vlanGrpID));
            }
            allPolicys.add(policy);

            // Same add rule as for flows. Otherwise changed fields are flagged twice: from the
            // section mask, then from the priority's own mask when it has one.
            if (context.getOperType().equals(EOperationType.DEPLOY) || 1 == iIfOperMask ||
                    AsnTranslatorUtil.isMaskChanged(vlan.poOperMask, 8)) {
                policys.add(policy);
            } else {
                setChanged(policy, QASN_VLAN_ID_SECTION_MASKS_PRI, vlan.poOperMask, context);
                if (null != vlan.poOperPri.poOperMask) {
                    setChanged(policy, QASN_ETH_PRI_MASKS, vlan.poOperPri.poOperMask, context);
                }
            }
        }
    }

    /**
     * Only group IDs above 0 produce a FlowGroup; 0 or negative IDs are ignored. The group is
     * always recorded in allFlowGrps, deduplicated by equals. It goes into flowGrps only when it
     * is new or, on a MODIFY, when its stored statistic flag differs.
     */
    private void decodeVlanGrp(QAsnVlanGroup vlanGrp, EthSubIf mo, IAsnTranslationContext context, boolean bUndeployif,
            Integer mask, Collection<FlowGroup> flowGrps, Collection<FlowGroup> delFlowGrps,
            Collection<FlowGroup> allFlowGrps) {
        if (null == vlanGrp) {
            return;
        }

        int groupId = vlanGrp.vlanGrpID;
        if (groupId > 0) {
            FlowGroup flowGrp = new FlowGroup();
            flowGrp.setDevID(mo.getDevID());
            flowGrp.setVrID(mo.getVrID());
            flowGrp.setIfName(mo.getIfName());
            // A statistic value of 1 enables statistics; any other value disables them.
            if (1 == vlanGrp.statistic) {
                flowGrp.setStatisEnable(Boolean.valueOf(true));
            } else {
                flowGrp.setStatisEnable(Boolean.valueOf(false));
            }

            flowGrp.setGroupId(Integer.valueOf(vlanGrp.vlanGrpID));

            flowGrp.setDeployStatus(mo.getDeployStatus());
            if (!allFlowGrps.contains(flowGrp)) {
                allFlowGrps.add(flowGrp);
            }
            // mask非0且未标记8、2时，保留该组，不单独操作
            if (null != mask && 0 != mask.intValue() && !AsnTranslatorUtil.isMaskChanged(mask, 8)) {
                if (!AsnTranslatorUtil.isMaskChanged(mask, 2)) {
                    delFlowGrps.remove(flowGrp);
                    return;
                }
            }

            // 修改时，已存在的组仅在统计开关变化时才更新
            if (EOperationType.MODIFY == context.getOperType()) {
                // A group found by key is no longer a delete candidate. It is queued for update
                // only when its statistic flag differs from the stored one.
                IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
                try {
                    Collection<FlowGroup> flowGroupForMofidyAll = new ArrayList<>();
                    flowGroupForMofidyAll.add(flowGrp);
                    Collection<FlowGroup> returnGroupIfs = (Collection) dao.queryByKey(FlowGroup.class,
                            flowGroupForMofidyAll, false);
                    if (returnGroupIfs.contains(flowGrp)) {
                        delFlowGrps.remove(flowGrp);
                        for (FlowGroup grp : returnGroupIfs) {
                            if (grp.equals(flowGrp)) {
                                if (!InterfaceUtil.getBooleanValue(grp.getStatisEnable()).equals(
                                        InterfaceUtil.getBooleanValue(flowGrp.getStatisEnable()))) {
                                    if (!flowGrps.contains(flowGrp)) {
                                        flowGrps.add(flowGrp);
                                    }
                                }
                                return;
                            }
                        }
                        return;
                    }
                } catch (VMFException e) {
                    LOGGER.error(e.getLocalizedMessage());
                }
            }

            if (!flowGrps.contains(flowGrp)) {
                flowGrps.add(flowGrp);
            }
        }
    }

    /**
     * Emits one section per policy, including its group and its 802.1p or DSCP values parsed from
     * the ToDb string. A PPPoE policy sets only the priority's Ethernet type to 1.
     */
    private void encodeEthPri(QAsnStacking asn, EthSubIf mo) {
        Collection<Policy> policys = mo.getPolicys();
        if (null == policys) {
            return;
        }

        for (Policy policy : policys) {
            QAsnVlanIDSection vlanSection = new QAsnVlanIDSection();
            FlowGroup flowGrp = new FlowGroup();
            flowGrp.setDevID(policy.getDevID());
            flowGrp.setVrID(policy.getVrID());
            flowGrp.setIfName(policy.getIfName());
            flowGrp.setGroupId(policy.getGroupId());
            encodeVlanGroup(vlanSection, flowGrp);

            Integer iVlanBegin = intValue(policy.getVlanIdBgn());
            Integer iVlanEnd = intValue(policy.getVlanIdEnd());
            // The stored range is expanded inclusively, so begin 100 and end 102 produce bounds
            // 100, 101 and 102.
            for (int i = iVlanBegin.intValue(); i <= iVlanEnd.intValue(); i++) {
                vlanSection.vlanBound.add(Integer.valueOf(i));
            }

            // The section is already in the list, so the priority filled in below is still part of
            // it.
            asn.vlanIDList.add(vlanSection);

            vlanSection.poOperPri = new QAsnEthPri();
            vlanSection.poOperPri.priType = policy.getPolicyType();
            if (Policy.POLICY_TYPE_ENUM.POLICY_TYPE_ENUM_8021P.equals(policy.getPolicyType())) {
                List<Integer> value8021pList = InterfaceUtil.parseSlot(policy.getValue8021pToDb());
                vlanSection.poOperPri.priIDList = new QAsnTinyIntList();
                for (Integer value8021p : value8021pList) {
                    vlanSection.poOperPri.priIDList.add(value8021p);
                }
            }

            if (Policy.POLICY_TYPE_ENUM.DSCP.equals(policy.getPolicyType())) {
                List<Integer> valueDscpList = InterfaceUtil.parseSlot(policy.getDscpValuesToDb());
                vlanSection.poOperPri.priIDList = new QAsnTinyIntList();
                for (Integer valueDscp : valueDscpList) {
                    vlanSection.poOperPri.priIDList.add(valueDscp);
                }
            }

            if (Policy.POLICY_TYPE_ENUM.PPPO_E.equals(policy.getPolicyType())) {
                vlanSection.poOperPri.poPriEthType = 1;
            }
        }
    }

    /**
     * Emits one section for a flow. The group's operation mask is reset to 0 and then ORed with
     * the bits setChangeMask derives from the flow's changed fields in QASN_VLAN_GROUP_MASK.
     */
    private void encodeStackingVlan(FlowDot1q flow, QAsnStacking asn, IAsnTranslationContext context) {
        if (null == flow) {
            return;
        }
        QAsnVlanIDSection vlanSection = new QAsnVlanIDSection();
        FlowGroup flowGrp = new FlowGroup();
        flowGrp.setDevID(flow.getDevID());
        flowGrp.setVrID(flow.getVrID());
        flowGrp.setIfName(flow.getIfName());
        flowGrp.setGroupId(flow.getGroupId());
        encodeVlanGroup(vlanSection, flowGrp);
        vlanSection.vlanGroup.poOperMask = Integer.valueOf(0);
        QAsnVlanGroup vlanGroup = vlanSection.vlanGroup;
        vlanGroup.poOperMask = Integer.valueOf(vlanGroup.poOperMask.intValue() |
                    setChangeMask(flow, context, QASN_VLAN_GROUP_MASK));
        Integer iVlanBegin = intValue(flow.getVlanIdBgn());
        Integer iVlanEnd = intValue(flow.getVlanIdEnd());
        for (int i = iVlanBegin.intValue(); i <= iVlanEnd.intValue(); i++) {
            vlanSection.vlanBound.add(Integer.valueOf(i));
        }

        asn.vlanIDList.add(vlanSection);
    }

    /**
     * Always sets the group ID. For IDs above 0 it copies the statistic flag from the stored group
     * equal to the given one. If no stored group matches, or the DAO fails (logged), statistic
     * keeps its existing value.
     */
    private void encodeVlanGroup(QAsnVlanIDSection vlanSection, FlowGroup flowGrp) {
        if (null == vlanSection.vlanGroup) {
            vlanSection.vlanGroup = new QAsnVlanGroup();
        }
        vlanSection.vlanGroup.vlanGrpID = intValue(flowGrp.getGroupId());

        if (vlanSection.vlanGroup.vlanGrpID > 0) {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            try {
                Collection<FlowGroup> returnGroupIfs = (Collection) dao
                        .queryByKey(FlowGroup.class, Collections.singletonList(flowGrp), false);
                for(FlowGroup fg : returnGroupIfs){
                    if(fg.equals(flowGrp)){
                        vlanSection.vlanGroup.statistic =fg.getStatisEnable().booleanValue() ? 1 : 0;
                    }
                }
            } catch (VMFException e) {
                LOGGER.error(e.getLocalizedMessage());
            }
        }
    }
}
