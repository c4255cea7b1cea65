/*
 * Pairs a port index with a latency value and an optional attribute list, encodes them as one
 * tagged sequence and prints them as indented text. The latency is a BigInteger written as it is,
 * so unlike the int fields in sibling records it has no 32-bit limit. The optional list follows
 * under an implicit tag built from class 2 and number 0. It is read back only when the decoder
 * reports that tag present.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortLatencyTime implements FStruct {
	public QAsnPortIndex portIndex = new QAsnPortIndex();
	/**
	 * Has no default: it is null until set or decoded, and print calls toString on it, so it must
	 * be non-null before printing.
	 */
	public BigInteger latencyTime;
	public QAsnNVSList poExAttrList = null;

	public QAsnPortLatencyTime() {
		super();
	}

	public QAsnPortLatencyTime(QAsnPortLatencyTime arg) {
		super();
		portIndex = new QAsnPortIndex(arg.portIndex);
		// BigInteger is immutable, so sharing the reference is enough.
		latencyTime = arg.latencyTime;

		if (arg.poExAttrList != null)
			poExAttrList = new QAsnNVSList(arg.poExAttrList);

	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;
		seq_nr = enc.serializeSequence();
		portIndex.serialize(enc);

		// The latency follows the port index directly; deserialize reads it at the same position.
		enc.serializeInteger(latencyTime);
		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, (int) 0));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr;
		seq_nr = dec.deserializeSequence();
		portIndex.deserialize(dec);
		// Assigned straight from the decoder with no null check, so a null result replaces any
		// earlier value with null.
		this.latencyTime = dec.deserializeInteger();

		// The attribute list is created only when the decoder reports tag 0 present, so an absent
		// list stays null.
		if (!dec.isNextOptional(Decoder.buildTag(2, (int) 0))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(
					2, (int) 0));
			poExAttrList.deserialize(dec);

		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("portIndex = ");
		portIndex.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("latencyTime = ");

		os.print(this.latencyTime.toString());

		os.println(',');
		if (poExAttrList != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);

			// The optional list ends without a comma; without it, the latency line keeps its
			// trailing comma.
			os.println();
		}
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');

	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	public String toString() {
		// Prints into memory and closes the stream to flush it before converting the bytes with
		// the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
