/*
 * A Vector of QAsnSupportStru records encoded as a SEQUENCE OF. serialize writes each element in
 * list order through the element's own serialize, and deserialize reads records until the decoder
 * reports the sequence finished.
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
public class QAsnSupportStruList extends Vector implements FStruct  {
    
    public QAsnSupportStruList() {}

    /**
     * Adds the same element references from arg, so both lists share their records; an element
     * that is not a QAsnSupportStru throws ClassCastException.
     */
    public QAsnSupportStruList(QAsnSupportStruList arg) {
        Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
            addElement((QAsnSupportStru)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            ((QAsnSupportStru)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Decoded records are appended after any elements already held, because the list is not
     * cleared first; an empty SEQUENCE OF adds nothing.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (! dec.finishedBy (seq_of_nr)) {
            QAsnSupportStru tmp = new QAsnSupportStru();
            tmp.deserialize (dec);
            addElement(tmp);
        }
    }

    @Override    
    public void print(PrintStream os, int indent) {
        os.println ("-- asn file name: QAsnSupportStruList --");
        boolean nonePrinted = true;
        os.println ("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print (' ');
            }
            ((QAsnSupportStru)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print (' ');
        }
        os.print ('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }

}
