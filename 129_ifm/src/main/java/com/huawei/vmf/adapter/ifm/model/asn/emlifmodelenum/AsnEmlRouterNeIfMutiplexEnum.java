/*
 * Holds one STS-1 multiplexing standard code in the public value field; only AU3 (1) and AU4 (2)
 * are defined, with no invalid marker.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 * 复接标准。表示STS1(SONET:OC-1/STS-1)接口的复接标准。
 */
public class AsnEmlRouterNeIfMutiplexEnum extends BaseFStructEnum
{
	/**
     * 枚举值
     */
	public int value;
	/**
     *AU3复接标准
     */
	public static final int AU3 = 1 ;
	/**
     * AU4复接标准
     */
	public static final int  AU4 = 2 ;


	/**
	 * value stays 0 here, which is neither AU3 nor AU4.
	 */
	public   AsnEmlRouterNeIfMutiplexEnum()
             {
             }

    public   AsnEmlRouterNeIfMutiplexEnum(int value)
              {
            	this.value = value;
              }

	public AsnEmlRouterNeIfMutiplexEnum(AsnEmlRouterNeIfMutiplexEnum ref) 
	{
		copy(ref);
	}
	  
}
