/*
 * Holds per-group results as a SEQUENCE OF AsnResGroupReturnCode, where each element pairs a group
 * ID with a return code. Encoding and decoding walk the Vector in order and hand each element to
 * its own serialize or deserialize. print lays out every element as an indented nested block.
 */
package com.huawei.network.intf.plat;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnResGroupRespSeqOf
	extends Vector
	implements FStruct {

	public AsnResGroupRespSeqOf() {
	}

	/**
	 * Only the references are copied, so changing an element through either list changes it in
	 * both. Every element must be an AsnResGroupReturnCode, or the cast fails.
	 */
	public AsnResGroupRespSeqOf(AsnResGroupRespSeqOf asnobj) {

		for (Enumeration<?> e = asnobj.elements(); e.hasMoreElements(); ) {
			this.addElement ((AsnResGroupReturnCode) e.nextElement());
		}

	}

    @Override
	public void serialize (Encoder enc)
		throws FStruException {

		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration<?> e = this.elements(); e.hasMoreElements(); ) {
			((AsnResGroupReturnCode) e.nextElement()).serialize (enc);
		}
		enc.finishedBy (seq_of_nr);

	}

    @Override
	public void deserialize (Decoder dec)
		throws FStruException {

		int seq_of_nr = dec.deserializeSequenceOf();
		// Each pass decodes one full element. The loop stops when finishedBy sees the end of the
		// sequence opened above.
		while (!dec.finishedBy (seq_of_nr)) {
			AsnResGroupReturnCode tmp = new AsnResGroupReturnCode();
			tmp.deserialize (dec);
			this.addElement (tmp);
		}

	}

	public void print (java.io.PrintStream os, int indent) {
		int ii;
		AsnResGroupReturnCode res;
		boolean nonePrinted = true;
		
		os.println ("{ -- SEQUENCE OF --");
		// Example at indent 0 with two elements: the header line, then each element's block
		// starting two spaces in, with "," between the blocks, a newline after the last block, and
		// then "}".
		for (Enumeration<?> e = this.elements(); e.hasMoreElements(); ) {
			if (!nonePrinted) {
				os.println (',');
			}
			nonePrinted = false;
			for (ii = 0; ii < indent + 2; ii++) {
				os.print (' ');
			}
			res = (AsnResGroupReturnCode) e.nextElement();
			res.print (os, indent + 2);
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
