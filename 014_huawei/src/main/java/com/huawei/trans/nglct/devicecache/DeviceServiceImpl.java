/*
 * Implements the device service as a thin read layer over the TEDeviceCache singleton. Most
 * lookups fetch a DevSysInfo by ID or IP from that cache, and a missing device becomes -1, an
 * empty string, false or null depending on the return type. Type information comes from the
 * cache's list of static device types keyed by system OID. A static map gives each device ID an
 * exclusive busy flag: lockDevice takes it and unlockDevice releases it, so callers must pair
 * those calls.
 */
package com.huawei.trans.nglct.devicecache;

import com.huawei.uflight.platformadapter.EncapImapUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.util.StringUtils;

public class DeviceServiceImpl implements IDeviceService
{

    /**
     * Device is busy now, may is synchronizing data or being deleted, device Id,(device, owner thread) map
     */
    private static final Map<Integer, String> deviceBusyStates = new HashMap<Integer, String>();

    /**
     * Copies every cached DevSysInfo into a new list. The order follows the cache's
     * ConcurrentHashMap iteration, not device ID. Devices added or removed during the copy may or
     * may not appear.
     */
    @Override
    public List<DevSysInfo> getAllDevices() throws VMFException
    {
        List<DevSysInfo> devInfos = new ArrayList<DevSysInfo>();

        Iterator<Map.Entry<Integer, DevSysInfo>> it = TEDeviceCache.getInstance().deviceDataIterator();
        while (it.hasNext())
        {
            Map.Entry<Integer, DevSysInfo> entry = it.next();
            devInfos.add(entry.getValue());
        }

        return devInfos;
    }

    /*
     * (non-Javadoc)
     * @see com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService#getDevices(java.util.List)
     */
    @Override
    public List<DevSysInfo> getDevices(List<Integer> devIDs) throws VMFException
    {
        List<DevSysInfo> devInfos = new ArrayList<DevSysInfo>();
        // IDs with no cached device are dropped silently, so the result can be shorter than
        // devIDs. For example, IDs [1, 2] with only 2 cached return one record.
        for (Integer devID : devIDs)
        {
            DevSysInfo devSysInfo = TEDeviceCache.getInstance().getDevice(devID.intValue());
            if (devSysInfo != null)
            {
                devInfos.add(devSysInfo);
            }
        }
        return devInfos;
    }

    @Override
    public int getDevIDByIP(String strDevIP) throws VMFException
    {
        // The IP lookup is a linear scan over the cached devices that returns the first whose IP
        // matches; -1 means no device has that IP.
        DevSysInfo sysInfo = TEDeviceCache.getInstance().getDevice(strDevIP);

        if (sysInfo != null)
        {
            return sysInfo.getDevID();
        }

        return -1;
    }

    @Override
    public String getDevIPByID(int devID) throws VMFException
    {
        // Returns an empty string, not null, when the ID is not cached.
        DevSysInfo sysInfo = TEDeviceCache.getInstance().getDevice(devID);

        if (sysInfo != null)
        {
            return sysInfo.getDevIP();
        }

        return "";
    }

    @Override
    public String getDevNameByEncapImap(int iDevID)
    {
        // The name comes from EncapImapUtil and does not consult the device cache at all.
        String devName = EncapImapUtil.getDevName(iDevID);
        return devName;
    }

    @Override
    public String getDevNameByID(int devID) throws VMFException
    {
        // As with getDevIPByID, a device that is not cached yields an empty name.
        DevSysInfo sysInfo = TEDeviceCache.getInstance().getDevice(devID);

        if (sysInfo != null)
        {
            return sysInfo.getDevName();
        }

        return "";
    }

    @Override
    public DevSysInfo getDevSysInfo(int devID) throws VMFException
    {
        // Returns null when the device is not cached; lockDevice relies on this to reject unknown
        // IDs.
        DevSysInfo sysInfo = TEDeviceCache.getInstance().getDevice(devID);
        return sysInfo;
    }

    @Override
    public DevTypeInfo getDevTypeAndVersion(int devID) throws VMFException
    {
        // Two-step lookup: first the device's system OID, then the first static type with that
        // OID. The result is null if either step misses.
        DevSysInfo dev = TEDeviceCache.getInstance().getDevice(devID);

        if (dev != null)
        {
            return getDevTypeInfoBySysOID(dev.getDevSysOID());
        }

        return null;
    }

