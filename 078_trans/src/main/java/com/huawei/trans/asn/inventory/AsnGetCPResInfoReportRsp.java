/*
 * Response struct holding AsnNECPResInfo entries grouped per NE, two package counters and an
 * overall AsnSingleReturn.
 */
package com.huawei.trans.asn.inventory;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetCPResInfoReportRsp extends BaseFStruct
{
	public AsnNECPResInfoList neCPResInfoList = new AsnNECPResInfoList();
	/**
	 * Both package numbers are BigInteger and stay null until assigned, unlike the list and
	 * result, which start as empty objects.
	 */
	public BigInteger curPackageNo;
	public BigInteger totalPackageNo;
	public AsnSingleReturn result = new AsnSingleReturn();
	public AsnGetCPResInfoReportRsp()
	{
    }
	public AsnGetCPResInfoReportRsp(AsnGetCPResInfoReportRsp pAsnGetCpResInfoReportRsp)
	{
			copy(pAsnGetCpResInfoReportRsp);
	}
}
