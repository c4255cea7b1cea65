package com.huawei.vmf.adapter.ifm.model.asn;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 * The operational state of a server port.
 */

public class AsnEmlRunStateEnum extends BaseFStructEnum{

	/**  Undefined server port state */
	public static final  int UNDEFINE = -1;
	/** The Server port is down */
	public static final  int DOWN = 1;
	/** The Server port is up */
	public static final  int UP = 2;
	/** The Server port is plugged out. */
	public static final  int PLUGOUT = 3;
	/** The server port is standby. */
	public static final  int BACKUP = 4;
	
	/**
	 * Starts at 0, which matches no state; the defined states run from -1 to 4 with 0 unused.
	 */
	public int value;

	public AsnEmlRunStateEnum(){
	}
	
	/**
	 * Stores any int unchecked.
	 */
	public AsnEmlRunStateEnum(int value){
		this.value = value;
	}
	
	public AsnEmlRunStateEnum(AsnEmlRunStateEnum other){
		this.copy(other);
	}
}
