/*
 * Keeps an ordered list of AsnStdPowNew entries on top of Vector and converts it to and from an
 * encoded sequence-of. Each element is encoded by its own serialize in list order. Decoding
 * creates fresh entries until the decoder reports the end of the sequence.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.opticalpower;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnStdPowNewList extends Vector implements FStruct {

    public AsnStdPowNewList() {
    }

    /**
     * Adds the very element objects of the source, so both lists share their entries. An element
     * that is not an AsnStdPowNew throws ClassCastException.
     */
    public AsnStdPowNewList(AsnStdPowNewList _vec) {
        Enumeration e = _vec.elements();
        while (e.hasMoreElements()) {
            addElement((AsnStdPowNew) e.nextElement());
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            AsnStdPowNew tmp = (AsnStdPowNew) e.nextElement();
            tmp.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy doubles as the loop test here. Entries are appended, so decoding into a
        // non-empty list keeps the old entries ahead of the new ones.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnStdPowNew tmp = new AsnStdPowNew();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    @Override
    public void print(PrintStream os, int indent) {
        // A comma line goes before every element but the first, and only the last element is
        // followed by a newline. An empty list prints the header line and then the indented
        // closing brace.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            ((AsnStdPowNew) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }

}
