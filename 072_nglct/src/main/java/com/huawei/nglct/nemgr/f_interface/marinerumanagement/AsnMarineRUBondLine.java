/*
 * Holds one bond-line record, made of two nested line structures and four integers, and moves it
 * through an FStru Encoder and Decoder as one SEQUENCE. serialize and deserialize walk the six
 * fields in the same fixed order, so what one writes the other can read back. Reordering a field
 * in only one of them breaks decoding. print renders the record as indented text, and toString
 * captures that text as a String.
 */
package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineLineStr;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineRUBondLine implements FStruct {
	/**
	 * These are created eagerly, unlike the integer fields, because deserialize and print call
	 * into these objects rather than assigning them, so they must not be null.
	 */
	public AsnMarineLineStr srcLineStr = new AsnMarineLineStr();
	public AsnMarineLineStr snkLineStr = new AsnMarineLineStr();
	public BigInteger lineId;
	public BigInteger controlPart;
	public BigInteger commandCode;
	public BigInteger activateStatus;

public AsnMarineRUBondLine() {
}

/**
 * The nested line objects are rebuilt through their own copy constructor. The BigInteger values
 * are shared, which is enough because BigInteger is immutable.
 */
public AsnMarineRUBondLine(AsnMarineRUBondLine arg) {

	srcLineStr = new AsnMarineLineStr(arg.srcLineStr);
	snkLineStr = new AsnMarineLineStr(arg.snkLineStr);
	lineId = arg.lineId;
	controlPart = arg.controlPart;
	commandCode = arg.commandCode;
	activateStatus = arg.activateStatus;
}

public void serialize(Encoder enc) throws FStruException {

	int seq_nr;

	// The handle returned here is handed back to finishedBy after the last field, which closes
	// this SEQUENCE.
	seq_nr = enc.serializeSequence();

	srcLineStr.serialize(enc);
	
	snkLineStr.serialize(enc);
	
	enc.serializeInteger(lineId);

	enc.serializeInteger(controlPart);

	enc.serializeInteger(commandCode);

	enc.serializeInteger(activateStatus);

	enc.finishedBy(seq_nr);

}

/**
 * Reads fields in exactly the order serialize writes them. The nested objects are filled in place
 * and the integers are replaced.
 */
public void deserialize(Decoder dec) throws FStruException {
	int seq_nr;
	seq_nr = dec.deserializeSequence();

	srcLineStr.deserialize(dec);
	
	snkLineStr.deserialize(dec);
	
	lineId = dec.deserializeInteger();

	controlPart = dec.deserializeInteger();

	commandCode = dec.deserializeInteger();

	activateStatus = dec.deserializeInteger();

	dec.finishedBy(seq_nr);
}

/**
 * Every integer field must be non-null, since each one is printed through toString. With indent 0,
 * fields sit two spaces in, and the closing brace is at column 0 with no newline after it.
 */
public void print(PrintStream os, int indent) {
	int ii;

	os.println("{ -- SEQUENCE --");

	for (ii = 0; ii < indent + 2; ++ii) {
		os.print(' ');
	}
	os.print("srcLineStr = ");
	srcLineStr.print(os, indent + 2);
	os.println(',');

	for (ii = 0; ii < indent + 2; ++ii) {
		os.print(' ');
	}
	os.print("snkLineStr = ");
	snkLineStr.print(os, indent + 2);
	os.println(',');

	for (ii = 0; ii < indent + 2; ++ii) {
		os.print(' ');
	}
	os.print("lineId = ");
	os.print(lineId.toString());
	os.println(',');

	for (ii = 0; ii < indent + 2; ++ii) {
		os.print(' ');
	}
	os.print("controlPart = ");
	os.print(controlPart.toString());
	os.println(',');

	for (ii = 0; ii < indent + 2; ++ii) {
		os.print(' ');
	}
	os.print("commandCode = ");
	os.print(commandCode.toString());
	os.println(',');

	for (ii = 0; ii < indent + 2; ++ii) {
		os.print(' ');
	}
	os.print("activateStatus = ");
	os.print(activateStatus.toString());
	os.println(',');

	for (ii = 0; ii < indent + 2; ++ii) {
		os.print(' ');
	}

	os.println();

	for (ii = 0; ii < indent; ++ii) {
		os.print(' ');
	}
	os.print('}');
}

public void print(PrintStream os) {
	print(os, 0);
}

public String toString() {
	ByteArrayOutputStream bao = new ByteArrayOutputStream();
	PrintStream ps = new PrintStream(bao);
	print(ps);
	return bao.toString();
}
}
