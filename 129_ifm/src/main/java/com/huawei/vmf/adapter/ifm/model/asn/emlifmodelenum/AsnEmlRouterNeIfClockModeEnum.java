/*
 * Clock mode code in value: 1 makes the interface the master, 2 a slave, and -1 is undefined.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 *类型说明：时钟模式 (做主时钟,则发送时钟给对侧.)
 */

public class AsnEmlRouterNeIfClockModeEnum extends BaseFStructEnum {
	
	public int value;
  	/** 未定义*/
  	public static final int UNDEFINE = -1;
  	/** 做主*/
  	public static final int MASTER = 1;
  	/** 做从*/
  	public static final int SLAVE = 2;

    /**
     * value keeps its int default of 0, outside the defined codes.
     */
    public AsnEmlRouterNeIfClockModeEnum(){};
	
	public AsnEmlRouterNeIfClockModeEnum(int value) {
		this.value = value;
	}
	
	public AsnEmlRouterNeIfClockModeEnum(AsnEmlRouterNeIfClockModeEnum from){
		copy(from);
	}

}
