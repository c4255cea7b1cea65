/*
 * Response structure with an overall result and a list of AsnPtnElanMACDisable entries. Unlike the
 * delete response, the entries here carry no per-entry result. Both members start as fresh
 * objects.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPtnGetElanMACDisableRsp extends BaseFStruct
{
	public AsnSingleReturn result = new AsnSingleReturn();                       /*获取ELAN静态MAC地址表项操作结果*/
	public AsnPtnElanMACDisableList    macdisablelist = new AsnPtnElanMACDisableList();  /*ELAN静态MAC地址表项列表*/
	
    public AsnPtnGetElanMACDisableRsp(){}
    public AsnPtnGetElanMACDisableRsp(AsnPtnGetElanMACDisableRsp obj){ this.copy(obj); }
}
