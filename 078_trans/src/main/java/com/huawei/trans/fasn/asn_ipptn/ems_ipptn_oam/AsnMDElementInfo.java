/*
 * Groups what is reported for one MD: a result code, the MD itself, its MA entries each with their
 * MEPs, and its MIPs. Every member is created empty at construction, so none is null unless it is
 * overwritten.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**   
* @Title: AsnMDElementInfo.java  
*/
@NiClass
public class AsnMDElementInfo extends BaseFStruct{

	//返回结果
	public AsnSingleReturn result = new AsnSingleReturn();
	//MD信息
	public AsnMDInfo mdInfo = new AsnMDInfo(); 
	//MA及MEP信息列表
	public AsnMaMepInfoList maMepInfoList = new AsnMaMepInfoList();
	//MIP列表
	public AsnMIPInfoList mipInfoList = new AsnMIPInfoList();
	public AsnMDElementInfo(){
		super();
	}
	public AsnMDElementInfo(final AsnMDElementInfo other){
		this.copy(other);
	}
	
}
