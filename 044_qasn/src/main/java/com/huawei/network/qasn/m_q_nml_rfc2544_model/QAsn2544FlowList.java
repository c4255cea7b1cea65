/*
 * Keeps an ordered list of QAsn2544Flow entries on top of Vector and encodes it as a SEQUENCE OF,
 * where each element is written and read by the flow's own serialize and deserialize. print lists
 * the element dumps separated by commas, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsn2544FlowList extends Vector<QAsn2544Flow>
    implements FStruct
{

   
    public QAsn2544FlowList()
    {      
    }

    /**
     * Copies the list but not the elements. Both lists then refer to the same QAsn2544Flow
     * objects, so a field changed through one shows in the other.
     */
    public QAsn2544FlowList(QAsn2544FlowList arg)
    {
        Enumeration<QAsn2544Flow> e = arg.elements();
       
        while (e.hasMoreElements())
        {
            addElement(e.nextElement());
        }
    }
   


    /**
     * Elements are written in vector order with no tag of their own. A null element throws
     * NullPointerException.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration<QAsn2544Flow> e = this.elements();
        while (e.hasMoreElements())
        {
            QAsn2544Flow elt = (QAsn2544Flow) e.nextElement();
            elt.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }



    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy serves as the loop test here. Elements are decoded until the decoder reports
        // the sequence done, and each one is appended after any already in the list.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsn2544Flow tmp = new QAsn2544Flow();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }


    /**
     * An empty list prints the header line and then the closing brace. Otherwise each element
     * follows a comma and newline from the one before, and a newline is added after the last. The
     * closing brace gets no newline.
     */
    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        Enumeration<QAsn2544Flow> e = this.elements();

        while (e.hasMoreElements())
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            QAsn2544Flow elt = (QAsn2544Flow) e.nextElement();
            elt.print(os, indent + 2);
            if (!e.hasMoreElements()) os.println();
        }

        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }


    
    public void print(PrintStream os)
    {
        this.print(os, 0);
    }
   
    
    public String toString()
    {
      
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream           ps = new PrintStream(baos);
       
        this.print(ps);
        ps.close();
       
        return baos.toString();
    }
}
