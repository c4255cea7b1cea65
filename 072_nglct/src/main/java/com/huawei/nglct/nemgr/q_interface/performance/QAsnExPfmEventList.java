/*
 * Keeps an ordered list of QAsnExPfmEvent records in a raw Vector and encodes it as a SEQUENCE OF,
 * passing each element's encoding, decoding and printing to the record itself.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnExPfmEventList extends Vector implements FStruct {

    public QAsnExPfmEventList() {

    }

    /**
     * Adds the same record objects arg holds, not copies, so changing a field of an element
     * through either list changes it in both; an element of another type throws
     * ClassCastException.
     */
    public QAsnExPfmEventList(QAsnExPfmEventList arg) {
        Enumeration e = arg.elements();
        while ( e.hasMoreElements() ) {
            addElement((QAsnExPfmEvent)e.nextElement());
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while ( e.hasMoreElements() ) {
            ((QAsnExPfmEvent)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decodes records until the decoder reports the sequence finished, each into a fresh
        // QAsnExPfmEvent, and appends them after any elements already present.
        while ( ! dec.finishedBy(seq_of_nr) ) {
            QAsnExPfmEvent tmp = new QAsnExPfmEvent();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnExPfmEventList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if ( ! nonePrinted ) { os.println(','); }
            nonePrinted = false;
            // The caller's indent + 2 spaces precede the element's header line, and the element
            // prints its own fields at indent + 4, so at indent 0 they sit at 4 spaces and its
            // brace at 2.
            for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
            ((QAsnExPfmEvent)e.nextElement()).print(os, indent + 2);
            if ( ! e.hasMoreElements() ) { os.println(); }
        }
        for (int ii = 0; ii < indent; ii++) { os.print(' '); }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }

}
