/*
 * Carries vrfKey, destination, testCaseID and sessionID as an ASN.1 SEQUENCE that starts with the
 * nested QAsnUniResID. serialize and deserialize handle the four fields in one fixed order, and
 * the nested key encodes and decodes its own elements inside the outer sequence. print renders an
 * indented text form with vrfKey nested one level deeper, and toString captures that output into a
 * String.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * QAsnStopL3vpnPingReq ASN.1 SEQUENCE.
 */
public class QAsnStopL3vpnPingReq implements FStruct {
	public QAsnUniResID vrfKey = new QAsnUniResID();
	public byte destination[];
	public int testCaseID = -1;
	public byte sessionID[];
	public QAsnStopL3vpnPingReq() {
	}
	/**
	 * Both byte arrays are cloned and vrfKey is copied through its own constructor, so the copy
	 * shares no mutable state with arg. arg.destination and arg.sessionID must be non-null because
	 * their lengths are read.
	 */
	public QAsnStopL3vpnPingReq(QAsnStopL3vpnPingReq arg) {
		vrfKey = new QAsnUniResID(arg.vrfKey);
		destination = new byte[arg.destination.length];
		System.arraycopy(arg.destination, 0, destination, 0, arg.destination.length);
		testCaseID = arg.testCaseID;
		sessionID = new byte[arg.sessionID.length];
		System.arraycopy(arg.sessionID, 0, sessionID, 0, arg.sessionID.length);
	}
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		vrfKey.serialize(enc);
		enc.serializeOctetString(destination);
		enc.serializeInteger(BigInteger.valueOf(testCaseID));
		enc.serializeOctetString(sessionID);
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// vrfKey reads its own elements from the same decoder, so it must come first here, exactly
		// as it is written first in serialize.
		vrfKey.deserialize(dec);
		destination = dec.deserializeOctetString();
		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi) {
			// A null integer leaves testCaseID unchanged, which is -1 on a fresh object. Values
			// outside int range wrap through intValue.
			testCaseID = bi.intValue();
		}
		sessionID = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}
	/**
	 * Each of the four field lines gets indent + 2 spaces, and every line except the last,
	 * sessionID, ends with a comma. The closing brace uses indent spaces and no trailing newline.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		{
			final int ii_max = indent + 2;
			for (int ii = 0; ii < ii_max; ii++) {
				os.print(' ');
			}
		}
		os.print("vrfKey = ");
		vrfKey.print(os, indent + 2);
		os.println(',');
		{
			final int ii_max = indent + 2;
			for (int ii = 0; ii < ii_max; ii++) {
				os.print(' ');
			}
		}
		os.print("destination = ");
		{
			byte arr[] = destination;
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
