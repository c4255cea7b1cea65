/*
 * Models a variable-length list of port bandwidth entries by extending Vector, and encodes it as a
 * sequence-of in which each element encodes itself. Elements are stored untyped, so every read
 * casts them back to the entry type. Any other object added to the vector would fail with
 * ClassCastException during serialize or print.
 */
package com.huawei.network.qasn.m_q_inventory_link_ne;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortAvaiBandInfoList extends java.util.Vector implements FStruct
{   
    public QAsnPortAvaiBandInfoList()
    {     
    }
    
    public QAsnPortAvaiBandInfoList(QAsnPortAvaiBandInfoList arg)
    {
        super();
        for (java.util.Enumeration e = arg.elements(); e.hasMoreElements(); )
        {
            // The same objects held by arg are added, not copies, so a change made to an entry
            // through one list shows through the other.
            addElement((QAsnPortAvaiBandInfo)(QAsnPortAvaiBandInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (java.util.Enumeration e = elements(); e.hasMoreElements(); )
        {
            ((QAsnPortAvaiBandInfo)(QAsnPortAvaiBandInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element and ends the loop once the sequence-of is used
        // up, so an empty encoded list adds nothing. Decoded entries are appended after any
        // entries already in the vector.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnPortAvaiBandInfo tmp = new QAsnPortAvaiBandInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    public void print(java.io.PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (java.util.Enumeration e = elements(); e.hasMoreElements(); )
        {
            // The comma ends the previous entry's line, so none is printed before the first entry
            // or after the last.
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
            ((QAsnPortAvaiBandInfo)(QAsnPortAvaiBandInfo) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
            {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {os.print(' ');}
        os.print('}');
    }
    
    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
    
    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
