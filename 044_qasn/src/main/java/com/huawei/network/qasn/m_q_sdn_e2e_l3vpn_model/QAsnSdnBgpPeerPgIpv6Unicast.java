/*
 * Holds an optional connection key and an integer mask, converts them to and from one tagged
 * sequence through the Encoder and Decoder, and dumps them as indented text. serialize and
 * deserialize must visit the fields in the same order: first the optional key under the implicit
 * tag built from (2, 0), then the mask.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnBgpPeerPgIpv6Unicast implements FStruct {

	public QAsnSdnCtpKey poConnIf = null;
	public BigInteger poOperMask; 

	public QAsnSdnBgpPeerPgIpv6Unicast() {
	}

	/**
	 * The copy gets its own key object, while the mask reference is shared because a BigInteger
	 * cannot change; arg itself must be non-null.
	 */
	public QAsnSdnBgpPeerPgIpv6Unicast(QAsnSdnBgpPeerPgIpv6Unicast arg) {
		if (null != arg.poConnIf) {
			poConnIf = new QAsnSdnCtpKey(arg.poConnIf);
		}
		poOperMask = arg.poOperMask;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		if (null != poConnIf) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poConnIf.serialize(enc);
		}
		enc.serializeInteger(poOperMask);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// The key is read only when isNextOptional reports false for its tag; otherwise poConnIf
		// keeps whatever value it already had.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poConnIf = new QAsnSdnCtpKey();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poConnIf.deserialize(dec);
		}
		poOperMask = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		if (null != poConnIf) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poConnIf = ");
			poConnIf.print(os, indent + 2);
			os.println(',');
		}
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("poOperMask = ");
		os.print(poOperMask.toString());
		os.println();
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
