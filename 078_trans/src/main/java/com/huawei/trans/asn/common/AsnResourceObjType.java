/*
 * Holds one int code, with named constants for codes 0 through 8; the int constructor stores a
 * code as given, without checking it against that range, and the copy constructor delegates to the
 * inherited copy.
 */
package com.huawei.trans.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 *  对应占用关系的源对象类型
 */
@NiClass
public class AsnResourceObjType extends BaseFStructEnum {
	public int value;
	public static final int NE = 0;
	public static final int TRAIL = 1;
	public static final int CP = 2;
	public static final int HOLDER = 3;
	public static final int TP = 4;
	public static final int EMS = 5;
	public static final int NMS = 6;
	public static final int SUBNET = 7;
	public static final int PORT   = 8;

	public AsnResourceObjType(){}
	public AsnResourceObjType(AsnResourceObjType arg)
	{
		copy(arg);
	}
	public AsnResourceObjType(int arg) {
		
		this.value = arg;
	}
}
