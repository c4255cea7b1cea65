/*
 * Keeps an ordered, growable list of CP static info entries and encodes it as a SEQUENCE OF, with
 * each QAsnCPStaticInfo written in list order as its own SEQUENCE. deserialize reads entries until
 * the decoder reports the end and appends each one. print shows them comma-separated inside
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
public class QAsnCPStaticInfoList extends Vector implements FStruct {

    public QAsnCPStaticInfoList() {
    }

    /**
     * Copies references only, so the new list shares the same QAsnCPStaticInfo objects with arg.
     * An element of another type throws ClassCastException.
     */
    public QAsnCPStaticInfoList(QAsnCPStaticInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement((QAsnCPStaticInfo)e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
            ((QAsnCPStaticInfo)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end check runs before each entry, so an empty sequence adds nothing. Entries are
        // appended after any already in the list.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnCPStaticInfo tmp = new QAsnCPStaticInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnCPStaticInfoList --");
        boolean nonePrinted = true;
        int i;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // A comma separates entries, with none before the first, and a newline follows only
            // the last.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (i=0; i<indent+2; ++i) os.print(' ');
            ((QAsnCPStaticInfo)e.nextElement()).print(os, indent+2);
            if (!e.hasMoreElements()) os.println();
        }

        for (i=0; i<indent; ++i) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

}
