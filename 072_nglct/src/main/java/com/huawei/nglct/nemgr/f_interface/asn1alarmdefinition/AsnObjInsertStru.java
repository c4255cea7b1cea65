/*
 * Pairs one AsnObj with its AsnInsertEventSeqOf list as a SEQUENCE. The FStruct encoder and
 * decoder handle it by delegating to the two fields in order, objOID then insertList. print nests
 * each field two spaces deeper and closes with "}" at the caller's indent.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *  <pre>
 *  AsnObjInsertStru ::= SEQUENCE{
 *  	objOID     AsnObj,
 *  	insertList AsnInsertEventSeqOf
 *  } 
 *  </pre>
 */
@Deprecated
public class AsnObjInsertStru implements FStruct {

	public AsnObj objOID = new AsnObj();
	public AsnInsertEventSeqOf insertList = new AsnInsertEventSeqOf();

	public AsnObjInsertStru() {
	}

	/**
	 * Makes new field objects from arg's fields through their copy constructors instead of sharing
	 * references.
	 */
	public AsnObjInsertStru(AsnObjInsertStru arg) {
		this.objOID = new AsnObj(arg.objOID);
		this.insertList = new AsnInsertEventSeqOf(arg.insertList);
	}


	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		objOID.serialize(enc);
		insertList.serialize(enc);
		enc.finishedBy(seq_nr);
	}


	@Override
	public void deserialize(Decoder dec) throws FStruException {
		// Reads straight into the existing field objects, so both must be non-null before this
		// runs, which the field initialisers ensure.
		int seq_nr = dec.deserializeSequence();
		objOID.deserialize(dec);
		insertList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}


	@Override
	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("objOID = ");
		objOID.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("insertList = ");
		insertList.print(os, indent + 2);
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
