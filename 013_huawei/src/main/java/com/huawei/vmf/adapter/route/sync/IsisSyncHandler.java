/*
 * Before the base incremental sync runs, carries IS-IS circuit MT changes (IsCircMt) over to the
 * matching IsCircuit records. Modified MTs whose level1Cost or level2Cost changed push those costs
 * onto the stored IPv4 circuit. Deleted MTs clear the IPv4 or IPv6 enable flag of their circuit,
 * and the circuit itself is deleted once both flags are off. For each operation, key objects are
 * built from the MTs, the stored circuits are queried by devID, vrID, ifName and instanceId, and
 * the resulting modifies or deletes are added to the sync context's IsCircuit change record.
 */
package com.huawei.vmf.adapter.route.sync;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.AbstractSyncTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.IncreaseSyncTranslationContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircMt;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircuit;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsisGlobalStat;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.util.JsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;


public class IsisSyncHandler extends RouteProcessAbstractFeatureSyncHandler {
    public static final String CREATE = "Create";

    public static final String DELETE = "Delete";

    public static final String MODIFY = "Modify";

    private static final Logger LOGGER = LoggerFactory.getLogger(IsisSyncHandler.class);

    /**
     * Registers the ISISCOMM feature with IsSite as its main type; IsisGlobalStat is added as a
     * further type only when the appName system property is one of the two listed values.
     */
    public IsisSyncHandler() {
        super(FeatureName.ISISCOMM, IsSite.class);
        if ("nemgr_v8ptn".equals(System.getProperty("appName")) || "nemgr_vmf".equals(System.getProperty("appName"))) {
            super.setMoTypes(IsisGlobalStat.class);
        }
    }

    /**
     * The IsCircMt step runs first, so the IsCircuit modifies and deletes it records are already
     * in the context when the base pre-processing runs.
     */
    @Override
    protected void incrSyncPreProcess(IncreaseSyncTranslationContext incrSyncContext) throws VMFException {
        preHandleIsLevelCostByIsCircMT(incrSyncContext);
        super.incrSyncPreProcess(incrSyncContext);
    }

    /**
     * The cast is unchecked, and the record is null when this sync carries no IsCircMt changes.
     * Created MTs are ignored; modifies are handled before deletes.
     */
    private void preHandleIsLevelCostByIsCircMT(final AbstractSyncTranslationContext incrSyncContext) {

        final IMOChangeRecord<IsCircMt> isCircMTChangeRecord =
                (IMOChangeRecord<IsCircMt>) incrSyncContext.getContext().getAllChanges().get(IsCircMt.class);

        if (null != isCircMTChangeRecord && !CollectionUtils.isEmpty(isCircMTChangeRecord.getAllChanges())) {

            // Copying into HashSets drops MT records that are equal under IsCircMt's equals, so
            // each one yields at most one query key.
            final Set<IsCircMt> isCircMTModifyRecords = new HashSet<>();
            isCircMTModifyRecords.addAll(isCircMTChangeRecord.getModifies());

            final Set<IsCircMt> isCircMTDeleteRecords = new HashSet<>();
            isCircMTDeleteRecords.addAll(isCircMTChangeRecord.getDeletes());

            handleIsCircMT(isCircMTModifyRecords, incrSyncContext, MODIFY);
            handleIsCircMT(isCircMTDeleteRecords, incrSyncContext, DELETE);
        }
    }

