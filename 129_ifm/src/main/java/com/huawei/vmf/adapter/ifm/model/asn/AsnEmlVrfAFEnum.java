package com.huawei.vmf.adapter.ifm.model.asn;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 * This class defines the IP address types.
 */

public class AsnEmlVrfAFEnum extends BaseFStructEnum{

	/** IPv4 address */
	public static final  int IPV4 = 4;
	/**  IPv6 address */
	public static final  int IPV6 = 6;
	
	/**
	 * The constants are 4 and 6 rather than a sequence; a default instance holds 0, which is
	 * neither.
	 */
	public int value;

	public AsnEmlVrfAFEnum(){
	}
	
	/**
	 * Stores any int unchecked.
	 */
	public AsnEmlVrfAFEnum(int value){
		this.value = value;
	}
	
	public AsnEmlVrfAFEnum(AsnEmlVrfAFEnum other){
		this.copy(other);
	}
}
