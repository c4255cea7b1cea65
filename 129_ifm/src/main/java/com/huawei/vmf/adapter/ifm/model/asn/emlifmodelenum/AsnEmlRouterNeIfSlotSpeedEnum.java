/*
 * Holds one timeslot speed code in the public value field: 1 for 56 Kbps, 2 for 64 Kbps, or -1
 * when invalid.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 * 时隙速度
 */
public class AsnEmlRouterNeIfSlotSpeedEnum extends BaseFStructEnum 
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
     * 56Kbps
     */
	public static final int SLOTSPEED56 = 1;
	/**
     * 64Kbps
     */
	public static final int SLOTSPEED64 = 2;

	/**
	 * Leaves value at 0, outside those three codes.
	 */
	public AsnEmlRouterNeIfSlotSpeedEnum() {}

	public AsnEmlRouterNeIfSlotSpeedEnum(int value)
	{
		this.value = value;
	}

	public AsnEmlRouterNeIfSlotSpeedEnum(AsnEmlRouterNeIfSlotSpeedEnum ref) 
     {
		copy(ref);
     }	
}
