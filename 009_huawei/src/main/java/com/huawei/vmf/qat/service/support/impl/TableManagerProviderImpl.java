/*
 * Holds two TableManager references injected through setters and hands them out through getters.
 * getTableManagerService, the provider entry point, returns the NE manager, never the persistence
 * one.
 */
package com.huawei.vmf.qat.service.support.impl;

import com.huawei.vmf.qat.service.cache.TableManager;
import com.huawei.vmf.qat.service.support.TableManagerProvider;

public class TableManagerProviderImpl implements TableManagerProvider {

    /**
     * Package-private and null until its setter runs.
     */
    TableManager neTableManager;

    TableManager dbPersistenceTableManager;

    /**
     * Returns the same reference as getNeTableManager, including null when unset.
     */
    @Override
    public TableManager getTableManagerService() {
        return neTableManager;
    }

    /**
     * @return the neTableManager
     */
    public TableManager getNeTableManager() {
        return neTableManager;
    }

    /**
     * @return the dbPersistenceTableManager
     */
    public TableManager getDbPersistenceTableManager() {
        return dbPersistenceTableManager;
    }

    /**
     * @param neTableManager the neTableManager to set
     */
    public void setNeTableManager(TableManager neTableManager) {
        this.neTableManager = neTableManager;
    }

    /**
     * @param dbPersistenceTableManager the dbPersistenceTableManager to set
     */
    public void setDbPersistenceTableManager(TableManager dbPersistenceTableManager) {
        this.dbPersistenceTableManager = dbPersistenceTableManager;
    }
}
