package com.huawei.vmf.adapter.framework.notify;

/**
 * One changed property of an MO in a change record: its name and, where known, the new and old value
 * (both null when only the fact of the change is recorded).
 */
public class PropertyChangeItem
{
    private final String propertyName;

    private Object newValue;

    private Object oldValue;

    public PropertyChangeItem(String propertyName)
    {
        this(propertyName, null, null);
    }

    public PropertyChangeItem(String propertyName, Object newValue, Object oldValue)
    {
        this.propertyName = propertyName;
        this.newValue = newValue;
        this.oldValue = oldValue;
    }

    public String getPropertyName()
    {
        return propertyName;
    }

    public Object getNewValue()
    {
        return newValue;
    }

    public void setNewValue(Object newValue)
    {
        this.newValue = newValue;
    }

    public Object getOldValue()
    {
        return oldValue;
    }

    public void setOldValue(Object oldValue)
    {
        this.oldValue = oldValue;
    }

    @Override
    public String toString()
    {
        return propertyName + ": " + oldValue + " -> " + newValue;
    }
}
