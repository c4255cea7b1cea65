/*
 * Carries userID, vrfKey, testCaseID, sessionID and an optional poDestination as an ASN.1
 * SEQUENCE. poDestination is encoded last under an implicit tag built from (2, 0), and only when
 * it is non-null. deserialize reads it only when isNextOptional reports false for that tag, so
 * null stands for absence throughout. print likewise drops the poDestination line when it is null,
 * and toString captures print's output.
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
 * QAsnStopL3vpnTracertReq ASN.1 SEQUENCE.
 */
public class QAsnStopL3vpnTracertReq implements FStruct {
	public int userID = -1;
	public QAsnUniResID vrfKey = new QAsnUniResID();
	public int testCaseID = -1;
	public byte sessionID[];
	/**
	 * null marks the optional element as absent, so neither serialize nor print emits it.
	 */
	public byte poDestination[] = null;
	public QAsnStopL3vpnTracertReq() {
	}
	/**
	 * sessionID is always cloned, so arg.sessionID must be non-null. poDestination is cloned only
	 * when present, so a null source stays null.
	 */
	public QAsnStopL3vpnTracertReq(QAsnStopL3vpnTracertReq arg) {
		userID = arg.userID;
		vrfKey = new QAsnUniResID(arg.vrfKey);
		testCaseID = arg.testCaseID;
		sessionID = new byte[arg.sessionID.length];
		System.arraycopy(arg.sessionID, 0, sessionID, 0, arg.sessionID.length);
		if (arg.poDestination != null) {
			poDestination = new byte[arg.poDestination.length];
			System.arraycopy(arg.poDestination, 0, poDestination, 0,
					arg.poDestination.length);
		}
	}
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		vrfKey.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(testCaseID));
		enc.serializeOctetString(sessionID);
		if (poDestination != null) {
			// This implicit tag must match the one deserialize checks, or the decoder will not
			// recognise the element as the optional field.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poDestination);
		}
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi) {
			userID = bi.intValue();
		}
		vrfKey.deserialize(dec);
		bi = dec.deserializeInteger();
		if (null != bi) {
			testCaseID = bi.intValue();
		}
		sessionID = dec.deserializeOctetString();
		// If the element is absent, poDestination keeps whatever value it had, which is null on a
		// fresh object. finishedBy then closes the sequence.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poDestination = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		{
			final int ii_max = indent + 2;
			for (int ii = 0; ii < ii_max; ii++) {
				os.print(' ');
			}
		}
		os.print("userID = ");
		os.print(userID);
		os.println(',');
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
		os.println(',');
		// When poDestination is present, its line ends with a plain newline because it is the last
		// field. The closing brace follows at indent spaces.
		if (poDestination != null) {
			{
				final int ii_max = indent + 2;
				for (int ii = 0; ii < ii_max; ii++) {
					os.print(' ');
				}
			}
			os.print("poDestination = ");
			{
				byte arr[] = poDestination;
				os.print(FStruFormat.convertToString(arr));
			}
			os.println();
		}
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
