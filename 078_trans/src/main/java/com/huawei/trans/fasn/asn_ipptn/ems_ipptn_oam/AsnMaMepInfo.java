/*
 * Pairs one MA with its MEPs. Both members are created at construction, so a new instance holds an
 * empty MEP list and a blank AsnMAInfo.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**   
* @Title: AsnMaMepInfo.java  
*/
@NiClass
public class AsnMaMepInfo extends BaseFStruct{

	//MEP信息列表
	public AsnMEPInfoList mepInfoList = new AsnMEPInfoList();
	//MA信息
	public AsnMAInfo maInfo = new AsnMAInfo();
	public AsnMaMepInfo(){
		super();
	}
	public AsnMaMepInfo(final AsnMaMepInfo other){
		this.copy(other);
	}
	
}
