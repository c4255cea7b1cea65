package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// AsnShelfDev ::= SEQUENCE
@Deprecated
public class AsnShelfDev implements FStruct {
	// int iSheftID
	public int iSheftID;
	// SEQUENCE OF AsnSubFrameTab oFrameNodeLst OPTIONAL
	public AsnShelfDevSeqOf oFrameNodeLst = null;
	// AsnResourceTabEx resResTab
	public AsnResourceTabEx resResTab = new AsnResourceTabEx();

	// Empty Constructor
	public AsnShelfDev() {
	}

	// Copy Constructor
	public AsnShelfDev(AsnShelfDev arg) {
		// int iSheftID
		this.iSheftID = arg.iSheftID;
		// SEQUENCE OF AsnSubFrameTab oFrameNodeLst OPTIONAL
		if (arg.oFrameNodeLst != null) {
			// The list copy is shallow, so its AsnSubFrameTab elements are shared between this
			// object and arg.
			this.oFrameNodeLst = new AsnShelfDevSeqOf(arg.oFrameNodeLst);
		}
		// AsnResourceTabEx resResTab
		this.resResTab = new AsnResourceTabEx(arg.resResTab);
	}

	// Serialize Structure
	public void serialize(Encoder enc) throws FStruException {
		// The optional list sits between two required fields and is marked only by its context tag
		// [0].
		int seq_nr = enc.serializeSequence();

		// int iSheftID
		enc.serializeInteger(this.iSheftID);
		// SEQUENCE OF AsnSubFrameTab oFrameNodeLst OPTIONAL
		if (this.oFrameNodeLst != null) {
			// An empty list that is not null is still encoded, and it arrives as an empty list,
			// not as null.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			this.oFrameNodeLst.serialize(enc);
		}
		// AsnResourceTabEx resResTab
		this.resResTab.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	// Deserialize Structure
	public void deserialize(Decoder dec) throws FStruException {

		// When tag [0] is absent, oFrameNodeLst keeps its old value, which is null on a fresh
		// object.
		int seq_nr = dec.deserializeSequence();
		// int iSheftID
		this.iSheftID = dec.deserializeIntegerAsInt();
		// SEQUENCE OF AsnSubFrameTab oFrameNodeLst OPTIONAL
		if (!dec.isNextOptional(Decoder
				.buildTag(2, 0))) {
			// A new list is made only when the tag is present, so a decoded list never keeps
			// elements from earlier.
			this.oFrameNodeLst = new AsnShelfDevSeqOf();
			dec.setNextImplicit(Decoder.buildTag(
					2, 0));
			this.oFrameNodeLst.deserialize(dec);
		}
		// AsnResourceTabEx resResTab
		this.resResTab.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	// Generate Text Represention Structure
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnShelfDev --");
		os.println("{ -- SEQUENCE --");
		// int iSheftID
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iSheftID = ");
		os.print(this.iSheftID);
		os.println(',');
		// SEQUENCE OF AsnSubFrameTab oFrameNodeLst OPTIONAL
		if (this.oFrameNodeLst != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("oFrameNodeLst = ");
			this.oFrameNodeLst.print(os, indent + 2);
		}
		// The comma is printed even when oFrameNodeLst is null.
		os.println(',');
		// AsnResourceTabEx resResTab
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("resResTab = ");
		this.resResTab.print(os, indent + 2);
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
