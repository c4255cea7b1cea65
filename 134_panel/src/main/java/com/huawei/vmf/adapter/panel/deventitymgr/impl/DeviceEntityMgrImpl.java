/*
 * Caches per-NE data in three synchronized maps keyed by NE IP: the NeEntity, the chassis XML text
 * and the system info text. Card and port lookups go through getNeEntity, pick the ChassisInfo by
 * chassis index, then scan its collection for the first entry whose position matches.
 * refreshEntityDataByNE needs an entity already stored by addNeEntity. It reuses that entity's
 * NeInfo to query the device through PluginHolder's command sender and attaches alarms unless
 * GlobalData reports independence. It then hands the result to modifyNeEntity, which carries over
 * and increases the change id.
 */
package com.huawei.vmf.adapter.panel.deventitymgr.impl;

import com.huawei.vmf.adapter.panel.activator.PluginHolder;
import com.huawei.vmf.adapter.panel.common.PanelException;
import com.huawei.vmf.adapter.panel.data.CardInfo;
import com.huawei.vmf.adapter.panel.data.ChassisInfo;
import com.huawei.vmf.adapter.panel.data.EntityInfo;
import com.huawei.vmf.adapter.panel.data.GlobalData;
import com.huawei.vmf.adapter.panel.data.NeEntity;
import com.huawei.vmf.adapter.panel.data.NeInfo;
import com.huawei.vmf.adapter.panel.data.PortInfo;
import com.huawei.vmf.adapter.panel.deventitymgr.DeviceEntityMgr;
import com.huawei.vmf.adapter.panel.util.Util;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeviceEntityMgrImpl
  implements DeviceEntityMgr
{
  private static final Logger LOGGER = LoggerFactory.getLogger(DeviceEntityMgrImpl.class);
  /**
   * Each value is replaced whole, by addNeEntity unconditionally or by modifyNeEntity only when
   * the IP is already present.
   */
  private final Map<String, NeEntity> neEntityMap = Collections.synchronizedMap(new HashMap());
  /**
   * Filled with the full XML text that GeneralChassisInfoImpl.getChassisXMLInfo builds for each
   * device IP.
   */
  private final Map<String, String> chassisInfoMap = Collections.synchronizedMap(new HashMap());
  private final Map<String, String> systemInfoMap = Collections.synchronizedMap(new HashMap());
  /**
   * Set to true by the first addNeEntity call and never reset in this class.
   */
  private Boolean refreshFlag = Boolean.valueOf(false);

  public void addChassisInfo(String neIP, String chassisInfo)
  {
    this.chassisInfoMap.put(neIP, chassisInfo);
  }

  public void deleteChassisInfo(String neIP)
  {
    this.chassisInfoMap.remove(neIP);
  }

  public void addSystemInfo(String neIP, String systemInfo)
  {
    this.systemInfoMap.put(neIP, systemInfo);
  }

  public void deleteSystemInfo(String neIP)
  {
    this.systemInfoMap.remove(neIP);
  }

  public String getSystemInfo(String neIP) {
    return (String)this.systemInfoMap.get(neIP);
  }

  public String getChassisInfo(String neIP)
  {
    return (String)this.chassisInfoMap.get(neIP);
  }

  public void deleteNeEntity(String neIP)
  {
    this.neEntityMap.remove(neIP);
  }

  public NeEntity getNeEntity(String neIP)
  {
    // A null IP is rejected before the map lookup, so callers get IllegalArgumentException rather
    // than a null entity.
    if (null == neIP)
      throw new IllegalArgumentException();
    // Stays null for an unknown IP; the position lookups below treat that as no match.
    NeEntity neEntities = null;
    if (this.neEntityMap.containsKey(neIP))
      neEntities = (NeEntity)this.neEntityMap.get(neIP);
    return neEntities;
  }

  public PortInfo getPortInfoByPosition(String neIP, String entPosition, Integer chassisIndex)
  {
    // Only neIP and entPosition are checked. A missing entity, chassis or position match all end
    // in a null result rather than an exception.
    if (Util.getInstance().hasNullParameter(new Object[] { neIP, entPosition }))
      throw new IllegalArgumentException();
    NeEntity neEntities = getNeEntity(neIP);
    ChassisInfo chassisInfo = null != neEntities ? (ChassisInfo)neEntities.getMapChassisInfo().get(chassisIndex) : null;
    PortInfo portInfo = null;
    if (null != chassisInfo) {
      Collection ports = chassisInfo.getPortInfo();
      portInfo = (PortInfo)getEntityInfoByPosition(entPosition, ports);
    }
    return portInfo;
  }

  public CardInfo getCardInfoByPosition(String neIP, String entPosition, Integer chassisIndex)
  {
    if (Util.getInstance().hasNullParameter(new Object[] { neIP, entPosition }))
      throw new IllegalArgumentException();
    NeEntity neEntity = getNeEntity(neIP);
    ChassisInfo chassisInfo = null != neEntity ? (ChassisInfo)neEntity.getMapChassisInfo().get(chassisIndex) : null;
    CardInfo cardInfo = null;
    if (null != chassisInfo) {
      Collection cards = chassisInfo.getCards();
      cardInfo = (CardInfo)getEntityInfoByPosition(entPosition, cards);
    }
    return cardInfo;
  }

  public synchronized void addNeEntity(NeEntity deviceEntites, String neIP)
  {
    // Overwrites any entity already stored for this IP, discarding its change id.
    this.neEntityMap.put(neIP, deviceEntites);
    if (!this.refreshFlag.booleanValue())
      this.refreshFlag = Boolean.valueOf(true);
  }

  public void modifyNeEntity(String neIP, NeEntity neEntity)
  {
    // An IP that was never added is ignored, so this method can only replace an entry, never
    // create one.
    if (this.neEntityMap.containsKey(neIP)) {
      LOGGER.info("entity data change, ip is {}", neIP);
      // The change id comes from the cached entity and is then increased, so it advances across
      // replacements instead of restarting from the fresh entity's own value.
      neEntity.setLastChangeId(((NeEntity)this.neEntityMap.get(neIP)).getLastChangeId());
      LOGGER.info("{} lastChangeId={}", neIP, neEntity.getLastChangeId());
      neEntity.increaseLastChangedId();
      // The cached NeInfo overwrites the new entity's NeInfo, keeping the connection details that
      // addNeEntity stored.
      neEntity.setNeInfo(((NeEntity)this.neEntityMap.get(neIP)).getNeInfo());
      LOGGER.info("{} lastChangeId={}", neIP, neEntity.getLastChangeId());
      this.neEntityMap.put(neIP, neEntity);
    }
  }

  /**
   * Linear scan using Objects.equals. Two entities with the same position resolve to the first in
   * iteration order, and null comes back when none match or the collection is empty.
   */
  private EntityInfo getEntityInfoByPosition(String entPosition, Collection<? extends EntityInfo> entities)
  {
    EntityInfo entityInfo = null;

    for (EntityInfo e : entities) {
      if (Objects.equals(entPosition, e.getEntPosition())) {
        entityInfo = e;
        break;
      }
    }
    return entityInfo;
  }

  public NeEntity refreshEntityDataByNE(String neIP)
  {
    LOGGER.debug("enter DeviceEntityMgrImpl.refreshEntityDataByNE().");
    // An IP that Util.isEmptyString rejects returns null with a warning and touches neither the
    // cache nor the device.
    if (Util.isEmptyString(neIP)) {
      LOGGER.warn("ip address is null!");
      return null;
    }
    NeEntity neEntity = null;
    // Returns null if the IP has no cached entity.
    NeEntity cachedEntity = getNeEntity(neIP);
    if (null == cachedEntity) {
      LOGGER.warn("no cached entity for ip {}", neIP);
      return null;
    }
    NeInfo neInfo = cachedEntity.getNeInfo();
    try {
      neEntity = PluginHolder.getQueryCmdSender().queryNeEntity(neInfo);
      // The cached NeInfo is set before alarms are attached, so setNeEntityAlarms sees a complete
      // entity.
      neEntity.setNeInfo(neInfo);

      // Alarm attachment is skipped while GlobalData reports independence; GeneralChassisInfoImpl
      // can switch that flag off.
      if (!GlobalData.isIndependence()) {
        PluginHolder.getPanelIntegration().setNeEntityAlarms(neEntity, neIP);
      }

      // Replaces the cached entity only if the IP is still present, because modifyNeEntity ignores
      // IPs removed in the meantime.
      modifyNeEntity(neIP, neEntity);
    } catch (PanelException ex) {
      LOGGER.error("refreshEntityDataByNE, NE ip = {}", neIP);
      LOGGER.error("refreshBuffer failed", ex);
    }
    LOGGER.debug("leave DeviceEntityMgrImpl.refreshEntityDataByNE().");
    return neEntity;
  }
}
