/*
 * Request holding a list of device ids and an optional view id, encoded as a SEQUENCE with the
 * list first. The view id is written with an implicit tag only when it differs from -1, so -1
 * means absent and can never be sent as a value. The decoder checks the same tag to decide whether
 * the field is present.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEmsIfGetNodeByDevIDReq implements FStruct {

	public AsnEmsIfGetNodeByDevIDReqSeqOf aDevIDSet = new AsnEmsIfGetNodeByDevIDReqSeqOf();

	// OPTIONAL
	public int iViewID = -1;

	public AsnEmsIfGetNodeByDevIDReq() {
	}

	public AsnEmsIfGetNodeByDevIDReq(AsnEmsIfGetNodeByDevIDReq arg) {

		aDevIDSet = new AsnEmsIfGetNodeByDevIDReqSeqOf(arg.aDevIDSet);
		iViewID = arg.iViewID;
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {

		int seq_nr = enc.serializeSequence();
		aDevIDSet.serialize(enc);
		// The tag set here must match the one that deserialize checks, or a present view id would
		// not be recognised on decode.
		if (iViewID != -1) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(iViewID);
		}
		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {

		int seq_nr = dec.deserializeSequence();
		aDevIDSet.deserialize(dec);
		// When the field is absent, iViewID keeps its current value, which is -1 on a freshly
		// built object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {

			dec.setNextImplicit(Decoder.buildTag(2, 0));
			iViewID = dec.deserializeIntegerAsInt();
		}
		dec.finishedBy(seq_nr);
	}

	@Override
	public void print(PrintStream os, int indent) {

		os.println("-- asn file name: AsnEmsIfGetNodeByDevIDReq --");
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("aDevIDSet = ");
		aDevIDSet.print(os, indent + 2);
		os.println(',');
		// When iViewID is absent, the list's line still ends in a comma, and an empty line follows
		// before the brace.
		if (iViewID != -1) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("iViewID = ");
			os.print(iViewID);
		}
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	@Override
	public void print(PrintStream os) {
		print(os, 0);
	}

}
