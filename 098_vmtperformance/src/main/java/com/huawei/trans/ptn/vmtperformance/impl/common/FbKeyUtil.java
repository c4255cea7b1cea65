/*
 * Orders two fb keys field by field: oneID, neID, slotID, fbType, portID, then fbID1. It returns
 * the difference of the first unequal field, or 0 when all six are equal. Objects.equals lets two
 * nulls count as equal, but a null on only one side throws NullPointerException at intValue().
 */
package com.huawei.trans.ptn.vmtperformance.impl.common;

import com.huawei.trans.fasn.asn_common.ems_common.AsnfbKey;

import java.util.Objects;

public class FbKeyUtil {
	
	public static  int compare(AsnfbKey src, AsnfbKey dst)
	{
		int result = 0;
		if(!Objects.equals(src.oneID, dst.oneID))
		{
			return src.oneID.intValue() - dst.oneID.intValue();
		}
		
		if(!Objects.equals(src.neID, dst.neID))
		{
			return src.neID.intValue() - dst.neID.intValue();
		}
		
		if(!Objects.equals(src.slotID, dst.slotID))
		{
			return src.slotID.intValue() - dst.slotID.intValue();
		}
		
		if(!Objects.equals(src.fbType, dst.fbType))
		{
			return src.fbType.intValue() - dst.fbType.intValue();
		}
		
		if(!Objects.equals(src.portID, dst.portID))
		{
			return src.portID.intValue() - dst.portID.intValue();
		}
		
		if(!Objects.equals(src.fbID1, dst.fbID1))
		{
			return src.fbID1.intValue() - dst.fbID1.intValue();
		}
		
		return result;
	}

}
