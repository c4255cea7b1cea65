/*
 * Holds an integer result followed by a list of static data entries, and moves both through an
 * Encoder or Decoder as one sequence. serialize and deserialize keep the same field order, so the
 * result always comes first. print renders an indented text form, which toString captures into a
 * string.
 */
package com.huawei.network.qasn.m_q_performance_mml;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPfmGetStaticForMMLRsp implements FStruct {
	public int result;
	public QAsnStaticDataList objList;

	public QAsnPfmGetStaticForMMLRsp() {
		result = -1;
		objList = new QAsnStaticDataList();
	}

	public QAsnPfmGetStaticForMMLRsp(QAsnPfmGetStaticForMMLRsp arg) {
		result = arg.result;
		objList = new QAsnStaticDataList(arg.objList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// The result is written before objList because deserialize reads the integer first;
		// changing the order on only one side breaks the round trip.
		enc.serializeInteger(BigInteger.valueOf(result));
		objList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		// If the decoder yields no integer, result keeps its earlier value (-1 on a new object);
		// intValue keeps only the low 32 bits of larger values.
		if (null != bi) {
			result = bi.intValue();
		}
		objList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("result = ");
		os.print(result);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("objList = ");
		objList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
