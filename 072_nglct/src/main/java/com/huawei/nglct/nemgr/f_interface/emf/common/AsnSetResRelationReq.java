package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// AsnSetResRelationReq ::= SEQUENCE
@Deprecated
public class AsnSetResRelationReq implements FStruct {
	// int iUserID
	public int iUserID;
	// SEQUENCE OF AsnDistinguishedResource lstRes
	public AsnSetResRelationReqSeqOf lstRes = new AsnSetResRelationReqSeqOf();

	// Empty Constructor
	public AsnSetResRelationReq() {
	}

	// Copy Constructor
	public AsnSetResRelationReq(AsnSetResRelationReq arg) {
		// int iUserID
		this.iUserID = arg.iUserID;
		// SEQUENCE OF AsnDistinguishedResource lstRes
		this.lstRes = new AsnSetResRelationReqSeqOf(arg.lstRes);
	}

	// Serialize Structure
	public void serialize(Encoder enc) throws FStruException {
		// The order iUserID and then lstRes must match deserialize.
		int seq_nr = enc.serializeSequence();

		// int iUserID
		enc.serializeInteger(this.iUserID);
		// SEQUENCE OF AsnDistinguishedResource lstRes
		this.lstRes.serialize(enc);
		// This closes the SEQUENCE opened above; the nested list closes its own SEQUENCE OF inside
		// it.
		enc.finishedBy(seq_nr);
	}

	// Deserialize Structure
	public void deserialize(Decoder dec) throws FStruException {

		// lstRes is filled in place, so if deserialize runs on an instance whose list already
		// holds entries, the decoded entries are added after them.
		int seq_nr = dec.deserializeSequence();
		// int iUserID
		this.iUserID = dec.deserializeIntegerAsInt();
		// SEQUENCE OF AsnDistinguishedResource lstRes
		this.lstRes.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	// Generate Text Represention Structure
	public void print(PrintStream os, int indent) {
		// The nested list prints its own header line and its own braces.
		os.println("-- asn file name: AsnSetResRelationReq --");
		os.println("{ -- SEQUENCE --");
		// int iUserID
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iUserID = ");
		os.print(this.iUserID);
		os.println(',');
		// SEQUENCE OF AsnDistinguishedResource lstRes
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("lstRes = ");
		this.lstRes.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	// Generate Text Represention Structure
	public void print(PrintStream os) {
		print(os, 0);
	}
}
