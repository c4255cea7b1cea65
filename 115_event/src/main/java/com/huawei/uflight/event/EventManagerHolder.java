/*
 * Lazily builds the one process-wide event manager through a nested holder class whose static
 * initializer loads the configuration and then starts the manager.
 */
package com.huawei.uflight.event;

import com.huawei.uflight.event.client.IEventManager;
import com.huawei.uflight.event.client.impl.EventManagerImp;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class EventManagerHolder {
    private static final Logger LOGGER = LoggerFactory.getLogger(EventManagerHolder.class);

    private EventManagerHolder() {
    }

    private static class InstanceHolder {
        private static EventManagerImp _instance;
        static {
            // Class initialization runs only once, so a failed load is never retried and every
            // later getEventManager call logs an error and returns null.
            if (!EventConfLoadMgr.getInstance().initConf()) {
                LOGGER.error("EventManager init failed!");
            } else {
                _instance = new EventManagerImp();
                _instance.init();
                LOGGER.info("EventManager init succeed!");
            }
        }
    }

    public static IEventManager getEventManager() {
        if (InstanceHolder._instance == null) {
            LOGGER.error("EventManager not init!");
        }
        return InstanceHolder._instance;
    }
}
