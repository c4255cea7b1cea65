/*
 * Describes one ring node: integer settings, a byte-array name and four nested structures
 * (location, east and west switch info, protection parameters), all encoded as a single sequence.
 * serialize and deserialize walk the fields in the same order and call each nested object's own
 * serialize or deserialize in place. Those nested fields must therefore be non-null before either
 * method runs. The no-argument constructor supplies them, and the copy constructor builds each one
 * again through its own copy constructor. print nests the children's output two spaces deeper, and
 * toString captures that output as text.
 */
package com.huawei.network.qasn.m_q_iprpr;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnRPRNode implements FStruct
{
	public int ringID = -1;
	public QAsnSinglePort loc;
	public int nodeID = -1;
	public byte nodeName[];
	public int bindEastLinkEnd = -1;
	public int bindWestLinkEnd = -1;
	public int protocolEnable = -1;
	public QAsnRPRSwitchInfo eastSWInfo;
	public QAsnRPRSwitchInfo westSWInfo;
	public QAsnRPRProtectPara protectPara;
	public int isSupportNodeBind = -1;
	public int isSupoortEchoChannel = -1;
	public int jumpNo = -1;

	/**
	 * Only the four nested structures are created, because deserialize fills them in place;
	 * nodeName stays null until it is set or decoded.
	 */
	public QAsnRPRNode()
	{
		loc = new QAsnSinglePort();
		eastSWInfo = new QAsnRPRSwitchInfo();
		westSWInfo = new QAsnRPRSwitchInfo();
		protectPara = new QAsnRPRProtectPara();
	}

	/**
	 * The nested fields become new objects built from val's through their copy constructors,
	 * rather than shared references.
	 */
	public QAsnRPRNode(QAsnRPRNode val)
	{
		ringID = val.ringID;
		loc = new QAsnSinglePort(val.loc);
		nodeID = val.nodeID;
		// nodeName has no default value, so a fresh node may not have one yet
		if(null != val.nodeName)
		{
			nodeName = new byte[val.nodeName.length];
			// The copy gets its own array, so changing its bytes leaves val's name untouched.
			System.arraycopy(val.nodeName, 0, nodeName, 0, val.nodeName.length);
		}
		bindEastLinkEnd = val.bindEastLinkEnd;
		bindWestLinkEnd = val.bindWestLinkEnd;
		protocolEnable = val.protocolEnable;
		eastSWInfo = new QAsnRPRSwitchInfo(val.eastSWInfo);
		westSWInfo = new QAsnRPRSwitchInfo(val.westSWInfo);
		protectPara = new QAsnRPRProtectPara(val.protectPara);
		isSupportNodeBind = val.isSupportNodeBind;
		isSupoortEchoChannel = val.isSupoortEchoChannel;
		jumpNo = val.jumpNo;
	}

	public void serialize(Encoder enc)throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(java.math.BigInteger.valueOf(ringID));
		loc.serialize(enc);
		enc.serializeInteger(java.math.BigInteger.valueOf(nodeID));
		// nodeName is passed as it is, including when it is still null on a node that never had a
		// name.
		enc.serializeOctetString(nodeName);
		enc.serializeInteger(java.math.BigInteger.valueOf(bindEastLinkEnd));
		enc.serializeInteger(java.math.BigInteger.valueOf(bindWestLinkEnd));
		enc.serializeInteger(java.math.BigInteger.valueOf(protocolEnable));
		eastSWInfo.serialize(enc);
		westSWInfo.serialize(enc);
		protectPara.serialize(enc);
		enc.serializeInteger(java.math.BigInteger.valueOf(isSupportNodeBind));
		enc.serializeInteger(java.math.BigInteger.valueOf(isSupoortEchoChannel));
		enc.serializeInteger(java.math.BigInteger.valueOf(jumpNo));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		java.math.BigInteger ringIDValue = (java.math.BigInteger)dec.deserializeInteger();
		if(null != ringIDValue)
		{
			ringID = ringIDValue.intValue();
		}
		// loc, eastSWInfo, westSWInfo and protectPara decode into their existing objects at
		// exactly these positions; moving one would shift every later field.
		loc.deserialize(dec);
		java.math.BigInteger nodeIDValue = (java.math.BigInteger)dec.deserializeInteger();
		if(null != nodeIDValue)
		{
			nodeID = nodeIDValue.intValue();
		}
		// Unlike the integer fields, nodeName is overwritten unconditionally, so whatever the
		// decoder returns, null included, replaces the previous name.
		nodeName = dec.deserializeOctetString();
		java.math.BigInteger bindEastLinkEndValue = (java.math.BigInteger)dec.deserializeInteger();
		if(null != bindEastLinkEndValue)
		{
			bindEastLinkEnd = bindEastLinkEndValue.intValue();
		}
		java.math.BigInteger bindWestLinkEndValue = (java.math.BigInteger)dec.deserializeInteger();
		if(null != bindWestLinkEndValue)
		{
			bindWestLinkEnd = bindWestLinkEndValue.intValue();
		}
		java.math.BigInteger protocolEnableValue = (java.math.BigInteger)dec.deserializeInteger();
		if(null != protocolEnableValue)
		{
			protocolEnable = protocolEnableValue.intValue();
		}
		eastSWInfo.deserialize(dec);
		westSWInfo.deserialize(dec);
		protectPara.deserialize(dec);
		java.math.BigInteger isSupportNodeBindValue = (java.math.BigInteger)dec.deserializeInteger();
		if(null != isSupportNodeBindValue)
		{
			isSupportNodeBind = isSupportNodeBindValue.intValue();
		}
		java.math.BigInteger isSupoortEchoChannelValue = (java.math.BigInteger)dec.deserializeInteger();
		if(null != isSupoortEchoChannelValue)
		{
			isSupoortEchoChannel = isSupoortEchoChannelValue.intValue();
		}
		java.math.BigInteger jumpNoValue = (java.math.BigInteger)dec.deserializeInteger();
		if(null != jumpNoValue)
		{
			jumpNo = jumpNoValue.intValue();
		}
		// Closes the sequence opened at the top, after the last integer has been read.
		dec.finishedBy(seq_nr);
	}

	/**
	 * Nested structures print with indentLevel + 2, so their closing brace lines up with the field
	 * name. At indentLevel 0 the "loc = " line starts in column 2, loc's own fields in column 4,
	 * and its "}" in column 2.
	 */
	public void print(java.io.PrintStream os, int indentLevel)
	{
		os.println("{ -- SEQUENCE --");
		for(int ii = 0; ii < indentLevel + 2; ++ii)
			os.print(' ');
		os.print("ringID = ");
		os.print(ringID);
		os.println(',');
		for(int ii = 0; ii < indentLevel + 2; ++ii)
			os.print(' ');
		os.print("loc = ");
		loc.print(os, indentLevel + 2);
		os.println(',');
		for(int ii = 0; ii < indentLevel + 2; ++ii)
			os.print(' ');
		os.print("nodeID = ");
		os.print(nodeID);
		os.println(',');
		for(int ii = 0; ii < indentLevel + 2; ++ii)
			os.print(' ');
		os.print("nodeName = ");
		// The bytes go through FStruFormat.convertToString because os.print on a byte[] would
		// resolve to print(Object) and show only the array's type and hash.
		os.print(FStruFormat.convertToString(nodeName));
		os.println(',');
		for(int ii = 0; ii < indentLevel + 2; ++ii)
			os.print(' ');
		os.print("bindEastLinkEnd = ");
		os.print(bindEastLinkEnd);
		os.println(',');
		for(int ii = 0; ii < indentLevel + 2; ++ii)
			os.print(' ');
		os.print("bindWestLinkEnd = ");
		os.print(bindWestLinkEnd);
		os.println(',');
		for(int ii = 0; ii < indentLevel + 2; ++ii)
			os.print(' ');
		os.print("protocolEnable = ");
		os.print(protocolEnable);
		os.println(',');
		for(int ii = 0; ii < indentLevel + 2; ++ii)
			os.print(' ');
		os.print("eastSWInfo = ");
		eastSWInfo.print(os, indentLevel + 2);
		os.println(',');
		for(int ii = 0; ii < indentLevel + 2; ++ii)
			os.print(' ');
		os.print("westSWInfo = ");
		westSWInfo.print(os, indentLevel + 2);
		os.println(',');
		for(int ii = 0; ii < indentLevel + 2; ++ii)
			os.print(' ');
		os.print("protectPara = ");
		protectPara.print(os, indentLevel + 2);
		os.println(',');
		for(int ii = 0; ii < indentLevel + 2; ++ii)
			os.print(' ');
		os.print("isSupportNodeBind = ");
		os.print(isSupportNodeBind);
		os.println(',');
		for(int ii = 0; ii < indentLevel + 2; ++ii)
			os.print(' ');
		os.print("isSupoortEchoChannel = ");
		os.print(isSupoortEchoChannel);
		os.println(',');
		for(int ii = 0; ii < indentLevel + 2; ++ii)
			os.print(' ');
		os.print("jumpNo = ");
		os.print(jumpNo);
		// The last field ends with a newline instead of a comma, so there is no trailing separator
		// before the closing brace.
		os.println();
		for(int ii = 0; ii < indentLevel; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		print(os, 0);
	}

	/**
	 * Renders into an in-memory stream. close flushes it before the bytes become a String in the
	 * platform default charset.
	 */
	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
