/*
 * Single attribute entry: a BigInteger key, a byte-array value and a BigInteger group number;
 * AsnResAttrList holds a sequence of these.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 资源属性表数据结构 AsnResAttrTab
 */
@NiClass
public class AsnResAttrTab extends BaseFStruct {
	 /**
     * 资源属性标识。
     */
    public BigInteger iResAttrID;

    /**
     * 资源属性值。
     */
    public byte[] strValue;

    /**
     * 资源属性参数分组。
     */
    public BigInteger iAttrGID;
	
	/**
	 * All three fields start null.
	 */
	public AsnResAttrTab()
	{
		
	}

	public AsnResAttrTab(AsnResAttrTab another)
	{
		copy(another);
	}
}
