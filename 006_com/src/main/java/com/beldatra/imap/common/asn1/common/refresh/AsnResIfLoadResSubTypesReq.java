/*
 * Request holding only a BigInteger user identifier; its layout matches
 * AsnResIfLoadResMainTypesReq field for field.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 *  请求资源子类型tab请求 AsnResIfLoadResSubTypesReq
 */
@NiClass
public class AsnResIfLoadResSubTypesReq extends BaseFStruct{
	 /**
     * 用户标识，用于区分不同的用户和用户组。
     */
    public BigInteger         iUserID;
     
    /**
     * The identifier starts null.
     */
    public AsnResIfLoadResSubTypesReq ()
   	{
   		
   	}
   	 
   	/**
   	 * Takes the identifier from another via copy.
   	 */
   	public AsnResIfLoadResSubTypesReq (AsnResIfLoadResSubTypesReq another)
   	{
   		copy(another);
   	}
}
