/*
 * A reply listing the ELINE services of a network element, each an AsnEthPtnElineService with its
 * own error code, plus capability flags. isPwRSupport is mandatory. The VLAN table, TPID and VLAN
 * statistics flags are optional with tags 0 to 2 and may be null. result, srvList and
 * supportAttribList are created on construction.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnEthPtnGetElineRsp extends BaseFStruct 
{   
	public AsnSingleReturn               result = new AsnSingleReturn();         //处理结果
	public BigInteger  					 isPwRSupport;          //是否支持PW冗余
	public AsnEthPtnElineServiceList     srvList = new AsnEthPtnElineServiceList(); 
	@Optional(value = 0, tagClass = 2)
	public BigInteger  					 isVlanTblSupport;      // 是否支持VLAN 列表1未初始化、2支持,3不支持
	@Optional(value = 1, tagClass = 2)
	public BigInteger 					 isTPIDSupport;         //是否支持TPID属性，
	@Optional(value = 2, tagClass = 2)
	public BigInteger                    isVlanPmsSupport;      // vlan统计能力 
	public AsnNVSList                    supportAttribList = new AsnNVSList();  // 该设备支持带内AMC下配置MST的属性列表
    public AsnEthPtnGetElineRsp() 
    {
    	
    }
    
    public AsnEthPtnGetElineRsp(AsnEthPtnGetElineRsp asnEthPtnGetElineRsp) 
	{
		copy(asnEthPtnGetElineRsp);
	}
}
