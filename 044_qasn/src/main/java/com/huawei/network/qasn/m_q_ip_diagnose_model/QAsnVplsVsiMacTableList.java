/*
 * Keeps an ordered list of QAsnVplsVsiMacTable elements and encodes it as an FStruct sequence-of,
 * writing each element in Vector order. deserialize appends one new element per encoded entry
 * until the decoder reports the end, and print shows the list as indented text.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVplsVsiMacTableList
    extends Vector
    implements FStruct
{
    
    public QAsnVplsVsiMacTableList() 
    {
    }
    
        public QAsnVplsVsiMacTableList(QAsnVplsVsiMacTableList arg) 
    {
        // Adds the same element objects as arg, not copies; a non-QAsnVplsVsiMacTable element
        // makes the cast throw ClassCastException.
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement((QAsnVplsVsiMacTable) ((QAsnVplsVsiMacTable) e.nextElement()));
    }
    
    public void serialize(Encoder enc)
        throws FStruException
    {
        // Even an empty list writes an opened and closed sequence-of.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
            ((QAsnVplsVsiMacTable) e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each read, so an empty sequence-of adds nothing; decoded
        // elements follow any already in the list.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnVplsVsiMacTable tmp = new QAsnVplsVsiMacTable();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    public void print(PrintStream os, int indent)
    {
        // Each element after the first is preceded by ',' and a newline, and the last is followed
        // by a newline; an empty list prints only the header line and the indented '}'.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            if (nonePrinted)
                nonePrinted = false;
            else
                os.println(',');
            for(int ii = 0; ii < indent + 2; ii++) { os.print(' '); };
            ((QAsnVplsVsiMacTable) e.nextElement()).print(os, indent + 2);
            if (!(e.hasMoreElements()))
                os.println();
        }
        // The closing brace has the caller's indent and no newline.
        for(int ii = 0; ii < indent; ii++) { os.print(' '); };
        os.print('}');
    }
    
    public void print(PrintStream os)
    {
        print(os, 0);
    }
    
    public String toString()
    {
        // close flushes the stream before the bytes are returned as a String.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
