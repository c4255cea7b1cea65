/*
 * Refreshes a device's cached panel entities when a host alarm arrives. For the two recognized
 * insertion alarm IDs, it asks the compatible plug-and-play service to reload the device's
 * configuration when the refreshed data holds an entity type missing from the device's entity
 * configuration list. refreshByAlarm drives the flow: it refreshes the cache only for devices
 * already cached, then dispatches by alarm ID to a board or card handler. Both handlers scan every
 * chassis through isNeedRefreshConfig and end in refreshConfig.
 */
package com.huawei.vmf.adapter.panel.integration;

import com.huawei.vmf.adapter.fservice.panel.service.ICompatiblePnpService;
import com.huawei.vmf.adapter.panel.activator.PluginHolder;
import com.huawei.vmf.adapter.panel.data.ChassisInfo;
import com.huawei.vmf.adapter.panel.data.EntityInfo;
import com.huawei.vmf.adapter.panel.data.NeEntity;
import com.huawei.vmf.adapter.panel.data.NeInfo;
import com.huawei.vmf.adapter.panel.util.FileManager;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RegeneratorImpl implements Regenerator {
    private final Logger logger = LoggerFactory.getLogger(RegeneratorImpl.class);

    /**
     * The parsed alarm ID is compared with this constant to take the board path, which checks each
     * chassis's cards. INSERTCARD takes the card path, which checks sub-cards. Any other ID only
     * refreshes the cache.
     */
    private static final int INSERTBOARD = 2505207;

    private static final int INSERTCARD = 2505215;

    /**
     * {@inheritDoc}
     */
    @Override
    public void refreshByAlarm(String ip, String alarmID) {
        logger.debug("enter RegeneratorImpl.refreshByAlarm().");
        // A non-numeric alarmID throws NumberFormatException here, before any cache refresh.
        int warnningID = Integer.parseInt(alarmID);
        NeEntity neEntity = null;
        // A device that is not yet cached is not loaded here; neEntity stays null, so both
        // handlers below only log a warning and return.
        if (isInBuffer(ip)) {
            // Update only one device cache.
            neEntity = PluginHolder.getDeviceEntityMgr().refreshEntityDataByNE(ip);
        }
        if (warnningID == INSERTBOARD) {
            handleBoardInsert(neEntity, ip);
        } else if (warnningID == INSERTCARD) {
            handleCardInsert(neEntity, ip);
        }
        logger.debug("leave RegeneratorImpl.refreshByAlarm().");
    }

    private void handleCardInsert(NeEntity neEntity, String ip) {
        if (null == neEntity) {
            logger.warn("neEntity is null!");
            return;
        }
        boolean isNeedRefresh = false;
        Map<Integer, ChassisInfo> chassisMap = neEntity.getMapChassisInfo();
        Collection<ChassisInfo> chassis = chassisMap.values();
        Iterator<ChassisInfo> itor = chassis.iterator();
        while (itor.hasNext()) {
            ChassisInfo c = (ChassisInfo) itor.next();
            Collection<? extends EntityInfo> subCards = c.getSubCards();
            // Overwritten for each chassis, but the break keeps the first true, so a refresh
            // happens when any chassis has a sub-card of an unlisted type.
            isNeedRefresh = isNeedRefreshConfig(subCards, ip);
            if (isNeedRefresh) {
                break;
            }
        }

        if (isNeedRefresh) {
            refreshConfig(neEntity);
        }
    }

    private void handleBoardInsert(NeEntity neEntity, String ip) {
        if (null == neEntity) {
            logger.warn("neEntity is null!");
            return;
        }
        boolean isNeedRefresh = false;
        Map<Integer, ChassisInfo> chassisMap = neEntity.getMapChassisInfo();
        Collection<ChassisInfo> chassis = chassisMap.values();
        Iterator<ChassisInfo> itor = chassis.iterator();
        while (itor.hasNext()) {
            ChassisInfo c = (ChassisInfo) itor.next();
            Collection<? extends EntityInfo> cards = c.getCards();
            // Same rule as for sub-cards: the first chassis holding a card of an unlisted type
            // ends the scan with true.
            isNeedRefresh = isNeedRefreshConfig(cards, ip);
            if (isNeedRefresh) {
                break;
            }
        }
        if (isNeedRefresh) {
            refreshConfig(neEntity);
        }
    }

    private void refreshConfig(NeEntity neEntity) {
        NeInfo neInfo = neEntity.getNeInfo();
        if (null == neInfo) {
            logger.warn("neInfo is null");
            return;
        }
        String deviceType = neInfo.getDeviceType();
        String deviceVersion = neInfo.getDeviceVersion();
        // The IP handed to the service comes from the refreshed NeInfo, not from the alarm's ip
        // argument.
        String ip = neInfo.getDeviceIP();
        ICompatiblePnpService compatiblePnpService = PluginHolder.getCompatiblePnpService();
        compatiblePnpService.hanldCompatiblePnp(ip, deviceType, deviceVersion, true);
    }

    private boolean isNeedRefreshConfig(Collection<? extends EntityInfo> entities, String ip) {
        // A null or empty configuration list means no refresh, even when entities exist; with a
        // list, an empty entity collection also returns false. Example: list [A, B] and entities
        // of types A, C return true on reaching C.
        List<String> nameLst = FileManager.getEntityConfigList(ip);
        if (null == nameLst || nameLst.isEmpty()) {
            logger.warn("name lst is null!");
            return false;
        }
        Set<String> nameSet = new HashSet<String>(nameLst);
        boolean isNeedRefresh = false;
        for (EntityInfo entity : entities) {
            String entityType = entity.getEntType();
            if (!nameSet.contains(entityType)) {
                isNeedRefresh = true;
                break;
            }

        }
        return isNeedRefresh;
    }

    /**
     * Determines whether the device is in the buffer.
     * 
     * @param ip
     *            device IP
     * @return whether the device panel information is buffered.
     */
    private boolean isInBuffer(String ip) {
        NeEntity entity = PluginHolder.getDeviceEntityMgr().getNeEntity(ip);
        return (entity != null);
    }

}
