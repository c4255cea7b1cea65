/*
 * Holds an ordered list of QAsnPWDetailInfo entries and encodes it as a sequence-of, with each
 * entry written and read by its own methods. The class extends raw Vector, so elements of any type
 * can be added, but serialize, print and the copy constructor cast each element and would throw
 * ClassCastException on any other type.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;


public class QAsnPWDetailInfoList extends Vector implements FStruct  
{
    //Constructors
    public QAsnPWDetailInfoList() 
    {
    }
    
    public QAsnPWDetailInfoList(QAsnPWDetailInfoList that)
    {
        // The new list holds the same entry objects as the source, not copies, so a change made to
        // an entry through either list shows through both.
        Enumeration e = that.elements();
        while (e.hasMoreElements())
        {
           this.addElement((QAsnPWDetailInfo)(QAsnPWDetailInfo)e.nextElement());
        }
    }
    
    //Implements serialization method
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
           ((QAsnPWDetailInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    
    //Implements deserialization
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy serves as the loop test here and is true once the sequence-of is used up.
        // Decoded entries are appended after any already in the list, and empty input adds none.
        while (!dec.finishedBy(seq_of_nr)) {
           QAsnPWDetailInfo tmp = new QAsnPWDetailInfo();
           tmp.deserialize(dec);
           this.addElement(tmp);
        }
    }
    
    //Implements printing
    public void print(PrintStream os, int indent)
    {
        int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
           // A comma comes before every entry but the first and a newline after the last; an empty
           // list prints only the header line and the closing brace.
           if (!nonePrinted)
              os.println(',');
           nonePrinted = false;
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
           ((QAsnPWDetailInfo)e.nextElement()).print(os, indent + 2);
           if (!e.hasMoreElements())
              os.println();
        }
        for (ii = 0; ii < indent; ii++) os.print(' ');
           os.print('}');
    }
    
    public void print(PrintStream os)
    {
        print(os, 0);
    }
    
    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
