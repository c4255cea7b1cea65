/*
 * Keeps a SEQUENCE OF AsnInverseModeReqRet results in a raw Vector and converts it with the fstru
 * Encoder and Decoder. serialize writes an opened sequence-of, every element in Vector order and
 * the matching close. deserialize reads the same structure, making one new AsnInverseModeReqRet
 * per encoded element until the decoder marks the end, and appends each. print adds a file-name
 * label before an indented dump, where each element prints itself two columns deeper.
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
 * The Class AsnInverseModeGetRsp.
 */
@Deprecated
public class AsnInverseModeGetRsp extends Vector implements FStruct {
	
    /**
     * Instantiates a new asn inverse mode get rsp.
     */
    public AsnInverseModeGetRsp() {}
	
	/**
     * Instantiates a new asn inverse mode get rsp.
     *
     * @param arg the arg
     */
    public AsnInverseModeGetRsp(final AsnInverseModeGetRsp arg) {
		// The copy is shallow: elements are shared with arg, and each must be an
		// AsnInverseModeReqRet or the cast throws ClassCastException.
		final Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((AsnInverseModeReqRet)e.nextElement());
		}
	}
	
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
	 */
	public void serialize(final Encoder enc) throws FStruException {
		// This number must be passed to finishedBy once all elements are written; an empty Vector
		// still gives an opened and closed sequence-of.
		final int seq_of_nr = enc.serializeSequenceOf();
		final Enumeration e = elements();
		while (e.hasMoreElements()) {
			((AsnInverseModeReqRet)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
	 */
	public void deserialize(final Decoder dec) throws FStruException {
		final int seq_of_nr = dec.deserializeSequenceOf();
		// Decoding stops on finishedBy, so an empty sequence-of leaves the Vector as it was, and
		// new elements are appended at the end.
		while (!dec.finishedBy(seq_of_nr)) {
			final AsnInverseModeReqRet tmp = new AsnInverseModeReqRet();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
	 */
	public void print(final PrintStream os, final int indent) {
		os.println("-- asn file name: AsnInverseModeGetRsp --");
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		final Enumeration e = elements();
		while (e.hasMoreElements()) {
			// For three elements at indent 2 each element starts after four spaces, commas close
			// the first two element lines, a newline follows the third, and the brace follows two
			// spaces.
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			((AsnInverseModeReqRet)e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		for (int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}
	
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#print(java.io.PrintStream)
	 */
	public void print(final PrintStream os) { print(os, 0); }
}
