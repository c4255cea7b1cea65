/*
 * Structure pairing a PTP clock enable value with a VLAN list; AsnEthPtnVUNI and AsnEthPtnVNNI
 * both hold it as an optional ptpClock member.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEthVuniPtpClock extends BaseFStruct
{
	public BigInteger     ptpclockEnable;  /*ptp clock使能状态*/	
	public AsnEthPtnVLANList vlanList = new AsnEthPtnVLANList(); /*VLAN列表*/	
    
    public AsnEthVuniPtpClock(){}
    public AsnEthVuniPtpClock(AsnEthVuniPtpClock obj){ this.copy(obj); }
}
