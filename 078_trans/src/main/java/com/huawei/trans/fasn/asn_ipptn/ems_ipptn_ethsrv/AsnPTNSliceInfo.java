/*
 * Structure for one slice. Its id is a plain int rather than BigInteger, its name is raw bytes
 * with no initialiser and so starts null, and its error-code object is created at construction.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPTNSliceInfo extends BaseFStruct
{
	public int       sliceID;  /*切片ID*/
	public byte[]       name; /*名称*/
	public AsnSingleReturn      errCode = new AsnSingleReturn();

    public AsnPTNSliceInfo(){}
    public AsnPTNSliceInfo(AsnPTNSliceInfo obj){ this.copy(obj); }
}
