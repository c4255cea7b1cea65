/*
 * A Vector of AsnNetAclGroupInfo elements that encodes itself as a SEQUENCE OF by serializing each
 * element in index order. Decoding appends new elements until the decoder reports that the
 * enclosing sequence is finished. print lays the elements out one per line at indent + 2,
 * separated by commas.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
* <p>Title:AsnNetGroupList.java</p>
* <p>Description: 用于组成员列表 </p> 
 */
public class AsnNetGroupList extends Vector implements FStruct {

	public AsnNetGroupList() {

	}

	/**
	 * This is a shallow copy: the same element references are added, so a change to an element
	 * shows in both lists. An element of any other type fails the cast with ClassCastException.
	 */
	public AsnNetGroupList(AsnNetGroupList arg) {

		Enumeration e = arg.elements();

		while (e.hasMoreElements()) {
			addElement((AsnNetAclGroupInfo) e.nextElement());
		}

	}


	public void serialize(Encoder enc)
		throws FStruException {

		int seq_of_nr = enc.serializeSequenceOf();

		Enumeration e = elements();

		while (e.hasMoreElements()) {
			((AsnNetAclGroupInfo) e.nextElement()).serialize(enc);
		}

		enc.finishedBy(seq_of_nr);

	}


	public void deserialize(Decoder dec)
		throws FStruException {

		int seq_of_nr = dec.deserializeSequenceOf();

		// Decoded elements are appended after any existing entries rather than replacing them. An
		// empty encoded sequence adds nothing.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnNetAclGroupInfo tmp = new AsnNetAclGroupInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}

	}


	public void print(PrintStream os, int indent) {

		int ii;

		boolean nonePrinted = true;

		os.println("{ -- SEQUENCE OF --");

		Enumeration e = elements();

		while (e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;

			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((AsnNetAclGroupInfo) e.nextElement()).print(os, indent + 2);

			// Only the last element gets a bare newline, because earlier ones get theirs from the
			// comma print on the next pass. For two elements at indent 0, the output lines are "{
			// -- SEQUENCE OF --", "  a,", "  b" and "}".
			if (!e.hasMoreElements()) {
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
