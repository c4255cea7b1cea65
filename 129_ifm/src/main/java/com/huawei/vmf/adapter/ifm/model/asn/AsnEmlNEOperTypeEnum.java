package com.huawei.vmf.adapter.ifm.model.asn;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 * This enumeration defines the operation performed on an NE.
 */

public class AsnEmlNEOperTypeEnum extends BaseFStructEnum{

	/** Undefined operation type */
	public static final  int UNDEFINE = -1;
	/** The NE was deleted from the NMS, but not from the device */
	public static final  int DELETEFROMDEV = 1;
	/** The NE was added to the device */
	public static final  int ADDTODEV = 2;
	/** Modify NE data */
	public static final  int MODIFY = 3;
	
	/**
	 * The default constructor leaves this at 0, which is not UNDEFINE; the constants run from -1
	 * to 3 with 0 unused.
	 */
	public int value;

	public AsnEmlNEOperTypeEnum(){
	}
	
	/**
	 * Stores any int unchecked, so values outside DELETEFROMDEV, ADDTODEV and MODIFY pass through.
	 */
	public AsnEmlNEOperTypeEnum(int value){
		this.value = value;
	}
	
	public AsnEmlNEOperTypeEnum(AsnEmlNEOperTypeEnum other){
		this.copy(other);
	}
}
