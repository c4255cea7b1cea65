/*
 * Carries neID, sessionID and testCaseID as an ASN.1 SEQUENCE of an integer, an octet string and
 * an integer, in that order. serialize writes them through the fstru Encoder in that order, and
 * deserialize reads them back in the same order. print renders the same fields as indented text,
 * and toString returns that text as a String.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * QAsnStopEvpnMacPingReq ASN.1 SEQUENCE.
 */
public class QAsnStopEvpnMacPingReq implements FStruct {
	public int neID = -1;
	public byte sessionID[];
	public int testCaseID = -1;
	public QAsnStopEvpnMacPingReq() {
	}
	/**
	 * sessionID is cloned so the copy owns its bytes, which requires arg.sessionID to be non-null.
	 */
	public QAsnStopEvpnMacPingReq(QAsnStopEvpnMacPingReq arg) {
		neID = arg.neID;
		sessionID = new byte[arg.sessionID.length];
		System.arraycopy(arg.sessionID, 0, sessionID, 0, arg.sessionID.length);
		testCaseID = arg.testCaseID;
	}
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(neID));
		enc.serializeOctetString(sessionID);
		enc.serializeInteger(BigInteger.valueOf(testCaseID));
		enc.finishedBy(seq_nr);
	}
	/**
	 * The decoder reads fields by position, so this order must mirror serialize. Each integer that
	 * decodes to null leaves its field as it was, so a fresh object keeps -1.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi) {
			neID = bi.intValue();
		}
		sessionID = dec.deserializeOctetString();
		bi = dec.deserializeInteger();
		if (null != bi) {
			testCaseID = bi.intValue();
		}
		dec.finishedBy(seq_nr);
	}
	/**
	 * Field lines take indent + 2 spaces. testCaseID ends with a plain newline because it is the
	 * last field, and the closing brace takes indent spaces with no newline after it.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		{
			final int ii_max = indent + 2;
			for (int ii = 0; ii < ii_max; ii++) {
				os.print(' ');
			}
		}
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		{
			final int ii_max = indent + 2;
			for (int ii = 0; ii < ii_max; ii++) {
				os.print(' ');
			}
		}
		os.print("sessionID = ");
		{
			byte arr[] = sessionID;
			os.print(FStruFormat.convertToString(arr));
		}
		os.println(',');
		{
			final int ii_max = indent + 2;
			for (int ii = 0; ii < ii_max; ii++) {
				os.print(' ');
			}
		}
		os.print("testCaseID = ");
		os.print(testCaseID);
		os.println();
		{
			final int ii_max = indent;
			for (int ii = 0; ii < ii_max; ii++) {
				os.print(' ');
			}
		}
		os.print('}');
	}
	public void print(PrintStream os) {
		print(os, 0);
	}
	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
