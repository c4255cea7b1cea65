/*
 * Combines an integer identifier with a nested policy-key structure and encodes them as one
 * sequence, the integer first and then the key through its own serialize. deserialize reads in the
 * same order, decoding the key into the object already held. print shows the key indented two
 * spaces deeper than this record's fields.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnNeAtmCosMapKey implements FStruct {
	public QAsnSdnNeAtmCosMapKey() {
		super();
	}

	public QAsnSdnNeAtmCosMapKey(QAsnSdnNeAtmCosMapKey arg) {
		super();
		iNEID = arg.iNEID;
		// Gives the copy its own key object built from arg's key, rather than arg's reference.
		oAtmCosMapKey = new QAsnSdnPolicyKey(arg.oAtmCosMapKey);
	}

	public int iNEID = -1;

	public QAsnSdnPolicyKey oAtmCosMapKey = new QAsnSdnPolicyKey();

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(iNEID));
		oAtmCosMapKey.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		// A null from the decoder leaves iNEID unchanged, which is -1 on a freshly built instance.
		if (null != bi)
			iNEID = bi.intValue();
		oAtmCosMapKey.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("iNEID");
		os.print(" = ");
		os.print(iNEID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("oAtmCosMapKey");
		os.print(" = ");
		// The key prints at indent + 2, so its closing brace aligns with the field name above it.
		oAtmCosMapKey.print(os, indent + 2);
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
