/*
 * After an incremental sync, this handler runs two repair passes over tunnel policy data, each
 * writing through its own fresh Context so that only its own records are merged. First, handleTnlm
 * finds policies whose tnlPolicyTypeV6 changed while tnlPolicyType did not, polls each stored copy
 * from the device, and merges a loadBalanceNum-only modify. Second, for each deleted TpTunnel it
 * rebuilds the parent policy key, finds the stored policy, and polls the device. If the polled
 * policy has no next hops, it queues the stored TpNexthop rows for deletion and merges them. Query
 * and merge failures are logged and do not propagate.
 */
package com.huawei.vmf.adapter.mpls.sync;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.syncdata.AbstractFeatureSyncHandler;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TpNexthop;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TpTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 描述：增量同步时处理TNLM
 * 
 */
public class TnlmSyncHandler extends AbstractFeatureSyncHandler
{
    private Logger logger = LoggerFactory.getLogger(TnlmSyncHandler.class);
    
    /**
     * Insertion-ordered set returned as is by getTopMoClasses; the constructor fills it with
     * TunnelPolicy only.
     */
    private LinkedHashSet<Class<? extends VmfMO>> moTypes ;


    public TnlmSyncHandler()
    {
        
        this.moTypes = new LinkedHashSet<Class<? extends VmfMO>>();
        this.moTypes.add(TunnelPolicy.class);
    }
    
  
    /**
     * handleTnlm always runs first, so the early returns below skip only the next-hop cleanup and
     * never the loadBalanceNum pass.
     */
    @Override
    protected void incrSyncPost(int ret, Context ctx)
    {
        // Collects only the TpNexthop deletes made in this method, apart from the sync's own ctx;
        // the merge at the end reads this context and is restricted to TpNexthop.
        Context dbContext = new Context();
        logger.info("Begin to patchTunnelpolicy.");
        handleTnlm(ctx);
        IMOChangeRecord<TpTunnel>  tpTunnelChangeRecord = ctx.getChangeRecord(TpTunnel.class); 
        
        if (null == tpTunnelChangeRecord)
        {
            return;
        }
        
        Collection<TpTunnel> tpTunnelDeletes = tpTunnelChangeRecord.getDeletes();
     
        if (CollectionUtils.isEmpty(tpTunnelDeletes))
        {
            return;
        }
        
        // Builds key-only policies (device, VR id, policy name) for the DB query; two deleted
        // tunnels of one policy give two equal keys.
        Collection<TunnelPolicy> tunnelPolicys =  new ArrayList<TunnelPolicy>(tpTunnelDeletes.size());
        
        for (TpTunnel tpTunnel : tpTunnelDeletes)
        {
            TunnelPolicy tunnelPolicy = new TunnelPolicy();
            AsnTranslatorUtil.copyDevAndVrId(tpTunnel, tunnelPolicy);
            tunnelPolicy.setTnlPolicyName(tpTunnel.getTnlPolicyName());
            tunnelPolicys.add(tunnelPolicy);
        }
        
        try
        {
            // 从DB中查找所有节点
            Collection<TunnelPolicy> tunnelPolicyDBs =  DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, ctx).queryByKey(TunnelPolicy.class, tunnelPolicys, true);
            // The map is keyed by the stored policy itself, so a lookup with a freshly built key
            // object hits only when TunnelPolicy equality holds between the two.
            Map<TunnelPolicy,TunnelPolicy>  tunnelPolicyMap = new HashMap<TunnelPolicy,TunnelPolicy>();
            
            for (TunnelPolicy policy :  tunnelPolicyDBs)
            {
                tunnelPolicyMap.put(policy, policy);
            }
            
            for (TpTunnel tpTunnel : tpTunnelDeletes)
            {
                // One device poll is made per deleted tunnel, so several tunnels of the same
                // policy poll that policy several times.
                handleTunnelpolicyChanges(tpTunnel , tunnelPolicyMap,dbContext);
            }
        }
        catch (VMFException e)
        {
            // On failure no next-hop deletes are queued, but the merge below still runs with
            // whatever dbContext holds.
            logger.error("query TunnelPolicy fail.");
        }
        
