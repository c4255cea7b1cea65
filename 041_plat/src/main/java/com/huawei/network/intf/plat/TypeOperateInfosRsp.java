/*
 * Carries a result integer plus an optional list of TypeOperateInfo entries, written as a sequence
 * with result first and the list only when it is present. The list goes under an implicit tag
 * built from (2, 0), and deserialize probes the same tag to tell whether the list was sent, so
 * both sides must keep that tag matched. print and toString give a readable form.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class TypeOperateInfosRsp implements FStruct {
	public BigInteger result;
	public TypeOperateInfosRspSeqOf operateInfos = null;

	public TypeOperateInfosRsp() {
	}

	/**
	 * result is shared, which is harmless because BigInteger is immutable; the list is rebuilt
	 * through its own copy constructor, which still shares the entries.
	 */
	public TypeOperateInfosRsp(TypeOperateInfosRsp arg) {
		result = arg.result;
		if (arg.operateInfos != null) {
			operateInfos = new TypeOperateInfosRspSeqOf(arg.operateInfos);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(result);
		if (operateInfos != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			operateInfos.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		result = dec.deserializeInteger();
		// A false answer from isNextOptional means the list is present, and the implicit tag must
		// be set again just before the list decodes; when the list is absent, operateInfos keeps
		// its previous value.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			operateInfos = new TypeOperateInfosRspSeqOf();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			operateInfos.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		// begin printing member result
		os.print("result = ");
		// result must be set before printing, because toString on a null field throws
		// NullPointerException.
		os.print(result.toString());
		os.println(',');
		// end printing member result
		if (operateInfos != null) {
			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			// begin printing member operateInfos
			os.print("operateInfos = ");
			operateInfos.print(os, indent + 2);
			os.println();
		}
		// end printing member operateInfos
		for (ii = 0; ii < indent; ii++) {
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
