/*
 * Pairs one integer identifier with a list of integer labels and encodes both as one sequence. The
 * integer goes first, then the nested list through its own serialize. deserialize reads in the
 * same order and fills the list object already held, so the two methods must keep the same field
 * order.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnNELabelRes implements FStruct {
	public QAsnSdnNELabelRes() {
		super();
	}

	public QAsnSdnNELabelRes(QAsnSdnNELabelRes arg) {
		super();
		iNeID = arg.iNeID;
		// Gives the copy a new list object built from arg's, instead of sharing arg's reference.
		lstLabel = new QAsnIntList(arg.lstLabel);
	}

	public int iNeID = -1;

	public QAsnIntList lstLabel = new QAsnIntList();

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(iNeID));
		lstLabel.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi)
			iNeID = bi.intValue();
		// The label list is decoded in place, and the lstLabel reference itself is never replaced
		// here.
		lstLabel.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("iNeID");
		os.print(" = ");
		os.print(iNeID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("lstLabel");
		os.print(" = ");
		// The nested list prints at indent + 2, so its closing brace lines up with this field's
		// name.
		lstLabel.print(os, indent + 2);
		os.println();
		for (ii = 0; ii < indent; ++ii)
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
