/*
 * Holds an ordered list of AsnASNReturn results as a SEQUENCE OF value, used as the result list
 * inside the response types. serialize writes each element's own SEQUENCE in Vector order between
 * serializeSequenceOf and finishedBy. deserialize decodes elements one by one until the decoder
 * reports the end and appends each to the list. print renders each element at indent + 2,
 * separated by commas.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnASNReturnList extends Vector implements FStruct {

  	public AsnASNReturnList() {
    	super(); 
  	}

  	/**
  	 * Shallow copy: the same AsnASNReturn objects are shared with arg, so the response types that
  	 * copy their resultList through this constructor share their elements with the source.
  	 */
  	public AsnASNReturnList(final AsnASNReturnList arg) {
    	final Enumeration e = arg.elements();
    	while (e.hasMoreElements()) {
      		addElement((AsnASNReturn) e.nextElement());
    	}
  	}

  	public void serialize(final Encoder enc) throws FStruException {
    	final int SEQ_OF_nr = enc.serializeSequenceOf();
    	final Enumeration e = elements();
    	while (e.hasMoreElements()) {
      		((AsnASNReturn) e.nextElement()).serialize(enc);
    	}
    	enc.finishedBy(SEQ_OF_nr);
  	}

  	public void deserialize(final Decoder dec) throws FStruException {
    	// Entries are appended, not replaced, so decoding into a list that already has results
    	// keeps those results ahead of the new ones.
    	final int SEQ_OF_nr = dec.deserializeSequenceOf();
    	while (!dec.finishedBy(SEQ_OF_nr)) {
      		final AsnASNReturn tmp = new AsnASNReturn();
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
      		int ii = 0;
      		for (; ii < indent + 2; ii++) {
        		os.print(' ');
      		}
      		((AsnASNReturn) e.nextElement()).print(os, indent + 2);
      		// For a list of two results at indent 0, the output is the header, then each result
      		// after two spaces with ",\n" between them, then a newline and "}".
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
