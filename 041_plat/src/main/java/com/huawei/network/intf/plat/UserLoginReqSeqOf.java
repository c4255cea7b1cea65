/*
 * Holds the AsnPara entries of a UserLoginReq parameter list and encodes them as one sequence-of,
 * with each entry serializing itself in list order. Decoding appends new entries until the decoder
 * signals the end, so calling it on a non-empty list keeps the old entries in front. print shows
 * the entries comma separated at indent + 2.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class UserLoginReqSeqOf extends Vector implements FStruct {
	public UserLoginReqSeqOf() {
	}

	/**
	 * References are copied, not entries: both lists then hold the same AsnPara objects.
	 */
	public UserLoginReqSeqOf(UserLoginReqSeqOf arg) {
		UserLoginReqSeqOf t = arg;

		for (Enumeration en = t.elements(); en.hasMoreElements();) {
			addElement((AsnPara) (AsnPara) en.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();

		for (Enumeration en = elements(); en.hasMoreElements();) {
			((AsnPara) (AsnPara) en.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();

		// An empty sequence leaves the loop at once and adds nothing.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnPara tmp = new AsnPara();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		int ii;
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");

		for (Enumeration en = elements(); en.hasMoreElements();) {
			if (!nonePrinted) {
				os.println(',');
			}

			nonePrinted = false;
			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((AsnPara) (AsnPara) en.nextElement()).print(os, indent + 2);
			if (!en.hasMoreElements()) {
				os.println();
			}
		}
		for (ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
