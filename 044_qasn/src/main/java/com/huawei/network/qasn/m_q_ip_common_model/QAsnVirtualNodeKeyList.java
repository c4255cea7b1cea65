/*
 * Keeps an ordered list of QAsnUniResID keys and encodes it as a SEQUENCE OF, with each key
 * serializing itself in turn between serializeSequenceOf and finishedBy. deserialize constructs a
 * new QAsnUniResID for each encoded item until finishedBy reports the end, and appends it. The
 * print overloads and toString render the keys one per line inside braces.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVirtualNodeKeyList extends Vector implements FStruct
{
    public QAsnVirtualNodeKeyList()
    {
    }

    /**
     * The copy holds the same QAsnUniResID objects as the source rather than new ones. Only the
     * list is new.
     */
    public QAsnVirtualNodeKeyList(QAsnVirtualNodeKeyList vector)
    {
        for (Enumeration vectorEnum=vector.elements(); vectorEnum.hasMoreElements(); )
            addElement((QAsnUniResID)((QAsnUniResID)vectorEnum.nextElement()));
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        // Every element must be a QAsnUniResID, or the cast throws ClassCastException partway
        // through the encoding.
        for (Enumeration vectorEnum=elements(); vectorEnum.hasMoreElements(); )
            ((QAsnUniResID)vectorEnum.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop test comes before any read, so an encoded empty sequence adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnUniResID tmp = new QAsnUniResID();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration vectorEnum=elements(); vectorEnum.hasMoreElements(); ) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            // Each key is indented by indent+2 and passed indent+2, so its inner lines sit one
            // level deeper than this list's braces.
            for (int ii=0; ii<indent+2; ii++) os.print(' ');
            ((QAsnUniResID)vectorEnum.nextElement()).print(os, indent+2);
            if (!vectorEnum.hasMoreElements()) 
                os.println();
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
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        PrintStream ps=new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
