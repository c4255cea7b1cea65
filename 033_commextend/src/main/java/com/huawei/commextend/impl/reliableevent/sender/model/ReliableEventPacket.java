/*
 * Turns one buffered event record into wire frames for a single receiver. getSubPackets splits the
 * record content into chunks of at most 500 KiB and asks getByteStream for one frame per chunk.
 * Each frame is a 2-byte packet type, a 2-byte header length, the UTF-8 text of a MessageHeader
 * filled from the record plus the total and current chunk numbers, a 4-byte content length, then
 * that chunk's bytes.
 */
package com.huawei.commextend.impl.reliableevent.sender.model;

import com.huawei.commextend.impl.reliableevent.enums.RelEventContentEncode;
import com.huawei.commextend.impl.reliableevent.model.RelEventBufferRecord;
import com.huawei.commextend.reliableevent.model.MessageHeader;
import com.huawei.commextend.reliableevent.utils.CodecUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ReliableEventPacket {
	/**
	 * 500 * 1024 = 512000 bytes of content per frame.
	 */
	private static final int MAX_RELIABLE_EVENT_CONTENT_LENGTH = 500 * 1024; // 可靠事件内容最大长度为500K

	/**
	 * 消息的发送队列记录
	 */
	private RelEventBufferRecord sendRecord = null;
	/**
	 * 消息的包类型
	 */
	private short packetType = -1;
	/**
	 * 消息的接收方
	 */
	private String receiver = "";

	public ReliableEventPacket(RelEventBufferRecord sendRecord, short packetType, String receiver) {
		this.sendRecord = sendRecord;
		this.receiver = receiver;
		this.packetType = packetType;
	}

	/**
	 * 获取特定事件通知消息的字节流表示. 当消息内容较大时, 按照协议拆包
	 */
	public List<byte[]> getSubPackets() {
		// With no record there is nothing to encode, so the result is an empty list rather than
		// null.
		if (null == this.sendRecord)
			return new ArrayList<byte[]>(0);
		List<byte[]> packets = new ArrayList<byte[]>();
		byte[] bContent = sendRecord.getContent();
		int cLength = bContent.length; // 用户消息的字节长度
		int totalPkg = -1; // 消息总包数
		// Empty content also takes this branch and yields one frame with a zero content length;
		// 1100000 bytes is not a multiple of 512000, so totalPkg is 1100000 / 512000 + 1 = 3.
		if (cLength <= MAX_RELIABLE_EVENT_CONTENT_LENGTH) {
			// 需要一个包
			totalPkg = 1;
			packets.add(getByteStream(totalPkg, 0, 0));
		} else {
			// 需要多个包 
			if (cLength % MAX_RELIABLE_EVENT_CONTENT_LENGTH == 0)
				totalPkg = cLength / MAX_RELIABLE_EVENT_CONTENT_LENGTH;
			else
				totalPkg = cLength / MAX_RELIABLE_EVENT_CONTENT_LENGTH + 1;
			// Chunk i starts at byte i * 512000, so the three chunks above start at 0, 512000 and
			// 1024000.
			for (int i = 0; i < totalPkg; i++) 
				packets.add(getByteStream(totalPkg, i, i * MAX_RELIABLE_EVENT_CONTENT_LENGTH));
		}
		return packets;
	}

	/**
	 * 根据消息记录, 输出一个完整的包 
	 * 2	通知消息的包的内容类型
	 * 2	消息头的长度	Head_Length
	 * 	消息头的内容	HEAD
	 * 4	消息内容长度	Content_Length
	 * (0-500*1024)	可靠事件的内容	CONTENT
	 */
	private byte[] getByteStream(int totalPkg, int curPkg, int offset) {
		// 组帧消息头
		MessageHeader header = new MessageHeader();
		header.setVersion("1.0"); // 协议版本固定为1.0
		header.setSender(sendRecord.getSender());
		header.setReceiver(receiver);
		header.setKey(sendRecord.getPipeKey());
		header.setSerial(sendRecord.getSerial());
		header.setLastPSerial(sendRecord.getLastPSerial());
		// The record's timestamp must be non-null, or this call throws NullPointerException.
		header.setTimeStamp(sendRecord.getTs().getTime()); // 取毫秒
		header.setEid(sendRecord.getEventID());
		header.setEventState(sendRecord.getEventState());
		header.setEncoding(RelEventContentEncode.ASN_1.type());
		header.setTotalPkg(totalPkg);
		header.setCurPkg(curPkg);

		byte[] bHeader = header.toString().getBytes(StandardCharsets.UTF_8); // 消息头字节流
		// 计算消息包的总长度
		short hLength = (short) bHeader.length; // 消息头长度以short表示
		int cLength = -1; // 本包的用户消息长度
		// Only the last chunk can be short: for 1100000 bytes, chunk 2 gets min(512000, 1100000 -
		// 1024000) = 76000 bytes; a single frame gets the whole content.
		if (curPkg == totalPkg-1) {
			// 最后一块取剩余长度
			cLength = Math.min(MAX_RELIABLE_EVENT_CONTENT_LENGTH, sendRecord.getContent().length 
					- MAX_RELIABLE_EVENT_CONTENT_LENGTH * curPkg);
		} else {
			// 中间的块不超过最大单包长度
			cLength = MAX_RELIABLE_EVENT_CONTENT_LENGTH;
		}
		
		// Eight bytes of fixed fields (type, header length, content length) plus the variable
		// header and content.
		int subPkgLength = 2 + 2 + hLength + 4 + cLength;

		byte[] subPkg = new byte[subPkgLength];
		int index = 0; // 记录输出到字节数组时的下标号
		CodecUtils.short2Byte(packetType, subPkg, index);
		index += 2;
		CodecUtils.short2Byte(hLength, subPkg, index);
		index += 2;
		for (int i = 0; i < hLength; i++)
			subPkg[index++] = bHeader[i]; // 消息头内容
		CodecUtils.int2Byte(cLength, subPkg, index);
		index += 4;
		byte[] bContent = sendRecord.getContent();
		// 复制本包对应的内容片段
		for (int i = offset; i < offset + cLength; i++) {
			subPkg[index++] = bContent[i]; // 用户消息内容
		}

		return subPkg;
	}

	/**
	 * Uses the same three fields as equals, so equal packets hash alike.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + packetType;
		result = prime * result + ((receiver == null) ? 0 : receiver.hashCode());
		result = prime * result + ((sendRecord == null) ? 0 : sendRecord.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ReliableEventPacket other = (ReliableEventPacket) obj;
		if (packetType != other.packetType)
			return false;
		if (receiver == null) {
			if (other.receiver != null)
				return false;
		} else if (!receiver.equals(other.receiver))
			return false;
		if (sendRecord == null) {
			if (other.sendRecord != null)
				return false;
		} else if (!sendRecord.equals(other.sendRecord))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "ReliableEventPacket(sendRecord=" + sendRecord + ", packetType=" + packetType + ", receiver=" + receiver
				+ ")";
	}

}
