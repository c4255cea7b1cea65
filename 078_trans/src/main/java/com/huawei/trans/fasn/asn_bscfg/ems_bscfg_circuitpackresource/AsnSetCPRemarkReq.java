/*
 * Request carrying a userID, a missionID and a remarkList of AsnCPRemarkInfo entries, so one
 * request can set remarks for several slots; the list is constructed with the instance.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpackresource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * struct AsnSetCPRemarkReq
 * 
 *
 */
@NiClass
public class AsnSetCPRemarkReq extends BaseFStruct {

	public BigInteger userID;
	public BigInteger missionID;
	public AsnCPRemarkInfoList remarkList = new AsnCPRemarkInfoList();

	public AsnSetCPRemarkReq() {
	}

	public AsnSetCPRemarkReq(AsnSetCPRemarkReq rhs) {
		copy(rhs);
	}
}
