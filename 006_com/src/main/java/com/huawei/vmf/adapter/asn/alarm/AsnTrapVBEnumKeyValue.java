/*
 * Struct for one key-value pair of an enumeration: value and description as bytes plus a trap
 * type, which is allocated on construction while the byte fields start null.
 */
package com.huawei.vmf.adapter.asn.alarm;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnTrapVBEnumKeyValue  extends BaseFStruct
{
	/** 描述值 */
	public  byte[]		strValue;
	/** 描述含义 */
	public  byte[]		strDesc;
	/** 告警事件类型 */
	public  AsnTrapType		iAlarmEventType;

    public AsnTrapVBEnumKeyValue()
    {
    	iAlarmEventType = new AsnTrapType();
    }

    public AsnTrapVBEnumKeyValue(final AsnTrapVBEnumKeyValue oTemp)
    {
        this();
        copy(oTemp);
    }
}
