/*
 * Line coding format code in value: 1 AMI, 2 HDB3, 3 B8ZS, -1 undefined.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 *类型说明：编码格式
 */

public class AsnEmlRouterNeIfCodeModeEnum extends BaseFStructEnum {
	
	public int value;
  	/** 未定义*/
  	public static final int UNDEFINE = -1;
  	/** AMI编码格式*/
  	public static final int AMI = 1;
  	/** HDB3编码格式*/
  	public static final int HDB3 = 2;
  	/** B8ZS编码格式*/
  	public static final int B8ZS = 3;

    public AsnEmlRouterNeIfCodeModeEnum(){};
	
	/**
	 * Stores the given code as it is, with no range check against the constants.
	 */
	public AsnEmlRouterNeIfCodeModeEnum(int value) {
		this.value = value;
	}
	
	public AsnEmlRouterNeIfCodeModeEnum(AsnEmlRouterNeIfCodeModeEnum from){
		copy(from);
	}

}
