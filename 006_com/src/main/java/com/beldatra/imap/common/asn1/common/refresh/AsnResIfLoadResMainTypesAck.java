/*
 * Reply carrying a BigInteger result code and a list of main-type table entries, the
 * AsnResMainTypeTab type resolved from this same package.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 *  请求资源主类型tab返回 AsnResIfLoadResMainTypesAck
 */
@NiClass
public class AsnResIfLoadResMainTypesAck extends BaseFStruct{
	  /**
     * 返回值，成功：0 失败：错误码
     */
    public BigInteger         iReturnCode;
    /**
     * 资源主类型列表
     */
    public AsnResIfLoadResMainTypesAckSeqOf		aResMainTypeTab =new AsnResIfLoadResMainTypesAckSeqOf();
      
    /**
     * iReturnCode starts null while aResMainTypeTab starts empty.
     */
    public AsnResIfLoadResMainTypesAck ()
   	{
   		
   	}
   	 
   	public AsnResIfLoadResMainTypesAck (AsnResIfLoadResMainTypesAck another)
   	{
   		copy(another);
   	}
}
