/*
 * Request message holding a list of device IDs and a path kept as raw bytes; the copy constructor
 * fills the new object through the inherited copy method.
 */
package com.huawei.network.qasn.asn1invnentorydefinition;

import com.huawei.network.qasn.m_q_common.QAsnIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ExportIBMSEngDocReq message.
 */
@NiClass
public class QAsnExportIBMSEngDocReq extends BaseFStruct {
	public QAsnIntList lstDevID = new QAsnIntList();

	/**
	 * Starts as an empty array rather than null.
	 */
	public byte[] strPath = new byte[0];

	public QAsnExportIBMSEngDocReq() {
	}

	public QAsnExportIBMSEngDocReq(QAsnExportIBMSEngDocReq other) {
		copy(other);
	}
}
