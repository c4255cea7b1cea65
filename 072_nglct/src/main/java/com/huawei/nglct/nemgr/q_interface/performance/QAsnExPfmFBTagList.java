/*
 * Keeps an ordered list of QAsnExPfmFBTag elements in a raw Vector and encodes it as a SEQUENCE
 * OF, with each element handling its own encoding, decoding and printing.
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
public class QAsnExPfmFBTagList extends Vector implements FStruct {

    public QAsnExPfmFBTagList() {

    }

    /**
     * The new list holds arg's element objects themselves, so field changes made through one list
     * are seen through the other; an element that is not a QAsnExPfmFBTag throws
     * ClassCastException.
     */
    public QAsnExPfmFBTagList(QAsnExPfmFBTagList arg) {
        Enumeration e = arg.elements();
        while ( e.hasMoreElements() ) {
            addElement((QAsnExPfmFBTag)e.nextElement());
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while ( e.hasMoreElements() ) {
            ((QAsnExPfmFBTag)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass decodes one element into a new QAsnExPfmFBTag until the decoder reports the
        // sequence finished; results go after existing elements, so a list that is not empty keeps
        // its earlier contents first.
        while ( ! dec.finishedBy(seq_of_nr) ) {
            QAsnExPfmFBTag tmp = new QAsnExPfmFBTag();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnExPfmFBTagList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // Separators go before each element after the first, and a newline follows only the
            // last, so an empty list prints the header, the opening brace line and "}" alone.
            if ( ! nonePrinted ) { os.println(','); }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
            ((QAsnExPfmFBTag)e.nextElement()).print(os, indent + 2);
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
