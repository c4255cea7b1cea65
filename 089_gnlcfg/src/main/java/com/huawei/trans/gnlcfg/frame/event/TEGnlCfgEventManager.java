/*
 * Keeps a process-wide registry of event listeners keyed by attribute name and delivers
 * value-change events to them. Callers register one handler for a list of attribute names.
 * sendAttrChangeEvent then walks a map of changed key/value pairs, finds the listeners for each
 * key's attribute name, and hands each of them a MapEvent built for that one pair. The registry
 * methods and the dispatch all synchronize on the singleton, so listeners run while its lock is
 * held.
 */
package com.huawei.trans.gnlcfg.frame.event;

import com.huawei.core.util.collection.ListValueMap;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.gnlcfg.TEServiceCenter;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEGnlCfgEventManager {
    private final Logger logger = LoggerFactory.getLogger(TEGnlCfgEventManager.class);

    private TEGnlCfgEventManager() {

    }

    /**
     * volatile is required by the double-checked locking in getInstance: without it, another
     * thread could see a non-null reference before the constructor had finished.
     */
    private static volatile TEGnlCfgEventManager uniqueInstance = null;

    public static TEGnlCfgEventManager getInstance() {
        if (null == uniqueInstance) {
            synchronized (TEGnlCfgEventManager.class) {
                if (null == uniqueInstance) {
                    uniqueInstance = new TEGnlCfgEventManager();
                }
            }
        }
        return uniqueInstance;
    }

    /**
     * Maps an attribute name to the listeners registered for it. The synchronized methods of this
     * instance guard every access.
     */
    private ListValueMap<String, IEventListener> attrChangeEventHandler = new ListValueMap<>();

    public synchronized void registerGnlCfgAttrChangeEventHandler(List<String> attrIDList, IEventListener handler) {
        for (String attrName : attrIDList) {
            logger.info("Register new gnlcfg attr change event handler:attrName=" + attrName + " handler="
                + handler.toString());
            attrChangeEventHandler.putValue(attrName, handler);
        }

    }

    /**
     * Removes every listener stored under each given name, not one particular handler.
     */
    public synchronized void unRegisterGnlCfgAttrChangeEventHandler(List<String> attrIDList) {
        for (String attrName : attrIDList) {
            logger.info("Unregister new gnlcfg attr change event handler:attrName=" + attrName);
            attrChangeEventHandler.remove(attrName);
        }

    }

    public synchronized List<IEventListener> getAttrChangeEventHandler(String attrName) {
        return attrChangeEventHandler.get(attrName);

    }

    public synchronized void sendAttrChangeEvent(Map<TEGenKey, TEGenValue> attrValues) {
        Set<Map.Entry<TEGenKey, TEGenValue>> allEntry = attrValues.entrySet();
        for (Map.Entry<TEGenKey, TEGenValue> entry : allEntry) {
            List<IEventListener> listener = getAttrChangeEventHandler(entry.getKey().getAttrName());
            if (listener == null || listener.isEmpty()) {
                continue;
            }

            // Each changed entry gets its own single-entry map and event. A listener registered
            // for attribute A never sees B's value, even when both change in the same call.
            Map<TEGenKey, TEGenValue> eventObj = new HashMap<TEGenKey, TEGenValue>();
            eventObj.put(entry.getKey(), entry.getValue());
            // isupload stays false unless the key carries a gen attr object whose device ID
            // resolves to an NE in DM status. The flag is sent as the string "true" or "false".
            boolean isupload = false;
            if (entry.getKey().getGenAttrObject() != null) {
                TETransNE ne = TEServiceCenter.getTENEListIF().getNE(entry.getKey().getGenAttrObject().getDevID());
                if (ne != null) {
                    isupload = ne.isInDMStatus();
                }
            }
            MapEvent event = new MapEvent("GNL_VALUE_CHANGE_EVENT");
            event.setObject("attrValues", eventObj);
            event.setObject("isupload", String.valueOf(isupload));
            for (IEventListener lis : listener) {
                logger.info("Start send attr change for:" + lis.toString());
                // An exception from one listener is logged and swallowed, so the remaining
                // listeners and the later entries are still notified.
                try {
                    lis.processEvent(event);
                } catch (Exception e) {
                    logger.error("", e);
                }
                logger.info("End send attr change for:" + lis.toString());
            }

        }
    }
}
