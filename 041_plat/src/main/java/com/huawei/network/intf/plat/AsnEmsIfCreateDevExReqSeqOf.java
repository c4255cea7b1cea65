/*
 * Holds a list of AsnEmsIfCreateFrame entries on top of a raw Vector and encodes, decodes and
 * prints it as one sequence of repeated elements. Every element is cast to AsnEmsIfCreateFrame, so
 * any other object placed in the vector causes a ClassCastException in serialize, print or the
 * copy constructor.
 */
package com.huawei.network.intf.plat;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmsIfCreateDevExReqSeqOf extends java.util.Vector implements FStruct {

	public AsnEmsIfCreateDevExReqSeqOf() {
		super();
	}

	/**
	 * Copies the list, not its entries: the same frame objects are added by reference, so a change
	 * to a frame shows through both lists.
	 */
	public AsnEmsIfCreateDevExReqSeqOf(AsnEmsIfCreateDevExReqSeqOf arg) {
		super();
		java.util.Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			this.addElement((AsnEmsIfCreateFrame) 
                ((AsnEmsIfCreateFrame )e.nextElement()));
		}
	}

    //SEQUENCE OF
	public void serialize(Encoder enc) throws FStruException {
        // Writes each frame in list order inside one sequence-of that finishedBy closes; an empty
        // list still writes the opening and closing of the sequence.
        int seq_of_nr = enc.serializeSequenceOf();
		java.util.Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			(((AsnEmsIfCreateFrame)e.nextElement()))
                .serialize(enc);
		}
        enc.finishedBy(seq_of_nr);

	}

    //SEQUENCE OF
	public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads frames until finishedBy reports the end of this sequence, appending each; the list
        // is not cleared first, so decoding into a non-empty list keeps the old entries ahead of
        // the new.
        while(!dec.finishedBy(seq_of_nr)) {
            AsnEmsIfCreateFrame tmp;
            tmp = new AsnEmsIfCreateFrame();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

	}

	public void print(PrintStream os, int indent) {
		boolean firstARow = true;
		os.println("{ -- SEQUENCE OF --");
		java.util.Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			// Puts a comma and line break between entries and only a line break after the last; an
			// empty list prints just the header line and the closing brace.
			if (!firstARow)
				os.println(',');
			else
				firstARow = false;
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			(((AsnEmsIfCreateFrame) e.nextElement())).print(os, indent + 2);
			if (!e.hasMoreElements()) os.println();
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}
    
    @Override
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
