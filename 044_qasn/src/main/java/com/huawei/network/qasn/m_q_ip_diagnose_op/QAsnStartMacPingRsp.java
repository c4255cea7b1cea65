/*
 * Pairs a test case ID with a QAsnSingleReturn result and encodes, decodes and prints them as a
 * two-field FStru sequence with no optional part.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnStartMacPingRsp implements FStruct {
	public QAsnStartMacPingRsp() {
	}

	public QAsnStartMacPingRsp(QAsnStartMacPingRsp arg) {
		// result gets its own instance through QAsnSingleReturn's copy constructor instead of
		// sharing the source's.
		testCaseID = arg.testCaseID;
		result = new QAsnSingleReturn(arg.result);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(testCaseID));
		result.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		// If the decoder yields no integer, testCaseID keeps -1.
		if (null != bi)
			this.testCaseID = bi.intValue();
		result.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("testCaseID = ");
		os.print(this.testCaseID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("result = ");
		result.print(os, indent + 2);
		// result is the last field, so no comma follows it.
		os.println();
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	/**
	 * Closing the PrintStream flushes it before the buffer is turned into a String using the
	 * platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

	//---------------------- member variables --------------------
	//------------- variables ------------

	public int testCaseID = -1;

	public QAsnSingleReturn result = new QAsnSingleReturn();
}
