/*
 * A reply returning vUNI entries as an AsnEthPtnVUNIList beside the result code. Both are created
 * on construction, and the class adds only constructors.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnEthPtnGetElanVUniRsp extends BaseFStruct 
{   
	public AsnSingleReturn               result = new AsnSingleReturn();        //处理结果
	public AsnEthPtnVUNIList             vUniList = new AsnEthPtnVUNIList();	  //vUNI列表
    public AsnEthPtnGetElanVUniRsp() 
    {
    	
    }
    
    public AsnEthPtnGetElanVUniRsp(AsnEthPtnGetElanVUniRsp asnEthPtnGetElanVUniRsp) 
	{
		copy(asnEthPtnGetElanVUniRsp);
	}
}
