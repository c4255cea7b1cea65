/*
 * Describes one MD by index, name and level, with an AsnSingleReturn error code that is created
 * empty at construction. The name is kept as raw bytes, and no character encoding is applied here.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**   
* @Title: AsnMDInfo.java  
*/
@NiClass
public class AsnMDInfo extends BaseFStruct{

	//mdIndex
	public BigInteger mdIndex;
	//MD名称
	public byte[] name;
	//MD级别
	public BigInteger mdLevel;
	//错误码
	public AsnSingleReturn errorCode = new AsnSingleReturn();
	public AsnMDInfo(){
		super();
	}
	public AsnMDInfo(final AsnMDInfo other){
		this.copy(other);
	}
	
}
