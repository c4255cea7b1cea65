/*
 * Pairs a device id with a zone info record and encodes both as one SEQUENCE, the integer first
 * and the nested record second. deserialize reads them back in the same order into the existing
 * objects.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEmsIfDevZoneInfo implements FStruct {

	public int iDevID;
	public AsnEmsIfZoneInfo oZoneInfo = new AsnEmsIfZoneInfo();

	public AsnEmsIfDevZoneInfo() {
	}

	/**
	 * The zone info is rebuilt through its own copy constructor rather than shared with arg.
	 */
	public AsnEmsIfDevZoneInfo(AsnEmsIfDevZoneInfo arg) {

		iDevID = arg.iDevID;
		oZoneInfo = new AsnEmsIfZoneInfo(arg.oZoneInfo);
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {

		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(iDevID);
		oZoneInfo.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {

		int seq_nr = dec.deserializeSequence();
		iDevID = dec.deserializeIntegerAsInt();
		oZoneInfo.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	@Override
	public void print(PrintStream os, int indent) {

		os.println("-- asn file name: AsnEmsIfDevZoneInfo --");
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iDevID = ");
		os.print(iDevID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("oZoneInfo = ");
		// The nested record prints with indent + 2 so that its lines sit two spaces deeper than
		// this record's.
		oZoneInfo.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	@Override
	public void print(PrintStream os) {
		print(os, 0);
	}

}
