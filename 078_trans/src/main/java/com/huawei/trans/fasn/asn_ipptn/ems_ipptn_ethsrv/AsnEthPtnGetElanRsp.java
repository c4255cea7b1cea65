/*
 * A reply that lists ELAN information for a network element together with capability flags.
 * result, elanInfoList and supportAttribList are created on construction. The four capability
 * flags are optional BigIntegers tagged 0 to 3 that stay null unless filled, so each one needs a
 * null check before it is compared or unboxed.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnEthPtnGetElanRsp extends BaseFStruct 
{   
	public AsnSingleReturn      result = new AsnSingleReturn();        //处理结果
	public AsnEthPtnElanInfoList elanInfoList = new AsnEthPtnElanInfoList(); //E-LAN信息列表
	@Optional(value = 0, tagClass = 2)
	public BigInteger 		    isSupportSHG;                          //是否支持水平分割功能
	@Optional(value = 1, tagClass = 2)
    public BigInteger           isTPIDSupport;                     //是否支持TPID属性，
	@Optional(value = 2, tagClass = 2)
	public BigInteger           isVplsSupport;                     //是否支持VPLS属性，
	@Optional(value = 3, tagClass = 2)
	public BigInteger           isSupportEmptySHG;	               //当接入点数量小于等于1时，是否支持下发空的水平分割组
	public AsnNVSList           supportAttribList                  //该设备支持带内AMC下配置mst的属性列表需求:mandatory  长度:   
                                       = new AsnNVSList();
    public AsnEthPtnGetElanRsp() 
    {
    	
    }
    
    public AsnEthPtnGetElanRsp(AsnEthPtnGetElanRsp asnEthPtnGetElanRsp) 
	{
		copy(asnEthPtnGetElanRsp);
	}
}
