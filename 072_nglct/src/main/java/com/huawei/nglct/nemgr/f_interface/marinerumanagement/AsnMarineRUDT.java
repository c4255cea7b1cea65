/*
 * Holds a line id and its current status as two integers, encodes them as a two-field SEQUENCE,
 * and reads them back in the same order. print and toString give a text form, and both fields must
 * be non-null to print.
 */
package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineRUDT implements FStruct {
	public BigInteger lineId;
	public BigInteger currentStatus;

public AsnMarineRUDT() {
}

/**
 * Sharing the BigInteger values makes a full copy, because BigInteger is immutable.
 */
public AsnMarineRUDT(AsnMarineRUDT arg) {

	lineId = arg.lineId;
	currentStatus = arg.currentStatus;
}

public void serialize(Encoder enc) throws FStruException {

	int seq_nr;

	seq_nr = enc.serializeSequence();

	enc.serializeInteger(lineId);

	enc.serializeInteger(currentStatus);

	enc.finishedBy(seq_nr);

}

public void deserialize(Decoder dec) throws FStruException {
	int seq_nr;
	seq_nr = dec.deserializeSequence();

	lineId = dec.deserializeInteger();

	currentStatus = dec.deserializeInteger();

	dec.finishedBy(seq_nr);
}

/**
 * With indent 0, lineId 5 and currentStatus 1, this prints "{ -- SEQUENCE --", then "  lineId =
 * 5,", then "  currentStatus = 1", then "}" with no newline after it.
 */
public void print(PrintStream os, int indent) {
	int ii;

	os.println("{ -- SEQUENCE --");

	for (ii = 0; ii < indent + 2; ++ii) {
		os.print(' ');
	}
	os.print("lineId = ");
	os.print(lineId.toString());
	os.println(',');

	for (ii = 0; ii < indent + 2; ++ii) {
		os.print(' ');
	}
	os.print("currentStatus = ");
	os.print(currentStatus.toString());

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