    /**
     * Turns MT records into IsCircuit key objects carrying only devID, vrID, ifName and
     * instanceId, then dispatches to the cost update (modify) or the flag update (delete). An
     * empty set does nothing.
     */
    private void handleIsCircMT(final Set<IsCircMt> isCircMTRecords, final AbstractSyncTranslationContext incrSyncContext, final String operationType) {
        if (!CollectionUtils.isEmpty(isCircMTRecords)) {
            final List<IsCircuit> isCircuitCoditions = new ArrayList<IsCircuit>(isCircMTRecords.size());
            for (final IsCircMt isCircMt : isCircMTRecords) {
                // on modify only IPv4 (address family 0) circuits are considered
                if (!isCircMt.getAddressFamily().equals(0) && MODIFY.equals(operationType)) {
                    continue;
                }
                final IsCircuit isCircuit = new IsCircuit();
                AsnTranslatorUtil.copyDevAndVrId(isCircMt, isCircuit);
                isCircuit.setIfName(isCircMt.getIfName());
                isCircuit.setInstanceId(isCircMt.getInstanceId());
                // Circuits that already have a change in this sync's IsCircuit record are left out
                // of the query, so no stored copy of them is loaded or recorded here.
                if (!incrSyncContext.getContext().getChangeRecord(IsCircuit.class).contains(isCircuit)) {
                    isCircuitCoditions.add(isCircuit);
                }
            }
            if (DELETE.equals(operationType)) {
                LOGGER.warn("handleIsCircMTInDel isCircMTRecords: {}", JsonUtil.toJson(isCircMTRecords));
                updateCostValueForDel(isCircMTRecords, incrSyncContext, isCircuitCoditions);
            } else if (MODIFY.equals(operationType)) {
                // The cost update is given every modify in the IsCircMt change record, not only
                // the address-family-0 set built above; replaceValue checks the address family
                // again for that reason.
                final IMOChangeRecord<IsCircMt> isCircMTChangeRecords = incrSyncContext.getContext().getChangeRecord(IsCircMt.class);
                LOGGER.warn("updateCostValueForModify isCircMTRecords: {}", JsonUtil.toJson(isCircMTChangeRecords.getModifies()));
                updateCostValueForModify(isCircMTChangeRecords, incrSyncContext, isCircuitCoditions);
            }
        }
    }

    /**
     * Loads the stored circuits matching the keys and records their cost changes. With no keys
     * nothing is queried and no IsCircuit record is added; a VMFException is only logged, so the
     * sync continues without these cost updates.
     */
    private void updateCostValueForModify(final IMOChangeRecord<IsCircMt> isCircMTChangeRecords, final AbstractSyncTranslationContext incrSyncContext,
            final List<IsCircuit> isCircuitCoditions) {
        Collection<IsCircuit> isCircuits = null;
        try {
            final IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            if (!CollectionUtils.isEmpty(isCircuitCoditions)) {
                isCircuits =
                        dao.queryByFields(IsCircuit.class, new String[] { "devID", "vrID", "ifName", "instanceId" }, isCircuitCoditions,
                                true);
                final IMOChangeRecord<IsCircuit> isCircuitRecord = incrSyncContext.getContext().addChangeRecord(IsCircuit.class);
                updateIsCircuitCostValue(isCircMTChangeRecords, isCircuits, isCircuitRecord);
            }
        } catch (VMFException e) {
            getLogger().error("IsisSyncHandler incrSyncPost query IsCircuit failed!", e);
        }
    }

    /**
     * Compares each stored circuit with every modified MT whose level1Cost or level2Cost changed.
     * For example, 3 circuits and 4 such MTs give 12 calls to replaceValue, and only the matching
     * pairs change anything.
     */
    private void updateIsCircuitCostValue(final IMOChangeRecord<IsCircMt> isCircMTChangeRecords, final Collection<IsCircuit> isCircuits,
            final IMOChangeRecord<IsCircuit> isCircuitRecord) {
        for (final IsCircuit isCircuit : isCircuits) {
            for (final IsCircMt isCircMt : isCircMTChangeRecords.getModifies()) {
                if (isCircMTChangeRecords.isModified(isCircMt, "level1Cost") || isCircMTChangeRecords.isModified(isCircMt, "level2Cost")) {
                    replaceValue(isCircuitRecord, isCircuit, isCircMt);
                }
            }
        }
    }

    /**
     * A match needs the same instanceId, ifName, devID and vrID, with address family 0. Both costs
     * are copied and recorded as modified even when only one of them changed.
     */
    private void replaceValue(final IMOChangeRecord<IsCircuit> isCircuitRecord, final IsCircuit isCircuit, final IsCircMt isCircMt) {
        if (isCircMt.getInstanceId().equals(isCircuit.getInstanceId()) && isCircMt.getIfName().equals(isCircuit.getIfName())
                && isCircMt.getDevID().equals(isCircuit.getDevID()) && isCircMt.getVrID().equals(isCircuit.getVrID())
                && isCircMt.getAddressFamily().equals(0)) {
            isCircuit.setLevel1Cost(isCircMt.getLevel1Cost());
            isCircuit.setLevel2Cost(isCircMt.getLevel2Cost());
            isCircuitRecord.addModify(isCircuit, Arrays.asList("level1Cost", "level2Cost"));
        }
    }

