/*
 * Wraps one column-value list in a single-field SEQUENCE. serialize and deserialize open the
 * sequence, delegate to lstColumnValue and close the sequence with the returned number.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
 public class AsnNBQryAlmExpOptionalRespStrc  implements FStruct {

    public AsnNBQryAlmExpOptionalRespStrcSeqOf lstColumnValue = new AsnNBQryAlmExpOptionalRespStrcSeqOf();

	public AsnNBQryAlmExpOptionalRespStrc() {
		super();
	}

	public AsnNBQryAlmExpOptionalRespStrc(AsnNBQryAlmExpOptionalRespStrc arg) {
		super();
		// Gives the copy its own list object, but that list holds the same column-value objects as
		// arg's list.
		this.lstColumnValue = new AsnNBQryAlmExpOptionalRespStrcSeqOf(arg.lstColumnValue);
	}

     public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		lstColumnValue.serialize(enc);
		enc.finishedBy(seq_nr);
	}

     public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// Decoding appends to the existing lstColumnValue, so a reused instance accumulates values
		// from earlier decodes.
		lstColumnValue.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

     /**
      * Prints the field label, then the nested list at indent+2, then a newline and '}' at the
      * caller's indent with no trailing newline.
      */
     public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		if ( true ) {
			for(int ii=0; ii<indent+2; ii++) {
				os.print(' ');
			}
			os.print("lstColumnValue = ");
			lstColumnValue.print(os,indent+2);
		}
		os.println();
		for(int ii=0; ii<indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

     public void print(PrintStream os) {
		print(os,0);
	}
}
