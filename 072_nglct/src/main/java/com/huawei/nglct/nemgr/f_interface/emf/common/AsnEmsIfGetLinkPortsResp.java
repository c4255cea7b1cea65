/*
 * Response holding a sequence number, a total count and a list of link ports, encoded as one
 * SEQUENCE in exactly that field order. The port list nests its own SEQUENCE OF inside.
 * deserialize fills the existing list object, so decoded ports are appended to anything it already
 * holds. print walks the same three fields and indents the nested list by two more spaces.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEmsIfGetLinkPortsResp implements FStruct {

	public int iSeqNO;
	public int iTotalNum;
	public AsnEmsIfGetLinkPortsRespSeqOf oLinkPortSet = new AsnEmsIfGetLinkPortsRespSeqOf();

	public AsnEmsIfGetLinkPortsResp() {
	}

	/**
	 * The port list is rebuilt through its copy constructor, which adds the same port objects. The
	 * list is new, but its entries are shared with arg.
	 */
	public AsnEmsIfGetLinkPortsResp(AsnEmsIfGetLinkPortsResp arg) {

		iSeqNO = arg.iSeqNO;
		iTotalNum = arg.iTotalNum;
		oLinkPortSet = new AsnEmsIfGetLinkPortsRespSeqOf(arg.oLinkPortSet);
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {

		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(iSeqNO);
		enc.serializeInteger(iTotalNum);
		oLinkPortSet.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {

		int seq_nr = dec.deserializeSequence();
		iSeqNO = dec.deserializeIntegerAsInt();
		iTotalNum = dec.deserializeIntegerAsInt();
		oLinkPortSet.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	@Override
	public void print(PrintStream os, int indent) {

		os.println("-- asn file name: AsnEmsIfGetLinkPortsResp --");
		os.println("{ -- SEQUENCE --");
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
		os.print("oLinkPortSet = ");
		oLinkPortSet.print(os, indent + 2);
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
