/*
 * Supplies the attribute text that a container puts on a child element.
 */
package com.huawei.vmf.qat.autogui.widget;

public interface ContainerLayoutData
{
    String getLayoutData();
}
