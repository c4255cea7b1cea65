/*
 * Struct describing one trap definition: an OID and a name as bytes, numeric IDs, a trap type, its
 * AsnTrapVBList and a last-update stamp. Construction allocates the flag, the type and the list
 * and presets the group ID, while the remaining fields start null.
 */
package com.huawei.vmf.adapter.asn.alarm;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilBool;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnTrapDefine  extends BaseFStruct
{
	/** 0:非华为定义 1:华为定义 */
	public  AsnDmsUtilBool		bIsHWTrap;
	/** OID编码 */
	public  byte[]		strOID;
	/** 组ID */
	public  BigInteger		iGroupID;
	/** TrapID */
	public  BigInteger		iTrapID;
	/** TrapID的对应的ID */
	public  BigInteger		iMateID;
	/** 告警名字 */
	public  byte[]		strTrapName;
	/** TRAP类型:1.告警;2.恢复;3事件 */
	public  AsnTrapType		iTrapType;
	/** 告警的描述字列表 */
	public  AsnTrapVBList		lstTrapVB;
	/** 最后更新时间 */
	public  BigInteger		iLastUpdate;

    public AsnTrapDefine()
    {
    	this.bIsHWTrap = new AsnDmsUtilBool();
    	// Presets a fixed group ID that applies unless the caller assigns another.
    	this.iGroupID = BigInteger.valueOf(268382986l);
    	this.iTrapType = new AsnTrapType();
    	this.lstTrapVB = new AsnTrapVBList();
    }

    public AsnTrapDefine(final AsnTrapDefine oTemp)
    {
        this();
        copy(oTemp);
    }
}
