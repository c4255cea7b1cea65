/*
 * Top of the query result tree: an overall result and a list of MD entries, each reaching down to
 * its MAs, MEPs and MIPs. It also holds optional E-LINE and E-LAN CC lists tagged 0 and 1, and a
 * supported-attribute list. Required members are created empty at construction, while the two CC
 * lists stay null until set.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnIntList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**   
* @Title: AsnQueryMDElementRsp.java  
*/
@NiClass
public class AsnQueryMDElementRsp extends BaseFStruct{

	//返回结果
	public AsnSingleReturn result = new AsnSingleReturn(); 
	//MD信息列表
	public AsnMDElementInfoList mdElementInfoList = new AsnMDElementInfoList();
	//E-LINE CC列表
	@Optional(value=0, tagClass = 2)
	public AsnIntList elineCCList; 
	//E-LAN CC列表
	@Optional(value=1, tagClass = 2)
	public AsnIntList elanCCList; 
	//支持的属性列表
	public AsnNVSList supportAttribList = new AsnNVSList(); 
	public AsnQueryMDElementRsp(){
		super();
	}
	public AsnQueryMDElementRsp(final AsnQueryMDElementRsp other){
		this.copy(other);
	}
	
}
