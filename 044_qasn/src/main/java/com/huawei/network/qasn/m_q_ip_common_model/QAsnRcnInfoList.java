/*
 * A Vector of QAsnRcnInfo elements that encodes itself as a sequence-of through the Encoder,
 * rebuilds itself from a Decoder, and renders an indented text form. serialize opens a
 * sequence-of, has each element write itself in order, then closes with the number returned when
 * it opened. deserialize reads elements until the decoder reports that number finished.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRcnInfoList extends Vector implements FStruct
{
    public QAsnRcnInfoList()
    {
    }

    /**
     * Shallow copy: the same QAsnRcnInfo objects are added, so a change to an element shows in
     * both lists. A null arg throws NullPointerException.
     */
    public QAsnRcnInfoList(QAsnRcnInfoList arg)
    {
        for (Enumeration e = arg.elements() ; e.hasMoreElements() ;) {
            this.addElement((QAsnRcnInfo)((QAsnRcnInfo)e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements() ; e.hasMoreElements() ;) {
            ((QAsnRcnInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded elements are appended, so calling this on a non-empty list keeps the old
        // elements in front. An empty encoded sequence leaves the list unchanged.
        while(!dec.finishedBy(seq_of_nr)) {
            QAsnRcnInfo tmp = new QAsnRcnInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent)
    {   boolean nonePrinted = true;
        os.println("{ -- " + "SEQUENCE OF" + " --");
        for (Enumeration e = elements() ; e.hasMoreElements() ;) {
            // A comma goes before every element except the first, and only the last element is
            // followed by a newline. An empty list prints the header line, then the indented
            // closing brace.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;

            for (int ii=0; ii < indent+2; ii++) os.print(' ');
            ((QAsnRcnInfo)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
