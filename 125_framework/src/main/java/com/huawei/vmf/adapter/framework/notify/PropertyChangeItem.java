package com.huawei.vmf.adapter.framework.notify;

/**
 * One changed property of an MO in a change record: its name and, where known, the new and old value
 * (both null when only the fact of the change is recorded).
 */
public class PropertyChangeItem<T>
{
    /**
     * The name is fixed at construction; both values can be filled in later through the setters.
     */
    private final String propertyName;

    private T newValue;

    private T oldValue;

    public PropertyChangeItem(String propertyName)
    {
        this(propertyName, null, null);
    }

    public PropertyChangeItem(String propertyName, T newValue, T oldValue)
    {
        this.propertyName = propertyName;
        this.newValue = newValue;
        this.oldValue = oldValue;
    }

    public String getPropertyName()
    {
        return propertyName;
    }

    public T getNewValue()
    {
        return newValue;
    }

    public void setNewValue(T newValue)
    {
        this.newValue = newValue;
    }

    public T getOldValue()
    {
        return oldValue;
    }

    public void setOldValue(T oldValue)
    {
        this.oldValue = oldValue;
    }

    @Override
    public String toString()
    {
        // Prints the old value before the new one, e.g. "name: a -> b"; a value that was not
        // recorded prints as "null".
        return propertyName + ": " + oldValue + " -> " + newValue;
    }
}
