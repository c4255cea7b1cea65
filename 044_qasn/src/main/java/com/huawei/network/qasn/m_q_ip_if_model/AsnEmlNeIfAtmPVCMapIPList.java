package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
AsnEmlNeIfAtmPVCMapIPList ::= SEQUENCE OF AsnEmlNeIfAtmPVCMapIP 

This is a collection of AsnEmlNeIfAtmPVCMapIP.

*/
public class AsnEmlNeIfAtmPVCMapIPList extends Vector implements FStruct  {

	/**
	Empty Constructor
	*/
	public AsnEmlNeIfAtmPVCMapIPList() {
	}

	/** Copy Constructor; the elements are shared, not copied */
	public AsnEmlNeIfAtmPVCMapIPList(AsnEmlNeIfAtmPVCMapIPList arg) {
		// Only references are copied, so the original and the copy share the same
		// AsnEmlNeIfAtmPVCMapIP instances.
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			this.addElement((AsnEmlNeIfAtmPVCMapIP)e.nextElement());
		}
	}

	/**
	 * A non-AsnEmlNeIfAtmPVCMapIP element makes the cast throw ClassCastException partway through
	 * encoding.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			((AsnEmlNeIfAtmPVCMapIP)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// The loop stops when the decoder reports the end of the SEQUENCE OF. An empty encoding
		// adds no elements, and existing elements are kept.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnEmlNeIfAtmPVCMapIP tmp = new AsnEmlNeIfAtmPVCMapIP();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	public void print(PrintStream out, int margin) {
		boolean nonePrinted = true;
		out.println("{ -- SEQUENCE OF --");
		Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			// The comma is printed before every element except the first, so a single element
			// prints no comma.
			if (!nonePrinted)
				out.println(',');
			nonePrinted = false;
			for (int i=0; i < margin+2; ++i) out.print(' ');
			((AsnEmlNeIfAtmPVCMapIP)e.nextElement()).print(out, margin+2);
			if (!e.hasMoreElements()) {
				out.println();
			}
		}
		for (int i=0; i < margin; ++i) out.print(' ');
		out.print('}');
	}

	public void print(PrintStream out) { print(out,0); }
	/**

Generate a string description of the object.

The string is a multiline one returned by calling the
print(PrintStream) method and passing a ByteArrayOutputStream/PrintStream
pair to it; this output is then converted to a string.

@return the value of the object as a string.

@see #print(java.io.PrintStream, int)
@see #print(java.io.PrintStream)
@see net.quarania.fstru.FStruct

*/
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream out = new PrintStream(baos);

		print(out);

		out.close();

		return baos.toString();
	}	

}
