package com.huawei.vmf.adapter.ifm.model.asn;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 * This enumeration defines the action of dealing
with unknown non-quintuple unicast packets.
 */

public class AsnEmlUnknownPacketTypeEnum extends BaseFStructEnum{

	/** Undefined the unknown non-quintuple unicast packet types */
	public static final  int UNDEFINE = -1;
	/** Broadcast */
	public static final  int BROADCAST = 1;
	/** Discard */
	public static final  int DROP = 2;
	/** Forward local packets */
	public static final  int LOCAL = 3;
	
	/**
	 * Starts at 0, which matches none of the actions; the constants run from -1 to 3 with 0
	 * unused.
	 */
	public int value;

	public AsnEmlUnknownPacketTypeEnum(){
	}
	
	/**
	 * Stores any int unchecked.
	 */
	public AsnEmlUnknownPacketTypeEnum(int value){
		this.value = value;
	}
	
	public AsnEmlUnknownPacketTypeEnum(AsnEmlUnknownPacketTypeEnum other){
		this.copy(other);
	}
}
