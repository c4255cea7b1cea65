/*
 * Holds one channel attenuation entry, made of two octet strings and two integers. It encodes the
 * entry as a SEQUENCE in the order outputName, attenRate, waveChannelNum, lineId, and deserialize
 * reads that same order back, replacing each field. print and toString give a readable text form.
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
public class AsnMarineRUChannelAttenuation implements FStruct {
	public byte[] outputName;
	public byte[] attenRate;
	public BigInteger waveChannelNum;
	public BigInteger lineId;

public AsnMarineRUChannelAttenuation() {
}

/**
 * Both byte arrays are copied into new arrays, so later writes to arg's arrays don't show here.
 * arg's arrays must be non-null, or this throws NullPointerException.
 */
public AsnMarineRUChannelAttenuation(AsnMarineRUChannelAttenuation arg) {

	outputName = new byte[arg.outputName.length];
	System.arraycopy(arg.outputName, 0, outputName, 0, arg.outputName.length);
	attenRate = new byte[arg.attenRate.length];
	System.arraycopy(arg.attenRate, 0, attenRate, 0, arg.attenRate.length);
	waveChannelNum = arg.waveChannelNum;
	lineId = arg.lineId;
}

public void serialize(Encoder enc) throws FStruException {

	int seq_nr;

	seq_nr = enc.serializeSequence();

	enc.serializeOctetString(outputName);

	enc.serializeOctetString(attenRate);

	enc.serializeInteger(waveChannelNum);

	enc.serializeInteger(lineId);

	enc.finishedBy(seq_nr);

}

/**
 * The field order must stay in step with serialize. The octet strings come back from the decoder
 * and replace the old array references.
 */
public void deserialize(Decoder dec) throws FStruException {
	int seq_nr;
	seq_nr = dec.deserializeSequence();

	outputName = dec.deserializeOctetString();

	attenRate = dec.deserializeOctetString();

	waveChannelNum = dec.deserializeInteger();

	lineId = dec.deserializeInteger();

	dec.finishedBy(seq_nr);
}

public void print(PrintStream os, int indent) {
	int ii;

	os.println("{ -- SEQUENCE --");

	for (ii = 0; ii < indent + 2; ++ii) {
		os.print(' ');
	}
	os.print("outputName = ");
	// A null array prints nothing after the label. A non-null one is turned into text with the
	// platform default charset.
	if (outputName != null)
		os.print(new String(outputName));
	os.println(',');

	for (ii = 0; ii < indent + 2; ++ii) {
		os.print(' ');
	}
	os.print("AttenRate = ");
	if (attenRate != null)
		os.print(new String(attenRate));
	os.println(',');

	for (ii = 0; ii < indent + 2; ++ii) {
		os.print(' ');
	}
	// Both integer fields must be non-null here, as they are printed through toString.
	os.print("lineId = ");
	os.print(lineId.toString());

	os.println();

	for (ii = 0; ii < indent + 2; ++ii) {
		os.print(' ');
	}
	os.print("waveChannelNum = ");
	os.print(waveChannelNum.toString());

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
