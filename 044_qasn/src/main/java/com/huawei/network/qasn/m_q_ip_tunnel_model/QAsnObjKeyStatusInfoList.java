/*
 * Wraps a Vector of QAsnObjKeyStatusInfo items as a sequence-of value. serialize opens the
 * sequence-of, lets every item write itself in Vector order and closes it; deserialize reverses
 * that by creating and appending one item per encoded element.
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

public class QAsnObjKeyStatusInfoList extends Vector implements FStruct {

    public QAsnObjKeyStatusInfoList(){}

    /**
     * Only the list is new; each item is the same object as in arg.
     */
    public QAsnObjKeyStatusInfoList(QAsnObjKeyStatusInfoList arg)
    {
        final Enumeration e = arg.elements();
        while(e.hasMoreElements())
        {
            QAsnObjKeyStatusInfo tmp = ( QAsnObjKeyStatusInfo)e.nextElement();
            addElement((QAsnObjKeyStatusInfo)(QAsnObjKeyStatusInfo)tmp);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements())
            ((QAsnObjKeyStatusInfo)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Items are appended, so calling this on a list that is not empty keeps the old items in
        // front of the decoded ones.
        for(; !dec.finishedBy(seq_of_nr);) {
            QAsnObjKeyStatusInfo tmp = new QAsnObjKeyStatusInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }

    }

    /**
     * An empty list prints only the header line, then indent spaces before the closing brace; the
     * caller adds any newline after it.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            if(!nonePrinted)os.println(',');
            nonePrinted = false;
            for(int ii = 0; ii < indent + 2; ii++)os.print(' ');
            ((QAsnObjKeyStatusInfo)e.nextElement()).print(os, indent + 2);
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
