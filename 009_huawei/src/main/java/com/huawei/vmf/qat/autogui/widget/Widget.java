/*
 * Node of a widget tree that renders itself as an XUI fragment, with an overload that takes column
 * maps.
 */
package com.huawei.vmf.qat.autogui.widget;

import java.util.List;
import java.util.Map;

public interface Widget
{
    
    List<Widget> getChildren();
    
    Widget getParent();
    
    String getXUISegment();
    
    String getXUISegment(List<Map<String, String>> columns);
    
    void setParent(final Widget widget);
}
