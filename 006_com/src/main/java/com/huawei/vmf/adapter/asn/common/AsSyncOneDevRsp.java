/*
 * Response for synchronizing a single network element. It carries a result, the element ID, a
 * client serial number that defaults to zero, a progress value and the sync data as raw bytes.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 * 单网元同步回应
 */
@NiClass
public class AsSyncOneDevRsp extends BaseFStruct{
	public AsSyncOneDevRsp()
	{
	}
	public AsSyncOneDevRsp(AsSyncOneDevRsp value)
	{

      copy(value);
      
	}
	
	/** CHOICE 错误信息 */

	 public  AsnSingleReturn result = new AsnSingleReturn();
	 /** 网元ID*/

	 public BigInteger neID;
	 /** 流水号*/

	 public BigInteger iClientId = BigInteger.valueOf(0);
	 /** 同步进度*/

	 public BigInteger progress;
	 /** 同步信息*/

	 public byte[] syncInfo;
    
    
    
}