    /**
     * Same query as the modify path, but the results go to the enable-flag handling. An empty key
     * list or a failed query leaves the IsCircuit record untouched.
     */
    private void updateCostValueForDel(final Set<IsCircMt> isCircMTRecords, final AbstractSyncTranslationContext incrSyncContext,
            final List<IsCircuit> isCircuitCoditions) {
        Collection<IsCircuit> isCircuits = null;
        try {
            final IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            if (!CollectionUtils.isEmpty(isCircuitCoditions)) {
                isCircuits =
                        dao.queryByFields(IsCircuit.class, new String[] { "devID", "vrID", "ifName", "instanceId" }, isCircuitCoditions,
                                true);
                final IMOChangeRecord<IsCircuit> isCircuitRecord = incrSyncContext.getContext().addChangeRecord(IsCircuit.class);
                handleDeleteCondition(isCircMTRecords, isCircuits, isCircuitRecord);
            }
        } catch (VMFException e) {
            getLogger().error("IsisSyncHandler incrSyncPost query IsCircuit failed!", e);
        }
    }

    /**
     * Clears flags for every deleted MT first, then decides per circuit. For example, a circuit
     * with both flags true and a deleted MT of family 1 keeps ipv4Enable and is recorded as a
     * modify; if MTs of family 0 and 1 are both deleted, both flags end false and the circuit is
     * deleted.
     */
    private void handleDeleteCondition(final Set<IsCircMt> isCircMTRecords, final Collection<IsCircuit> isCircuits,
            final IMOChangeRecord<IsCircuit> isCircuitRecord) {
        if (!CollectionUtils.isEmpty(isCircuits)) {
            for (final IsCircMt circMt : isCircMTRecords) {
                for (final IsCircuit circuit : isCircuits) {
                    refreshV4V6Enable(circMt, circuit);
                }
            }

            final List<IsCircuit> toDelIsCircuits = new ArrayList<>();
            for (final IsCircuit circuit : isCircuits) {
                // A null circuit or a null flag counts as false, so such a circuit ends up in the
                // delete list.
                if (Optional.ofNullable(circuit).map(IsCircuit::getIpv4Enable).orElse(false)
                        || Optional.ofNullable(circuit).map(IsCircuit::getIpv6Enable).orElse(false)) {
                    LOGGER.warn("updateIsCircuitDel_Modify_Enable");
                    isCircuitRecord.addModify(circuit, Arrays.asList("ipv4Enable", "ipv6Enable"));
                } else {
                    toDelIsCircuits.add(circuit);
                }
            }
            if (!CollectionUtils.isEmpty(toDelIsCircuits)) {
                LOGGER.warn("updateIsCircuitDel");
                isCircuitRecord.addDelete(toDelIsCircuits);
            }
        }
    }

    /**
     * Only an MT with the same instanceId, ifName, devID and vrID affects the circuit: address
     * family 1 clears ipv6Enable, and any other value clears ipv4Enable.
     */
    private void refreshV4V6Enable(final IsCircMt isCircMt, final IsCircuit circuit) {
        if (isCircMt.getInstanceId().equals(circuit.getInstanceId()) && isCircMt.getIfName().equals(circuit.getIfName())
                && isCircMt.getDevID().equals(circuit.getDevID()) && isCircMt.getVrID().equals(circuit.getVrID())) {
            if (isCircMt.getAddressFamily().equals(1)) {
                circuit.setIpv6Enable(false);
            } else {
                circuit.setIpv4Enable(false);
            }
        }
    }

    /**
     * An IsSite is public only when its vpnName equals "_public_"; any other object type is never
     * public.
     */
    @Override
    protected boolean isPublicRoute(final VmfMO mo) {
        if (mo instanceof IsSite) {
            return "_public_".equals(((IsSite) mo).getVpnName());
        } else {
            return false;
        }
    }

    /**
     * Only IsSite is returned here, so IsisGlobalStat and circuit objects are not in this list.
     */
    @Override
    Collection<Class<? extends VmfMO>> getToDeleteMOTypes() {
        return Arrays.asList(IsSite.class);
    }
}
