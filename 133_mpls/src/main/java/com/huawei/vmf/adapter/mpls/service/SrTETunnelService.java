/*
 * Handles deletion and device-state synchronization for SR-TE tunnels on top of the generic
 * composite service flow. On delete, explicit paths queued for deletion are taken out of the
 * shared context and the tunnels' links to them are cleared. The tunnels then go through the usual
 * checks and device configuration, and afterwards a separate pass deletes only those paths that
 * still exist in the database and are no longer used by any tunnel. After a device sync, the
 * tunnel interfaces are polled from each device and merged into stored interfaces. Selected status
 * fields of each tunnel and its advertisement and path-constraint children are then copied into
 * storage.
 */
package com.huawei.vmf.adapter.mpls.service;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.common.EOperResultType;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.service.AbstractCompositeService;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOConflictChecker;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.service.MOConflictCheckerMgr;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPath;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnelAdv;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnelPathConstraint;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.dao.MplsDevDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Conflict checks go through the checker registered for the tunnel class and honor the context's
 * best-effort flag.
 */
public class SrTETunnelService extends AbstractCompositeService<SrTeTunnel> {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    public SrTETunnelService() {
        super(SrTeTunnel.class);
    }

    @Override
    public void delete(Context context) {
        logger.info("enter into SrTETunnelService delete------------------");
        // The deletes are copied into a new list, so the loop and checks below work on a list that
        // later changes to the record do not affect.
        List<SrTeTunnel> mos = new ArrayList<SrTeTunnel>(
                context.<SrTeTunnel>getChangeRecord(this.getMoClass()).getDeletes());
        if (CollectionUtils.isEmpty(mos)) {
            logger.error("SrTeTunnels is empty");
            return;
        }

        IMOChangeRecord<ExplicitPath> pathRecord = context.getChangeRecord(ExplicitPath.class);
        // The explicit-path deletes are moved into a local set and cleared from the shared record,
        // so this context no longer carries them; they are handled by deletePaths once the tunnels
        // are done.
        Set<ExplicitPath> recordPaths = pathRecord.getDeletes();
        Set<ExplicitPath> paths = new HashSet<ExplicitPath>(recordPaths);
        recordPaths.clear();

        // Each tunnel's references to explicit paths are cleared before the checks, so the tunnel
        // delete does not carry those paths along.
        for (SrTeTunnel mo : mos) {
            mo.getKeyRefMos(ExplicitPath.class).clear();
        }

        // The checks run in a fixed order (deploy state, device capability, parameters, conflicts)
        // before any configuration is sent.
        this.checkDeployMoState(mos, context);
        this.checkDevCapability(mos, context);
        this.checkParams(mos, context);
        this.checkDeleteMoConflict(mos, context);

        List<NestingContext> nestingContexts = composeDeleteNestingContext(mos, context);
        List<SrTeTunnel> operSuccessMos = sendConfig(nestingContexts, mos, EOperationType.DELETE, context);

        // Only tunnels that both the send step and the device result report as successful have
        // their changes reported.
        List<SrTeTunnel> devOperSuccessMos = this.getDevOperSuccessMos(operSuccessMos, EOperationType.DELETE,
                context);

        this.reportMoConfigChanges(devOperSuccessMos, context);

        // Paths are handled last, after the tunnel deletes, so checkPaths sees the tunnel
        // references as they are then stored; a path is deleted only if no tunnel still uses it.
        this.deletePaths(paths);
    }

    /**
     * Deletes the given paths in their own fresh Context through a generic composite service, so
     * their outcome stays separate from the tunnel context. The set is filtered in place by
     * checkPaths first, and may become empty.
     */
    private void deletePaths(Set<ExplicitPath> paths) {
        if (CollectionUtils.isEmpty(paths)) {
            logger.info("paths is empty");
            return;
        }
        this.checkPaths(paths);

        if (CollectionUtils.isEmpty(paths)) {
            logger.info("checkPaths is empty");
            return;
        }
        DefaultCompositeService<ExplicitPath> pathService = new DefaultCompositeService<ExplicitPath>(
                ExplicitPath.class);
        Context context = new Context();
        IMOChangeRecord<ExplicitPath> pathRecord = context.addChangeRecord(ExplicitPath.class);
        pathRecord.addDelete(paths);
        pathService.delete(context);
        OperResult operResult = context.getOperResult();
        // Paths whose result has a nonzero error code are dropped from the delete record, so the
        // notification below announces only paths that were actually deleted.
        Iterator<ExplicitPath> iter = pathRecord.getDeletes().iterator();
        while (iter.hasNext()) {
            ExplicitPath path = iter.next();
            ErrorInfo info = operResult.getMoOperResult(path);
            if (info != null && info.getErrorCode() != 0) {
                iter.remove();
            }
        }
        MOChangePublisher.getInstance().notifyChanges(context);
    }

