/*
 * Wraps a PWE3 enable flag as an int code in value, where -1 means unsupported, 1 enabled and 2
 * disabled.
 */
package com.huawei.vmf.adapter.ifm.model.asn;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 * This PWE3 is enable.
 */

public class AsnEmlPwe3IsEnableEnum extends BaseFStructEnum{

	/** Not supported */
	public static final  int UNSUPPORTED = -1;
	/** Enabled */
	public static final  int ENABLE = 1;
	/** Disabled */
	public static final  int DISABLE = 2;
	
	public int value;

	public AsnEmlPwe3IsEnableEnum(){
	}
	
	/**
	 * Stores the given code as is, without checking it against the named codes.
	 */
	public AsnEmlPwe3IsEnableEnum(int value){
		this.value = value;
	}
	
	public AsnEmlPwe3IsEnableEnum(AsnEmlPwe3IsEnableEnum other){
		this.copy(other);
	}
}
