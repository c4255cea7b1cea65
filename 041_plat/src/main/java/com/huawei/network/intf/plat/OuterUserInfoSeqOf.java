/*
 * Holds a list of AddressControlList entries in a raw Vector and encodes it as a sequence-of, with
 * each element encoding itself in list order. deserialize appends decoded entries until the
 * decoder reports that the sequence-of is finished. print shows the entries comma-separated in the
 * same order.
 */
package com.huawei.network.intf.plat;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class OuterUserInfoSeqOf extends java.util.Vector implements FStruct {

	public OuterUserInfoSeqOf() {

	}

	/**
	 * The copy is shallow: the new list holds the same element objects as arg, not copies of them.
	 * Any element that is not an AddressControlList throws ClassCastException here.
	 */
	public OuterUserInfoSeqOf(OuterUserInfoSeqOf arg) {
		java.util.Enumeration e = arg.elements();
		while(e.hasMoreElements())
		{
			AddressControlList temp = (AddressControlList) e.nextElement();
			this.addElement(temp);
		}
	}

	public void serialize(Encoder cxt_) throws FStruException {
		// Elements are written in Vector order. An empty list still opens and finishes a
		// sequence-of, just with no members.
		int seq_of_nr_ = cxt_.serializeSequenceOf();
		java.util.Enumeration e = this.elements();
		while(e.hasMoreElements()) {
			AddressControlList temp = (AddressControlList) e.nextElement();
			temp.serialize(cxt_);
		}
		cxt_.finishedBy(seq_of_nr_);
	}

	public void deserialize(Decoder cxt_) throws FStruException {
		int seq_of_nr_ = cxt_.deserializeSequenceOf();
		// finishedBy serves as the loop test, and each pass decodes and appends one entry. Entries
		// are appended after whatever the Vector already holds, so an empty sequence-of leaves the
		// list unchanged.
		while(!cxt_.finishedBy(seq_of_nr_)) {
			AddressControlList tmp = new AddressControlList();
			tmp.deserialize(cxt_);
			this.addElement(tmp);
		}
	}

	/**
	 * A comma line goes before every element after the first, and only the last element gets a
	 * plain newline. For example, with two entries at indent_ 0, the output is the header, then
	 * two spaces and the first entry plus a comma, then two spaces and the second entry, then "}"
	 * at column 0.
	 */
	public void print(java.io.PrintStream os_, int indent_) {
		boolean notFirst_ = false;
		os_.println("{ -- SEQUENCE OF --");
		java.util.Enumeration e = this.elements();
		while(e.hasMoreElements()) {
			if(notFirst_) os_.println(',');
			notFirst_ = true;
			for(int ii_ = 0; ii_ < indent_+2; ii_++) os_.print(' ');
			((AddressControlList) e.nextElement()).print(os_, indent_+2);
			if(!e.hasMoreElements()) os_.println();
		}
		for(int ii_ = 0; ii_ < indent_; ii_++) os_.print(' ');
		os_.print('}');
	}

	public void print(java.io.PrintStream os_) {this.print(os_, 0);}

	@Override
	public String toString() {
		java.io.ByteArrayOutputStream baos_ = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps_ = new java.io.PrintStream(baos_);
		this.print(ps_);
		ps_.close();
		return baos_.toString();
	}
}
