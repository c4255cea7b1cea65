/*
 * Holds a list of AsnEmsObjRet results in a Vector and encodes it as a sequence-of. serialize
 * writes the elements in Vector order. deserialize appends decoded elements until the decoder
 * reports the end, and print lists the elements one per line.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The asn file name: AsnEmsLstObjRet
 */
@Deprecated
public class AsnEmsLstObjRet extends Vector implements FStruct {

    public AsnEmsLstObjRet() {

    }

    /**
     * The same element objects as arg are added, so the two lists share their AsnEmsObjRet
     * instances.
     */
    public AsnEmsLstObjRet(AsnEmsLstObjRet arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            this.addElement((AsnEmsObjRet) (AsnEmsObjRet) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            AsnEmsObjRet tmp = (AsnEmsObjRet) e.nextElement();
            tmp.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is the loop test, and each pass decodes one element; elements are appended,
        // so a list that is not empty keeps its existing entries in front.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnEmsObjRet tmp = new AsnEmsObjRet();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean noneElementsPrinted = true;
        os.println("-- asn file name: AsnEmsLstObjRet --");
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            // Elements are separated by a comma and newline, with a newline after the last one; an
            // empty list prints the header lines followed directly by "}".
            if (!noneElementsPrinted) os.println(',');
            noneElementsPrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            AsnEmsObjRet tmp = (AsnEmsObjRet) e.nextElement();
            tmp.print(os, indent + 2);
            if (!e.hasMoreElements()) os.println();
        }
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
