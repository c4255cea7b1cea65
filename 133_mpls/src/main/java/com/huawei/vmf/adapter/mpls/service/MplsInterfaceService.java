/*
 * Routes MPLS interface changes to the base create, delete or modify path, copies MPLS interface,
 * TE link and RSVP interface data from devices into the database, and runs modify conflict checks
 * across every changed entity class in a context. The sync builds one query job per device on a
 * single poll service, polls once, reads each device's results into sets, and merges them through
 * MplsDao in a separate context. In that context only the listed attributes of each result are
 * marked as modified.
 */
package com.huawei.vmf.adapter.mpls.service;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.AbstractCompositeService;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOConflictChecker;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.service.MOConflictCheckerMgr;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsInterface;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpInterface;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TeLink;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * MPLS接口处理类
 */
public class MplsInterfaceService extends AbstractCompositeService<MplsInterface>
{
    public MplsInterfaceService()
    {
        super(MplsInterface.class);
    }
    
    @Override
    public void modify(Context context)
    {
        // Create is tested first, so a record that holds both creates and deletes only runs the
        // create path. The plain modify path runs only when the record holds neither.
        if (context.getChangeRecord(MplsInterface.class).hasCreate()) // create the logical interface
        {
            super.create(context);
        }
        else if (context.getChangeRecord(MplsInterface.class).hasDelete()) // delete the logical interface
        {
            super.delete(context);
        }
        else // the logical interface has been updated
        {
            super.modify(context);
        }
    }
    
    /**
     * Sync MO infos from device
     */
    @Override
    protected void syncDevMoInfos(final List<MplsInterface> mos, final Context context)
    {
        // A null or empty list returns before any device query or database write.
        if (CollectionUtils.isEmpty(mos))
        {
            return;
        }
        
        try
        {
            // One poll service gathers the jobs for all devices, so the single poll call below
            // queries them together.
            IMOService pollService = new DefaultMOService();
            // 创建并初始化查询上下文,获取到NE数据信息
            for (MplsInterface mo : mos)
            {
                // The TE link and RSVP probes copy the interface's devID, vrID and interface name,
                // so each query asks for the objects tied to that same interface.
                TeLink link = new TeLink();
                link.setDevID(mo.getDevID());
                link.setVrID(mo.getVrID());
                link.setInterfaceName(mo.getInterfaceName());
                
                RsvpInterface rsvpInterface = new RsvpInterface();
                rsvpInterface.setDevID(mo.getDevID());
                rsvpInterface.setVrID(mo.getVrID());
                rsvpInterface.setInterfaceName(mo.getInterfaceName());
                
                QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(mo.getDevID());
                // Interfaces on a device already seen reuse that device's context. For example,
                // two interfaces with the same devID add six query attributes to one job.
                if (queryContext == null)
                {
                    queryContext = new QuerySchemaTranslatorContext(mo.getDevID());
                    pollService.addQueryJob(queryContext);
                }
                queryContext.addQueryAttributes(FeatureName.MPLS, mo, null);
                queryContext.addQueryAttributes(FeatureName.MPLS, link, null);
                queryContext.addQueryAttributes(FeatureName.MPLS, rsvpInterface, null);
            }
            // The poll must follow all addQueryAttributes calls, because results are read only
            // from the contexts afterwards.
            pollService.poll();
            
            // 将查询到的数据结果直接记录到数据库中
            Set<MplsInterface> resultList = new HashSet<MplsInterface>();
            Set<TeLink> teLinkResultList = new HashSet<TeLink>();
            Set<RsvpInterface> rsvpInterfaceList = new HashSet<RsvpInterface>();
            // Interfaces on one device read the same context again. Collecting into sets keeps
            // those repeated reads from adding an equal result twice.
            for (MplsInterface mo : mos)
            {
                QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(mo.getDevID());
                Collection<MplsInterface> mifms = queryContext.getQueryResult(MplsInterface.class);
                Collection<TeLink> teLinks = queryContext.getQueryResult(TeLink.class);
                Collection<RsvpInterface> rsvpInterfaces = queryContext.getQueryResult(RsvpInterface.class);
                if (!CollectionUtils.isEmpty(mifms))
                {
                    resultList.addAll(mifms);
                }
                if (!CollectionUtils.isEmpty(teLinks))
                {
                    teLinkResultList.addAll(teLinks);
                }
                if (!CollectionUtils.isEmpty(rsvpInterfaces))
                {
                    rsvpInterfaceList.addAll(rsvpInterfaces);
                }
            }
            // A fresh Context keeps these write-back records apart from the caller's context and
            // its change records.
            Context dbContext = new Context();
            IMOChangeRecord<MplsInterface> record = dbContext.addChangeRecord(MplsInterface.class);
            IMOChangeRecord<TeLink> teRecord = dbContext.addChangeRecord(TeLink.class);
            IMOChangeRecord<RsvpInterface> rsvpIntefaceRecord = dbContext.addChangeRecord(RsvpInterface.class);
            for (MplsInterface mo : resultList)
            {
                // Only ldpEnable, mplsTEEnable and rsvpTEEnable are marked as modified for each
                // polled interface. The TE link and RSVP loops below do the same with their own
                // attribute lists.
                record.addModify(mo,
                    CommonUtil.genList(new String[] {"ldpEnable", "mplsTEEnable",
                        "rsvpTEEnable"}));
            }
            for (TeLink mo : teLinkResultList)
            {
                teRecord.addModify(mo,
                    CommonUtil.genList(new String[] {"teIfMaxreservablebandwidth", "teIfBc0bandwidth",
                        "teIfBc0AvailableBw", "autoFrrMode"}));
            }
            for (RsvpInterface mo : rsvpInterfaceList)
            {
                rsvpIntefaceRecord.addModify(mo, CommonUtil.genList(new String[] {"bfdAbility",
                    "bfdDetectMultiplier", "bfdMinRxInterval",
                    "bfdMinTxInterval"}));
            }
            
            // Each entity class is merged by its own MplsDao instance built over the same
            // dbContext.
            MplsDao.newInstance(dbContext).merge(false, MplsInterface.class);
            MplsDao.newInstance(dbContext).merge(false, TeLink.class);
            MplsDao.newInstance(dbContext).merge(false, RsvpInterface.class);
        }
        catch (RuntimeException e)
        {
            // Runtime exceptions reach the caller. Checked exceptions are only logged below, so a
            // failed sync returns normally.
            throw e;
        }
        catch (Exception e)
        {
            getLogger().error("MplsInterfaceService syncDevMoInfos failed!", e);
        }
    }
    
