/*
 * Pairs one AsnObj with an AsnSingleReturn as a SEQUENCE for the FStruct encoder and decoder.
 * serialize and deserialize delegate to objID and then retStru between one pair of sequence
 * markers, and print nests both two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *  <pre>
 *  AsnObjSetRet ::= SEQUENCE {
 *  	objID  AsnObj,
 *  	retStru AsnSingleReturn 
 *  }
 *  </pre>
 */
@Deprecated
public class AsnObjSetRet implements FStruct {

	/**
	 * Both fields start non-null because deserialize decodes into them in place and print uses
	 * them without checks.
	 */
	public AsnObj objID = new AsnObj();
	public AsnSingleReturn retStru = new AsnSingleReturn();

	public AsnObjSetRet() {
	}

	/**
	 * Builds fresh field objects from arg through their copy constructors instead of sharing arg's
	 * references.
	 */
	public AsnObjSetRet(AsnObjSetRet arg) {
		this.objID = new AsnObj(arg.objID);
		this.retStru = new AsnSingleReturn(arg.retStru);
	}


	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		objID.serialize(enc);
		retStru.serialize(enc);
		enc.finishedBy(seq_nr);
	}


	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		objID.deserialize(dec);
		retStru.deserialize(dec);
		dec.finishedBy(seq_nr);
	}


	@Override
	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		// With indent 0, the output is "{ -- SEQUENCE --", then "  objID = " with objID's text and
		// ",", then "  retStru = " with its text, a newline and "}".
		os.print("objID = ");
		objID.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("retStru = ");
		retStru.print(os, indent + 2);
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
