/*
 * Contract for a callback that has an id and receives event objects.
 */
package com.huawei.vmf.qat.security.comet;

public interface CometListener
{
    Object getId();

    void fireEvent(Object event);
}
