/*
 * Keeps an ordered list of QAsnElanPortInfo entries on a Vector and carries it through the encoder
 * and decoder as a single sequence-of value, plus a text form. serialize brackets the element
 * encodes between serializeSequenceOf and finishedBy using the number the first call returns.
 * deserialize decodes fresh entries until the decoder reports the sequence done and appends them
 * in order. print and toString give a braced, comma-separated dump.
 */
package com.huawei.network.qasn.m_q_nativeethtrail_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnElanPortInfoList extends Vector implements FStruct
{
    public QAsnElanPortInfoList()
    {
    }
    /**
     * Only references are copied: both lists then point at the same QAsnElanPortInfo objects. A
     * non-QAsnElanPortInfo element in arg fails the cast.
     */
    public QAsnElanPortInfoList(QAsnElanPortInfoList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            addElement((QAsnElanPortInfo)e.nextElement());
        }
    }
    public void serialize(Encoder enc)
        throws FStruException
    {
        // The returned number must reach finishedBy below to close exactly this sequence-of.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((QAsnElanPortInfo)e.nextElement()).serialize(enc);
        
        }
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int   seq_of_nr      = dec.deserializeSequenceOf();
        // Each pass decodes one entry into a new object and appends it. An empty encoded list ends
        // the loop at once, and existing entries are kept ahead of the new ones.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnElanPortInfo tmp = new QAsnElanPortInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        
        }
    }
    public void print(java.io.PrintStream os,
                      int indent)
    {
        boolean nonePrinted          = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            // Commas separate entries, and the last entry gets a newline so the closing brace,
            // indented to the caller's level, begins its own line.
            if (!nonePrinted)
            {
                os.println(',');
            
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            
            }
            ((QAsnElanPortInfo)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
            {
                os.println();
            
            }
        
        }
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        
        }
        os.print('}');
    }
    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream           ps   = new java.io.PrintStream(baos);

        print(ps);
        ps.close();
        return baos.toString();
    }
}
