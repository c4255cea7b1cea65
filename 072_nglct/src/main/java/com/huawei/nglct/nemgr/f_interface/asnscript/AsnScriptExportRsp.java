/*
 * Carries the reply to a script export: a return code, per-operation results, and the directory
 * the export went to, as raw bytes. The three members are encoded and decoded in that order inside
 * one sequence. print shows them as an indented block preceded by a header line.
 */
package com.huawei.nglct.nemgr.f_interface.asnscript;

import com.huawei.network.qasn.asnutil.AsnSingleOperationResultList;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnScriptExportRsp implements FStruct {

	/* SEQUENCE */
	public AsnSingleReturn errorCode = new AsnSingleReturn();
	public AsnSingleOperationResultList exportResultList = new AsnSingleOperationResultList();
	public byte[] exportDir;

	public AsnScriptExportRsp() {
	}

	/**
	 * The two object members are rebuilt by their own copy constructors, and exportDir is copied
	 * into a new array of equal length; arg.exportDir must be non-null.
	 */
	public AsnScriptExportRsp(AsnScriptExportRsp arg) {

		errorCode = new AsnSingleReturn(arg.errorCode);

		exportResultList = new AsnSingleOperationResultList(
				arg.exportResultList);

		exportDir = new byte[arg.exportDir.length];
		System.arraycopy(arg.exportDir, 0, this.exportDir, 0,
				arg.exportDir.length);
	}

	/* generated serialize routine for SEQUENCE encoding */
	public void serialize(Encoder enc) throws FStruException {
		// exportDir is written last, after the nested list, so a reader must decode the whole list
		// before it can reach the directory bytes.
		int seq_nr = enc.serializeSequence();
		errorCode.serialize(enc);

		exportResultList.serialize(enc);
		enc.serializeOctetString(exportDir);

		enc.finishedBy(seq_nr);
	}

	/* generated deserialize routine for SEQUENCE encoding */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
	
		errorCode.deserialize(dec);

		exportResultList.deserialize(dec);
		exportDir = dec.deserializeOctetString();

		dec.finishedBy(seq_nr);
	}

	/* formatted print routine for this module */
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: " + "AsnScriptExportRsp --".trim());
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
			os.println(',');
		}
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("exportDir = ");
			// An IOException from the byte writer is swallowed and replaced by a fixed
			// placeholder, so the block still closes with its newline and brace.
			try {
				new FormatedOutputStream(os).write(exportDir);
			} catch (IOException ex) {
				os.print("( unprintable OCTET STRING value )");
			}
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
