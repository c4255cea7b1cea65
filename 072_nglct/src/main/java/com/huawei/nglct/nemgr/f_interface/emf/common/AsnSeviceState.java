package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// AsnSeviceState ::= SEQUENCE
@Deprecated
public class AsnSeviceState implements FStruct {
	// int iStatus
	public int iStatus;
	// int iStatusMask
	public int iStatusMask;

	// Empty Constructor
	public AsnSeviceState() {
	}

	// Copy Constructor
	public AsnSeviceState(AsnSeviceState arg) {
		// int iStatus
		this.iStatus = arg.iStatus;
		// int iStatusMask
		this.iStatusMask = arg.iStatusMask;
	}

	// Serialize Structure
	public void serialize(Encoder enc) throws FStruException {
		// The order iStatus and then iStatusMask must match deserialize.
		int seq_nr = enc.serializeSequence();

		// int iStatus
		enc.serializeInteger(this.iStatus);
		// int iStatusMask
		enc.serializeInteger(this.iStatusMask);
		enc.finishedBy(seq_nr);
	}

	// Deserialize Structure
	public void deserialize(Decoder dec) throws FStruException {
		// Both values are required and are read as int.
		int seq_nr = dec.deserializeSequence();

		// int iStatus
		this.iStatus = dec.deserializeIntegerAsInt();
		// int iStatusMask
		this.iStatusMask = dec.deserializeIntegerAsInt();
		dec.finishedBy(seq_nr);
	}

	// Generate Text Represention Structure
	public void print(PrintStream os, int indent) {
		// Only the first field ends with a comma, and the closing brace is left without a newline
		// for the caller.
		os.println("-- asn file name: AsnSeviceState --");
		os.println("{ -- SEQUENCE --");
		// int iStatus
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iStatus = ");
		os.print(this.iStatus);
		os.println(',');
		// int iStatusMask
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iStatusMask = ");
		os.print(this.iStatusMask);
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
