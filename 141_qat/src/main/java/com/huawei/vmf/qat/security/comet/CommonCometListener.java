/*
 * Base listener that keeps the constructor's id for getId and leaves fireEvent to subclasses.
 */
package com.huawei.vmf.qat.security.comet;

public abstract class CommonCometListener implements CometListener
{
    private Object id;

    public Object getId()
    {
        return id;
    }

    public CommonCometListener(Object id)
    {
        this.id = id;
    }
}
