/*
 * Holds the fields of a create-device request and converts them to and from an encoded sequence
 * through the fstru Encoder and Decoder, plus an indented text dump. Nine leading fields (four
 * ints and five byte arrays) are written and read unconditionally in a fixed order. Eleven
 * optional fields follow, each written only when set and marked with a tag built from 2 and its
 * index 0 to 10. Absence is null for objects and byte arrays and -1 for the three optional ints.
 * serialize and deserialize must keep the same field order and tags, because the decoder reads the
 * fields in sequence.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * <p> 功能描述：<br>
 * 创建设备扩展接口第三方EMS 和EMF 交换的结构体
 */
@Deprecated
public class AsnEmsIfCreateDevExReq implements FStruct {
	/**
	 * Puts every optional field at its absent marker. iUserID, iDevID and iDevVersionID are not
	 * assigned here and keep Java's default 0, and the five mandatory byte arrays start null.
	 */
	public AsnEmsIfCreateDevExReq() {
		iDevTypeID = 0;
		strDevSysOID = null;
		strDevIPAddr = null;
		strDevMACAddr = null;
		strDevName = null;
		strDevSubnetMask = null;
		oSnmp = null;
		oMml = null;
		oXml = null;
		oDevInfoEx = null;
		iContainerType = -1;
		oCreateFrameLst = null;
		strDevDetailVersion = null;
		iPort = -1;
		oZoneInfo = null;
		iResNumber = -1;
		oSSLPara = null;
	}

	/**
	 * Copy constructor: byte arrays are duplicated, and nested structures go through their own
	 * copy constructors. Every mandatory array field of arg must be non-null, or this throws
	 * NullPointerException; absent optional fields stay absent in the copy.
	 */
	public AsnEmsIfCreateDevExReq(AsnEmsIfCreateDevExReq arg) {
		iUserID = arg.iUserID;
		iDevID = arg.iDevID;
		iDevTypeID = arg.iDevTypeID;
		iDevVersionID = arg.iDevVersionID;
		strDevSysOID = new byte[arg.strDevSysOID.length];
		System.arraycopy(arg.strDevSysOID, 0, strDevSysOID, 0,
				arg.strDevSysOID.length);
		strDevIPAddr = new byte[arg.strDevIPAddr.length];
		System.arraycopy(arg.strDevIPAddr, 0, strDevIPAddr, 0,
				arg.strDevIPAddr.length);
		strDevMACAddr = new byte[arg.strDevMACAddr.length];
		System.arraycopy(arg.strDevMACAddr, 0, strDevMACAddr, 0,
				arg.strDevMACAddr.length);
		strDevName = new byte[arg.strDevName.length];
		System.arraycopy(arg.strDevName, 0, strDevName, 0, arg.strDevName.length);
		strDevSubnetMask = new byte[arg.strDevSubnetMask.length];
		System.arraycopy(arg.strDevSubnetMask, 0, strDevSubnetMask, 0,
				arg.strDevSubnetMask.length);

		oSnmp = arg.oSnmp == null ? null : new AsnSnmpPara(arg.oSnmp);
		oMml = arg.oMml == null ? null : new AsnMmlPara(arg.oMml);
		oXml = arg.oXml == null ? null : new AsnXmlPara(arg.oXml);
		oDevInfoEx = arg.oDevInfoEx == null ? null : new AsnDevInfoEx(arg.oDevInfoEx);
		iContainerType = arg.iContainerType;
		// The list copy builds a new vector but adds the same AsnEmsIfCreateFrame objects, so arg
		// and the copy share their frames: removing from one list leaves the other intact, but
		// editing a frame shows in both.
		oCreateFrameLst = arg.oCreateFrameLst == null ? null
				: new AsnEmsIfCreateDevExReqSeqOf(arg.oCreateFrameLst);
		if (arg.strDevDetailVersion != null) {
			strDevDetailVersion = new byte[arg.strDevDetailVersion.length];
			System.arraycopy(arg.strDevDetailVersion, 0, strDevDetailVersion, 0,
					arg.strDevDetailVersion.length);
		}
		iPort = arg.iPort;
		oZoneInfo = arg.oZoneInfo == null ? null : new AsnEmsIfZoneInfo(arg.oZoneInfo);
		iResNumber = arg.iResNumber;
		oSSLPara = arg.oSSLPara == null ? null : new AsnDevSSLPara(arg.oSSLPara);
	}

