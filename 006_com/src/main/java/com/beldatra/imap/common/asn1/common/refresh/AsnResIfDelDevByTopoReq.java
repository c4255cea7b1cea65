/*
 * Request holding two BigInteger identifiers, one for a user and one for a device, with no list
 * fields.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 通知维护根据拓扑删除设备请求 AsnResIfDelDevByTopoReq
 */
@NiClass
public class AsnResIfDelDevByTopoReq extends BaseFStruct{
	  /**
     * 用户标识，用于区分不同的用户和用户组。
     */
    public BigInteger iUserID;

    /**
     * 设备标识，作为设备的唯一标识。
     */
    public BigInteger iDevID;
    
    /**
     * Both identifiers start null.
     */
    public AsnResIfDelDevByTopoReq ()
   	{
   		
   	}
   	 
   	/**
   	 * Takes both identifiers from another via copy.
   	 */
   	public AsnResIfDelDevByTopoReq (AsnResIfDelDevByTopoReq another)
   	{
   		copy(another);
   	}
}
