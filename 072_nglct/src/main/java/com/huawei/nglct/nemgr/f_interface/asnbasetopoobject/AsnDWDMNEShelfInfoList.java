/*
 * Holds an ordered list of AsnDWDMNEShelfInfo entries and moves it to and from an encoded SEQUENCE
 * OF through the fstru Encoder and Decoder. Each element writes and reads its own contents. Both
 * directions open a sequence scope, handle elements in Vector order, and close that scope with the
 * number returned when it was opened. print renders the same list as indented, comma-separated
 * text inside braces.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasetopoobject;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Extends the raw Vector, so nothing checks an element's type when it is added. serialize and
 * print cast every element to AsnDWDMNEShelfInfo and throw ClassCastException on any other type.
 */
@Deprecated
public class AsnDWDMNEShelfInfoList extends Vector implements FStruct {

    public AsnDWDMNEShelfInfoList() {
    }

    public AsnDWDMNEShelfInfoList(AsnDWDMNEShelfInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            /* add to list (elements are shared, not copied) */
            addElement((AsnDWDMNEShelfInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            AsnDWDMNEShelfInfo tmp = (AsnDWDMNEShelfInfo) e.nextElement();
            tmp.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        /* save current decoder scope */
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded elements are appended after whatever the list already holds, so deserializing
        // into a non-empty list keeps the old entries in front. The loop ends once finishedBy
        // returns true for the scope saved above.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnDWDMNEShelfInfo tmp = new AsnDWDMNEShelfInfo();
            /* deserialize following element of sequence */
            tmp.deserialize(dec);
            /* add to list */
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnDWDMNEShelfInfoList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration it = elements();
        while (it.hasMoreElements()) {
            if (nonePrinted != true) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnDWDMNEShelfInfo) it.nextElement()).print(os, indent + 2);
            if (!it.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
