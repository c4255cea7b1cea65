/*
 * Pairs an int iPGOID with a QAsnSdnTunnelPGHopList and encodes both inside one sequence, with the
 * integer first and the list's own encoding after it. deserialize reads them in the same order.
 * The list field starts as an empty list, so serialize, deserialize and print can call it on a new
 * object without setup.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnOIDAndPGHop implements FStruct {

	public int iPGOID = -1;
	public QAsnSdnTunnelPGHopList lstPGHop = new QAsnSdnTunnelPGHopList();

	public QAsnSdnOIDAndPGHop() {
	}

	public QAsnSdnOIDAndPGHop(QAsnSdnOIDAndPGHop arg) {
		this.iPGOID = arg.iPGOID;
		// Builds a new list object through the list's copy constructor, so the two structs do not
		// share the list object itself.
		this.lstPGHop = new QAsnSdnTunnelPGHopList(arg.lstPGHop);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seqNr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(iPGOID));
		lstPGHop.serialize(enc);
		enc.finishedBy(seqNr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seqNr = dec.deserializeSequence();
		BigInteger pgOid = dec.deserializeInteger();
		if (null != pgOid) {
			iPGOID = pgOid.intValue();
		}
		// Decodes into the existing list object rather than replacing it.
		lstPGHop.deserialize(dec);
		dec.finishedBy(seqNr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		{
			for (int i = 0; i < indent + 2; i++)
				os.print(' ');
		}
		os.print("iPGOID");
		os.print(" = ");
		os.print(iPGOID);
		os.println(',');
		{
			for (int i = 0; i < indent + 2; i++)
				os.print(' ');
		}
		os.print("lstPGHop");
		os.print(" = ");
		// The list prints at indent + 2 and closes its own brace. The println after it ends that
		// line before this struct's brace.
		lstPGHop.print(os, indent + 2);
		os.println();
		for (int i = 0; i < indent; i++)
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
