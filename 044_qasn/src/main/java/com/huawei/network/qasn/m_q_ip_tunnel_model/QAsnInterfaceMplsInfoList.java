/*
 * A Vector of QAsnInterfaceMplsInfo that encodes as a sequence-of. serialize writes each element
 * in list order between serializeSequenceOf and finishedBy. deserialize reads elements until
 * finishedBy reports the end. print and toString give a brace-delimited listing with the elements
 * separated by commas.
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

//
// DESCRIPTION: QAsnInterfaceMplsInfoList class
//

public class QAsnInterfaceMplsInfoList extends Vector implements FStruct {

    // -----------------------------------------------------------------
    // Construction
    // -----------------------------------------------------------------

    public QAsnInterfaceMplsInfoList(){}
    public QAsnInterfaceMplsInfoList(QAsnInterfaceMplsInfoList vec)
    {
        Enumeration e = vec.elements();
        while (e.hasMoreElements()) {
            // The new list holds the same element objects as vec; the elements are not copied. Any
            // element that is not a QAsnInterfaceMplsInfo makes the cast throw ClassCastException.
            this.addElement((QAsnInterfaceMplsInfo) e.nextElement());
        }
    }

    // -----------------------------------------------------------------
    // Methods FStruct
    // -----------------------------------------------------------------

    public void serialize(Encoder enc)
           throws FStruException
    {
        // Elements are written in Vector order, and deserialize appends them back in that same
        // order.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnInterfaceMplsInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
           throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is the loop test here. Decoded elements are appended after any existing
        // contents, since the list is not cleared first. An empty sequence leaves the list
        // unchanged.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnInterfaceMplsInfo tmp = new QAsnInterfaceMplsInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            // A comma goes before every element except the first, and a newline follows the last.
            // An empty list prints only the header line and the closing brace.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (ii = 0; ii < indent+2; ii++) os.print(' ');
            ((QAsnInterfaceMplsInfo)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) os.println();
        }
        for (ii = 0; ii < indent ; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}//eof:QAsnInterfaceMplsInfoList
