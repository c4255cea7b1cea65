/*
 * Holds an NE id and a connection state and serializes them as the id's bytes from
 * IOStreamConvertor followed by one state byte.
 */
package com.huawei.nglct.bscfg.commutype;

import com.huawei.nglct.util.io.IOStreamConvertor;

/**
 * ne state changed
 * 网元连接状态发生改变时的通知消息内容
 */
public class TEQ3NeStateChgNotify {
	public int m_neid;
	public int m_state;

	/**
	 * to byte[]：网元ID（int字节）后接一个字节的状态
	 */
	public byte[] toByteArray() {
		byte[] byNeID = IOStreamConvertor.int2Bytes(m_neid);
		// Only the low byte of the state is kept, so a state of 0x102 is sent as 0x02.
		byte state = (byte) (m_state & 0xff);
		
		byte[] bReData = new byte[byNeID.length + 1];
		System.arraycopy(byNeID, 0, bReData, 0, byNeID.length);
		bReData[byNeID.length] = state;
		
		return bReData;
	}
}
