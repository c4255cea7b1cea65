/*
 * Holds a list of byte arrays that is encoded as a SEQUENCE OF OCTET STRING through the Encoder
 * and Decoder, and can also be printed as an indented text block. Serializing opens the sequence,
 * writes each element in Vector order and then closes it with the number that the opening call
 * returned. Deserializing appends the decoded elements to whatever the list already holds.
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
 public class AsnNBQryAlmExpOptionalReqSeqOf extends Vector  implements FStruct {

	public AsnNBQryAlmExpOptionalReqSeqOf() {
		super();
	}

	/**
	 * Builds a new list that holds the same byte arrays as arg, so a change to an array's bytes
	 * shows in both lists. An element that is not a byte[] throws ClassCastException.
	 */
	public AsnNBQryAlmExpOptionalReqSeqOf(AsnNBQryAlmExpOptionalReqSeqOf arg) {
		super();
		for (Enumeration e = arg.elements(); e.hasMoreElements();) { 
			addElement((byte[]) e.nextElement());
		}
	}

     public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements();) { 
			enc.serializeOctetString((byte[]) e.nextElement());
		}
		enc.finishedBy(seq_of_nr);		
	}

     public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Reads elements until the decoder reports that the sequence numbered seq_of_nr is
		// finished, so an empty sequence adds nothing.
		while (!dec.finishedBy(seq_of_nr)) {
			byte[] tmp = dec.deserializeOctetString();
			addElement(tmp); 
		}
	}

     /**
      * With indent 0 and two elements, this prints the header line, then each element on a line
      * indented two spaces, a comma line between them and a newline after the last, then an
      * unterminated '}'.
      */
     public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements();) { 
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for(int ii=0; ii<indent+2; ii++) {
				os.print(' ');
			}
			try {
				new FormatedOutputStream(os).write((byte[]) e.nextElement());
			} catch (IOException ex) {
				os.print("( unprintable OCTET STRING value )");
			}
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for(int ii=0; ii<indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

     public void print(PrintStream os) {
		print(os,0);
	}
}
