/*
 * Keeps a process-wide cache of per-device sync records (DataSyncSNNode) keyed by device ID and
 * platform type, and mirrors adds, removals and updates into the database through a transactional
 * Context. The cache is filled from the DAO when the singleton is built and refilled by
 * getInstance whenever it is empty. Loading creates a USP record for each VRP record lacking one,
 * adding a record also adds a USP record for its device when none is cached, and removing a device
 * deletes both its VRP and USP records. Incremental-sync serial bookkeeping changes only one field
 * of a cached record.
 */
package com.huawei.vmf.adapter.framework.syncdata;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncPlatformType;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class SyncNodeInfoMgr
{
    
    /**
     * Static and shared by every caller; keys come from getDevSyncInfoMapKey, so one device can
     * hold a VRP and a USP entry side by side.
     */
    private static ConcurrentMap<String, DataSyncSNNode> devSyncInfoMap =
            new ConcurrentHashMap<String, DataSyncSNNode>();
    
    private static final Logger LOGGER =
            LoggerFactory.getLogger(SyncNodeInfoMgr.class);
    
    /**
     * Created when the class loads, so the first database load runs then; the constructor is
     * protected and is reached outside getInstance only from subclasses or this package.
     */
    private static SyncNodeInfoMgr instance = new SyncNodeInfoMgr();
    
    private static final String JOIN_CHAR = "-";
    
    protected SyncNodeInfoMgr()
    {
        initSyncNodeInfo();
    }
    
    /**
     * If the load at class initialization found nothing, or the DAO was unavailable, the map is
     * empty and the load is retried here; synchronized keeps two concurrent callers from loading
     * at once.
     */
    public static synchronized SyncNodeInfoMgr getInstance()
    {
        if(devSyncInfoMap.isEmpty())
        {
            initSyncNodeInfo();
        }
        return instance;
    }
    
    /**
     * Runs in two phases. First it copies every stored record into the map; a null DAO or an empty
     * result returns early and skips the second phase, while an exception is only logged and falls
     * through. Then it creates and commits the missing USP records and adds them to the map only
     * after the commit.
     */
    private static void initSyncNodeInfo()
    {
        try
        {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            if (dao == null)
            {
                LOGGER.warn("get DataSyncSNNode failed! defaultVmfDao is null.");
                return;
            }
            Collection<DataSyncSNNode> devSyncInfos =
                    dao.queryAll(DataSyncSNNode.class, false);
            if (CollectionUtils.isEmpty(devSyncInfos))
            {
                LOGGER.error("SyncNodeInfoMgr.initSyncNodeInfo devSyncInfos is empty");
                return;
            }
            for (DataSyncSNNode devSyncInfo : devSyncInfos)
            {
            	devSyncInfoMap.put(getDevSyncInfoMapKey(devSyncInfo.getNeID(), devSyncInfo.getPlatformType()), devSyncInfo);
                LOGGER.debug("initSyncNodeInfo devSyncInfoMap init neid : " + devSyncInfo.getNeID());
            }
        }
        catch (Exception e)
        {
            LOGGER.error("can't save device synchronize info in database.", e);
        }
        Context ctx = new Context(true);
        IDao daoAdd = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        // New USP nodes are collected here rather than put into devSyncInfoMap during the loop, so
        // the map being iterated does not change and is updated only once the commit succeeds.
        Map<String, DataSyncSNNode> map = new HashMap<String, DataSyncSNNode>();
		try
        {	
        	// VRP nodes without a matching USP node get one created
        	for (Map.Entry<String, DataSyncSNNode> devSyncInfoEntry : devSyncInfoMap.entrySet())
        	{
        		DataSyncSNNode devSyncInfo = devSyncInfoEntry.getValue();
        		String key = getDevSyncInfoMapKey(devSyncInfo.getNeID(), DataSyncPlatformType.USP.getType());
                // Example: a device with only a VRP entry gets a USP node queued for creation; a
                // device that already has both gets nothing.
                if (DataSyncPlatformType.VRP.getType().equals(devSyncInfo.getPlatformType())
                        && devSyncInfoMap.get(key) == null)
                {
                	DataSyncSNNode uspNode = new DataSyncSNNode(devSyncInfo.getNeID(), DataSyncPlatformType.USP);
                    ctx.addChangeRecord(DataSyncSNNode.class).addCreate(uspNode);
                    map.put(key, uspNode);
                }
            }
            daoAdd.merge(DataSyncSNNode.class, false);
            ctx.commit();
            devSyncInfoMap.putAll(map);
        }
        catch (VMFException e)
        {
            LOGGER.error("can't add device synchronize info in database.", e);
            // On failure the staged nodes are thrown away, so the cache gains no USP entries that
            // are not in the database.
            ctx.rollback();
            map.clear();
            return;
        }
        finally
        {
            ctx.endTransaction();
        }
    }
    
    /**
     * Persists the record first and caches it only after the commit, then makes sure the device
     * has a USP record; a null DAO or a failed merge or commit leaves the cache unchanged and the
     * finally block rolls back.
     */
    public void addSyncNodeInfo(DataSyncSNNode devSyncInfo)
    {
        Context ctx = new Context(true);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        boolean success = false;
        try
        {
            if (null == dao)
            {
                LOGGER.error("addSyncNodeInfo error, dao is nul, devid is {}",
                        devSyncInfo.getNeID());
                return;
            }
            ctx.addChangeRecord(DataSyncSNNode.class).addCreate(devSyncInfo);
            dao.merge(DataSyncSNNode.class, false);
            ctx.commit();
            devSyncInfoMap.put(getDevSyncInfoMapKey(devSyncInfo.getNeID(), devSyncInfo.getPlatformType()), devSyncInfo);
            // Set right after the commit so the finally block does not roll back a committed
            // transaction; the USP step below runs in its own Context.
            success = true;
            addSyncNodeInfoUSP(devSyncInfo);
            LOGGER.debug("addSyncNodeInfo devSyncInfoMap add neid : {}", devSyncInfo.getNeID());
        }
        catch (VMFException e)
        {
            LOGGER.error("can't save device synchronize info in database.", e);
            return;
        }
        finally
        {
            if (!success)
            {
                ctx.rollback();
            }
            ctx.endTransaction();
        }
    }
    
    /**
     * Creates the USP companion only when none is cached for the device; if devSyncInfo is itself
     * the USP record it is already cached by then and nothing happens. When no node is created the
     * finally block rolls back the empty context.
     */
    private void addSyncNodeInfoUSP(DataSyncSNNode devSyncInfo)
    {
        Context ctx = new Context(true);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        boolean success = false;
        try
        {
            if (getDataSyncSNNode(devSyncInfo.getNeID(), DataSyncPlatformType.USP.getType()) == null)
            {
            	DataSyncSNNode uspNode = new DataSyncSNNode(devSyncInfo.getNeID(), DataSyncPlatformType.USP);
                ctx.addChangeRecord(DataSyncSNNode.class).addCreate(uspNode);
                dao.merge(DataSyncSNNode.class, false);
                ctx.commit();
                devSyncInfoMap.put(getDevSyncInfoMapKey(devSyncInfo.getNeID(), DataSyncPlatformType.USP.getType()), uspNode);
                success = true;
                LOGGER.debug("addSyncNodeInfoUSP devSyncInfoMap add neid : {}", devSyncInfo.getNeID());
            }
        }
        catch (VMFException e)
        {
            LOGGER.error("can't save device synchronize info-USP in database.", e);
            return;
        }
        finally
        {
            if (!success)
            {
                ctx.rollback();
            }
            ctx.endTransaction();
        }
    }
    
    public Map<String, DataSyncSNNode> getAllSyncNodeInfoMap()
    {
        // A read-only view that still reflects later changes to the cache; callers cannot add or
        // remove entries through it.
        return Collections.unmodifiableMap(devSyncInfoMap);
    }
    
    public DataSyncSNNode getDataSyncSNNode(int neID)
    {
    	// The single-argument lookup always reads the VRP entry.
    	return getDataSyncSNNode(neID, DataSyncPlatformType.VRP.getType());
    }
    
    /**
     * Returns null when the device has no entry of that platform type.
     */
    public DataSyncSNNode getDataSyncSNNode(int neID, String type)
    {
        return devSyncInfoMap.get(getDevSyncInfoMapKey(neID, type));
    }
    
    /**
     * Deletes the VRP record through a fresh node that carries only the device ID and platform,
     * and drops the cache entry after the commit; the USP record is removed only when this first
     * delete succeeds.
     */
    public void removeSyncNodeInfo(int neID)
    {
        Context ctx = new Context(true);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        boolean success = false;
        try
        {
        	DataSyncSNNode devSyncInfo = new DataSyncSNNode(neID, DataSyncPlatformType.VRP);
            ctx.addChangeRecord(DataSyncSNNode.class).addDelete(devSyncInfo);
            dao.merge(DataSyncSNNode.class, false);
            ctx.commit();
            success = true;
            devSyncInfoMap.remove(getDevSyncInfoMapKey(neID, DataSyncPlatformType.VRP.getType()));
            removeSyncNodeInfoUSP(neID);
            LOGGER.debug("removeSyncNodeInfo devSyncInfoMap remove neid : {}", neID);
        }
        catch (VMFException e)
        {
            LOGGER.error("can't delete device synchronize info in database.", e);
            return;
        }
        finally
        {
            if (!success)
            {
                ctx.rollback();
            }
            ctx.endTransaction();
        }
    }
    
    private void removeSyncNodeInfoUSP(int neID)
    {
        Context ctx = new Context(true);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        boolean success = false;
        try
        {
        	DataSyncSNNode devSyncInfo = new DataSyncSNNode(neID, DataSyncPlatformType.USP);
            ctx.addChangeRecord(DataSyncSNNode.class).addDelete(devSyncInfo);
            dao.merge(DataSyncSNNode.class, false);
            ctx.commit();
            success = true;
            devSyncInfoMap.remove(getDevSyncInfoMapKey(neID, DataSyncPlatformType.USP.getType()));
            LOGGER.debug("removeSyncNodeInfoUSP devSyncInfoMap remove neid : {}", neID);
        }
        catch (VMFException e)
        {
            LOGGER.error("can't delete device synchronize info-USP in database.", e);
            return;
        }
        finally
        {
            if (!success)
            {
                ctx.rollback();
            }
            ctx.endTransaction();
        }
    }
    
    /**
     * Updates each cached record in its own transaction; a failure is logged inside
     * updateSyncNodeInfo and the loop goes on with the next record.
     */
    public void saveAllSyncNodeInfo()
    {
        Iterator<Map.Entry<String, DataSyncSNNode>> it = devSyncInfoMap.entrySet().iterator();
        while (it.hasNext())
        {
            updateSyncNodeInfo(it.next().getValue());
        }
    }
    
    /**
     * Marks every persistent property as modified except lastSuccessSyncTime, merges, commits and
     * then publishes the change notification from the context. Any exception is logged and rolled
     * back in the finally block.
     */
    public void updateSyncNodeInfo(DataSyncSNNode devSyncInfo)
    {
        Context ctx = new Context(true);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        boolean success = false;
        try
        {
            IMOChangeRecord<DataSyncSNNode> record =
                    ctx.addChangeRecord(DataSyncSNNode.class);
            Collection<String> fields = dao.getPersistentProperties(DataSyncSNNode.class);
            for (String field : fields)
            {
            	// lastSuccessSyncTime is left out of the change record, so this update never
            	// writes that column.
            	if(field.equals("lastSuccessSyncTime"))
            	{
            		continue;
            	}
                record.addModify(devSyncInfo,
                        new PropertyChangeItem(field));
            }
            dao.merge(DataSyncSNNode.class, false);
            // replace only overwrites an existing key, so a record that is not already cached is
            // not added by this call.
            devSyncInfoMap.replace(getDevSyncInfoMapKey(devSyncInfo.getNeID(), devSyncInfo.getPlatformType()), devSyncInfo);
            ctx.commit();
            success = true;
            // Listeners are notified only after a successful commit.
            MOChangePublisher.getInstance().notifyChanges(ctx);
        }
        catch (Exception e)
        {
            LOGGER.error("can't update device synchronize info in database.", e);
            return;
        }
        finally
        {
            if (!success)
            {
                ctx.rollback();
            }
            ctx.endTransaction();
        }
    }
    
    public void updateAlreadyIncreSyncSerialInfo(int devID, long serial)
    {
    	// Defaults to the VRP record of the device.
    	updateAlreadyIncreSyncSerialInfo(devID, serial, DataSyncPlatformType.VRP);
    }
    
    /**
     * Appends a serial to the record's list of serials already covered by incremental sync. The
     * stored string is parsed with parseSlot, the serial is added unless already present, and the
     * list is written back with getStringFromSequenceOfInt. Example: a parsed list of [3, 5] and
     * serial 7 gives [3, 5, 7]; serial 5 returns without a change.
     */
    public void updateAlreadyIncreSyncSerialInfo(int devID, long serial, DataSyncPlatformType type)
    {
    	DataSyncSNNode devSyncInfo = devSyncInfoMap.get(getDevSyncInfoMapKey(devID, type.getType()));
        // Without a cached record for the device and platform nothing is recorded.
        if (null == devSyncInfo)
        {
            return;
        }
        Context ctx = new Context();
        List<Integer> oldAlreadyIncSyncSerials =
                CommonUtil.parseSlot(devSyncInfo.getAlreadyIncreSyncSerial());
        // The serial goes through String.valueOf and Integer.valueOf, so it must fit in an int; a
        // larger value throws NumberFormatException before the try block.
        if (!CollectionUtils.isEmpty(oldAlreadyIncSyncSerials) && oldAlreadyIncSyncSerials.contains(Integer.valueOf(String.valueOf(serial))))
        {
            return;
        }
        // A new list is built so the list returned by parseSlot is not changed in place.
        List<Integer> newAlreadyIncSyncSerials = new ArrayList<Integer>();
        if(!CollectionUtils.isEmpty(oldAlreadyIncSyncSerials))
        {
        	for(Integer oldAlreadyIncSyncSerial : oldAlreadyIncSyncSerials )
        	{
        		newAlreadyIncSyncSerials.add(oldAlreadyIncSyncSerial);
        	}
        }
        newAlreadyIncSyncSerials.add(Integer.valueOf(String.valueOf(serial)));
        String newAlreadyIncSyncSerial = CommonUtil.getStringFromSequenceOfInt(newAlreadyIncSyncSerials);
        // devSyncInfo is the cached instance, so the cache holds the new serial string from this
        // point on, whether or not the merge below succeeds.
        devSyncInfo.setAlreadyIncreSyncSerial(newAlreadyIncSyncSerial);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        IMOChangeRecord<DataSyncSNNode> record = ctx.addChangeRecord(DataSyncSNNode.class);
        record.addModify(devSyncInfo,new PropertyChangeItem("alreadyIncreSyncSerial"));
        try
        {
            dao.merge(DataSyncSNNode.class, false);
            devSyncInfoMap.replace(getDevSyncInfoMapKey(devSyncInfo.getNeID(), devSyncInfo.getPlatformType()), devSyncInfo);
        }
        catch (Exception e)
        {
            LOGGER.error("updateAlreadyIncreSyncSerialInfo error.",e);
        }
    }
    
    /**
     * Builds the cache key as the device ID, a hyphen, then the platform type string; for example
     * device 101 with type t gives "101-" followed by t.
     */
    public static String getDevSyncInfoMapKey(int neID, String type)
    {
    	return neID + JOIN_CHAR + type;
    }
}
