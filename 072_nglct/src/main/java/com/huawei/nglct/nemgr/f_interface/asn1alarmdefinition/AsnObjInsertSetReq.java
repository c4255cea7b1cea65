/*
 * Represents a request that carries a user number, an optional AsnAlmProgress and a list of
 * AsnObjInsertStru entries, and converts it through the FStruct encoder and decoder. The optional
 * field is written only when progress is non-null. It is marked with an implicit tag, so the
 * decoder can tell whether it is present before it reads objList. Fields are written and read in
 * the order userID, progress, objList.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *  <pre>
 *  AsnObjInsertSetReq ::= SEQUENCE {
 *  	userID   INTEGER,
 *  	progress AsnAlmProgress OPTIONAL,
 *  	objList  AsnObjInsertSeqOf
 *  }
 *  </pre>
 */
@Deprecated
public class AsnObjInsertSetReq implements FStruct {
	public int userID;
	/**
	 * null means the optional progress element is absent: serialize skips it, and print leaves out
	 * its "progress = " text.
	 */
	public AsnAlmProgress progress = null;
	public AsnObjInsertSeqOf objList = new AsnObjInsertSeqOf();

	public AsnObjInsertSetReq() {
	}

	/**
	 * An absent (null) progress in the source stays absent in the copy.
	 */
	public AsnObjInsertSetReq(AsnObjInsertSetReq arg) {
		this.userID = arg.userID;
		this.progress = arg.progress == null ? null : new AsnAlmProgress(arg.progress);
		this.objList = new AsnObjInsertSeqOf(arg.objList);
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.userID);
		if (this.progress != null) {
			// This tag must match the one checked in deserialize, or a progress that is present
			// cannot be recognised.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			this.progress.serialize(enc);
		}

		this.objList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.userID = dec.deserializeIntegerAsInt();
		// When the next element does not carry the tag, progress keeps its current value, which is
		// null on a fresh object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			this.progress = new AsnAlmProgress();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.progress.deserialize(dec);
		}

		this.objList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	@Override
	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("userID = ");
		os.print(this.userID);
		os.println(',');
		if (this.progress != null) {
			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("progress = ");
			this.progress.print(os, indent + 2);
		}
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("objList = ");
		this.objList.print(os, indent + 2);
		os.println();
		for (ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	@Override
	public void print(PrintStream os) {
		this.print(os, 0);
	}

}
