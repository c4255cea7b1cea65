/*
 * Translates between a QAsnDot1qTermination message and the dot1q-termination flows, priority
 * policies and VLAN groups held on an EthSubIf. decode walks each VLAN section once and builds a
 * FlowDot1q, Policy and/or FlowGroup from it. It sorts them into add, delete and full lists by the
 * operation type and the SAP and section masks, hands those lists to ItemChangedUtil to record
 * changes, then rewrites the sub-interface's own collections from them. encode goes the other way,
 * turning each stored flow and policy into a section whose VLAN range is listed value by value,
 * with group statistics read back through the DAO.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ethernet;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnDot1qTermination;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnEthPri;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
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
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.FlowDot1q;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.FlowGroup;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.Policy;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.ifm.business.translation.util.ItemChangedUtil;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.common.tool.BitMapUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QAsnDot1qTerminationTranslator extends AbstractAsnTranslator<QAsnDot1qTermination, EthSubIf>
{

    private static final Logger LOGGER = LoggerFactory
        .getLogger(QAsnDot1qTerminationTranslator.class);

    private static final int OPER_MAST_ADD = 0x1;

    /**
     * Written as a flow's ethType on decode and as poPriEthType for PPPoE policies on encode.
     */
    private static final int PRI_ETH_TYPE_PPPOE = 0x1;

    private static final Object[][] qasnDot1qTerminationMasks = new Object[][] {
        {"vlanIDList", 1},{"poOperPri", 2}
    };

    /**
     * Field-name to mask-value pairs handed to setChanged with a section's poOperMask when a
     * FlowDot1q is only modified; begin and end share value 1, so they are marked together, and
     * groupId uses 2.
     */
    private static final Object[][] qasnVlanIDSectionMasks = new Object[][] {
        {"vlanIdBgn", 1},{"vlanIdEnd", 1},{"groupId", 2}
    };

    /**
     * Same pairs as the flow table, applied to Policy objects built from sections that carry a
     * priority block.
     */
    private static final Object[][] qasnVlanIDSectionMasksPri = new Object[][] {
        {"vlanIdBgn", 1},{"vlanIdEnd", 1},{"groupId", 2}
    };

    /**
     * Applied with the priority block's own poOperMask, on top of the section-level pairs, when a
     * policy is modified rather than added.
     */
    private static final Object[][] qasnEthPriMasks = new Object[][] {
        {"policyType", 1},{"dscpValues", 2},{"dscpValuesToDb", 2},
        {"value8021p", 2},{"value8021pToDb", 2}
    };

    /**
     * Compared with QAsnVlanGroup.statistic on decode and written back to it on encode.
     */
    private static final int ENABLE_STATISTIC  = 1;

    private static final int DISABLE_STATISTIC = 0;

    @Override
    public void decode(QAsnDot1qTermination asn, EthSubIf mo, IAsnTranslationContext contex)
        throws VMFException
    {
        decodeFlowIdentify(asn, mo, contex);
    }

    /**
     * 方法开启时，入参的Mo是已经具有值得EthSubIf
     */
    public void decodeFlowIdentify(QAsnDot1qTermination asn, EthSubIf mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        // An empty section list leaves the sub-interface's flows, policies and groups untouched
        // and records no change at all.
        if (asn.vlanIDList.isEmpty()) {
            return;
        }
        // Stays 1 when the context holds no SAP message or the SAP has no mask; a value of 1 makes
        // every kept section count as an addition below.
        int iIfOperMask = 1;
        QAsnSAP sap = (QAsnSAP) context.getProperty("sapAsn");
        if (null != sap && null != sap.poOperMask) {
            iIfOperMask = sap.poOperMask;
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<FlowDot1q> flows = new ArrayList<FlowDot1q>();
        Collection<FlowDot1q> delFlows = new ArrayList<FlowDot1q>();
        Collection<FlowDot1q> notDelFlows = new ArrayList<FlowDot1q>();
        Collection<FlowDot1q> allFlows = new ArrayList<FlowDot1q>();
        Collection<Policy> policys = new ArrayList<Policy>();
        Collection<Policy> delPolicys = new ArrayList<Policy>();
        Collection<Policy> allPolicys = new ArrayList<Policy>();
        Collection<FlowGroup> flowGrps = new ArrayList<FlowGroup>();
        Collection<FlowGroup> allFlowGrps = new ArrayList<FlowGroup>();
        String[] flowGrpFieldNames = new String[] {"devID", "vrID", "ifName"};
        Collection<FlowGroup> fgs = new ArrayList<FlowGroup>();
        FlowGroup grp = new FlowGroup();
        {
            grp.setDevID(mo.getDevID());
            grp.setVrID(mo.getVrID());
            grp.setIfName(mo.getIfName());
        }
        fgs.add(grp);
        // Loads every stored FlowGroup for this device, VR and interface as delete candidates;
        // decodeVlanGrp removes each group a section still references, so whatever remains is
        // deleted on a modify.
        Collection<FlowGroup> delFlowGrps =
            dao.queryByFields(FlowGroup.class, flowGrpFieldNames, fgs, false);
        if (null == delFlowGrps) {
            delFlowGrps = new ArrayList<FlowGroup>();
        }
        // Maps each stored policy to itself so decodePolicy can fetch the stored copy equal to a
        // freshly built Policy and pass its previous values to the bitmap conversion.
        Map<Policy,Policy> dbPolicyMap = new HashMap<>();
        Collection<Policy> dbPolices = mo.getPolicys();
        if(!CollectionUtils.isEmpty(dbPolices)){
            for(Policy dbPolicy : dbPolices){
                dbPolicyMap.put(dbPolicy,dbPolicy);
            }
        }
        List<QAsnVlanIDSection> vlanlst = asn.vlanIDList;
        for (QAsnVlanIDSection vlan:vlanlst) {
            // On a modify whose SAP mask is not 1, a section with mask 0 yields no flow or policy;
            // only its group is visited, which keeps that group off the delete list.
            if(1 != iIfOperMask && EOperationType.MODIFY == context.getOperType() && null != vlan.poOperMask && 0 == vlan.poOperMask){
                 if (null != vlan.vlanGroup && -1 != vlan.vlanGroup.vlanGrpID){
                     decodeVlanGrp(vlan.vlanGroup,mo,context,vlan.poOperMask,flowGrps,delFlowGrps,allFlowGrps);
                 }
                continue;
            }
            // A section carrying a priority block becomes a Policy instead of a FlowDot1q and
            // switches the sub-interface to the policy flow type.
            if(null != vlan.poOperPri){
                mo.setFlowType(EthSubIf.FLOW_TYPE_ENUM.DOT1Q_TERM_POLICY);
                decodeEthPri(vlan, mo, context,policys,delPolicys,allPolicys,iIfOperMask,dbPolicyMap);
                if (null != vlan.vlanGroup && -1 != vlan.vlanGroup.vlanGrpID){
                    decodeVlanGrp(vlan.vlanGroup,mo,context,vlan.poOperMask,flowGrps,delFlowGrps,allFlowGrps);
                }
                continue;
            }
            FlowDot1q flow = new FlowDot1q();
            flow.setDevID(mo.getDevID());
            flow.setVrID(mo.getVrID());
            flow.setIfName(mo.getIfName());
            EOperationType operType = context.getOperType();
            flow.setDeployStatus(mo.getDeployStatus());
            flow.setEthType(PRI_ETH_TYPE_PPPOE);
            // Only the first and last elements are read, so bounds 100, 101, 102 give begin 100
            // and end 102.
            if(null != vlan.vlanBound && !vlan.vlanBound.isEmpty()){
                flow.setVlanIdBgn(Long.valueOf(vlan.vlanBound.firstElement().toString()));
                flow.setVlanIdEnd(Integer.valueOf(vlan.vlanBound.lastElement().toString()));
            }
            // Mask bit 16 marks the section for removal; because decodeVlanGrp is skipped here,
            // its group stays on the group delete list unless another section references it.
            if(AsnTranslatorUtil.isMaskChanged(vlan.poOperMask, 16)){
                if(null != vlan.vlanGroup && -1 != vlan.vlanGroup.vlanGrpID){
                    flow.setGroupId(Integer.valueOf(vlan.vlanGroup.vlanGrpID));
                }
                delFlows.add(flow);
                allFlows.add(flow);
                continue;
            }
            if(null != vlan.vlanGroup && -1 != vlan.vlanGroup.vlanGrpID){
                flow.setGroupId(vlan.vlanGroup.vlanGrpID);
                decodeVlanGrp(vlan.vlanGroup,mo,context,vlan.poOperMask,flowGrps,delFlowGrps,allFlowGrps);
            }
            // Every kept flow goes into both allFlows and notDelFlows, whether it ends up added or
            // only modified.
            allFlows.add(flow);
            notDelFlows.add(flow);
            // A deploy, a SAP mask of 1 or section mask bit 8 makes the flow an addition;
            // otherwise only the fields whose mask bits are set are marked changed.
            if(operType.equals(EOperationType.DEPLOY) 
                || 1 == iIfOperMask 
                || AsnTranslatorUtil.isMaskChanged(vlan.poOperMask, 8)){
                flows.add(flow);
            } else{
                setChanged(flow, qasnVlanIDSectionMasks, vlan.poOperMask,context);
            }
        }
        // In cover mode policies are recorded from the full list with no delete list; flows and
        // groups are recorded the same way in both branches, and group deletions are passed only
        // on a modify.
        boolean isCover = (boolean) context.getProperty("isCover");
        if(isCover){
            ItemChangedUtil.setItemChangedInList(flowGrps,
                EOperationType.MODIFY == context.getOperType() ? delFlowGrps : new ArrayList<FlowGroup>(),
                FlowGroup.class, EthSubIf.class, mo,
            		context);
            ItemChangedUtil.setItemChangedInList(flows, delFlows, FlowDot1q.class, EthSubIf.class, mo,
            		context);
            ItemChangedUtil.setItemChangedInList(allPolicys, Policy.class, EthSubIf.class, mo,
            		context);
        }else {
            ItemChangedUtil.setItemChangedInList(flowGrps,
                EOperationType.MODIFY == context.getOperType() ? delFlowGrps : new ArrayList<FlowGroup>(),
                FlowGroup.class, EthSubIf.class, mo,
            		context);
            ItemChangedUtil.setItemChangedInList(flows, delFlows, FlowDot1q.class, EthSubIf.class, mo,
            		context);
            ItemChangedUtil.setItemChangedInList(policys, delPolicys, Policy.class, EthSubIf.class, mo,
            		context);
        }
        IMOChangeRecord<FlowDot1q> record = context.getTransactionContext()
            .getChangeRecord(FlowDot1q.class);
        IMOChangeRecord<Policy> policyRecord = context.getTransactionContext()
            .getChangeRecord(Policy.class);
        IMOChangeRecord<FlowGroup> flowGrpRecord = context.getTransactionContext()
            .getChangeRecord(FlowGroup.class);
        // On a deploy the entries recorded as modifies for all three types are passed to addCreate
        // and the returned modify sets are then cleared.
        if(context.getOperType().equals(EOperationType.DEPLOY)){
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
        // Removing allFlows first drops any stored entry equal to a decoded one, so re-adding puts
        // the decoded object in its place instead of a second copy.
        if(null != mo.getFlowDot1qs()){
            mo.getFlowDot1qs().removeAll(allFlows);
        }
        // Kept flows are re-added before deleted ones when a VplsInstance is in the context, and
        // after them otherwise.
        if (context.getProperty(VplsInstance.class.getName()) != null) {
            mo.addFlowDot1qs(notDelFlows);
            mo.addFlowDot1qs(delFlows);
        } else {
            mo.addFlowDot1qs(delFlows);
            mo.addFlowDot1qs(notDelFlows);
        }
        if(null != mo.getPolicys()){
            mo.getPolicys().removeAll(allPolicys);
        }
        mo.addPolicys(allPolicys);
        if(null != mo.getFlowGroups()){
            mo.getFlowGroups().removeAll(allFlowGrps);
        }
        // With asn mask bit 4 set, only groups in the change list are re-added after the
        // referenced ones were removed; otherwise every group referenced by a section is re-added.
        if(AsnTranslatorUtil.isMaskChanged(asn.poOperMask, 4)){
            mo.addFlowGroups(flowGrps);
        }else {
            mo.addFlowGroups(allFlowGrps);
        }
        LOGGER.info("test print flow dot1q Or Policy:");
        printFlowDot1qOrPolicy(mo);
    }

    /**
     * Logs the range of each flow and policy on the sub-interface at info level; run at the end of
     * every decode that has sections.
     */
    public void printFlowDot1qOrPolicy(EthSubIf mo){
        if(!CollectionUtils.isEmpty(mo.getFlowDot1qs())){
            for (FlowDot1q dot1q : mo.getFlowDot1qs()){
                LOGGER.info("FlowDot1q devID is {} ifName is {} VLanIdBgn is {} VLanIdEnd is {}",
                    dot1q.getDevID(),dot1q.getIfName(),dot1q.getVlanIdBgn(),dot1q.getVlanIdEnd());
            }
        }
        if(!CollectionUtils.isEmpty(mo.getPolicys())){
            for (Policy policy : mo.getPolicys()){
                LOGGER.info("Policy devID is {} ifName is {} VLanIdBgn is {} VLanIdEnd is {}",
                    policy.getDevID(),policy.getIfName(),policy.getVlanIdBgn(),policy.getVlanIdEnd());
            }
        }
    }

    @Override
    public void encode(EthSubIf mo, QAsnDot1qTermination asn, IAsnTranslationContext context)
        throws VMFException
    {
        // Only flow type 1 and the policy flow type are encoded; any other type leaves asn
        // untouched.
        if (1 != intValue(mo.getFlowType()) && EthSubIf.FLOW_TYPE_ENUM.DOT1Q_TERM_POLICY.intValue() != intValue(mo.getFlowType())) {
            return;
        }
        // Each flow becomes one section; policy sections are appended after all flow sections.
        if (null != mo.getFlowDot1qs()
            && !CollectionUtils.isEmpty(mo.getFlowDot1qs())) {
            Collection<FlowDot1q> flows = mo.getFlowDot1qs();
            for (FlowDot1q flow : flows) {
                encodeVlan(flow, asn);
            }
        }
        if(null != mo.getPolicys() && !mo.getPolicys().isEmpty()){
            encodeEthPri(asn,mo);
        }
    }

    public Class<QAsnDot1qTermination> getAsnClass()
    {
        return QAsnDot1qTermination.class;
    }

    public Class<EthSubIf> getMoClass()
    {
        return EthSubIf.class;
    }

    private void decodeEthPri(QAsnVlanIDSection vlan,EthSubIf mo,
                IAsnTranslationContext context, Collection<Policy> policys,Collection<Policy> delPolicys,
                Collection<Policy> allPolicys, int iIfOperMask, Map<Policy,Policy> dbPolicyMap){
        if (null == vlan.poOperPri){
            return;
        }
        Policy policy = decodePolicy(vlan, mo, dbPolicyMap);
        // Bit 16 sends the policy to the delete list, the same rule as for flows.
        if(AsnTranslatorUtil.isMaskChanged(vlan.poOperMask, 16)){
                if(null != vlan.vlanGroup && -1 != vlan.vlanGroup.vlanGrpID){
                    policy.setGroupId(vlan.vlanGroup.vlanGrpID);
                }
                delPolicys.add(policy);
                allPolicys.add(policy);
        } else {
                if(null != vlan.vlanGroup && -1 != vlan.vlanGroup.vlanGrpID){
                    policy.setGroupId(vlan.vlanGroup.vlanGrpID);
                }
                allPolicys.add(policy);
                // When not an addition, the section-level and priority-level fields flagged in
                // their masks are marked changed on the policy.
                if(isAddPolicy(vlan, context, iIfOperMask)){
                    policys.add(policy);
                } else{
                    setChanged(policy, qasnVlanIDSectionMasksPri, vlan.poOperMask, context);
                    if (null != vlan.poOperPri.poOperMask){
                        setChanged(policy,qasnEthPriMasks,vlan.poOperPri.poOperMask, context);
                    }
                }
            }
    }

    /**
     * Same test used for flows in decodeFlowIdentify: a deploy, SAP mask 1, or section mask bit 8.
     */
    private boolean isAddPolicy(QAsnVlanIDSection vlan, IAsnTranslationContext context, int iIfOperMask){
        return context.getOperType().equals(EOperationType.DEPLOY) 
            || 1 == iIfOperMask 
            || AsnTranslatorUtil.isMaskChanged(vlan.poOperMask, 8);
    }

    private Policy decodePolicy(QAsnVlanIDSection vlan,EthSubIf mo,Map<Policy,Policy> dbPolicyMap){
        Policy policy = new Policy();
        policy.setDevID(mo.getDevID());
        policy.setVrID(mo.getVrID());
        policy.setIfName(mo.getIfName());
        // The range comes from the first and last bounds as for flows, but both ends are stored as
        // Integer here.
        if(!vlan.vlanBound.isEmpty()){
            policy.setVlanIdBgn(Integer.valueOf(vlan.vlanBound.firstElement().toString()));
            policy.setVlanIdEnd(Integer.valueOf(vlan.vlanBound.lastElement().toString()));
        }
        policy.setPolicyType(vlan.poOperPri.priType);
        // YANG support is asked of InterfaceUtil only when the device ID is set; with no device ID
        // the bitmap form is produced.
        boolean isSupportYang = false;
        Integer devID = policy.getDevID();
        if(null != devID){
            isSupportYang = InterfaceUtil.isSupportYang(devID,null);
        }
        // The lookup relies on Policy equality, so the stored policy with matching key fields
        // supplies the old value string for the conversion.
        Policy dbPolicy = dbPolicyMap.get(policy);
        // Priority types other than 802.1p and DSCP, such as PPPoE, leave both value fields unset.
        if(Policy.POLICY_TYPE_ENUM.POLICY_TYPE_ENUM_8021P.intValue()
            == vlan.poOperPri.priType){
            dealPolicyFor8021P(vlan,policy,isSupportYang,dbPolicy);
        }
        if(Policy.POLICY_TYPE_ENUM.DSCP.intValue()
            == vlan.poOperPri.priType ){
            dealPolicyForDSCP(vlan,policy,isSupportYang,dbPolicy);
        }
        return policy;
    }

    private void dealPolicyForDSCP(QAsnVlanIDSection vlan,Policy policy,boolean isSupportYang,Policy dbPolicy){
        // The IDs become a string through InterfaceUtil; YANG devices get that string directly,
        // others get BitMapUtil's 64-wide form built against the previously stored string, and the
        // plain string is kept in the ToDb field that encode reads back.
        String dscpValueStr = InterfaceUtil.getStringFromSequenceOfInt(vlan.poOperPri.priIDList);
        String oldDscp=null;
        if(dbPolicy!=null){
             oldDscp = dbPolicy.getDscpValuesToDb();
        }
        if(isSupportYang){
            policy.setDscpValues(dscpValueStr);
        } else {
            String dscpValueBitmap = BitMapUtil.convertToNeValue(dscpValueStr,oldDscp, 64);
            policy.setDscpValues(dscpValueBitmap);
        }
        policy.setDscpValuesToDb(dscpValueStr);
    }

    private void dealPolicyFor8021P(QAsnVlanIDSection vlan,Policy policy,boolean isSupportYang,Policy dbPolicy){
        String value8021pStr = InterfaceUtil.getStringFromSequenceOfInt(vlan.poOperPri.priIDList);
        String old8021p=null;
        if(dbPolicy!= null){
            old8021p = dbPolicy.getValue8021pToDb();
        }
        // Same scheme as DSCP with a width of 8; the bitmap is computed in both cases but used
        // only for non-YANG devices.
        String value8021pBitmap = BitMapUtil.convertToNeValue(value8021pStr, old8021p,8);
        if(isSupportYang){
                policy.setValue8021p(value8021pStr);
            } else {
                policy.setValue8021p(value8021pBitmap);
            }
        policy.setValue8021pToDb(value8021pStr);
    }

    private void decodeVlanGrp(QAsnVlanGroup vlanGrp,EthSubIf mo
        ,IAsnTranslationContext context,Integer mask,
         Collection<FlowGroup> flowGrps,Collection<FlowGroup> delFlowGrps,Collection<FlowGroup> allFlowGrps){
        if (null == vlanGrp){
            return;
        }
        // Only positive group IDs produce a FlowGroup; 0 and other negatives besides the caller's
        // -1 check are ignored as well.
        int groupId = vlanGrp.vlanGrpID;
        if(groupId > 0){
            FlowGroup flowGrp = new FlowGroup();
            flowGrp.setDevID(mo.getDevID());
            flowGrp.setVrID(mo.getVrID());
            flowGrp.setIfName(mo.getIfName());
            flowGrp.setGroupId(vlanGrp.vlanGrpID);
            // statistic 1 means enabled; any other value is stored as disabled.
            flowGrp.setStatisEnable(ENABLE_STATISTIC == vlanGrp.statistic);
            flowGrp.setDeployStatus(mo.getDeployStatus());
            // The contains checks keep each group once even when several sections share it.
            if (!allFlowGrps.contains(flowGrp)){
                allFlowGrps.add(flowGrp);
            }
            // A null or zero mask, or bit 8 or 2, means the group may need recording; any other
            // mask only keeps the group off the delete list.
            if(null == mask || 0 == mask 
                || AsnTranslatorUtil.isMaskChanged(mask, 8) 
                || AsnTranslatorUtil.isMaskChanged(mask, 2)){
                // On a modify the stored row decides: an existing group is kept off the delete
                // list and recorded only if its statistics flag differs, e.g. stored false and
                // decoded true; a group not found is recorded as new.
                if(EOperationType.MODIFY == context.getOperType()){
                    IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
                    try {
                        Collection<FlowGroup> returnGroupIfs = dao.queryByKey(FlowGroup.class, Collections.singletonList(flowGrp), false);
                        if (returnGroupIfs.contains(flowGrp)){
                            delFlowGrps.remove(flowGrp);
                            for (FlowGroup grp:returnGroupIfs){
                                if(grp.equals(flowGrp)){
                                    if(!Objects.equals(InterfaceUtil.getBooleanValue(grp.getStatisEnable()), InterfaceUtil.getBooleanValue(flowGrp.getStatisEnable()))){
                                        if (!flowGrps.contains(flowGrp)){
                                            flowGrps.add(flowGrp);
                                        }
                                    }
                                    break;
                                }
                            }
                        } else {
                            if (!flowGrps.contains(flowGrp)){
                                flowGrps.add(flowGrp);
                            }
                        }
                    } catch (VMFException e) {
                        // When the lookup fails, the group is recorded as changed anyway after
                        // logging, and it stays on the delete list.
                        LOGGER.error(e.getLocalizedMessage());
                        if (!flowGrps.contains(flowGrp)){
                            flowGrps.add(flowGrp);
                        }
                    }
                } else {
                    if (!flowGrps.contains(flowGrp)){
                        flowGrps.add(flowGrp);
                    }
                }
            }else{
                delFlowGrps.remove(flowGrp);
            }
        }
    }

    private void encodeEthPri(QAsnDot1qTermination asn,EthSubIf mo){
        Collection<Policy> policys = mo.getPolicys();
        if(null == policys){
            return;
        }
        // Each policy becomes its own section, even when several policies share a group.
        for(Policy policy:policys){
            QAsnVlanIDSection vlanSection = new QAsnVlanIDSection();
            FlowGroup flowGrp = new FlowGroup();
            flowGrp.setDevID(policy.getDevID());
            flowGrp.setVrID(policy.getVrID());
            flowGrp.setIfName(policy.getIfName());
            flowGrp.setGroupId(policy.getGroupId());
            encodeVlanGroup(vlanSection,flowGrp);
            int iVlanBegin = intValue(policy.getVlanIdBgn());
            int iVlanEnd = intValue(policy.getVlanIdEnd());
            // The stored range is listed value by value, so begin 10 and end 12 add 10, 11 and 12;
            // if begin exceeds end nothing is added.
            for (int i = iVlanBegin; i <= iVlanEnd; i++) {
                vlanSection.vlanBound.add(i);}
            // The section is attached before its priority block is filled in; the block is set on
            // the same object, so it still reaches asn.
            asn.vlanIDList.add(vlanSection);
            vlanSection.poOperPri = new QAsnEthPri();
            vlanSection.poOperPri.priType = policy.getPolicyType();
            if(Policy.POLICY_TYPE_ENUM.POLICY_TYPE_ENUM_8021P.equals(
                policy.getPolicyType())){
                // Values come from the ToDb fields, which decode fills with the plain ID string,
                // not the device bitmap.
                List<Integer> value8021pList = InterfaceUtil.parseSlot(policy.getValue8021pToDb());
                vlanSection.poOperPri.priIDList = new QAsnTinyIntList();
                vlanSection.poOperPri.priIDList.addAll(value8021pList);
            }
            if(Policy.POLICY_TYPE_ENUM.DSCP.equals(policy.getPolicyType())){
                List<Integer> valueDscpList = InterfaceUtil.parseSlot(policy.getDscpValuesToDb());
                vlanSection.poOperPri.priIDList = new QAsnTinyIntList();
                vlanSection.poOperPri.priIDList.addAll(valueDscpList);
            }
            // PPPoE policies carry no ID list, only the ethernet type.
            if(Policy.POLICY_TYPE_ENUM.PPPO_E.equals(policy.getPolicyType())){
                vlanSection.poOperPri.poPriEthType = PRI_ETH_TYPE_PPPOE;
            }
        }
    }
 
    private void encodeVlan(FlowDot1q flow, QAsnDot1qTermination asn){
        // A flow without a begin VLAN produces no section.
        if(null == flow.getVlanIdBgn()){
            return;
        }
        QAsnVlanIDSection vlanSection = new QAsnVlanIDSection();
        FlowGroup flowGrp = new FlowGroup();
        flowGrp.setDevID(flow.getDevID());
        flowGrp.setVrID(flow.getVrID());
        flowGrp.setIfName(flow.getIfName());
        flowGrp.setGroupId(flow.getGroupId());
        encodeVlanGroup(vlanSection,flowGrp);
        int iVlanBegin = flow.getVlanIdBgn().intValue();
        Integer iVlanEnd = flow.getVlanIdEnd();
        // Same inclusive expansion as for policies, with the Integer end unboxed on each
        // comparison.
        for (int i = iVlanBegin; i <= iVlanEnd; i++) {
            vlanSection.vlanBound.add(i);
        }
        asn.vlanIDList.add(vlanSection);
    }

    private void encodeVlanGroup(QAsnVlanIDSection vlanSection,FlowGroup flowGrp){
        // An existing vlanGroup is reused; one is created only when absent.
        if(null == vlanSection.vlanGroup){
            vlanSection.vlanGroup = new QAsnVlanGroup();
        }
        vlanSection.vlanGroup.vlanGrpID = intValue(flowGrp.getGroupId());
        // Statistic is taken from the stored row equal to the group key; if none matches or the
        // query fails, this method leaves statistic as it was.
        if(vlanSection.vlanGroup.vlanGrpID > 0){
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            try {
                Collection<FlowGroup> returnGroupIfs = dao.queryByKey(FlowGroup.class, Collections.singletonList(flowGrp), false);
                for (FlowGroup fg : returnGroupIfs){
                    if(fg.equals(flowGrp)){
                        vlanSection.vlanGroup.statistic = (fg.getStatisEnable()?ENABLE_STATISTIC:DISABLE_STATISTIC);
                    }
                }
            } catch (VMFException e) {
                LOGGER.error(e.getLocalizedMessage());
            }
        } 
    }
}
