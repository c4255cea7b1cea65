/*
 * Encodes and decodes a list of resource identifiers, portIndexList, followed by an integer
 * operationType, as one sequence with the fstru Encoder and Decoder. Here the list comes first,
 * and deserialize reads the fields in that same order. print and toString produce indented text,
 * with the nested list two spaces deeper.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;


public class QAsnGetTPStatisticCfgReq implements FStruct {

	public QAsnUniResIDList portIndexList = new QAsnUniResIDList();
	/**
	 * Stays -1 until it is set or decoded. A null integer from the decoder keeps its earlier
	 * value.
	 */
	public int operationType = -1;

	public QAsnGetTPStatisticCfgReq() {
	}

	public QAsnGetTPStatisticCfgReq(QAsnGetTPStatisticCfgReq arg) {
		this.portIndexList = new QAsnUniResIDList(arg.portIndexList);
		this.operationType = arg.operationType;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// The list is written before operationType, and the read order in deserialize must match.
		portIndexList.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(operationType));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		portIndexList.deserialize(dec);
		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi)
			operationType = bi.intValue();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("portIndexList = ");
		portIndexList.print(os, indent + 2);
		// A comma follows the list because operationType is printed after it.
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("operationType = ");
		os.print(operationType);
		os.println();
		for (int ii = 0; ii < indent; ++ii)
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
