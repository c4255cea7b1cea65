/*
 * Structure pairing one AsnPtnElanMACDisable entry with its own AsnSingleReturn result. Both
 * members are created at construction, so neither is null on a new instance. It is the element
 * type of AsnPtnElanMACDisableResultList.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPtnElanMACDisableResult extends BaseFStruct
{
	public AsnSingleReturn     result = new AsnSingleReturn();           /*删除ELAN静态MAC表项操作结果*/
	public AsnPtnElanMACDisable    macdisable = new AsnPtnElanMACDisable(); /*删除的ELAN静态MAC表项*/

    public AsnPtnElanMACDisableResult(){}
    public AsnPtnElanMACDisableResult(AsnPtnElanMACDisableResult obj){ this.copy(obj); }
}
