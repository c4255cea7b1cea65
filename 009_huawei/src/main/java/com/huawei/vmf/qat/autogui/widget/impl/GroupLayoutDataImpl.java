/*
 * Layout data that adds no attributes: getLayoutData returns null.
 */
package com.huawei.vmf.qat.autogui.widget.impl;

import com.huawei.vmf.qat.autogui.widget.ContainerLayoutData;

public class GroupLayoutDataImpl implements ContainerLayoutData
{

    @Override
    public String getLayoutData()
    {
        return null;
    }

}
