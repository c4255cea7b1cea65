/*
 * Translates in both directions between QAsnQinQTermination messages and the EthSubIf model, along
 * with its QinqTerminate flows and FlowGroup groups. Decoding first splits each section's customer
 * VLAN list into contiguous runs and turns every run into a flow. It then sorts the flows into
 * merge, deleted and kept lists, and builds groups against the set already stored in the database
 * for the sub-interface. These lists are merged into change records and attached to the model.
 * Encoding writes the scalar options, then expands each flow's begin and end VLAN bounds back into
 * full VLAN lists, reading group statistics from the database. decode stores the EthSubIf in the
 * translation context first and decodeQinqExtInfo reads it back, so that method depends on the
 * context already holding it.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ethernet;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnQinQSection;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnQinQSectionList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnQinQTermination;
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
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.QinqTerminate;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.ifm.business.translation.ethernet.spec.QAsnQinQTerminationSpecTranslator;
import com.huawei.vmf.adapter.ifm.business.translation.util.ItemChangedUtil;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QAsnQinQTerminationTranslator extends AbstractAsnTranslator<QAsnQinQTermination, EthSubIf> {
    /**
     * Keys into the maps built by initFlowMaps for one decode. FLOW holds flows to merge,
     * FLOW_DELETE flows flagged as deleted, and FLOW_NOT_DEL all other flows. FLOW_GROUP holds
     * groups to create or modify, FLOW_GROUP_DELETE the stored groups still treated as deletion
     * candidates, and FLOW_GROUP_ALL every group a section refers to.
     */
    private static final String FLOW = "FLOW";

    private static final String FLOW_DELETE = "FLOW_DELETE";

    private static final String FLOW_NOT_DEL = "FLOW_NOT_DEL";

    private static final String FLOW_GROUP = "FLOW_GROUP";

    private static final String FLOW_GROUP_DELETE = "FLOW_GROUP_DELETE";

    private static final String FLOW_GROUP_ALL = "FLOW_GROUP_ALL";

    private static final int OPER_MAST_ADD = 0x00000001; // 增加

    /**
     * Field-name and mask-bit pairs given to setChangeMask when encoding a section; the customer
     * VLANs and the group share bit 0x02.
     */
    private static final Object[][] QASN_QIN_Q_SECTION_MASKS = new Object[][] {{"sVlanID", OPER_MAST_ADD},
        // sVlanID
        {"cVlanBound", 0x00000002}, // cVlanBound
        {"vlanGroup", 0x00000002} // vlanGroup
    };

    /**
     * Pairs for the termination-level mask set in encodeCePeVlanInfo; only the flow list maps, to
     * bit 0x20.
     */
    private static final Object[][] QASN_QIN_Q_TERMINATION_MASKS =
        new Object[][] {{"qinqSectionList", 0x00000020}
        };

    /**
     * Model-side pairs given to setChanged, together with the incoming termination mask, at the
     * end of decode.
     */
    private static final Object[][] Z_QIN_Q_TERMINATION_MASKS =
        new Object[][] {{"isSymmetry", 0x00000002}, {"remarkType", 0x00000004},
            {"qinqTerminates", 0x00000020}};

    /**
     * Model-side pairs for a single flow, given to setChanged with the section mask when a kept
     * flow is recorded as changed instead of being added to the merge list.
     */
    private static final Object[][] Z_QASN_QIN_Q_SECTION_MASKS =
        new Object[][] {{"peVlanIdBgn", 0x00000001}, {"peVlanIdEnd", 0x00000001}, {"ceVlanIdBgn", 0x00000002},
            {"ceVlanIdEnd", 0x00000002}, {"groupId", 0x00000004}};

    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnQinQTerminationTranslator.class);

    /**
     * Helper that fills the 802.1p mapping mode while encoding.
     */
    private QAsnQinQTerminationSpecTranslator qasnQinQTerminationSpecTranslator =
        new QAsnQinQTerminationSpecTranslator();

    /**
     * Values written to a section's group statistic flag; decodeVlanGrp reads 1 back as enabled.
     */
    private static final int ENABLE_STATISTIC = 1;

    private static final int DISABLE_STATISTIC = 0;

    @Override
    public void decode(QAsnQinQTermination asn, EthSubIf mo, IAsnTranslationContext context) throws VMFException {
        // Must come first: decodeQinqExtInfo reads the model back from the context under this key.
        context.addProperty(EthSubIf.class.getName(), mo);
        // qinqSectionList
        decodeQinqVlan(asn, mo, context);

        // decode ext

        decodeQinqExtInfo(asn, mo, context);

        setChanged(mo, Z_QIN_Q_TERMINATION_MASKS, asn.poOperMask, context);
    }

    public void decodeQinqExtInfo(QAsnQinQTermination asn, EthSubIf mo, IAsnTranslationContext context)
        throws VMFException {

        // When called through decode this is mo itself, so the three key copies below change
        // nothing. When called on its own, the context must already hold an EthSubIf under this
        // key.
        EthSubIf ethSubIf = (EthSubIf)(context.getProperty(EthSubIf.class.getName()));

        mo.setDevID(ethSubIf.getDevID());
        mo.setVrID(ethSubIf.getVrID());
        mo.setIfName(ethSubIf.getIfName());

        // Zero is passed for both the add and delete bits. When the resulting operation is DELETE,
        // the option fields below are left untouched.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }

        // A -1 from intValue marks an absent option, so only values present in the message
        // overwrite the model.
        if (-1 != intValue(asn.map8021pMode)) {
            mo.setRemarkType(intValue(asn.map8021pMode));
        }

        if (-1 != intValue(asn.poUserModeState)) {
            mo.setUserMode(intValue(asn.poUserModeState));
        }

        if (-1 != intValue(asn.symmetry)) {
            mo.setIsSymmetry(intValue(asn.symmetry));
        }

        if (-1 != intValue(asn.ctrlVlanFlag)) {
            mo.setTag(intValue(asn.ctrlVlanFlag));
        }
    }

    @Override
    public void encode(EthSubIf mo, QAsnQinQTermination asn, IAsnTranslationContext context) throws VMFException {
        encodeQinqExtInfo(mo, asn, context);

        encodeCePeVlanInfo(mo, asn, context);
    }

    public void encodeQinqExtInfo(EthSubIf mo, QAsnQinQTermination asn, IAsnTranslationContext context)
        throws VMFException {

        if (null == mo) {
            // model不存在
            return;
        }

        int mask = 0;

        asn.symmetry = intValue(mo.getIsSymmetry());
        
        qasnQinQTerminationSpecTranslator.encodeMap8021pMode(asn, mo, context);

        asn.map8021pMode = intValue(mo.getRemarkType());

        asn.manual8021pPre = intValue(mo.getPrecedenceVal());

        asn.poUserModeState = intValue(mo.getUserMode());

        // l2term is set only when the symmetry setting is one of the two explicit modes; any other
        // value, null included, clears it.
        if (EthSubIf.IS_SYMMETRY_ENUM.ASYMMETRY.equals(mo.getIsSymmetry())
            || EthSubIf.IS_SYMMETRY_ENUM.SYMMETRY.equals(mo.getIsSymmetry())) {
            asn.l2term = true;
        }
        else {
            asn.l2term = false;
        }

        // A NONE tag is sent as -1, the same value decode treats as absent.
        if (EthSubIf.TAG_ENUM.NONE.equals(mo.getTag())) {
            asn.ctrlVlanFlag = -1;
        }
        else {
            asn.ctrlVlanFlag = intValue(mo.getTag());
        }

        // mask is still 0 at this point. encodeCePeVlanInfo overwrites the operation mask
        // afterwards when the model has flows.
        asn.poOperMask = mask;
    }

    public Class<QAsnQinQTermination> getAsnClass() {
        return QAsnQinQTermination.class;
    }

    public Class<EthSubIf> getMoClass() {
        return EthSubIf.class;
    }

    /**
     * Turns one section into a QinqTerminate keyed by the sub-interface, with segment index zero.
     * Bit 0x10 sends the flow to the delete list. Otherwise the flow joins the kept list and its
     * group is decoded. A kept flow enters the merge list only for CREATE or DEPLOY, for a
     * sub-interface mask of 1, or when section bit 0x08 is set. In every other case only its
     * changed fields are recorded.
     */
    private void decodeCePeVIDInfo(QAsnQinQSection vlan, IAsnTranslationContext context, EthSubIf mo,
        Map<String, Collection<QinqTerminate>> flowMap, Map<String, Collection<FlowGroup>> flowGrpMap) {

        QinqTerminate flow = new QinqTerminate();
        flow.setDevID(mo.getDevID());
        flow.setVrID(mo.getVrID());
        flow.setIfName(mo.getIfName());
        flow.setSegIndex(BigInteger.ZERO);
        // A null section returns before any list is touched, so the flow built above is dropped.
        if (null == vlan) {
            // vlan不存在
            return;
        }

        // The first and last entries become the begin and end bounds. After convertQinQSection the
        // customer list holds exactly two entries, so [10, 12] gives 10 to 12.
        if (!vlan.cVlanBound.isEmpty()) {
            flow.setCeVlanIdBgn(Long.valueOf(vlan.cVlanBound.firstElement().toString()));
            flow.setCeVlanIdEnd(Integer.valueOf(vlan.cVlanBound.lastElement().toString()));
        }

        if (!vlan.sVlanID.isEmpty()) {
            flow.setPeVlanIdBgn(Integer.valueOf(vlan.sVlanID.firstElement().toString()));
            flow.setPeVlanIdEnd(Long.valueOf(vlan.sVlanID.lastElement().toString()));
        }

        // initFlowMaps created all three lists, so none of them is null here.
        Collection<QinqTerminate> flows = flowMap.get(FLOW);
        Collection<QinqTerminate> delFlows = flowMap.get(FLOW_DELETE);
        Collection<QinqTerminate> notDelFlows = flowMap.get(FLOW_NOT_DEL);

        // 删除的流分类
        if (AsnTranslatorUtil.isMaskChanged(vlan.poOperMask, 0x00000010)) {
            // A group ID of -1 means no group, and the flow's group stays unset.
            if (null != vlan.vlanGroup && (-1 != vlan.vlanGroup.vlanGrpID)) {
                flow.setGroupId(vlan.vlanGroup.vlanGrpID);
            }

            delFlows.add(flow);
        }
        else {
            // vlanGroup
            if (null != vlan.vlanGroup && (-1 != vlan.vlanGroup.vlanGrpID)) {
                // 组ID不为-1才需要组装流分组
                flow.setGroupId(vlan.vlanGroup.vlanGrpID);
                decodeVlanGrp(vlan, mo, context, flowGrpMap);
            }

            notDelFlows.add(flow);

            int iIfOperMask = getIfOperMask(context);
            // 判断操作类型和逻辑接口操作类型，增加或没有变化则向数据库新增或修改
            if (!Arrays.asList(EOperationType.DEPLOY, EOperationType.CREATE).contains(context.getOperType())
                && 1 != iIfOperMask && !AsnTranslatorUtil.isMaskChanged(vlan.poOperMask, 0x00000008)) {
                setChanged(flow, Z_QASN_QIN_Q_SECTION_MASKS, vlan.poOperMask, context);
            }
            else {
                flows.add(flow);
            }
        }
    }

    /**
     * Drives section decoding, and the order of steps matters. The maps must be initialized before
     * any section is read. Both merges must finish before deploy modifications are turned into
     * creates and before the lists are attached to the model.
     */
    private void decodeQinqVlan(QAsnQinQTermination asn, EthSubIf mo, IAsnTranslationContext context)
        throws VMFException {

        QAsnQinQSectionList qinqSectionList = asn.qinqSectionList;

        if (CollectionUtils.isEmpty(qinqSectionList)) {
            // 不存在QinqSection
            return;
        }

        // Splits each section into one section per contiguous customer VLAN run, so later steps
        // can read a run from its first and last elements.
        List<QAsnQinQSection> vlans = convertQinQSection(qinqSectionList);
        if (null == vlans) {
            LOGGER.error("vlans is null");
            return;
        }

        // 流分类
        Map<String, Collection<QinqTerminate> > flowMap = new HashMap<String, Collection<QinqTerminate> >();

        // 流组
        Map<String, Collection<FlowGroup> > flowGrpMap = new HashMap<String, Collection<FlowGroup> >();

        // 初始化流分类和流组 全量、删除的
        initFlowMaps(mo, flowMap, flowGrpMap);

        for (QAsnQinQSection vlan : vlans) {
            // 解析CE、PE和GroupID
            decodeCePeVIDInfo(vlan, context, mo, flowMap, flowGrpMap);
        }

        // 合并流组
        // 流组产生删除、新增、修改
        ItemChangedUtil.setItemChangedInList(flowGrpMap.get(FLOW_GROUP), flowGrpMap.get(FLOW_GROUP_DELETE), FlowGroup.class,
            EthSubIf.class, mo, context);

        // 合并流分类
        ItemChangedUtil.setItemChangedInList(flowMap.get(FLOW), flowMap.get(FLOW_DELETE), QinqTerminate.class,
            EthSubIf.class, mo, context);

        // Runs after both merges so it sees the modifications they recorded.
        addChangeByDeployFlow(context);

        // 将模型中qinq-terminate等其它模型加入qinq-terminate
        addFlow2EthSubIf(asn, mo, context, flowMap, flowGrpMap);
    }

    /**
     * For a DEPLOY operation, moves every recorded modification of flows and flow groups into the
     * create set, then clears the set returned by getModifies. Other operations leave the records
     * as they are.
     */
    private void addChangeByDeployFlow(IAsnTranslationContext context) {
        IMOChangeRecord<QinqTerminate> record = context.getTransactionContext().getChangeRecord(QinqTerminate.class);
        IMOChangeRecord<FlowGroup> flowGrpRecord = context.getTransactionContext().getChangeRecord(FlowGroup.class);
        if (context.getOperType().equals(EOperationType.DEPLOY)) {
            Set<FlowGroup> flowGrpModifys = flowGrpRecord.getModifies();
            flowGrpRecord.addCreate(flowGrpModifys);
            flowGrpModifys.clear();

            Set<QinqTerminate> modifys = record.getModifies();
            record.addCreate(modifys);
            modifys.clear();
        }
    }

    /**
     * Replaces the model's flows and groups with the decoded ones. removeAll relies on equals, so
     * stored entries matching a decoded flow or group are dropped before the new instances are
     * added. With a VplsInstance in the context the kept flows go first; otherwise the deleted
     * ones do. When termination bit 0x80 is set, only created or modified groups are added;
     * otherwise every referenced group is.
     */
    private void addFlow2EthSubIf(QAsnQinQTermination asn, EthSubIf mo, IAsnTranslationContext context,
        Map<String, Collection<QinqTerminate> > flowMap, Map<String, Collection<FlowGroup> > flowGrpMap) {

        if (null != mo.getQinqTerminates()) {
            //删除非删除的流和删除的流数据
            mo.getQinqTerminates().removeAll(flowMap.get(FLOW_NOT_DEL));
            mo.getQinqTerminates().removeAll(flowMap.get(FLOW_DELETE));
        }

        if (context.getProperty(VplsInstance.class.getName()) != null) {
            //先加入非删除流表项，再加入删除流表项
            mo.addQinqTerminates(flowMap.get(FLOW_NOT_DEL));
            mo.addQinqTerminates(flowMap.get(FLOW_DELETE));
        }
        else {
            //先加入删除流表项，再加入非删除流表项
            mo.addQinqTerminates(flowMap.get(FLOW_DELETE));
            mo.addQinqTerminates(flowMap.get(FLOW_NOT_DEL));
        }

        if (null != mo.getFlowGroups()) {
            mo.getFlowGroups().removeAll(flowGrpMap.get(FLOW_GROUP_ALL));
        }

        if (AsnTranslatorUtil.isMaskChanged(asn.poOperMask, 0x00000080)) {
            mo.addFlowGroups(flowGrpMap.get(FLOW_GROUP));
        }
        else {
            mo.addFlowGroups(flowGrpMap.get(FLOW_GROUP_ALL));
        }
    }

    /**
     * Creates empty flow and group lists for one decode. The delete list starts as every flow
     * group stored for this sub-interface, found by devID, vrID and ifName. decodeVlanGrp and
     * doModifyVlanGroup take out groups the message still uses, so whatever remains are deletion
     * candidates. A null query result becomes an empty list, so later removes need no null checks.
     */
    private void initFlowMaps(EthSubIf mo, Map<String, Collection<QinqTerminate> > flowMap,
        Map<String, Collection<FlowGroup> > flowGrpMap) throws VMFException {

        Collection<QinqTerminate> flows = new ArrayList<QinqTerminate>();
        Collection<QinqTerminate> delFlows = new ArrayList<QinqTerminate>();
        Collection<QinqTerminate> notDelFlows = new ArrayList<QinqTerminate>();
        flowMap.put(FLOW, flows);
        flowMap.put(FLOW_DELETE, delFlows);
        flowMap.put(FLOW_NOT_DEL, notDelFlows);

        Collection<FlowGroup> flowGrps = new ArrayList<FlowGroup>();
        Collection<FlowGroup> allFlowGrps = new ArrayList<FlowGroup>();
        flowGrpMap.put(FLOW_GROUP, flowGrps);
        flowGrpMap.put(FLOW_GROUP_ALL, allFlowGrps);

        FlowGroup grp = new FlowGroup();
        grp.setDevID(mo.getDevID());
        grp.setVrID(mo.getVrID());
        grp.setIfName(mo.getIfName());
        Collection<FlowGroup> fgs = new ArrayList<FlowGroup>();
        fgs.add(grp);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] flowGrpFieldNames = new String[] {"devID", "vrID", "ifName"};
        // 根据父类key查询数据库里该以太网子接口下所有流分组数据
        Collection<FlowGroup> delFlowGrps = dao.queryByFields(FlowGroup.class, flowGrpFieldNames, fgs, false);
        if (null == delFlowGrps) {
            // 如果查询数据库后返回为null
            delFlowGrps = new ArrayList<FlowGroup>();
        }

        flowGrpMap.put(FLOW_GROUP_DELETE, delFlowGrps);
    }

    /**
     * Reads the operation mask of the SAP message stored in the context as sapAsn. With no SAP or
     * no mask it returns 1, which decodeCePeVIDInfo treats like an add.
     */
    private int getIfOperMask(IAsnTranslationContext context) {

        int iIfOperMask = 1;//增加
        QAsnSAP sap = (QAsnSAP)context.getProperty("sapAsn");
        if (sap != null && sap.poOperMask != null) {
            iIfOperMask = sap.poOperMask;
        }
        return iIfOperMask;
    }

    /**
     * Returns one section per contiguous customer VLAN run found by convertCeToLst, with
     * cVlanBound reset to [begin, end]. The original provider VLAN list, group and mask are shared
     * by reference. A section with an empty customer list produces none. Runs come out of a
     * HashMap, so the output follows the map's order, not the input's. Example: [10, 11, 12, 20]
     * yields sections [10, 12] and [20, 20].
     */
    private List<QAsnQinQSection> convertQinQSection(List<QAsnQinQSection> vlans) {
        if (CollectionUtils.isEmpty(vlans)) {
            return null;
        }

        List<QAsnQinQSection> newVlans = new ArrayList<QAsnQinQSection>();
        for (QAsnQinQSection vlan : vlans) {
            Map<Integer, Integer> mapceVID = new HashMap<Integer, Integer>();

            List<Integer> lstCVlan = vlan.cVlanBound;
            convertCeToLst(lstCVlan, mapceVID);
            if (!CollectionUtils.isEmpty(mapceVID)) {
                for (Map.Entry<Integer, Integer> entry : mapceVID.entrySet()) {
                    QAsnQinQSection qinqSection = new QAsnQinQSection();
                    qinqSection.sVlanID = vlan.sVlanID;
                    qinqSection.vlanGroup = vlan.vlanGroup;
                    qinqSection.poOperMask = vlan.poOperMask;

                    // Clearing first leaves the new section holding exactly the begin and end of
                    // the run.
                    qinqSection.cVlanBound.removeAllElements();
                    qinqSection.cVlanBound.add(entry.getKey());
                    qinqSection.cVlanBound.add(entry.getValue());
                    newVlans.add(qinqSection);
                }
            }
        }

        return newVlans;
    }

    /**
     * Groups the list into runs of consecutive values, in the order given, and stores each run in
     * the map as begin to end. A value that is not the previous end plus one closes the current
     * run. Trace [12, 10, 11]: 12 starts a run, 10 closes it as 12 to 12, and 11 extends the new
     * run to 10 to 11, giving {12:12, 10:11}. A later run with the same begin overwrites the
     * earlier entry.
     */
    void convertCeToLst(List<Integer> lstCVlan, Map<Integer, Integer> mapceVID) {
        if (CollectionUtils.isEmpty(lstCVlan)) {
            return;
        }
        int cVlanBegin = -1;
        int cVlanEnd = -1;
        for (Integer cVlan : lstCVlan) {
            if (-1 == cVlanBegin) {
                cVlanBegin = cVlan;
                cVlanEnd = cVlan;
                continue;
            }

            if (cVlan == cVlanEnd + 1) {
                cVlanEnd = cVlan;
            }
            else {
                mapceVID.put(cVlanBegin, cVlanEnd);

                // 重新赋值
                cVlanBegin = cVlan;
                cVlanEnd = cVlan;
            }
        }

        // Stores the last open run, which the loop never closes.
        if (-1 != cVlanBegin && -1 != cVlanEnd) {
            mapceVID.put(cVlanBegin, cVlanEnd);
        }
    }

    /**
     * Adds one section per model flow, creating the section list when absent and appending to any
     * sections already there, then sets the termination mask from the flow-list change bit. With
     * no flows it returns before the mask is set, leaving the zero written by encodeQinqExtInfo.
     */
    private void encodeCePeVlanInfo(EthSubIf mo, QAsnQinQTermination asn, IAsnTranslationContext context) {
        Collection<QinqTerminate> flowIdentifys = mo.getQinqTerminates();
        if ((null == flowIdentifys) || flowIdentifys.isEmpty()) {

            // LvnSubItf（EthSubIf）里面不存在流分类标识
            return;
        }

        if (null == asn.qinqSectionList) {
            asn.qinqSectionList = new QAsnQinQSectionList();
        }

        for (QinqTerminate flow : flowIdentifys) {
            QAsnQinQSection qinq = new QAsnQinQSection();
            encodeVlanInfo(flow, qinq, context);

            asn.qinqSectionList.add(qinq);
        }

        int mask = 0;
        mask |= setChangeMask(mo, context, QASN_QIN_Q_TERMINATION_MASKS);
        asn.poOperMask = mask;
    }

    /**
     * Builds the FlowGroup for a section with a positive group ID, with statistics enabled only
     * when the statistic field is 1, and records it once in the all-groups list. A section whose
     * mask is non-zero and has neither bit 0x08 nor 0x04 set keeps an existing group by taking it
     * off the delete list. Otherwise the group goes to the create-or-modify list, after
     * doModifyVlanGroup has checked the database for a MODIFY.
     */
    private void decodeVlanGrp(QAsnQinQSection vlan, EthSubIf mo, IAsnTranslationContext context,
        Map<String, Collection<FlowGroup> > flowGrpMap) {

        if (null == vlan.vlanGroup) {
            // vlan组不存在
            return;
        }

        int groupId = vlan.vlanGroup.vlanGrpID;
        // Zero and negative IDs, the -1 no-group value included, build no group.
        if (groupId <= 0) {
            // 无效的groupId
            return;
        }

        FlowGroup flowGrp = new FlowGroup();
        flowGrp.setDevID(mo.getDevID());
        flowGrp.setVrID(mo.getVrID());
        flowGrp.setIfName(mo.getIfName());
        if (1 == vlan.vlanGroup.statistic) {
            flowGrp.setStatisEnable(Boolean.TRUE);
        }
        else {
            flowGrp.setStatisEnable(Boolean.FALSE);
        }
        flowGrp.setGroupId(vlan.vlanGroup.vlanGrpID);
        flowGrp.setDeployStatus(mo.getDeployStatus());

        Collection<FlowGroup> delFlowGrps = flowGrpMap.get(FLOW_GROUP_DELETE);
        Collection<FlowGroup> allFlowGrps = flowGrpMap.get(FLOW_GROUP_ALL);
        // 收集与流分类关联的流组
        if (!allFlowGrps.contains(flowGrp)) {
            allFlowGrps.add(flowGrp);
        }

        if (null != vlan.poOperMask && 0 != vlan.poOperMask
            && !AsnTranslatorUtil.isMaskChanged(vlan.poOperMask, 0x00000008)
            && !AsnTranslatorUtil.isMaskChanged(vlan.poOperMask, 0x00000004)) {
            // 从删除组中移出
            delFlowGrps.remove(flowGrp);
        }
        else {
            Collection<FlowGroup> flowGrps = flowGrpMap.get(FLOW_GROUP);
            // 执行修改动作
            doModifyVlanGroup(context, flowGrps, delFlowGrps, flowGrp);

            if (!flowGrps.contains(flowGrp)) {
                flowGrps.add(flowGrp);
            }
        }
    }

    /**
     * Acts only for MODIFY and looks the group up by key; a failed query is logged and treated as
     * not found. A group found in the database is taken off the delete list, and it is added to
     * the change list when its stored statistics flag differs from the decoded one. A group that
     * is not found returns with the delete list unchanged.
     */
    private void doModifyVlanGroup(IAsnTranslationContext context, Collection<FlowGroup> flowGrps,
        Collection<FlowGroup> delFlowGrps, FlowGroup flowGrp) {

        if (context.getOperType() != EOperationType.MODIFY) {
            return;
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<FlowGroup> returnGroupIfs = null;

        try {
            returnGroupIfs = dao.queryByKey(FlowGroup.class, Arrays.asList(flowGrp), false);
        }
        catch (VMFException e) {
            LOGGER.error("query db failed!{}", e);
        }

        if (returnGroupIfs == null || !returnGroupIfs.contains(flowGrp)) {
            return;
        }

        delFlowGrps.remove(flowGrp);

        for (FlowGroup grp : returnGroupIfs) {

            if (!(grp.equals(flowGrp))) {
                continue;
            }

            // 判断流组是否修改：不修改
            if (InterfaceUtil.getBooleanValue(grp.getStatisEnable()).equals(InterfaceUtil
                .getBooleanValue(flowGrp.getStatisEnable()))) {
                continue;
            }
            if (flowGrps.contains(flowGrp)) {
                continue;
            }
            flowGrps.add(flowGrp);
        }
    }

    /**
     * Fills one section from a flow: its group and statistics, then the provider and customer VLAN
     * ranges, each expanded into every ID from begin to end, then the change mask. A null flow
     * leaves the section empty, but the caller still adds it to the list.
     */
    private void encodeVlanInfo(QinqTerminate flow, QAsnQinQSection qinq, IAsnTranslationContext context) {

        if (null == flow) {
            return;
        }

        // 用flow查询流组
        FlowGroup flowGrp = new FlowGroup();
        flowGrp.setDevID(flow.getDevID());
        flowGrp.setVrID(flow.getVrID());
        flowGrp.setIfName(flow.getIfName());
        flowGrp.setGroupId(flow.getGroupId());

        // vlanGroup
        encodeVlanGroup(qinq, flowGrp);

        // sVlanID
        if (null == qinq.sVlanID) {
            qinq.sVlanID = new QAsnTinyIntList();
        }

        int peVlanIdBgn = intValue(flow.getPeVlanIdBgn());
        int peVlanIdEnd = intValue(flow.getPeVlanIdEnd());

        // Bounds 100 and 102 add 100, 101 and 102; a begin above the end adds nothing. The
        // MAX_VALUE test stops the loop before i++ would overflow when the end is
        // Integer.MAX_VALUE.
        for (int i = peVlanIdBgn; i <= peVlanIdEnd && i < Integer.MAX_VALUE; i++) {
            qinq.sVlanID.add(i);
        }

        // cVlanBound
        if (null == qinq.cVlanBound) {
            qinq.cVlanBound = new QAsnTinyIntList();
        }

        int ceVlanIdBgn = intValue(flow.getCeVlanIdBgn());
        int ceVlanIdEnd = intValue(flow.getCeVlanIdEnd());

        for (int i = ceVlanIdBgn; i <= ceVlanIdEnd && i < Integer.MAX_VALUE; i++) {
            qinq.cVlanBound.add(i);
        }

        int mask = 0;
        mask |= setChangeMask(flow, context, QASN_QIN_Q_SECTION_MASKS);
        qinq.poOperMask = mask;
    }

    /**
     * Sets the section's group ID from the flow. For IDs above zero it also copies the statistics
     * flag of the stored group with the same key. When nothing matches or the query fails, the
     * existing statistic value is kept.
     */
    private void encodeVlanGroup(QAsnQinQSection qinq, FlowGroup flowGrp) {

        if (null == qinq.vlanGroup) {
            qinq.vlanGroup = new QAsnVlanGroup();
        }

        qinq.vlanGroup.vlanGrpID = intValue(flowGrp.getGroupId());
        // 组ID大于0才获取统计使能
        if (qinq.vlanGroup.vlanGrpID > 0) {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

            try {
                // 查询流组
                Collection<FlowGroup> returnGroupIfs =
                    dao.queryByKey(FlowGroup.class, Arrays.asList(flowGrp), false);
                for (FlowGroup fg : returnGroupIfs) {
                    // 统计使能置上
                    if (fg.equals(flowGrp)) {
                        // Writes 1 for enabled, the value decodeVlanGrp reads back as enabled, and
                        // 0 otherwise.
                        qinq.vlanGroup.statistic = fg.getStatisEnable() ? ENABLE_STATISTIC : DISABLE_STATISTIC;
                    }
                }
            }
            catch (VMFException e) {
                LOGGER.error("query db failed!{}", e);
            }
        }
    }
}
