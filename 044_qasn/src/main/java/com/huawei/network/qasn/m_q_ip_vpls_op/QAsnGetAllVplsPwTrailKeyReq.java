/*
 * Encodes a request whose only content is an optional filter condition list, wrapped in a
 * sequence. When the list is null, the sequence is opened and closed with nothing inside. Decoding
 * leaves the field null unless the next element carries the same implicit tag the encoder used.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnCommonFilterConditionList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAllVplsPwTrailKeyReq implements FStruct {

	public QAsnCommonFilterConditionList poLstCondition;

	public QAsnGetAllVplsPwTrailKeyReq() {

		poLstCondition = null;

	}

	public QAsnGetAllVplsPwTrailKeyReq(QAsnGetAllVplsPwTrailKeyReq arg) {
		if (arg.poLstCondition != null) {
			poLstCondition = new QAsnCommonFilterConditionList(
					arg.poLstCondition);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// The tag is set immediately before the list is written, and it matches the tag the
		// decoder checks for.
		if (poLstCondition != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poLstCondition.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			poLstCondition = new QAsnCommonFilterConditionList();
			dec.setNextImplicit(Decoder
					.buildTag(2, 0));
			poLstCondition.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * With a null list and indent 0, the output is just the opening line followed by a closing
	 * brace on the next line.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		if (poLstCondition != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poLstCondition = ");
			poLstCondition.print(os, indent + 2);
			os.println();
		}

		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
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
