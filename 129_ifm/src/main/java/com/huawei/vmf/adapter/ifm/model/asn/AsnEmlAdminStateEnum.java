/*
 * Holds an administrative state as a plain int code in value, with named codes for undefined,
 * active and deactivated.
 */
package com.huawei.vmf.adapter.ifm.model.asn;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 * The administrative state
 */

public class AsnEmlAdminStateEnum extends BaseFStructEnum{

	/**
	 * Undefined administrative state
	 */
	public static final  int UNDEFINE = -1;
	public static final  int ACTIVE = 1;
	public static final  int DEACTIVE = 2;
	
	public int value;

	/**
	 * Leaves value at the int default 0, which matches none of the named codes.
	 */
	public AsnEmlAdminStateEnum(){
	}
	
	public AsnEmlAdminStateEnum(int value){
		this.value = value;
	}
	
	public AsnEmlAdminStateEnum(AsnEmlAdminStateEnum other){
		this.copy(other);
	}
}
