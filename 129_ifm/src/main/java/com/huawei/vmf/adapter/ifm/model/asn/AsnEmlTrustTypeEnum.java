package com.huawei.vmf.adapter.ifm.model.asn;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 * The priority information type to be mapped, (for example, the mapping is IPDSCP to EXP).
 */

public class AsnEmlTrustTypeEnum extends BaseFStructEnum{

	/** Undefined priority mapping type for service packets */
	public static final  int UNDEFINE = -1;
	/** Inner priority mapping type for tag packets */
	public static final  int INNERVLAN8021P = 1;
	/** IP DSCP priority type for ports */
	public static final  int IPDSCP = 2;
	
	/**
	 * Starts at 0, which is none of UNDEFINE, INNERVLAN8021P or IPDSCP.
	 */
	public int value;

	public AsnEmlTrustTypeEnum(){
	}
	
	/**
	 * Stores any int unchecked.
	 */
	public AsnEmlTrustTypeEnum(int value){
		this.value = value;
	}
	
	public AsnEmlTrustTypeEnum(AsnEmlTrustTypeEnum other){
		this.copy(other);
	}
}
