/*
 * Keeps an ordered, growable list of CP type and name pairs and encodes it as a SEQUENCE OF, with
 * each QAsnCPTypeNamePair written in list order. deserialize reads pairs until the decoder reports
 * the end of the sequence and appends each one. print shows the pairs comma-separated inside
 * braces.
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
public class QAsnCPTypeNamePairList extends Vector implements FStruct {

    public QAsnCPTypeNamePairList() {
    }

    /**
     * Copies references only, so the new list holds the same pair objects as arg and an edit to a
     * pair shows in both lists. An element of another type throws ClassCastException.
     */
    public QAsnCPTypeNamePairList(QAsnCPTypeNamePairList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement((QAsnCPTypeNamePair)e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
            ((QAsnCPTypeNamePair)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is tested before each pair, so an empty sequence adds nothing. Decoded pairs
        // are appended after any the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnCPTypeNamePair tmp = new QAsnCPTypeNamePair();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnCPTypeNamePairList --");
        boolean nonePrinted = true;
        int i;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // The comma comes before every pair except the first, and the newline only after the
            // last. An empty list prints only the header lines and the brace.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (i=0; i<indent+2; ++i) os.print(' ');
            ((QAsnCPTypeNamePair)e.nextElement()).print(os, indent+2);
            if (!e.hasMoreElements()) os.println();
        }

        for (i=0; i<indent; ++i) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

}
