/*
 * Pairs a byte-array buname and an integer voltage with an AsnSingleReturn result, encoded as one
 * SEQUENCE in that order. deserialize replaces buname and voltage with newly decoded values but
 * decodes result into the object the constructor created. print shows buname through
 * FormatedOutputStream and nests result's own print output.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnMarineBUVoltageReturn implements FStruct {
	/**
	 * result must exist before deserialize, which calls result.deserialize on it directly.
	 */
	public AsnMarineBUVoltageReturn() {
		this.result = new AsnSingleReturn();
	}

	public AsnMarineBUVoltageReturn(AsnMarineBUVoltageReturn arg) {
		// buname gets its own array copy and result a new AsnSingleReturn built from arg's. Only
		// the immutable voltage is shared.
		this.buname = new byte[arg.buname.length];
		System.arraycopy(arg.buname, 0, this.buname, 0, arg.buname.length);
		this.voltage = arg.voltage;
		this.result = new AsnSingleReturn(arg.result);
	}

	public byte[] buname;
	public BigInteger voltage;
	public AsnSingleReturn result;

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(this.buname);
		enc.serializeInteger(this.voltage);
		this.result.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.buname = dec.deserializeOctetString();
		this.voltage = dec.deserializeInteger();
		this.result.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("buname = ");
		// An IOException while writing the bytes prints a placeholder instead, and printing
		// continues with voltage.
		try {
			FormatedOutputStream fos = new FormatedOutputStream(os);
			fos.write(this.buname);
		} catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("voltage = ");
		os.print(this.voltage.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("result = ");
		// The nested result prints at indent + 2, and the newline after it precedes this
		// sequence's closing brace.
		this.result.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}
}
