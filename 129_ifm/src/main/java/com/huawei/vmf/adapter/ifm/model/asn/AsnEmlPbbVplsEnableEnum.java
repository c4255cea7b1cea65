package com.huawei.vmf.adapter.ifm.model.asn;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 * This enumeration defines the PBB-VPLS enable status.
 */

public class AsnEmlPbbVplsEnableEnum extends BaseFStructEnum{

	/** Undefined PBB-VPLS enable status*/
	public static final  int UNDEFINE = -1;
	/** PBB-VPLS is disabled */
	public static final  int DISABLE = 1;
	/** PBB-VPLS is enabled */
	public static final  int ENABLE = 2;
	
	/**
	 * Starts at 0 with the default constructor; DISABLE is 1, so an unset flag reads as neither
	 * enabled nor disabled.
	 */
	public int value;

	public AsnEmlPbbVplsEnableEnum(){
	}
	
	/**
	 * Any int is stored unchecked.
	 */
	public AsnEmlPbbVplsEnableEnum(int value){
		this.value = value;
	}
	
	public AsnEmlPbbVplsEnableEnum(AsnEmlPbbVplsEnableEnum other){
		this.copy(other);
	}
}
