/*
 * Adapts the generic feature sync of AbstractFeatureSyncHandler to DevSysInfo records. Both
 * pre-process hooks run setNeDefaultName over the modified records in the translation context's
 * Context. A usable synced name is written straight to the cached device and the database;
 * otherwise the incoming record takes back its cached name. The full-sync pre-process also empties
 * the DevSysInfo delete set. Both post hooks act only when ret is 0: they load created and
 * modified records into TEDeviceCache and then run DeviceChangeListener over the same Context.
 */
package com.huawei.trans.devicemgr.sync;

import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.trans.devicemgr.notify.DeviceChangeListener;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.syncdata.AbstractFeatureSyncHandler;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.FullSyncTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.IncreaseSyncTranslationContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 网元系统信息的全量与增量同步
 */
public class DevSysInfoSyncHandler extends AbstractFeatureSyncHandler implements ApplicationContextAware
{
    /**
     * 添加需要同步的MO，同步的脚本最外层类
     */
    private final LinkedHashSet<Class<? extends VmfMO>> moTypes = new LinkedHashSet<Class<? extends VmfMO>>();
    
    /**
     * The field is static, so each Spring callback replaces the stored context for every instance
     * of this handler.
     */
    private static ApplicationContext applicationContext;
    
    /**
     * DevSysInfo is the only top-level MO class, and getTopMoClasses hands out this same set
     * rather than a copy.
     */
    public DevSysInfoSyncHandler()
    {
        moTypes.add(DevSysInfo.class);
    }
    
