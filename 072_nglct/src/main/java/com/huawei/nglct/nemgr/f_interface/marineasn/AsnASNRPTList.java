/*
 * Holds an ordered list of AsnASNRPT elements as a SEQUENCE OF value. serialize brackets the
 * elements, written in Vector order, between serializeSequenceOf and finishedBy with the same
 * number. deserialize loops until the decoder reports that sequence finished, building one element
 * per pass. print writes elements at indent + 2, separated by commas, with the closing brace back
 * at indent.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnASNRPTList extends Vector implements FStruct {

  	public AsnASNRPTList() {
    	super(); 
  	}

  	/**
  	 * Shallow copy: the element objects are shared with arg, not duplicated, and the cast rejects
  	 * any element that is not an AsnASNRPT with ClassCastException.
  	 */
  	public AsnASNRPTList(final AsnASNRPTList arg) {
    	final Enumeration e = arg.elements();
    	while (e.hasMoreElements()) {
      		addElement((AsnASNRPT) e.nextElement());
    	}
  	}

  	public void serialize(final Encoder enc) throws FStruException {
    	final int SEQ_OF_nr = enc.serializeSequenceOf();
    	final Enumeration e = elements();
    	while (e.hasMoreElements()) {
      		((AsnASNRPT) e.nextElement()).serialize(enc);
    	}
    	enc.finishedBy(SEQ_OF_nr);
  	}

  	public void deserialize(final Decoder dec) throws FStruException {
    	final int SEQ_OF_nr = dec.deserializeSequenceOf();
    	// The loop asks finishedBy before every element, so an encoded sequence with no elements
    	// adds nothing.
    	while (!dec.finishedBy(SEQ_OF_nr)) {
      		// A fresh object per element gives each decoded entry its own instance in the list.
      		final AsnASNRPT tmp = new AsnASNRPT();
      		tmp.deserialize(dec);
      		addElement(tmp);
    	}
  	}

  	public void print(final PrintStream os, final int indent) {
    	boolean noneYetPrinted = true;
    	os.println("{ -- SEQUENCE OF --");
    	final Enumeration e = elements();
    	while (e.hasMoreElements()) {
      		if (!noneYetPrinted) {
        		os.println(',');
      		}
      		noneYetPrinted = false;
      		for (int ii = 0; ii < indent + 2; ii++) {
        		os.print(' ');
      		}
      		((AsnASNRPT) e.nextElement()).print(os, indent + 2);
      		// The newline comes only after the final element. An element's own print ends without
      		// one, so this puts the closing brace on a separate line.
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
