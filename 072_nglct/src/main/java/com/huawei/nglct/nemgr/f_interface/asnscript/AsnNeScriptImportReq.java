/*
 * Carries one import entry, a numeric element ID and a file name as raw bytes, and converts it to
 * and from a two-member sequence. It is the element type that the list of import entries decodes
 * and prints one by one.
 */
package com.huawei.nglct.nemgr.f_interface.asnscript;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnNeScriptImportReq implements FStruct {

	/* SEQUENCE */
	public BigInteger neID;
	public byte[] fileName;

	public AsnNeScriptImportReq() {
	}

	/**
	 * neID is shared, since BigInteger is immutable, while fileName is copied into a new array of
	 * the same length; arg.fileName must be non-null.
	 */
	public AsnNeScriptImportReq(AsnNeScriptImportReq arg) {

		neID = arg.neID;

		fileName = new byte[arg.fileName.length];
		System.arraycopy(arg.fileName, 0, this.fileName, 0, arg.fileName.length);
	}

	/* generated serialize routine for SEQUENCE encoding */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		
		enc.serializeInteger(neID);
		enc.serializeOctetString(fileName);

		enc.finishedBy(seq_nr);
	}

	/* generated deserialize routine for SEQUENCE encoding */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
	
		neID = dec.deserializeInteger();	
		
		fileName = dec.deserializeOctetString();

		dec.finishedBy(seq_nr);
	}

	/* formatted print routine for this module */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("neID = ");
			os.print(neID.toString());
			os.println(',');
		}
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("fileName = ");
			// If the byte writer throws IOException, a fixed placeholder is printed in place of
			// the name, so print itself never throws it.
			try {
				new FormatedOutputStream(os).write(fileName);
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
