/*
 * Turns FlexeGroup changes recorded in a transaction context into group report events and sends
 * them. handleChanges reads the created, modified and deleted sets and passes each non-empty set
 * to its own handler. One context can therefore yield up to three events, always in create,
 * modify, delete order. Each handler calls encode to pack the whole set into one report tagged
 * with its event type, then sends the report with the shared event code and logs it.
 */
package com.huawei.vmf.adapter.inventory.notify;

import com.huawei.network.qasn.m_q_ptn_flexeth.QAsnEventGroupRpt;
import com.huawei.network.qasn.m_q_ptn_flexeth.QAsnFlexEGroupInfo;
import com.huawei.network.qasn.m_q_ptn_flexeth.QAsnGroupflexephyinfo;
import com.huawei.network.qasn.m_q_ptn_flexeth.QAsnGroupflexephyinfoList;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.flexe.model.FlexeGroup;
import com.huawei.vmf.adapter.fservice.flexe.model.GroupFlexePhyInfo;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * FlexeGroup事件远程通知
 *
 */
public class FlexeGroupChangeListener extends AbstractMOChangeListener {

    private static Logger logger = LoggerFactory.getLogger(FlexeGroupChangeListener.class);

    /**
     * Returned by getTrackMoType as the only tracked type, matching the class that handleChanges
     * reads from the context.
     */
    private static final List<Class<? extends MO>> MOTYPES = Arrays.asList(FlexeGroup.class);

    /**
     * Event type codes that encode writes to the report's eventType. All three handlers send with
     * the same event code, so this value is the only thing in the report that tells create, modify
     * and delete apart.
     */
    private static final int EVENT_CREATE = 1;

    private static final int EVENT_MODIFY = 2;

    private static final int EVENT_DELETE = 3;

    public void handleChanges(Context context) throws VMFException {
        IMOChangeRecord<FlexeGroup> moChangeRecord = context.getChangeRecord(FlexeGroup.class);
        Set<FlexeGroup> createMOs = moChangeRecord.getCreates();
        Set<FlexeGroup> modifyMOs = moChangeRecord.getModifies();
        Set<FlexeGroup> deleteMOs = moChangeRecord.getDeletes();

        // Empty or null sets are skipped, so no event is sent for a kind of change that did not
        // happen.
        if (!CollectionUtils.isEmpty(createMOs)) {
            doCreate(createMOs);
        }
        if (!CollectionUtils.isEmpty(modifyMOs)) {
            doModify(modifyMOs);
        }
        if (!CollectionUtils.isEmpty(deleteMOs)) {
            doDelete(deleteMOs);
        }
    }

    protected void doCreate(Collection<FlexeGroup> createMOs) {
        QAsnEventGroupRpt groupRpt = encode(createMOs, EVENT_CREATE);
        this.sendReliableEvent(11546110, groupRpt);
        logger.info("send FlexeGroup create : {}", groupRpt);
    }

    protected void doModify(Collection<FlexeGroup> modifyMOs) {
        QAsnEventGroupRpt groupRpt = encode(modifyMOs, EVENT_MODIFY);
        this.sendReliableEvent(11546110, groupRpt);
        logger.info("send FlexeGroup modify : {}", groupRpt);
    }

