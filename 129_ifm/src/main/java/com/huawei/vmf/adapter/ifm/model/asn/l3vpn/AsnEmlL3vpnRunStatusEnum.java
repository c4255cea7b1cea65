/*
 * Integer-backed run status using the same codes as the admin status type: -1 unknown, 1 up, 2
 * down. value is 0 after the no-argument constructor, so it matches none of them.
 */
package com.huawei.vmf.adapter.ifm.model.asn.l3vpn;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

public class AsnEmlL3vpnRunStatusEnum extends BaseFStructEnum
{
	/**
	* UNKNOWN = -1
	*/
	public static final int UNKNOWN = -1;
	/**
	* UP= 1
	*/
	public static final int UP = 1;
	/**
	* DOWN= 2
	*/
	public static final int DOWN = 2;
	public int value;

	public AsnEmlL3vpnRunStatusEnum()
	{
	}

    public AsnEmlL3vpnRunStatusEnum(int value)
    {
    	this.value= value;
    }

    public AsnEmlL3vpnRunStatusEnum(AsnEmlL3vpnRunStatusEnum obj)
    {
        this.copy(obj);
    }
}
