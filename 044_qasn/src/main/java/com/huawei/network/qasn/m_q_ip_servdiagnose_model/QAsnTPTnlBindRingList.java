/*
 * Holds an ordered list of QAsnTPTnlBindRing records and passes it through the FStruct encoder and
 * decoder as one SEQUENCE OF block. serialize opens the block, has each element write itself in
 * list order, and closes the block with the number the encoder handed back. deserialize mirrors
 * this, reading elements until the decoder says the block is done. print and toString render the
 * same list as indented text.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTPTnlBindRingList extends Vector implements FStruct {
    public QAsnTPTnlBindRingList() {}

   
    /**
     * Adds the very element objects of arg, not copies, so a change to an element shows in both
     * lists; an element of any other type throws ClassCastException.
     */
    public QAsnTPTnlBindRingList(QAsnTPTnlBindRingList arg) {
        final Enumeration e = arg.elements();
        while( e.hasMoreElements() ) {
            addElement((QAsnTPTnlBindRing)e.nextElement());
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        final int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            ((QAsnTPTnlBindRing)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_of_nr = dec.deserializeSequenceOf();
        // Appends to whatever the list already holds; an empty encoded block adds nothing.
        while( !dec.finishedBy(seq_of_nr) ) {
            QAsnTPTnlBindRing tmp = new QAsnTPTnlBindRing();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(final PrintStream os, final int indent) {
        boolean               nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            if( !nonePrinted ) {
                os.println(',');
            }
            nonePrinted = false;
            for ( int ii = 0; ii < indent + 2; ++ii ) {
                os.print(' ');
            }
            ((QAsnTPTnlBindRing)e.nextElement()).print(os, indent + 2);
            if( !e.hasMoreElements() ) {
                os.println();
            }
        }
        for ( int ii = 0; ii < indent; ++ii ) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
