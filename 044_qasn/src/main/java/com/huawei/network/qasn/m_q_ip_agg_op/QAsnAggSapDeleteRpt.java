/*
 * Holds an optional byte-string flag and a QAsnAggSapKeyList, and moves them between objects and
 * an encoded sequence via the given Encoder and Decoder. Both methods handle the flag, under an
 * implicit tag from buildTag(2, 0), before the list. Everything is wrapped in one sequence, closed
 * with the number returned when it was opened. print renders a nested text dump, which toString
 * gathers into a string.
 */
package com.huawei.network.qasn.m_q_ip_agg_op;

import com.huawei.network.qasn.m_q_ip_agg_model.QAsnAggSapKeyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAggSapDeleteRpt implements FStruct {
	public byte[] poTaskFlag = null;
	/**
	 * Starts as an empty list rather than null, since serialize, deserialize and print call into
	 * it without a null check.
	 */
	public QAsnAggSapKeyList sapKeyList = new QAsnAggSapKeyList();

	public QAsnAggSapDeleteRpt() {
	}

	public QAsnAggSapDeleteRpt(QAsnAggSapDeleteRpt arg) {
		if (arg.poTaskFlag != null) {
			this.poTaskFlag = new byte[arg.poTaskFlag.length];
			System.arraycopy(arg.poTaskFlag, 0, this.poTaskFlag, 0,
					arg.poTaskFlag.length);
		}
		this.sapKeyList = new QAsnAggSapKeyList(arg.sapKeyList);
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		if (poTaskFlag != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlag);
		}
		sapKeyList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// When this test is true, the flag is not read and keeps its prior value.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}
		sapKeyList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		if (poTaskFlag != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poTaskFlag = ");
			os.print(FStruFormat.convertToString(poTaskFlag));
			os.println(',');
		}
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("sapKeyList = ");
		sapKeyList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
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
