/*
 * Parses text as an Integer; any failure, such as null or "12a", yields 0 instead of throwing.
 */
package com.huawei.vmf.adapter.panel.reserver;

public class IntegerResolver implements JavaResolver
{

    @Override
    public Object resolve(String value)
    {
        Object obj = null;
        try
        {
            obj = Integer.valueOf(value);
        }
        catch (Exception e)
        {
            obj = Integer.valueOf("0");
        }
        
        return obj;
    }

}