    @Override
    public DevTypeInfo getDevTypeInfoBySysOID(String sysOID) throws VMFException
    {

        return TEDeviceCache.getInstance().getDevTypeBySysOID(sysOID);

    }

    @Override
    public Map<String, List<String>> getManagedDeviceTypesAndVersions() throws VMFException
    {
        // Groups the distinct product versions under each product name in first-seen order. For
        // example, devices (A, V1), (A, V2), (A, V1), (B, V1) give {A=[V1, V2], B=[V1]}. Versions
        // are deduplicated with List.contains, a linear check per device.
        Map<String, List<String>> map = new HashMap<String, List<String>>();
        Iterator<Map.Entry<Integer, DevSysInfo>> it = TEDeviceCache.getInstance().deviceDataIterator();
        while (it.hasNext())
        {
            Map.Entry<Integer, DevSysInfo> entry = it.next();
            String devProductName = entry.getValue().getDevProductName();

            if (!map.containsKey(devProductName))
            {
                List<String> versions = new ArrayList<String>();
                map.put(devProductName, versions);
            }

            List<String> versions = map.get(devProductName);
            String devProductVersion = entry.getValue().getDevProductVersion();
            if (!versions.contains(devProductVersion))
            {
                versions.add(devProductVersion);
            }
        }

        return map;
    }

    /*
     * (non-Javadoc)
     * @see com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService#getMultiChassisDevices(java.util.List)
     */
    @Override
    public Map<Integer, Integer> getMultiChassisDevices(List<Chassis> devices) throws VMFException
    {
        return null;
    }

    @Override
    public boolean isMultiChassisDevice(int iDevID) throws VMFException
    {
        // Unknown devices count as not multi-chassis. For a cached device the answer depends only
        // on its version ID; see TEDeviceCache.isMultiChassisDevice.
        DevSysInfo sys = TEDeviceCache.getInstance().getDevice(iDevID);
        if (sys == null)
        {
            return false;
        }

        return TEDeviceCache.getInstance().isMultiChassisDevice(sys.getDevTypeID(), sys.getDevVersionID());
    }

    @Override
    public void lockDevice(int devId) throws VMFException
    {
        // Unknown IDs are rejected before the busy map is touched, so only IDs present in the
        // cache at this moment get a busy entry.
        if (this.getDevSysInfo(devId) == null)
        {
            throw new VMFException(1107498886, "Device is not exist. devId="
                    + devId);
        }

        // The busy map is a plain static HashMap from device ID to owner thread name, shared by
        // all instances. Holding its monitor makes the check-and-put atomic, so only one thread
        // records itself as owner. The lock is not re-entrant: a second lockDevice on the same ID,
        // even from the owning thread, throws the busy exception until unlockDevice runs.
        synchronized (deviceBusyStates)
        {
            String busy = deviceBusyStates.get(devId);

            if (null != busy)
            {
                throw new VMFException(1107498877,
                        "Device is busy now, may is synchronizing data or being deleted. devId=" + devId
                                + ", owner thread=" + busy);
            }
            deviceBusyStates.put(devId, Thread.currentThread().getName());
        }
    }

    @Override
    public void unlockDevice(int devId)
    {
        // Removes the entry whichever thread recorded it. Unlocking a device that is not locked
        // changes nothing.
        synchronized (deviceBusyStates)
        {
            deviceBusyStates.remove(Integer.valueOf(devId));
        }

    }

    @Override
    public void modifyDevCapability(int devID, String capability)
    {

    }

    @Override
    public boolean isVirtualCluster(int devID) {
        return false;
    }

    @Override
    public String transformDevSysOID(String originalDevSysOID)
    {
        // Null and empty OIDs become an empty string; any other value is returned unchanged.
        if (!StringUtils.hasLength(originalDevSysOID))
        {
            return "";
        }

        String sysOId = originalDevSysOID;
        return sysOId;
    }

    @Override
    public void sendMessageToClient(int devID, boolean result)
    {

    }

    @Override
    public Collection<DevSysInfo> findByFields(String[] fields, DevSysInfo cond) {
     return null;
    }
}
