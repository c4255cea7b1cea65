/*
 * Integer code for a route target's direction, stored in value: 1 export, 2 import, 3 both. A
 * default-constructed instance holds 0, which is none of these.
 */
package com.huawei.vmf.adapter.ifm.model.asn.l3vpn;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

public class AsnEmlL3vpnRTTypeEnum extends BaseFStructEnum
{
	/**
	* EXPORT= 1
	*/
	public static final int EXPORT1 = 1;
	/**
	* IMPORT= 2
	*/
	public static final int IMPORT = 2;
	/**
	* BOTH= 3
	*/
	public static final int BOTH = 3;
	public int value;

	public AsnEmlL3vpnRTTypeEnum()
	{
	}

    public AsnEmlL3vpnRTTypeEnum(int value)
    {
    	this.value= value;
    }

    public AsnEmlL3vpnRTTypeEnum(AsnEmlL3vpnRTTypeEnum obj)
    {
        this.copy(obj);
    }
}
