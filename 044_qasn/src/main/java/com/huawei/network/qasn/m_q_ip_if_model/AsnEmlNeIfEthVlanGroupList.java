/*
 * Ordered list of VLAN group entries. It encodes itself as a sequence-of, writing entries in list
 * order, and decodes by appending entries until the decoder reports the sequence finished. It
 * extends the raw Vector, so callers add and read elements through Vector methods. Every element
 * must be an AsnEmlNeIfEthVlanGroupInfo, or the casts here throw ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfEthVlanGroupList extends Vector implements FStruct
{
	public AsnEmlNeIfEthVlanGroupList (){
	};
	/**
	 * Shallow copy: the new list holds the same element objects as arg, not copies of them.
	 */
	public AsnEmlNeIfEthVlanGroupList( AsnEmlNeIfEthVlanGroupList arg) {
		java.util.Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((AsnEmlNeIfEthVlanGroupInfo) e.nextElement());
		}
	}
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		java.util.Enumeration e = elements();
		while(e.hasMoreElements()) {
			((AsnEmlNeIfEthVlanGroupInfo) e.nextElement()).serialize(enc);

		}
		enc.finishedBy(seq_of_nr);
	}
	/**
	 * Appends to whatever the list already holds; it does not clear the list first.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) {
			AsnEmlNeIfEthVlanGroupInfo tmp = new AsnEmlNeIfEthVlanGroupInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	/**
	 * Elements are separated by comma lines and the last one is followed by a newline. An empty
	 * list prints the header line and then the closing brace after indent spaces.
	 */
	public void print( PrintStream os, int indent) {
		int ii;
		boolean nonePrinted = true;

		os.println("{ -- SEQUENCE OF --");

		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;

			for(ii = 0; ii < indent + 2; ++ii) { os.print(' '); };

			((AsnEmlNeIfEthVlanGroupInfo) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for(ii = 0; ii < indent; ++ii) { os.print(' '); };
		os.print('}');

	}

	public void print (PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
