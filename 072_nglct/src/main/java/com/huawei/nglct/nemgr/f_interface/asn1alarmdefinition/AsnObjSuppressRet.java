/*
 * Bundles one AsnObj, its AsnEventSuppressSeqOf list and an AsnSingleReturn result as one SEQUENCE
 * for the FStruct encoder and decoder. Each method visits the fields in the same order, objID,
 * suppressList, result, so they must stay in step with each other and with the Javadoc definition.
 * print labels each field and nests its output two spaces deeper.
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
 *  AsnObjSuppressRet ::= SEQUENCE {
 *  	objID        AsnObj,
 *  	suppressList AsnEventSuppressSeqOf,
 *  	result       AsnSingleReturn
 *  }
 *  </pre>
 */
@Deprecated
public class AsnObjSuppressRet implements FStruct {

	/**
	 * All fields start non-null because deserialize decodes into the existing objects and print
	 * calls them directly.
	 */
	public AsnObj objID = new AsnObj();
	public AsnEventSuppressSeqOf suppressList = new AsnEventSuppressSeqOf();
	public AsnSingleReturn result = new AsnSingleReturn();

	public AsnObjSuppressRet() {
	}

	/**
	 * Each field is rebuilt through its own copy constructor, so the copy shares no field objects
	 * with arg.
	 */
	public AsnObjSuppressRet(AsnObjSuppressRet arg) {
		this.objID = new AsnObj(arg.objID);
		this.suppressList = new AsnEventSuppressSeqOf(arg.suppressList);
		this.result = new AsnSingleReturn(arg.result);
	}
	
	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		objID.serialize(enc);
		suppressList.serialize(enc);
		result.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		// Reads in exactly the order serialize writes; reading a field out of that order would
		// misread every field after it.
		int seq_nr = dec.deserializeSequence();
		objID.deserialize(dec);
		suppressList.deserialize(dec);
		result.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	@Override
	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("objID = ");
		objID.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("suppressList = ");
		suppressList.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("result = ");
		result.print(os, indent + 2);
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
