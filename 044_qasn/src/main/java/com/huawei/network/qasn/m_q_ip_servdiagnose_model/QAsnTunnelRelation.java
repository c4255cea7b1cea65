/*
 * Holds one tunnel relation record and converts it to and from the fstru encoding as a SEQUENCE.
 * The record has integer and octet-string fields, the source and sink device structures, a hop
 * list and an optional extension list. serialize and deserialize walk the members in the same
 * fixed order, so any change to one must be mirrored in the other. Only the trailing extension
 * list is optional, and on the wire it carries an implicit tag built from (2, 0). print writes an
 * indented text form, and toString captures that text into a String.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnTunnelRelation implements FStruct {

	// 隧道管理OID
	public int iTunnelOID = -1;
	// 隧道ID
	public int iTunnelID = -1;
	// 隧道名称
	public byte[] strTunnelName;
	// 隧道封装方式
	public int iEncapType = -1;
	// 隧道信令类型
	public int iSigalType = -1;
	// 隧道使能
	public int iEnableStatus = -1;
	// 源端设备信息
	public QAsnDiagNeInfo oSourceDevInfo = new QAsnDiagNeInfo();
	// 宿端设备信息
	public QAsnDiagNeInfo oSinkDevInfo = new QAsnDiagNeInfo();
	// 隧道经过网元列表
	public QAsnTunnelHopInfoList oTunnelHopInfoList = new QAsnTunnelHopInfoList();
	// 扩展属性
	public QAsnNVSList poExAttrList = null;

	public QAsnTunnelRelation() {
	}

	/**
	 * Builds a new byte array for the name and new nested objects through their own copy
	 * constructors. arg.strTunnelName must be non-null, or reading its length throws
	 * NullPointerException. poExAttrList is copied only when the source has one; otherwise it
	 * stays null.
	 */
	public QAsnTunnelRelation(QAsnTunnelRelation arg) {
		iTunnelOID = arg.iTunnelOID;
		iTunnelID = arg.iTunnelID;
		strTunnelName = new byte[arg.strTunnelName.length];
		System.arraycopy(arg.strTunnelName, 0, strTunnelName, 0,
				arg.strTunnelName.length);
		iEncapType = arg.iEncapType;
		iSigalType = arg.iSigalType;
		iEnableStatus = arg.iEnableStatus;
		oSourceDevInfo = new QAsnDiagNeInfo(arg.oSourceDevInfo);
		oSinkDevInfo = new QAsnDiagNeInfo(arg.oSinkDevInfo);
		oTunnelHopInfoList = new QAsnTunnelHopInfoList(arg.oTunnelHopInfoList);
		if (arg.poExAttrList != null)
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
	}

	/**
	 * The encoding order here defines the wire layout, and deserialize reads the same order back.
	 * Each int is widened to a BigInteger, so the default -1 is encoded as a negative integer
	 * rather than being skipped.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(java.math.BigInteger.valueOf(iTunnelOID));
		enc.serializeInteger(java.math.BigInteger.valueOf(iTunnelID));
		enc.serializeOctetString(strTunnelName);
		enc.serializeInteger(java.math.BigInteger.valueOf(iEncapType));
		enc.serializeInteger(java.math.BigInteger.valueOf(iSigalType));
		enc.serializeInteger(java.math.BigInteger.valueOf(iEnableStatus));
		oSourceDevInfo.serialize(enc);
		oSinkDevInfo.serialize(enc);
		oTunnelHopInfoList.serialize(enc);
		// The extension list is written only when set, and the implicit tag (2, 0) is what lets a
		// decoder tell it apart from the end of the sequence.
		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	/**
	 * Each integer is assigned only when the decoder returns a non-null BigInteger; otherwise the
	 * field keeps its current value, which is -1 on a fresh object. intValue keeps only the low 32
	 * bits of a larger value.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		java.math.BigInteger tunnelOidValue = dec.deserializeInteger();
		if (null != tunnelOidValue)
			iTunnelOID = tunnelOidValue.intValue();
		java.math.BigInteger tunnelIdValue = dec.deserializeInteger();
		if (null != tunnelIdValue)
			iTunnelID = tunnelIdValue.intValue();
		strTunnelName = dec.deserializeOctetString();
		java.math.BigInteger encapTypeValue = dec.deserializeInteger();
		if (null != encapTypeValue)
			iEncapType = encapTypeValue.intValue();
		java.math.BigInteger sigalTypeValue = dec.deserializeInteger();
		if (null != sigalTypeValue)
			iSigalType = sigalTypeValue.intValue();
		java.math.BigInteger enableStatusValue = dec.deserializeInteger();
		if (null != enableStatusValue)
			iEnableStatus = enableStatusValue.intValue();
		oSourceDevInfo.deserialize(dec);
		oSinkDevInfo.deserialize(dec);
		oTunnelHopInfoList.deserialize(dec);
		// The list is decoded only when isNextOptional reports false for tag (2, 0). Otherwise
		// poExAttrList is left untouched, so a reused object keeps any list it already had.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Each member goes on its own line at indent + 2 and ends with a comma. Nested structures
	 * print themselves at the deeper indent, and the closing brace goes back to indent with no
	 * newline after it.
	 */
	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("iTunnelOID = ");
		os.print(iTunnelOID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("iTunnelID = ");
		os.print(iTunnelID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("strTunnelName = ");
		os.print(FStruFormat.convertToString(strTunnelName));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("iEncapType = ");
		os.print(iEncapType);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("iSigalType = ");
		os.print(iSigalType);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("iEnableStatus = ");
		os.print(iEnableStatus);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("oSourceDevInfo = ");
		oSourceDevInfo.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("oSinkDevInfo = ");
		oSinkDevInfo.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("oTunnelHopInfoList = ");
		oTunnelHopInfoList.print(os, indent + 2);
		os.println(',');
		// An absent extension list is omitted from the output entirely. When it is present it is
		// the last entry and has no trailing comma.
		if (poExAttrList != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println();
		}
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	/**
	 * Renders through print(os, 0) into an in-memory stream. The result is decoded with the
	 * platform default charset.
	 */
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
