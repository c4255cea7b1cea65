/*
 * Holds the in-memory device inventory: a concurrent map from device ID to DevSysInfo, and a list
 * of DevTypeInfo records looked up by system OID or by type and version. The singleton is filled
 * once, on the first getInstance, from the NE records that TETransDBMgr returns. That fill happens
 * only when the system manager reports integrated status; otherwise both collections start empty.
 * Device-map methods rely on the ConcurrentHashMap and are unsynchronized. Every public method
 * that touches the type list is synchronized on the instance, because that list is a plain
 * ArrayList.
 */
package com.huawei.trans.nglct.devicecache;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.TENeConvertor;
import com.huawei.nglct.vmtacc.LctIpProvider;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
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

public class TEDeviceCache
{

    /**
     * <p>
     * The devsys info cache.
     * </p>
     */
    private Map<Integer, DevSysInfo> deviceCache;

    /**
     * <p>
     * The static types.
     * </p>
     */
    private Collection<DevTypeInfo> staticTypes;

    /**
     * MULTIPLE and BTB are the only version IDs that isMultiChassisDevice treats as multi-chassis.
     */
    private final static int MULTIPLE = 2;

    private final static int BTB = 3;

    private static TEDeviceCache INSTANCE = null;

    private final Logger LOGGER = TELogFactory.getNormalLogger();

    private TEDeviceCache()
    {
        // Both collections are created before the integrated-status check, so the getters work on
        // an empty cache when loading is skipped.
        this.deviceCache = new ConcurrentHashMap<Integer, DevSysInfo>();
        this.staticTypes = new ArrayList<DevTypeInfo>();
        if(! TESysManagerBean.getInstance().isIntegratedStatus()){
            //return without initial cache
            return;
        }
        
        initCache();
    }

    /**
     * <p>
     * Fill cache from db
     * </p>
     */
    private void initCache()
    {
        // Each usable NE becomes one DevSysInfo and one DevTypeInfo; NEs that cannot be mapped are
        // logged and skipped. Any exception ends the loop but keeps the records added so far, so
        // the cache can end up partly filled.
        LOGGER.info("[TEDeviceCache]initial cache start at " + System.currentTimeMillis());

        try
        {
            List<TETransNE> nes = TETransDBMgr.getInstance().findAllTransNE();

            for (TETransNE neInfo : nes)
            {
                // NE IDs are longs but device IDs are ints. IDs above Integer.MAX_VALUE are logged
                // as temporary records and left out, so the conversion below cannot overflow.
                if (neInfo.getNeID() > Integer.MAX_VALUE)
                {
                    LOGGER.info("[TEDeviceCache]find temp TETransNE. " + neInfo);
                    continue;
                }

                // Converts through a decimal string; for example, neID 1000 yields devID 1000.
                int devID = Integer.valueOf(String.valueOf(neInfo.getNeID()));

                String devTypeName = TENeConvertor.getInstance().getNeTypeNameByDevType(neInfo.getType());
                String rVersion = TENeConvertor.getInstance().getRVersion(neInfo.getVersion());
                // Both a non-empty type name and a non-null R version are required. An empty
                // version string is still accepted.
                if (devTypeName == null || "".equals(devTypeName) || rVersion == null)
                {
                    LOGGER.info("TEDeviceCache]this ne can not be suite for adding to vmf devsysinfo cache!" + neInfo);
                    continue;
                }
                LOGGER.info("[TEDeviceCache]decode one TETransNE. " + neInfo);

                DevSysInfo devSys = new DevSysInfo();
                // The device IP comes from LctIpProvider: either the address already mapped to
                // this devID, or a newly generated one recorded against it. That is the IP
                // getDevice(String) later matches on.
                devSys.setDevIP(LctIpProvider.getInstance().getIdentityIpString(devID));
                devSys.setDevID(devID);
                devSys.setDevProductName(devTypeName);
                devSys.setDevProductVersion(rVersion);
                // The physical ID, written in decimal, serves as the system OID. The same string
                // goes into the type record below, which is how getDevTypeBySysOID links a device
                // to its type.
                devSys.setDevSysOID(String.valueOf(neInfo.getPhyID()));
                devSys.setDevTypeID(neInfo.getType());
                // Every loaded device gets version ID 6, which is neither MULTIPLE nor BTB, so
                // isMultiChassisDevice reports false for all of them.
                devSys.setDevVersionID(6);
                devSys.setDevRole(0);
                devSys.setDevName(neInfo.getName());
                devSys.setRealProductVersion(rVersion);

                this.deviceCache.put(devID, devSys);
                LOGGER.info("[TEDeviceCache]add one DevSysInfo record. " + devSys);

                DevTypeInfo devTypeInfo = new DevTypeInfo();

                devTypeInfo.setDevTypeID(neInfo.getType());
                devTypeInfo.setDevVersionID(6);
                devTypeInfo.setDevTypeName(devTypeName);
                devTypeInfo.setDevVersionName(devTypeName);
                devTypeInfo.setSupPortLic(0);
                // the long phyID is used as the devSysOID string
                devTypeInfo.setDevSysOID(String.valueOf(neInfo.getPhyID()));
                // One type record is appended per NE with no check for an equal record. NEs
                // sharing a physical ID therefore give several records, and OID lookups return the
                // first.
                this.staticTypes.add(devTypeInfo);

                LOGGER.info("[TEDeviceCache]add one devTypeInfo record. ");
            }
        }
        catch (Exception e)
        {
            LOGGER.error("[TEDeviceCache]cann't load ne inventory data, cacha is disabled.", e);
        }
        LOGGER.info("[TEDeviceCache]initial cache end at " + System.currentTimeMillis());
    }

