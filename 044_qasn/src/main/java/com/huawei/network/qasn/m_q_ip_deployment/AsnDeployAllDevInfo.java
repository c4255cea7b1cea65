/*
 * Holds one device record (an integer identifier, five byte-string fields and an optional second
 * identifier) and moves it to or from an encoder or decoder as one sequence. serialize and
 * deserialize visit the fields in the same fixed order and must stay in step, including the tag
 * used for the optional identifier. print renders the record as indented text, and toString
 * captures that text in memory.
 */
package com.huawei.network.qasn.m_q_ip_deployment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnDeployAllDevInfo implements FStruct {

	public    BigInteger iDevID;
	public byte[] strDevName;
	public byte[] strDevIp;
	public byte[] strDevTypeName;
	public byte[] strDevOsVersion;
	public byte[] strDevMac;
	/**
	 * Optional. Null means absent, so serialize skips it and print omits its line.
	 */
	public BigInteger poiNeID = null;

	public AsnDeployAllDevInfo() {
	}

	/** Copy constructor. */
	public AsnDeployAllDevInfo(AsnDeployAllDevInfo original) {
		// Every byte array of the original must be non-null, because its length is read. Each
		// array is copied into a fresh buffer so the two records share none, while the immutable
		// BigInteger values are shared.
		iDevID = original.iDevID;
		strDevName = new byte[original.strDevName.length];
		System.arraycopy(original.strDevName, 0, strDevName, 0, original.strDevName.length);
		strDevIp = new byte[original.strDevIp.length];
		System.arraycopy(original.strDevIp, 0, strDevIp, 0, original.strDevIp.length);
		strDevTypeName = new byte[original.strDevTypeName.length];
		System.arraycopy(original.strDevTypeName, 0, strDevTypeName, 0, original.strDevTypeName.length);
		strDevOsVersion = new byte[original.strDevOsVersion.length];
		System.arraycopy(original.strDevOsVersion, 0, strDevOsVersion, 0, original.strDevOsVersion.length);
		strDevMac = new byte[original.strDevMac.length];
		System.arraycopy(original.strDevMac, 0, strDevMac, 0, original.strDevMac.length);
		if (original.poiNeID != null) {
			poiNeID = original.poiNeID;
		}
	}
	public void serialize(Encoder encoder) throws FStruException {
		int seq_nr            = encoder.serializeSequence();
		encoder.serializeInteger(iDevID);
		encoder.serializeOctetString(strDevName);
		encoder.serializeOctetString(strDevIp);
		encoder.serializeOctetString(strDevTypeName);
		encoder.serializeOctetString(strDevOsVersion);
		encoder.serializeOctetString(strDevMac);
		if (poiNeID != null) {
			// The implicit tag replaces the integer's default one so the decoder can tell whether
			// this trailing optional value follows. deserialize must use the same tag.
			encoder.setNextImplicit(Encoder.buildTag(2, 0));
			encoder.serializeInteger(poiNeID);
		}
		encoder.finishedBy(seq_nr);
	}
	public void deserialize(Decoder decoder) throws FStruException {
		int seq_nr          = decoder.deserializeSequence();
		iDevID              = decoder.deserializeInteger();
		strDevName          = decoder.deserializeOctetString();
		strDevIp            = decoder.deserializeOctetString();
		strDevTypeName      = decoder.deserializeOctetString();
		strDevOsVersion     = decoder.deserializeOctetString();
		strDevMac           = decoder.deserializeOctetString();
		// The value is read only when isNextOptional reports false for this tag. Otherwise poiNeID
		// keeps what it held before, which is null on a fresh object.
		if (!decoder.isNextOptional(Decoder.buildTag(2, 0))) {
			decoder.setNextImplicit(Decoder.buildTag(2, 0));
			poiNeID = decoder.deserializeInteger();
		}
		decoder.finishedBy(seq_nr);
	}
	/**
	 * Writes the header line, then each field on its own line indented by level+2 spaces, and ends
	 * with the closing brace indented by level spaces and no newline. A record nested at level 2
	 * therefore gets its fields at 4 spaces and its brace at 2.
	 */
	public void print(PrintStream out, int level) {
		out.println("{ -- SEQUENCE --");
		// -- iDevID
		for (int ii=0; ii<(level+2); ii++ ) {out.print(' ');};
		out.print("iDevID = ");
		out.print(iDevID.toString());
		out.println(',');
		// -- strDevName
		for (int ii=0; ii<(level+2); ii++ ) {out.print(' ');};
		out.print("strDevName = ");
		out.print(FStruFormat.convertToString(strDevName));
		out.println(',');
		// -- strDevIp
		for (int ii=0; ii<(level+2); ii++ ) {out.print(' ');};
		out.print("strDevIp = ");
		out.print(FStruFormat.convertToString(strDevIp));
		out.println(',');
		// -- strDevTypeName
		for (int ii=0; ii<(level+2); ii++ ) {out.print(' ');};
		out.print("strDevTypeName = ");
		out.print(FStruFormat.convertToString(strDevTypeName));
		out.println(',');
		// -- strDevOsVersion
		for (int ii=0; ii<(level+2); ii++ ) {out.print(' ');};
		out.print("strDevOsVersion = ");
		out.print(FStruFormat.convertToString(strDevOsVersion));
		out.println(',');
		// -- strDevMac
		for (int ii=0; ii<(level+2); ii++ ) {out.print(' ');};
		out.print("strDevMac = ");
		out.print(FStruFormat.convertToString(strDevMac));
		out.println(',');
		// -- poiNeID
		if (poiNeID != null) {
			for (int ii=0; ii<(level+2); ii++ ) {out.print(' ');};
			out.print("poiNeID = ");
			out.print(poiNeID.toString());
			out.println();
		}
		for (int ii=0; ii<level; ii++ ) {out.print(' ');};
		out.print('}');
	}
	public void print(PrintStream out) {
		print(out,0);
	}

	/**
	 * Closing the PrintStream flushes it before the buffer is read. The bytes become text in the
	 * platform's default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream            out  = new PrintStream(baos);
		print(out);
		out.close();
		return baos.toString();
	}
}
