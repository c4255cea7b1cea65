/*
 * Holds one frame-format code in the public value field, with constants for the E1 framing kinds
 * and -1 for an invalid code.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 * 帧格式。
 */
public class AsnEmlRouterNeIfFrameFormatEnum extends BaseFStructEnum
{
	/**
     * 枚举值
     */
	public int value;

	/**
     * 无效值
     */
	public static final int UNDEFINE = -1;

    /// <summary>
    /// 表示E1的ESF帧格式
    /// </summary>
	public static final int ESF = 1;

    /// <summary>
    /// 表示E1的SF帧格式
    /// </summary>
	public static final int SF	= 2;

    /// <summary>
    /// 表示E1线路的非循环冗余校验帧格式
    /// </summary>
	public static final int NOCRC4 = 3 ;

    /// <summary>
    /// 表示E1线路的循环冗余校验帧格式
    /// </summary>
	public static final int CRC4	= 4;


	/**
	 * value starts at 0 here, which matches no constant and differs from UNDEFINE.
	 */
	public   AsnEmlRouterNeIfFrameFormatEnum()
     {
     }

    /**
     * Stores the int as given; nothing checks that it is one of the constants above.
     */
    public   AsnEmlRouterNeIfFrameFormatEnum(int value)
      {
    	this.value = value;
      }

	  public AsnEmlRouterNeIfFrameFormatEnum(
			AsnEmlRouterNeIfFrameFormatEnum ref) {
		copy(ref);
	}
	  
}
