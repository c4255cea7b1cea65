/*
 * Request holding only a BigInteger user identifier, with no list or optional fields.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 *  请求资源主类型tab请求 AsnResIfLoadResMainTypesReq
 */
@NiClass
public class AsnResIfLoadResMainTypesReq extends BaseFStruct{
	 /**
     * 用户标识，用于区分不同的用户和用户组。
     */
    public BigInteger         iUserID;
    
    /**
     * The identifier starts null.
     */
    public AsnResIfLoadResMainTypesReq ()
   	{
   		
   	}
   	 
   	/**
   	 * Takes the identifier from another via the inherited copy.
   	 */
   	public AsnResIfLoadResMainTypesReq (AsnResIfLoadResMainTypesReq another)
   	{
   		copy(another);
   	}

}
