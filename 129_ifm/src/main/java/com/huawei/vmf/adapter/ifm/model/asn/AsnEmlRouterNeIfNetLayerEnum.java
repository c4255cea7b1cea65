package com.huawei.vmf.adapter.ifm.model.asn;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 * This enumeration defines the network layer of the router interface.
 */

public class AsnEmlRouterNeIfNetLayerEnum extends BaseFStructEnum{

	/** Indicates that the interface layer state is undefined. */
	public static final  int UNDEFINE = -1;
	/** Layer 2 interface */
	public static final  int L2 = 1;
	/** Layer 3 interface */
	public static final  int L3 = 2;
	
	/**
	 * Starts at 0, which is none of UNDEFINE, L2 or L3.
	 */
	public int value;

	public AsnEmlRouterNeIfNetLayerEnum(){
	}
	
	/**
	 * Stores any int unchecked.
	 */
	public AsnEmlRouterNeIfNetLayerEnum(int value){
		this.value = value;
	}
	
	public AsnEmlRouterNeIfNetLayerEnum(AsnEmlRouterNeIfNetLayerEnum other){
		this.copy(other);
	}

}
