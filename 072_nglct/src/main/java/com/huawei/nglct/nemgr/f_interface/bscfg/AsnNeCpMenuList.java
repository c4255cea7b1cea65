package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The list of NE CP menu values.<br>
 * Corresponding to the ASN type:AsnNeCpMenuList, the definition of this type is as follows:<br>
 * AsnNeCpMenuList ::= SEQUENCE OF INTEGER <br>
 */
@Deprecated
public class AsnNeCpMenuList extends Vector implements FStruct {

	/**
	 * The constructor of <code>AsnNeCpMenuList</code>
	 *
	 */
	public AsnNeCpMenuList() {
	}

	/**
	 * The constructor with one parameter of type <code>AsnNeCpMenuList</code>
	 *
	 * @param arg - Parameter
	 */
	public AsnNeCpMenuList(AsnNeCpMenuList arg) {
		// Elements are cast to BigInteger; any other element type raises a ClassCastException
		// here, and since BigInteger is immutable sharing the references is harmless.
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((BigInteger) e.nextElement());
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
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			// Every element must be a BigInteger; another type fails the cast during encoding,
			// after the sequence has already been opened.
			enc.serializeInteger((BigInteger) e.nextElement());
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
		while (!dec.finishedBy(seq_of_nr)) {
			// Values are kept as BigInteger, so integers wider than int or long are not truncated.
			BigInteger tmp = dec.deserializeInteger();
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
			// Values print in decimal via toString, e.g. 42 prints as 42.
			os.print(((BigInteger) e.nextElement()).toString());
			if (e.hasMoreElements() == false) os.println();
		}
		for (ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	/**
	 * To Print the object
	 *
	 * @param os - PrintStream used to print
	 */
	@Override
	public void print(PrintStream os) {
		AsnNeCpMenuList.this.print(os, 0);
	}
}
