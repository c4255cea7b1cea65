/*
 * Acknowledgement holding a return code, a sequence number, a total count and a list of node table
 * entries, encoded as one SEQUENCE in that order. serialize, deserialize and print all visit the
 * four fields in the same sequence, so a new field must be placed consistently in all three. The
 * node list decodes into the existing list object and appends to it.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEmsIfGetNodeByDevIDAck implements FStruct {

	public int iReturnCode;
	public int iSeqNO;
	public int iTotalNum;
	public AsnEmsIfGetNodeByDevIDAckSeqOf oNodeTabSet = new AsnEmsIfGetNodeByDevIDAckSeqOf();

	public AsnEmsIfGetNodeByDevIDAck() {
	}

	/**
	 * The integers are copied by value, and the node list through its copy constructor, which
	 * gives a new list holding the same entry objects.
	 */
	public AsnEmsIfGetNodeByDevIDAck(AsnEmsIfGetNodeByDevIDAck arg) {

		iReturnCode = arg.iReturnCode;
		iSeqNO = arg.iSeqNO;
		iTotalNum = arg.iTotalNum;
		oNodeTabSet = new AsnEmsIfGetNodeByDevIDAckSeqOf(arg.oNodeTabSet);
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {

		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(iReturnCode);
		enc.serializeInteger(iSeqNO);
		enc.serializeInteger(iTotalNum);
		oNodeTabSet.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {

		int seq_nr = dec.deserializeSequence();
		iReturnCode = dec.deserializeIntegerAsInt();
		iSeqNO = dec.deserializeIntegerAsInt();
		iTotalNum = dec.deserializeIntegerAsInt();
		oNodeTabSet.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	@Override
	public void print(PrintStream os, int indent) {

		os.println("-- asn file name: AsnEmsIfGetNodeByDevIDAck --");
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iReturnCode = ");
		os.print(iReturnCode);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iSeqNO = ");
		os.print(iSeqNO);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iTotalNum = ");
		os.print(iTotalNum);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("oNodeTabSet = ");
		// The list prints its own header and braces, indented two spaces more than this record.
		oNodeTabSet.print(os, indent + 2);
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