    protected void doDelete(Collection<FlexeGroup> deleteMOs) {
        QAsnEventGroupRpt groupRpt = encode(deleteMOs, EVENT_DELETE);
        this.sendReliableEvent(11546110, groupRpt);
        logger.info("send FlexeGroup delete : {}", groupRpt);
    }

    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return MOTYPES;
    }

    /**
     * Builds one report with one entry per group, in the collection's iteration order. For
     * example, two created groups give a groupInfoList of two entries and an eventType of 1.
     */
    private QAsnEventGroupRpt encode(Collection<FlexeGroup> mos, int processType) {
        QAsnEventGroupRpt groupRpt = new QAsnEventGroupRpt();
        for (FlexeGroup group : mos) {
            groupRpt.groupInfoList.add(this.encodeQAsnFlexEGroupInfo(group));
        }

        groupRpt.eventType = processType;
        return groupRpt;
    }

    /**
     * Copies a group into its ASN form. Device id and group index are always copied. Group number,
     * timeslot negotiation mode and the two bandwidths are copied only when non-null; when absent,
     * those fields keep whatever value the new object starts with. Strings are sent as UTF-8
     * bytes, and Integer values become BigInteger.
     */
    private QAsnFlexEGroupInfo encodeQAsnFlexEGroupInfo(FlexeGroup flexeGroup) {
        QAsnFlexEGroupInfo asnGroupInfo = new QAsnFlexEGroupInfo();
        asnGroupInfo.neId = BigInteger.valueOf(flexeGroup.getDevID().intValue());
        asnGroupInfo.groupIndex = BigInteger.valueOf(flexeGroup.getGroupIndex());
        if (null != flexeGroup.getGroupNum()) {
            asnGroupInfo.poGroupNum = BigInteger.valueOf(flexeGroup.getGroupNum().intValue());
        }

        if (null != flexeGroup.getTimeslotNegotiationMode()) {
            asnGroupInfo.poTimeslotNegotiationMode = flexeGroup.getTimeslotNegotiationMode().getBytes(StandardCharsets.UTF_8);
        }

        if (null != flexeGroup.getLeftBandwidth()) {
            asnGroupInfo.poLeftBandwidth = flexeGroup.getLeftBandwidth().getBytes(StandardCharsets.UTF_8);
        }

        if (null != flexeGroup.getTotalBandwidth()) {
            asnGroupInfo.poTotalBandwidth = flexeGroup.getTotalBandwidth().getBytes(StandardCharsets.UTF_8);
        }

        // The phy list object is created only when the group has at least one phy, so a group with
        // none never gets a list assigned here.
        Collection<GroupFlexePhyInfo> flexeGroupphyinfos = flexeGroup.getGroupFlexePhyInfos();
        if (!CollectionUtils.isEmpty(flexeGroupphyinfos)) {
            asnGroupInfo.poGroupflexephyinfos = new QAsnGroupflexephyinfoList();
            for (GroupFlexePhyInfo flexeGroupPhyInfo : flexeGroupphyinfos) {
                asnGroupInfo.poGroupflexephyinfos.add(this.encodeFlexeGroupPhyInfo(flexeGroupPhyInfo));
            }
        }

        return asnGroupInfo;
    }

    /**
     * Encodes one phy of a group. The port name is always copied as UTF-8 bytes, while the phy
     * number and the free and used timeslot and sub-timeslot strings are set only when present.
     */
    private QAsnGroupflexephyinfo encodeFlexeGroupPhyInfo(GroupFlexePhyInfo flexeGroupPhyInfo) {
        QAsnGroupflexephyinfo qasnInfo = new QAsnGroupflexephyinfo();
        qasnInfo.flexephyportname = flexeGroupPhyInfo.getFlexePhyPortName().getBytes(StandardCharsets.UTF_8);
        if (null != flexeGroupPhyInfo.getPhyNum()) {
            qasnInfo.poPhynum = BigInteger.valueOf(flexeGroupPhyInfo.getPhyNum().intValue());
        }

        if (null != flexeGroupPhyInfo.getFreeTS()) {
            qasnInfo.poFreeTS = flexeGroupPhyInfo.getFreeTS().getBytes(StandardCharsets.UTF_8);
        }

        if (null != flexeGroupPhyInfo.getFreeSubTS()) {
            qasnInfo.poFreeSubTS = flexeGroupPhyInfo.getFreeSubTS().getBytes(StandardCharsets.UTF_8);
        }

        if (null != flexeGroupPhyInfo.getUsedTS()) {
            qasnInfo.poUsedTS = flexeGroupPhyInfo.getUsedTS().getBytes(StandardCharsets.UTF_8);
        }

        if (null != flexeGroupPhyInfo.getUsedSubTS()) {
            qasnInfo.poUsedSubTS = flexeGroupPhyInfo.getUsedSubTS().getBytes(StandardCharsets.UTF_8);
        }

        return qasnInfo;
    }
}