    @Override
    protected void checkMoConflict(List<SrTeTunnel> mos, EOperationType operType, Context context) {
        List<SrTeTunnel> unhandleMos = this.getUnHandleMos(mos, context);

        if (CollectionUtils.isEmpty(unhandleMos)) {
            return;
        }

        Class<SrTeTunnel> moClazz = CommonUtil.<SrTeTunnel>getClass(unhandleMos);
        IMOConflictChecker<SrTeTunnel> moConflictChecker = MOConflictCheckerMgr.getMOConflictChecker(moClazz);
        OperResult operResult = null;
        switch (operType) {
            case CREATE:
                operResult = moConflictChecker.checkCreate(unhandleMos, context);
                break;
            case DELETE:
                operResult = moConflictChecker.checkDelete(unhandleMos, context);
                break;
            case MODIFY:
                operResult = moConflictChecker.checkModify(unhandleMos, context);
                break;
            case DEPLOY:
                operResult = moConflictChecker.checkDeploy(unhandleMos, context);
                break;
            case PREDEPLOY:
                operResult = moConflictChecker.checkPredeploy(unhandleMos, context);
                break;
            case UNDEPLOY:
                operResult = moConflictChecker.checkUndeploy(unhandleMos, context);
                break;
            default:
                // An operation type outside these six is only logged, and no result is added.
                getLogger().warn("operType is invalidate. operType=" + operType);
                return;
        }
        context.getOperResult().addMoOperResults(operResult);
        // When the checked tunnels are not all successful and the context is not best-effort,
        // every tunnel still without a result (recomputed after the checker's results were added)
        // is marked with this fixed error code.
        if (!EOperResultType.SUCCESS.equals(operResult.getOperResult(unhandleMos)) && !context.isBestEffort()) {
            context.addMoOperResults(this.getUnHandleMos(unhandleMos, context), 1107499884);
        }
    }

    @Override
    protected void syncDevMoInfos(List<SrTeTunnel> mos, Context context) {
        super.syncDevMoInfos(mos, context);
        this.syncIfm(mos);
        this.syncSrTeTunnel(mos);
    }

    /**
     * Polls the tunnels' interfaces from the devices and writes them into storage using a private
     * Context. An interface already stored by device ID, VR ID and name is modified in the listed
     * properties only, with its IPv4 addresses compared; any other interface is created.
     */
    private void syncIfm(List<SrTeTunnel> mos) {
        Context ifmContext = new Context();
        MplsDao dao = MplsDao.newInstance(ifmContext);
        try {
            Collection<Interface> ifms = this.queryTunnelInterface(mos);
            // 步骤一：加载数据库中的Interface
            Collection<Interface> dbIfms = dao.queryByKey(Interface.class, ifms, true);

            // The lookup key combines device ID, VR ID and interface name, so an interface with
            // the same name on another device or VR is a separate entry.
            Map<String, Interface> dbIfmMap = new HashMap<String, Interface>();
            for (Interface ifm : dbIfms) {
                String key = CommonUtil.composeTmpKey(ifm.getDevID(), ifm.getVrID(), ifm.getIfName());
                dbIfmMap.put(key, ifm);
            }
            IMOChangeRecord<Interface> ifmRecord = ifmContext.addChangeRecord(Interface.class);
            Collection<String> propertyNames = CommonUtil.genList(
                    new String[] { "autopickSapID", "enableFlag", "ifAdminStatus", "ifDescr", "ifIndex",
                                   "ifLinkProtocol", "ifMac", "ifMtu", "ifNumber", "ifOperSpeed", "ifOperStatus",
                                   "ifParentIfName", "ifPhyType", "ifPosition", "iQIfType", "ifRouterType",
                                   "ifStatItvl", "ifStatiEnable", "ifTrunkIfName", "ifV6State", "ipv6Enable",
                                   "isL2SwitchPort", "isPhysical", "operBit", "timeInternal", "veGroupId", "veType",
                                   "unNumIfName" });
            // 步骤二：构造操作记录
            IMOChangeRecord<Ipv4Address> addressRecord = ifmContext.<Ipv4Address>addChangeRecord(Ipv4Address.class);
            for (Interface ifm : ifms) {
                String key = CommonUtil.composeTmpKey(ifm.getDevID(), ifm.getVrID(), ifm.getIfName());
                Interface dbIfm = dbIfmMap.get(key);

                if (dbIfm != null) {
                    ifmRecord.addModify(ifm, propertyNames);
                    MplsUtil.compareIfmIpAddress(ifm, dbIfm, addressRecord);
                } else {
                    ifmRecord.addCreate(ifm);
                }
            }
            dao.merge(true, Interface.class);
        } catch (VMFException e) {
            this.getLogger().error("SrTETunnelService syncDevMoInfos failed!", e);
        }
    }

