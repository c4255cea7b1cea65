/*
 * Wraps a Vector of QAsnTnlFaultReason records so the whole list can go through the FStruct
 * encoder and decoder as one SEQUENCE OF block, with elements kept in list order. serialize and
 * deserialize each pair the call that opens the block with finishedBy on the number it returned.
 * print and toString give an indented text dump.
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

public class QAsnTnlFaultReasonList extends Vector implements FStruct {
    public QAsnTnlFaultReasonList() {}

   
    /**
     * Copies element references only, so both lists point at the same QAsnTnlFaultReason objects.
     */
    public QAsnTnlFaultReasonList(QAsnTnlFaultReasonList arg) {
        final Enumeration e = arg.elements();
        while( e.hasMoreElements() ) {
            addElement((QAsnTnlFaultReason)e.nextElement());
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        final int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            ((QAsnTnlFaultReason)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass builds a fresh record with -1 codes and default nested objects, decodes into
        // it, and appends it after any existing elements.
        while( !dec.finishedBy(seq_of_nr) ) {
            QAsnTnlFaultReason tmp = new QAsnTnlFaultReason();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(final PrintStream os, final int indent) {
        boolean               nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            // The comma goes before every element except the first, so no comma follows the last
            // one.
            if( !nonePrinted ) {
                os.println(',');
            }
            nonePrinted = false;
            for ( int ii = 0; ii < indent + 2; ++ii ) {
                os.print(' ');
            }
            ((QAsnTnlFaultReason)e.nextElement()).print(os, indent + 2);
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
