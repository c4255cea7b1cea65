/*
 * Carries a ping report: a session identifier, a return record, a finished flag, a test case
 * number, a test case octet string and a nested ping result record. serialize and deserialize move
 * these through the encoder stream as one sequence in one fixed order. The nested records handle
 * their own encoding and printing, while this class only frames them.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnEvpnMacPingResultInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnEvpnMacPingRpt implements FStruct {

	public byte[] sessionID;

	public QAsnSingleReturn result;

	public boolean finished;

	public int testCaseID;

	public byte[] testCaseOID;

	public QAsnEvpnMacPingResultInfo oMacPingResult;

	/**
	 * sessionID and testCaseOID stay null and finished is false by Java default. The copy
	 * constructor reads the length of both arrays, so both must be set before an instance is
	 * copied.
	 */
	public QAsnEvpnMacPingRpt() {
		super();
		result = new QAsnSingleReturn();
		testCaseID = (int) -1;
		oMacPingResult = new QAsnEvpnMacPingResultInfo();

	}

	public QAsnEvpnMacPingRpt(QAsnEvpnMacPingRpt arg) {
		super();
		this.sessionID = new byte[arg.sessionID.length];
		System.arraycopy(arg.sessionID, 0, this.sessionID, 0, arg.sessionID.length);
		result = new QAsnSingleReturn(arg.result);
		this.finished = arg.finished;
		this.testCaseID = arg.testCaseID;
		this.testCaseOID = new byte[arg.testCaseOID.length];
		System.arraycopy(arg.testCaseOID, 0, this.testCaseOID, 0, arg.testCaseOID.length);
		this.oMacPingResult = new QAsnEvpnMacPingResultInfo(arg.oMacPingResult);
	}

	/**
	 * The order is sessionID, result, finished, testCaseID, testCaseOID, oMacPingResult.
	 * deserialize depends on exactly this order.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		enc.serializeOctetString(this.sessionID);
		this.result.serialize(enc);
		enc.serializeBoolean(this.finished);
		enc.serializeInteger(BigInteger.valueOf(this.testCaseID));

		enc.serializeOctetString(this.testCaseOID);
		this.oMacPingResult.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		this.sessionID = dec.deserializeOctetString();
		this.result.deserialize(dec);
		// The boolean is assigned directly, with no null check of the kind used for the integer
		// that follows.
		this.finished = dec.deserializeBoolean();
		// A null integer leaves testCaseID unchanged, which is -1 on a fresh object.
		BigInteger testCaseIDValue = dec.deserializeInteger();
		if (null != testCaseIDValue) {
			this.testCaseID = testCaseIDValue.intValue();
		}

		this.testCaseOID = dec.deserializeOctetString();
		this.oMacPingResult.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * Byte arrays are printed through FStruFormat, and the nested records print themselves at
	 * indent + 2. oMacPingResult is last, so its line ends without a comma.
	 */
	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --"); //$NON-NLS-1$
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("sessionID = "); //$NON-NLS-1$
		os.print(FStruFormat.convertToString(sessionID));
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("result = "); //$NON-NLS-1$
		this.result.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("finished = "); //$NON-NLS-1$
		os.print(this.finished);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("testCaseID = "); //$NON-NLS-1$
		os.print(this.testCaseID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("testCaseOID = "); //$NON-NLS-1$
		os.print(FStruFormat.convertToString(testCaseOID));
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("oMacPingResult = "); //$NON-NLS-1$
		this.oMacPingResult.print(os, indent + 2);
		os.println();
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
