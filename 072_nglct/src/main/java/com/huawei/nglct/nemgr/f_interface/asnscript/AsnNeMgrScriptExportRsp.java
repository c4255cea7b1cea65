/*
 * Carries the reply to a script export: a return code and a list of per-operation results, both
 * created with the object. serialize and deserialize handle these two members in one fixed order
 * inside a single sequence, so a change to the order in one method must be made in the other as
 * well. print writes the same members as an indented block.
 */
package com.huawei.nglct.nemgr.f_interface.asnscript;

import com.huawei.network.qasn.asnutil.AsnSingleOperationResultList;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnNeMgrScriptExportRsp implements FStruct {

	/* SEQUENCE */
	public AsnSingleReturn errorCode = new AsnSingleReturn();
	public AsnSingleOperationResultList exportResultList = new AsnSingleOperationResultList();

	public AsnNeMgrScriptExportRsp() {
	}

	/**
	 * Gives each member a new object, built from arg's member by that type's own copy constructor,
	 * instead of pointing at arg's objects; arg and its members must be non-null.
	 */
	public AsnNeMgrScriptExportRsp(AsnNeMgrScriptExportRsp arg) {

		errorCode = new AsnSingleReturn(arg.errorCode);
		exportResultList = new AsnSingleOperationResultList(arg.exportResultList);

	}

	/* generated serialize routine for SEQUENCE encoding */
	public void serialize(Encoder enc) throws FStruException {
		// The number returned here marks the open sequence and is passed back to finishedBy once
		// both members are written.
		int seq_nr = enc.serializeSequence();
	
		errorCode.serialize(enc);
		exportResultList.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	/* generated deserialize routine for SEQUENCE encoding */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
	
		errorCode.deserialize(dec);
		
		exportResultList.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	/* formatted print routine for this module */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("errorCode = ");
			errorCode.print(os, indent + 2);
			os.println(',');
		}
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("exportResultList = ");
			exportResultList.print(os, indent + 2);
			os.println();
		}
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}
}
