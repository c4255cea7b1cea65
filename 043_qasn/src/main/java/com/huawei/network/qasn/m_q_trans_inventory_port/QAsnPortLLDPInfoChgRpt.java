/*
 * Carries a change report for one port's LLDP data: port index, event type, neighbor id, LLDP
 * attributes and an optional TTP index. serialize writes them as a sequence in that order and tags
 * only the optional TTP index, with an implicit tag built from class 2 and number 0. deserialize
 * reads the fields back in the same order, so any field change must be made in both methods. print
 * gives an indented, comma-separated text form, which toString captures as a String.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortLLDPInfoChgRpt implements FStruct {
	public QAsnPortIndex portIndex = new QAsnPortIndex();
	/**
	 * Both integers start at -1 and stay -1 after decoding if the decoder yields null for them.
	 */
	public int eventType = -1;
	public int neighborId = -1;
	public QAsnPortLLDPAttr portLLDPAttr = new QAsnPortLLDPAttr();
	public QAsnTTPIndex poTTPIndex = null;

	public QAsnPortLLDPInfoChgRpt() {
		super();
	}

	public QAsnPortLLDPInfoChgRpt(QAsnPortLLDPInfoChgRpt arg) {
		super();
		portIndex = new QAsnPortIndex(arg.portIndex);
		// Primitive fields copy by value, while nested objects are rebuilt through their copy
		// constructors.
		eventType = arg.eventType;
		neighborId = arg.neighborId;
		portLLDPAttr = new QAsnPortLLDPAttr(arg.portLLDPAttr);

		if (arg.poTTPIndex != null)
			poTTPIndex = new QAsnTTPIndex(arg.poTTPIndex);

	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;
		seq_nr = enc.serializeSequence();
		portIndex.serialize(enc);

		// The two integers sit between the port index and the attributes, and deserialize expects
		// exactly this position.
		enc.serializeInteger(BigInteger.valueOf(eventType));
		enc.serializeInteger(BigInteger.valueOf(neighborId));
		portLLDPAttr.serialize(enc);

		if (poTTPIndex != null) {
			enc.setNextImplicit(Encoder.buildTag(2, (int) 0));
			poTTPIndex.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr;
		seq_nr = dec.deserializeSequence();
		portIndex.deserialize(dec);
		// Each integer is checked for null on its own, so one missing value keeps its -1 default
		// without affecting the other.
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			// intValue keeps only the low 32 bits of the decoded value.
			this.eventType = bi.intValue();
		}
		BigInteger bi2 = dec.deserializeInteger();
		if (null != bi2) {
			this.neighborId = bi2.intValue();
		}
		portLLDPAttr.deserialize(dec);

		// Decoded only when the decoder reports tag 0 present; otherwise poTTPIndex keeps its
		// prior value.
		if (!dec.isNextOptional(Decoder.buildTag(2, (int) 0))) {
			poTTPIndex = new QAsnTTPIndex();
			dec.setNextImplicit(Decoder.buildTag(
					2, (int) 0));
			poTTPIndex.deserialize(dec);

		}
		// Closes the sequence opened above, using the number it returned.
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
		os.print("eventType = ");

		os.print(this.eventType);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("neighborId = ");

		os.print(this.neighborId);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("portLLDPAttr = ");
		portLLDPAttr.print(os, indent + 2);
		os.println(',');
		// An absent TTP index is skipped, which leaves the attribute line as the last field,
		// ending in a comma.
		if (poTTPIndex != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poTTPIndex = ");
			poTTPIndex.print(os, indent + 2);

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
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
