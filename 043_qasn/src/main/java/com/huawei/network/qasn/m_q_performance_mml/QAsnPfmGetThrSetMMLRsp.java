/*
 * Carries an integer result plus a QAsnPfmGetPfmDataRecordMMLList, encoded together as one
 * sequence with the result first. The same field order binds serialize and deserialize, and print
 * nests the list's output two spaces deeper.
 */
package com.huawei.network.qasn.m_q_performance_mml;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPfmGetThrSetMMLRsp implements FStruct {
	public int result;
	public QAsnPfmGetPfmDataRecordMMLList objList;

	public QAsnPfmGetThrSetMMLRsp() {
		// -1 survives deserialize when no integer is decoded.
		result = -1;
		objList = new QAsnPfmGetPfmDataRecordMMLList();
	}

	public QAsnPfmGetThrSetMMLRsp(QAsnPfmGetThrSetMMLRsp arg) {
		result = arg.result;
		objList = new QAsnPfmGetPfmDataRecordMMLList(arg.objList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(result));
		// The list writes its own nested container inside this sequence, so finishedBy must come
		// after it to close the outer one.
		objList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			// Values outside the int range lose their high bits through intValue.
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
