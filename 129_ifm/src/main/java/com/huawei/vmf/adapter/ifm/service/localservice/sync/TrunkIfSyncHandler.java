/*
 * Turns trunk-interface changes in an incremental sync into the change records that the base
 * interface sync handler works on, and exposes trunk creates and deletes as key-only Interface
 * objects. The handler starts with TrunkIf as its top MO type and names EthernetIf as its related
 * class. On a non-PTN device, incrSyncPreProcess widens the top types to EthernetIf and TrunkIf,
 * records deletes before creates in the shared Context, and then hands over to the base class. On
 * PTN it does nothing, not even the base step. The moTypes set is shared state, and
 * getTopMoClasses returns it as it is.
 */
package com.huawei.vmf.adapter.ifm.service.localservice.sync;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.IncreaseSyncTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkIf;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.EthernetIf;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.adapter.ifm.common.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class TrunkIfSyncHandler extends AbstractIfSyncHandler {
    private Logger logger = LoggerFactory.getLogger(TrunkIfSyncHandler.class);

    /**
     * Registering TrunkIf here makes it a top MO type from construction on, before any sync has
     * added EthernetIf.
     */
    public TrunkIfSyncHandler() {
        moTypes.add(TrunkIf.class);
    }

    /**
     * Ethernet interfaces are the only related MO class, which matches the EthernetIf records this
     * handler adds next to each trunk change.
     */
    protected Set<Class<? extends VmfMO>> getRelationMoClasses() {
        LinkedHashSet<Class<? extends VmfMO>> linkedHashSet = new LinkedHashSet<Class<? extends VmfMO>>(1);
        linkedHashSet.add(EthernetIf.class);
        return linkedHashSet;
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.IFMTRUNK;
    }

    @Override
    public Collection<Interface> getAddIfMos(Context context) throws VMFException {
        IMOChangeRecord<TrunkIf> changeRecord = context.getChangeRecord(TrunkIf.class);
        Set<TrunkIf> addMos = changeRecord.getCreates();
        // CollectionUtils.isEmpty treats a null set as empty, so both a null and an empty creates
        // set give a new empty list, never null.
        if(CollectionUtils.isEmpty(addMos)) {
            return new ArrayList();
        }
        Collection<Interface> addifmIndex = new ArrayList<>(addMos.size());
        for (TrunkIf delIf : addMos) {
            Interface ifmIndex = new Interface();
            ifmIndex.setDevID(delIf.getDevID());
            ifmIndex.setVrID(delIf.getVrID());
            ifmIndex.setIfName(delIf.getIfName());
            logger.info("incrSyncPreProcess add TrunkIf interface, ifmIndex = " + ifmIndex);
            addifmIndex.add(ifmIndex);
        }
        return addifmIndex;
    }

    @Override
    public Collection<Interface> getDeleteIfMos(Context context) {
        IMOChangeRecord<TrunkIf> changeRecord = context.getChangeRecord(TrunkIf.class);
        Set<TrunkIf> delMos = changeRecord.getDeletes();
        if(CollectionUtils.isEmpty(delMos)) {
            return new ArrayList();
        }
        Collection<Interface> delIfmsIndex = new ArrayList(delMos.size());
        for (TrunkIf delIf : delMos) {
            Interface ifmIndex = new Interface();
            ifmIndex.setDevID(delIf.getDevID());
            ifmIndex.setVrID(delIf.getVrID());
            ifmIndex.setIfName(delIf.getIfName());
            logger.info("incrSyncPreProcess delete TrunkIf interface, ifmIndex = " + ifmIndex);
            delIfmsIndex.add(ifmIndex);
        }
        return delIfmsIndex;
    }
    @Override
    protected void incrSyncPreProcess(IncreaseSyncTranslationContext incrSyncContext) throws VMFException {
        if (!Utils.isPtn()) {
            moTypes.add(EthernetIf.class);
            moTypes.add(TrunkIf.class);
            addAndDelEthernetTrunkIf(incrSyncContext);
            super.incrSyncPreProcess(incrSyncContext);
        }
    }
    /**
     * For each deleted trunk, queues a new EthernetIf delete and a new TrunkIf delete that carry
     * the same three key fields; it returns at once when there are no deletes.
     */
    private void delEthernetTrunkIf(IncreaseSyncTranslationContext incrSyncContext) {
        IMOChangeRecord<TrunkIf> recoder = incrSyncContext.getContext()
                .getChangeRecord(TrunkIf.class);
        Set<TrunkIf> ifms = recoder.getDeletes();
        if(CollectionUtils.isEmpty(ifms)) {
            return;
        }
        for (TrunkIf ifm : ifms) {
            delChangeRecEthIF(incrSyncContext, ifm);
            delChangeRecTrunkIF(incrSyncContext, ifm);
        }
    }
    private void delChangeRecEthIF(IncreaseSyncTranslationContext incrSyncContext, TrunkIf ifm) {
        EthernetIf ethIf = new EthernetIf();
        ethIf.setDevID(ifm.getDevID());
        ethIf.setVrID(ifm.getVrID());
        ethIf.setIfName(ifm.getIfName());
        // Registers the new EthernetIf as a key-referenced MO of the deleted trunk before the
        // delete is queued.
        ifm.addKeyRefMo(ethIf);
        logger.info("[InterfaceSyncHandler]add EthernetIf deleted. " + ethIf.getIfName());
        incrSyncContext.getContext().addChangeRecord(EthernetIf.class).addDelete(ethIf);
    }
    /**
     * Does the same as delChangeRecEthIF, but queues a TrunkIf copy into the TrunkIf delete
     * record.
     */
    private void delChangeRecTrunkIF(IncreaseSyncTranslationContext incrSyncContext, TrunkIf ifm) {
        TrunkIf trunkIf = new TrunkIf();
        trunkIf.setDevID(ifm.getDevID());
        trunkIf.setVrID(ifm.getVrID());
        trunkIf.setIfName(ifm.getIfName());
        ifm.addKeyRefMo(trunkIf);
        logger.info("[InterfaceSyncHandler]add trunkIf deleted. " + trunkIf.getIfName());
        incrSyncContext.getContext().addChangeRecord(TrunkIf.class).addDelete(trunkIf);
    }
    /**
     * Names containing Eth-Trunk get a key copy queued at once. Other names are reset in place by
     * InterfaceUtil.reSetTrunkIfName, and the original object itself is queued as a create. Every
     * create then gets an EthernetIf create and another TrunkIf copy, so an Eth-Trunk name ends
     * with two copies from creChangeRecTrunkIF.
     */
    private void addEthernetTrunkIf(IncreaseSyncTranslationContext incrSyncContext) {
        IMOChangeRecord<TrunkIf> recoder = incrSyncContext.getContext()
                .getChangeRecord(TrunkIf.class);
        Set<TrunkIf> ifmCreates = recoder.getCreates();
        if (CollectionUtils.isEmpty(ifmCreates)) {
            return;
        }
        for (TrunkIf ifm : ifmCreates) {
            // indexOf(...) >= 0 matches the text anywhere in the name, so both "Eth-Trunk1" and
            // "Eth-Trunk1.100" take this branch.
            if (ifm.getIfName().indexOf("Eth-Trunk") >= 0) {
                creChangeRecTrunkIF(incrSyncContext, ifm);
            }
            else {

                // The reset runs before the EthernetIf and TrunkIf copies below are built, so
                // those copies take the reset ifName.
                InterfaceUtil.reSetTrunkIfName(ifm, recoder);
                logger.info("[InterfaceSyncHandler]add trunkIf added. " + ifm.getIfName());
                incrSyncContext.getContext().addChangeRecord(TrunkIf.class).addCreate(ifm);
            }
            creChangeRecEthIF(incrSyncContext, ifm);
            creChangeRecTrunkIF(incrSyncContext, ifm);

        }
    }
    private void creChangeRecEthIF(IncreaseSyncTranslationContext incrSyncContext, TrunkIf ifm) {
        EthernetIf ethIf = new EthernetIf();
        ethIf.setDevID(ifm.getDevID());
        ethIf.setVrID(ifm.getVrID());
        ethIf.setIfName(ifm.getIfName());
        logger.info("[InterfaceSyncHandler]add EthernetIf added. " + ethIf.getIfName());
        incrSyncContext.getContext().addChangeRecord(EthernetIf.class).addCreate(ethIf);
    }
    private void creChangeRecTrunkIF(IncreaseSyncTranslationContext incrSyncContext, TrunkIf ifm) {
        TrunkIf trunkIf = new TrunkIf();
        trunkIf.setDevID(ifm.getDevID());
        trunkIf.setVrID(ifm.getVrID());
        trunkIf.setIfName(ifm.getIfName());
        // A null trunk type becomes -1 on the copy, and any set type is copied unchanged.
        trunkIf.setTrunkType(ifm.getTrunkType() != null ? ifm.getTrunkType() : -1);
        logger.info("[InterfaceSyncHandler]add trunkIf added. " + trunkIf.getIfName());
        incrSyncContext.getContext().addChangeRecord(TrunkIf.class).addCreate(trunkIf);
    }
    private void addAndDelEthernetTrunkIf(IncreaseSyncTranslationContext incrSyncContext) {
        // Deletes are expanded before creates.
        delEthernetTrunkIf(incrSyncContext);
        addEthernetTrunkIf(incrSyncContext);
    }
    @Override
    public synchronized LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses() {
        return moTypes;
    }

}