    /**
     * Builds one IFM query per device, holding one Interface query per tunnel, and runs all
     * devices in a single poll before collecting the results. For example, tunnels on devices 1, 1
     * and 2 give two query jobs, with two queries in the first. Empty input returns an empty list
     * without polling, and a device with no result adds nothing.
     */
    public Collection<Interface> queryTunnelInterface(Collection<SrTeTunnel> tunnels) throws VMFException {
        if (CollectionUtils.isEmpty(tunnels)) {
            return Collections.emptyList();
        }

        Map<Integer, List<SrTeTunnel>> tunnelMap = this.groupVmfMOByDevId(tunnels);
        IMOService pollService = new DefaultMOService();
        for (Map.Entry<Integer, List<SrTeTunnel>> entry : tunnelMap.entrySet()) {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey().intValue());

            for (SrTeTunnel tunnel : entry.getValue()) {
                Interface ifm = MplsUtil.translate2Interface(tunnel);
                queryContext.addQueryAttributes(FeatureName.IFM, ifm, null);
            }

            pollService.addQueryJob(queryContext);
        }

        pollService.poll();

        List<Interface> interfeces = new ArrayList<Interface>();
        for (Integer devId : tunnelMap.keySet()) {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
            Collection<Interface> ifms = queryContext.getQueryResult(Interface.class);
            if (!CollectionUtils.isEmpty(ifms)) {
                interfeces.addAll(ifms);
            }
        }

