/*
 * Holds a list of AsnNBQryAlmExpOptionalColumnValue objects that is encoded as a SEQUENCE OF. Each
 * element encodes, decodes and prints itself between this list's opening and closing calls.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
 public class AsnNBQryAlmExpOptionalRespStrcSeqOf extends Vector  implements FStruct {

	public AsnNBQryAlmExpOptionalRespStrcSeqOf() {
		super();
	}

	/**
	 * Shares the element objects with arg rather than copying them. An element of any other type
	 * throws ClassCastException.
	 */
	public AsnNBQryAlmExpOptionalRespStrcSeqOf(AsnNBQryAlmExpOptionalRespStrcSeqOf arg) {
		super();
		for (Enumeration e = arg.elements(); e.hasMoreElements();) { 
			addElement((AsnNBQryAlmExpOptionalColumnValue) e.nextElement());
		}
	}

     public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements();) { 
			((AsnNBQryAlmExpOptionalColumnValue) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);		
	}

     public void deserialize(Decoder dec) throws FStruException {
		// The loop ends when the decoder reports that the sequence numbered seq_of_nr is finished.
		// Each pass builds a new value and decodes into it before appending it, so the values
		// already in the list are kept.
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) {
			AsnNBQryAlmExpOptionalColumnValue tmp = new AsnNBQryAlmExpOptionalColumnValue();
			tmp.deserialize(dec);
			addElement(tmp); 
		}
	}

     /**
      * Separators go between elements only: nonePrinted suppresses the comma before the first one,
      * and the newline comes after the last. An empty list prints the header line, indent spaces
      * and then '}'.
      */
     public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements();) { 
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for(int ii=0; ii<indent+2; ii++) {
				os.print(' ');
			}
			((AsnNBQryAlmExpOptionalColumnValue) e.nextElement()).print(os,indent+2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for(int ii=0; ii<indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

     public void print(PrintStream os) {
		print(os,0);
	}
}
