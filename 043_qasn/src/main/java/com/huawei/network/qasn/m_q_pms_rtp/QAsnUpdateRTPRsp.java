/*
 * The update response for real-time performance: a session id and a nested ErrorResponse that
 * holds an integer error code and a byte-string message.
 */
package com.huawei.network.qasn.m_q_pms_rtp;

import java.math.BigInteger;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 更新实时性能响应
 */
@NiClass
public class QAsnUpdateRTPRsp extends BaseFStruct {
	/** 错误码及错误信息 */
	@NiClass
	public static class ErrorResponse extends BaseFStruct {
		private static final long serialVersionUID = 1L;
		/**
		 * A BigInteger starting at zero, so a response that is never filled carries code 0 and an
		 * empty message.
		 */
		public BigInteger errorCode = BigInteger.ZERO;
		public byte[] errMsg = new byte[0];
	}

	/**
	 * Starts at -1 until it is set.
	 */
	public int sessionID = -1;
	public ErrorResponse errorResponse = new ErrorResponse();

	public QAsnUpdateRTPRsp() {
	}

	public QAsnUpdateRTPRsp(QAsnUpdateRTPRsp other) {
		copy(other);
	}
}
