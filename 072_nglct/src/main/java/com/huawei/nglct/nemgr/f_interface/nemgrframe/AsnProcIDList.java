/*
 * Keeps an ordered Vector of AsnProcID values and encodes it as a sequence-of, handing each
 * element in list order to AsnProcID's serialize, deserialize and print.
 */
package com.huawei.nglct.nemgr.f_interface.nemgrframe;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnProcIDList extends Vector implements FStruct {
	public AsnProcIDList() {}

	/**
	 * Element references are added as they are, so the new list shares its AsnProcID objects with
	 * arg.
	 */
	public AsnProcIDList(final AsnProcIDList arg) {
		for(final Enumeration e = arg.elements(); e.hasMoreElements();)
			addElement((AsnProcID)e.nextElement());
	}

    @Override
	public void serialize(final Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for(final Enumeration e = elements(); e.hasMoreElements();)
			((AsnProcID)e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

    @Override
	public void deserialize(final Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// The decoder is asked before each element whether the sequence-of is finished, so an
		// empty encoding adds none; decoded elements go after any existing ones.
		while(!dec.finishedBy(seq_of_nr)) {
			final AsnProcID tmp = new AsnProcID();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(final PrintStream os, final int indent) {
    os.println("-- asn file name: AsnProcIDList --");
    boolean nonePrinted2 = true;
    os.println("{ -- SEQUENCE OF --");
		for(final Enumeration e = elements(); e.hasMoreElements();) {
      // nonePrinted2 puts a comma and newline between elements but not after the last, which
      // instead gets a bare newline; two elements print as indent, first, comma, indent, second,
      // newline, then the brace.
      if(!nonePrinted2) os.println(',');
      nonePrinted2 = false;
    for(int ii = 0; ii<indent+2; ii++) os.print(' ');
			((AsnProcID)e.nextElement()).print(os,indent+2);
			if(!e.hasMoreElements()) os.println();
		}
    for(int ii = 0; ii<indent; ii++) os.print(' ');
    os.print('}');
	}
	public void print(final PrintStream os) { print(os,0); }

}
