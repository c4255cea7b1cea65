/*
 * Keeps an ordered list of QAsnVplsMacTraceResultInfo elements and encodes it as an FStruct
 * sequence-of, in Vector order. Decoding builds a fresh element for each encoded entry and appends
 * it, and print shows the elements as an indented, comma-separated block using each element's own
 * print.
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

public class QAsnVplsMacTraceResultInfoList
    extends Vector
    implements FStruct
{
    
    public QAsnVplsMacTraceResultInfoList() 
    {
    }
    
        public QAsnVplsMacTraceResultInfoList(QAsnVplsMacTraceResultInfoList arg) 
    {
        // Shallow copy: the same element references are added, and the casts throw
        // ClassCastException if arg holds another type.
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement((QAsnVplsMacTraceResultInfo) ((QAsnVplsMacTraceResultInfo) e.nextElement()));
    }
    
    public void serialize(Encoder enc)
        throws FStruException
    {
        // The handle from serializeSequenceOf must be handed to finishedBy after the last element
        // so the sequence-of is closed.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
            ((QAsnVplsMacTraceResultInfo) e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Loops until finishedBy reports the end, so an empty encoded list adds nothing; existing
        // elements stay, and new ones are appended after them.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnVplsMacTraceResultInfo tmp = new QAsnVplsMacTraceResultInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    public void print(PrintStream os, int indent)
    {
        // For two elements the output is the header, element one, ',' and a newline, element two,
        // a newline, then '}' at the caller's indent.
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
            ((QAsnVplsMacTraceResultInfo) e.nextElement()).print(os, indent + 2);
            if (!(e.hasMoreElements()))
                os.println();
        }
        // The closing brace has no newline, which leaves room for an enclosing print to add ','.
        for(int ii = 0; ii < indent; ii++) { os.print(' '); };
        os.print('}');
    }
    
    public void print(PrintStream os)
    {
        print(os, 0);
    }
    
    public String toString()
    {
        // Closing the PrintStream flushes it, so the returned String holds everything print wrote.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
