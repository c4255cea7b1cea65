/*
 * Holds one interface medium code in the public value field; the constants run from -1, the unset
 * default per its comment, through 1 to 5.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

public class AsnEmlRouterNeIfMediumModeEnum extends BaseFStructEnum
{
	/**
     * 枚举值
     */
	public int value;

	/**
     * 无效值
     */
	public static final int UNDEFINE = -1; // 未设定类型(默认值)
	public static final int OTHER = 1; // 其他类型
	public static final int COPPER = 2; // 铜线介质
	public static final int FIBER_100 = 3; // 100M光口
	public static final int FIBER_1000 = 4; // 1000M光口
	public static final int NEGOTIATION = 5; // 自适应
	
	/**
	 * Leaves value at Java's default 0, not at UNDEFINE.
	 */
	public 	AsnEmlRouterNeIfMediumModeEnum()
    {
    }
	
	public 	AsnEmlRouterNeIfMediumModeEnum(int value)
    {
		this.value = value;
    }

	public AsnEmlRouterNeIfMediumModeEnum(AsnEmlRouterNeIfMediumModeEnum ref)
	{
	    copy(ref);
	}    
}