        try
        {
            DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, dbContext).merge(false,new Class[]{TpNexthop.class});
        }
        catch (VMFException e)
        {
            logger.error("merge TpNexthop error." + e);
        }

    }
    
    /**
     * Reverts loadBalanceNum for policies whose only type change was to the IPv6 type, using the
     * device as the source of the value.
     */
    private void handleTnlm(Context ctx)
    {
        
        
        IMOChangeRecord<TunnelPolicy> tnlmChangeRecords = ctx.getChangeRecord(TunnelPolicy.class); 
        
        if (null == tnlmChangeRecords)
        {
            return;
        }
        
        Collection<TunnelPolicy> tnlmModify = tnlmChangeRecords.getModifies();
        
        if (CollectionUtils.isEmpty(tnlmModify))
        {
            return;
        }
        
        List<TunnelPolicy> needRevert = new ArrayList<TunnelPolicy>(tnlmModify.size());
        
        for (TunnelPolicy tunnelPolicy : tnlmModify)
        {
            // Example: a modify with tnlPolicyTypeV6 changed and tnlPolicyType unchanged is
            // selected; one where both changed, or only tnlPolicyType changed, is not.
            if (tnlmChangeRecords.isModified(tunnelPolicy, "tnlPolicyTypeV6") &&
                !tnlmChangeRecords.isModified(tunnelPolicy, "tnlPolicyType"))
            {
                needRevert.add(tunnelPolicy);
            }
        }
        
        if (CollectionUtils.isEmpty(needRevert))
        {
            return;
        }
        
        try
        {
            // 从DB中查找所有节点
            Collection<TunnelPolicy> tunnelPolicyDBs =  DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, ctx).queryByKey(TunnelPolicy.class, needRevert, true);
            // A fresh context means the merge below writes only the modifies queued by
            // handleTnlmChanges.
            Context dbContext = new Context();
            // Iterates the DB copies returned by the query, not the modified objects from the
            // change record.
            for (TunnelPolicy tunnelPolicy : tunnelPolicyDBs)
            {
                handleTnlmChanges(tunnelPolicy,dbContext);
            }
            
            // Runs only when the query succeeded; an exception from the query or from this merge
            // is caught and logged below.
            DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, dbContext).merge(false,new Class[]{TunnelPolicy.class});
           
        }
        catch (VMFException e)
        {
            logger.error("merge tnlm error." + e);
        }
        
        
        
    }
    
    /**
     * Polls one stored policy from the device; on success it queues that object as a modify
     * limited to loadBalanceNum, and on any failure it queues nothing.
     */
    private void handleTnlmChanges(TunnelPolicy tunnelPolicy,Context dbContext)
    {
        IMOService pollService = new DefaultMOService();
        QuerySchemaTranslatorContext queryContext =
                new  QuerySchemaTranslatorContext(tunnelPolicy.getDevID());
            queryContext.addQueryAttributes(FeatureName.TNLM, tunnelPolicy, null);
            pollService.addQueryJob(queryContext);
        try
        {
            pollService.poll();
        }
        catch (VMFException e)
        {
            logger.error("query tunnelPolicy from device error." + e);
            return;
        }
        
        // A nonzero error code means the device query for this policy failed, so no change is
        // recorded.
        if (pollService.getErrorInfo(tunnelPolicy).getErrorCode() != 0)
        {
            logger.error("query tunnelPolicy from device error.{}",pollService.getErrorInfo(tunnelPolicy));
            return;
        }
        
        // The attribute list names the single field the modify should cover.
        List<String> revertNames = new ArrayList<String>();
        
        revertNames.add("loadBalanceNum");
        
        dbContext.addDBChangeRecord(TunnelPolicy.class).addModify(tunnelPolicy,revertNames);

    }
    
    /**
     * TunnelPolicy子对象处理
     * 
     * @param tpTunnel
     * @param tunnelPolicyMap
     * @param dbContext
     */
    private void handleTunnelpolicyChanges(TpTunnel tpTunnel, Map<TunnelPolicy,TunnelPolicy>  tunnelPolicyMap, Context dbContext)
    {
        IMOService pollService = new DefaultMOService();
        //查询出DB中对应的隧道策略及其子对象
        TunnelPolicy tunnelPolicy = new TunnelPolicy();
        AsnTranslatorUtil.copyDevAndVrId(tpTunnel, tunnelPolicy);
        tunnelPolicy.setTnlPolicyName(tpTunnel.getTnlPolicyName());
        TunnelPolicy tunnelPolicyDB = tunnelPolicyMap.get(tunnelPolicy);
        
        // Returns when the policy is not stored or has no stored next hops, since there is nothing
        // to delete.
        if (null==tunnelPolicyDB || CollectionUtils.isEmpty(tunnelPolicyDB.getTpNexthops()))
        {
            return;
        }
        //查询设备
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(tunnelPolicy.getDevID());
        queryContext.addQueryAttributes(FeatureName.TNLM, tunnelPolicy, null);
        pollService.addQueryJob(queryContext);

        try
        {
            pollService.poll();
        }
        catch (VMFException e)
        {
            logger.error("query tunnelPolicy from device error." + e);
            return;
        }
        // 查询设备失败，直接丢弃
        if (pollService.getErrorInfo(tunnelPolicy).getErrorCode() != 0)
        {
            logger.error("query tunnelPolicy from device error.{}",pollService.getErrorInfo(tunnelPolicy));
            return;
        }
        //查询设备成功，如果设备上的下一跳为空，需要删掉DB中的下一跳
        if (CollectionUtils.isEmpty(tunnelPolicy.getTpNexthops()))
        {
                // Deletes the next hops held by the DB copy, not those of the polled object, which
                // is empty here.
                dbContext.addDBChangeRecord(TpNexthop.class).addDelete(tunnelPolicyDB.getTpNexthops());
        }
        return;
    }
    
   
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.TNLM;
    }
    /**
     * Returns the field itself, so every caller shares one set.
     */
    @Override
    public LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses()
    {
        return moTypes;
    }
     
}
