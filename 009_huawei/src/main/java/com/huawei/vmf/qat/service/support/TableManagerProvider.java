/*
 * Declares a single accessor that returns the TableManager service.
 */
package com.huawei.vmf.qat.service.support;

import com.huawei.vmf.qat.service.cache.TableManager;

public interface TableManagerProvider {
    public TableManager getTableManagerService();
}
