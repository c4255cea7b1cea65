/*
 * Describes one port as an id, an octet-string name, four integer attributes and a nested
 * QAsnHighChannelList. It encodes these as an fstru SEQUENCE with members in declaration order and
 * the channel list last, as a SEQUENCE OF inside it. serialize, deserialize and print all walk the
 * fields in that same order, so adding or moving a field means changing all three together.
 * Integer fields start at -1, channelList starts empty and portName starts null.
 */
package com.huawei.network.qasn.asnptnces;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * asn记录：Struct<br>
 */
public class QAsnPortMap implements FStruct {

	// data：
	public int portID = -1;
	/**
	 * Null until set or decoded; serialize passes it as is to serializeOctetString, and the copy
	 * constructor reads its length.
	 */
	public byte[] portName;
	public int portLevel = -1;
	public int isChannelized = -1;
	public int isUsed = -1;
	public int tuOrLU = -1;
	public QAsnHighChannelList channelList = new QAsnHighChannelList();

	public QAsnPortMap() {
		;
	}

	/**
	 * Creates a new name array and a new channel list, but that list holds the same
	 * QAsnHighChannel objects as arg's list. arg.portName must be non-null because its length is
	 * read.
	 */
	public QAsnPortMap(QAsnPortMap arg) {
		this.portID = arg.portID;
		portName = new byte[arg.portName.length];
		System.arraycopy(arg.portName, 0, portName, 0, arg.portName.length); // 拷贝arg.portName长度数据到本对象。
		this.portLevel = arg.portLevel;
		this.isChannelized = arg.isChannelized;
		this.isUsed = arg.isUsed;
		this.tuOrLU = arg.tuOrLU;
		this.channelList = new QAsnHighChannelList(arg.channelList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(portID));
		enc.serializeOctetString(portName);
		enc.serializeInteger(BigInteger.valueOf(portLevel));
		enc.serializeInteger(BigInteger.valueOf(isChannelized));
		enc.serializeInteger(BigInteger.valueOf(isUsed));
		enc.serializeInteger(BigInteger.valueOf(tuOrLU));
		this.channelList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	/**
	 * Integers returned as null keep their current values. channelList.deserialize adds to the
	 * existing list, so decoding into a reused object puts the new channels after the old ones.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger _portID = dec.deserializeInteger();
		if (null != _portID) {
			portID = _portID.intValue();
		}
		this.portName = dec.deserializeOctetString();
		BigInteger _portLevel = dec.deserializeInteger();
		if (null != _portLevel) {
			portLevel = _portLevel.intValue();
		}
		BigInteger _isChannelized = dec.deserializeInteger();
		if (null != _isChannelized) {
			isChannelized = _isChannelized.intValue();
		}
		BigInteger _isUsed = dec.deserializeInteger();
		if (null != _isUsed) {
			isUsed = _isUsed.intValue();
		}
		BigInteger _tuOrLU = dec.deserializeInteger();
		if (null != _tuOrLU) {
			tuOrLU = _tuOrLU.intValue();
		}
		this.channelList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
		}
		os.print("portID = ");
		os.print(portID);
		os.println(',');
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
		}
		os.print("portName = ");
		os.print(FStruFormat.convertToString(portName));
		os.println(',');
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
		}
		os.print("portLevel = ");
		os.print(portLevel);
		os.println(',');
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
		}
		os.print("isChannelized = ");
		os.print(isChannelized);
		os.println(',');
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
		}
		os.print("isUsed = ");
		os.print(isUsed);
		os.println(',');
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
		}
		os.print("tuOrLU = ");
		os.print(tuOrLU);
		os.println(',');
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
		}
		// The nested list prints its own multi-line block based at indent + 2. The newline after
		// it ends that last member before the closing brace.
		os.print("channelList = ");
		channelList.print(os, indent + 2);
		os.println();
		{
			for (int ii = 0; ii < indent; ii++)
				os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		this.print(os, 0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}// ~QAsnPortMap
