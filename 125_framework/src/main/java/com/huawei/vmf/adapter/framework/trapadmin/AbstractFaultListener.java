package com.huawei.vmf.adapter.framework.trapadmin;

/**
 * A fault listener that refreshes the MOs of one type from the faults it handles.
 */
public abstract class AbstractFaultListener implements IFaultListener
{
    /**
     * The MO type whose status the handled faults change.
     */
    protected abstract Class<?> getEffectedMOType();
}
