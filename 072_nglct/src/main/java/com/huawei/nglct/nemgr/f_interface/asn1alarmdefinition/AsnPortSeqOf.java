/*
 * Keeps a list of AsnPortOID port addresses in a raw Vector and encodes it as a SEQUENCE OF.
 * Elements are decoded one after another until the end of that SEQUENCE OF. Each element is cast
 * to AsnPortOID on copy, encode and print, so any other element type throws ClassCastException.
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
public class AsnPortSeqOf extends Vector implements FStruct {
    public AsnPortSeqOf() {}

    /**
     * Only the references are copied: both lists point at the same AsnPortOID objects afterwards.
     */
    public AsnPortSeqOf(AsnPortSeqOf arg) {
        for (Enumeration e = arg.elements();e.hasMoreElements();) {
            this.addElement((AsnPortOID) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        // The order of the Vector is the order on the wire, and the decoder rebuilds that same
        // order.
        for (Enumeration e = elements();e.hasMoreElements();) {
            ((AsnPortOID) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The number of elements comes from the encoded data itself, through
        // finishedBy(seq_of_nr). New entries are appended, so decoding into a list that already
        // holds entries keeps the old ones in front.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnPortOID tmp = new AsnPortOID();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Separators work as follows: a comma line before each element after the first, and a newline
     * after the last. For an empty list nothing appears between the "{" line and the closing
     * brace.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPortSeqOf --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements();e.hasMoreElements();) {
            if (!nonePrinted) os.println(',');
            nonePrinted=false;
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            ((AsnPortOID) e.nextElement()).print(os,indent+2);
            if (!e.hasMoreElements()) os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
