/*
 * A growable list of AsnInhiPairSeqRet elements that encodes as a SEQUENCE OF, each element
 * written by its own serialize. Decoding builds a new element per entry and appends it until the
 * decoder reports the sequence finished. print lays the elements out separated by commas.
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
public class AsnInhiPairGetRsp extends Vector implements FStruct {


    public AsnInhiPairGetRsp() {
    }

    /**
     * Adds the same element objects held by arg, not copies, so a change to an element shows in
     * both lists. An element of any other type throws ClassCastException.
     */
    public AsnInhiPairGetRsp(AsnInhiPairGetRsp arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            this.addElement((AsnInhiPairSeqRet) e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((AsnInhiPairSeqRet) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is tested before each element, so an empty SEQUENCE OF adds nothing. The list
        // is not cleared first, so decoded elements follow any already present.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnInhiPairSeqRet tmp = new AsnInhiPairSeqRet();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            // The comma goes before every element except the first, and a newline only after the
            // last. An empty list therefore prints just the header line and the closing brace.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnInhiPairSeqRet) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }


}
