/*
 * Response message carrying a numeric return code and a per-device result list, with the copy
 * constructor delegating to the inherited copy method.
 */
package com.huawei.network.qasn.asn1invnentorydefinition;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * ExportIBMSEngDocRsp message.
 */
@NiClass
public class QAsnExportIBMSEngDocRsp extends BaseFStruct {
	/**
	 * Stays null until it is assigned or decoded.
	 */
	public BigInteger iReturnCode;

	public AsnDevRetList lstRet = new AsnDevRetList();

	public QAsnExportIBMSEngDocRsp() {
	}

	public QAsnExportIBMSEngDocRsp(QAsnExportIBMSEngDocRsp other) {
		copy(other);
	}
}
