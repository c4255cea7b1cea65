/*
 * Holds a SEQUENCE OF AsnFBInsertSeqRet records in a raw Vector and moves it through the fstru
 * Encoder and Decoder. serialize opens a sequence-of, writes the elements in Vector order and
 * closes it with the number the open call returned. deserialize mirrors that, appending new
 * elements until the decoder reports the end. print writes a labelled, indented text dump and lets
 * each element print itself.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The Class AsnInsertGetRsp.
 */
@Deprecated
public class AsnInsertGetRsp extends Vector implements FStruct {
    
    /**
     * Instantiates a new asn insert get rsp.
     */
    public AsnInsertGetRsp() {}
	
	/**
     * Instantiates a new asn insert get rsp.
     *
     * @param arg the arg
     */
    public AsnInsertGetRsp(final AsnInsertGetRsp arg){
		// Only the Vector is new; the copy holds the same element objects as arg, and an element
		// of any other type ends the copy with a ClassCastException.
		final Enumeration e = arg.elements();
		while(e.hasMoreElements()){
			addElement((AsnFBInsertSeqRet)e.nextElement());
		}
	}
	
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
	 */
	public void serialize(final Encoder enc) throws FStruException {
		// The number returned here must reach finishedBy after the last element, so the encoder
		// closes this sequence-of and not another one.
		final int seq_of_nr = enc.serializeSequenceOf();
		final Enumeration e = elements();
		while(e.hasMoreElements()){
			((AsnFBInsertSeqRet)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
	 */
	public void deserialize(final Decoder dec) throws FStruException {
		final int seq_of_nr = dec.deserializeSequenceOf();
		// An empty sequence-of ends at once and adds nothing; decoded elements are appended after
		// any already in the Vector.
		while (!dec.finishedBy(seq_of_nr)) {
			final AsnFBInsertSeqRet tmp = new AsnFBInsertSeqRet();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
	 */
	public void print(final PrintStream os, final int indent) {
		os.println("-- asn file name: AsnInsertGetRsp --");
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while(e.hasMoreElements()){
			// Commas go only between elements. For two elements at indent 0 the output is the
			// header, two spaces, element one, a comma line, two spaces, element two, a newline,
			// then the brace.
			if(!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
			((AsnFBInsertSeqRet)e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		for(int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}
	
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#print(java.io.PrintStream)
	 */
	public void print(final PrintStream os) { print(os, 0); }
}
