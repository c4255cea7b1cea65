/*
 * Record that ties a source message to its adapter, user data, timeout and the list of sink
 * messages linked to it. Sinks are kept as protocol-type and serial pairs rather than as message
 * references, and pSinkMessage is left null by both constructors.
 */
package com.huawei.uflight.qxprotocol;

import java.util.ArrayList;
import java.util.List;

public class TEMessageInfo {

	public TEMessage pSrcMessage; // 源消息
	public TEMessage pSinkMessage; // 目的消息
	public byte[] pData; // 用户数据
	public TEMessageAdapter pMessageAdapter;
	int iTimeOut; // 超时时间

	List<TEMessageUnit> sinkMessageList = new ArrayList<TEMessageUnit>();

	public TEMessageInfo() {
		pSrcMessage = null;
		pSinkMessage = null;
		pData = null;
		pMessageAdapter = null;

		this.iTimeOut = 60000;
	}

	public TEMessageInfo(TEMessage pSource, TEMessageAdapter pMsgAdapter,
			TEMessage pSink, int nTimeOut) {
		this.pSrcMessage = pSource;
		this.pMessageAdapter = pMsgAdapter;
		this.iTimeOut = nTimeOut;
		this.pData = null;
		this.pSinkMessage = null;

		// A null sink leaves the list empty, so getSinkMessageCount returns 0.
		if (null != pSink) {
			TEMessageUnit msgUnit = new TEMessageUnit();

			msgUnit.protocolType = pSink.protocolInstance().getType();
			msgUnit.ulMessageSerial = pSink.getMessageSerial();
			sinkMessageList.add(msgUnit);
		}
	}

	// 设置用户数据
	public void setUserData(byte[] pData) {
		if (null == pData) {
			this.pData = null;
		} else {
			// Stores a copy, so later changes to the caller's array do not reach this record.
			this.pData = (byte[]) pData.clone();
		}
	}

	public void addSinkMessage(TEMessageUnit sinkMsgUnit) {
		sinkMessageList.add(sinkMsgUnit);
	}

	public void deleteSinkMessage(TEMessageUnit sinkMsgUnit) {
		// Removal uses TEMessageUnit.equals, so any unit with the same serial and protocol type
		// removes the first matching entry.
		sinkMessageList.remove(sinkMsgUnit);
	}

	public int getSinkMessageCount() {
		int nSize = sinkMessageList.size();
		return nSize;
	}
}
