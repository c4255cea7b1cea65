package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The list of port information.<br>
 * Corresponding to the ASN type:AsnPortInformationList, the definition of this type is as follows:<br>
 * AsnPortInformationList ::= SEQUENCE OF AsnPortInformation <br>
 */
@Deprecated
public class AsnPortInformationList extends Vector implements FStruct {

	/**
	 * The constructor of <code>AsnPortInformationList</code>
	 *
	 */
	public AsnPortInformationList() {
	}

	/**
	 * The constructor with one parameter of type <code>AsnPortInformationList</code>
	 *
	 * @param arg - Parameter
	 */
	public AsnPortInformationList(AsnPortInformationList arg) {
		// Shallow copy: the new list shares the same AsnPortInformation objects with the argument.
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((AsnPortInformation) e.nextElement());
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
			((AsnPortInformation) e.nextElement()).serialize(enc);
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
		// Decoding stops when the decoder reports the SEQUENCE OF finished; each element may or
		// may not contain its optional slot info.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnPortInformation tmp = new AsnPortInformation();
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

		// Each element also prints its own file-name header, so nested output repeats this kind of
		// line.
		os.println("-- asn file name: AsnPortInformationList --");
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			// don't print commas before first element
			if (nonePrinted == false) os.println(',');
			nonePrinted = false;
			for (ii = 0; ii < indent+2; ++ii)
				os.print(' ');
			((AsnPortInformation) e.nextElement()).print(os, indent+2);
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
		AsnPortInformationList.this.print(os, 0);
	}
}
