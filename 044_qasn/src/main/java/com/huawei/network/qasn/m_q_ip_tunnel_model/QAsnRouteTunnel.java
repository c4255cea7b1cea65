/*
 * Carries one tunnel record (a key, integer codes, byte-string identifiers, a list of LSP entries
 * and three optional values) and encodes, decodes, copies and prints it. serialize and deserialize
 * walk the fields in the same fixed order inside one SEQUENCE, so a field added or moved must
 * change both methods identically. The three optional values are written only when non-null, each
 * under its own implicit tag, and read only when that tag is found next. print and toString render
 * the fields as an indented, comma-separated block.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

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

public class QAsnRouteTunnel implements FStruct {
	public QAsnUniResID oTunnelKey;
	public Integer poVrID;
	public int iTransportType;
	public int iSignalType;
	public byte[] strIngressLsrID;
	public byte[] strEgressLsrID;
	public int iTunnelID;
	public byte[] strTunnelName;
	public int iPosition;
	public byte[] iNextHop;
	public int iBindingTnlIf;
	public byte[] strDestinationIP;
	public QAsnRouteLspList lstLsp;
	public Integer poOperMask;
	public QAsnNVSList poExAttrList;

	/**
	 * Integer fields start at -1 and optional values at null, so serialize omits the optional ones
	 * until they are set; the five byte arrays stay null until assigned or decoded.
	 */
	public QAsnRouteTunnel() {
		this.oTunnelKey = new QAsnUniResID();
		this.poVrID = null;
		this.iTransportType = -1;
		this.iSignalType = -1;
		this.iTunnelID = -1;
		this.iPosition = -1;
		this.iBindingTnlIf = -1;
		this.lstLsp = new QAsnRouteLspList();
		this.poOperMask = null;
		this.poExAttrList = null;
	}

	/**
	 * Byte arrays are copied into new arrays, so every one of the five in arg must be non-null or
	 * reading its length throws NullPointerException; the Integer values are shared, which is
	 * harmless because Integer is immutable.
	 */
	public QAsnRouteTunnel(QAsnRouteTunnel arg) {
		this.oTunnelKey = new QAsnUniResID(arg.oTunnelKey);
		if (arg.poVrID != null) {
			this.poVrID = arg.poVrID;
		}
		this.iTransportType = arg.iTransportType;
		this.iSignalType = arg.iSignalType;
		this.strIngressLsrID = new byte[arg.strIngressLsrID.length];
		System.arraycopy(arg.strIngressLsrID, 0, this.strIngressLsrID, 0,
				arg.strIngressLsrID.length);
		this.strEgressLsrID = new byte[arg.strEgressLsrID.length];
		System.arraycopy(arg.strEgressLsrID, 0, this.strEgressLsrID, 0,
				arg.strEgressLsrID.length);
		this.iTunnelID = arg.iTunnelID;
		this.strTunnelName = new byte[arg.strTunnelName.length];
		System.arraycopy(arg.strTunnelName, 0, this.strTunnelName, 0,
				arg.strTunnelName.length);
		this.iPosition = arg.iPosition;
		this.iNextHop = new byte[arg.iNextHop.length];
		System.arraycopy(arg.iNextHop, 0, this.iNextHop, 0, arg.iNextHop.length);
		this.iBindingTnlIf = arg.iBindingTnlIf;
		this.strDestinationIP = new byte[arg.strDestinationIP.length];
		System.arraycopy(arg.strDestinationIP, 0, this.strDestinationIP, 0,
				arg.strDestinationIP.length);
		// The new list is a separate Vector but holds the same QAsnRouteLsp objects as arg.lstLsp.
		this.lstLsp = new QAsnRouteLspList(arg.lstLsp);
		if (arg.poOperMask != null) {
			this.poOperMask = arg.poOperMask;
		}
		if (arg.poExAttrList != null) {
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}

	/**
	 * The number returned by serializeSequence is passed to finishedBy so the encoder closes the
	 * matching sequence.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		this.oTunnelKey.serialize(enc);
		// setNextImplicit governs only the next value written, so it must directly precede the
		// write it tags, and deserialize checks for the same tag.
		if (this.poVrID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(this.poVrID.intValue()));
		}
		// Mandatory integers are written as they are, including the -1 defaults.
		enc.serializeInteger(BigInteger.valueOf(this.iTransportType));
		enc.serializeInteger(BigInteger.valueOf(this.iSignalType));
		enc.serializeOctetString(this.strIngressLsrID);
		enc.serializeOctetString(this.strEgressLsrID);
		enc.serializeInteger(BigInteger.valueOf(this.iTunnelID));
		enc.serializeOctetString(this.strTunnelName);
		enc.serializeInteger(BigInteger.valueOf(this.iPosition));
		enc.serializeOctetString(this.iNextHop);
		enc.serializeInteger(BigInteger.valueOf(this.iBindingTnlIf));
		enc.serializeOctetString(this.strDestinationIP);
		this.lstLsp.serialize(enc);
		if (this.poOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue()));
		}
		if (this.poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			this.poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	/**
	 * Fields are overwritten rather than reset, so a reused instance keeps an optional value from
	 * an earlier decode when its tag is absent, and lstLsp gains entries on top of those it held.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.oTunnelKey.deserialize(dec);
		// The value is read only when isNextOptional returns false for this tag; it is preset to
		// 0, so it stays 0 if deserializeInteger returns null.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			this.poVrID = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger vrIdValue = dec.deserializeInteger();
			if (null != vrIdValue) {
				// intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes
				// 5.
				this.poVrID = vrIdValue.intValue();
			}
		}
		// A null result keeps the current value, which is -1 on a fresh instance.
		BigInteger transportTypeValue = dec.deserializeInteger();
		if (null != transportTypeValue) {
			this.iTransportType = transportTypeValue.intValue();
		}
		BigInteger signalTypeValue = dec.deserializeInteger();
		if (null != signalTypeValue) {
			this.iSignalType = signalTypeValue.intValue();
		}
		this.strIngressLsrID = dec.deserializeOctetString();
		this.strEgressLsrID = dec.deserializeOctetString();
		BigInteger tunnelIdValue = dec.deserializeInteger();
		if (null != tunnelIdValue) {
			this.iTunnelID = tunnelIdValue.intValue();
		}
		this.strTunnelName = dec.deserializeOctetString();
		BigInteger positionValue = dec.deserializeInteger();
		if (null != positionValue) {
			this.iPosition = positionValue.intValue();
		}
		this.iNextHop = dec.deserializeOctetString();
		BigInteger bindingTnlIfValue = dec.deserializeInteger();
		if (null != bindingTnlIfValue) {
			this.iBindingTnlIf = bindingTnlIfValue.intValue();
		}
		this.strDestinationIP = dec.deserializeOctetString();
		this.lstLsp.deserialize(dec);
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			this.poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			BigInteger operMaskValue = dec.deserializeInteger();
			if (null != operMaskValue) {
				this.poOperMask = operMaskValue.intValue();
			}
		}
		// The list object is created only when its tag is found, so otherwise poExAttrList keeps
		// its current value, null on a fresh instance.
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			this.poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			this.poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Each field goes on its own line, indented indent + 2 spaces, as name = value; null optional
	 * fields are skipped, nested structures print at the deeper indent, byte arrays go through
	 * FStruFormat.convertToString, and the closing brace sits at the caller's indent with no
	 * newline after it.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("oTunnelKey = ");
		this.oTunnelKey.print(os, indent + 2);
		os.println(',');
		if (this.poVrID != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poVrID = ");
			os.print(this.poVrID.toString());
			os.println(',');
		}
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iTransportType = ");
		os.print(this.iTransportType);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iSignalType = ");
		os.print(this.iSignalType);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strIngressLsrID = ");
		os.print(FStruFormat.convertToString(this.strIngressLsrID));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strEgressLsrID = ");
		os.print(FStruFormat.convertToString(this.strEgressLsrID));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iTunnelID = ");
		os.print(this.iTunnelID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strTunnelName = ");
		os.print(FStruFormat.convertToString(this.strTunnelName));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iPosition = ");
		os.print(this.iPosition);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iNextHop = ");
		os.print(FStruFormat.convertToString(this.iNextHop));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iBindingTnlIf = ");
		os.print(this.iBindingTnlIf);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strDestinationIP = ");
		os.print(FStruFormat.convertToString(this.strDestinationIP));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("lstLsp = ");
		this.lstLsp.print(os, indent + 2);
		os.println(',');
		if (this.poOperMask != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poOperMask = ");
			os.print(this.poOperMask.toString());
			os.println(',');
		}
		if (this.poExAttrList != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poExAttrList = ");
			this.poExAttrList.print(os, indent + 2);
			os.println();
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Renders print(os, 0) into memory and turns the bytes into a String with the platform default
	 * charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
