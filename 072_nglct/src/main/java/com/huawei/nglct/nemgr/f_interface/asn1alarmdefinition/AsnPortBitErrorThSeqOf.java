/*
 * Holds a list of AsnPortBitErrorTh entries and moves it to and from an fstru Encoder or Decoder
 * as a SEQUENCE OF, with each entry encoding, decoding and printing itself. Callers fill the
 * Vector with addElement, and any other element type makes the casts throw ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPortBitErrorThSeqOf extends Vector implements FStruct {
    public AsnPortBitErrorThSeqOf() {}
    /**
     * Shares arg's entries rather than cloning them.
     */
    public AsnPortBitErrorThSeqOf(AsnPortBitErrorThSeqOf arg) {
	Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnPortBitErrorTh)e.nextElement());
        }
    }
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnPortBitErrorTh)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each entry, so an empty sequence adds nothing, and decoded
        // entries follow any already in the list.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnPortBitErrorTh tmp = new AsnPortBitErrorTh();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPortBitErrorThSeqOf --");
	int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
	Enumeration e = elements();
        while (e.hasMoreElements()) {
            // Output for two entries at indent 0 is the label, the header, '  ' plus the first
            // entry, ',', '  ' plus the second, a newline, then '}' with no newline.
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ii++)
		os.print(' ');
	    ((AsnPortBitErrorTh)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (ii = 0; ii < indent; ii++)
	    os.print(' ');
        os.print('}');
    }
    public void print(PrintStream os) {
        print(os, 0);
    }
}
