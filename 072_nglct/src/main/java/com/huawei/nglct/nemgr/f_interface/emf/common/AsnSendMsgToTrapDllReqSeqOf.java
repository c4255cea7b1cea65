/*
 * Holds a SEQUENCE OF OCTET STRING as a Vector of byte arrays, and writes it through the fstru
 * Encoder, reads it back through the Decoder, or prints it as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnSendMsgToTrapDllReqSeqOf extends Vector implements FStruct {

	// AsnSendMsgToTrapDllReqSeqOf= SEQUENCE OF OCTET STRING

	// Empty Constructor
	public AsnSendMsgToTrapDllReqSeqOf() {
	}

	// Copy Constructor
	public AsnSendMsgToTrapDllReqSeqOf(AsnSendMsgToTrapDllReqSeqOf arg) {
		// Adds the same byte-array references that arg holds, without duplicating the arrays, so
		// both lists share them.
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			this.addElement((byte[]) (byte[]) e.nextElement());
		}
	}

	// Serialize Structure
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();

		Enumeration e = elements();
		while (e.hasMoreElements()) {
			byte[] tmp = (byte[]) (byte[]) e.nextElement();
			enc.serializeOctetString(tmp);
		}
		enc.finishedBy(seq_of_nr);
	}

	// Deserialize Structure
	public void deserialize(Decoder dec) throws FStruException {

		int seq_of_nr = dec.deserializeSequenceOf();

		// Reads octet strings until finishedBy reports the end of the sequence. Each one is
		// appended after whatever the vector already held, and an empty sequence adds nothing.
		while (!dec.finishedBy(seq_of_nr)) {
			byte[] tmp = dec.deserializeOctetString();
			this.addElement(tmp);
		}
	}

	// Generate Text Represention Structure
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnSendMsgToTrapDllReqSeqOf --");
		boolean nonePrinted = true;

		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			// With two elements the output is the first element, a comma line, then the second
			// element followed by a newline. With no elements, only the header lines and the
			// closing brace are printed.
			if (!nonePrinted)
				os.println(',');
			else
				nonePrinted = false;

			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			try {
				(new FormatedOutputStream(os)).write((byte[]) (byte[]) e.nextElement());
			} catch (IOException ex) {
				os.print("( unprintable OCTET STRING value )");
			}

			if (!e.hasMoreElements())
				os.println();
		}
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	// Generate Text Represention Structure
	public void print(PrintStream os) {
		print(os, 0);
	}
}
