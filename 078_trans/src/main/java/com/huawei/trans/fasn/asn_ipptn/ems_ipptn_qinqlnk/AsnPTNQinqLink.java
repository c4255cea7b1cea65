/*
 * One QinQ link record, identified by lnkID and located by slotID, portID and svlanID. It has its
 * own errCode and a list of AsnPTNQinqLnkQos entries. It is sent inside AsnPTNAddQinqLnkReq and
 * returned in AsnPTNQinqLinkList.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_qinqlnk;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPTNQinqLink extends BaseFStruct {

    public AsnSingleReturn errCode = new AsnSingleReturn();
    public BigInteger lnkID;
    public BigInteger slotID;
    public BigInteger portID;
    public BigInteger svlanID;
    public AsnPTNQinqLnkQosList qosList = new AsnPTNQinqLnkQosList();
    
    public AsnPTNQinqLink()
	{
		
	}
	
	public AsnPTNQinqLink(AsnPTNQinqLink src)
	{
		copy(src);
	}

}
