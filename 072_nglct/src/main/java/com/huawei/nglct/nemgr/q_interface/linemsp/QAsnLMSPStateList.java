/*
 * Holds an ordered list of QAsnLMSPState entries and encodes it as one SEQUENCE OF. serialize
 * opens the sequence, has each element write itself in vector order, then closes it. deserialize
 * reads elements until the decoder reports the sequence finished. print renders the list as
 * indented text and lets each element print its own body.
 */
package com.huawei.nglct.nemgr.q_interface.linemsp;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN.1 SEQUENCE OF QAsnPGState
 */
@Deprecated
public class QAsnLMSPStateList
    extends Vector
    implements FStruct
{
    public QAsnLMSPStateList() {}

    /**
     * Copies element references, not the elements, so the copy and arg share each QAsnLMSPState;
     * an element of another type fails the cast.
     */
    public QAsnLMSPStateList(final QAsnLMSPStateList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnLMSPState)e.nextElement());
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The number from serializeSequenceOf must be handed back to finishedBy once every element
        // is written.
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnLMSPState)e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Elements are appended after any the vector already holds; an empty encoded sequence adds
        // nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnLMSPState tmp = new QAsnLMSPState();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnPGStateList --");
        boolean firstElement = true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();

        while (e.hasMoreElements()) {
            if (!firstElement) {
                os.println(',');
            }
            firstElement = false;

            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((QAsnLMSPState)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
}
