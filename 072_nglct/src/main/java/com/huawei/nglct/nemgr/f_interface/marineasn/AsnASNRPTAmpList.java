/*
 * Holds an ordered list of AsnASNRPTAmp elements as a SEQUENCE OF value and encodes, decodes and
 * prints it through the FStruct methods. serialize opens the sequence on the encoder, writes each
 * element in Vector order, then closes it with the number the opener returned. deserialize reads
 * elements in the same way until the decoder reports that the sequence is finished. print puts
 * each element on its own line, indented two spaces deeper than the caller's indent.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnASNRPTAmpList extends Vector implements FStruct {

  	public AsnASNRPTAmpList() {
    	super(); 
  	}

  	/**
  	 * Shallow copy: the new list holds the same element objects as arg, so a change made to an
  	 * element through either list shows in both. An element of another type makes the cast throw
  	 * ClassCastException.
  	 */
  	public AsnASNRPTAmpList(final AsnASNRPTAmpList arg) {
    	final Enumeration e = arg.elements();
    	while (e.hasMoreElements()) {
      		addElement((AsnASNRPTAmp) e.nextElement());
    	}
  	}

  	public void serialize(final Encoder enc) throws FStruException {
    	final int SEQ_OF_nr = enc.serializeSequenceOf();
    	final Enumeration e = elements();
    	while (e.hasMoreElements()) {
      		((AsnASNRPTAmp) e.nextElement()).serialize(enc);
    	}
    	// Closing with the number from serializeSequenceOf pairs this end with its own opening, so
    	// sequences nested in elements close in the right order.
    	enc.finishedBy(SEQ_OF_nr);
  	}

  	public void deserialize(final Decoder dec) throws FStruException {
    	final int SEQ_OF_nr = dec.deserializeSequenceOf();
    	// Decoded elements are appended after any already held, so a list that is not empty keeps
    	// its old entries in front.
    	while (!dec.finishedBy(SEQ_OF_nr)) {
      		final AsnASNRPTAmp tmp = new AsnASNRPTAmp();
      		tmp.deserialize(dec);
      		addElement(tmp);
    	}
  	}

  	public void print(final PrintStream os, final int indent) {
    	boolean noneYetPrinted = true;
    	os.println("{ -- SEQUENCE OF --");
    	final Enumeration e = elements();
    	while (e.hasMoreElements()) {
      		// Elements after the first are preceded by a comma and a line break, so no trailing
      		// comma follows the last element.
      		if (!noneYetPrinted) {
        		os.println(',');
      		}
      		noneYetPrinted = false;
      		int ii = 0;
      		for (; ii < indent + 2; ii++) {
        		os.print(' ');
      		}
      		((AsnASNRPTAmp) e.nextElement()).print(os, indent + 2);
      		// Only the last element gets a closing newline. For an empty list at indent 0, the
      		// output is the header line followed directly by "}".
      		if (!e.hasMoreElements()) {
        		os.println();
      		}
    	}
    	for (int ii = 0; ii < indent; ii++) {
      		os.print(' ');
    	}
   		os.print('}');
  	}

  	public void print(PrintStream os) {
    	print(os, 0);
  	}

  
}
