/*
 * Carries a PBB-VPLS service type as a raw int in value; only UNDEFINE (-1) and P2P (1) are named,
 * and no constructor checks value against them.
 */
package com.huawei.vmf.adapter.ifm.model.asn;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 * This enumeration defines the PBB-VPLS service type.
 */

public class AsnEmlPbbVplsServiceTypeEnum extends BaseFStructEnum{

	/** Undefined */
	public static final  int UNDEFINE = -1;
	/** P2P PBB-VPLS */
	public static final  int P2P = 1;
	
	public int value;

	public AsnEmlPbbVplsServiceTypeEnum(){
	}
	
	public AsnEmlPbbVplsServiceTypeEnum(int value){
		this.value = value;
	}
	
	/**
	 * Fills this instance from other through the inherited copy instead of assigning value
	 * directly.
	 */
	public AsnEmlPbbVplsServiceTypeEnum(AsnEmlPbbVplsServiceTypeEnum other){
		this.copy(other);
	}
}
