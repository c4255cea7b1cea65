package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

// AsnSendMsgToTrapDllReq ::= SEQUENCE
@Deprecated
public class AsnSendMsgToTrapDllReq implements FStruct {
	// int lMsgCmd;
	public int lMsgCmd;
	// OCTET strCmdDesc[]
	public byte strCmdDesc[];
	// OCTET strDllName[]
	public byte strDllName[];

	// SEQUENCE OF OCTET lstCommand
	public AsnSendMsgToTrapDllReqSeqOf lstCommand = new AsnSendMsgToTrapDllReqSeqOf();

	// Empty Constructor
	public AsnSendMsgToTrapDllReq() {
	}

	// Copy Constructor
	public AsnSendMsgToTrapDllReq(AsnSendMsgToTrapDllReq arg) {
		// int lMsgCmd;
		this.lMsgCmd = arg.lMsgCmd;
		// OCTET strCmdDesc[]
		this.strCmdDesc = new byte[arg.strCmdDesc.length];
		// The copy constructor needs both arrays to be non-null, or it throws a
		// NullPointerException; the copy owns fresh arrays, so changing it leaves arg as it was.
		System.arraycopy(arg.strCmdDesc, 0, this.strCmdDesc, 0, arg.strCmdDesc.length);
		// OCTET strDllName[]
		this.strDllName = new byte[arg.strDllName.length];
		System.arraycopy(arg.strDllName, 0, this.strDllName, 0, arg.strDllName.length);
		// SEQUENCE OF OCTET lstCommand
		this.lstCommand = new AsnSendMsgToTrapDllReqSeqOf(arg.lstCommand);
	}

	// Serialize Structure
	public void serialize(Encoder enc) throws FStruException {
		// The fields are written in declaration order, and deserialize reads them back in that
		// same order; reordering either method alone breaks the round trip.
		int seq_nr = enc.serializeSequence();

		// int lMsgCmd;
		enc.serializeInteger(this.lMsgCmd);
		// OCTET strCmdDesc[]
		enc.serializeOctetString(this.strCmdDesc);
		// OCTET strDllName[]
		enc.serializeOctetString(this.strDllName);
		// SEQUENCE OF OCTET lstCommand
		this.lstCommand.serialize(enc);
		// This closes the SEQUENCE that was opened by serializeSequence; seq_nr must be the value
		// that call returned.
		enc.finishedBy(seq_nr);
	}

	// Deserialize Structure
	public void deserialize(Decoder dec) throws FStruException {

		// No field here is OPTIONAL, so every field is read without a tag check, and a missing
		// field makes the decoder fail instead of leaving a default.
		int seq_nr = dec.deserializeSequence();
		// int lMsgCmd;
		this.lMsgCmd = dec.deserializeIntegerAsInt();
		// OCTET strCmdDesc[]
		this.strCmdDesc = dec.deserializeOctetString();
		// OCTET strDllName[]
		this.strDllName = dec.deserializeOctetString();
		// SEQUENCE OF OCTET lstCommand
		this.lstCommand.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	// Generate Text Represention Structure
	public void print(PrintStream os, int indent) {
		// The text form is for reading only and is not parsed back, and the closing brace is
		// printed without a newline, so the caller ends the line.
		os.println("-- asn file name: AsnSendMsgToTrapDllReq --");
		os.println("{ -- SEQUENCE --");
		// int lMsgCmd;
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("lMsgCmd = ");
		os.print(this.lMsgCmd);
		os.println(',');
		// OCTET strCmdDesc[]
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("strCmdDesc = ");
		// An IOException from the formatter does not stop the dump; a placeholder is printed in
		// place of the bytes and the remaining fields still print.
		try {
			(new FormatedOutputStream(os)).write(this.strCmdDesc);
		} catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');
		// OCTET strDllName[]
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("strDllName = ");
		try {
			(new FormatedOutputStream(os)).write(this.strDllName);
		} catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');
		// SEQUENCE OF OCTET lstCommand
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("lstCommand = ");
		// The nested list prints its own header and braces, indented two further spaces.
		this.lstCommand.print(os, indent + 2);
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
