/*
 * Holds QAsnTnlTrailInfo records in a Vector and moves them as one SEQUENCE OF block through the
 * FStruct encoder and decoder, in list order. Each element handles its own optional fields, so the
 * list code only opens the block, hands off to each element, and closes the block. print indents
 * elements two spaces past the caller and separates them with commas.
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

public class QAsnTnlTrailInfoList extends Vector implements FStruct {
   
    public QAsnTnlTrailInfoList() {}

   
    /**
     * The new list holds the same QAsnTnlTrailInfo objects as arg, not copies.
     */
    public QAsnTnlTrailInfoList(QAsnTnlTrailInfoList arg) {
        final Enumeration e = arg.elements();
        while( e.hasMoreElements() ) {
            addElement((QAsnTnlTrailInfo)e.nextElement());
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        final int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            ((QAsnTnlTrailInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_of_nr = dec.deserializeSequenceOf();
        // Stops as soon as the decoder reports the block opened as seq_of_nr finished, so an empty
        // block leaves the list unchanged.
        while( !dec.finishedBy(seq_of_nr) ) {
            QAsnTnlTrailInfo tmp = new QAsnTnlTrailInfo();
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
            ((QAsnTnlTrailInfo)e.nextElement()).print(os, indent + 2);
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
        // Closing flushes the print stream into the buffer before it is read; the bytes then
        // become a String in the platform's default charset.
        ps.close();
        return baos.toString();
    }
}
