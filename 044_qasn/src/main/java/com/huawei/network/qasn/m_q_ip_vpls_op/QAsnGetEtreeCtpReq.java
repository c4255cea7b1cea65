/*
 * Holds a list of CTP keys plus an optional poBestEffort integer, and converts it to and from the
 * fstru encoding as one sequence. The list always comes first. The integer is present only when
 * non-null, and both sides mark it with an implicit tag built the same way.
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

public class QAsnGetEtreeCtpReq implements FStruct {

	public QAsnUniResIDList lstCtpKey;

	public Integer poBestEffort;

	/**
	 * The key list starts empty rather than null because serialize, deserialize and print all use
	 * it without a null check.
	 */
	public QAsnGetEtreeCtpReq() {
		lstCtpKey = new QAsnUniResIDList();
		poBestEffort = null;

	}

	public QAsnGetEtreeCtpReq(QAsnGetEtreeCtpReq arg) {
		lstCtpKey = new QAsnUniResIDList(arg.lstCtpKey);
		if (arg.poBestEffort != null) {
			poBestEffort = arg.poBestEffort;
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		lstCtpKey.serialize(enc);
		if (poBestEffort != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poBestEffort));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// The existing list is filled in place and must be read before the optional tag is
		// checked. This matches the encoder, which writes the list first.
		lstCtpKey.deserialize(dec);
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			poBestEffort = new Integer(0);
			dec.setNextImplicit(Decoder
					.buildTag(2, 0));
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
		os.print("lstCtpKey = ");
		lstCtpKey.print(os, indent + 2);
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

	/**
	 * Routes print through an in-memory stream. Closing the PrintStream flushes it before the
	 * bytes are turned into a String with the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
