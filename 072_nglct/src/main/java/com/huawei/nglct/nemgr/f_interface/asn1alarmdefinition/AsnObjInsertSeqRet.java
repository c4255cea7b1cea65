/*
 * Groups one AsnObj, its AsnInsertEventSeqOf list and an AsnSingleReturn into a single SEQUENCE
 * for the FStruct encoder and decoder. serialize and deserialize delegate to each field in the
 * same order, objOID, insertList, retStru, inside one pair of sequence markers, so this order is
 * part of the wire format. print nests each field's own output two spaces deeper.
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
 *  AsnObjInsertSeqRet ::= SEQUENCE {
 *  	objOID     AsnObj,
 *  	insertList AsnInsertEventSeqOf,
 *  	retStru    AsnSingleReturn
 *  }
 *  </pre>
 */
@Deprecated
public class AsnObjInsertSeqRet implements FStruct {

	/**
	 * All three fields start non-null because deserialize fills them in place and print calls them
	 * without checks.
	 */
	public AsnObj objOID = new AsnObj();
	public AsnInsertEventSeqOf insertList = new AsnInsertEventSeqOf();
	public AsnSingleReturn retStru = new AsnSingleReturn();

	public AsnObjInsertSeqRet() {
	}

	/**
	 * Builds new field objects from arg's fields through their copy constructors instead of
	 * sharing the field references.
	 */
	public AsnObjInsertSeqRet(AsnObjInsertSeqRet arg) {
		this.objOID = new AsnObj(arg.objOID);
		this.insertList = new AsnInsertEventSeqOf(arg.insertList);
		this.retStru = new AsnSingleReturn(arg.retStru);
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		objOID.serialize(enc);
		insertList.serialize(enc);
		retStru.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		objOID.deserialize(dec);
		insertList.deserialize(dec);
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

		os.print("objOID = ");
		objOID.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("insertList = ");
		insertList.print(os, indent + 2);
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
