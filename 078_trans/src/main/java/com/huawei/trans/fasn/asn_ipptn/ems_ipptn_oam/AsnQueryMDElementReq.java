/*
 * Holds the two inputs of the MD element query, userID and neID. Both are BigInteger and null
 * until set. By name, the matching result structure is AsnQueryMDElementRsp.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**   
* @Title: AsnQueryMDElementReq.java  
*/
@NiClass
public class AsnQueryMDElementReq extends BaseFStruct{

	public BigInteger userID;
	public BigInteger neID;
	public AsnQueryMDElementReq(){
		super();
	}
	public AsnQueryMDElementReq(final AsnQueryMDElementReq other){
		this.copy(other);
	}
	
}