        return interfeces;
    }

    /**
     * Groups the MOs by device ID, keeping input order within each group; for example, MOs on
     * devices 3, 5 and 3 give {3: [first, third], 5: [second]}. Empty input returns an immutable
     * empty map.
     */
    private <T extends VmfMO> Map<Integer, List<T>> groupVmfMOByDevId(Collection<T> mos) {
        if (CollectionUtils.isEmpty(mos)) {
            return Collections.<Integer, List<T>>emptyMap();
        }

        Map<Integer, List<T>> moMap = new HashMap<Integer, List<T>>();
        for (T mo : mos) {
            List<T> list = moMap.get(mo.getDevID());
            if (list == null) {
                list = new ArrayList<T>();
                moMap.put(mo.getDevID(), list);
            }
            list.add(mo);
        }

        return moMap;
    }

    /**
     * Reads status fields for the tunnels and their advertisement and path-constraint children
     * from the devices, then stores only those named fields. A tunnel whose per-MO result has a
     * nonzero error code is logged and skipped, so no part of it is written.
     */
    private void syncSrTeTunnel(List<SrTeTunnel> mos) {
        if (CollectionUtils.isEmpty(mos)) {
            return;
        }

        try {
            Collection<String> srFields = CommonUtil.genList(
                    new String[] { "operStatus", "adminStatus", "tunnelState" });
            Collection<String> srAdvFields = CommonUtil
                    .genList(new String[] { "shortcutType" });

            Collection<String> srPathConstraintFields = CommonUtil
                    .genList(new String[] { "primaryHopLimit",
                                            "ordinaryHopLimit",
                                            "bestEffortHopLimit" });

            Map<VmfMO, ErrorInfo> moResults = new HashMap<VmfMO, ErrorInfo>();
            // The device DAO receives the three field lists and the moResults map, which the loop
            // below reads for each tunnel.
            MplsDevDao.newInstance().loadTunneSrTeTunnelAdvs(mos, srFields, srAdvFields, srPathConstraintFields,
                    moResults);

            Context ctx = new Context();
            MplsDao dao = MplsDao.newInstance(ctx);
            IMOChangeRecord<SrTeTunnel> srTeTunnelRecord = ctx.addChangeRecord(SrTeTunnel.class);
            IMOChangeRecord<SrTeTunnelAdv> srTeTunnelAdvRecord = ctx.addChangeRecord(SrTeTunnelAdv.class);
            IMOChangeRecord<SrTeTunnelPathConstraint> srTeTunnelPathConstraintRecord = ctx
                    .addChangeRecord(SrTeTunnelPathConstraint.class);
            for (SrTeTunnel mo : mos) {
                ErrorInfo err = MplsUtil.getMOOperResult(mo, moResults);
                if (err.getErrorCode() != 0) {
                    getLogger().error("sync srte tunnel status fialed, tunnel = {}, error = {}", mo, err);
                    continue;
                }

                srTeTunnelRecord.addModify(mo, srFields);

                SrTeTunnelAdv srTeTunnelAdv = mo.getSrTeTunnelAdv();
                // A child is written only when the tunnel has one; a null child is skipped rather
                // than created.
                if (srTeTunnelAdv != null) {
                    srTeTunnelAdvRecord.addModify(srTeTunnelAdv, srAdvFields);
                }

                SrTeTunnelPathConstraint srTeTunnelPathConstraint = mo.getSrTeTunnelPathConstraint();
                if (srTeTunnelPathConstraint != null) {
                    srTeTunnelPathConstraintRecord.addModify(srTeTunnelPathConstraint, srPathConstraintFields);
                }
            }
            // The three merges are separate calls, one for each class, all with the flag set to
            // false, unlike the interface merge, which passes true.
            dao.merge(false, SrTeTunnel.class);
            dao.merge(false, SrTeTunnelAdv.class);
            dao.merge(false, SrTeTunnelPathConstraint.class);

        } catch (VMFException e) {
            this.getLogger().error(
                    "SrTeTunnelService sync SrTeTunnel and SrTeTunnelAdv and SrTeTunnelPathConstraint failed!", e);
        }
    }

    /**
     * Filters the set in place so that it keeps only paths found in the database and not used by
     * any tunnel. If no path is in the database, the set is emptied. If either query throws, the
     * error is logged and the method returns at that point.
     */
    private void checkPaths(Set<ExplicitPath> paths) {
        MplsDao dao = MplsDao.newInstance();
        try {
            Collection<ExplicitPath> dbPaths = dao.queryByKey(ExplicitPath.class, paths, false);
            if (CollectionUtils.isEmpty(dbPaths)) {
                paths.clear();
                return;
            }

            Iterator<ExplicitPath> iter = paths.iterator();
            while (iter.hasNext()) {
                ExplicitPath path = iter.next();
                // Membership here relies on ExplicitPath equality against the database copies.
                if (!dbPaths.contains(path)) {
                    iter.remove();
                }
            }
        } catch (VMFException e) {
            getLogger().error("Query ExplicitPath failed!", e);
            return;
        }

        try {
            dao.loadExplicitPathTunnels(paths);
        } catch (VMFException e) {
            getLogger().error("LoadExplicitPathTunnels failed! ", e);
            return;
        }

        // A path is dropped if loadExplicitPathTunnels left any tunnel referencing it, so a shared
        // path survives deleting just one of its tunnels.
        Iterator<ExplicitPath> iter = paths.iterator();
        while (iter.hasNext()) {
            ExplicitPath explicitPath = iter.next();
            Collection<SrTeTunnel> tunnels = explicitPath.<SrTeTunnel>getKeyRefMos(SrTeTunnel.class);
            if (!CollectionUtils.isEmpty(tunnels)) {
                iter.remove();
            }
        }
    }
}
