/*
 * Stores QAsnOamStatus records in Vector order and encodes them as a single sequence-of, handing
 * each record to its own serialize or deserialize between the list's open and close calls on the
 * Encoder or Decoder.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOamStatusList extends Vector implements FStruct {

    public QAsnOamStatusList(){}

    /**
     * The copy holds the very same QAsnOamStatus objects as arg, so it is a new list over shared
     * records.
     */
    public QAsnOamStatusList(QAsnOamStatusList arg)
    {
        final Enumeration e = arg.elements();
        while(e.hasMoreElements())
        {
            QAsnOamStatus tmp = ( QAsnOamStatus)e.nextElement();
            addElement((QAsnOamStatus)(QAsnOamStatus)tmp);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements())
            ((QAsnOamStatus)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // An encoded empty list runs this loop zero times and adds nothing.
        for(; !dec.finishedBy(seq_of_nr);) {
            QAsnOamStatus tmp = new QAsnOamStatus();
            tmp.deserialize(dec);
            addElement(tmp);
        }

    }

    /**
     * For two records at indent 0 the output is the header line, two spaces and the first record,
     * a comma and newline, two spaces and the second record, a newline, then a closing brace with
     * no newline after it.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            if(!nonePrinted)os.println(',');
            nonePrinted = false;
            for(int ii = 0; ii < indent + 2; ii++)os.print(' ');
            ((QAsnOamStatus)e.nextElement()).print(os, indent + 2);
            if(!e.hasMoreElements())os.println();
        }
        for(int ii = 0; ii < indent; ii++)os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
