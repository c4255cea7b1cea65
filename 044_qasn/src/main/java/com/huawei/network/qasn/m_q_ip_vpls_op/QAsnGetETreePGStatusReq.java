/*
 * Encodes a request made of a list of E-tree APS keys and an optional poBestEffort integer as one
 * sequence. The key list is always written. The integer follows only when non-null, under an
 * implicit tag that the decoder tests for before reading it.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetETreePGStatusReq implements FStruct {

	public QAsnUniResIDList lstETreeAPSKey;

	public Integer poBestEffort;

	public QAsnGetETreePGStatusReq() {
		lstETreeAPSKey = new QAsnUniResIDList();
		poBestEffort = null;

	}

	/**
	 * Integer is immutable, so sharing the boxed value with arg is enough. A null in arg leaves
	 * the copy null.
	 */
	public QAsnGetETreePGStatusReq(QAsnGetETreePGStatusReq arg) {
		lstETreeAPSKey = new QAsnUniResIDList(arg.lstETreeAPSKey);
		if (arg.poBestEffort != null) {
			poBestEffort = arg.poBestEffort;
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		lstETreeAPSKey.serialize(enc);
		if (poBestEffort != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poBestEffort));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		lstETreeAPSKey.deserialize(dec);
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			// The field is set to 0 before reading, so if the decoder returns a null BigInteger
			// the field ends up 0 rather than null.
			poBestEffort = new Integer(0);
			dec.setNextImplicit(Decoder
					.buildTag(2, 0));
			// intValue keeps only the low 32 bits, so a decoded value outside the int range wraps;
			// for example, 2^32 + 5 becomes 5.
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				poBestEffort = bi.intValue();
			}
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("lstETreeAPSKey = ");
		lstETreeAPSKey.print(os, indent + 2);
		os.println(',');

		if (poBestEffort != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poBestEffort = ");
			os.print(poBestEffort.toString());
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
