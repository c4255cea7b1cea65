/*
 * Pairs a port index with its LLDP attributes and an optional TTP index, encodes them as one
 * tagged sequence and prints them as indented text. serialize and deserialize handle the two
 * required fields first, in the same order. The optional TTP index then follows under an implicit
 * tag built from class 2 and number 0. The copy constructor rebuilds each nested object through
 * its own copy constructor.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortLLDPInfo implements FStruct {
	public QAsnPortIndex portIndex = new QAsnPortIndex();
	public QAsnPortLLDPAttr portLLDPAttr = new QAsnPortLLDPAttr();
	/**
	 * Null means the TTP index is absent, so it is neither encoded nor printed.
	 */
	public QAsnTTPIndex poTTPIndex = null;

	public QAsnPortLLDPInfo() {
		super();
	}

	public QAsnPortLLDPInfo(QAsnPortLLDPInfo arg) {
		super();
		portIndex = new QAsnPortIndex(arg.portIndex);
		portLLDPAttr = new QAsnPortLLDPAttr(arg.portLLDPAttr);

		if (arg.poTTPIndex != null)
			poTTPIndex = new QAsnTTPIndex(arg.poTTPIndex);

	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;
		// The number returned here must close the sequence through finishedBy after the last
		// field.
		seq_nr = enc.serializeSequence();
		portIndex.serialize(enc);
		portLLDPAttr.serialize(enc);

		if (poTTPIndex != null) {
			// The tag is set just before the TTP index so the reader can detect this optional
			// field through isNextOptional.
			enc.setNextImplicit(Encoder.buildTag(2, (int) 0));
			poTTPIndex.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr;
		seq_nr = dec.deserializeSequence();
		portIndex.deserialize(dec);
		portLLDPAttr.deserialize(dec);

		// The index is built only when the decoder reports tag 0 present; otherwise the field
		// keeps its current value, which is null on a new object.
		if (!dec.isNextOptional(Decoder.buildTag(2, (int) 0))) {
			poTTPIndex = new QAsnTTPIndex();
			dec.setNextImplicit(Decoder.buildTag(
					2, (int) 0));
			poTTPIndex.deserialize(dec);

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
		os.print("portLLDPAttr = ");
		portLLDPAttr.print(os, indent + 2);
		os.println(',');
		if (poTTPIndex != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poTTPIndex = ");
			poTTPIndex.print(os, indent + 2);

			// A printed TTP index ends without a comma; when it is absent, the attribute line
			// above keeps its trailing comma.
			os.println();
		}
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		// No newline follows the brace, so the caller decides what comes next.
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
