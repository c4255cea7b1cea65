/*
 * Keeps an ordered, growable list of QAsnPortInverseStru entries and converts it to and from an
 * encoded sequence-of. serialize opens a sequence-of, writes each element in list order, then
 * closes it with the number the opening call returned. deserialize does the reverse: it builds and
 * appends one fresh element for each encoded entry until the decoder reports the container
 * finished. print writes the elements inside braces, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_healthcheck_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortInverseStruList extends Vector implements FStruct 
{
    public QAsnPortInverseStruList()
    {
    }
    
    /**
     * Adds arg's element references, not new elements, so both lists then hold the same
     * QAsnPortInverseStru objects.
     */
    public QAsnPortInverseStruList(QAsnPortInverseStruList arg)
    {
        Enumeration e = arg.elements();
        
        while (e.hasMoreElements()) {
            addElement((QAsnPortInverseStru) ((QAsnPortInverseStru) e.nextElement()));
        }
        
    }
    
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        
        Enumeration e = elements();
        
        while (e.hasMoreElements()) {
            ((QAsnPortInverseStru) ((QAsnPortInverseStru) e.nextElement()))
                .serialize(enc);
        }
        
        // The number from serializeSequenceOf names the open container, so it must be passed here
        // after the last element is written.
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec)
        throws FStruException
    {
        // Appends to whatever the list already holds, so decoding into a non-empty list leaves the
        // old entries in front of the decoded ones.
        int seq_of_nr = dec.deserializeSequenceOf();
        
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnPortInverseStru tmp = new QAsnPortInverseStru();
            tmp.deserialize(dec);
            addElement(tmp);
        }
        
    }
    
    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        
        Enumeration e = elements();
        
        while (e.hasMoreElements()) {
            // Commas go only between elements. With two elements the output is the header, the
            // first element followed by ',', the second followed by a newline, then '}'. An empty
            // list prints just the header line and the brace.
            if (!nonePrinted) {
                os.println(',');
            }
            
            nonePrinted = false;
            
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            
            ((QAsnPortInverseStru) ((QAsnPortInverseStru) e.nextElement()))
                .print(os, indent + 2);
                
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        
        os.print('}');
    }
    
    public void print(PrintStream os)
    {
        print(os, 0);
    }
    
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
