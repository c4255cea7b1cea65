/*
 * Keeps a growable list of primitive ints that reads and writes itself as a SEQUENCE OF INTEGER
 * through the fstru Encoder and Decoder, and prints itself as indented text. serialize opens a
 * sequence-of, writes each element in index order, and closes it with the number the encoder
 * returned. deserialize appends elements until the decoder reports that sequence finished, so it
 * adds to whatever the list already holds.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCircuitPackTypeList
extends TIntArrayList
implements FStruct {

	public              AsnCircuitPackTypeList(){
		super();
	}

	/**
	 * Copies the elements one by one; ints are values, so later changes to either list do not show
	 * in the other.
	 */
	public              AsnCircuitPackTypeList(AsnCircuitPackTypeList arg){
		super();
		int j = arg.size();
		for (int i=0; i<j; i++) {
			this.add(arg.get(i));
		}
	}

	@Override
	public void         serialize(Encoder enc) throws FStruException {
		int seq_of_nr;
		seq_of_nr = enc.serializeSequenceOf();
		int j = size();
		for (int i=0; i<j; i++) {
			enc.serializeInteger(get(i));
		}
		enc.finishedBy(seq_of_nr);
	}

	@Override
	public void         deserialize(Decoder dec) throws FStruException {
		int seq_of_nr;
		seq_of_nr = dec.deserializeSequenceOf();
		while ( ! dec.finishedBy(seq_of_nr) ) {
			int tmp = dec.deserializeIntegerAsInt();
			add(tmp);
		}
	}

	public void         print(PrintStream os, int indent){
		boolean nonePrinted = true;
		os.println("-- asn file name: AsnCircuitPackTypeList --");
		os.println ("{ -- SEQUENCE OF --");
		int j = size();
		for (int i=0; i<j; i++) {
			// A comma goes before every element except the first, ending the previous line; after
			// the last element a plain newline is printed instead. An empty list prints only the
			// header lines and the closing brace.
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii=0; ii < indent+2; ii++) os.print(' ');
			os.print(get(i));
			if (i == size()-1)
				os.println();
		}
		for (int ii=0; ii < indent; ii++) os.print(' ');
		os.print   ('}');
	}

	public void         print(PrintStream os){
		this.print(os, 0);
	}

}
