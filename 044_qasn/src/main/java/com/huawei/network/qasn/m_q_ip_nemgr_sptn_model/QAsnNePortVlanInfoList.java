/*
 * Keeps an ordered list of QAsnNePortVlanInfo entries, each holding an iNeID and its own port VLAN
 * list, and moves it in and out of the encoder's SEQUENCE OF form. serialize brackets the elements
 * between serializeSequenceOf and finishedBy, passing the number the first call returned.
 * deserialize loops on finishedBy with the number from deserializeSequenceOf and builds each entry
 * from a new default instance. print and toString give an indented text view.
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

public class QAsnNePortVlanInfoList extends Vector implements FStruct
{
    public QAsnNePortVlanInfoList()
    {
    }

    public QAsnNePortVlanInfoList(QAsnNePortVlanInfoList p)
    {
        // Element references are added as they are, so both lists hold the same entry objects.
        Enumeration e = p.elements();
        while(e.hasMoreElements()) {
            addElement((QAsnNePortVlanInfo)((QAsnNePortVlanInfo)e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            ((QAsnNePortVlanInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while(!dec.finishedBy(seq_of_nr)) {
            QAsnNePortVlanInfo tmp;
            // Each entry starts from the default constructor, so its iNeID is -1 unless the
            // decoded integer is present.
            tmp = new QAsnNePortVlanInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            // An empty list prints only the header line and then "}" after indent spaces.
            // Otherwise a comma and newline separate entries, and a newline follows the last one.
            if(!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for(int ii = 0; ii < indent+2; ii++) os.print(' ');
            ((QAsnNePortVlanInfo)e.nextElement()).print(os, indent+2);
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
        // Output goes through print into a byte buffer. Closing the PrintStream flushes it before
        // the bytes become a String in the platform default charset.
        ByteArrayOutputStream baos;
        baos = new ByteArrayOutputStream();
        PrintStream ps;
        ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
