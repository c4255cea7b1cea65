/*
 * Wraps a single required byte-array ID as a one-field sequence, with serialize, deserialize and
 * print kept in step with each other.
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
public class AsnSubmapID implements FStruct {

	public byte[] strSubmapID;

	public AsnSubmapID() {
	}

	/**
	 * Copies into a new array, so the source's strSubmapID must be non-null.
	 */
	public AsnSubmapID(AsnSubmapID _old) {
		strSubmapID = new byte[_old.strSubmapID.length];
		System.arraycopy(_old.strSubmapID, 0, strSubmapID, 0, _old.strSubmapID.length);
	}

	@Override
    public void serialize(Encoder enc) throws FStruException {
		// The returned handle closes the sequence in finishedBy after the one octet string is
		// written.
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(strSubmapID);
		enc.finishedBy(seq_nr);
	}

	@Override
    public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// Replaces the field with the array the decoder returns, whatever this object held before.
		strSubmapID = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	@Override
    public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnSubmapID --");
		os.println('{' + " -- SEQUENCE --");
		for (int ii=0; ii <indent+2; ++ii)
			os.print(' ');
		os.print("strSubmapID = ");
		// An IOException while writing the bytes prints a placeholder instead of stopping the
		// dump.
		try {
			(new FormatedOutputStream(os)).write(strSubmapID);
		} catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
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
