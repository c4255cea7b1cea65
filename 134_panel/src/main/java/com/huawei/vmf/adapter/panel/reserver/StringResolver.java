/*
 * Identity resolver that returns the input string unchanged, null included.
 */
package com.huawei.vmf.adapter.panel.reserver;

public class StringResolver implements JavaResolver
{

    @Override
    public Object resolve(String value)
    {
        return value;
    }

}
