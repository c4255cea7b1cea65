/*
 * Keeps a list of raw byte arrays and encodes it as a SEQUENCE OF octet strings. serialize writes
 * each array in Vector order. deserialize appends one array per octet string until the decoder
 * reports the end of the sequence. print shows each array through FStruFormat.convertToString,
 * separated by commas and indented.
 */
package com.huawei.network.intf.plat;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnResDNList
	extends Vector
	implements FStruct {

	public AsnResDNList() {
	}

	/**
	 * The arrays themselves are not copied, so the new list and the source share the same byte[]
	 * objects.
	 */
	public AsnResDNList(AsnResDNList asnobj) {

		for (Enumeration<?> e = asnobj.elements(); e.hasMoreElements(); ) {
			this.addElement ((byte[]) e.nextElement());
		}

	}

    @Override
	public void serialize (Encoder enc)
		throws FStruException {

		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration<?> e = this.elements(); e.hasMoreElements(); ) {
			enc.serializeOctetString ((byte[]) e.nextElement());
		}
		enc.finishedBy (seq_of_nr);

	}

    @Override
	public void deserialize (Decoder dec)
		throws FStruException {

		int seq_of_nr = dec.deserializeSequenceOf();
		// The loop condition both tests for the end of the sequence and consumes it, so an empty
		// sequence adds nothing.
		while (!dec.finishedBy (seq_of_nr)) {
			byte[] tmp = dec.deserializeOctetString();
			this.addElement (tmp);
		}

	}

	public void print (java.io.PrintStream os, int indent) {
		int ii;
		boolean nonePrinted = true;
		
		os.println ("{ -- SEQUENCE OF --");
		for (Enumeration<?> e = this.elements(); e.hasMoreElements(); ) {
			if (!nonePrinted) {
				os.println (',');
			}
			nonePrinted = false;
			for (ii = 0; ii < indent + 2; ii++) {
				os.print (' ');
			}
			// Each element is printed as a single string on one line, not as a nested block.
			os.print (FStruFormat.convertToString ((byte[]) e.nextElement()));
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (ii = 0; ii < indent; ii++) {
			os.print (' ');
		}
		os.print ('}');

	}

	public void print (java.io.PrintStream os) {
		print (os, 0);
	}

	@Override
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream (baos);
		print (ps);
		ps.close();
		return baos.toString();
	}

}
