/*
 * Report message with an int neID and a BigInteger neTypeID; the int defaults to 0 and the
 * BigInteger to null until assigned.
 */
package com.huawei.network.qasn.m_q_pms_reschg;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * BatchMibindexChangeRpt message.
 */
@NiClass
public class QAsnBatchMibindexChangeRpt extends BaseFStruct {
	public int neID;

	public BigInteger neTypeID;

	public QAsnBatchMibindexChangeRpt() {
	}

	public QAsnBatchMibindexChangeRpt(QAsnBatchMibindexChangeRpt other) {
		copy(other);
	}
}
