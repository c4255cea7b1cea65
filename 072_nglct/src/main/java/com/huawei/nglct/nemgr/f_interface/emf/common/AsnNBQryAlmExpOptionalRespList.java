/*
 * Holds a list of AsnNBQryAlmExpOptionalRespStrc rows that is encoded as one SEQUENCE OF. Each
 * row's own serialize, deserialize and print do the work for that row, between this list's opening
 * and closing calls.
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
 public class AsnNBQryAlmExpOptionalRespList extends Vector  implements FStruct {

	public AsnNBQryAlmExpOptionalRespList() {
		super();
	}

	/**
	 * The new Vector holds the same row objects as arg, not copies of them, so a change to a row's
	 * contents shows in both lists.
	 */
	public AsnNBQryAlmExpOptionalRespList(AsnNBQryAlmExpOptionalRespList arg) {
		super();
		for (Enumeration e = arg.elements(); e.hasMoreElements();) { 
			addElement((AsnNBQryAlmExpOptionalRespStrc) e.nextElement());
		}
	}

     public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements();) { 
			((AsnNBQryAlmExpOptionalRespStrc) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);		
	}

     public void deserialize(Decoder dec) throws FStruException {
		// Each pass decodes a fresh row and appends it, so decoding into a non-empty list keeps
		// the rows it already had.
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) {
			AsnNBQryAlmExpOptionalRespStrc tmp = new AsnNBQryAlmExpOptionalRespStrc();
			tmp.deserialize(dec);
			addElement(tmp); 
		}
	}

     /**
      * Rows are indented by indent+2 and are also printed with indent+2, so that their nested
      * braces line up. For example, indent 2 puts the rows at four spaces and the closing '}' at
      * two.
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
			((AsnNBQryAlmExpOptionalRespStrc) e.nextElement()).print(os,indent+2);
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
