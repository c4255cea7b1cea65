/*
 * Reply carrying a BigInteger result code and a list of sub-type table entries imported from the
 * resource package.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 请求资源子类型tab返回 AsnResIfLoadResSubTypesAck
 */
@NiClass
public class AsnResIfLoadResSubTypesAck extends BaseFStruct{
	 /**
     * 返回值，成功：0 失败：错误码
     */
    public BigInteger         iReturnCode;
    /**
     * 资源子类型列表
     */
    public AsnResIfLoadResSubTypesAckSeqOf		aResSubTypeTab =new AsnResIfLoadResSubTypesAckSeqOf();
    
    /**
     * iReturnCode starts null while aResSubTypeTab starts as an empty list.
     */
    public AsnResIfLoadResSubTypesAck ()
	{
		
	}
	 
	public AsnResIfLoadResSubTypesAck (AsnResIfLoadResSubTypesAck another)
	{
		copy(another);
	}
}
