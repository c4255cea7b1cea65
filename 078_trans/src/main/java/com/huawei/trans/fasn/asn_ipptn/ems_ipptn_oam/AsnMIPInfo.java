/*
 * Describes one MIP by its MD index, MIP id, slot and port, plus an error code created empty at
 * construction. The slot field is spelled slotId here but slotID in AsnMEPInfo and AsnOamSlotInfo.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**   
* @Title: AsnMIPInfo.java  
*/
@NiClass
public class AsnMIPInfo extends BaseFStruct{

	//mdIndex
	public BigInteger mdIndex;
	//mipID
	public BigInteger mipID; 
	//slotID
	public BigInteger slotId;
	//mip端口ID
	public BigInteger portID;
	//错误码
	public AsnSingleReturn errorCode = new AsnSingleReturn(); 
	public AsnMIPInfo(){
		super();
	}
	public AsnMIPInfo(final AsnMIPInfo other){
		this.copy(other);
	}
	
}
