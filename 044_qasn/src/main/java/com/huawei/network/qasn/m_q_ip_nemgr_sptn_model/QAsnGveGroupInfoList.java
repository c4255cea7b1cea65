/*
 * Holds a growable list of QAsnGveGroupInfo records and turns it into or out of the encoder's
 * SEQUENCE OF form, or into indented text. serialize opens the sequence, has each element
 * serialize itself in list order, and closes with the number the open call returned. deserialize
 * reads elements until the decoder reports that number finished. toString captures print's text as
 * a String.
 */
package com.huawei.network.qasn.m_q_ip_nemgr_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGveGroupInfoList extends Vector implements FStruct
{
    public QAsnGveGroupInfoList()
    {
    }

    public QAsnGveGroupInfoList(QAsnGveGroupInfoList p)
    {
        // The copy adds the same element references as p, so p and the copy share their
        // QAsnGveGroupInfo objects.
        Enumeration e = p.elements();
        while(e.hasMoreElements()) {
            addElement((QAsnGveGroupInfo)((QAsnGveGroupInfo)e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            ((QAsnGveGroupInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // New elements are appended after whatever the list already holds, since nothing is
        // cleared first; an empty sequence leaves the list as it was.
        while(!dec.finishedBy(seq_of_nr)) {
            QAsnGveGroupInfo tmp;
            tmp = new QAsnGveGroupInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            // Commas go only between elements. With two elements at indent 0 the text is the
            // header line, two spaces, element one and ",", then two spaces, element two and a
            // newline, then "}".
            if(!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for(int ii = 0; ii < indent+2; ii++) os.print(' ');
            ((QAsnGveGroupInfo)e.nextElement()).print(os, indent+2);
            if(!e.hasMoreElements()) {
                os.println();
            }
        }
        for(int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print (PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString () {
        ByteArrayOutputStream baos;
        baos = new ByteArrayOutputStream();
        PrintStream ps;
        ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
