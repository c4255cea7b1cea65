/*
 * Holds an ordered, growable list of QAsnSvcAttAccord items and moves it to and from the fstru
 * encoding as a SEQUENCE OF, along with a readable text dump. serialize writes each element in
 * list order between the start of the sequence-of and its finishedBy marker. deserialize reads
 * elements until the decoder reports that marker's end and appends them, so the list order matches
 * the wire order. print builds the text form, and toString captures it in memory.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSvcAttAccordList extends Vector implements FStruct
{
    public QAsnSvcAttAccordList()
    {        
    }
    
    /**
     * Adds the same element objects the source holds, not copies, so a change to an element shows
     * in both lists; any element that is not a QAsnSvcAttAccord causes a ClassCastException at the
     * cast.
     */
    public QAsnSvcAttAccordList(QAsnSvcAttAccordList arg)
    {
        Enumeration e = arg.elements();

        while (e.hasMoreElements())
        {
            addElement((QAsnSvcAttAccord)((QAsnSvcAttAccord)e.nextElement()));
        }
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned here must be passed to finishedBy after the last element, which
        // closes this SEQUENCE OF.
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();

        while (e.hasMoreElements())
        {
            ((QAsnSvcAttAccord)e.nextElement()).serialize(enc);                                
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Decoded items are appended to whatever the list already holds, so call this on an empty
        // list to get only the decoded items.
        while (! dec.finishedBy(seq_of_nr))
        {
            QAsnSvcAttAccord tmp = new QAsnSvcAttAccord();
            tmp.deserialize(dec);
                    
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
                
        Enumeration e = elements();
        
        while (e.hasMoreElements())
        {
            // Commas go only between items: two items at indent 0 print as the header line, two
            // spaces and the first item then a comma line, two spaces and the second item then a
            // newline, then the closing brace.
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            
            for(int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            
            ((QAsnSvcAttAccord)((QAsnSvcAttAccord)e.nextElement())).print(os, indent + 2);
            
            if (!e.hasMoreElements())
            {
                os.println();
            }        
        }        
                        
        // An empty list prints only the header line and the closing brace at the given indent.
        for(int ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        }
        os.print('}');
    }
    
    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream  baos = new ByteArrayOutputStream();

        PrintStream ps = new PrintStream(baos);
        
        this.print(ps);
        
        ps.close();
        
        return baos.toString();
    }
}
