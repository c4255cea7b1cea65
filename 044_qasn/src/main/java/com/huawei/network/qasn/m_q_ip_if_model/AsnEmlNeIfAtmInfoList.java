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
AsnEmlNeIfAtmInfoList ::= SEQUENCE OF AsnEmlNeIfAtmInfo 

This is a collection of AsnEmlNeIfAtmInfo.

*/
public class AsnEmlNeIfAtmInfoList extends Vector implements FStruct  {

	/**
	Empty Constructor
	*/
	public AsnEmlNeIfAtmInfoList() {
	}

	/** Copy Constructor; the elements are shared, not copied */
	public AsnEmlNeIfAtmInfoList(AsnEmlNeIfAtmInfoList arg) {
		// Only references are copied, so the two lists share the same AsnEmlNeIfAtmInfo objects. A
		// cast failure here means arg held an element of another type.
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			this.addElement((AsnEmlNeIfAtmInfo)e.nextElement());
		}
	}

	/**
	 * Every element must be an AsnEmlNeIfAtmInfo, or the cast throws ClassCastException during
	 * encoding. An empty list encodes as an empty SEQUENCE OF.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			((AsnEmlNeIfAtmInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Elements are read until the decoder reports that the SEQUENCE OF is finished. New
		// elements are appended to any that are already present, so the list is not cleared first.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnEmlNeIfAtmInfo tmp = new AsnEmlNeIfAtmInfo();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	public void print(PrintStream out, int margin) {
		boolean nonePrinted = true;
		out.println("{ -- SEQUENCE OF --");
		Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			// A comma goes between elements but not after the last one. The newline after the last
			// element closes that element's line.
			if (!nonePrinted)
				out.println(',');
			nonePrinted = false;
			for (int i=0; i < margin+2; ++i) out.print(' ');
			((AsnEmlNeIfAtmInfo)e.nextElement()).print(out, margin+2);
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