    public static synchronized TEDeviceCache getInstance()
    {
        if (null == INSTANCE)
        {
            INSTANCE = new TEDeviceCache();
        }
        return INSTANCE;
    }

    public synchronized int addDecoupleDevType(DevTypeInfo devTypeInfo)
    {

        // Persists the type first and updates the cache only if the merge succeeds. On a
        // VMFException the error code is returned and the cached list is unchanged; a return of 0
        // means both steps completed.
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);

        List<DevTypeInfo> condition = new ArrayList<DevTypeInfo>();
        condition.add(devTypeInfo);

        try
        {
            Collection<DevTypeInfo> typeList = dao.queryByKey(DevTypeInfo.class, condition, false);
            // A row that already exists under the same key gets only the three compatibility
            // properties updated; otherwise the whole record is created.
            if (typeList.size() > 0)
            {
                List<String> propList = new ArrayList<String>();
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
            LOGGER.error("", e);

            return e.getErrorCode();
        }

        Iterator<DevTypeInfo> iter = this.staticTypes.iterator();
        while (iter.hasNext())
        {
            DevTypeInfo typeInfo = iter.next();
            // The first cached record equal to the argument takes its compatibility fields,
            // including name and product version, which the database update above does not list.
            // If no record is equal, the argument itself is appended.
            if (typeInfo.equals(devTypeInfo))
            {
                typeInfo.setCompDevTypeID(devTypeInfo.getCompDevTypeID());
                typeInfo.setCompDevVersionID(devTypeInfo.getCompDevVersionID());
                typeInfo.setCompSysOID(devTypeInfo.getCompSysOID());
                typeInfo.setCompDevTypeName(devTypeInfo.getCompDevTypeName());
                typeInfo.setCompProductVersion(devTypeInfo.getCompProductVersion());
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

    public synchronized void removeDeviceTypeByID(int realID)
    {
        // Removes every type whose OID equals realID in decimal; for example, realID 42 matches
        // OID "42". Removal goes through the iterator so the scan does not hit a
        // ConcurrentModificationException.
        Iterator<DevTypeInfo> iter = this.staticTypes.iterator();
        while (iter.hasNext())
        {
            DevTypeInfo type = iter.next();
            if (type.getDevSysOID().equals(String.valueOf(realID)))
            {
                iter.remove();

            }
        }
    }

    public void addDevice(DevSysInfo dev)
    {
        // Replaces any device already cached under the same ID; no type record is added.
        this.deviceCache.put(dev.getDevID(), dev);

    }

    public synchronized boolean containDevTypeId(int devTypeId)
    {
        Iterator<DevTypeInfo> iter = this.staticTypes.iterator();
        while (iter.hasNext())
        {
            DevTypeInfo type = iter.next();
            // Matches on type ID only, across all versions.
            if (type.getDevTypeID().equals(devTypeId))
            {
                return true;
            }
        }
        return false;
    }

    public Iterator<Map.Entry<Integer, DevSysInfo>> deviceDataIterator()
    {
        // The iterator is weakly consistent. It does not throw when devices are added or removed
        // during a walk, and it may or may not show those changes.
        return this.deviceCache.entrySet().iterator();
    }

    public DevSysInfo getDevice(int devID)
    {
        return this.deviceCache.get(devID);
    }

    public DevSysInfo getDevice(String ip)
    {
        // Linear scan. When several devices share an IP, which one is returned depends on map
        // iteration order.
        Iterator<Map.Entry<Integer, DevSysInfo>> it = this.deviceCache.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry<Integer, DevSysInfo> entry = it.next();
            DevSysInfo sys = entry.getValue();
            if (sys.getDevIP().equals(ip))
            {
                return sys;
            }
        }

        return null;
    }

    public synchronized DevTypeInfo getDevTypeBySysOID(String oid)
    {
        Iterator<DevTypeInfo> iter = this.staticTypes.iterator();
        while (iter.hasNext())
        {
            DevTypeInfo type = iter.next();
            // Returns the first type whose OID matches, or null when none does.
            if (type.getDevSysOID().equals(oid))
            {
                return type;
            }
        }

        return null;
    }

    public synchronized DevTypeInfo getDevTypeInfo(Integer devTypeId, Integer devVersionId)
    {
        Iterator<DevTypeInfo> iter = this.staticTypes.iterator();
        while (iter.hasNext())
        {
            DevTypeInfo type = iter.next();

            if (type.getDevTypeID().equals(devTypeId) && type.getDevVersionID().equals(devVersionId))
            {
                return type;
            }
        }

        return null;
    }

    public boolean isMultiChassisDevice(int devTypeId, int devVersionId)
    {
        // devTypeId plays no part; only version IDs 2 and 3 count as multi-chassis.
        return (MULTIPLE == devVersionId || BTB == devVersionId);
    }

    public DevSysInfo removeDevice(int devID)
    {
        // Returns the removed record, or null if the ID was not cached; the type list is left
        // untouched.
        return this.deviceCache.remove(devID);
    }

    public int size()
    {
        return this.deviceCache.size();
    }

}
