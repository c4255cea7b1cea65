/*
 * QoS settings for one QinQ link, held in the link's qosList. Each record has its own lnkID and
 * errCode and an AsnPTNQinqLnkQueue created at construction. It names its policy by a BigInteger
 * id and by raw name bytes.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_qinqlnk;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPTNQinqLnkQos extends BaseFStruct {
    public AsnSingleReturn errCode = new AsnSingleReturn();
    public BigInteger lnkID;
    public BigInteger qosEnable;
    public BigInteger direction;
    public AsnPTNQinqLnkQueue queue = new AsnPTNQinqLnkQueue();
    public BigInteger policyId;
    public byte[] policyName;

    public AsnPTNQinqLnkQos()
	{
		
	}
	
	public AsnPTNQinqLnkQos(AsnPTNQinqLnkQos src)
	{
		copy(src);
	}
}
