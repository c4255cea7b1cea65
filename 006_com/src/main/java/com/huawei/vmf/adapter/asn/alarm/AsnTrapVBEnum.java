/*
 * Struct for one named enumeration: a flag, the enum name as bytes, its list of key-value pairs
 * and a last-update stamp. The flag and the list are allocated on construction; the name and the
 * stamp start null.
 */
package com.huawei.vmf.adapter.asn.alarm;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilBool;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnTrapVBEnum  extends BaseFStruct
{
	/** 0:非华为定义 1:华为定义 */
	public  AsnDmsUtilBool		bIsHWTrap;
	/** 枚举名字 */
	public  byte[]		strEnumName;
	/** 枚举键值对列表 */
	public  AsnTrapVBEnumKeyValueList		lstTrapVBEnumKeyValue;
	/** 最后更新时间 */
	public  BigInteger		iLastUpdate;
    public AsnTrapVBEnum()
    {
    	this.bIsHWTrap = new AsnDmsUtilBool();
    	this.lstTrapVBEnumKeyValue = new AsnTrapVBEnumKeyValueList();
    	
    }

    public AsnTrapVBEnum(final AsnTrapVBEnum oTemp)
    {
        this();
        copy(oTemp);
    }

}
