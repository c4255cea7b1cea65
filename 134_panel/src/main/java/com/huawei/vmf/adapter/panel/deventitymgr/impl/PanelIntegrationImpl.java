/*
 * Copies alarm fault levels from the entity alarm state service onto the cards, subcards and ports
 * of a network element's entity tree, and offers per-kind level lookups. The getXxxAlarm methods
 * turn "/" in positions into "." and query by device IP with a type code for each entity kind.
 * setNeEntityAlarms walks every chassis and sets levels found in a per-device-ID map keyed by raw
 * position. changeNeEntityAlarms also resets entities absent from that map to 5 and reports
 * whether anything changed. Both resolve the device ID from the IP once per chassis and skip a
 * chassis whose ID is null.
 */
package com.huawei.vmf.adapter.panel.deventitymgr.impl;

import com.huawei.vmf.adapter.panel.activator.PluginHolder;
import com.huawei.vmf.adapter.panel.data.CardInfo;
import com.huawei.vmf.adapter.panel.data.ChassisInfo;
import com.huawei.vmf.adapter.panel.data.NeEntity;
import com.huawei.vmf.adapter.panel.data.PortInfo;
import com.huawei.vmf.adapter.panel.data.SubCardInfo;
import com.huawei.vmf.adapter.panel.deventitymgr.PanelIntegration;
import com.huawei.vmf.adapter.panel.util.NeEntityUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PanelIntegrationImpl implements PanelIntegration {
    private static final Logger logger = LoggerFactory.getLogger(PanelIntegrationImpl.class);

    /**
     * Position "1/0/2" is sent as "1.0.2", with type code "4" for cards. Any exception is logged
     * and an empty map returned, so a failure looks the same as no alarms.
     */
    @Override
    public Map<String, Integer> getCardAlarm(List<CardInfo> cards, String deviceIP) {
        List<String> cardLocation = new ArrayList<>(cards.size());
        for(CardInfo card : cards) {
            String cardlocation = card.getEntPosition().replace("/", ".");
            cardLocation.add(cardlocation);
        }
        Map<String, Integer> cardAlarmList =  new HashMap<>();
        try {
            cardAlarmList = PluginHolder.getEntityAlarmState()
                .getEntityFaultLevel(deviceIP, "4", cardLocation);
        } catch (Exception ex) {
            logger.error("get card alarm error:" + ex);
        }
        return cardAlarmList;
    }

    /**
     * Same conversion as getCardAlarm, with type code "5" for subcards.
     */
    @Override
    public Map<String, Integer> getSubCardAlarm(List<SubCardInfo> subCards, String deviceIP) {
        List<String> subCardLocation = new ArrayList<>(subCards.size());
        for(SubCardInfo subCard : subCards) {
            String tempLocation = subCard.getEntPosition().replace("/", ".");
            subCardLocation.add(tempLocation);
        }
        Map<String, Integer> subCardAlarmList =  new HashMap<>();
        try {
            subCardAlarmList = PluginHolder.getEntityAlarmState()
                .getEntityFaultLevel(deviceIP, "5", subCardLocation);
        } catch (Exception ex) {
            logger.error("get subCard Alarm error:" + ex);
        }
        return subCardAlarmList;
    }

    /**
     * Same conversion, with type code "6" for ports.
     */
    @Override
    public Map<String, Integer> getPortAlarm(List<PortInfo> ports, String deviceIP) {
        List<String> portLocation = new ArrayList<>(ports.size());
        for(PortInfo port : ports) {
            String cardlocation = port.getEntPosition().replace("/", ".");
            portLocation.add(cardlocation);
        }
        Map<String, Integer> portAlarmList =  new HashMap<>();
        try {
            portAlarmList = PluginHolder.getEntityAlarmState().getEntityFaultLevel(deviceIP, "6", portLocation);
        } catch (Exception ex) {
            logger.error("get port Alarm error:" + ex);
        }
        return portAlarmList;
    }

    @Override
    public void setNeEntityAlarms(NeEntity entity, String ip) {
        Iterator<Map.Entry<Integer, ChassisInfo>> iter = entity.getMapChassisInfo().entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Integer, ChassisInfo> entry = iter.next();
            ChassisInfo chassisInfo = entry.getValue();
            setChassisAlarms(chassisInfo, ip);
        }
    }

    /**
     * Keys here are raw positions with "/" kept, unlike the getXxxAlarm lookups. Entities whose
     * position is not a key keep their current level.
     */
    private void setChassisAlarms(ChassisInfo chassisInfo, String ip) {
        Integer neId = PluginHolder.getDeviceInfo().getDeviceIDByIP(ip);
        if (neId == null) {
            logger.error("neId is null");
            return;
        }
        Map<String, Integer> entityAlarmMap = PluginHolder.getEntityAlarmState().getEntityFaultLevel(neId);
        Collection<CardInfo> cards = NeEntityUtil.getCards(chassisInfo);
        for (CardInfo card : cards) {
            String location = card.getEntPosition();
            if (entityAlarmMap.containsKey(location)) {
                int level = entityAlarmMap.get(location);
                card.setAlarmLevel(level);
            }
        }
        Collection<SubCardInfo> subCards = NeEntityUtil.getSubCardInfo(cards);
        for (SubCardInfo subCard : subCards) {
            String locationString = subCard.getEntPosition();
            if (entityAlarmMap.containsKey(locationString)) {
                int level = entityAlarmMap.get(locationString);
                subCard.setAlarmLevel(level);
            }
        }
        Collection<PortInfo> ports = NeEntityUtil.getPortInfo(cards, subCards);
        for (PortInfo port : ports) {
            String location = port.getEntPosition();
            if (entityAlarmMap.containsKey(location)) {
                int level = entityAlarmMap.get(location);
                port.setAlarmLevel(level);
            }
        }
    }

    /**
     * For example, a card with level null whose position maps to 3 becomes 3, and the method
     * reports a change. An unmapped card with level 2 becomes 5 and also reports a change. An
     * unmapped card with null or 5 is left alone.
     */
    private boolean changeCardsAlarms(Map<String, Integer> entityAlarmMap, Collection<CardInfo> cards) {
        boolean isChanged = false;
        for (CardInfo card : cards) {
            String location = card.getEntPosition();
            if (entityAlarmMap.containsKey(location)) {
                int level = entityAlarmMap.get(location);
                if (null == card.getAlarmLevel() || level != card.getAlarmLevel()) {
                    card.setAlarmLevel(level);
                    isChanged = true;
                }
            } else {
                if (null != card.getAlarmLevel() && 5 != card.getAlarmLevel()) {
                    card.setAlarmLevel(5);
                    isChanged = true;
                }
            }
        }
        return isChanged;
    }

    private boolean changeSubCardsAlarms(Map<String, Integer> entityAlarmMap, Collection<SubCardInfo> subCards) {
        boolean isChanged = false;
        for (SubCardInfo subCard : subCards) {
            String entityType = subCard.getEntType();
            // CFCARD subcards, matched case-insensitively, are skipped and keep whatever level
            // they had.
            if (null != entityType && "CFCARD".equalsIgnoreCase(entityType)) {
                continue;
            }
            String locationString = subCard.getEntPosition();
            if (entityAlarmMap.containsKey(locationString)) {
                int level = entityAlarmMap.get(locationString);
                if (null == subCard.getAlarmLevel() || level != subCard.getAlarmLevel()) {
                    subCard.setAlarmLevel(level);
                    isChanged = true;
                }
            } else {
                if (null != subCard.getAlarmLevel() && 5 != subCard.getAlarmLevel()) {
                    subCard.setAlarmLevel(5);
                    isChanged = true;
                }
            }
        }
        return isChanged;
    }

    /**
     * Same update and reset rules as changeCardsAlarms, applied to ports.
     */
    private boolean changePortAlarms(Map<String, Integer> entityAlarmMap, Collection<PortInfo> ports) {
        boolean isChanged = false;
        for (PortInfo port : ports) {
            String location = port.getEntPosition();
            if (entityAlarmMap.containsKey(location)) {
                int level = entityAlarmMap.get(location);
                if (null == port.getAlarmLevel() || level != port.getAlarmLevel()) {
                    port.setAlarmLevel(level);
                    isChanged = true;
                }
            } else {
                if (null != port.getAlarmLevel() && 5 != port.getAlarmLevel()) {
                    port.setAlarmLevel(5);
                    isChanged = true;
                }
            }
        }
        return isChanged;
    }

    /**
     * Returns false without touching anything when the IP has no device ID.
     */
    private boolean changeChassisAlarms(ChassisInfo chassisInfo, String ip) {
        boolean isChanged = false;
        Integer neId = PluginHolder.getDeviceInfo().getDeviceIDByIP(ip);
        if (null == neId) {
            logger.error("neid is null!");
            return isChanged;
        }
        Map<String, Integer> entityAlarmMap = PluginHolder.getEntityAlarmState().getEntityFaultLevel(neId);
        Collection<CardInfo> cards = NeEntityUtil.getCards(chassisInfo);
        isChanged = changeCardsAlarms(entityAlarmMap, cards);
        Collection<SubCardInfo> subCards = NeEntityUtil.getSubCardInfo(cards);
        // non-short-circuit so every level gets updated
        isChanged = isChanged | changeSubCardsAlarms(entityAlarmMap, subCards);
        Collection<PortInfo> ports = NeEntityUtil.getPortInfo(cards, subCards);
        isChanged = isChanged | changePortAlarms(entityAlarmMap, ports);
        return isChanged;
    }

    /**
     * Yields null when the IP is unknown or the lookup throws.
     */
    @Override
    public Integer getDeviceID(String deviceIP) {
        Integer deviceID = null;
        try {
            deviceID = PluginHolder.getDeviceInfo().getDeviceIDByIP(deviceIP);
        } catch (Exception ex) {
            logger.error("get device id error: ", ex);
        }
        return deviceID;
    }

    @Override
    public boolean changeNeEntityAlarms(NeEntity entity, String ip) {
        boolean isChanged = false;
        Iterator<Map.Entry<Integer, ChassisInfo>> iter = entity.getMapChassisInfo().entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Integer, ChassisInfo> entry = iter.next();
            ChassisInfo chassisInfo = entry.getValue();
            // The call comes before ||, so every chassis is still processed after an earlier one
            // reports a change.
            isChanged = changeChassisAlarms(chassisInfo, ip) || isChanged;
        }
        return isChanged;
    }
}
