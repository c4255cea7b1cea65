/*
 * Keeps a lazily created singleton cache of devices keyed by device ID and of device type records,
 * both read from the default VMF DAO when it is built. Construction first writes a fixed
 * operStatus to every stored device, then loads devices and types, starts a daemon thread that
 * only logs, and fills in compatible type names. The device map is concurrent and unsynchronized,
 * while every method over the type collection except addDevice-style device calls synchronizes on
 * the instance. Loading failures are logged and leave a partly filled cache, with the type
 * collection at least empty.
 */
package com.huawei.trans.common.devicecache;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.schedule.VMFSchedulerFactory;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEDeviceCache
{
    private final Logger LOG = LoggerFactory.getLogger(TEDeviceCache.class);
    
    /**
     * Equal to the version IDs that isMultiChassisDevice treats as multi-chassis.
     */
    private static final int BTB = 3;
    
    /**
     * operStatus written to every stored device each time the cache is built.
     */
    private static int NE_COMM_INIT_STATE = 3;
    private static final int MULTIPLE = 2;
    /**
     * Concurrent, so lookups and iteration need no instance lock; iterators are weakly consistent
     * and do not throw on concurrent change.
     */
    private final Map<Integer, DevSysInfo> deviceCache;
    /**
     * Whatever collection the DAO returned, or an empty ArrayList after a failed load; read and
     * changed only inside synchronized methods.
     */
    private Collection<DevTypeInfo> staticTypes;
    private static TEDeviceCache INSTANCE = null;
    
    /**
     * Each device is written separately and refreshDevCommOperstatus catches its own VMFException,
     * so one failed write does not stop the rest; a missing DAO skips the whole step.
     */
    private void InitializeDevCommState() {
    	Collection<DevSysInfo> devSysInfos = null;
        try {
        	if (null == DaoFactory.getInstance().getDefaultVmfDao(null))
        	{
        		LOG.error("DaoFactory.getInstance().getDefaultVmfDao(null) is null");
        		return;
        	}
        	devSysInfos = DaoFactory.getInstance().getDefaultVmfDao(null).queryAll(DevSysInfo.class);
        	if (devSysInfos != null && devSysInfos.size() > 0) {
            	 for (DevSysInfo devSysInfo : devSysInfos) {
            		 refreshDevCommOperstatus(devSysInfo,NE_COMM_INIT_STATE);
            	 }
            }
		} catch (VMFException e) {
			LOG.error("InitializeDevCommState Error", e);
		}  catch (Exception ex) {
			LOG.error("InitializeDevCommState Error", ex);
		}
    }
    
    /**
     * refresh device comm operstatus
     * @param devinfo device to update
     * @param status new operStatus value
     * @return 0 on success, otherwise the error code
     */
    public int refreshDevCommOperstatus(DevSysInfo devinfo,int status)
    {
    	// The status is set on the caller's object before persisting, so it stays changed even
    	// when the merge fails.
    	Context ctx = new Context();
        devinfo.setOperStatus(status);
        
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        List<String> propList = new ArrayList<String>();
        propList.add("operStatus");
        
        try
        {
        	// The change record must be registered on the context the DAO was obtained with before
        	// merge, and it names only operStatus, so no other column is written.
        	ctx.addChangeRecord(DevSysInfo.class).addModify(devinfo, propList);
        	dao.merge(DevSysInfo.class, false);
        	return 0;
        }
        catch (VMFException e)
        {
        	LOG.error("", e);
        	return e.getErrorCode();
        }
    }
    
    public static synchronized TEDeviceCache getInstance()
    {
      // Synchronized, so concurrent first callers cannot build two caches and run the status reset
      // twice.
      if (null == INSTANCE) {
        INSTANCE = new TEDeviceCache();
      }
      return INSTANCE;
    }
    
    private TEDeviceCache()
    {
      this.deviceCache = new ConcurrentHashMap();
      InitializeDevCommState();
      try
      {
        // Devices are loaded only after InitializeDevCommState has written the initial status, so
        // the cached records carry it.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // Any failure from here on is logged and swallowed, leaving a partly filled cache; a
        // type list that was not loaded is left empty.
        Collection<DevSysInfo> devices = dao.queryAll(DevSysInfo.class, true);
        for (DevSysInfo devSysInfo : devices) {
          // Devices without a name are logged and left out of the cache.
          addDevice(devSysInfo);
        }
        this.staticTypes = dao.queryAll(DevTypeInfo.class, false);
        // The daemon only sleeps five minutes and logs success, or logs failure if interrupted; it
        // does no loading.
        VMFSchedulerFactory.createDaemonThread(getClass(), new Runnable()
        {
          public void run()
          {
            try
            {
              Thread.sleep(300000L);
              
              TEDeviceCache.this.LOG.info("[TEDeviceCache]init persistence success!");
            }
            catch (InterruptedException e)
            {
              TEDeviceCache.this.LOG.error("[TEDeviceCache]init persistence failed!", e);
            }
          }
        });
        // resolve the compatible type name of each device type
        Map<Integer, String> devTypeNames = new ConcurrentHashMap();
        for (DevTypeInfo devTypeInfo : this.staticTypes) {
          devTypeNames.put(((DevTypeInfo)devTypeInfo).getDevTypeID(), ((DevTypeInfo)devTypeInfo).getDevTypeName());
        }
        // E.g. type 10 with compDevTypeID 7, and type 7 named N, gets compDevTypeName N; types
        // whose comp ID is null or their own ID are untouched, and a comp ID with no type record
        // sets the name to null.
        for (DevTypeInfo devTypeInfo : this.staticTypes) {
          if ((!((DevTypeInfo)devTypeInfo).getDevTypeID().equals(((DevTypeInfo)devTypeInfo).getCompDevTypeID())) && (((DevTypeInfo)devTypeInfo).getCompDevTypeID() != null))
          {
            String comDevTypeName = (String)devTypeNames.get(((DevTypeInfo)devTypeInfo).getCompDevTypeID());
            ((DevTypeInfo)devTypeInfo).setCompDevTypeName(comDevTypeName);
          }
        }
      }
      catch (Exception e)
      {
        // A null type collection is replaced so that the synchronized lookups can still iterate
        // it.
        this.LOG.error("cann't load data, cacha is disabled.", e);
        if (null == this.staticTypes) {
          this.staticTypes = new ArrayList<DevTypeInfo>();
        }
      }
    }
    
    /**
     * The database row is created or has only its three comp fields modified, but the cached copy
     * also takes compDevTypeName and compProductVersion. The cache changes only after the merge
     * succeeds; on failure the error code is returned and the cache is unchanged. An equal cached
     * entry is updated in place; otherwise the argument is appended.
     */
    public synchronized int addDecoupleDevType(DevTypeInfo devTypeInfo)
    {
      Context ctx = new Context();
      IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
      
      List<DevTypeInfo> condition = new ArrayList();
      condition.add(devTypeInfo);
      try
      {
        Collection<DevTypeInfo> typeList = dao.queryByKey(DevTypeInfo.class, condition, false);
        if (typeList.size() > 0)
        {
          List<String> propList = new ArrayList();
          propList.add("compSysOID");
          propList.add("compDevTypeID");
          propList.add("compDevVersionID");
          ctx.addChangeRecord(DevTypeInfo.class).addModify(devTypeInfo, propList);
        }
        else
        {
          ctx.addChangeRecord(DevTypeInfo.class).addCreate(devTypeInfo);
        }
        dao.merge(DevTypeInfo.class, false);
      }
      catch (VMFException e)
      {
        this.LOG.error("", e);
        return e.getErrorCode();
      }
      for (DevTypeInfo ret : this.staticTypes) {
        if (ret.equals(devTypeInfo))
        {
          ret.setCompDevTypeID(devTypeInfo.getCompDevTypeID());
          ret.setCompDevVersionID(devTypeInfo.getCompDevVersionID());
          ret.setCompSysOID(devTypeInfo.getCompSysOID());
          ret.setCompDevTypeName(devTypeInfo.getCompDevTypeName());
          ret.setCompProductVersion(devTypeInfo.getCompProductVersion());
          return 0;
        }
      }
      this.staticTypes.add(devTypeInfo);
      
      return 0;
    }
    
    public synchronized void addDeviceType(DevTypeInfo typeInfo)
    {
      this.staticTypes.add(typeInfo);
    }
    
    /**
     * Compares the decimal form of realID with each type's devSysOID, not its type ID; e.g. 42
     * removes every type whose sysOID is "42".
     */
    public synchronized void removeDeviceTypeByID(int realID)
    {
      Iterator<DevTypeInfo> iter = this.staticTypes.iterator();
      while (iter.hasNext())
      {
        DevTypeInfo type = (DevTypeInfo)iter.next();
        if (type.getDevSysOID().equals(String.valueOf(realID))) {
          iter.remove();
        }
      }
    }
    
    /**
     * Not synchronized and relies on the concurrent map; an existing entry with the same device ID
     * is replaced.
     */
    public final void addDevice(DevSysInfo dev)
    {
      if (null == dev.getDevName())
      {
        this.LOG.error("DevName is NULL, devId : {}.", dev.getDevID());
        return;
      }
      this.deviceCache.put(dev.getDevID(), dev);
    }
    
    public synchronized boolean containDevTypeId(int devTypeId)
    {
      for (DevTypeInfo type : this.staticTypes) {
        if (((DevTypeInfo)type).getDevTypeID().equals(Integer.valueOf(devTypeId))) {
          return true;
        }
      }
      return false;
    }
    
    /**
     * Live view of the cache: removing through this iterator removes the device from the cache.
     */
    public Iterator<Map.Entry<Integer, DevSysInfo>> deviceDataIterator()
    {
      return this.deviceCache.entrySet().iterator();
    }
    
    public DevSysInfo getDevice(int devID)
    {
      return (DevSysInfo)this.deviceCache.get(Integer.valueOf(devID));
    }
    
    private void printAllCache()
    {
    	Iterator<Map.Entry<Integer, DevSysInfo>> it = this.deviceCache.entrySet().iterator();
    	while (it.hasNext())
    	{
    		Map.Entry<Integer, DevSysInfo> entry = (Map.Entry)it.next();
    		DevSysInfo sys = (DevSysInfo)entry.getValue();
    		if (sys.getDevIP() != null)
    		{
    			this.LOG.debug("TEDeviceCache ------devSysInfo is " + sys.toString());	
    		}
    		else
    		{
    			this.LOG.debug("TEDeviceCache ------devSysInfo ip is null devid is" + sys.getDevID());
    		}
    	}
	}
  
    /**
     * Returns the first device with an equal IP in map order. Each entry without an IP triggers a
     * debug dump of the whole cache, and a null ip is logged for every entry and never matches.
     */
    public DevSysInfo getDevice(String ip)
    {
    	Iterator<Map.Entry<Integer, DevSysInfo>> it = this.deviceCache.entrySet().iterator();
        while (it.hasNext())
        {
          Map.Entry<Integer, DevSysInfo> entry = (Map.Entry)it.next();
          DevSysInfo sys = (DevSysInfo)entry.getValue();
          if (sys.getDevIP()==null) 
        	  printAllCache();
          if (ip==null)
          {
        	  this.LOG.error("TEDeviceCache--------input ip is null");  
          }
         
          if ((sys.getDevIP()!=null)&&(sys.getDevIP().equals(ip))) {
            return sys;
          }
        }
        return null;
    }
    	
	/**
	 * First match in collection order; an entry with a null sysOID would fail the equals call.
	 */
	public synchronized DevTypeInfo getDevTypeBySysOID(String oid) {
		for (DevTypeInfo type : this.staticTypes) {
			if ((type).getDevSysOID().equals(oid)) {
				return type;
			}
		}
		return null;
	}
    
    /**
     * Logs an error on a miss, so callers that probe (such as the service's fallback path) produce
     * that log line.
     */
    public synchronized DevTypeInfo getDevTypeByType(Integer devTypeId)
    {
    	for (DevTypeInfo type : this.staticTypes) {
    		if (((DevTypeInfo)type).getDevTypeID().equals(devTypeId)) {
    			return (DevTypeInfo)type;
    		}
    	}
    	this.LOG.error("get dev type failed for typeid=" + devTypeId);
    	return null;
    }
    
    /**
     * Both IDs must match, and entries missing either ID are skipped rather than compared.
     */
    public synchronized DevTypeInfo getDevTypeInfo(Integer devTypeId, Integer devVersionId)
    {
      if (this.staticTypes == null) {
        return null;
      }
      for (DevTypeInfo type : this.staticTypes) {
        if ((((DevTypeInfo)type).getDevTypeID() != null) && (((DevTypeInfo)type).getDevVersionID() != null) && (((DevTypeInfo)type).getDevTypeID().equals(devTypeId)) && (((DevTypeInfo)type).getDevVersionID().equals(devVersionId))) {
          return (DevTypeInfo)type;
        }
      }
      return null;
    }
    
    /**
     * Ignores devTypeId: versions 2 and 3 count as multi-chassis, so (any, 2) gives true and (any,
     * 1) gives false.
     */
    public boolean isMultiChassisDevice(int devTypeId, int devVersionId)
    {
      return (2 == devVersionId) || (3 == devVersionId);
    }
    
    /**
     * Returns the removed device, or null if the ID was not cached.
     */
    public DevSysInfo removeDevice(int devID)
    {
      return (DevSysInfo)this.deviceCache.remove(Integer.valueOf(devID));
    }
    
    public int size()
    {
      return this.deviceCache.size();
    }
}
