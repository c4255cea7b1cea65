/*
 * Holds QAsnErrInfo elements and writes them through an Encoder as one SEQUENCE OF block, each
 * element serializing itself in list order. Decoding reads elements back until the Decoder reports
 * the block's end. The number returned when the block is opened is handed back to finishedBy on
 * both sides. print dumps every element two spaces deeper than the list.
 */
package com.huawei.nglct.nemgr.q_interface.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnErrInfoList extends Vector implements FStruct {
    public QAsnErrInfoList() {
    }

    /**
     * The copy holds the same QAsnErrInfo objects as arg, not new ones, so a change to an element
     * made through either list shows in both.
     */
    public QAsnErrInfoList(QAsnErrInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnErrInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
            ((QAsnErrInfo) e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each decoded element is appended after whatever the list already holds, and an empty
        // block adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnErrInfo tmp = new QAsnErrInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnErrInfoList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // The comma goes before every element but the first, and a newline follows only the
            // last element.
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            ((QAsnErrInfo) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        // The closing brace sits at the caller's indent with no newline after it, so the caller
        // can follow it with a comma.
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