	public void serialize(Encoder enc) throws FStruException {
		// Opens the enclosing sequence; the number it returns is passed to finishedBy at the end
		// to close this same sequence.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(iUserID);
		enc.serializeInteger(iDevID);
		enc.serializeInteger(iDevTypeID);
		enc.serializeInteger(iDevVersionID);
		enc.serializeOctetString(strDevSysOID);
		enc.serializeOctetString(strDevIPAddr);
		enc.serializeOctetString(strDevMACAddr);
		enc.serializeOctetString(strDevName);
		enc.serializeOctetString(strDevSubnetMask);

		// From here on, each optional field is written only when it differs from its absent
		// marker, and setNextImplicit with that field's tag is called right before its value. The
		// indexes 0 to 10 must match those in deserialize.
		if (oSnmp != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			oSnmp.serialize(enc);
		}
		if (oMml != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			oMml.serialize(enc);
		}
		if (oXml != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			oXml.serialize(enc);
		}
		if (oDevInfoEx != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			oDevInfoEx.serialize(enc);
		}
		// Because -1 is the absent marker, an iContainerType of -1 is never sent. For example, 3
		// is written under index 4, while -1 skips the field and a reader sees it as absent. iPort
		// and iResNumber follow the same rule.
		if (iContainerType != -1) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeInteger(iContainerType);
		}
		if (oCreateFrameLst != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			oCreateFrameLst.serialize(enc);
		}
		if (strDevDetailVersion != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			enc.serializeOctetString(strDevDetailVersion);
		}
		if (iPort != -1) {
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			enc.serializeInteger(iPort);
		}
		if (oZoneInfo != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 8));
			oZoneInfo.serialize(enc);
		}
		if (iResNumber != -1) {
			enc.setNextImplicit(Encoder.buildTag(2, 9));
			enc.serializeInteger(iResNumber);
		}
		if (oSSLPara != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 10));
			oSSLPara.serialize(enc);
		}
		// Closes the sequence opened at the start, using the number it returned.
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		// Reads in exactly the order serialize writes. Optional fields are assigned only when
		// present, so decoding into an object that already holds values keeps its old optional
		// values for any field the input lacks. Decode into a freshly constructed object to get
		// the absent markers.
		int seq_nr = dec.deserializeSequence();
		iUserID = dec.deserializeIntegerAsInt();
		iDevID = dec.deserializeIntegerAsInt();
		iDevTypeID = dec.deserializeIntegerAsInt();
		iDevVersionID = dec.deserializeIntegerAsInt();

		strDevSysOID = dec.deserializeOctetString();
		strDevIPAddr = dec.deserializeOctetString();
		strDevMACAddr = dec.deserializeOctetString();
		strDevName = dec.deserializeOctetString();
		strDevSubnetMask = dec.deserializeOctetString();

		// An optional field is read only when isNextOptional returns false for its tag.
		// setNextImplicit with the same tag is then called before reading, mirroring serialize,
		// and a new nested object is created to receive the value.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			oSnmp = new AsnSnmpPara();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			oSnmp.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			oMml = new AsnMmlPara();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			oMml.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			oXml = new AsnXmlPara();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			oXml.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			oDevInfoEx = new AsnDevInfoEx();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			oDevInfoEx.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			iContainerType = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			oCreateFrameLst = new AsnEmsIfCreateDevExReqSeqOf();
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			oCreateFrameLst.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			strDevDetailVersion = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			iPort = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
			oZoneInfo = new AsnEmsIfZoneInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 8));
			oZoneInfo.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
			dec.setNextImplicit(Decoder.buildTag(2, 9));
			iResNumber = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
			oSSLPara = new AsnDevSSLPara();
			dec.setNextImplicit(Decoder.buildTag(2, 10));
			oSSLPara.deserialize(dec);
		}

		// Ends decoding of the sequence opened at the start, using the number deserializeSequence
		// returned.
		dec.finishedBy(seq_nr);
	}

	/**
	 * Writes a header line, then one "name = value" line per field at indent+2 spaces; nested
	 * structures print themselves at indent+2. The header is not indented, so when nested it
	 * follows the "name = " the caller already printed. For each optional field the comma line is
	 * written even when the field is absent. With indent 0 and no optional fields set, the
	 * subnet-mask line is followed by ten lines holding only ",", an empty line, and "}" at column
	 * 0.
	 */
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnEmsIfCreateDevExReq --");
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iUserID = ");
		os.print(iUserID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iDevID = ");
		os.print(iDevID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iDevTypeID = ");
		os.print(iDevTypeID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iDevVersionID = ");
		os.print(iDevVersionID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("strDevSysOID = ");
		// A FormatedOutputStream is wrapped around os for each byte array. An IOException from it
		// prints a placeholder instead, so it does not propagate out of print.
		try {
			FormatedOutputStream tOs = new FormatedOutputStream(os);
			tOs.write(strDevSysOID);
		} catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("strDevIPAddr = ");
		try {
			FormatedOutputStream tOs = new FormatedOutputStream(os);
			tOs.write(strDevIPAddr);
		} catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("strDevMACAddr = ");
		try {
			FormatedOutputStream tOs = new FormatedOutputStream(os);
			tOs.write(strDevMACAddr);
		} catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("strDevName = ");
		try {
			FormatedOutputStream tOs = new FormatedOutputStream(os);
			tOs.write(strDevName);
		} catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("strDevSubnetMask = ");
		try {
			FormatedOutputStream tOs = new FormatedOutputStream(os);
			tOs.write(strDevSubnetMask);
		} catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');
		if (oSnmp != null) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("oSnmp = ");
			oSnmp.print(os, indent + 2);
		}
		os.println(',');
		if (oMml != null) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("oMml = ");
			oMml.print(os, indent + 2);
		}
		os.println(',');
		if (oXml != null) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("oXml = ");
			oXml.print(os, indent + 2);
		}
		os.println(',');
		if (oDevInfoEx != null) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("oDevInfoEx = ");
			oDevInfoEx.print(os, indent + 2);
		}
		os.println(',');
		if (iContainerType != -1) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("iContainerType = ");
			os.print(iContainerType);
		}
		os.println(',');
		if (oCreateFrameLst != null) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("oCreateFrameLst = ");
			oCreateFrameLst.print(os, indent + 2);
		}
		os.println(',');
		if (strDevDetailVersion != null) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("strDevDetailVersion = ");
			try {
				FormatedOutputStream tOs = new FormatedOutputStream(os);
				tOs.write(strDevDetailVersion);
			} catch (IOException ex) {
				os.print("( unprintable OCTET STRING value )");
			}
		}
		os.println(',');
		if (iPort != -1) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("iPort = ");
			os.print(iPort);
		}
		os.println(',');
		if (oZoneInfo != null) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("oZoneInfo = ");
			oZoneInfo.print(os, indent + 2);
		}
		os.println(',');
		if (iResNumber != -1) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("iResNumber = ");
			os.print(iResNumber);
		}
		os.println(',');
		if (oSSLPara != null) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("oSSLPara = ");
			oSSLPara.print(os, indent + 2);
		}
		// Ends the last line without a comma, then places the closing brace at the caller's indent
		// with no trailing newline, leaving any separator to the caller.
		os.println();
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	/**
	 * Top-level dump with no indentation.
	 */
	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Mandatory fields: serialize always writes them and deserialize always reads them.
	 */
	public int iUserID;
	public int iDevID;
	public int iDevTypeID;
	public int iDevVersionID;
	public byte[] strDevSysOID;
	public byte[] strDevIPAddr;
	public byte[] strDevMACAddr;
	public byte[] strDevName;
	public byte[] strDevSubnetMask;
	/**
	 * Optional fields: null, or -1 for the ints, marks them absent. These initializers and the
	 * no-argument constructor set the same markers.
	 */
	public AsnSnmpPara oSnmp = null;
	public AsnMmlPara oMml = null;
	public AsnXmlPara oXml = null;
	public AsnDevInfoEx oDevInfoEx = null;
	public int iContainerType = -1;
	public AsnEmsIfCreateDevExReqSeqOf oCreateFrameLst = null;
	public byte[] strDevDetailVersion = null;
	public int iPort = -1;
	public AsnEmsIfZoneInfo oZoneInfo = null;
	public int iResNumber = -1;
	public AsnDevSSLPara oSSLPara = null;
}
