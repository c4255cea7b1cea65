package com.huawei.network.intf.plat;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Holds a list of GroupAttr entries in a raw Vector and encodes it as a sequence-of in list order.
 * deserialize appends each decoded entry until the decoder reports the end of the sequence-of, and
 * print renders the entries as an indented, comma-separated block.
 */
public class OuterUserInfoSeqOf1 extends java.util.Vector implements FStruct {

	public OuterUserInfoSeqOf1() {

	}

	/**
	 * The copy is a new Vector that shares the GroupAttr objects with arg, so editing an entry
	 * affects both lists. A non-GroupAttr element throws ClassCastException.
	 */
	public OuterUserInfoSeqOf1(OuterUserInfoSeqOf1 arg) {
		java.util.Enumeration e = arg.elements();
		while(e.hasMoreElements())
		{
			GroupAttr temp = (GroupAttr) e.nextElement();
			this.addElement(temp);
		}
	}

	public void serialize(Encoder cxt_) throws FStruException {
		// The sequence-of is opened and finished even when the list is empty. Each GroupAttr
		// writes its own sequence in between.
		int seq_of_nr_ = cxt_.serializeSequenceOf();
		java.util.Enumeration e = this.elements();
		while(e.hasMoreElements()) {
			GroupAttr temp = (GroupAttr) e.nextElement();
			temp.serialize(cxt_);
		}
		cxt_.finishedBy(seq_of_nr_);
	}

	public void deserialize(Decoder cxt_) throws FStruException {
		int seq_of_nr_ = cxt_.deserializeSequenceOf();
		// Decoding appends to the current contents rather than replacing them. The loop ends as
		// soon as finishedBy reports that the sequence-of is done.
		while(!cxt_.finishedBy(seq_of_nr_)) {
			GroupAttr tmp = new GroupAttr();
			tmp.deserialize(cxt_);
			this.addElement(tmp);
		}
	}

	/**
	 * An empty list prints only the header line and then "}" indented by indent_. Each element
	 * starts two spaces deeper and prints its own fields at indent_+2.
	 */
	public void print(java.io.PrintStream os_, int indent_) {
		boolean notFirst_ = false;
		os_.println("{ -- SEQUENCE OF --");
		java.util.Enumeration e = this.elements();
		while(e.hasMoreElements()) {
			if(notFirst_) os_.println(',');
			notFirst_ = true;
			for(int ii_ = 0; ii_ < indent_+2; ii_++) os_.print(' ');
			((GroupAttr) e.nextElement()).print(os_, indent_+2);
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
