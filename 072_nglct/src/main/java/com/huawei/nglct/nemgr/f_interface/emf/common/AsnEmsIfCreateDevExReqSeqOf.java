/*
 * Holds an ordered list of AsnEmsIfCreateFrame entries in a raw Vector and encodes it as a
 * sequence-of; it serves as the frame-list field of the create-device request. Elements are
 * serialized and printed in vector order. An element of another type causes a ClassCastException
 * when the list is copied, serialized or printed.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p> 功能描述：<br>
 * 创建设备扩展请求中 AsnEmsIfCreateFrame 的序列
 */
@Deprecated
public class AsnEmsIfCreateDevExReqSeqOf extends Vector implements FStruct {
	public AsnEmsIfCreateDevExReqSeqOf() {
	}

	/**
	 * Shallow copy: the new vector holds the same frame objects as arg.
	 */
	public AsnEmsIfCreateDevExReqSeqOf(AsnEmsIfCreateDevExReqSeqOf arg) {
		AsnEmsIfCreateFrame obj;
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			obj = (AsnEmsIfCreateFrame) e.nextElement();
			addElement(obj);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();

		AsnEmsIfCreateFrame obj;
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			obj = (AsnEmsIfCreateFrame) e.nextElement();
			obj.serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Decoded frames are appended after any elements already in the vector. The loop ends when
	 * finishedBy reports the sequence-of is done, so an empty encoded list leaves the vector
	 * unchanged.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();

		while (!dec.finishedBy(seq_of_nr)) {
			AsnEmsIfCreateFrame tmp = new AsnEmsIfCreateFrame();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * An empty list prints the header lines and then "}". Otherwise elements are separated by ","
	 * lines, and the last one is followed by a newline.
	 */
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnEmsIfCreateDevExReqSeqOf --");
		int ii;
		boolean first;
		first = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!first)
				os.println(',');
			first = false;
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			AsnEmsIfCreateFrame obj;
			obj = (AsnEmsIfCreateFrame) e.nextElement();
			obj.print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}
}
