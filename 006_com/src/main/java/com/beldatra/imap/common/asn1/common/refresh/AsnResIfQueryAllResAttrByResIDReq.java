/*
 * Query request combining a BigInteger user identifier, a list of byte-array path entries and a
 * BigInteger flag tagged optional with index 0.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 *  根据资源绝对标识查询所有资源及属性请求 AsnResIfQueryAllResAttrByResIDReq
 */
@NiClass
public class AsnResIfQueryAllResAttrByResIDReq extends BaseFStruct{
	 /**
     * 用户标识，用于区分不同的用户和用户组。
     */
    public BigInteger         iUserID;
    /**
     * 资源的绝对路径信息。
     */
    public AsnResDNList	    aResDN =new AsnResDNList();
    /**
     * 标识flag。
     */
    @Optional(0)
    public BigInteger        iFlag ;
    
    /**
     * aResDN starts as an empty list while iUserID and iFlag start null.
     */
    public AsnResIfQueryAllResAttrByResIDReq ()
   	{
   		
   	}
   	 
   	public AsnResIfQueryAllResAttrByResIDReq (AsnResIfQueryAllResAttrByResIDReq another)
   	{
   		copy(another);
   	}
}
