/*
 * Supplies the CPOS-trunk side of incremental interface sync: the parent's pre-process step calls
 * getAddIfMos and getDeleteIfMos on the incoming context, and this class turns each created or
 * deleted CposTrunkIf into an Interface key made of device ID, VR ID and interface name. For a
 * created trunk that arrives without E1/T1 data, it polls the device for that trunk and copies the
 * returned E1/T1 list onto the created object in place. The set filled in the constructor is the
 * inherited one that getTopMoClasses returns.
 */
package com.huawei.vmf.adapter.ifm.service.localservice.sync;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.CposTrunkIf;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.E1t1Info;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * CposTrunk Sync handler.
 */
public class CposTrunkSyncHandler extends AbstractIfSyncHandler {
    /**
     * CposTrunkSyncHandler logger.
     */
    private Logger logger = LoggerFactory.getLogger(CposTrunkSyncHandler.class);

    /**
     * The constructor.
     */
    public CposTrunkSyncHandler() {
        // Fills the inherited set once per instance, so CposTrunkIf is the only top MO type this
        // handler reports.
        moTypes.add(CposTrunkIf.class);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.IFMCPOSTRUNK;
    }

    /**
     * Query CposTrunk info from ne
     * 
     * @param e1t1MoIndex device CposTrunk info index
     * @return Collection<CposTrunkIf> CposTrunk info
     * @throws VMFException Exception occur when interacting with MO retrieval function interface
     */
    private Collection<CposTrunkIf> queryCposTrunkMos(CposTrunkIf e1t1MoIndex) throws VMFException {
        logger.info("CposTrunkIf.mo:" + e1t1MoIndex.getDevID() + "," + e1t1MoIndex.getVrID() + ","
            + e1t1MoIndex.getIfName());
        IMOService pollService = new DefaultMOService();
        // The query context is keyed by device ID, and the same ID is used to read the result back
        // after poll.
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(e1t1MoIndex.getDevID());
        queryContext.addQueryAttributes(FeatureName.IFMCPOSTRUNK, e1t1MoIndex, null);
        pollService.addQueryJob(queryContext);
        Collection<CposTrunkIf> ifMoIndexMos = null;
        try {
            pollService.poll();
            ifMoIndexMos = pollService.getQueryContext(e1t1MoIndex.getDevID()).getQueryResult(CposTrunkIf.class);
        }
        catch (VMFException e) {
            // Rethrows as a new VMFException built from only the caught error code and message.
            throw new VMFException(e.getErrorCode(), e.getErrorMessage());
        }
        logger.info("queryCposTrunkIf if size is  " + ifMoIndexMos.size());
        return ifMoIndexMos;
    }

    @Override
    public Collection<Interface> getAddIfMos(Context context) throws VMFException {
        IMOChangeRecord<CposTrunkIf> changeRecord = context.getChangeRecord(CposTrunkIf.class);
        Set<CposTrunkIf> addMos = changeRecord.getCreates();
        // Returns a new mutable list rather than an immutable empty one, because the parent calls
        // removeAll on whatever comes back.
        if (CollectionUtils.isEmpty(addMos)) {
            return new ArrayList<Interface>();
        }
        // Sized to the number of creates, since each created trunk yields exactly one key.
        Collection<Interface> addifmIndex = new ArrayList<>(addMos.size());
        for (CposTrunkIf delIf : addMos) {
            // The key carries only devID, vrID and ifName; the parent drops keys already among the
            // context's Interface creates and polls the device for the rest.
            Interface ifmIndex = new Interface();
            ifmIndex.setDevID(delIf.getDevID());
            ifmIndex.setVrID(delIf.getVrID());
            ifmIndex.setIfName(delIf.getIfName());
            logger.info("incrSyncPreProcess add Cpos-Trunk interface, ifmIndex = " + ifmIndex);
            addifmIndex.add(ifmIndex);
            // 拉取e1t1数据.
            Collection<E1t1Info> e1t1Infos = delIf.getE1t1Infos();
            // Only trunks created with no E1/T1 entries trigger a device poll; a trunk that
            // already has them is left unchanged.
            if (CollectionUtils.isEmpty(e1t1Infos)) {
                CposTrunkIf index = new CposTrunkIf();
                index.setDevID(delIf.getDevID());
                index.setVrID(delIf.getVrID());
                index.setIfName(delIf.getIfName());
                Collection<CposTrunkIf> devCposTrunkIfs = queryCposTrunkMos(index);
                if (!CollectionUtils.isEmpty(devCposTrunkIfs)) {
                    // Only the first returned trunk is used, and its E1/T1 list is copied only
                    // when non-empty, so an empty device answer keeps the created object as it
                    // was.
                    CposTrunkIf devCposTrunkIf = devCposTrunkIfs.iterator().next();
                    Collection<E1t1Info> devE1t1Infos = devCposTrunkIf.getE1t1Infos();
                    if (!CollectionUtils.isEmpty(devE1t1Infos)) {
                        logger.info("Sync e1t1Info from ne.NeId:" + delIf.getDevID() + ",CposTrunk:"
                            + delIf.getIfName() + ",E1t1.Size=" + devE1t1Infos.size());
                        // Changes the created object inside the context's change record, so later
                        // processing of that record sees the device data.
                        delIf.setE1t1Infos(devE1t1Infos);
                    }
                }
            }
        }
        return addifmIndex;
    }

    @Override
    public Collection<Interface> getDeleteIfMos(Context context) {
        IMOChangeRecord<CposTrunkIf> changeRecord = context.getChangeRecord(CposTrunkIf.class);
        Set<CposTrunkIf> delMos = changeRecord.getDeletes();
        // An empty list lets the parent's decodeDeleteMos return early without querying the DB.
        if (CollectionUtils.isEmpty(delMos)) {
            return new ArrayList<Interface>();
        }
        Collection<Interface> delIfmsIndex = new ArrayList<>(delMos.size());
        for (CposTrunkIf delIf : delMos) {
            // Same three-field key as for adds; the parent matches it against the devID, vrID and
            // ifName columns to load the stored interfaces to delete.
            Interface ifmIndex = new Interface();
            ifmIndex.setDevID(delIf.getDevID());
            ifmIndex.setVrID(delIf.getVrID());
            ifmIndex.setIfName(delIf.getIfName());
            delIfmsIndex.add(ifmIndex);
        }
        return delIfmsIndex;
    }

    /**
     * Synchronized like the parent's version and returns the live inherited set, not a copy.
     */
    @Override
    public synchronized LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses() {
        return moTypes;
    }
}
