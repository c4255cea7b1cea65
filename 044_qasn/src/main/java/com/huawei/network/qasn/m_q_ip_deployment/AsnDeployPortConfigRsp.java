/*
 * Carries the reply to a port configuration request: the device identifier and name plus a nested
 * result object, encoded as one sequence with no optional members. The encoded order is
 * identifier, name, result, and deserialize must read them in that same order.
 */
package com.huawei.network.qasn.m_q_ip_deployment;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResult;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/* 地址配置发放响应*/
public class AsnDeployPortConfigRsp implements FStruct {

	public  BigInteger iDevID;
	public byte[] strDevName;
	/**
	 * Created up front so deserialize can fill it in place. It is copied through its own copy
	 * constructor when this response is copied.
	 */
	public AsnDmsUtilResult oResult = new AsnDmsUtilResult();

	public AsnDeployPortConfigRsp() {
	}

	/** Copy constructor. */
	public AsnDeployPortConfigRsp(AsnDeployPortConfigRsp original) {
		// The original's name array must be non-null, because its length is read. It is copied
		// into a fresh array.
		iDevID = original.iDevID;
		strDevName = new byte[original.strDevName.length];
		System.arraycopy(original.strDevName, 0, strDevName, 0, original.strDevName.length);
		oResult = new AsnDmsUtilResult(original.oResult);
	}
	public void serialize(Encoder encoder) throws FStruException {
		int seq_nr            = encoder.serializeSequence();
		encoder.serializeInteger(iDevID);
		encoder.serializeOctetString(strDevName);
		oResult.serialize(encoder);
		encoder.finishedBy(seq_nr);
	}
	public void deserialize(Decoder decoder) throws FStruException {
		int seq_nr          = decoder.deserializeSequence();
		iDevID              = decoder.deserializeInteger();
		strDevName          = decoder.deserializeOctetString();
		oResult.deserialize(decoder);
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
		// -- oResult
		for (int ii=0; ii<(level+2); ii++ ) {out.print(' ');};
		out.print("oResult = ");
		// The result prints through its own print at level+2, followed by a newline and then the
		// closing brace indented by level spaces.
		oResult.print(out,level+2);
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
