/*
 * Joins an integer identifier with a nested list of tunnel-key records and encodes them as one
 * sequence. The integer comes first, then the list through its own sequence-of serialize.
 * deserialize reads the same order and fills the list it already holds. The copy constructor and
 * print both handle the nested list as a unit.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnNeIDAndTunnelKeyEx implements FStruct {
	public QAsnSdnNeIDAndTunnelKeyEx() {
		super();
	}

	public QAsnSdnNeIDAndTunnelKeyEx(QAsnSdnNeIDAndTunnelKeyEx arg) {
		super();
		iNeID = arg.iNeID;
		// Builds a new list object for the copy instead of reusing arg's reference.
		lstTnlKeyEx = new QAsnSdnTunnelKeyExList(arg.lstTnlKeyEx);
	}

	public int iNeID = -1;

	public QAsnSdnTunnelKeyExList lstTnlKeyEx = new QAsnSdnTunnelKeyExList();

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(iNeID));
		lstTnlKeyEx.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		// intValue keeps only the low 32 bits, so an out-of-range decoded value wraps rather than
		// failing.
		if (null != bi)
			iNeID = bi.intValue();
		// The tunnel-key list is decoded in place, and lstTnlKeyEx keeps the same object
		// reference.
		lstTnlKeyEx.deserialize(dec);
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
		os.print("lstTnlKeyEx");
		os.print(" = ");
		// The nested list prints at indent + 2, so its elements sit two spaces deeper than this
		// field's name.
		lstTnlKeyEx.print(os, indent + 2);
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
