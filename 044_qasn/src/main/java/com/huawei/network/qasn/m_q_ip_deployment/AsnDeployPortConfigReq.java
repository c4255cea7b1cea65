/*
 * Carries one port configuration request: a device identifier and name, three optional member
 * fields, and a nested port configuration. serialize writes the two required fields, then each
 * non-null optional under its own implicit tag, then the nested port record. deserialize reads
 * them back in exactly that order. print shows the same fields in the same order and skips absent
 * optionals.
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

/* 端口地址配置发放请求*/
public class AsnDeployPortConfigReq implements FStruct {

	public  BigInteger iDevID;
	public byte[] strDevName;
	/**
	 * The three member fields are optional and null when absent. Their tags (2, 0), (2, 1) and (2,
	 * 2) must match between serialize and deserialize.
	 */
	public BigInteger poiMemberDevID = null;
	public byte[] postrMemberDevName = null;
	public BigInteger poiMemberSerial = null;
	/**
	 * Created up front so deserialize can fill it in place. serialize and deserialize always write
	 * and read it, never treating it as optional.
	 */
	public AsnDeployConfigPort pConfigPort = new AsnDeployConfigPort();

	public AsnDeployPortConfigReq() {
	}

	/** Copy constructor. */
	public AsnDeployPortConfigReq(AsnDeployPortConfigReq original) {
		// The device name must be non-null, because its length is read. The optional name is
		// copied only when present, and the nested port record is copied through its own copy
		// constructor.
		iDevID = original.iDevID;
		strDevName = new byte[original.strDevName.length];
		System.arraycopy(original.strDevName, 0, strDevName, 0, original.strDevName.length);
		if (original.poiMemberDevID != null) {
			poiMemberDevID = original.poiMemberDevID;
		}
		if (original.postrMemberDevName != null) {
			postrMemberDevName = new byte[original.postrMemberDevName.length];
			System.arraycopy(original.postrMemberDevName, 0, postrMemberDevName, 0, original.postrMemberDevName.length);
		}
		if (original.poiMemberSerial != null) {
			poiMemberSerial = original.poiMemberSerial;
		}
		pConfigPort = new AsnDeployConfigPort(original.pConfigPort);
	}
	public void serialize(Encoder encoder) throws FStruException {
		int seq_nr            = encoder.serializeSequence();
		encoder.serializeInteger(iDevID);
		encoder.serializeOctetString(strDevName);
		if (poiMemberDevID != null) {
			encoder.setNextImplicit(Encoder.buildTag(2, 0));
			encoder.serializeInteger(poiMemberDevID);
		}
		if (postrMemberDevName != null) {
			encoder.setNextImplicit(Encoder.buildTag(2, 1));
			encoder.serializeOctetString(postrMemberDevName);
		}
		if (poiMemberSerial != null) {
			encoder.setNextImplicit(Encoder.buildTag(2, 2));
			encoder.serializeInteger(poiMemberSerial);
		}
		// The nested record comes after all the optionals, so the decoder checks the three
		// optional tags before reaching it. Moving this call changes the encoded order.
		pConfigPort.serialize(encoder);
		encoder.finishedBy(seq_nr);
	}
	public void deserialize(Decoder decoder) throws FStruException {
		int seq_nr          = decoder.deserializeSequence();
		iDevID              = decoder.deserializeInteger();
		strDevName          = decoder.deserializeOctetString();
		if (!decoder.isNextOptional(Decoder.buildTag(2, 0))) {
			decoder.setNextImplicit(Decoder.buildTag(2, 0));
			poiMemberDevID = decoder.deserializeInteger();
		}
		if (!decoder.isNextOptional(Decoder.buildTag(2, 1))) {
			decoder.setNextImplicit(Decoder.buildTag(2, 1));
			postrMemberDevName = decoder.deserializeOctetString();
		}
		// When no optional is present, all three checks fall through and decoding moves straight
		// on to the nested port record.
		if (!decoder.isNextOptional(Decoder.buildTag(2, 2))) {
			decoder.setNextImplicit(Decoder.buildTag(2, 2));
			poiMemberSerial = decoder.deserializeInteger();
		}
		pConfigPort.deserialize(decoder);
		decoder.finishedBy(seq_nr);
	}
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
		// -- poiMemberDevID
		if (poiMemberDevID != null) {
			for (int ii=0; ii<(level+2); ii++ ) {out.print(' ');};
			out.print("poiMemberDevID = ");
			out.print(poiMemberDevID.toString());
			out.println(',');
		}
		// -- postrMemberDevName
		if (postrMemberDevName != null) {
			for (int ii=0; ii<(level+2); ii++ ) {out.print(' ');};
			out.print("postrMemberDevName = ");
			out.print(FStruFormat.convertToString(postrMemberDevName));
			out.println(',');
		}
		// -- poiMemberSerial
		if (poiMemberSerial != null) {
			for (int ii=0; ii<(level+2); ii++ ) {out.print(' ');};
			out.print("poiMemberSerial = ");
			out.print(poiMemberSerial.toString());
			out.println(',');
		}
		// -- pConfigPort
		for (int ii=0; ii<(level+2); ii++ ) {out.print(' ');};
		out.print("pConfigPort = ");
		// The nested record gets level+2, so at level 0 its fields are indented 4 spaces and its
		// closing brace 2, with the newline added here.
		pConfigPort.print(out,level+2);
		out.println();
		for (int ii=0; ii<level; ii++ ) {out.print(' ');};
		out.print('}');
	}
	public void print(PrintStream out) {
		print(out,0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream            out  = new PrintStream(baos);
		print(out);
		out.close();
		return baos.toString();
	}
}
