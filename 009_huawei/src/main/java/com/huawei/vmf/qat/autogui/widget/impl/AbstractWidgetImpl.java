/*
 * Base for all widget implementations. It holds only an id, given directly or read from the "id"
 * entry of a Properties object. The tree methods return fixed values here: no children, no parent,
 * and an empty string for the column overload. setParent does nothing.
 */
package com.huawei.vmf.qat.autogui.widget.impl;

import com.huawei.vmf.qat.autogui.widget.Widget;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public abstract class AbstractWidgetImpl implements Widget
{
    protected String id = null;
    
    public AbstractWidgetImpl(final Properties properties)
    {
        this.id = properties.getProperty("id");
    }
    
    @Override
    public List<Widget> getChildren()
    {
        return Collections.emptyList();
    }
    
    @Override
    public Widget getParent()
    {
        return null;
    }
    
    @Override
    public String getXUISegment(final List<Map<String, String>> columns)
    {
        return "";
    }
    
    @Override
    public void setParent(final Widget widget)
    {
    }
    
    /**
     * Subclasses return their attribute text, which the rendering bases place right after
     * "<widget".
     */
    protected abstract String getNormalXUISegment();
    
    public AbstractWidgetImpl(final String id)
    {
        this.id = id;
    }
    
    public String getId()
    {
        return id;
    }
    
    public void setId(final String id)
    {
        this.id = id;
    }
}
