/*
 * Struct describing one entry of an AsnTrapVBList: OID, position, name, match and index rules, and
 * an enum name, all kept as raw bytes that start null on construction.
 */
package com.huawei.vmf.adapter.asn.alarm;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnTrapVB  extends BaseFStruct
{
	/** OID编码 */
	public  byte[]		strOID;
	/** VB的位置 */
	public  byte[]		strPos;
	/** VB的描述 */
	public  byte[]		strVBName;
	/** VB的索引内容规则 */
	public  byte[]		strMatchMark;
	/** VB的索引内容格式 */
	public  byte[]		strIndexFormat;
	/** VB的枚举 */
	public  byte[]		strEnumName;

    public AsnTrapVB()
    {
    }

    public AsnTrapVB(final AsnTrapVB oTemp)
    {
        this();
        copy(oTemp);
    }
}
