/*
 * Carries one ID and its integer return code, both required, encoded as a two-field sequence;
 * serialize and deserialize handle them in the same order, ID first.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnSubmapReturnCode implements FStruct {

	public byte[] strSubmapID;
	public int iReturnCode;

	public AsnSubmapReturnCode() {
	}

	/**
	 * Makes a fresh array for the ID, so the source's strSubmapID must not be null; iReturnCode is
	 * copied by value.
	 */
	public AsnSubmapReturnCode(AsnSubmapReturnCode _old) {
		strSubmapID = new byte[_old.strSubmapID.length];
		System.arraycopy(_old.strSubmapID, 0, strSubmapID, 0, _old.strSubmapID.length);
		iReturnCode = _old.iReturnCode;
	}

	@Override
    public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(strSubmapID);
		// No absent marker applies here: every iReturnCode value, including 0 or -1, is written.
		enc.serializeInteger(iReturnCode);
		enc.finishedBy(seq_nr);
	}

	@Override
    public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		strSubmapID = dec.deserializeOctetString();
		// The int is read right after the ID, matching the order serialize uses.
		iReturnCode = dec.deserializeIntegerAsInt();
		dec.finishedBy(seq_nr);
	}

	@Override
    public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnSubmapReturnCode --");
		os.println('{' + " -- SEQUENCE --");
		for (int ii=0; ii <indent+2; ++ii)
			os.print(' ');
		os.print("strSubmapID = ");
		// If the ID bytes cannot be written, a placeholder replaces them and the return code still
		// prints.
		try {
			(new FormatedOutputStream(os)).write(strSubmapID);
		} catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');
		for (int ii=0; ii <indent+2; ++ii)
			os.print(' ');
		os.print("iReturnCode = ");
		os.print(iReturnCode);
		os.println();
		for (int ii=0; ii <indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	@Override
    public void print(PrintStream os) {
		print(os, 0);
	}

}
