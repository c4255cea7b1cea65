/*
 * Holds one record of integers, byte strings and nested structures, and converts it to and from
 * the fstru encoding. serialize and deserialize walk the fields in one identical fixed order
 * inside a single sequence. The nested devLacpSysInfo is always present and is encoded in place.
 * polstMemberInfo and poExAttrList are optional and travel under implicit tags built from (2, 0)
 * and (2, 1). print renders the same fields as indented text and toString captures that text, so
 * an added field must be placed consistently in serialize, deserialize, print and the copy
 * constructor.
 */
package com.huawei.network.qasn.m_q_ip_protect_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Fields are public and are read or written directly by callers. Every int starts at -1, and the
 * byte arrays hold raw octet strings with no character encoding applied in this class.
 */
public class QAsnMcTrunkDetailInfo
implements
	FStruct
{
	public int iDevID;
	public int iMcTrunkID;
	/**
	 * Octet-string fields like this one stay null after the no-argument constructor, and serialize
	 * passes them to serializeOctetString exactly as they are.
	 */
	public byte[] strDevIP;
	public byte[] strDevName;
	public byte[] strMcTrunkSystemId;
	public int iMcTrunkPri;
	public int iMcTrunkModeType;
	public byte[] strMcTrunkSourceIpAddr;
	public byte[] strMcTrunkPeerIpAddr;
	public int iMcTrunkRecvFailTimeMult;
	public int iMcTrunkSendPeriod;
	public int iMcTrunkRevertTime;
	public int iMcTrunkBfdSessionId;
	public byte[] strMcTrunkBfdSessionName;
	public int iMcTrunkSecurityKeyType;
	public byte[] strMcTrunkSecurityKey;
	public byte[] strMcTrunkPeerSystemId;
	public int iMcTrunkStatus;
	public int iMcTrunkStatusReason;
	/**
	 * Always created by the no-argument constructor, so deserialize can fill it in place without a
	 * null check.
	 */
	public QAsnMcTrunkDevLacpSysInfo devLacpSysInfo;
	public byte[] strMcTrunkDescription;
	public int iBackupPortNum;
	public int iAutoBfdEnable;
	public int iAutoBfdTrackIfIndex;
	public byte[] strAutoBfdTrackIfName;
	public int iAutoBfdTxInterval;
	public int iAutoBfdRxInterval;
	public int iAutoBfdDetectMult;
	/**
	 * Optional, with null meaning absent: serialize then writes nothing for it and print skips it.
	 */
	public QAsnMcTrunkMemberInfoList polstMemberInfo;
	public QAsnNVSList poExAttrList;

	/**
	 * deserialize keeps each -1 whenever the decoder returns null for that integer. Byte arrays
	 * stay null and both optional lists start absent.
	 */
	public QAsnMcTrunkDetailInfo()
	{
		iDevID = -1;
		iMcTrunkID = -1;
		iMcTrunkPri = -1;
		iMcTrunkModeType = -1;
		iMcTrunkRecvFailTimeMult = -1;
		iMcTrunkSendPeriod = -1;
		iMcTrunkRevertTime = -1;
		iMcTrunkBfdSessionId = -1;
		iMcTrunkSecurityKeyType = -1;
		iMcTrunkStatus = -1;
		iMcTrunkStatusReason = -1;
		devLacpSysInfo = new QAsnMcTrunkDevLacpSysInfo();
		iBackupPortNum = -1;
		iAutoBfdEnable = -1;
		iAutoBfdTrackIfIndex = -1;
		iAutoBfdTxInterval = -1;
		iAutoBfdRxInterval = -1;
		iAutoBfdDetectMult = -1;
		polstMemberInfo = null;
		poExAttrList = null;
	}

	/**
	 * Deep copy: each byte array is copied into a new array of the same length, and nested objects
	 * go through their own copy constructors. Every byte-array field of _source must be non-null,
	 * since each length is read directly.
	 */
	public QAsnMcTrunkDetailInfo(QAsnMcTrunkDetailInfo _source)
	{
		iDevID = _source.iDevID;
		iMcTrunkID = _source.iMcTrunkID;
		strDevIP = new byte[_source.strDevIP.length];
		System.arraycopy(_source.strDevIP, 0, strDevIP, 0, _source.strDevIP.length);
		strDevName = new byte[_source.strDevName.length];
		System.arraycopy(_source.strDevName, 0, strDevName, 0, _source.strDevName.length);
		strMcTrunkSystemId = new byte[_source.strMcTrunkSystemId.length];
		System.arraycopy(_source.strMcTrunkSystemId, 0, strMcTrunkSystemId, 0, _source.strMcTrunkSystemId.length);
		iMcTrunkPri = _source.iMcTrunkPri;
		iMcTrunkModeType = _source.iMcTrunkModeType;
		strMcTrunkSourceIpAddr = new byte[_source.strMcTrunkSourceIpAddr.length];
		System.arraycopy(_source.strMcTrunkSourceIpAddr, 0, strMcTrunkSourceIpAddr, 0, _source.strMcTrunkSourceIpAddr.length);
		strMcTrunkPeerIpAddr = new byte[_source.strMcTrunkPeerIpAddr.length];
		System.arraycopy(_source.strMcTrunkPeerIpAddr, 0, strMcTrunkPeerIpAddr, 0, _source.strMcTrunkPeerIpAddr.length);
		iMcTrunkRecvFailTimeMult = _source.iMcTrunkRecvFailTimeMult;
		iMcTrunkSendPeriod = _source.iMcTrunkSendPeriod;
		iMcTrunkRevertTime = _source.iMcTrunkRevertTime;
		iMcTrunkBfdSessionId = _source.iMcTrunkBfdSessionId;
		strMcTrunkBfdSessionName = new byte[_source.strMcTrunkBfdSessionName.length];
		System.arraycopy(_source.strMcTrunkBfdSessionName, 0, strMcTrunkBfdSessionName, 0, _source.strMcTrunkBfdSessionName.length);
		iMcTrunkSecurityKeyType = _source.iMcTrunkSecurityKeyType;
		strMcTrunkSecurityKey = new byte[_source.strMcTrunkSecurityKey.length];
		System.arraycopy(_source.strMcTrunkSecurityKey, 0, strMcTrunkSecurityKey, 0, _source.strMcTrunkSecurityKey.length);
		strMcTrunkPeerSystemId = new byte[_source.strMcTrunkPeerSystemId.length];
		System.arraycopy(_source.strMcTrunkPeerSystemId, 0, strMcTrunkPeerSystemId, 0, _source.strMcTrunkPeerSystemId.length);
		iMcTrunkStatus = _source.iMcTrunkStatus;
		iMcTrunkStatusReason = _source.iMcTrunkStatusReason;
		devLacpSysInfo = new QAsnMcTrunkDevLacpSysInfo(_source.devLacpSysInfo);
		strMcTrunkDescription = new byte[_source.strMcTrunkDescription.length];
		System.arraycopy(_source.strMcTrunkDescription, 0, strMcTrunkDescription, 0, _source.strMcTrunkDescription.length);
		iBackupPortNum = _source.iBackupPortNum;
		iAutoBfdEnable = _source.iAutoBfdEnable;
		iAutoBfdTrackIfIndex = _source.iAutoBfdTrackIfIndex;
		strAutoBfdTrackIfName = new byte[_source.strAutoBfdTrackIfName.length];
		System.arraycopy(_source.strAutoBfdTrackIfName, 0, strAutoBfdTrackIfName, 0, _source.strAutoBfdTrackIfName.length);
		iAutoBfdTxInterval = _source.iAutoBfdTxInterval;
		iAutoBfdRxInterval = _source.iAutoBfdRxInterval;
		iAutoBfdDetectMult = _source.iAutoBfdDetectMult;
		// An absent optional list stays null in the copy, matching the no-argument default.
		if (_source.polstMemberInfo != null)
		{
			polstMemberInfo = new QAsnMcTrunkMemberInfoList(_source.polstMemberInfo);
		}
		if (_source.poExAttrList != null)
		{
			poExAttrList = new QAsnNVSList(_source.poExAttrList);
		}
	}

	/**
	 * Writes one sequence whose elements follow the field order exactly, and deserialize reads
	 * them back in that same order. Moving or inserting a field on one side alone misaligns every
	 * field after it. Each int is widened to BigInteger, so -1 is written as the integer -1.
	 */
	public void serialize(Encoder enc)
	throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(iDevID));
		enc.serializeInteger(BigInteger.valueOf(iMcTrunkID));
		enc.serializeOctetString(strDevIP);
		enc.serializeOctetString(strDevName);
		enc.serializeOctetString(strMcTrunkSystemId);
		enc.serializeInteger(BigInteger.valueOf(iMcTrunkPri));
		enc.serializeInteger(BigInteger.valueOf(iMcTrunkModeType));
		enc.serializeOctetString(strMcTrunkSourceIpAddr);
		enc.serializeOctetString(strMcTrunkPeerIpAddr);
		enc.serializeInteger(BigInteger.valueOf(iMcTrunkRecvFailTimeMult));
		enc.serializeInteger(BigInteger.valueOf(iMcTrunkSendPeriod));
		enc.serializeInteger(BigInteger.valueOf(iMcTrunkRevertTime));
		enc.serializeInteger(BigInteger.valueOf(iMcTrunkBfdSessionId));
		enc.serializeOctetString(strMcTrunkBfdSessionName);
		enc.serializeInteger(BigInteger.valueOf(iMcTrunkSecurityKeyType));
		enc.serializeOctetString(strMcTrunkSecurityKey);
		enc.serializeOctetString(strMcTrunkPeerSystemId);
		enc.serializeInteger(BigInteger.valueOf(iMcTrunkStatus));
		enc.serializeInteger(BigInteger.valueOf(iMcTrunkStatusReason));
		// Encoded at this position as its own nested structure, so it must be non-null here.
		devLacpSysInfo.serialize(enc);
		enc.serializeOctetString(strMcTrunkDescription);
		enc.serializeInteger(BigInteger.valueOf(iBackupPortNum));
		enc.serializeInteger(BigInteger.valueOf(iAutoBfdEnable));
		enc.serializeInteger(BigInteger.valueOf(iAutoBfdTrackIfIndex));
		enc.serializeOctetString(strAutoBfdTrackIfName);
		enc.serializeInteger(BigInteger.valueOf(iAutoBfdTxInterval));
		enc.serializeInteger(BigInteger.valueOf(iAutoBfdRxInterval));
		enc.serializeInteger(BigInteger.valueOf(iAutoBfdDetectMult));
		// The optional lists follow all mandatory fields. setNextImplicit is called right before
		// each nested serialize so the list goes out under its own tag, which is what lets
		// deserialize tell the two apart.
		if (polstMemberInfo != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			polstMemberInfo.serialize(enc);
		}
		if (poExAttrList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poExAttrList.serialize(enc);
		}
		// Closes the sequence opened at the start, using the number serializeSequence returned.
		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads the fields in exactly the order serialize writes them and overwrites this object in
	 * place. An integer the decoder returns as null leaves its field at its current value, such as
	 * the -1 default.
	 */
	public void deserialize(Decoder dec)
	throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		{
			BigInteger bi = dec.deserializeInteger();
			if (null != bi)
			{
				// intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes
				// 5.
				iDevID = bi.intValue();
			}
		}
		{
			BigInteger bi = dec.deserializeInteger();
			if (null != bi)
			{
				iMcTrunkID = bi.intValue();
			}
		}
		// Each octet string replaces its field outright with whatever the decoder returns.
		strDevIP = dec.deserializeOctetString();
		strDevName = dec.deserializeOctetString();
		strMcTrunkSystemId = dec.deserializeOctetString();
		{
			BigInteger bi = dec.deserializeInteger();
			if (null != bi)
			{
				iMcTrunkPri = bi.intValue();
			}
		}
		{
			BigInteger bi = dec.deserializeInteger();
			if (null != bi)
			{
				iMcTrunkModeType = bi.intValue();
			}
		}
		strMcTrunkSourceIpAddr = dec.deserializeOctetString();
		strMcTrunkPeerIpAddr = dec.deserializeOctetString();
		{
			BigInteger bi = dec.deserializeInteger();
			if (null != bi)
			{
				iMcTrunkRecvFailTimeMult = bi.intValue();
			}
		}
		{
			BigInteger bi = dec.deserializeInteger();
			if (null != bi)
			{
				iMcTrunkSendPeriod = bi.intValue();
			}
		}
		{
			BigInteger bi = dec.deserializeInteger();
			if (null != bi)
			{
				iMcTrunkRevertTime = bi.intValue();
			}
		}
		{
			BigInteger bi = dec.deserializeInteger();
			if (null != bi)
			{
				iMcTrunkBfdSessionId = bi.intValue();
			}
		}
		strMcTrunkBfdSessionName = dec.deserializeOctetString();
		{
			BigInteger bi = dec.deserializeInteger();
			if (null != bi)
			{
				iMcTrunkSecurityKeyType = bi.intValue();
			}
		}
		strMcTrunkSecurityKey = dec.deserializeOctetString();
		strMcTrunkPeerSystemId = dec.deserializeOctetString();
		{
			BigInteger bi = dec.deserializeInteger();
			if (null != bi)
			{
				iMcTrunkStatus = bi.intValue();
			}
		}
		{
			BigInteger bi = dec.deserializeInteger();
			if (null != bi)
			{
				iMcTrunkStatusReason = bi.intValue();
			}
		}
		// Decoded into the existing nested object, which the constructor makes sure is non-null.
		devLacpSysInfo.deserialize(dec);
		strMcTrunkDescription = dec.deserializeOctetString();
		{
			BigInteger bi = dec.deserializeInteger();
			if (null != bi)
			{
				iBackupPortNum = bi.intValue();
			}
		}
		{
			BigInteger bi = dec.deserializeInteger();
			if (null != bi)
			{
				iAutoBfdEnable = bi.intValue();
			}
		}
		{
			BigInteger bi = dec.deserializeInteger();
			if (null != bi)
			{
				iAutoBfdTrackIfIndex = bi.intValue();
			}
		}
		strAutoBfdTrackIfName = dec.deserializeOctetString();
		{
			BigInteger bi = dec.deserializeInteger();
			if (null != bi)
			{
				iAutoBfdTxInterval = bi.intValue();
			}
		}
		{
			BigInteger bi = dec.deserializeInteger();
			if (null != bi)
			{
				iAutoBfdRxInterval = bi.intValue();
			}
		}
		{
			BigInteger bi = dec.deserializeInteger();
			if (null != bi)
			{
				iAutoBfdDetectMult = bi.intValue();
			}
		}
		// The list is created and read only when isNextOptional reports false for tag (2, 0).
		// Otherwise the field keeps its current value, which is null for a new object but may be
		// an older list if an instance is decoded twice.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			polstMemberInfo = new QAsnMcTrunkMemberInfoList();
			// The implicit tag has to be set before the nested deserialize, mirroring serialize.
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			polstMemberInfo.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poExAttrList.deserialize(dec);
		}
		// Ends the sequence opened by deserializeSequence, after the last optional field.
		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints the fields in serialize order, one per line, each indented by indent + 2 spaces and
	 * followed by a comma. Nested structures get indent + 2 so their closing braces line up with
	 * the field lines. The opening brace is printed without leading spaces, so the caller
	 * positions the cursor first.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("iDevID = ");
		os.print(iDevID);
		os.println(',');
		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("iMcTrunkID = ");
		os.print(iMcTrunkID);
		os.println(',');
		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("strDevIP = ");
		// Byte arrays are turned into text by FStruFormat.convertToString instead of being printed
		// as array references.
		os.print(FStruFormat.convertToString(strDevIP));
		os.println(',');
		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("strDevName = ");
		os.print(FStruFormat.convertToString(strDevName));
		os.println(',');
		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("strMcTrunkSystemId = ");
		os.print(FStruFormat.convertToString(strMcTrunkSystemId));
		os.println(',');
		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("iMcTrunkPri = ");
		os.print(iMcTrunkPri);
		os.println(',');
		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("iMcTrunkModeType = ");
		os.print(iMcTrunkModeType);
		os.println(',');
		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("strMcTrunkSourceIpAddr = ");
		os.print(FStruFormat.convertToString(strMcTrunkSourceIpAddr));
		os.println(',');
		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("strMcTrunkPeerIpAddr = ");
		os.print(FStruFormat.convertToString(strMcTrunkPeerIpAddr));
		os.println(',');
		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("iMcTrunkRecvFailTimeMult = ");
		os.print(iMcTrunkRecvFailTimeMult);
		os.println(',');
		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("iMcTrunkSendPeriod = ");
		os.print(iMcTrunkSendPeriod);
		os.println(',');
		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("iMcTrunkRevertTime = ");
		os.print(iMcTrunkRevertTime);
		os.println(',');
		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("iMcTrunkBfdSessionId = ");
		os.print(iMcTrunkBfdSessionId);
		os.println(',');
		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("strMcTrunkBfdSessionName = ");
		os.print(FStruFormat.convertToString(strMcTrunkBfdSessionName));
		os.println(',');
		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("iMcTrunkSecurityKeyType = ");
		os.print(iMcTrunkSecurityKeyType);
		os.println(',');
		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("strMcTrunkSecurityKey = ");
		os.print(FStruFormat.convertToString(strMcTrunkSecurityKey));
		os.println(',');
		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("strMcTrunkPeerSystemId = ");
		os.print(FStruFormat.convertToString(strMcTrunkPeerSystemId));
		os.println(',');
		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("iMcTrunkStatus = ");
		os.print(iMcTrunkStatus);
		os.println(',');
		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("iMcTrunkStatusReason = ");
		os.print(iMcTrunkStatusReason);
		os.println(',');
		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("devLacpSysInfo = ");
		devLacpSysInfo.print(os, indent+2);
		os.println(',');
		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("strMcTrunkDescription = ");
		os.print(FStruFormat.convertToString(strMcTrunkDescription));
		os.println(',');
		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("iBackupPortNum = ");
		os.print(iBackupPortNum);
		os.println(',');
		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("iAutoBfdEnable = ");
		os.print(iAutoBfdEnable);
		os.println(',');
		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("iAutoBfdTrackIfIndex = ");
		os.print(iAutoBfdTrackIfIndex);
		os.println(',');
		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("strAutoBfdTrackIfName = ");
		os.print(FStruFormat.convertToString(strAutoBfdTrackIfName));
		os.println(',');
		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("iAutoBfdTxInterval = ");
		os.print(iAutoBfdTxInterval);
		os.println(',');
		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("iAutoBfdRxInterval = ");
		os.print(iAutoBfdRxInterval);
		os.println(',');
		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("iAutoBfdDetectMult = ");
		os.print(iAutoBfdDetectMult);
		os.println(',');
		// A null optional list produces no line at all.
		if (polstMemberInfo != null)
		{
			for (ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("polstMemberInfo = ");
			polstMemberInfo.print(os, indent+2);
			os.println(',');
		}
		if (poExAttrList != null)
		{
			for (ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent+2);
			// The final optional field ends with a bare newline instead of a comma.
			os.println();
		}
		// The closing brace is indented by indent only and has no trailing newline, so an
		// enclosing print can append a comma after it.
		for (ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		print(os, 0);
	}

	/**
	 * Prints into a byte buffer and decodes the result with the platform default charset.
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
