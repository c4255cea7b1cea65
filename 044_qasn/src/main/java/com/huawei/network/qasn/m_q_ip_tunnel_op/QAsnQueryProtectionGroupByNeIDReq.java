/*
 * Holds a request with a list of element and VR ID pairs, a user ID and an optional best-effort
 * value, and converts it to and from an encoded sequence. The list and the user ID are always
 * encoded. bestEffort is boxed and written under implicit tag (2, 0) only when non-null. It is
 * read back only when the decoder's optional check for that tag reports false.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnNeIDAndVrIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryProtectionGroupByNeIDReq implements FStruct {
	public QAsnNeIDAndVrIDList lstNeIDAndVrID;
	public int iUserID;
	public Integer bestEffort;

	public QAsnQueryProtectionGroupByNeIDReq() {
		lstNeIDAndVrID = new QAsnNeIDAndVrIDList();
		iUserID = -1;
		bestEffort = null;
	}

	/**
	 * Copies the list through its copy constructor and shares the source's bestEffort object. A
	 * null source value leaves bestEffort null.
	 */
	public QAsnQueryProtectionGroupByNeIDReq(
			final QAsnQueryProtectionGroupByNeIDReq arg) {
		lstNeIDAndVrID = new QAsnNeIDAndVrIDList(arg.lstNeIDAndVrID);
		iUserID = arg.iUserID;
		if (arg.bestEffort != null)
			bestEffort = arg.bestEffort;
	}

	public void serialize(final Encoder enc) throws FStruException {
		final int seq_nr = enc.serializeSequence();

		lstNeIDAndVrID.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(iUserID));
		if (bestEffort != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(bestEffort.intValue()));
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(final Decoder dec) throws FStruException {
		final int seq_nr = dec.deserializeSequence();

		lstNeIDAndVrID.deserialize(dec);
		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi)
			iUserID = bi.intValue();
		// bestEffort is preset to 0, so a null integer from the decoder still leaves it set: a
		// decoded 3 becomes 3, but a null read gives 0.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			bestEffort = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			bi = dec.deserializeInteger();
			if (null != bi)
				bestEffort = bi.intValue();
		}

		dec.finishedBy(seq_nr);
	}

	public void print(final PrintStream os, final int indent) {
		os.println("{ -- SEQUENCE --");

		// lstNeIDAndVrID
		{
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("lstNeIDAndVrID = ");
			lstNeIDAndVrID.print(os, indent + 2);
			os.println(',');
		}

		// iUserID
		{
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("iUserID = ");
			os.print(iUserID);
			os.println(',');
		}

		// bestEffort
		if (bestEffort != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("bestEffort = ");
			os.print(bestEffort.toString());
			os.println();
		}

		// The brace is printed at the caller's indent with no trailing newline, which leaves the
		// line break to whatever printer called this one.
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(final PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
