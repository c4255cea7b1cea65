/*
 * Contract for adding and removing CometListener instances from a registry.
 */
package com.huawei.vmf.qat.security.comet;

public interface CometRegistry
{
    void registeListener(CometListener listener);

    void unregisteListener(CometListener listener);
}
