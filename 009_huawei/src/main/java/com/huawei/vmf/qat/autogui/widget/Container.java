/*
 * Widget that holds child widgets, each paired with layout data for its slot.
 */
package com.huawei.vmf.qat.autogui.widget;

public interface Container extends Widget
{

    void add(Widget widget, ContainerLayoutData layoutData);
    
}
