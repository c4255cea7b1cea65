/*
 * Stores an ID with an x and y position, all three required, and encodes them as a sequence in the
 * order ID, iPosX, iPosY. deserialize reads them back in that same order, and print lists them one
 * per line.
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
public class AsnSubmapPos implements FStruct {

	public byte[] strSubmapID;
	public int iPosX;
	public int iPosY;

	public AsnSubmapPos() {
	}

	/**
	 * The ID gets a new array, so strSubmapID must be non-null in the source; the two ints are
	 * copied by value.
	 */
	public AsnSubmapPos(AsnSubmapPos _old) {
		strSubmapID = new byte[_old.strSubmapID.length];
		System.arraycopy(_old.strSubmapID, 0, strSubmapID, 0, _old.strSubmapID.length);
		iPosX = _old.iPosX;
		iPosY = _old.iPosY;
	}

	@Override
    public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(strSubmapID);
		// Both coordinates are written with no absent marker, so zero or negative values are
		// encoded like any other; for example iPosX = -5 goes out as -5.
		enc.serializeInteger(iPosX);
		enc.serializeInteger(iPosY);
		enc.finishedBy(seq_nr);
	}

	@Override
    public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		strSubmapID = dec.deserializeOctetString();
		// The field order here must match serialize: ID, then x, then y.
		iPosX = dec.deserializeIntegerAsInt();
		iPosY = dec.deserializeIntegerAsInt();
		dec.finishedBy(seq_nr);
	}

	@Override
    public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnSubmapPos --");
		os.println('{' + " -- SEQUENCE --");
		for (int ii=0; ii <indent+2; ++ii)
			os.print(' ');
		os.print("strSubmapID = ");
		// A failing write of the ID bytes prints a placeholder, and printing continues with the
		// coordinates.
		try {
			(new FormatedOutputStream(os)).write(strSubmapID);
		} catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');
		for (int ii=0; ii <indent+2; ++ii)
			os.print(' ');
		os.print("iPosX = ");
		os.print(iPosX);
		os.println(',');
		for (int ii=0; ii <indent+2; ++ii)
			os.print(' ');
		os.print("iPosY = ");
		os.print(iPosY);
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
