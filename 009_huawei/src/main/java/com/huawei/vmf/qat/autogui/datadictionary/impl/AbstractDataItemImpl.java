package com.huawei.vmf.qat.autogui.datadictionary.impl;

import com.huawei.vmf.qat.autogui.datadictionary.DataItem;

/**
 * This class implements the interface <code>{@link DataItem}</code> with the id every item of a data dictionary has.
 * 
 */
public abstract class AbstractDataItemImpl implements DataItem
{
    /**
     * Set only in the constructor, so an item's id never changes. Null is not rejected.
     */
    private final String id;

    /**
     * @param id The id of the data item
     */
    protected AbstractDataItemImpl(String id)
    {
        this.id = id;
    }

    /**
     * @return The id of the data item
     */
    public String getId()
    {
        return id;
    }
}
