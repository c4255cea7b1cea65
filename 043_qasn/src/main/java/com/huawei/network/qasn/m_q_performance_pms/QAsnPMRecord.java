/*
 * Holds one performance record: a period, a monitored object, a start and end time and a list of
 * data records. The copy constructor fills every field from another record through the inherited
 * copy.
 */
package com.huawei.network.qasn.m_q_performance_pms;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 一个监视对象在一个周期内的性能记录；startTime 为 -1 表示未填
 */
@NiClass
public class QAsnPMRecord extends BaseFStruct {
	/** SEQUENCE OF QAsnPMDataRecord */
	public static class DataRecordList extends BaseFStructList<QAsnPMDataRecord> {
		private static final long serialVersionUID = 1L;
	}

	/**
	 * Begins as an empty byte array rather than null, like moObj and recordList, which also start
	 * as fresh empty objects.
	 */
	public byte[] period = new byte[0];
	public QAsnPMMonObj moObj = new QAsnPMMonObj();
	public int startTime = -1;
	/**
	 * endTime uses the same -1 "not filled" default as startTime, so a record holding only one
	 * time still shows -1 in the other.
	 */
	public int endTime = -1;
	public DataRecordList recordList = new DataRecordList();

	public QAsnPMRecord() {
	}

	public QAsnPMRecord(QAsnPMRecord other) {
		copy(other);
	}
}
