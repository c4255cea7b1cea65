/*
 * Holds one int code, in the public value field, for how a flag may be filled in. The constants
 * name the legal codes, and the three constructors set value empty, from an int, or from another
 * instance.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 * flag的填写模式。
 */
public class AsnEmlRouterNeIfFlagModeEnum extends BaseFStructEnum
{
	/**
     * 枚举值
     */
	public int value;
	
	/**
     * 无效值
     */
	public static final int UNDEFINE = -1;
	
	/**
     * 只能填写1个字节
     */
	public static final int BYTE1_MODE = 1;
	
	/**
     * 只能填写16个字节
     */
	public static final int BYTE16_MODE =	2;
	
	/**
     * 只能填写64个字节或为NULL
     */
	public static final int BYTE64_OR_NULL_MODE	= 3;
	
	/**
     * netElement 4 同步数字系列/同步光缆网络
     */
	public static final int SDH	= 4;
	
	public static final int SONET =	5;
	
	public static final int PEER = 6;
	
	public static final int OTHER = 7;
	
	/**
	 * Leaves value at Java's default 0, which matches none of the constants, so it is not the same
	 * as UNDEFINE (-1).
	 */
	public AsnEmlRouterNeIfFlagModeEnum()
	{
		super();
	}
	
	/**
     * @param value
     */
	public AsnEmlRouterNeIfFlagModeEnum(int value)
	{
		this.value = value;
	}
	
	/**
	 * @param ref
	 */
	public AsnEmlRouterNeIfFlagModeEnum(AsnEmlRouterNeIfFlagModeEnum ref)
	{
	    copy(ref);
	}
	
	
}
