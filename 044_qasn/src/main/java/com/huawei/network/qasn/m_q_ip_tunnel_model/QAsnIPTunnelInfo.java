/*
 * Holds one tunnel record, converts it to and from an encoded SEQUENCE through the Encoder and
 * Decoder, and renders it as indented text. serialize writes the fields in declaration order, and
 * deserialize must read them in exactly that order, because only their position and the tags on
 * optional fields tell them apart. The nullable fields are the optional ones. Each is written only
 * when non-null, under its own implicit tag built from (2, 0) up to (2, 4). print and toString
 * share one layout, and the copy constructor builds new arrays and new nested objects through
 * their own copy constructors.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnIPTunnelInfo implements FStruct {
	public QAsnUniResID oTunnelKey = new QAsnUniResID();
	// OPTIONAL
	public Integer poVrID = null;
	/**
	 * Required ints start at -1, and deserialize leaves them at that value when the decoder yields
	 * a null integer.
	 */
	public int iTunnelID = -1;
	public byte[] iNextHop = null;
	public QAsnUniResID oInterfaceKey = new QAsnUniResID();
	public int iVlanID = -1;
	public byte[] strdstIP = null;
	public int iDeployStatus = -1;
	// OPTIONAL
	public byte[] userLabel = null;
	// OPTIONAL
	public Integer poOperMask = null;
	// OPTIONAL
	public QAsnErrInfo poOperResult = null;
	// OPTIONAL
	public QAsnNVSList poExAttrList = null;

	public QAsnIPTunnelInfo() {
	}

	public QAsnIPTunnelInfo(QAsnIPTunnelInfo arg) {
		oTunnelKey = new QAsnUniResID(arg.oTunnelKey);
		if (arg.poVrID != null)
			poVrID = arg.poVrID;
		iTunnelID = arg.iTunnelID;
		// Unlike the optional arrays, iNextHop and strdstIP are copied unconditionally, so arg
		// must have both non-null.
		iNextHop = new byte[arg.iNextHop.length];
		System.arraycopy(arg.iNextHop, 0, iNextHop, 0, arg.iNextHop.length);
		oInterfaceKey = new QAsnUniResID(arg.oInterfaceKey);
		iVlanID = arg.iVlanID;
		strdstIP = new byte[arg.strdstIP.length];
		System.arraycopy(arg.strdstIP, 0, strdstIP, 0, arg.strdstIP.length);
		iDeployStatus = arg.iDeployStatus;
		if (arg.userLabel != null) {
			userLabel = new byte[arg.userLabel.length];
			System.arraycopy(arg.userLabel, 0, userLabel, 0, arg.userLabel.length);
		}
		if (arg.poOperMask != null)
			poOperMask = arg.poOperMask;
		if (arg.poOperResult != null)
			poOperResult = new QAsnErrInfo(arg.poOperResult);
		if (arg.poExAttrList != null)
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
	}

	/**
	 * serializeSequence opens the sequence and returns a marker, and finishedBy closes it once
	 * every field is written. Required fields are always written. Each optional field is preceded
	 * by setNextImplicit so that it carries its own tag, which lets the decoder tell which
	 * optional fields are there.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		oTunnelKey.serialize(enc);
		if (poVrID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poVrID.intValue()));
		}
		enc.serializeInteger(BigInteger.valueOf(iTunnelID));
		enc.serializeOctetString(iNextHop);
		oInterfaceKey.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(iVlanID));
		enc.serializeOctetString(strdstIP);
		enc.serializeInteger(BigInteger.valueOf(iDeployStatus));
		if (userLabel != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(userLabel);
		}
		if (poOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
		}
		if (poOperResult != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			poOperResult.serialize(enc);
		}
		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads the fields back in the order serialize wrote them. For each optional field,
	 * isNextOptional is asked about that field's tag, and the field is read only when it returns
	 * false, after setNextImplicit names the same tag. Otherwise the field keeps whatever value it
	 * had, which is null on a fresh object.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		oTunnelKey.deserialize(dec);
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// Setting 0 first means that if deserializeInteger yields null, the field still ends
			// up non-null at 0. Otherwise the decoded value replaces it.
			poVrID = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger poVrIDValue = dec.deserializeInteger();
			if(null != poVrIDValue)
				poVrID = poVrIDValue.intValue();
		}
		// intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) would become 5.
		BigInteger iTunnelIDValue = dec.deserializeInteger();
		if(null != iTunnelIDValue)
			iTunnelID = iTunnelIDValue.intValue();
		iNextHop = dec.deserializeOctetString();
		oInterfaceKey.deserialize(dec);
		BigInteger iVlanIDValue = dec.deserializeInteger();
		if(null != iVlanIDValue)
			iVlanID = iVlanIDValue.intValue();
		strdstIP = dec.deserializeOctetString();
		BigInteger iDeployStatusValue = dec.deserializeInteger();
		if(null != iDeployStatusValue)
			iDeployStatus = iDeployStatusValue.intValue();
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			userLabel = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			BigInteger poOperMaskValue = dec.deserializeInteger();
			if(null != poOperMaskValue)
				poOperMask = poOperMaskValue.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			poOperResult = new QAsnErrInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			poOperResult.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Writes one name = value line per field, indented two spaces past indent. Nested records
	 * print at indent + 2, and byte arrays are rendered by FStruFormat.convertToString. Null
	 * optional fields are left out entirely. The closing brace is printed at indent with no
	 * newline, so a caller nesting this output adds its own line ending.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("oTunnelKey = ");
		oTunnelKey.print(os, indent + 2);
		os.println(',');
		if (poVrID != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poVrID = ");
			os.print(poVrID.toString());
			os.println(',');
		}
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("iTunnelID = ");
		os.print(iTunnelID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("iNextHop = ");
		os.print(FStruFormat.convertToString(iNextHop));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("oInterfaceKey = ");
		oInterfaceKey.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("iVlanID = ");
		os.print(iVlanID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("strdstIP = ");
		os.print(FStruFormat.convertToString(strdstIP));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("iDeployStatus = ");
		os.print(iDeployStatus);
		os.println(',');
		if (userLabel != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("userLabel = ");
			os.print(FStruFormat.convertToString(userLabel));
			os.println(',');
		}
		if (poOperMask != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println(',');
		}
		if (poOperResult != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poOperResult = ");
			poOperResult.print(os, indent + 2);
			os.println(',');
		}
		if (poExAttrList != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			// This last optional field ends with a plain newline instead of a comma.
			os.println();
		}
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Renders print(os, 0) into memory. Closing the PrintStream flushes it before the bytes become
	 * a String in the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
