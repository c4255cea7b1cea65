/*
 * Holds an ordered list of QAsnPwBitErrorStatus records on a raw Vector and encodes or decodes it
 * as a SEQUENCE OF. serialize writes every element in index order, and deserialize appends decoded
 * records until the decoder reports the end of the sequence.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwBitErrorStatusList extends Vector
    implements FStruct {
    /** Empty Constructor. */
    public QAsnPwBitErrorStatusList () {
        super();
    }

    /** Copy constructor. */
    public QAsnPwBitErrorStatusList(QAsnPwBitErrorStatusList arg)  {
        Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
            // Only references are copied, so both lists share the same QAsnPwBitErrorStatus
            // objects and a change to one element shows through both.
            addElement ((QAsnPwBitErrorStatus)((QAsnPwBitErrorStatus)e.nextElement()));
        }

        return ; 
    }
        
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf ();
        Enumeration e = elements();
        // Every element must be a QAsnPwBitErrorStatus; any other type added through the raw
        // Vector methods causes a ClassCastException here.
        while (e.hasMoreElements ()) {
            ((QAsnPwBitErrorStatus)e.nextElement()).serialize(enc);
        }
        enc.finishedBy (seq_of_nr);
        return;
    }

    public void deserialize (Decoder dec) throws FStruException {
        QAsnPwBitErrorStatus tmp;
        int seq_of_nr = dec.deserializeSequenceOf ();
        // finishedBy also serves as the loop test. New elements are appended after any already
        // present, so decoding into a non-empty list keeps the old entries.
        while (!dec.finishedBy(seq_of_nr)) {
            tmp = new QAsnPwBitErrorStatus ();
            tmp.deserialize (dec);
            addElement (tmp);
        }
        return;
    }
    
    /** Print method. */
    public void print(PrintStream os, int indent) {
        boolean non_printed_yet = true;
        os.println ("{ -- SEQUENCE OF --");
        Enumeration e = elements ();
        while (e.hasMoreElements ()) {
            // Elements are separated by a comma and a newline, and only the last one gets a plain
            // newline; an empty list prints just the header line and the closing brace.
            if (!non_printed_yet) {
                os.println (',');
            }
            non_printed_yet = false;
            for (int ii = 0; ii<(indent + 2); ii++) os.print (' ');
            ((QAsnPwBitErrorStatus)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println ();
            }
        }

        for (int ii = 0; ii<indent; ii++) os.print (' ');
        os.print ('}');
        return;
    }
        /** Print to the given stream. */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /** Print to String. */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream ();
        PrintStream ps = new PrintStream (baos);
        print (ps);
        ps.close();
        return baos.toString();
    }

}
