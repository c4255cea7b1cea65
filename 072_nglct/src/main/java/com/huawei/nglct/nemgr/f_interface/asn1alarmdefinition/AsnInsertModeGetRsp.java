/*
 * Keeps a SEQUENCE OF AsnInsertModeSeqRet results in a raw Vector and converts it with the fstru
 * Encoder and Decoder. serialize writes a sequence-of header, each element in Vector order, then
 * closes it with the number the header call gave. deserialize reads the same shape, creating one
 * AsnInsertModeSeqRet per encoded element until the decoder says the sequence is done. print
 * renders an indented dump without a file-name label.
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
 * The Class AsnInsertModeGetRsp.
 */
@Deprecated
public class AsnInsertModeGetRsp extends Vector implements FStruct {
    
    /**
     * Instantiates a new asn insert mode get rsp.
     */
    public AsnInsertModeGetRsp() {}
	
	/**
     * Instantiates a new asn insert mode get rsp.
     *
     * @param arg the arg
     */
    public AsnInsertModeGetRsp(final AsnInsertModeGetRsp arg){
		// The new Vector holds the same element objects as arg, and any element that is not an
		// AsnInsertModeSeqRet throws ClassCastException here.
		final Enumeration e = arg.elements();
		while(e.hasMoreElements()){
			addElement((AsnInsertModeSeqRet)e.nextElement());
		}
	}
	
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
	 */
	public void serialize(final Encoder enc) throws FStruException {
		// The returned number is handed to finishedBy below; encoding an empty Vector yields just
		// the opened and closed sequence-of.
		final int seq_of_nr = enc.serializeSequenceOf();
		final Enumeration e = elements();
		while(e.hasMoreElements()){
			((AsnInsertModeSeqRet)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
	 */
	public void deserialize(final Decoder dec) throws FStruException {
		final int seq_of_nr = dec.deserializeSequenceOf();
		// Each pass decodes one full element; a zero-length sequence-of adds nothing, and existing
		// elements stay in front of the decoded ones.
		while (!dec.finishedBy(seq_of_nr)) {
			final AsnInsertModeSeqRet tmp = new AsnInsertModeSeqRet();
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
			// With one element at indent 4, the output is the header, six spaces, the element
			// printed at indent 6, a newline, four spaces, then the brace; the comma appears only
			// before a second or later element.
			if(!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
			((AsnInsertModeSeqRet)e.nextElement()).print(os, indent + 2);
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
