/*
 * Holds one set of SNMP connection and security parameters and moves it through an Encoder or
 * Decoder as a single sequence, in a fixed field order that ends with two optional octet strings.
 * The copy constructor makes a deep copy of every byte array. serialize and deserialize must
 * handle the fields in the same order and must use the same tags for the optional fields, built
 * from (2, 0) and (2, 1). print writes the same fields as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSnmpPara
	implements FStruct {

	/**
	 * Created up front so that deserialize can fill it in place with iVersion.deserialize, which
	 * would fail if the field were null.
	 */
	public AsnSnmpParaInt iVersion = new AsnSnmpParaInt();
	public byte[] szGetCommunity;
	public byte[] szSetCommunity;
	public int iPort;
	public int iStatusPollInterval;
	public int iConfPollInterval;
	public int iTimeout;
	public int iRetries;
	/**
	 * Created up front for the same reason as iVersion, because deserialize fills it in place.
	 */
	public AsnSnmpParaInt1 iUseGetBulk = new AsnSnmpParaInt1();
	public int iMinRepeat;
	public int iMaxRepeat;
	public byte[] szDevstrUserName;
	public byte[] szContextName;
	public byte[] szContextID;
	public int iAuthProto;
	public byte[] szAuthPwd;
	public int iPrivProto;
	public byte[] szPrivPwd;
	/**
	 * A null value means the field is absent: serialize leaves it out of the encoding and print
	 * skips its label and value.
	 */
	public byte[] szLocation = null;
	public byte[] szEngineID = null;

	public AsnSnmpPara() {
	}

	/**
	 * Each byte array gets a new array, so later changes to arg's arrays do not reach this copy.
	 * Every required array in arg must be non-null, because its length is read without a check.
	 * Only szLocation and szEngineID are null-checked.
	 */
	public AsnSnmpPara(AsnSnmpPara arg) {
		iVersion = new AsnSnmpParaInt(arg.iVersion);
		szGetCommunity = new byte[arg.szGetCommunity.length];
		System.arraycopy(arg.szGetCommunity, 0, szGetCommunity, 0, arg.szGetCommunity.length);
		szSetCommunity = new byte[arg.szSetCommunity.length];
		System.arraycopy(arg.szSetCommunity, 0, szSetCommunity, 0, arg.szSetCommunity.length);
		iPort = arg.iPort;
		iStatusPollInterval = arg.iStatusPollInterval;
		iConfPollInterval = arg.iConfPollInterval;
		iTimeout = arg.iTimeout;
		iRetries = arg.iRetries;
		iUseGetBulk = new AsnSnmpParaInt1(arg.iUseGetBulk);
		iMinRepeat = arg.iMinRepeat;
		iMaxRepeat = arg.iMaxRepeat;
		szDevstrUserName = new byte[arg.szDevstrUserName.length];
		System.arraycopy(arg.szDevstrUserName, 0, szDevstrUserName, 0, arg.szDevstrUserName.length);
		szContextName = new byte[arg.szContextName.length];
		System.arraycopy(arg.szContextName, 0, szContextName, 0, arg.szContextName.length);
		szContextID = new byte[arg.szContextID.length];
		System.arraycopy(arg.szContextID, 0, szContextID, 0, arg.szContextID.length);
		iAuthProto = arg.iAuthProto;
		szAuthPwd = new byte[arg.szAuthPwd.length];
		System.arraycopy(arg.szAuthPwd, 0, szAuthPwd, 0, arg.szAuthPwd.length);
		iPrivProto = arg.iPrivProto;
		szPrivPwd = new byte[arg.szPrivPwd.length];
		System.arraycopy(arg.szPrivPwd, 0, szPrivPwd, 0, arg.szPrivPwd.length);
		// Optional fields may be absent
		if (arg.szLocation != null) {
			szLocation = new byte[arg.szLocation.length];
			System.arraycopy(arg.szLocation, 0, szLocation, 0, arg.szLocation.length);
		}
		if (arg.szEngineID != null) {
			szEngineID = new byte[arg.szEngineID.length];
			System.arraycopy(arg.szEngineID, 0, szEngineID, 0, arg.szEngineID.length);
		}
	}

	/**
	 * The decoding is positional, so this order must match deserialize field for field. The number
	 * returned when the sequence opens is kept in seq_nr and passed to finishedBy to close it.
	 */
	public void serialize(Encoder enc)
		throws FStruException {
		int seq_nr;
		seq_nr = enc.serializeSequence();
		iVersion.serialize(enc);
		enc.serializeOctetString(szGetCommunity);
		enc.serializeOctetString(szSetCommunity);
		enc.serializeInteger(iPort);
		enc.serializeInteger(iStatusPollInterval);
		enc.serializeInteger(iConfPollInterval);
		enc.serializeInteger(iTimeout);
		enc.serializeInteger(iRetries);
		iUseGetBulk.serialize(enc);
		enc.serializeInteger(iMinRepeat);
		enc.serializeInteger(iMaxRepeat);
		enc.serializeOctetString(szDevstrUserName);
		enc.serializeOctetString(szContextName);
		enc.serializeOctetString(szContextID);
		enc.serializeInteger(iAuthProto);
		enc.serializeOctetString(szAuthPwd);
		enc.serializeInteger(iPrivProto);
		enc.serializeOctetString(szPrivPwd);
		// Optional fields are written with implicit tags
		if (szLocation != null) {
			// The implicit tag replaces the string's usual tag, so the decoder can tell szLocation
			// (2, 0) from szEngineID (2, 1). Location is written first, and the decoder checks for
			// it first.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(szLocation);
		}
		if (szEngineID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(szEngineID);
		}
		// Closes the sequence opened above, after all required and optional fields have been
		// written.
		enc.finishedBy(seq_nr);
	}

	/**
	 * Overwrites each field in the order serialize writes it. iVersion and iUseGetBulk are read
	 * into their existing objects, so they must be non-null.
	 */
	public void deserialize(Decoder dec)
		throws FStruException {
		int seq_nr;
		seq_nr = dec.deserializeSequence();
		iVersion.deserialize(dec);
		szGetCommunity = dec.deserializeOctetString();
		szSetCommunity = dec.deserializeOctetString();
		iPort = dec.deserializeIntegerAsInt();
		iStatusPollInterval = dec.deserializeIntegerAsInt();
		iConfPollInterval = dec.deserializeIntegerAsInt();
		iTimeout = dec.deserializeIntegerAsInt();
		iRetries = dec.deserializeIntegerAsInt();
		iUseGetBulk.deserialize(dec);
		iMinRepeat = dec.deserializeIntegerAsInt();
		iMaxRepeat = dec.deserializeIntegerAsInt();
		szDevstrUserName = dec.deserializeOctetString();
		szContextName = dec.deserializeOctetString();
		szContextID = dec.deserializeOctetString();
		iAuthProto = dec.deserializeIntegerAsInt();
		szAuthPwd = dec.deserializeOctetString();
		iPrivProto = dec.deserializeIntegerAsInt();
		szPrivPwd = dec.deserializeOctetString();
		// szLocation is read only when isNextOptional returns false for its tag. Otherwise it
		// keeps its earlier value, which is null on a new object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			szLocation = dec.deserializeOctetString();
		}
		// szEngineID is checked after szLocation, which matches the order serialize writes them.
		// If it is skipped, it also keeps its earlier value.
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			szEngineID = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * The header line and the opening brace are not indented. Each field goes on its own line
	 * indented by indent + 2 spaces and is followed by a comma. The closing brace is indented by
	 * indent. Byte arrays go through FormatedOutputStream, and if that throws an IOException a
	 * placeholder text is printed in place of the value.
	 */
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnSnmpPara --");
		os.println("{ -- SEQUENCE --");
		int i;
		for (i = 0; i < indent + 2; i++) {
			os.print(' ');
		}
		os.print("iVersion = ");
		iVersion.print(os, indent + 2);
		os.println(',');
		for (i = 0; i < indent + 2; i++) {
			os.print(' ');
		}
		os.print("szGetCommunity = ");
		try {
			(new net.quarania.util.FormatedOutputStream(os)).write(szGetCommunity);
		} catch (java.io.IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');
		for (i = 0; i < indent + 2; i++) {
			os.print(' ');
		}
		os.print("szSetCommunity = ");
		try {
			(new net.quarania.util.FormatedOutputStream(os)).write(szSetCommunity);
		} catch (java.io.IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');
		for (i = 0; i < indent + 2; i++) {
			os.print(' ');
		}
		os.print("iPort = ");
		os.print(iPort);
		os.println(',');
		for (i = 0; i < indent + 2; i++) {
			os.print(' ');
		}
		os.print("iStatusPollInterval = ");
		os.print(iStatusPollInterval);
		os.println(',');
		for (i = 0; i < indent + 2; i++) {
			os.print(' ');
		}
		os.print("iConfPollInterval = ");
		os.print(iConfPollInterval);
		os.println(',');
		for (i = 0; i < indent + 2; i++) {
			os.print(' ');
		}
		os.print("iTimeout = ");
		os.print(iTimeout);
		os.println(',');
		for (i = 0; i < indent + 2; i++) {
			os.print(' ');
		}
		os.print("iRetries = ");
		os.print(iRetries);
		os.println(',');
		for (i = 0; i < indent + 2; i++) {
			os.print(' ');
		}
		os.print("iUseGetBulk = ");
		iUseGetBulk.print(os, indent + 2);
		os.println(',');
		for (i = 0; i < indent + 2; i++) {
			os.print(' ');
		}
		os.print("iMinRepeat = ");
		os.print(iMinRepeat);
		os.println(',');
		for (i = 0; i < indent + 2; i++) {
			os.print(' ');
		}
		os.print("iMaxRepeat = ");
		os.print(iMaxRepeat);
		os.println(',');
		for (i = 0; i < indent + 2; i++) {
			os.print(' ');
		}
		os.print("szDevstrUserName = ");
		try {
			(new net.quarania.util.FormatedOutputStream(os)).write(szDevstrUserName);
		} catch (java.io.IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');
		for (i = 0; i < indent + 2; i++) {
			os.print(' ');
		}
		os.print("szContextName = ");
		try {
			(new net.quarania.util.FormatedOutputStream(os)).write(szContextName);
		} catch (java.io.IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');
		for (i = 0; i < indent + 2; i++) {
			os.print(' ');
		}
		os.print("szContextID = ");
		try {
			(new net.quarania.util.FormatedOutputStream(os)).write(szContextID);
		} catch (java.io.IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');
		for (i = 0; i < indent + 2; i++) {
			os.print(' ');
		}
		os.print("iAuthProto = ");
		os.print(iAuthProto);
		os.println(',');
		for (i = 0; i < indent + 2; i++) {
			os.print(' ');
		}
		os.print("szAuthPwd = ");
		try {
			(new net.quarania.util.FormatedOutputStream(os)).write(szAuthPwd);
		} catch (java.io.IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');
		for (i = 0; i < indent + 2; i++) {
			os.print(' ');
		}
		os.print("iPrivProto = ");
		os.print(iPrivProto);
		os.println(',');
		for (i = 0; i < indent + 2; i++) {
			os.print(' ');
		}
		os.print("szPrivPwd = ");
		try {
			(new net.quarania.util.FormatedOutputStream(os)).write(szPrivPwd);
		} catch (java.io.IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');
		// When szLocation is null, only its label and value are skipped. The comma below is still
		// printed, so the output gets a line holding just a comma.
		if (szLocation != null) {
			for (i = 0; i < indent+2; i++) os.print(' ');
			os.print("szLocation = ");
			try {
				(new net.quarania.util.FormatedOutputStream(os)).write(szLocation);
			} catch (java.io.IOException ex) {
				os.print("( unprintable OCTET STRING value )");
			}
		}
		os.println(',');
		if (szEngineID != null) {
			for (i = 0; i < indent+2; i++) os.print(' ');
			os.print("szEngineID = ");
			try {
				(new net.quarania.util.FormatedOutputStream(os)).write(szEngineID);
			} catch (java.io.IOException ex) {
				os.print("( unprintable OCTET STRING value )");
			}
		}
		// Ends the szEngineID line, or prints an empty line when szEngineID is null, before the
		// closing brace.
		os.println();
		for (i = 0; i < indent; i++) {
			os.print(' ');
		}
		os.print('}');
	}

	/**
	 * Prints with indent 0.
	 */
	public void print(PrintStream os) {
		print(os, 0);
	}

}
