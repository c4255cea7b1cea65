/*
 * Creates and deletes SR-TE tunnels as a composite service, passing each batch through
 * deploy-state, capability, parameter and conflict checks before config is sent to devices. Only
 * tunnels that succeed both in sending and on the device go on to syncing and change reporting.
 * After a create, the tunnels' interfaces are polled from the devices and merged into the
 * database, then tunnel status fields are reloaded and merged. A delete takes the explicit paths
 * out of the caller's change record, removes the tunnels, and then deletes, in a separate context,
 * those paths that still exist in the database and that no tunnel references.
 */
package com.huawei.vmf.adapter.mpls.service;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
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

public class UltimateSrTETunnelService
    extends AbstractCompositeService<SrTeTunnel>
{
    /**
     * Built from getClass(), so a subclass logs under its own class name.
     */
    private Logger logger = LoggerFactory.getLogger(getClass());
    
    public UltimateSrTETunnelService()
    {
        super(SrTeTunnel.class);
    }
    
    @Override
    public void create(Context context)
    {
        logger.info("enter into SrTETunnelService create------------------");
        
        logger.info("create opContext is {}", context.toString(getMoClass()));
        
        // The creates are copied into a new list, so the checks and send steps below work on this
        // list rather than on the record's own set.
        List<SrTeTunnel> recordSrteTnl = new ArrayList<SrTeTunnel>(context.getChangeRecord(SrTeTunnel.class)
            .getCreates());
        
        // 检查部署类型
        checkDeployMoState(recordSrteTnl, context);
        // 能力检查
        checkDevCapability(recordSrteTnl, context);
        // 参数检查
        checkParams(recordSrteTnl, context);
        // 相似性检查
        checkCreateMoConflict(recordSrteTnl, context);
        
        // Each step below narrows the batch: sendConfig keeps tunnels whose config was sent, and
        // getDevOperSuccessMos keeps those the device also accepted; only that last list is synced
        // and reported.
        List<NestingContext> nestingContexts = composeCreateNestingContext(recordSrteTnl, context);
        
        List<SrTeTunnel> operSuccessMos = sendConfig(nestingContexts, recordSrteTnl, EOperationType.CREATE, context);
        List<SrTeTunnel> devOperSuccessMos = getDevOperSuccessMos(operSuccessMos, EOperationType.CREATE, context);
        syncDevMoInfos(devOperSuccessMos, context);
        reportMoConfigChanges(devOperSuccessMos, context);
    }
    
    @Override
    public void delete(Context context)
    {
        logger.info("enter into SrTETunnelService delete------------------");
        List<SrTeTunnel> mos = new ArrayList<SrTeTunnel>(context.getChangeRecord(getMoClass()).getDeletes());
        // An empty delete returns before any check or path handling, so path deletes in the record
        // are left untouched.
        if (CollectionUtils.isEmpty(mos))
        {
            logger.error("SrTeTunnels is empty");
            return;
        }
        logger.info("delete opContext is {}", context.toString(getMoClass()));
        
        // Path deletes are copied aside and then cleared from the shared record, so the tunnel
        // delete below sees no path deletes; the copy is handled by deletePaths once the tunnels
        // are gone.
        IMOChangeRecord<ExplicitPath> pathRecord = context.getChangeRecord(ExplicitPath.class);
        Set<ExplicitPath> recordPaths = pathRecord.getDeletes();
        Set<ExplicitPath> paths = new HashSet<>(recordPaths);
        recordPaths.clear();
        
        for (SrTeTunnel mo : mos)
        {
            // Empties each tunnel's own collection of referenced explicit paths as well.
            mo.getKeyRefMos(ExplicitPath.class).clear();
        }
        // 检查部署类型
        checkDeployMoState(mos, context);
        // 能力检查
        checkDevCapability(mos, context);
        // 参数检查
        checkParams(mos, context);
        // 相似性检查
        checkDeleteMoConflict(mos, context);
        List<NestingContext> nestingContexts = composeDeleteNestingContext(mos, context);
        List<SrTeTunnel> operSuccessMos = sendConfig(nestingContexts, mos, EOperationType.DELETE, context);
        List<SrTeTunnel> devOperSuccessMos = getDevOperSuccessMos(operSuccessMos, EOperationType.DELETE, context);
        reportMoConfigChanges(devOperSuccessMos, context);
        
        // Runs after the tunnel delete, because checkPaths drops any path that a tunnel still
        // references; paths freed by this delete can then qualify.
        deletePaths(paths);
        
    }
    
    private void deletePaths(Set<ExplicitPath> paths)
    {
        // Both guards matter: the first skips the database work entirely, the second covers
        // checkPaths emptying the set in place.
        if (CollectionUtils.isEmpty(paths))
        {
            logger.info("paths is empty");
            return;
        }
        
        checkPaths(paths);
        if (CollectionUtils.isEmpty(paths))
        {
            logger.info("checkPaths is empty");
            return;
        }
        
        DefaultCompositeService<ExplicitPath> pathService = new DefaultCompositeService<ExplicitPath>(
            ExplicitPath.class);
        
        // A fresh Context keeps the path results apart from the caller's tunnel results.
        Context context = new Context();
        IMOChangeRecord<ExplicitPath> pathRecord = context.addChangeRecord(ExplicitPath.class);
        pathRecord.addDelete(paths);
        pathService.delete(context);
        
        OperResult operResult = context.getOperResult();
        // Deletes that came back with a non-zero error code are removed from the record, so the
        // publisher below is notified only of paths that were deleted; a missing result counts as
        // success.
        Iterator<ExplicitPath> iter = pathRecord.getDeletes().iterator();
        while (iter.hasNext())
        {
            ExplicitPath path = iter.next();
            ErrorInfo info = operResult.getMoOperResult(path);
            if (info != null && info.getErrorCode() != 0)
            {
                iter.remove();
            }
        }
        
        MOChangePublisher.getInstance().notifyChanges(context);
    }
    
    /**
     * Checks run only on tunnels that no earlier step has already given a result.
     */
    @Override
    protected void checkMoConflict(List<SrTeTunnel> mos, EOperationType operType, Context context)
    {
        List<SrTeTunnel> unhandleMos = getUnHandleMos(mos, context);
        if (CollectionUtils.isEmpty(unhandleMos))
        {
            return;
        }
        
        Class<SrTeTunnel> moClazz = CommonUtil.getClass(unhandleMos);
        IMOConflictChecker<SrTeTunnel> moConflictChecker = MOConflictCheckerMgr.getMOConflictChecker(moClazz);
        OperResult operResult = null;
        switch (operType)
        {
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
            // An unknown operation type records no result and adds no errors.
            default:
                getLogger().warn("operType is invalidate. operType=" + operType);
                return;
        }
        
        context.getOperResult().addMoOperResults(operResult);
        
        // Unless the context is best-effort, a batch that is not fully successful marks every
        // tunnel still without a result with the fixed error code, so one conflict fails the rest
        // of the batch.
        if (!EOperResultType.SUCCESS.equals(operResult.getOperResult(unhandleMos)) && !context.isBestEffort())
        {
            context.addMoOperResults(getUnHandleMos(unhandleMos, context), 1107499884);
        }
    }
    
    /**
     * Base sync runs first, then interfaces, then tunnel status; each of the two added steps uses
     * its own Context and logs its own failures without stopping the other.
     */
    @Override
    protected void syncDevMoInfos(List<SrTeTunnel> mos, Context context)
    {
        super.syncDevMoInfos(mos, context);
        syncIfm(mos);
        syncSrTeTunnel(mos);
    }
    
    private void syncIfm(List<SrTeTunnel> mos)
    {
        // The DAO is bound to this private context, so merge writes only the change records added
        // to it here.
        Context ifmContext = new Context();
        MplsDao dao = MplsDao.newInstance(ifmContext);
        try
        {
            Collection<Interface> ifms = queryTunnelInterface(mos);
            // The database copies are indexed by device ID, VR ID and interface name, and each
            // polled interface is matched by the same key.
            Collection<Interface> dbIfms = dao.queryByKey(Interface.class, ifms, true);
            Map<String, Interface> dbIfmMap = new HashMap<String, Interface>();
            for (Interface ifm : dbIfms)
            {
                String key = CommonUtil.composeTmpKey(ifm.getDevID(), ifm.getVrID(), ifm.getIfName());
                dbIfmMap.put(key, ifm);
            }
            IMOChangeRecord<Interface> ifmRecord = ifmContext.addChangeRecord(Interface.class);
            // These are the only properties written when an interface already exists in the
            // database; other stored fields are left as they are.
            Collection<String> propertyNames =
                CommonUtil.genList("autopickSapID",
                    "enableFlag",
                    "ifAdminStatus",
                    "ifDescr",
                    "ifIndex",
                    "ifLinkProtocol",
                    "ifMac",
                    "ifMtu",
                    "ifNumber",
                    "ifOperSpeed",
                    "ifParentIfName",
                    "ifPhyType",
                    "ifPosition",
                    "iQIfType",
                    "ifRouterType",
                    "ifStatItvl",
                    "ifStatiEnable",
                    "ifTrunkIfName",
                    "ifV6State",
                    "ipv6Enable",
                    "isL2SwitchPort",
                    "isPhysical",
                    "operBit",
                    "timeInternal",
                    "veGroupId",
                    "veType",
                    "unNumIfName");
            // ifOperStatus is written only when the process name is not "nemgr_vmf".
            if (! "nemgr_vmf".equals(ProcessInfoHelper.APP_NAME))
            {
                propertyNames.add("ifOperStatus");
            }
            IMOChangeRecord<Ipv4Address> addressRecord = ifmContext.addChangeRecord(Ipv4Address.class);
            for (Interface ifm : ifms)
            {
                String key = CommonUtil.composeTmpKey(ifm.getDevID(), ifm.getVrID(), ifm.getIfName());
                Interface dbIfm = dbIfmMap.get(key);
                // An existing interface is modified and its IPv4 addresses are compared into the
                // address record; an interface not yet in the database is created whole.
                if (dbIfm != null)
                {
                    ifmRecord.addModify(ifm, propertyNames);
                    MplsUtil.compareIfmIpAddress(ifm, dbIfm, addressRecord);
                }
                else
                {
                    ifmRecord.addCreate(ifm);
                }
            }
            dao.merge(true, Interface.class);
        }
        catch (VMFException e)
        {
            getLogger().error("SrTETunnelService syncDevMoInfos failed!", e);
        }
    }
    
    /**
     * Builds one query context per device, adds an interface query for each tunnel on it, and runs
     * all jobs in a single poll; for tunnels on devices 1, 1 and 2 that is two contexts, one poll,
     * and the results of both devices joined into one list.
     */
    public Collection<Interface> queryTunnelInterface(Collection<SrTeTunnel> tunnels)
        throws VMFException
    {
        if (CollectionUtils.isEmpty(tunnels))
        {
            return Collections.emptyList();
        }
        Map<Integer, List<SrTeTunnel>> tunnelMap = groupVmfMOByDevId(tunnels);
        IMOService pollService = new DefaultMOService();
        for (Map.Entry<Integer, List<SrTeTunnel>> entry : tunnelMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            for (SrTeTunnel tunnel : entry.getValue())
            {
                Interface ifm = MplsUtil.translate2Interface(tunnel);
                queryContext.addQueryAttributes(FeatureName.IFM, ifm, null);
            }
            pollService.addQueryJob(queryContext);
        }
        pollService.poll();
        
        List<Interface> interfeces = new ArrayList<>();
        for (Integer devId : tunnelMap.keySet())
        {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
            Collection<Interface> ifms = queryContext.getQueryResult(Interface.class);
            // A device that returned no interfaces is skipped rather than failing the whole query.
            if (CollectionUtils.isEmpty(ifms))
            {
                continue;
            }
            interfeces.addAll(ifms);
        }
        
        return interfeces;
    }
    
    /**
     * Groups MOs by device ID, keeping their input order within each group; tunnels A and B on
     * device 7 and C on device 9 give {7: [A, B], 9: [C]}. Empty input returns an immutable empty
     * map.
     */
    private <T extends VmfMO> Map<Integer, List<T>> groupVmfMOByDevId(Collection<T> mos)
    {
        if (CollectionUtils.isEmpty(mos))
        {
            return Collections.emptyMap();
        }
        
        Map<Integer, List<T>> moMap = new HashMap<Integer, List<T>>();
        for (T mo : mos)
        {
            List<T> list = moMap.get(mo.getDevID());
            if (list == null)
            {
                list = new ArrayList<T>();
                moMap.put(mo.getDevID(), list);
            }
            
            list.add(mo);
        }
        
        return moMap;
    }
    
    private void syncSrTeTunnel(List<SrTeTunnel> mos)
    {
        if (CollectionUtils.isEmpty(mos))
        {
            return;
        }
        try
        {
            // Each field list serves twice: as the fields to load from the device and as the only
            // properties written back in the modify records.
            Collection<String> srFields = CommonUtil.genList("operStatus", "adminStatus", "tunnelState");
            Collection<String> srAdvFields = CommonUtil.genList("shortcutType");
            Collection<String> srPathConstraintFields = CommonUtil.genList("primaryHopLimit",
                "ordinaryHopLimit",
                "bestEffortHopLimit");
            // Filled by the loader with a per-tunnel result, which is read back below to skip
            // tunnels whose load failed.
            Map<VmfMO, ErrorInfo> moResults = new HashMap<VmfMO, ErrorInfo>();
            MplsDevDao.newInstance()
                .loadTunneSrTeTunnelAdvs(mos,
                    srFields,
                    srAdvFields,
                    srPathConstraintFields,
                    moResults);
            
            Context ctx = new Context();
            MplsDao dao = MplsDao.newInstance(ctx);
            IMOChangeRecord<SrTeTunnel> srTeTunnelRecord = ctx.addChangeRecord(SrTeTunnel.class);
            IMOChangeRecord<SrTeTunnelAdv> srTeTunnelAdvRecord = ctx.addChangeRecord(SrTeTunnelAdv.class);
            IMOChangeRecord<SrTeTunnelPathConstraint> srTeTunnelPathConstraintRecord = 
                ctx.addChangeRecord(SrTeTunnelPathConstraint.class);
            
            for (SrTeTunnel mo : mos)
            {
                // A tunnel whose load failed is logged and left out of all three records, so its
                // stored status stays as it was.
                ErrorInfo err = MplsUtil.getMOOperResult(mo, moResults);
                if (err.getErrorCode() != 0)
                {
                    getLogger().error("sync srte tunnel status fialed, tunnel = {}, error = {}", mo, err);
                    continue;
                }
                srTeTunnelRecord.addModify(mo, srFields);
                // The advanced settings and path constraint are optional; a null child is skipped
                // and only the tunnel fields are updated.
                SrTeTunnelAdv srTeTunnelAdv = mo.getSrTeTunnelAdv();
                if (srTeTunnelAdv != null)
                {
                    srTeTunnelAdvRecord.addModify(srTeTunnelAdv, srAdvFields);
                }
                SrTeTunnelPathConstraint srTeTunnelPathConstraint = mo.getSrTeTunnelPathConstraint();
                if (srTeTunnelPathConstraint != null)
                {
                    srTeTunnelPathConstraintRecord.addModify(srTeTunnelPathConstraint, srPathConstraintFields);
                }
            }
            // The three classes are merged separately; all failures land in the same catch and are
            // only logged.
            dao.merge(false, SrTeTunnel.class);
            dao.merge(false, SrTeTunnelAdv.class);
            dao.merge(false, SrTeTunnelPathConstraint.class);
        }
        catch (VMFException e)
        {
            getLogger().error(
                "SrTeTunnelService sync SrTeTunnel and SrTeTunnelAdv and SrTeTunnelPathConstraint failed!",
                e);
        }
    }
    
    private void checkPaths(Set<ExplicitPath> paths)
    {
        MplsDao dao = MplsDao.newInstance();
        try
        {
            // Paths missing from the database need no delete; if none exist at all, the set is
            // emptied and the caller stops.
            Collection<ExplicitPath> dbPaths = dao.queryByKey(ExplicitPath.class, paths, false);
            if (CollectionUtils.isEmpty(dbPaths))
            {
                paths.clear();
                return;
            }
            
            Iterator<ExplicitPath> iter = paths.iterator();
            while (iter.hasNext())
            {
                ExplicitPath path = iter.next();
                // Kept only if an equal path was returned by the database query.
                if (!dbPaths.contains(path))
                {
                    iter.remove();
                }
            }
        }
        catch (VMFException e)
        {
            getLogger().error("Query ExplicitPath failed!", e);
            return;
        }
        
        try
        {
            // Loads the tunnels that reference each path, which getKeyRefMos then returns below.
            dao.loadExplicitPathTunnels(paths);
        }
        catch (VMFException e)
        {
            getLogger().error("LoadExplicitPathTunnels failed! ", e);
            return;
        }
        
        // paths still referenced by a tunnel are kept
        Iterator<ExplicitPath> iter = paths.iterator();
        // Removing a path from the set means deletePaths will not delete it.
        while (iter.hasNext())
        {
            ExplicitPath explicitPath = iter.next();
            Collection<SrTeTunnel> tunnels = explicitPath.getKeyRefMos(SrTeTunnel.class);
            if (!CollectionUtils.isEmpty(tunnels))
            {
                iter.remove();
            }
        }
    }
    
}
