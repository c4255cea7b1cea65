/*
 * Enum-like wrapper holding a trap type as an int, with named constants for the expected values.
 */
package com.huawei.vmf.adapter.asn.alarm;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

public  class AsnTrapType extends BaseFStructEnum
{
	public int value;

	/** Default */
	public static final int DEFAULT	= -1;
	/** ALARM */
	public static final int ALARM	= 1;
	/** RESUME */
	public static final int RESUME	= 2;
	/** EVENT */
	public static final int EVENT	= 3;

    /**
     * Leaves value at Java's default 0, which none of the constants uses; DEFAULT is -1.
     */
    public AsnTrapType()
    {
    }

	public AsnTrapType(int value)
    {
    	this.value = value;
    }

    public AsnTrapType(final AsnTrapType oTemp)
    {
        copy(oTemp);
    }
}
