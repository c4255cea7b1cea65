/*
 * Stores ints in a Trove TIntArrayList and encodes them as a SEQUENCE OF INTEGER, one
 * serializeInteger call per element in index order. deserialize appends each decoded int until the
 * sequence ends, and print lists the values comma-separated.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnResourceNotifySeqOf extends TIntArrayList implements FStruct {
	public AsnResourceNotifySeqOf(){}

	/**
	 * Copies each int value into this list in index order; arg must be non-null.
	 */
	public AsnResourceNotifySeqOf(final AsnResourceNotifySeqOf arg){
		int i, j;
		for (i = 0, j = arg.size(); i<j; i++) {
			this.add(arg.get(i));
		}
	}

	
	
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		int i, j;
		for (i = 0, j = this.size(); i<j; i++) {
			enc.serializeInteger(this.get(i));
		}
		enc.finishedBy(seq_of_nr);
	}

    public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Values are appended, so calling deserialize on a non-empty list keeps the earlier ints
		// in front.
		while (!dec.finishedBy(seq_of_nr)) {
			int tmp;
			tmp = dec.deserializeIntegerAsInt();
			this.add(tmp);
		}
	}
	
	public void print(PrintStream os, int indent) {
		int ii;
		boolean nonePrinted = true;
		os.println("-- asn file name: AsnResourceNotifySeqOf --");
		os.println("{ -- SEQUENCE OF --");
		for (int i = 0, j = this.size(); i<j; i++) {
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			for(ii=0;ii<indent+2;ii++) os.print(' ');
			os.print(this.get(i));
			// Example: for the values 3 and 7 the output lines are "3," and "7", each indented
			// indent+2 spaces, and the newline after 7 ends the list.
			if (i==this.size()-1) os.println();
		}
		for(ii=0;ii<indent;ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

}
