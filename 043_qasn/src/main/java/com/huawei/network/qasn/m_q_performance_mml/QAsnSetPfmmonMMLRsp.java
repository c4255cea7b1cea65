/*
 * Response structure with a single int result, coded as a one-field SEQUENCE; serialize,
 * deserialize and print each touch only that field.
 */
package com.huawei.network.qasn.m_q_performance_mml;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetPfmmonMMLRsp implements FStruct {
	public int result;
	public QAsnSetPfmmonMMLRsp() {
		// The default of -1 survives deserialize when the decoder hands back no integer.
		result = -1;
	}

	public QAsnSetPfmmonMMLRsp(QAsnSetPfmmonMMLRsp arg) {
		result = arg.result;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// The sequence number returned by serializeSequence must be passed to finishedBy to close
		// this sequence.
		enc.serializeInteger(BigInteger.valueOf(result));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		if (null != bi)
			result = bi.intValue();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("result = ");
		os.print(result);
		// With indent 2 on a fresh object, the output is '{ -- SEQUENCE --', then four spaces and
		// 'result = -1', then two spaces and '}'.
		os.println();
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
