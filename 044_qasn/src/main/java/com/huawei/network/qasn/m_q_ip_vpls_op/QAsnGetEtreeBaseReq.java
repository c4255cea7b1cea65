/*
 * Holds a list of E-tree keys and an optional poBestEffort integer, encoded as one sequence with
 * the list first. Whether the integer appears in the encoding depends on whether it is null.
 * serialize writes it under an implicit tag only when it is set, and deserialize reads it only
 * when the decoder reports that tag next.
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

public class QAsnGetEtreeBaseReq implements FStruct {

	public QAsnUniResIDList lstETreeKey;

	public Integer poBestEffort;

	public QAsnGetEtreeBaseReq() {
		lstETreeKey = new QAsnUniResIDList();
		poBestEffort = null;

	}

	public QAsnGetEtreeBaseReq(QAsnGetEtreeBaseReq arg) {
		lstETreeKey = new QAsnUniResIDList(arg.lstETreeKey);
		if (arg.poBestEffort != null) {
			poBestEffort = arg.poBestEffort;
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		lstETreeKey.serialize(enc);

		if (poBestEffort != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			// poBestEffort is unboxed for BigInteger.valueOf, which is why the null check must
			// guard this call.
			enc.serializeInteger(BigInteger.valueOf(poBestEffort));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		lstETreeKey.deserialize(dec);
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

	/**
	 * The comma after the key list is printed even when poBestEffort is absent. The text for an
	 * object without the integer therefore ends the list line with a trailing comma.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("lstETreeKey = ");
		lstETreeKey.print(os, indent + 2);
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