    /**
     * Runs the modify check for this class on the interfaces getUnHandleMos still returns. It then
     * checks the modifies of every other class changed in the same context, and adds all results
     * to the context's shared OperResult.
     */
    protected void checkModifyMoConflict(List<MplsInterface> mos, Context context)
    {
        List<MplsInterface> unhandleMos = this.getUnHandleMos(mos, context);
        if (CollectionUtils.isEmpty(unhandleMos))
        {
            return;
        }
        // The MO class is taken from the filtered list, and the checker registered for that class
        // is used.
        Class<MplsInterface> moClazz = CommonUtil.getClass(unhandleMos);
        IMOConflictChecker<MplsInterface> moConflictChecker = MOConflictCheckerMgr.getMOConflictChecker(moClazz);
        OperResult allOperResult = context.getOperResult();
        
        allOperResult.addMoOperResults(moConflictChecker.checkModify(unhandleMos, context));
        // 对所有属性变更进行影响性分析
        Map<Class<?>, IMOChangeRecord<?>> moChangeRecords = context.getAllChanges();
        // Changes to related entity classes in the same transaction are checked here too, each
        // with the checker registered for its class.
        for (Map.Entry<Class<?>, IMOChangeRecord<?>> moChangeRecordsEntry : moChangeRecords.entrySet())
        {
        	@SuppressWarnings("unchecked")
            Class<VmfMO> tmpMoClazz = (Class<VmfMO>)moChangeRecordsEntry.getKey();
            // Its own class is skipped because it was already checked above, on the filtered list.
            if (moClazz.equals(tmpMoClazz))
            {
                continue;
            }
            
            IMOConflictChecker<VmfMO> tmpMoConflictChecker = MOConflictCheckerMgr.getMOConflictChecker(tmpMoClazz);
            IMOChangeRecord<?> tmpMoChangeRecord = moChangeRecordsEntry.getValue();
            Set<VmfMO> modifies = (Set<VmfMO>)tmpMoChangeRecord.getModifies();
            
            allOperResult.addMoOperResults(tmpMoConflictChecker.checkModify(modifies, context));
        }
    }
}
