/*
 * Names one resource for real-time performance collection. The nested ResourceInfo pairs an NE id
 * with a QAsnUniResID and holds the real content.
 */
package com.huawei.network.qasn.m_q_pms_rtp;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 实时性能采集资源
 */
@NiClass
public class QAsnCollectionResIndiInfo extends BaseFStruct {
	/** 资源：网元及资源标识 */
	@NiClass
	public static class ResourceInfo extends BaseFStruct {
		private static final long serialVersionUID = 1L;
		/**
		 * Starts at -1 until it is set or filled by copy.
		 */
		public int neID = -1;
		public QAsnUniResID resID = new QAsnUniResID();
	}

	/**
	 * Created eagerly so that callers can write its fields without a null check.
	 */
	public ResourceInfo resourceInfo = new ResourceInfo();

	public QAsnCollectionResIndiInfo() {
	}

	public QAsnCollectionResIndiInfo(QAsnCollectionResIndiInfo other) {
		copy(other);
	}
}