    /**
     * 获取服务的服务名
     */
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.SYSTEM;
    }
    
    /**
     * 获取能够同步的mo
     */
    @Override
    public LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses()
    {
        return moTypes;
    }
    
    @Override
    protected void fullSyncPost(int ret, Context ctx)
    {
        // A non-zero ret leaves the cache untouched.
        if (0 == ret)
        {
            // 向缓存中增加数据
            updateCache(ctx);
        }
    }
    
    @Override
    protected void fullSyncPreProcess(FullSyncTranslationContext translationContext) throws VMFException
    {
        super.fullSyncPreProcess(translationContext);
        Context ctx = (Context)translationContext.getContext();
        
        Map<Class<?>, IMOChangeRecord<?>> recordMap = ctx.getAllChanges();
        setNeDefaultName(recordMap);
        // The DevSysInfo deletes returned by getDeletes() are logged and that set is then emptied;
        // the incremental pre-process has no such step.
        @SuppressWarnings("unchecked")
        Set<DevSysInfo> sets = (Set<DevSysInfo>)(recordMap.get(DevSysInfo.class).getDeletes());
        getLogger().error("fullSyncPreProcess " + getFeatureName() + " getDeletes:", sets);
        sets.clear();
    }
    
    /**
     * 同步到的网元名有效时写入数据库，否则用缓存中的原名覆盖
     * 
     * @param recordMap
     */
    private void setNeDefaultName(Map<Class<?>, IMOChangeRecord<?>> recordMap)
    {
        
        // Only modified records are examined here; created records keep whatever name they arrived
        // with.
        @SuppressWarnings("unchecked")
        Set<DevSysInfo> sets = (Set<DevSysInfo>)(recordMap.get(DevSysInfo.class)).getModifies();
        
        DevSysInfo origDevSysInfo;
        for (DevSysInfo nesys : sets)
        {
            if (nesys != null)
            {
                // A name counts as usable when it is non-null, non-empty and not equal, ignoring
                // case, to the one literal tested here. For example, "Core-01" passes, while "" or
                // null falls through to the else branch.
                if (nesys.getDevName() != null && !("".equalsIgnoreCase(nesys.getDevName()))
                    && !("HUAWEI".equalsIgnoreCase(nesys.getDevName())))
                {
                    // The cached object itself is renamed before the merge. A device absent from
                    // the cache gets no write here, and the incoming record keeps its name.
                    DevSysInfo devSysInfo = TEDeviceCache.getInstance().getDevice(nesys.getDevID());
                    
                    if (devSysInfo != null)
                    {
                        devSysInfo.setDevName(nesys.getDevName());
                        
                        List<String> modPropList = new ArrayList<String>();

                        modPropList.add("devName");
                        
                        /**同步数据到数据库*/
                        Context ctx = new Context();
                        // A separate Context and DAO persist just the devName property, apart from
                        // the sync's own Context.
                        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
                        IMOChangeRecord record = ctx.addChangeRecord(DevSysInfo.class);
                        
                        record.addModify(devSysInfo, modPropList);
                        Result<Object> iret = Result.SUCESS();
                        try
                        {
                            dao.merge(DevSysInfo.class, false);
                        }
                        catch (VMFException e)
                        {
                            iret.setErrcode(e.getErrorCode());
                            getLogger().error("", e);
                            
                            // On a merge failure the error is logged and the loop moves to the
                            // next record without publishing.
                            continue;
                        }
                        
                        MOChangePublisher publisher = MOChangePublisher.getInstance();
                        // A change notification goes out only after a successful merge, and only
                        // for this one-record Context.
                        publisher.notifyChanges(ctx);
                    }
                }
                else
                {// 入库前用原来的值覆盖
                    // The cached name is copied into the incoming record so the stored name stays
                    // the same. With no cached device, the record is left as it came.
                    origDevSysInfo = TEDeviceCache.getInstance().getDevice(nesys.getDevID());
                    if (origDevSysInfo != null)
                    {
                        nesys.setDevName(origDevSysInfo.getDevName());
                    }
                }
            }
        }
    }
    
    /**
     * 增加更新数据到内存
     */
    private void updateCache(Context ctx)
    {
        // Deletes are not applied to the cache here. Created records go in whole, and modified
        // ones are rebuilt first.
        TEDeviceCache cache = TEDeviceCache.getInstance();
        
        // 添加创建数据，需要先将数据库中的完整的插入到内存里面
        IMOChangeRecord<DevSysInfo> record = ctx.getChangeRecord(DevSysInfo.class);
        
        for (DevSysInfo create : record.getCreates())
        {
            getLogger().info("DevSysInfoSyncHandler ----get create devSysInfo is " + create.toString());
            cache.addDevice(create);
        }
        
        for (DevSysInfo create : record.getModifies())
        {
            getLogger().info("DevSysInfoSyncHandler ----get modifiy devSysInfo is " + create.toString());
            
            // Each modified record is re-read from the database, and only its description,
            // location and name are copied over before caching, so fields the sync lacks keep
            // their stored values.
            DevSysInfo dbData = TEDaoUtility.doQueryNeInfo(create.getDevID(), true);
            
            dbData.setDevDescr(create.getDevDescr());
            dbData.setDevLocation(create.getDevLocation());
            dbData.setDevName(create.getDevName());
            
            getLogger().info("DevSysInfoSyncHandler ----push devSysInfo is " + dbData.toString());
            cache.addDevice(dbData); // 根据同步中的更新需求，有可能存在着同步的数据为不全的数据，此时，则从数据库中查询出来该数据
        }
        
     // 需要更新原来的缓存
        try
        {
            // A listener failure is logged and not rethrown, so it does not undo the cache
            // additions made above.
            DeviceChangeListener listener = new DeviceChangeListener();
            listener.doChange(ctx);
        }
        catch (VMFException e1)
        {
            getLogger().error("updateCache " + getFeatureName() + " fail:", e1);
        }
        
    }
    
    @Override
    protected void incrSyncPost(int ret, Context ctx)
    {
        // Mirrors fullSyncPost: the cache is updated only when ret is 0.
        if (0 == ret)
        {
            // 向缓存中增加数据
            updateCache(ctx);
        }
    }
    
    @Override
    protected void incrSyncDynamicStatus(IncreaseSyncTranslationContext incrSyncContext) throws VMFException
    {
    
    }
    
    @Override
    protected void incrSyncPreProcess(IncreaseSyncTranslationContext incrSyncContext) throws VMFException
    {
        // Unlike the full-sync pre-process, this one leaves the delete set as it is.
        super.incrSyncPreProcess(incrSyncContext);
        Context ctx = (Context)incrSyncContext.getContext();
        
        Map<Class<?>, IMOChangeRecord<?>> recordMap = ctx.getAllChanges();
        setNeDefaultName(recordMap);
    }
    
    /**
     * Spring calls this with the owning context. The call is logged at error level and the context
     * is stored in the static field.
     */
    @Override
    public void setApplicationContext(ApplicationContext paramApplicationContext) throws BeansException
    {
        getLogger().error("devicemgr DevSysInfoSyncHandler setApplicationContext.");
        applicationContext = paramApplicationContext;
    }
}
