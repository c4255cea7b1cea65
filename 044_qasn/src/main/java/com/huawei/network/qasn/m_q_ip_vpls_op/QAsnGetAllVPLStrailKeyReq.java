/*
 * Encodes a request holding a user ID and an optional filter condition list as one sequence. The
 * ID is always written. The list is written only when non-null, marked with an implicit tag, and
 * the decoder checks for that same tag to decide whether to read it. print mirrors this by showing
 * the list only when it is present.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnCommonFilterConditionList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAllVPLStrailKeyReq implements FStruct {

	public int iUserID;

	public QAsnCommonFilterConditionList poLstCondition;

	/**
	 * -1 is the ID kept when no value is decoded, and a null list leaves the condition out of the
	 * encoding.
	 */
	public QAsnGetAllVPLStrailKeyReq() {
		iUserID = -1;

		poLstCondition = null;

	}

	public QAsnGetAllVPLStrailKeyReq(QAsnGetAllVPLStrailKeyReq arg) {
		iUserID = arg.iUserID;
		if (arg.poLstCondition != null) {
			poLstCondition = new QAsnCommonFilterConditionList(
					arg.poLstCondition);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// The int is widened to a BigInteger because the encoder takes integers in that form.
		enc.serializeInteger(BigInteger.valueOf(iUserID));
		if (poLstCondition != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poLstCondition.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		// A null result leaves iUserID at its earlier value, for example -1 after default
		// construction.
		if (null != bi) {
			iUserID = bi.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			poLstCondition = new QAsnCommonFilterConditionList();
			dec.setNextImplicit(Decoder
					.buildTag(2, 0));
			poLstCondition.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iUserID = ");
		os.print(iUserID);
		os.println(',');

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
