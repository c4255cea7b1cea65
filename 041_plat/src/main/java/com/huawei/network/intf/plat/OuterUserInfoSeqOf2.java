package com.huawei.network.intf.plat;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Holds a list of OperateAuthorityID entries in a raw Vector and encodes it as a sequence-of, with
 * each element writing itself in list order. deserialize rebuilds entries one by one until the
 * decoder marks the sequence-of finished, and print shows them in an indented, comma-separated
 * block.
 */
public class OuterUserInfoSeqOf2 extends java.util.Vector implements FStruct {

	public OuterUserInfoSeqOf2() {

	}

	/**
	 * The copy is shallow: both lists refer to the same OperateAuthorityID objects afterwards. An
	 * element of any other type throws ClassCastException.
	 */
	public OuterUserInfoSeqOf2(OuterUserInfoSeqOf2 arg) {
		java.util.Enumeration e = arg.elements();
		while(e.hasMoreElements())
		{
			OperateAuthorityID temp = (OperateAuthorityID) e.nextElement();
			this.addElement(temp);
		}
	}

	public void serialize(Encoder cxt_) throws FStruException {
		// The encoding contains only the element encodings between the open and finish calls, and
		// their order is the Vector's order.
		int seq_of_nr_ = cxt_.serializeSequenceOf();
		java.util.Enumeration e = this.elements();
		while(e.hasMoreElements()) {
			OperateAuthorityID temp = (OperateAuthorityID) e.nextElement();
			temp.serialize(cxt_);
		}
		cxt_.finishedBy(seq_of_nr_);
	}

	public void deserialize(Decoder cxt_) throws FStruException {
		int seq_of_nr_ = cxt_.deserializeSequenceOf();
		// Each pass builds a fresh OperateAuthorityID, decodes into it and appends it, so the list
		// grows by exactly one entry per decoded element.
		while(!cxt_.finishedBy(seq_of_nr_)) {
			OperateAuthorityID tmp = new OperateAuthorityID();
			tmp.deserialize(cxt_);
			this.addElement(tmp);
		}
	}

	/**
	 * With one entry at indent_ 0, the output is the header line, then two spaces, the entry and a
	 * newline, then "}" with no trailing newline; the comma line appears only between entries.
	 */
	public void print(java.io.PrintStream os_, int indent_) {
		boolean notFirst_ = false;
		os_.println("{ -- SEQUENCE OF --");
		java.util.Enumeration e = this.elements();
		while(e.hasMoreElements()) {
			if(notFirst_) os_.println(',');
			notFirst_ = true;
			for(int ii_ = 0; ii_ < indent_+2; ii_++) os_.print(' ');
			((OperateAuthorityID) e.nextElement()).print(os_, indent_+2);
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
