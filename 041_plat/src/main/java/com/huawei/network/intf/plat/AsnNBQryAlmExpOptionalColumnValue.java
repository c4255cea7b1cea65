package com.huawei.network.intf.plat;

/**
 * One named column of an alarm explanation row: strColumnName with strValue (or intValue), coded as
 * AsnColumnValue.
 */
public class AsnNBQryAlmExpOptionalColumnValue extends AsnColumnValue
{
    public AsnNBQryAlmExpOptionalColumnValue()
    {
    }

    public AsnNBQryAlmExpOptionalColumnValue(AsnNBQryAlmExpOptionalColumnValue arg)
    {
        // Copying is left to the AsnColumnValue copy constructor.
        super(arg);
    }
}
