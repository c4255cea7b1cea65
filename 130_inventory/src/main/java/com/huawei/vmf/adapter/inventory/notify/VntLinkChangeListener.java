/*
 * Turns Ipv4Address, ArpStaticTable, AreaInterface, IsCircuit and IsCircMt changes into reliable
 * link data reports. handleChanges sends each non-null change record to its own handler. Every
 * handler builds a fresh QAsnVntLinkDataRpt and has the shared translator append entries for
 * creates, modifies and deletes into its activedPortList. It sends event 70011 only when that list
 * ends up non-empty. Each type yields at most one report, so one change set sends up to five
 * events, in the fixed order of the handler calls.
 */
package com.huawei.vmf.adapter.inventory.notify;

import com.huawei.network.qasn.inventory_evpn_ip_link.QAsnVntLinkDataRpt;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.arp.model.ArpStaticTable;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircMt;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircuit;
import com.huawei.vmf.adapter.fservice.route.model.ospf.AreaInterface;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnVntLinkDataRptTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class VntLinkChangeListener extends AbstractMOChangeListener {
    /**
     * Filled once in the static block with the five tracked types. The handlers called from
     * handleChanges cover exactly this set.
     */
    private static Collection<Class<? extends MO>> MO_TYPES = new ArrayList<Class<? extends MO>>();
    /**
     * One translator per listener instance, shared by all five handlers.
     */
    private QAsnVntLinkDataRptTranslator rptTranslator = new QAsnVntLinkDataRptTranslator();

    static {
        MO_TYPES.add(Ipv4Address.class);
        MO_TYPES.add(ArpStaticTable.class);
        MO_TYPES.add(AreaInterface.class);
        MO_TYPES.add(IsCircuit.class);
        MO_TYPES.add(IsCircMt.class);

    }

    /**
     * A null change record skips its handler, so a context holding only some of the types sends
     * reports for those types alone. A VMFException thrown by one handler propagates and stops the
     * handlers after it from running.
     */
    @Override
    public void handleChanges(Context context) throws VMFException {
        logger.info("VntLinkChangeListener begins.");
        IMOChangeRecord<Ipv4Address> ipRecord = context.getChangeRecord(Ipv4Address.class);
        IMOChangeRecord<ArpStaticTable> arpRecord = context.getChangeRecord(ArpStaticTable.class);
        IMOChangeRecord<AreaInterface> ospfRecord = context.getChangeRecord(AreaInterface.class);
        IMOChangeRecord<IsCircuit> isisRecord = context.getChangeRecord(IsCircuit.class);
        IMOChangeRecord<IsCircMt> isBfdRecord = context.getChangeRecord(IsCircMt.class);
        if (null != ipRecord) {
            handleIpv4Address(ipRecord);
        }
        if (null != arpRecord) {
            handleArpStaticTable(arpRecord);
        }
        if (null != ospfRecord) {
            handleAreaInterface(ospfRecord);
        }
        if (null != isisRecord) {
            handleIsCircuit(isisRecord);
        }
        if (null != isBfdRecord) {
            handleIsCircMt(isBfdRecord);
        }
        logger.info("VntLinkChangeListener ends.");
    }

    private void handleIpv4Address(IMOChangeRecord<Ipv4Address> ipRecord) throws VMFException {
        Set<Ipv4Address> addMos = ipRecord.getCreates();
        Set<Ipv4Address> modifyMos = ipRecord.getModifies();
        Set<Ipv4Address> deleteMos = ipRecord.getDeletes();

        QAsnVntLinkDataRpt rpt = new QAsnVntLinkDataRpt();

        // Creates and modifies are encoded with the flag false and deletes with true, all into the
        // same list, so one report can mix both kinds of entry. Null or empty sets are skipped.
        if (!CollectionUtils.isEmpty(addMos)) {
            rptTranslator.encodeIpv4Address(addMos, rpt.activedPortList, false);
        }
        if (!CollectionUtils.isEmpty(modifyMos)) {
            rptTranslator.encodeIpv4Address(modifyMos, rpt.activedPortList, false);
        }
        if (!CollectionUtils.isEmpty(deleteMos)) {
            rptTranslator.encodeIpv4Address(deleteMos, rpt.activedPortList, true);
        }
        // A change record with no creates, modifies or deletes sends nothing. The report is logged
        // only after the send call returns.
        if (!CollectionUtils.isEmpty(rpt.activedPortList)) {
            sendReliableEvent(70011, rpt);
            logger.info("VntLinkChangeListener: Ipv4Address reliability msg:{}", rpt.toString());
        }
    }

    private void handleArpStaticTable(IMOChangeRecord<ArpStaticTable> record) throws VMFException {
        Set<ArpStaticTable> addMos = record.getCreates();
        Set<ArpStaticTable> modifyMos = record.getModifies();
        Set<ArpStaticTable> deleteMos = record.getDeletes();

        QAsnVntLinkDataRpt rpt = new QAsnVntLinkDataRpt();

        // Same encoding pattern as handleIpv4Address: creates and modifies with false, deletes
        // with true.
        if (!CollectionUtils.isEmpty(addMos)) {
            rptTranslator.encodeArpStaticTable(addMos, rpt.activedPortList, false);
        }
        if (!CollectionUtils.isEmpty(modifyMos)) {
            rptTranslator.encodeArpStaticTable(modifyMos, rpt.activedPortList, false);
        }
        if (!CollectionUtils.isEmpty(deleteMos)) {
            rptTranslator.encodeArpStaticTable(deleteMos, rpt.activedPortList, true);
        }

        // Sent under the same event number 70011 as the other four handlers.
        if (!CollectionUtils.isEmpty(rpt.activedPortList)) {
            sendReliableEvent(70011, rpt);
            logger.info("VntLinkChangeListener: ArpStaticTable reliability msg:{}", rpt.toString());
        }
    }

    private void handleAreaInterface(IMOChangeRecord<AreaInterface> record) throws VMFException {
        Set<AreaInterface> addMos = record.getCreates();
        Set<AreaInterface> modifyMos = record.getModifies();
        Set<AreaInterface> deleteMos = record.getDeletes();

        QAsnVntLinkDataRpt rpt = new QAsnVntLinkDataRpt();

        // Same create/modify/delete flag pattern, applied to AreaInterface records.
        if (!CollectionUtils.isEmpty(addMos)) {
            rptTranslator.encodeAreaInterface(addMos, rpt.activedPortList, false);
        }
        if (!CollectionUtils.isEmpty(modifyMos)) {
            rptTranslator.encodeAreaInterface(modifyMos, rpt.activedPortList, false);
        }
        if (!CollectionUtils.isEmpty(deleteMos)) {
            rptTranslator.encodeAreaInterface(deleteMos, rpt.activedPortList, true);
        }
        if (!CollectionUtils.isEmpty(rpt.activedPortList)) {
            sendReliableEvent(70011, rpt);
            logger.info("VntLinkChangeListener: AreaInterface reliability msg:{}", rpt.toString());
        }
    }

    private void handleIsCircuit(IMOChangeRecord<IsCircuit> record) throws VMFException {
        Set<IsCircuit> addMos = record.getCreates();
        Set<IsCircuit> modifyMos = record.getModifies();
        Set<IsCircuit> deleteMos = record.getDeletes();

        QAsnVntLinkDataRpt rpt = new QAsnVntLinkDataRpt();

        // Same create/modify/delete flag pattern, applied to IsCircuit records.
        if (!CollectionUtils.isEmpty(addMos)) {
            rptTranslator.encodeIsCircuit(addMos, rpt.activedPortList, false);
        }
        if (!CollectionUtils.isEmpty(modifyMos)) {
            rptTranslator.encodeIsCircuit(modifyMos, rpt.activedPortList, false);
        }
        if (!CollectionUtils.isEmpty(deleteMos)) {
            rptTranslator.encodeIsCircuit(deleteMos, rpt.activedPortList, true);
        }

        // A report is sent only when the translator appended at least one entry.
        if (!CollectionUtils.isEmpty(rpt.activedPortList)) {
            sendReliableEvent(70011, rpt);
            logger.info("VntLinkChangeListener: IsCircuit reliability msg:{}", rpt.toString());
        }
    }

    /**
     * Receives the record that handleChanges reads into isBfdRecord.
     */
    private void handleIsCircMt(IMOChangeRecord<IsCircMt> record) throws VMFException {
        Set<IsCircMt> addMos = record.getCreates();
        Set<IsCircMt> modifyMos = record.getModifies();
        Set<IsCircMt> deleteMos = record.getDeletes();

        QAsnVntLinkDataRpt rpt = new QAsnVntLinkDataRpt();

        // Same create/modify/delete flag pattern, applied to IsCircMt records.
        if (!CollectionUtils.isEmpty(addMos)) {
            rptTranslator.encodeIsCircMt(addMos, rpt.activedPortList, false);
        }
        if (!CollectionUtils.isEmpty(modifyMos)) {
            rptTranslator.encodeIsCircMt(modifyMos, rpt.activedPortList, false);
        }
        if (!CollectionUtils.isEmpty(deleteMos)) {
            rptTranslator.encodeIsCircMt(deleteMos, rpt.activedPortList, true);
        }
        // As in the other handlers, an empty list means no event for this type.
        if (!CollectionUtils.isEmpty(rpt.activedPortList)) {
            sendReliableEvent(70011, rpt);
            logger.info("VntLinkChangeListener: IsCircMt reliability msg:{}", rpt.toString());
        }
    }

    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return MO_TYPES;
    }
}
