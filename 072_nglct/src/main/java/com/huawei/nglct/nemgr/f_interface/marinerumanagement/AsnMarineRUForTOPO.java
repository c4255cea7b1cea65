/*
 * Holds a topology entry: a name as an octet string, and a type and an X/Y position as integers.
 * It encodes the entry as a SEQUENCE in that order, and deserialize reads the same order back.
 * print renders it as indented text and writes the name bytes through FormatedOutputStream.
 */
package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnMarineRUForTOPO implements FStruct {
	public byte[] runame;
	public BigInteger rutype;
	public BigInteger posX;
	public BigInteger posY;


public AsnMarineRUForTOPO() {
}

/**
 * The name bytes are copied into a new array, so arg.runame must be non-null. The integers are
 * shared, which is enough because BigInteger is immutable.
 */
public AsnMarineRUForTOPO(AsnMarineRUForTOPO arg) {

	runame = new byte[arg.runame.length];
	System.arraycopy(arg.runame, 0, runame, 0, arg.runame.length);
	rutype = arg.rutype;
	posX = arg.posX;
	posY = arg.posY;
}

public void serialize(Encoder enc) throws FStruException {

	int seq_nr;

	seq_nr = enc.serializeSequence();

	enc.serializeOctetString(runame);

	enc.serializeInteger(rutype);

	enc.serializeInteger(posX);
	
	enc.serializeInteger(posY);

	enc.finishedBy(seq_nr);

}

public void deserialize(Decoder dec) throws FStruException {
	int seq_nr;
	seq_nr = dec.deserializeSequence();

	runame = dec.deserializeOctetString();

	rutype = dec.deserializeInteger();

	posX = dec.deserializeInteger();

	posY = dec.deserializeInteger();

	dec.finishedBy(seq_nr);
}

public void print(PrintStream os, int indent) {
	int ii;

	os.println("{ -- SEQUENCE --");

	for (ii = 0; ii < indent + 2; ++ii) {
		os.print(' ');
	}
	os.print("runame = ");
	// If writing the name throws IOException, a placeholder text is printed in its place, and the
	// remaining fields still print.
	try {
		(new FormatedOutputStream(os)).write(runame);
	} catch (IOException ex) {
		os.print("( unprintable OCTET STRING value )");
	}
	os.println(',');

	for (ii = 0; ii < indent + 2; ++ii) {
		os.print(' ');
	}
	// rutype, posX and posY must each be non-null, since they are printed through toString.
	os.print("rutype = ");
	os.print(rutype.toString());
	os.println(',');

	for (ii = 0; ii < indent + 2; ++ii) {
		os.print(' ');
	}
	
	os.print("posX = ");
	os.print(posX.toString());
	os.println(',');
	
	for (ii = 0; ii < indent + 2; ++ii) {
		os.print(' ');
	}
	
	os.print("posY = ");
	os.print(posY.toString());
	os.println();

	for (ii = 0; ii < indent; ++ii) {
		os.print(' ');
	}
	os.print('}');
}

public void print(PrintStream os) {
	print(os, 0);
}

}
