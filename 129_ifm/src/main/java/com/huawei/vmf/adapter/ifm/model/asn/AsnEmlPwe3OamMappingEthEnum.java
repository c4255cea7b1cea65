package com.huawei.vmf.adapter.ifm.model.asn;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 * This enumeration defines the PWE3 OAM mapping type to
Ethernet.
 */

public class AsnEmlPwe3OamMappingEthEnum extends BaseFStructEnum{

	/** Not supported */
	public static final  int UNSUPPORTED = -1;
	/** OAM mapping to Eth1ag */
	public static final  int ETH1AG = 1;
	/** OAM mapping to Eth3ah */
	public static final  int ETH3AH = 2;
	
	/**
	 * Starts at 0, which matches none of UNSUPPORTED, ETH1AG or ETH3AH.
	 */
	public int value;

	public AsnEmlPwe3OamMappingEthEnum(){
	}
	
	/**
	 * Stores any int unchecked.
	 */
	public AsnEmlPwe3OamMappingEthEnum(int value){
		this.value = value;
	}
	
	public AsnEmlPwe3OamMappingEthEnum(AsnEmlPwe3OamMappingEthEnum other){
		this.copy(other);
	}
}
