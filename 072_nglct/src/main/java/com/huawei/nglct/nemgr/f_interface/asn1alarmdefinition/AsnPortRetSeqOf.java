/*
 * Keeps a list of AsnPortRet entries in a raw Vector and encodes it as a SEQUENCE OF, one element
 * after another. Elements are cast to AsnPortRet when they are copied, encoded or printed. An
 * element of any other type therefore throws ClassCastException at that step.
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
public class AsnPortRetSeqOf extends Vector implements FStruct {
    public AsnPortRetSeqOf() {}

    /**
     * Shallow copy: the new list holds the same AsnPortRet objects as arg, so a change to an
     * element through one list shows in the other.
     */
    public AsnPortRetSeqOf(AsnPortRetSeqOf arg) {
        for (Enumeration e = arg.elements();e.hasMoreElements();) {
            this.addElement((AsnPortRet) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        // Each element writes its own SEQUENCE inside the SEQUENCE OF. An empty list writes only
        // the opening and the closing.
        for (Enumeration e = elements();e.hasMoreElements();) {
            ((AsnPortRet) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop ends when finishedBy reports the end of the SEQUENCE OF opened as seq_of_nr, so
        // no element count is read. Decoded entries are added after any entries already in the
        // list, because the list is not cleared first.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnPortRet tmp = new AsnPortRet();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * nonePrinted puts a comma line before every element except the first, and a newline goes
     * after the last one. Two elements print as element one, ",", element two, a newline, then the
     * brace. An empty list prints the "{" line and then the indented "}" directly.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPortRetSeqOf --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements();e.hasMoreElements();) {
            if (!nonePrinted) os.println(',');
            nonePrinted=false;
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            ((AsnPortRet) e.nextElement()).print(os,indent+2);
            if (!e.hasMoreElements()) os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
