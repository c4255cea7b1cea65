/*
 * Group container built from an id alone; it returns null in place of attribute text.
 */
package com.huawei.vmf.qat.autogui.widget.impl;

public class GroupContainerImpl extends AbstractContainerImpl
{

    public GroupContainerImpl(String id)
    {
        super(id);
    }

    @Override
    protected String getNormalXUISegment()
    {
        return null;
    }

}
