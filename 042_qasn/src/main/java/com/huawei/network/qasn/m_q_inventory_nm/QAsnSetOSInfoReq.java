/*
 * Bundles an int userID, an optional QAsnOSInfoTemplate and a QAsnOSInfo into one SEQUENCE for the
 * fstru Encoder and Decoder, in that fixed order. Only attrTemplate carries a tag and may be
 * absent. userID and osInfo are always written and read, so osInfo must stay non-null.
 */
package com.huawei.network.qasn.m_q_inventory_nm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetOSInfoReq implements FStruct {

	/**
	 * Starts at -1 and keeps that value if decoding yields no integer.
	 */
	public int userID = -1;

	public QAsnOSInfoTemplate attrTemplate = null;

	public QAsnOSInfo osInfo = new QAsnOSInfo();

	public QAsnSetOSInfoReq() {
		//empty body
	}

	/**
	 * osInfo is copied unconditionally, so a null lhs.osInfo throws NullPointerException;
	 * attrTemplate is copied only when present.
	 */
	public QAsnSetOSInfoReq(QAsnSetOSInfoReq lhs) {
		userID = lhs.userID;
		if (lhs.attrTemplate != null) {
			attrTemplate = new QAsnOSInfoTemplate(lhs.attrTemplate);
		}
		osInfo = new QAsnOSInfo(lhs.osInfo);
	}

	public void serialize(Encoder encoder) throws FStruException {
		int enc_seq_NR0 = encoder.serializeSequence();
		encoder.serializeInteger(BigInteger.valueOf(userID));
		if (attrTemplate != null) {
			encoder.setNextImplicit(Encoder.buildTag(2, 0));
			attrTemplate.serialize(encoder);
		}
		osInfo.serialize(encoder);
		encoder.finishedBy(enc_seq_NR0);
	}

	public void deserialize(Decoder decoder) throws FStruException {
		int dec_seq_NR0 = decoder.deserializeSequence();
		BigInteger tmp_userID = decoder.deserializeInteger();
		// A null result leaves userID unchanged. BigInteger.intValue keeps only the low 32 bits,
		// so a decoded 4294967301 (2^32 + 5) becomes 5.
		if (null != tmp_userID) {
			userID = tmp_userID.intValue();
		}

		if (!decoder.isNextOptional(Decoder.buildTag(2, 0))) {
			attrTemplate = new QAsnOSInfoTemplate();
			decoder.setNextImplicit(Decoder.buildTag(2, 0));
			attrTemplate.deserialize(decoder);
		}
		// osInfo is decoded into the existing instance rather than a new one.
		osInfo.deserialize(decoder);
		decoder.finishedBy(dec_seq_NR0);
	}

	public void print(PrintStream outStream, int prefix) {
		outStream.println("{ -- SEQUENCE --");

		for (int i = 0; i < prefix + 2; i++) {
			outStream.print(' ');
		}
		outStream.print("userID = ");
		outStream.print(userID);
		outStream.println(',');

		if (attrTemplate != null) {
			for (int i = 0; i < prefix + 2; i++) {
				outStream.print(' ');
			}
			outStream.print("attrTemplate = ");
			attrTemplate.print(outStream, prefix + 2);
			outStream.println(',');
		}

		for (int i = 0; i < prefix + 2; i++) {
			outStream.print(' ');
		}
		outStream.print("osInfo = ");
		osInfo.print(outStream, prefix + 2);
		// osInfo is the last field, so its line ends with a newline instead of a comma.
		outStream.println();
		for (int i = 0; i < prefix; i++) {
			outStream.print(' ');
		}
		outStream.print('}');
	}

	public void print(PrintStream outStream) {
		print(outStream, 0);
	}

	public String toString() {
		ByteArrayOutputStream str_stream = new ByteArrayOutputStream();
		PrintStream str_out = new PrintStream(str_stream);
		print(str_out);
		str_out.close();
		return str_stream.toString();
	}
}
