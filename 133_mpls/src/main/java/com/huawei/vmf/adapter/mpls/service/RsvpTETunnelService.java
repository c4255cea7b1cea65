/*
 * Deletes, conflict-checks and syncs RSVP-TE tunnel managed objects on top of the framework's
 * composite service. On delete, the tunnels run through checks, config sending and change
 * reporting. Explicit paths queued for deletion in the same context are held back and deleted
 * afterwards, only those that still exist and no tunnel references. Device sync first runs the
 * base sync, then refreshes tunnel interfaces and selected tunnel, advanced and path-constraint
 * fields into the database, each through its own Context. Undeploy runs the base undeploy, then
 * removes TpTunnel records for the deleted tunnels and any TpNexthop left with no tunnels.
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
import com.huawei.vmf.adapter.framework.service.IMOConflictChecker;
import com.huawei.vmf.adapter.framework.service.MOConflictCheckerMgr;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPath;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelPathConstraint;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TpNexthop;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TpTunnel;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.dao.MplsDevDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class RsvpTETunnelService extends AbstractCompositeService<RsvpTeTunnel>
{
    /**
     * Built from the runtime class, so a subclass logs under its own name.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    public RsvpTETunnelService()
    {
        super(RsvpTeTunnel.class);
    }
    
    /**
     * The steps run in a fixed order. Explicit paths are taken out of the context, the tunnels
     * pass the state, capability, parameter and conflict checks, config is sent, and only tunnels
     * that succeeded on the device are reported. Path cleanup comes last.
     */
    public void delete(Context context)
    {
        logger.info("enter into RsvpTETunnelService delete-----------------------");
        // Copies the tunnels into a list of its own, separate from the change record's delete set.
        List<RsvpTeTunnel> mos = new ArrayList<RsvpTeTunnel>(context.getChangeRecord(getMoClass()).getDeletes());
        // Returns before the explicit-path record is touched, so with no tunnels any queued path
        // deletes stay in the context.
        if (CollectionUtils.isEmpty(mos))
        {
            logger.error("RsvpTeTunnels is empty");
            return;
        }
        
        // Explicit paths are detached from the tunnels here and removed afterwards if no longer referenced
        IMOChangeRecord<ExplicitPath> pathRecord = context.getChangeRecord(ExplicitPath.class);
        Set<ExplicitPath> recordPaths = pathRecord.getDeletes();
        // The copy must be taken before the clear below, or deletePaths would get an empty set.
        Set<ExplicitPath> paths = new HashSet<ExplicitPath>(recordPaths);
        // Empties the record's path deletes so this context's processing no longer carries them;
        // deletePaths handles them separately.
        recordPaths.clear();
        for (RsvpTeTunnel mo : mos)
        {
            // Drops each tunnel's references to its explicit paths before the checks and config
            // below run.
            mo.getKeyRefMos(ExplicitPath.class).clear();
        }
        checkDeployMoState(mos, context);
        checkDevCapability(mos, context);
        checkParams(mos, context);
        checkDeleteMoConflict(mos, context);
        
        List<NestingContext> nestingContexts = composeDeleteNestingContext(mos, context);
        List<RsvpTeTunnel> operSuccessMos = sendConfig(nestingContexts, mos, EOperationType.DELETE, context);
        
        // Narrows the sendConfig result by device-side outcome; only these tunnels are passed to
        // reportMoConfigChanges.
        List<RsvpTeTunnel> devOperSuccessMos = getDevOperSuccessMos(operSuccessMos, EOperationType.DELETE, context);
        reportMoConfigChanges(devOperSuccessMos, context);
        
        // Runs after the tunnel deletes were sent and reported, with the path set saved at the
        // start.
        deletePaths(paths);
    }
    
    /**
     * Checks only the tunnels that have no result yet in the context. The checker is looked up by
     * their concrete class and called for the given operation. Its results are added to the
     * context's result. If they are not all SUCCESS and the context is not best-effort, every
     * tunnel still unhandled gets error code 1107499884.
     */
    @Override
    protected void checkMoConflict(List<RsvpTeTunnel> mos, EOperationType operType, Context context)
    {
        List<RsvpTeTunnel> unhandleMos = getUnHandleMos(mos, context);
        if (CollectionUtils.isEmpty(unhandleMos))
        {
            // Nothing to check; no checker is looked up and no result is added.
            return;
        }
        
        Class<RsvpTeTunnel> moClazz = CommonUtil.getClass(unhandleMos);
        @SuppressWarnings("unchecked")
        IMOConflictChecker<RsvpTeTunnel> moConflictChecker = MOConflictCheckerMgr.getMOConflictChecker(moClazz);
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
            default:
                // An unknown operation type is only logged, and no result is recorded for these
                // tunnels.
                getLogger().warn("operType is invalidate. operType=" + operType);                
                return;
        }

        context.getOperResult().addMoOperResults(operResult);
        if ((!EOperResultType.SUCCESS.equals(operResult.getOperResult(unhandleMos)))
            && (!context.isBestEffort()))
        {
            // Filters the list again through getUnHandleMos after the checker's results were
            // added. Tunnels the checker already gave a result are therefore not overwritten with
            // this code.
            context.addMoOperResults(getUnHandleMos(unhandleMos, context),
                1107499884);
        }
    }
    
    /**
     * Interfaces are synced before tunnel status. Each helper catches VMFException itself, so a
     * failure in one does not stop the other.
     */
    @Override
    protected void syncDevMoInfos(List<RsvpTeTunnel> mos, Context context)
    {
        super.syncDevMoInfos(mos, context);
        syncIfm(mos);
        syncRsvpTeTunnel(mos);
    }
    
    /**
     * Reads the tunnel interfaces for these tunnels from the device and looks up their stored
     * copies by key. Stored ones are modified, limited to the listed properties, with IPv4 address
     * differences recorded too. New ones are created. Everything is merged through a Context
     * separate from the caller's. Errors are only logged.
     */
    private void syncIfm(List<RsvpTeTunnel> mos)
    {
        // A fresh Context, so these interface changes are merged on their own and do not join the
        // caller's change records.
        Context ifmContext = new Context();
        MplsDao dao = MplsDao.newInstance(ifmContext);
        try
        {
            Collection<Interface> ifms = MplsDevDao.newInstance().queryTunnelInterface(mos);
            Collection<Interface> dbIfms = dao.queryByKey(Interface.class, ifms, true);
            Map<String, Interface> dbIfmMap = new HashMap<String, Interface>();
            for (Interface ifm : dbIfms)
            {
                String key = CommonUtil.composeTmpKey(ifm.getDevID(), ifm.getVrID(), ifm.getIfName());
                dbIfmMap.put(key, ifm);
            }
            IMOChangeRecord<Interface> ifmRecord = ifmContext.addChangeRecord(Interface.class);
            // Only these properties are written when an existing interface is modified.
            Collection<String> propertyNames = CommonUtil.genList("autopickSapID",
                                                                  "enableFlag",
                                                                  "ifAdminStatus",
                                                                  "ifDescr",
                                                                  "ifIndex",
                                                                  "ifLinkProtocol",
                                                                  "ifMac",
                                                                  "ifMtu",
                                                                  "ifNumber",
                                                                  "ifOperSpeed",
                                                                  "ifOperStatus",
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
            // Lives in the same ifmContext as the interface record and receives the address
            // changes found by compareIfmIpAddress.
            IMOChangeRecord<Ipv4Address> addressRecord = ifmContext.addChangeRecord(Ipv4Address.class);
            for (Interface ifm : ifms)
            {
                String key = CommonUtil.composeTmpKey(ifm.getDevID(), ifm.getVrID(), ifm.getIfName());
                Interface dbIfm = dbIfmMap.get(key);
                if (dbIfm != null)
                {
                    ifmRecord.addModify(ifm, propertyNames);
                    // Compares the device interface's IPv4 addresses with the stored copy and
                    // records the differences in addressRecord.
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
            getLogger().error("RsvpTETunnelService syncDevMoInfos failed!", e);
        }
    }
    /**
     * Each field list is passed to the device load and then reused as the modify property list, so
     * only loaded fields are written back. A tunnel whose device load reported a nonzero error
     * code is skipped. Merges run tunnel, then advanced settings, then path constraint.
     */
    private void syncRsvpTeTunnel(List<RsvpTeTunnel> mos){
        if(CollectionUtils.isEmpty(mos)){
            return;
        }
        try
        {
            Collection<String> rsvpFields = CommonUtil.genList("operStatus","adminStatus","tunnelState");
            Collection<String> rsvpAdvFields = CommonUtil.genList("frrSetupPriority","frrHoldPriority","autoBwMode"
                    ,"autoBwMax","autoBwMin","resvStyle","shortcutType","bestEffortEnable");
            Collection<String> rsvpPathConstraintFields = CommonUtil.genList("primaryHopLimit","ordinaryHopLimit","bestEffortHopLimit","hotStandbyHopLimit");
        
            Map<VmfMO,ErrorInfo> moResults = new HashMap<VmfMO, ErrorInfo>();
            // Loads the listed fields from the device for these tunnels and records per-tunnel
            // errors in moResults.
            MplsDevDao.newInstance().loadTunneRsvpTeTunnelAdvs(mos,rsvpFields,rsvpAdvFields,rsvpPathConstraintFields,moResults);
            Context ctx = new Context();
            MplsDao dao = MplsDao.newInstance(ctx);
            
            IMOChangeRecord<RsvpTeTunnel> rsvpTeTunnelRecord = ctx.addChangeRecord(RsvpTeTunnel.class);
            IMOChangeRecord<RsvpTeTunnelAdv> rsvpTeTunnelAdvRecord = ctx.addChangeRecord(RsvpTeTunnelAdv.class);
            IMOChangeRecord<RsvpTeTunnelPathConstraint> rsvpTeTunnelPathConstraintRecord = ctx.addChangeRecord(RsvpTeTunnelPathConstraint.class);
            
            for (RsvpTeTunnel mo : mos) {
                ErrorInfo err = MplsUtil.getMOOperResult(mo, moResults);
                // A nonzero code means this tunnel's device load failed. It is left out of all
                // three records, so its stored values stay unchanged.
                if (err.getErrorCode() != 0) {
                    getLogger().error("sync rsvp tunnel status fialed, tunnel = {}, error = {}", mo, err);
                    continue;
                }
                rsvpTeTunnelRecord.addModify(mo, rsvpFields);
                RsvpTeTunnelAdv rsvpTeTunnelAdv = mo.getRsvpTeTunnelAdv();
                // Advanced settings and path constraint are optional; a tunnel without them
                // updates only its own status fields.
                if(rsvpTeTunnelAdv != null){
                    rsvpTeTunnelAdvRecord.addModify(rsvpTeTunnelAdv, rsvpAdvFields);
                }
                RsvpTeTunnelPathConstraint rsvpTeTunnelPathConstraint = mo.getRsvpTeTunnelPathConstraint();
                if(rsvpTeTunnelPathConstraint != null){
                    rsvpTeTunnelPathConstraintRecord.addModify(rsvpTeTunnelPathConstraint, rsvpPathConstraintFields);
                }
            }
            dao.merge(false, RsvpTeTunnel.class);
            dao.merge(false, RsvpTeTunnelAdv.class);
            dao.merge(false, RsvpTeTunnelPathConstraint.class);
            
        }catch (VMFException e){
            getLogger().error("RsvpTeTunnelService sync RsvpTeTunnel and RsvpTeTunnelAdv and RsvpTeTunnelPathConstraint failed!", e);
        }
    }
    
    /**
     * Narrows the given set in place to paths that exist in the database and have no tunnels
     * referencing them. Example: paths {A, B, C}, database holds A and B, tunnel T still uses B:
     * the set ends as {A}.
     */
    private void checkPaths(Set<ExplicitPath> paths)
    {        
        MplsDao dao = MplsDao.newInstance();
        
        try
        {
            Collection<ExplicitPath> dbPaths = dao.queryByKey(ExplicitPath.class, paths, false);
            // No stored path at all, so nothing can be deleted and the set is emptied.
            if (CollectionUtils.isEmpty(dbPaths))
            {
                paths.clear();
                return;
            }           
            
            Iterator<ExplicitPath> iter = paths.iterator();
            while (iter.hasNext())
            {
                ExplicitPath path = iter.next();
                if (!dbPaths.contains(path))
                {
                    // A path missing from the database is dropped.
                    iter.remove();
                }
            }
        }
        catch (VMFException e)
        {
            getLogger().error("Query ExplicitPath failed!", e);
            // On a failed query the set is left as narrowed so far and the tunnel-reference step
            // is skipped.
            return;
        }
        
        try
        {
            // Fills each path's referencing tunnels, which the loop below reads through
            // getKeyRefMos.
            dao.loadExplicitPathTunnels(paths);
        }
        catch (VMFException e)
        {
            getLogger().error("LoadExplicitPathTunnels failed! ", e);
            return;
        }
        
        // Keep only paths that are no longer used by any tunnel
        Iterator<ExplicitPath> iter = paths.iterator();
        while (iter.hasNext())
        {
            ExplicitPath explicitPath = iter.next();
            Collection<RsvpTeTunnel> tunnels = explicitPath.getKeyRefMos(RsvpTeTunnel.class);
            if (!CollectionUtils.isEmpty(tunnels))
            {
                iter.remove();
            }
        }
    }
    
    /**
     * Deletes explicit paths through a DefaultCompositeService in a fresh Context, then publishes
     * the change. Both empty checks are needed, since checkPaths can empty a non-empty set.
     */
    private void deletePaths(Set<ExplicitPath> paths)
    {
        if (CollectionUtils.isEmpty(paths))
        {
            return;
        }
        
        checkPaths(paths);
        if (CollectionUtils.isEmpty(paths))
        {
            return;
        }
        
        DefaultCompositeService<ExplicitPath> pathService = new DefaultCompositeService<ExplicitPath>(
            ExplicitPath.class);
        Context context = new Context();
        IMOChangeRecord<ExplicitPath> pathRecord = context.addChangeRecord(ExplicitPath.class);
        pathRecord.addDelete(paths);
        pathService.delete(context);
        
        OperResult operResult = context.getOperResult();
        // Removes paths whose delete returned a nonzero error code from the record. The
        // notification then covers only paths that were deleted. A path with no recorded result
        // counts as deleted.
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
     * The base undeploy runs first, so the context's operation results are in place when
     * deleteTpTunnel reads them.
     */
    @Override
    public void undeploy(Context context) {
        super.undeploy(context);
        deleteTpTunnel(context);
    }
    
    /**
     * Among the tunnels in the context's delete record, takes those with no recorded operation
     * result. Each gives a TpTunnel probe from devID, vrID and tunnel name. Matching stored
     * records are deleted. Next hops built from the deleted records' devID, vrID, next-hop address
     * and policy name are then loaded, and those left with no tunnels are deleted. Errors are only
     * logged.
     */
    private void deleteTpTunnel(Context context) {
        IMOChangeRecord<RsvpTeTunnel> record = context.getChangeRecord(RsvpTeTunnel.class);
        Collection<RsvpTeTunnel> tunnels = record.getDeletes();
        if (CollectionUtils.isEmpty(tunnels))
        {
            return;
        }
        
        OperResult operResult = context.getOperResult();
        Collection<TpTunnel> tpTunnels = new ArrayList<TpTunnel>();
        for (RsvpTeTunnel tunnel : tunnels) {
            // Tunnels with a recorded result are skipped, so their TpTunnel records are kept.
            if (null == operResult.getMoOperResult(tunnel)) {
                TpTunnel tpTunnel = new TpTunnel();
                AsnTranslatorUtil.copyDevAndVrId(tunnel, tpTunnel);
                tpTunnel.setTunnelName(tunnel.getTunnelName());
                tpTunnels.add(tpTunnel);
            }
        }
        MplsDao dao = MplsDao.newInstance();
        
        try {
            // Replaces the probes with the stored records. Their next-hop address and policy name
            // are needed to build the hop keys below.
            tpTunnels = dao.queryByFields(TpTunnel.class, new String[]{"devID", "vrID", "tunnelName"}, tpTunnels, false);
            if (CollectionUtils.isEmpty(tpTunnels)) {
                return;
            }
            Context ctx = new Context();
            IMOChangeRecord<TpTunnel> tpRecord = ctx.addChangeRecord(TpTunnel.class);
            tpRecord.addDelete(tpTunnels);
            // Tunnels are deleted before the next hops are queried.
            MplsDao.newInstance(ctx).merge(TpTunnel.class, false);
            // A set, so hops built from several tunnels are collected together before the one key
            // query.
            Set<TpNexthop> hopSet = new HashSet<TpNexthop>();
            for (TpTunnel tpTunnel : tpTunnels) {
                TpNexthop hop = new TpNexthop();
                AsnTranslatorUtil.copyDevAndVrId(tpTunnel, hop);
                hop.setNexthopIPaddr(tpTunnel.getNexthopIPaddr());
                hop.setTnlPolicyName(tpTunnel.getTnlPolicyName());
                hopSet.add(hop);
            }
            // Loads the stored hops for these keys; getTpTunnels on each is read below.
            Collection<TpNexthop> hops = dao.queryByKey(TpNexthop.class, hopSet, true);
            if (CollectionUtils.isEmpty(hops)) {
                return;
            }
            // Next hops left without tunnels are removed as well
            ctx = new Context();
            IMOChangeRecord<TpNexthop> hopRecord = ctx.addChangeRecord(TpNexthop.class);
            for (TpNexthop hop : hops) {
                if (CollectionUtils.isEmpty(hop.getTpTunnels())) {
                    hopRecord.addDelete(hop);
                }
            }
            // Skips the merge when every hop still has tunnels.
            if (hopRecord.hasDelete()) {
                MplsDao.newInstance(ctx).merge(TpNexthop.class, false);
            }
        }
        catch (VMFException e) {
            getLogger().error("RsvpTETunnelService deleteTpTunnel failed!", e);
        }
    }
}
