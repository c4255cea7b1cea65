/*
 * Stores a SEQUENCE OF AsnInsertModeStru entries as a raw Vector and moves them through the fstru
 * Encoder and Decoder. serialize opens a sequence-of, encodes each entry in order and closes it
 * with the number the open call returned. deserialize reads entries into new AsnInsertModeStru
 * objects until the decoder reports the end. print writes an indented text form and lets each
 * entry print itself two columns deeper.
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
 * The Class AsnInsertModeList.
 */
@Deprecated
public class AsnInsertModeList extends Vector implements FStruct {
    
    /**
     * Instantiates a new asn insert mode list.
     */
    public AsnInsertModeList() {}
	
	/**
     * Instantiates a new asn insert mode list.
     *
     * @param arg the arg
     */
    public AsnInsertModeList(final AsnInsertModeList arg){
		// Entries are not duplicated: the new list shares each AsnInsertModeStru with arg, so
		// changing an entry through one list shows in the other.
		final Enumeration e = arg.elements();
		while(e.hasMoreElements()){
			addElement((AsnInsertModeStru)e.nextElement());
		}
	}
	
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
	 */
	public void serialize(final Encoder enc) throws FStruException {
		// This number ties the closing finishedBy call to this sequence-of; an empty list encodes
		// as an empty sequence-of.
		final int seq_of_nr = enc.serializeSequenceOf();
		final Enumeration e = elements();
		while(e.hasMoreElements()){
			((AsnInsertModeStru)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
	 */
	public void deserialize(final Decoder dec) throws FStruException {
		final int seq_of_nr = dec.deserializeSequenceOf();
		// The loop runs until finishedBy reports the end, so decoding an empty sequence-of adds no
		// entries, and entries are appended after any already held.
		while (!dec.finishedBy(seq_of_nr)) {
			final AsnInsertModeStru tmp = new AsnInsertModeStru();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
	 */
	public void print(final PrintStream os, final int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while(e.hasMoreElements()){
			// A comma line comes before every entry but the first, and a newline follows only the
			// last, so an empty list prints the header line and then the brace at indent.
			if(!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
			((AsnInsertModeStru)e.nextElement()).print(os, indent + 2);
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
