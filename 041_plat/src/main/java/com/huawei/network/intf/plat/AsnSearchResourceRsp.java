/*
 * Holds a search response: a required integer result and an optional list of
 * AsnDistinguishedResource entries, encoded as a sequence. result is written first with no tag.
 * The list follows under tag (2, 0) only when it is non-null, and deserialize reads the two parts
 * back in that order.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnSearchResourceRsp implements FStruct {

	public AsnSearchResourceRsp() {
	}

	/**
	 * result is shared, which is harmless because BigInteger is immutable. The list is a new
	 * container, but it holds the same element objects as arg's list.
	 */
	public AsnSearchResourceRsp(AsnSearchResourceRsp arg) {
		result = arg.result;
		if (arg.reslist != null)
			reslist = new AsnSearchResourceRspSeqOf(arg.reslist);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;

		seq_nr = enc.serializeSequence();
		// Written with no null check, so result must be set before serialize is called.
		enc.serializeInteger(result);
		if (reslist != null) {
			enc.setNextImplicit(
					Encoder.buildTag(2, 0));
			reslist.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr;

		seq_nr = dec.deserializeSequence();
		result = dec.deserializeInteger();
		if (!dec
				.isNextOptional(Decoder.buildTag(2,
						0))) {
			// A fresh list is created before decoding. Its deserialize appends to the current
			// contents, so reusing an old list would mix in earlier entries.
			reslist = new AsnSearchResourceRspSeqOf();
			dec.setNextImplicit(Decoder
					.buildTag(2, 0));
			reslist.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("result = ");
		// Throws NullPointerException if result was never set.
		os.print(result.toString());
		os.println(',');
		if (reslist != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("reslist = ");
			reslist.print(os, indent + 2);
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

	/**
	 * Required field with no default; it stays null until it is assigned or decoded.
	 */
	public BigInteger result;

	public AsnSearchResourceRspSeqOf reslist = null;
}
