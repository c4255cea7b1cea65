package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The list of NE slot types.<br>
 * Corresponding to the ASN type:AsnNESlotTypeList, the definition of this type is as follows:<br>
 * AsnNESlotTypeList ::= SEQUENCE OF AsnNESlotType <br>
 */
@Deprecated
public class AsnNESlotTypeList extends Vector implements FStruct {

	/**
	 * The constructor of <code>AsnNESlotTypeList</code>
	 *
	 */
	public AsnNESlotTypeList() {
	}

	/**
	 * The constructor with one parameter of type <code>AsnNESlotTypeList</code>
	 *
	 * @param arg - Parameter
	 */
	public AsnNESlotTypeList(AsnNESlotTypeList arg) {
		// The copy is shallow: each element reference is added as is, so both lists share the same
		// AsnNESlotType objects, and the cast fails on any element of another type.
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((AsnNESlotType) e.nextElement());
		}
	}

	/**
	 * Serialize the object
	 *
	 * @param enc - Encoder
	 * @throws FStruException - the exception
	 */
	@Override
	public void serialize(Encoder enc) throws FStruException {
		// The number returned here must be passed to finishedBy at the end so the encoder can
		// close this SEQUENCE OF.
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((AsnNESlotType) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Deserialize the object
	 *
	 * @param dec - Decoder
	 * @throws FStruException - the exception
	 */
	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Elements are read until the decoder reports the sequence finished; an empty sequence
		// leaves the list unchanged, and elements are appended to any already present.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnNESlotType tmp = new AsnNESlotType();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Print the object
	 *
	 * @param os - PrintStream
	 * @param indent - indent position, the starting position of the printing, to show clear formats, it is unnecessary
	 *        to input false. You can straight input zero values when calling this method
	 */
	@Override
	public void print(PrintStream os, int indent) {
		int ii;

		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			// don't print commas before first element
			if (nonePrinted == false) os.println(',');
			nonePrinted = false;
			for (ii = 0; ii < indent+2; ++ii)
				os.print(' ');
			((AsnNESlotType) e.nextElement()).print(os, indent+2);
			// The newline after the last element only, so the closing brace starts on its own
			// line; an empty list prints the header line then the brace.
			if (e.hasMoreElements() == false) os.println();
		}
		for (ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}
	
	@Override
	public void print(PrintStream os) {
		AsnNESlotTypeList.this.print(os, 0);
	}
}
