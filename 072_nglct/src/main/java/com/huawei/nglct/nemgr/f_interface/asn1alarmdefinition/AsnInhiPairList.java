/*
 * A growable list of AsnInhiPairStru elements that encodes as a SEQUENCE OF, delegating each
 * element to its own serialize and deserialize. Decoding creates and appends one element per entry
 * until the decoder says the sequence is done. print writes the elements comma-separated between
 * braces.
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
public class AsnInhiPairList extends Vector implements FStruct {


    public AsnInhiPairList() {
    }

    /**
     * The new list holds the very element objects of arg, so the two lists share entries. A
     * non-AsnInhiPairStru element throws ClassCastException at the cast.
     */
    public AsnInhiPairList(AsnInhiPairList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            this.addElement((AsnInhiPairStru) e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((AsnInhiPairStru) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end test runs before any element is read, so a zero-length SEQUENCE OF leaves the
        // list unchanged. New elements are appended after existing ones rather than replacing
        // them.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnInhiPairStru tmp = new AsnInhiPairStru();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            // Separators are printed before each element but the first, and only the last element
            // is followed by a newline. This keeps the closing brace on its own line.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnInhiPairStru) e.nextElement()).print(os, indent + 2);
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
