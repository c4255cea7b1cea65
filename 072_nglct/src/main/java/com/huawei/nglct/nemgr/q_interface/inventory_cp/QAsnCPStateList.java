/*
 * Keeps an ordered, growable list of CP state entries and encodes it as a SEQUENCE OF, with one
 * nested element per entry in list order. deserialize appends decoded entries until the decoder
 * reports the end of the sequence. print lists the entries separated by commas inside braces.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_cp;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnCPStateList extends Vector implements FStruct {

    public QAsnCPStateList() {
    }

    /**
     * Copies references only, so the new list holds the same QAsnCPState objects as arg and an
     * edit to an entry shows in both. Any element that is not a QAsnCPState throws
     * ClassCastException here.
     */
    public QAsnCPStateList(QAsnCPStateList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement((QAsnCPState)e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
            ((QAsnCPState)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty SEQUENCE OF adds nothing. Decoded
        // entries go after any that the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnCPState tmp = new QAsnCPState();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnCPStateList --");
        boolean nonePrinted = true;
        int i;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // The comma goes before every entry but the first, and the newline comes only after
            // the last. An empty list prints just the header lines and the closing brace.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (i=0; i<indent+2; ++i) os.print(' ');
            ((QAsnCPState)e.nextElement()).print(os, indent+2);
            if (!e.hasMoreElements()) os.println();
        }

        for (i=0; i<indent; ++i) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

}
