package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

// AsnSendTrapStrc ::= SEQUENCE
@Deprecated
public class AsnSendTrapStrc implements FStruct {
	// OCTET strTrapPdu[]
	public byte strTrapPdu[];
	// int ulDevID;
	public int ulDevID;
	// int ucType;
	public int ucType;
	// int ulRecvModuleID;
	public int ulRecvModuleID;

	// Empty Constructor
	public AsnSendTrapStrc() {
	}

	// Copy Constructor
	public AsnSendTrapStrc(AsnSendTrapStrc arg) {
		// OCTET strTrapPdu[]
		this.strTrapPdu = new byte[arg.strTrapPdu.length];
		// The copy constructor needs strTrapPdu to be non-null, or it throws a
		// NullPointerException.
		System.arraycopy(arg.strTrapPdu, 0, this.strTrapPdu, 0,
				arg.strTrapPdu.length);
		// int ulDevID;
		this.ulDevID = arg.ulDevID;
		// int ucType;
		this.ucType = arg.ucType;
		// int ulRecvModuleID;
		this.ulRecvModuleID = arg.ulRecvModuleID;
	}

	// Serialize Structure
	public void serialize(Encoder enc) throws FStruException {
		// The wire order is strTrapPdu, ulDevID, ucType and then ulRecvModuleID, and deserialize
		// must keep exactly this order.
		int seq_nr = enc.serializeSequence();

		// OCTET strTrapPdu[]
		enc.serializeOctetString(this.strTrapPdu);
		// int ulDevID;
		enc.serializeInteger(this.ulDevID);
		// int ucType;
		enc.serializeInteger(this.ucType);
		// int ulRecvModuleID;
		enc.serializeInteger(this.ulRecvModuleID);
		// This closes the SEQUENCE that was opened above with the number it returned.
		enc.finishedBy(seq_nr);
	}

	// Deserialize Structure
	public void deserialize(Decoder dec) throws FStruException {
		// The three integers are read as int values, whatever their names suggest about width.
		int seq_nr = dec.deserializeSequence();

		// OCTET strTrapPdu[]
		this.strTrapPdu = dec.deserializeOctetString();
		// int ulDevID;
		this.ulDevID = dec.deserializeIntegerAsInt();
		// int ucType;
		this.ucType = dec.deserializeIntegerAsInt();
		// int ulRecvModuleID;
		this.ulRecvModuleID = dec.deserializeIntegerAsInt();
		dec.finishedBy(seq_nr);
	}

	// Generate Text Represention Structure
	public void print(PrintStream os, int indent) {
		// The last field ends with a plain newline instead of a comma, so no comma trails before
		// the closing brace.
		os.println("-- asn file name: AsnSendTrapStrc --");
		os.println("{ -- SEQUENCE --");
		// OCTET strTrapPdu[]
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("strTrapPdu = ");
		// If printing the bytes fails, the placeholder text keeps the layout in place.
		try {
			(new FormatedOutputStream(os)).write(this.strTrapPdu);
		} catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');
		// int ulDevID;
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("ulDevID = ");
		os.print(this.ulDevID);
		os.println(',');
		// int ucType;
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("ucType = ");
		os.print(this.ucType);
		os.println(',');
		// int ulRecvModuleID;
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("ulRecvModuleID = ");
		os.print(this.ulRecvModuleID);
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
