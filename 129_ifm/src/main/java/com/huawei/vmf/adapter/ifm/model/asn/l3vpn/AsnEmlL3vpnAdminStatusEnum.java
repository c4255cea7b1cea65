/*
 * Integer-backed admin status. The constants only label the codes held in value, which is 0 after
 * the no-argument constructor and so matches no constant.
 */
package com.huawei.vmf.adapter.ifm.model.asn.l3vpn;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

public class AsnEmlL3vpnAdminStatusEnum extends BaseFStructEnum
{
	/**
	* UNKNOWN= -1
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
	

	public AsnEmlL3vpnAdminStatusEnum()
	{
	}

    public AsnEmlL3vpnAdminStatusEnum(int value)
    {
    	this.value= value;
    }

    public AsnEmlL3vpnAdminStatusEnum(AsnEmlL3vpnAdminStatusEnum obj)
    {
        this.copy(obj);
    }
}
