/*
 * Holds an integer result and a compress list, encoded and decoded as one sequence with result
 * first and the list second, and printable as indented text. deserialize reuses the list object in
 * comPressList, so that field must be non-null before decoding or encoding.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmSetComPressRsp implements FStruct {
	public int result;
	public AsnPfmComPressList comPressList = new AsnPfmComPressList();

	public AsnPfmSetComPressRsp() {
	}

	public AsnPfmSetComPressRsp(AsnPfmSetComPressRsp arg) {
		this.result = arg.result;
		this.comPressList = new AsnPfmComPressList(arg.comPressList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(result);
		comPressList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		result = dec.deserializeIntegerAsInt();
		comPressList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * The two header lines are printed without indentation, so when this struct is printed as a
	 * field of another the header continues the caller's current line.
	 */
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnPfmSetComPressRsp --");
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("result = ");
		os.print(result);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("comPressList = ");
		comPressList.print(os, indent + 2);

		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}
}
