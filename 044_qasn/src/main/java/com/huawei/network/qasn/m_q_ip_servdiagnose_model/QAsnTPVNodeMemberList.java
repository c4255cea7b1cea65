/*
 * Keeps QAsnTPVNodeMember records in a Vector and encodes them as one SEQUENCE OF block whose
 * elements follow list order. The number returned when serialize opens the block is passed back to
 * close it, and deserialize uses the decoder's own number to know when the block ends. print
 * writes each element on its own indented line, separated by commas, and toString captures that
 * text.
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

public class QAsnTPVNodeMemberList extends Vector implements FStruct {
    public QAsnTPVNodeMemberList() {}

   
    /**
     * Shares element objects with arg rather than copying them.
     */
    public QAsnTPVNodeMemberList(QAsnTPVNodeMemberList arg) {
        final Enumeration e = arg.elements();
        while( e.hasMoreElements() ) {
            addElement((QAsnTPVNodeMember)e.nextElement());
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        final int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            ((QAsnTPVNodeMember)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_of_nr = dec.deserializeSequenceOf();
        while( !dec.finishedBy(seq_of_nr) ) {
            QAsnTPVNodeMember tmp = new QAsnTPVNodeMember();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * For two elements at indent 0 the output is the header line, then two spaces and the first
     * element, a comma line, two spaces and the second element, a newline, and the closing brace;
     * an empty list prints only the header line and the brace.
     */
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
            ((QAsnTPVNodeMember)e.nextElement()).print(os, indent + 2);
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
