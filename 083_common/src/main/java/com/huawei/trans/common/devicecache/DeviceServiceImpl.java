/*
 * Serves device lookups from the shared TEDeviceCache singleton, and derives type, version and
 * multi-chassis answers from the cached device and type records. It also keeps a process-wide busy
 * lock per device ID: lockDevice and unlockDevice are meant to be called as a pair around work on
 * one device. sendMessageToClient turns an incremental-sync outcome into a map event on the NE
 * manager event service.
 */
package com.huawei.trans.common.devicecache;

import com.huawei.trans.common.service.TEServiceCenter;
import com.huawei.uflight.event.client.MapEvent;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class DeviceServiceImpl
  extends AbstractTaskImpl
  implements IDeviceService
{
  private final Logger logger = LoggerFactory.getLogger(DeviceServiceImpl.class);
  
  /**
   * Flag values placed under the "IncreSyncResult" key of the event built in sendMessageToClient.
   */
  public static final String INCRE_SUCCESS = "INCRE_SUCCESS";
  public static final String INCRE_FAILED = "INCRE_FAILED";
  /**
   * Device ID to the name of the thread holding that device's busy lock; static, so every instance
   * shares it, and guarded by synchronizing on the map itself.
   */
  private static final Map<Integer, String> deviceBusyStates = new HashMap();
  
  /**
   * Copies every cached device into a new list, so later changes to the cache do not alter the
   * returned list.
   */
  public List<DevSysInfo> getAllDevices()
    throws VMFException
  {
    List<DevSysInfo> devInfos = new ArrayList();
    for (Iterator<Map.Entry<Integer, DevSysInfo>> it = TEDeviceCache.getInstance().deviceDataIterator(); it.hasNext();)
    {
      Map.Entry<Integer, DevSysInfo> entry = (Map.Entry)it.next();
      devInfos.add(entry.getValue());
    }
    return devInfos;
  }
  
  public Map<Integer, Integer> getMultiChassisDevices(List<Chassis> devices)
    throws VMFException
  {
    return null;
  }
  
  /**
   * Keeps the order of devIDs and silently skips IDs not in the cache; a duplicate ID yields the
   * same device twice.
   */
  public List<DevSysInfo> getDevices(List<Integer> devIDs)
    throws VMFException
  {
    List<DevSysInfo> devInfos = new ArrayList();
    for (Iterator devIdIterator = devIDs.iterator(); devIdIterator.hasNext();)
    {
      int devID = ((Integer)devIdIterator.next()).intValue();
      DevSysInfo devSysInfo = TEDeviceCache.getInstance().getDevice(devID);
      if (devSysInfo != null) {
        devInfos.add(devSysInfo);
      }
    }
    return devInfos;
  }
  
  /**
   * Linear scan over the cache by IP; -1 means no cached device has that IP.
   */
  public int getDevIDByIP(String strDevIP)
    throws VMFException
  {
    DevSysInfo sysInfo = TEDeviceCache.getInstance().getDevice(strDevIP);
    if (sysInfo != null) {
      return sysInfo.getDevID();
    }
    return -1;
  }
  
  /**
   * Returns an empty string rather than null when the device is not cached.
   */
  public String getDevIPByID(int devID)
    throws VMFException
  {
    DevSysInfo sysInfo = TEDeviceCache.getInstance().getDevice(devID);
    if (sysInfo != null) {
      return sysInfo.getDevIP();
    }
    return "";
  }
  
  public String getDevNameByEncapImap(int iDevID)
  {
    return EncapImapUtil.getDevName(iDevID);
  }
  
  public String getDevNameByID(int devID)
    throws VMFException
  {
    DevSysInfo sysInfo = TEDeviceCache.getInstance().getDevice(devID);
    if (sysInfo != null) {
      return sysInfo.getDevName();
    }
    return "";
  }
  
  public DevSysInfo getDevSysInfo(int devID)
    throws VMFException
  {
    return TEDeviceCache.getInstance().getDevice(devID);
  }
  
  /**
   * Tries the type registered for the device's sysOID first and falls back to the device's type
   * ID; null only when the device itself is unknown or neither lookup matches.
   */
  public DevTypeInfo getDevTypeAndVersion(int devID)
    throws VMFException
  {
    DevSysInfo dev = TEDeviceCache.getInstance().getDevice(devID);
    if (dev != null)
    {
      DevTypeInfo typinfo = getDevTypeInfoBySysOID(dev.getDevSysOID());
      if (typinfo == null) {
        return getDevTypeByType(dev.getDevTypeID().intValue());
      }
      return typinfo;
    }
    return null;
  }
  
  public DevTypeInfo getDevTypeByType(int type)
  {
    return TEDeviceCache.getInstance().getDevTypeByType(Integer.valueOf(type));
  }
  
  public DevTypeInfo getDevTypeInfoBySysOID(String sysOID)
    throws VMFException
  {
    return TEDeviceCache.getInstance().getDevTypeBySysOID(sysOID);
  }
  
  public void modifyDevCapability(int devID, String productName) {}
  
  /**
   * Groups product versions by product name without duplicates; e.g. devices (P1,v1), (P1,v1),
   * (P1,v2) give {P1=[v1, v2]}, and the version order follows cache iteration.
   */
  public Map<String, List<String>> getManagedDeviceTypesAndVersions()
    throws VMFException
  {
    Map<String, List<String>> map = new HashMap();
    for (Iterator<Map.Entry<Integer, DevSysInfo>> it = TEDeviceCache.getInstance().deviceDataIterator(); it.hasNext();)
    {
      Map.Entry<Integer, DevSysInfo> entry = (Map.Entry)it.next();
      String devProductName = ((DevSysInfo)entry.getValue()).getDevProductName();
      if (!map.containsKey(devProductName)) {
        map.put(devProductName, new ArrayList());
      }
      List<String> versions = (List)map.get(devProductName);
      String devProductVersion = ((DevSysInfo)entry.getValue()).getDevProductVersion();
      if (!versions.contains(devProductVersion)) {
        versions.add(devProductVersion);
      }
    }
    return map;
  }
  
  /**
   * Unknown devices count as single-chassis; the cache decides only from the version ID.
   */
  public boolean isMultiChassisDevice(int iDevID)
    throws VMFException
  {
    DevSysInfo sys = TEDeviceCache.getInstance().getDevice(iDevID);
    if (null == sys) {
      return false;
    }
    return TEDeviceCache.getInstance().isMultiChassisDevice(sys.getDevTypeID().intValue(), sys.getDevVersionID().intValue());
  }
  
  /**
   * The existence check runs before the lock, so an unknown device fails with its own error code.
   * The lock is not reentrant: a second call from the same thread also throws busy.
   */
  public void lockDevice(int devId)
    throws VMFException
  {
    if (null == getDevSysInfo(devId)) {
      throw new VMFException(1107498886, "Device is not exist. devId=" + devId);
    }
    synchronized (deviceBusyStates)
    {
      String busy = (String)deviceBusyStates.get(Integer.valueOf(devId));
      if (null != busy) {
        throw new VMFException(1107498877, "Device is busy now, may is synchronizing data or being deleted. devId=" + devId + ", owner thread=" + busy);
      }
      deviceBusyStates.put(Integer.valueOf(devId), Thread.currentThread().getName());
    }
  }
  
  /**
   * Removes the entry whoever holds it; calling it for an unlocked device does nothing.
   */
  public void unlockDevice(int devId)
  {
    synchronized (deviceBusyStates)
    {
      deviceBusyStates.remove(Integer.valueOf(devId));
    }
  }
  
  /**
   * Appends ".1" only when the input exactly equals one of three prefixes read from
   * COMMON_PROPERTIES, so a configured value X becomes X.1 and every other OID comes back
   * unchanged; null or empty input gives an empty string.
   */
  public String transformDevSysOID(String originalDevSysOID)
  {
    String ne5000e_single_prefix_oid = TEDeviceConstants.COMMON_PROPERTIES.getProperty("ne5000e_single_prefix_oid");
    String ne5000e_multi_prefix_oid = TEDeviceConstants.COMMON_PROPERTIES.getProperty("ne5000e_multi_prefix_oid");
    String ne5000e_btb_prefix_oid = TEDeviceConstants.COMMON_PROPERTIES.getProperty("ne5000e_btb_prefix_oid");
    if (!StringUtils.hasLength(originalDevSysOID)) {
      return "";
    }
    String sysOId = originalDevSysOID;
    if ((sysOId.equals(ne5000e_single_prefix_oid)) || (sysOId.equals(ne5000e_multi_prefix_oid)) || (sysOId.equals(ne5000e_btb_prefix_oid))) {
      return sysOId + ".1";
    }
    return sysOId;
  }
  

  
  public boolean isVirtualCluster(int devId)
  {
    return false;
  }

  /**
   * The result travels in the "IncreSyncResult" field whatever the event's name says, and the same
   * event object is delivered synchronously first and then asynchronously.
   */
  public void sendMessageToClient(int devID, boolean result)
  {
    this.logger.info("enter sendMessageToClient");
    String IncreFlag = "";
    if (result) {
      IncreFlag = "INCRE_SUCCESS";
    } else {
      IncreFlag = "INCRE_FAILED";
    }
    MapEvent neIncreFailedEvent = new MapEvent("com.huawei.trans.common.devicecache.INCRESYNC_FAILED_EVENT", devID);
    neIncreFailedEvent.setObject("IncreSyncResult", IncreFlag);
    TEServiceCenter.getNemgrEventService().sendSyncEvent(neIncreFailedEvent);
    
    TEServiceCenter.getNemgrEventService().sendAsyncEvent(neIncreFailedEvent);
  }

public Collection<DevSysInfo> findByFields(String[] fieldNames, DevSysInfo condition) {
	return null;
}
}
