/*
 * Converts text to Boolean; only "true", in any case, yields true.
 */
package com.huawei.vmf.adapter.panel.reserver;

public class BooleanResolver implements JavaResolver
{

    @Override
    public Object resolve(String value)
    {
        return Boolean.valueOf(value);
    }
    
}
